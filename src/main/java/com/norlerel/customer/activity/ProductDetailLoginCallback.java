/*
 * Receives the result of an Easemob chat login started from the product detail screen. On success
 * it records the login in preferences, loads stored conversations, sets the application's chat id
 * and password, then opens the chat screen. Progress reports are ignored and errors are only
 * logged.
 */
package com.norlerel.customer.activity;

import android.content.Intent;

import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.PreferenceUtil;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

class ProductDetailLoginCallback implements EMCallBack {
    final ProductDetailActivity.ProductDetailHandler handler;
    final ProductDetailActivity activity;

    ProductDetailLoginCallback(ProductDetailActivity.ProductDetailHandler handler, ProductDetailActivity activity){
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Logger.log( "easemob success");
        // The flag is written before conversations load, so it stays true even when loading fails
        // below.
        PreferenceUtil.putBoolean(activity,"iseasemoblogin",true);
        try {
            EMChatManager.getInstance().loadAllConversations();
        } catch (Exception e) {
            e.printStackTrace();
            // If loading conversations throws, the method returns early: the chat id and password
            // are not set and the chat screen does not open.
            return;
        }

        // The chat id is set to the current application username, and the password to the fixed
        // string "default".
        CustomerApplication.getInstance().setHXId(CustomerApplication.getUsername());
        CustomerApplication.getInstance().setPassword("default");

        Intent intent = new Intent();
        intent.setClass(activity, ChatActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onProgress(int i, String s1) {

    }

    @Override
    public void onError(final int code, final String message) {
        Logger.log( "easemob login error");
    }
}
