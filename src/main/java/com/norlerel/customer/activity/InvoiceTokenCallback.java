/*
 * Handles the token-refresh reply during invoice submission. On success it stores the new token
 * and calls submitInvoice again. Otherwise it ends the wait by dismissing the progress dialog and
 * re-enabling the submit button.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class InvoiceTokenCallback implements ResultListener {

    final InvoiceActivity activity;

    InvoiceTokenCallback(InvoiceActivity activity) {
        this.activity = activity;
    }

    /**
     * Saves the new token on code 201, then resubmits. Any other code ends the wait without a
     * resubmit; a parse error stops the resubmit.
     */
    @Override
    public void onFinish(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.responseCode = jsonObject.getString("code");
            if (activity.responseCode.equals("201")) {
                // Both the static token and the saved preference are updated before submitInvoice
                // runs.
                CustomerApplication.token = jsonObject.getString("token");
                PreferenceUtil.putString(activity, "token", CustomerApplication.token);
                Logger.log("new token received");
            } else {
                activity.dismissProgressDialog();
                activity.invoiceBtn.setEnabled(true);
                return;
            }
            activity.submitInvoice();
        } catch (JSONException e) {
            Logger.log(e.toString());
        }
    }

    @Override
    public void onError(String response) {
        // A network error ends the wait the same way as a code other than 201, and does not
        // resubmit.
        Logger.log(response);
        activity.dismissProgressDialog();
        activity.invoiceBtn.setEnabled(true);
    }
}
