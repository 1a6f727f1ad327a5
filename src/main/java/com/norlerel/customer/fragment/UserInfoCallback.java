/*
 * Handles the user profile reply for UserFragment. A 201 reply copies the head URL, nickname and
 * email from the nested data object onto the fragment, and saves them with the user id as a
 * UserModel. It then marks the fragment initialized and sends message 1 with the raw reply. A 304
 * reply sets interfaceFlag "1" and sends message 28, and 309 opens login and sends message 2. A
 * transport error falls back to loadUserFromDatabase.
 */
package com.norlerel.customer.fragment;

import android.content.Intent;
import android.os.Message;

import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.callback.ResultListener;
import com.norlerel.customer.model.UserModel;
import com.norlerel.customer.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback implements ResultListener {


    final UserFragment fragment;
    final Message message;

    UserInfoCallback(UserFragment fragment, Message message) {
        this.fragment = fragment;
        this.message = message;
    }


    @Override
    public void onFinish(String responseFromServer) {
        Logger.log(responseFromServer);
        try {
            JSONObject jsonObject = new JSONObject(responseFromServer);
            fragment.responseCode = jsonObject.getString("code");
            if (fragment.responseCode.equals("201")) {
                fragment.responseData = jsonObject.getString("data");
                // data is itself a JSON string, so it is parsed a second time. Each getString
                // throws if its key is missing, which skips the save and the message.
                JSONObject jsonData = new JSONObject(fragment.responseData);
                // Every literal backslash is removed from the head URL, so a value such as x\/y is
                // stored as x/y.
                fragment.userHead = jsonData.getString("head_url").replace("\\", "");
                fragment.nickName = jsonData.getString("user_nickname");
                fragment.userEmail = jsonData.getString("user_email");
                Logger.log(fragment.nickName);
                Logger.log(fragment.userHead);
                Logger.log(fragment.userEmail);

                new UserModel(fragment.userId, fragment.nickName, fragment.userHead, fragment.userEmail).save();
                fragment.isInitialized = true;
                message.what = 1;
                message.obj = responseFromServer;
                fragment.handler.sendMessage(message);

            } else if (fragment.responseCode.equals("304")) {
                // interfaceFlag "1" marks this profile request as the one to repeat once message
                // 29 follows a successful token refresh.
                fragment.interfaceFlag = "1";
                Logger.log("TOKEN_OVERDUE");
                message.what = 28;
                fragment.handler.sendMessage(message);

            } else if (fragment.responseCode.equals("309")) {
                // The token is unknown: the user logs in again.
                fragment.startActivity(new Intent(UserFragment.mainActivity, AppLoginActivity.class));
                Logger.log("TOKEN_ERROR");
                message.what = 2;
                fragment.handler.sendMessage(message);
            }
        } catch (JSONException jsonException) {
            // A parse failure only traces, and no message is sent to the handler for this reply.
            Logger.trace();
        }
    }

    @Override
    public void onError(String error) {
        Logger.log(error);
        fragment.loadUserFromDatabase();
    }
}
