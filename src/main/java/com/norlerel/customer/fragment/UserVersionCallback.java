/*
 * Handles the version check reply for UserFragment. A 201 reply with non-empty data goes to
 * handleVersionResponse, and 301 is only logged. A 304 reply sets interfaceFlag "2" and sends
 * message 28, and 309 opens login and sends message 2. A parse failure or a transport error sends
 * message 2 with the load-error text.
 */
package com.norlerel.customer.fragment;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.norlerel.customer.R;
import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class UserVersionCallback implements ResultListener {

    final UserFragment fragment;
    final Message message;

    UserVersionCallback(UserFragment fragment, Message message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onFinish(String responseFromServer) {
        Logger.log(responseFromServer);
        try {
            JSONObject jsonObject = new JSONObject(responseFromServer);
            fragment.responseCode = jsonObject.getString("code");
            // data is read before the code is checked. A reply with no data field therefore throws
            // and reaches the catch even when its code is 304 or 309.
            fragment.responseData = jsonObject.getString("data");
            if (fragment.responseCode.equals("201")) {
                Logger.trace();
                // With code 201, a null or empty data string is skipped and no message is sent.
                if (!TextUtils.isEmpty(fragment.responseData))
                    fragment.handleVersionResponse(fragment.responseData);
            } else if (fragment.responseCode.equals("301")) {
                Logger.log("=====LOGINERROR");
            } else if (fragment.responseCode.equals("304")) {
                // "2" marks the version request, unlike "1" for the profile request, as the one to
                // repeat after the token refresh.
                fragment.interfaceFlag = "2";
                Logger.log("TOKEN_OVERDUE");
                message.what = 28;
                fragment.handler.sendMessage(message);
            } else if (fragment.responseCode.equals("309")) {
                fragment.startActivity(new Intent(UserFragment.mainActivity, AppLoginActivity.class));
                Logger.log("TOKEN_ERROR");
                message.what = 2;
                fragment.handler.sendMessage(message);
            }
        } catch (JSONException jsonException) {
            message.what = 2;
            message.obj = fragment.getResources().getString(R.string.loaddata_error);
            fragment.handler.sendMessage(message);
        }
    }

    @Override
    public void onError(String error) {
        message.what = 2;
        message.obj = fragment.getResources().getString(R.string.loaddata_error);
        fragment.handler.sendMessage(message);
    }
}
