/*
 * Runnable that handles a failed refusal: it dismisses the task's dialog, then shows a toast with
 * the task's error prefix followed by the exception message.
 */
package com.norlerel.customer.adapter;

import com.norlerel.customer.tools.ToastUtil;

class RefuseFailureHandler implements Runnable {
    final RefuseInvitationTask task;
    final Exception error;

    RefuseFailureHandler(RefuseInvitationTask task, Exception e) {
        this.task = task;
        this.error = e;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        ToastUtil.show(task.adapter.context, task.errorPrefix + error.getMessage());
    }
}
