/*
 * Handles the result of the chat SDK sign-in started from the lawyer info screen. On success it
 * records the sign-in flag in preferences and the user id and password in the application. It then
 * loads the conversations, opens the chat screen for this lawyer and closes the info screen.
 */
package com.norlerel.customer.activity;

import android.content.Intent;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

class LawyerChatLoginListener implements EMCallBack {
    final LawyerInfoActivity activity;

    LawyerChatLoginListener(LawyerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Logger.log("easemob success");
        PreferenceUtil.putBoolean(activity, "iseasemoblogin", true);
        CustomerApplication.getInstance().setHXId(activity.imUsername);
        CustomerApplication.getInstance().setPassword("default");
        // 加载所有会话
        try {
            EMChatManager.getInstance().loadAllConversations();
            Intent intent = new Intent(activity, ImChatActivity.class);
            intent.putExtra("userId", activity.lawyerId);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(int arg0, String arg1) {

    }

    @Override
    public void onError(int arg0, String arg1) {

    }
}
