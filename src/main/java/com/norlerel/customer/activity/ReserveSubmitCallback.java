/*
 * Handles the reply to submitting a reservation. On 201 it shows a success toast, opens the
 * reservation information screen and finishes this activity. 304 refreshes the token, and 309
 * opens login. Any other code toasts the server's reason. Every path except 304 dismisses the
 * progress dialog and re-enables the send button.
 */
package com.norlerel.customer.activity;

import android.content.Intent;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ReserveSubmitCallback implements ResultListener {
    final CooperationActivity activity;

    ReserveSubmitCallback(CooperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        Logger.debug("submitGuojingReserve :" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.reply = jsonObject.getString("code");
            if (activity.reply.equals("201")) {
                activity.dismissProgressDialog();
                ToastUtil.show(activity, activity.getString(R.string.send_cooperation_success));
                // The activity's userId goes to the next screen as the "userId" extra.
                activity.startActivity(new Intent(activity, ReserveInformationActivity.class).putExtra("userId", activity.userId));
                // finish only marks the activity for closing, so the button re-enable below still
                // executes.
                activity.finish();
                activity.cooperation_send_btn.setEnabled(true);
            } else if (activity.reply.equals("304")) {
                Logger.debug("TOKEN_OVERDUE");
                // The action name must match a case in refreshToken, whose other names resend the
                // cooperation demand.
                activity.refreshToken("submitReserve");
            } else if (activity.reply.equals("309")) {
                Logger.debug("TOKEN_ERROR");
                // 309: the token is unknown, the user logs in again.
                activity.dismissProgressDialog();
                activity.cooperation_send_btn.setEnabled(true);
                activity.startActivity(new Intent(activity, AppLoginActivity.class));
            } else {
                activity.dismissProgressDialog();
                activity.cooperation_send_btn.setEnabled(true);
                // optString returns an empty string when "reason" is missing, so this path cannot
                // throw into the catch.
                activity.showShortToast(jsonObject.optString("reason"));
            }
        } catch (JSONException e) {
            activity.dismissProgressDialog();
            activity.cooperation_send_btn.setEnabled(true);
            Logger.debug();
        }
    }

    @Override
    public void onError(String error) {
        // Network failures show no message; they only close the dialog and re-enable the button.
        activity.dismissProgressDialog();
        activity.cooperation_send_btn.setEnabled(true);
    }
}
