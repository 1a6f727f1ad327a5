/*
 * Callback for the chat-server login. On success it records in preferences that the login
 * happened, stores the app username as the chat id along with a fixed password, and loads stored
 * conversations. Errors and progress do nothing.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

class EaseMobLoginCallback implements EMCallBack {
    final ChatActivity chatActivity;

    EaseMobLoginCallback(ChatActivity activity) {
        chatActivity = activity;
    }

    @Override
    public void onProgress(int i, String s)
    {

    }

    @Override
    public void onError(int i, String s)
    {

    }

    @Override
    public void onSuccess() {
            Logger.log("easemob success");
            PreferenceUtil.putBoolean(chatActivity, "iseasemoblogin", true);
            CustomerApplication.getInstance().setHXId(
                    CustomerApplication.getUsername());
            CustomerApplication.getInstance().setPassword("default"); // 记录密码

            try
            {
                // Any failure while loading conversations is printed and swallowed, so the login
                // flag and id stay recorded.
                EMChatManager.getInstance().loadAllConversations();
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
    }
}
