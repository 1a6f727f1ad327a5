/*
 * Runs the Alipay payment call for the given order string and hands the raw result string to the
 * activity's handler as a message with what = 1.
 */
package com.norlerel.customer.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * Alipay runnable.
 */
class AlipayRunnable implements Runnable {
  final PayMethodSelectActivity activity;

  final String payInfo;

  AlipayRunnable(PayMethodSelectActivity activity, String payInfo) {
    this.activity = activity;
    this.payInfo = payInfo;
  }

  @Override public void run() {
    PayTask alipay = new PayTask(activity);
    String result = alipay.pay(payInfo);
    Message msg = new Message();
    msg.what = 1;
    msg.obj = result;
    activity.handler.sendMessage(msg);
  }
}
