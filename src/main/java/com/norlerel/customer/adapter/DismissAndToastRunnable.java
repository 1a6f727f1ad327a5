package com.norlerel.customer.adapter;

import com.norlerel.customer.tools.ToastUtil;

class DismissAndToastRunnable implements Runnable {
    final LoadTask task;
    final Exception error;

    DismissAndToastRunnable(LoadTask task, Exception e) {
        this.task = task;
        this.error = e;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        ToastUtil.show(task.adapter.context, task.errorPrefix + error.getMessage());
    }
}
