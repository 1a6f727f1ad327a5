/*
 * Token refresh reply for UserFragment. On a 201 reply the new token goes to
 * CustomerApplication.token and to preferences under "token" before message 29 is sent. When the
 * request fails in transport, the same Message object instead carries message 2 with the
 * load-error text.
 */
package com.norlerel.customer.fragment;

import android.os.Message;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refreshes the user token, then sends message 29 so the handler can repeat the request named by
 * interfaceFlag; a refused refresh repeats nothing.
 */
class UserTokenCallback implements ResultListener {

    final UserFragment fragment;
    final Message message;

    UserTokenCallback(UserFragment fragment, Message message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onFinish(String responseFromServer) {
        try {
            JSONObject jsonObject = new JSONObject(responseFromServer);
            fragment.responseCode = jsonObject.getString("code");
            if (fragment.responseCode.equals("201")) {
                CustomerApplication.token = jsonObject.getString("token");
                PreferenceUtil.putString(UserFragment.mainActivity, "token", CustomerApplication.token);
                Logger.log("new token received");
            } else {
                // Any other code returns without storing or sending anything, so the screen gets
                // no message for this reply.
                return;
            }
            // Message 29 repeats the request only with a refreshed token.
            message.what = 29;
            fragment.handler.sendMessage(message);
        } catch (JSONException jsonException) {
            // A missing code or token field ends here with only a log entry, and message 29 is not
            // sent.
            Logger.log(jsonException.toString());
        }
    }

    @Override
    public void onError(String error) {
        Logger.log(error);
        message.what = 2;
        message.obj = UserFragment.mainActivity.getResources().getString(R.string.loaddata_error);
        fragment.handler.sendMessage(message);
    }
}
