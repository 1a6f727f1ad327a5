/*
 * Handles the reply to a reset-password request. It closes the progress dialog, stores the JSON
 * "code" on the activity and sends the caller's Message to messageHandler. what is 15 for code
 * 201, 35 for 301, 33 for 303, and 2 for a parse or network error. Any other code sends nothing.
 */
package com.norlerel.customer.activity;

import android.os.Message;

import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPwdCallback implements ResultListener {

    final ResetPwdActivity activity;

    final Message message;

    ResetPwdCallback(ResetPwdActivity activity, Message message){
        this.activity = activity;

        this.message = message;
    }


    @Override
    public void onFinish(String result) {
        Logger.log(result);
        // Dismissed before parsing, so the dialog closes on every outcome of onFinish.
        activity.dismissProgressDialog();
        try {
            JSONObject objRoot = new JSONObject(result);
            activity.responseCode = objRoot.getString("code");
            if (activity.responseCode.equals("201")) {
                message.what = 15;
                message.obj = activity.getResources().getString(R.string.repwd_success);
                activity.messageHandler.sendMessage(message);
            } else if (activity.responseCode.equals("301")) {
                message.what = 35;
                message.obj = activity.getResources().getString(R.string.repwd_fail);
                activity.messageHandler.sendMessage(message);
            } else if (activity.responseCode.equals("303")) {
                Logger.log("=====CODE_ERROR");
                // Code 303 sets no obj, so the handler sees whatever the Message held before.
                message.what = 33;
                activity.messageHandler.sendMessage(message);
            }
        } catch (JSONException e) {
            // Parse errors carry the exception text as obj, while onError below sends the
            // localized load-error string instead.
            message.what = 2;
            message.obj = e.toString();
            activity.messageHandler.sendMessage(message);
        }
    }

    @Override
    public void onError(String error) {
        // onError also closes the dialog before reporting, so a failed request never leaves it
        // spinning.
        activity.dismissProgressDialog();
        Logger.log("=====onError" + error);
        message.what = 2;
        message.obj = activity.getResources().getString(R.string.loaddata_error);
        activity.messageHandler.sendMessage(message);
    }
}
