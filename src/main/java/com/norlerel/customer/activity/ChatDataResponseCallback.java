/*
 * Handles the reply to the chat data request. On 201 the "data" value goes to the activity's
 * applyChatData, 304 refreshes the token, and 309 opens login. The code is kept in the activity's
 * responseCode, which the other chat callbacks also write.
 */
package com.norlerel.customer.activity;

import android.content.Intent;

import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ChatDataResponseCallback implements ResultListener {
    final ChatActivity activity;

    ChatDataResponseCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        Logger.debug(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.responseCode = jsonObject.getString("code");
            if (activity.responseCode.equals("201")) {
                Logger.debug("SUCCESS");
                // A missing "data" key throws JSONException, which the catch below logs, so
                // applyChatData is not called.
                String responseData = jsonObject.getString("data");
                activity.applyChatData(responseData);
            } else if (activity.responseCode.equals("304")) {
                Logger.debug("TOKEN_OVERDUE");
                // Each chat caller sets its own retry type before refreshToken: 1 for the lawyer
                // count, 2 for closing, and 3 here.
                activity.tokenRetryType = "3";
                activity.refreshToken();
            } else if (activity.responseCode.equals("309")) {
                Logger.debug("TOKEN_ERROR");
                // On 309 the token is unknown: the user logs in again.
                activity.startActivity(new Intent(activity, AppLoginActivity.class));
            }
        } catch (JSONException e) {
            Logger.debug(e.toString());
        }
    }

    @Override
    public void onError(String error) {
        Logger.debug("=====onError" + error);
    }
}
