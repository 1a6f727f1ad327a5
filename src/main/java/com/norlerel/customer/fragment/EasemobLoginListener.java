/*
 * Reacts to an Easemob login. Success records the login flag in preferences, stores the chat id
 * and a fixed password on the application, opens ChatActivity from HomeFragment's static activity,
 * and then loads saved conversations. Failure logs the code and clears the flag.
 */
package com.norlerel.customer.fragment;

import android.content.Intent;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.activity.ChatActivity;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

class EasemobLoginListener implements EMCallBack
{
    final HomeFragment.MessageHandler handler;
    final HomeFragment fragment;

    EasemobLoginListener(HomeFragment.MessageHandler handler, HomeFragment fragment)
    {
        this.handler = handler;
        this.fragment = fragment;
    }

    public void onSuccess()
    {
        Logger.debug("easemob success");

        // onError writes false under the same key, so the flag reflects the latest attempt.
        PreferenceUtil.putBoolean(HomeFragment.activity, "iseasemoblogin", true);

        CustomerApplication.getInstance().setHXId(CustomerApplication.getUsername());
        CustomerApplication.getInstance().setPassword("default");

        Intent intent = new Intent();
        intent.setClass(HomeFragment.activity, ChatActivity.class);
        intent.putExtra("optionType", "");
        HomeFragment.activity.startActivity(intent);
        try
        {
            // Runs after the chat screen has started; a failure here is only printed and does not
            // undo the login state set above.
            EMChatManager.getInstance().loadAllConversations();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onProgress(int progress, String status) {}

    public void onError(int errCode, String message)
    {
        Logger.debug("easemob login error" + errCode + "message is:" + message);

        PreferenceUtil.putBoolean(HomeFragment.activity, "iseasemoblogin", false);
    }
}
