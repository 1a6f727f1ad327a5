/*
 * Reads the server's reply to a lawsuit submit and turns its "code" into the next step on the
 * LawsuitSubmitActivity it was built with. The network error path only restores the form and shows
 * a generic load error.
 */
package com.norlerel.customer.activity;

import android.content.Intent;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the lawsuit submit reply: "201" shows the submit-success page, "304" swaps the token and submits again,
 * "309" opens the login screen; any other code shows the server's reason and lets the user send again.
 */
class LawsuitSubmitCallback implements ResultListener {
    final LawsuitSubmitActivity activity;

    LawsuitSubmitCallback(LawsuitSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String result) {
        Logger.log(result);
        // The progress dialog is closed before parsing, so even a reply that is not JSON leaves no
        // dialog open.
        activity.dismissProgressDialog();
        try {
            JSONObject jsonResponse = new JSONObject(result);
            String code = jsonResponse.getString("code");
            if (code.equals("201")) {
                activity.startActivity(new Intent(activity, SuccessActivity.class));
                activity.finish();
            } else if (code.equals("304")) {
                // The submit button stays disabled here; LawsuitSubmitTokenCallback enables it
                // again if the swap fails and otherwise calls submit again.
                activity.swapToken();
            } else {
                // Every code except 201 and 304 ends the attempt, so the button is enabled before
                // the login screen or the toast appears.
                activity.lawsuitBtn.setEnabled(true);
                if (code.equals("309")) {
                    activity.startActivity(new Intent(activity, AppLoginActivity.class));
                } else {
                    // optString gives an empty string when "reason" is missing, so the toast is
                    // then blank.
                    activity.showShortToast(jsonResponse.optString("reason"));
                }
            }
        } catch (JSONException e) {
            // A body that is not JSON or has no "code" only enables the button again and logs; the
            // user sees no message.
            activity.lawsuitBtn.setEnabled(true);
            Logger.log(e.toString());
        }
    }

    @Override
    public void onError(String result) {
        activity.dismissProgressDialog();
        activity.lawsuitBtn.setEnabled(true);
        activity.showShortToast(activity.getString(R.string.loaddata_error));
    }
}
