/*
 * Runnable that reports a failed add-buddy request by dismissing the owning activity's progress
 * dialog and showing a short toast.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.R;

/**
 * Add buddy failure runnable.
 */
class AddBuddyFailureRunnable implements Runnable {
  final AddContactSendRunnable owner;
  final Exception exception;

  AddBuddyFailureRunnable(AddContactSendRunnable owner, Exception exception) {
    this.owner = owner;
    this.exception = exception;
  }

  @Override public void run() {
    owner.activity.progressDialog.dismiss();
    String failureText = owner.activity.getResources().getString(R.string.Request_add_buddy_failure);
    // The exception message is appended straight after the resource text with no separator; a null
    // message prints as "null".
    owner.activity.showShortToast(failureText + exception.getMessage());
  }
}
