/*
 * Handles the reply to sending a cooperation request. On 201 it posts the given Message to the
 * activity's handler with what 36 and the success text. 304 refreshes the token under the
 * "cooperationBusiness" action, which sends the request again, and 309 sends the user to login.
 * Any other code toasts the server's reason. Every path except 304 dismisses the progress dialog
 * and re-enables the send button.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Message;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class CooperationSendCallback implements ResultListener {
    final CooperationActivity activity;
    private final Message message;

    CooperationSendCallback(CooperationActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onFinish(String response) {
        Logger.debug("sendCooperation :" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.reply = jsonObject.getString("code");
            if (activity.reply.equals("201")) {
                message.what = 36;
                message.obj = activity.getString(R.string.send_cooperation_success);
                activity.handler.sendMessage(message);
                activity.dismissProgressDialog();
                activity.cooperation_send_btn.setEnabled(true);
            } else if (activity.reply.equals("304")) {
                Logger.debug("TOKEN_OVERDUE");
                // The dialog stays up and the button stays disabled while the refresh runs, and
                // TokenRefreshCallback sends again on success.
                activity.refreshToken("cooperationBusiness");
            } else if (activity.reply.equals("309")) {
                Logger.debug("TOKEN_ERROR");
                // 309: the token is unknown, the user logs in again.
                activity.dismissProgressDialog();
                activity.cooperation_send_btn.setEnabled(true);
                activity.startActivity(new Intent(activity, AppLoginActivity.class));
            } else {
                activity.dismissProgressDialog();
                activity.cooperation_send_btn.setEnabled(true);
                // optString returns an empty string when "reason" is absent, so the toast can be
                // blank and no exception is thrown.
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
        activity.dismissProgressDialog();
        activity.cooperation_send_btn.setEnabled(true);
    }
}
