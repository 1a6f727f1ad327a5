/*
 * Runnable that closes the progress dialog of the activity reached through AddContactSendRunnable
 * and shows the send-successful toast. Because it touches views, it must run on the main thread.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.R;

class SendSuccessRunnable implements Runnable {
  final AddContactSendRunnable contactRequest;

  SendSuccessRunnable(AddContactSendRunnable contactRequest) {
    this.contactRequest = contactRequest;
  }

  @Override
  public void run() {
    contactRequest.activity.progressDialog.dismiss();
    String mess = contactRequest.activity.getResources().getString(R.string.send_successful);
    contactRequest.activity.showShortToast(mess);
  }
}
