/*
 * Handles the invoice submission reply by response code. Success closes the screen, 304 starts a
 * token swap and 309 posts a token-error event. Any other code re-enables the submit button and
 * shows the server's reason.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.tools.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class InvoiceSubmitCallback implements ResultListener {

    final InvoiceActivity activity;

    InvoiceSubmitCallback(InvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        Logger.log("sendInvoice :" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.responseCode = jsonObject.getString("code");
            if (activity.responseCode.equals("201")) {
                activity.dismissProgressDialog();
                activity.showShortToast(activity.getString(R.string.send_cooperation_success));
                // Posted as sticky, so a subscriber that registers after this activity finishes
                // still receives the success event.
                EventBus.getDefault().postSticky(new Event.InvoiceSuccessEvent());
                activity.finish();
            } else if (activity.responseCode.equals("304")) {
                Logger.log("TOKEN_OVERDUE");
                activity.swapToken();
            } else if (activity.responseCode.equals("309")) {
                Logger.log("TOKEN_ERROR");
                EventBus.getDefault().post(new Event.TokenError(activity));
            } else {
                activity.dismissProgressDialog();
                activity.invoiceBtn.setEnabled(true);
                // optString returns an empty string when reason is absent instead of throwing.
                activity.showShortToast(jsonObject.optString("reason"));
            }
        } catch (JSONException e) {
            // A JSON error dismisses the dialog and leaves the button's enabled state unchanged.
            activity.dismissProgressDialog();
            Logger.trace();
        }
    }

    @Override
    public void onError(String response) {
        // A network error dismisses the dialog and re-enables the button so the user can submit
        // again.
        activity.dismissProgressDialog();
        activity.invoiceBtn.setEnabled(true);
    }
}
