/*
 * Forwards each SMS SDK event to the activity's messageHandler, so the event is handled on that
 * handler's thread instead of the SDK's callback thread.
 */
package com.norlerel.customer.activity;

import android.os.Message;

import cn.smssdk.EventHandler;

class ResetPwdSmsEventHandler extends EventHandler {

    final ResetPwdActivity activity;

    ResetPwdSmsEventHandler(ResetPwdActivity activity){
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        Message msg = new Message();
        // The message carries what 7, the event in arg1, the result in arg2 and the SDK payload in
        // obj.
        msg.what = 7;
        msg.arg1 = event;
        msg.arg2 = result;
        msg.obj = data;
        activity.messageHandler.sendMessage(msg);
    }
}
