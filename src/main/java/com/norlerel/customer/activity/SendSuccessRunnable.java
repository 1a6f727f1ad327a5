package com.norlerel.customer.activity;

import com.norlerel.customer.R;

/**
 * Closes the activity's dialog and shows the send-success toast. Its work is wrapped in a Runnable
 * so it can be posted.
 */
class SendSuccessRunnable implements Runnable {
  final AddContactSendRunnable sendCodeActivity;

  SendSuccessRunnable(AddContactSendRunnable sendCodeActivity) {
    this.sendCodeActivity = sendCodeActivity;
  }

  @Override
  public void run() {
    sendCodeActivity.activity.progressDialog.dismiss();
    String mess = sendCodeActivity.activity.getResources().getString(R.string.send_successful);
    sendCodeActivity.activity.showShortToast(mess);
  }
}
