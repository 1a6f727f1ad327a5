/*
 * Handles the reply to a login made from the reset-password screen. It closes the dialog and
 * stores the JSON code on the activity. On code 201 the user id becomes the activity's pushAlias,
 * and the token goes to CustomerApplication and to preferences along with the phone given at
 * construction. Results go to messageHandler via the caller's Message: 4 for success, 3 for 301, 2
 * for a parse or network error. Other codes send nothing.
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

class ResetPwdLoginCallback implements ResultListener {

    final ResetPwdActivity activity;

    final Message message;

    final String phone;

    ResetPwdLoginCallback(ResetPwdActivity activity, String phone, Message message){
        this.activity = activity;
        this.phone = phone;
        this.message = message;
    }

    @Override
    public void onFinish(String result) {
        // The dialog is closed before parsing, so it goes away whatever the reply contains.
        activity.dismissProgressDialog();
        try {
            JSONObject objRoot = new JSONObject(result);
            activity.responseCode = objRoot.getString("code");
            if (activity.responseCode.equals("201")) {
                // getString throws if "userId" or "token" is absent. For example, if a 201 reply
                // has userId but no token, pushAlias is set, the token is not, and the catch sends
                // what = 2.
                activity.pushAlias = objRoot.getString("userId");
                CustomerApplication.token = objRoot.getString("token");
                PreferenceUtil.putString(activity, "token", CustomerApplication.token);
                // The phone saved is the one passed to the constructor, not a value read from the
                // reply.
                PreferenceUtil.putString(activity, "phone", phone);
                message.what = 4;
                message.obj = activity.getResources().getString(R.string.repwd_login_success);
                activity.messageHandler.sendMessage(message);
            } else if (activity.responseCode.equals("301")) {
                Logger.log("LOGINERROR");
                message.what = 3;
                message.obj = activity.getResources().getString(R.string.repwd_login_fail);
                activity.messageHandler.sendMessage(message);
            }
        } catch (JSONException e) {
            // The exception text is both logged and sent as obj, so the handler receives a
            // technical message.
            Logger.log( e.toString());
            message.what = 2;
            message.obj = e.toString();
            activity.messageHandler.sendMessage(message);
        }
    }



    @Override
    public void onError(String error) {
        Logger.log("=====onError" + error);
        // onError dismisses the dialog and then sends what = 2 with the localized load-error
        // string, unlike the parse path's exception text.
        activity.dismissProgressDialog();
        message.what = 2;
        message.obj = activity.getResources().getString(R.string.loaddata_error);
        activity.messageHandler.sendMessage(message);
    }
}
