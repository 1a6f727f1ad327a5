/*
 * Relays SMS SDK events to the login activity's handler as what = 7 messages, with the event in
 * arg1, the result in arg2 and the data in obj.
 */
package com.norlerel.customer.activity;

import android.os.Message;

import cn.smssdk.EventHandler;

class AppLoginSmsEventHandler extends EventHandler {

    final AppLoginActivity activity;

    AppLoginSmsEventHandler(AppLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        // A new Message is built on each call, so separate events never share one instance.
        // Sending it moves handling onto the handler's looper thread.
        Message msg = new Message();
        msg.what=7;
        msg.arg1 = event;
        msg.arg2 = result;
        msg.obj = data;
        activity.handler.sendMessage(msg);
    }
}
