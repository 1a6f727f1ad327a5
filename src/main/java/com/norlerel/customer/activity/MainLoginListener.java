/*
 * Handles the chat SDK sign-in started by the main activity. On success it stores the flag, user
 * id and password, resets the conflict state, re-registers the connection listener and loads the
 * conversations. On failure it logs the username, code and message and clears the stored sign-in
 * flag.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

class MainLoginListener implements EMCallBack {
    final MainActivity activity;

    MainLoginListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Logger.log("easemob login success");
        PreferenceUtil.putBoolean(activity, "iseasemoblogin", true);
        CustomerApplication.getInstance().setHXId(activity.username);
        CustomerApplication.getInstance().setPassword("default");
        // Signed in again after a sign-in elsewhere: the one main screen counts unread messages on resume
        // again and keeps one connection listener.
        activity.isConflictLogout = false;
        // The old instance is removed first; adding the new one without this would leave both
        // receiving connection events.
        EMChatManager.getInstance().removeConnectionListener(activity.connectionListener);
        activity.connectionListener = activity.new ConnectionEventListener();
        EMChatManager.getInstance().addConnectionListener(activity.connectionListener);
        // 加载所有会话
        try {
            EMChatManager.getInstance().loadAllConversations();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(int arg0, String arg1) {

    }

    @Override
    public void onError(int code, String msg) {
        Logger.log("username is:" + activity.username + "code is:" + code + "message is:" + msg);
        PreferenceUtil.putBoolean(activity, "iseasemoblogin", false);
    }
}
