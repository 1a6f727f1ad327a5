package com.norlerel.customer.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.norlerel.customer.R;
import com.norlerel.customer.model.PayResult;

/**
 * Responsible for handling Alipay's result.
 */
class AlipayResultHandler extends Handler {
  final PayMethodSelectActivity activity;

  AlipayResultHandler(PayMethodSelectActivity activity) {
    this.activity = activity;
  }

  /**
   * Only what = 1 is handled, and that value must match the one AlipayRunnable sends. The button
   * is enabled again before the result is read.
   */
  @Override public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1: {
        activity.alipay.setEnabled(true);
        PayResult payResult = new PayResult((String) msg.obj);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // Only status "9000" submits the order to the server; every other status leaves it unpaid
        // and says so.
        if (TextUtils.equals(resultStatus, "9000")) {
          activity.submitPayOrder("alipay");
        } else {
          activity.showShortToast(activity.getString(R.string.pay_unfinished));
        }
        break;
      }
      default:
        break;
    }
  }
}
