/*
 * Receives the Easemob login result during question submit. On success it records the login flag,
 * loads conversations, sets the chat id and password, and opens the chat screen. It then sends the
 * question as a chat message and closes the submit screen. On error it clears the login flag.
 */
package com.norlerel.customer.activity;

import android.content.Intent;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

class QuestionSubmitEasemobCallback implements EMCallBack {

    final QuestionSubmitActivity activity;

    QuestionSubmitEasemobCallback(QuestionSubmitActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Logger.log( "easemob success");
        // The flag is set before conversations load, so it stays true even if loading fails and
        // the method returns early.
        PreferenceUtil.putBoolean(activity,"iseasemoblogin",true);
        try {
            EMChatManager.getInstance().loadAllConversations();
        } catch (Exception e) {
            e.printStackTrace();
            // After an early return the chat screen does not open, the question is not sent, and
            // this activity stays open.
            return;
        }

        CustomerApplication.getInstance().setHXId(CustomerApplication.getUsername());
        CustomerApplication.getInstance().setPassword("default");

        Intent intent = new Intent();
        intent.setClass(activity, ChatActivity.class);
        // An empty "optionType" extra is passed to the chat screen; the product detail login path
        // passes no such extra.
        intent.putExtra("optionType","");
        activity.startActivity(intent);

        // The question content is sent only after the chat screen has been started, and the
        // keyboard is hidden before finish closes this screen.
        activity.sendChatMessage(activity.questionContent);

        activity.hideActivityKeyboard();
        activity.finish();
    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    public void onError(int code, String message) {
        Logger.log("easemob login error"+ code + "message is:"+ message);
        // Resetting the flag to false undoes any earlier successful login record.
        PreferenceUtil.putBoolean(activity,"iseasemoblogin",false);
    }
}
