/*
 * Forwards every SMS SDK event to NewRegisterActivity's mHandler as message 7, with the event in
 * arg1, the result in arg2 and the data in obj.
 */
package com.norlerel.customer.activity;

import android.os.Message;

import cn.smssdk.EventHandler;

class SmsEventHandler extends EventHandler {
  final NewRegisterActivity activity;

  SmsEventHandler(NewRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterEvent(int event, int result, Object data) {
    Message msg = activity.mHandler.obtainMessage();
    msg.what = 7;
    msg.arg1 = event;
    msg.arg2 = result;
    msg.obj = data;
    activity.mHandler.sendMessage(msg);
  }
}
