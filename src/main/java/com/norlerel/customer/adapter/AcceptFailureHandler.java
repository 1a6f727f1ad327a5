/*
 * Runs on the UI thread after an accept throws: it closes the progress dialog and shows a toast of
 * the error prefix followed by the exception message.
 */
package com.norlerel.customer.adapter;

import android.widget.Toast;

import com.norlerel.customer.tools.ToastUtil;

class AcceptFailureHandler implements Runnable {
  final AcceptInvitationTask task;
  final Exception exception;

  AcceptFailureHandler(AcceptInvitationTask task, Exception exception) {
    this.task = task;
    this.exception = exception;
  }

  @Override public void run() {
    task.dialog.dismiss();
    ToastUtil.show(task.adapter.context, task.errorPrefix + exception.getMessage(), Toast.LENGTH_SHORT);

  }
}
