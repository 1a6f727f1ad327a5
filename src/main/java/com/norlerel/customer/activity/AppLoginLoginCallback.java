/*
 * Handles the server reply to a login request. It closes the progress dialog, parses the JSON and
 * stores "code" on the activity. It then posts the caller's Message to the activity's handler with
 * what set to 4 for code 201, 3 for 301, 33 for 303, or 2 when parsing fails. On success the token
 * is kept in CustomerApplication and in preferences. A transport error shows a toast and posts
 * nothing.
 */
package com.norlerel.customer.activity;

import android.os.Message;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class AppLoginLoginCallback implements ResultListener {

    final AppLoginActivity activity;

    final Message message;

    AppLoginLoginCallback(AppLoginActivity activity, Message message){
        this.activity = activity;

        this.message = message;
    }

    @Override
    public void onFinish(String result) {
        // The dialog is closed before parsing, so it goes away on every outcome, including a parse
        // failure.
        activity.dismissProgressDialog();
        try {
            JSONObject objRoot = new JSONObject(result);
            // getString throws JSONException if "code" is missing, which lands in the catch with
            // what = 2.
            activity.responseCode = objRoot.getString("code");
            // Any code other than 201, 301 and 303 sends no message, so the handler hears nothing.
            if (activity.responseCode.equals("201")) {
                activity.userAlias = objRoot.getString("userId");
                // A 201 reply that lacks "userId" or "token" throws here and ends in the catch.
                // userAlias may already be set by then.
                CustomerApplication.token = objRoot.getString("token");
                Logger.log(activity.userAlias + "...quicklogin" + activity.quickLogin);
                PreferenceUtil.putString(activity, "token", CustomerApplication.token);
                // The phone saved comes from the activity's own field, not from the reply.
                PreferenceUtil.putString(activity, "phone", activity.phone);
                Logger.log("=====LOGINSUCCESS");
                message.what = 4;
                message.obj = activity.getResources().getString(R.string.login_success);
                activity.handler.sendMessage(message);
            } else if (activity.responseCode.equals("301")) {
                Logger.log("=====LOGINERROR");
                message.what = 3;
                message.obj = activity.getResources().getString(R.string.login_fail);
                activity.handler.sendMessage(message);
            } else if (activity.responseCode.equals("303")) {
                Logger.log("=====LOGINERROR");
                // Code 303 sets no obj, so the handler gets whatever obj the passed-in Message
                // already held.
                message.what = 33;
                activity.handler.sendMessage(message);

            }
        } catch (JSONException e) {
            message.what = 2;
            message.obj = e.toString();
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onError(String error) {
        // A network failure never reaches the handler; the user only sees the load-error toast.
        activity.dismissProgressDialog();
        activity.showShortToast(activity.getResources().getString(R.string.loaddata_error));
    }
}
