/*
 * Runs on the UI thread after a successful blacklist add: it closes the task's progress dialog and
 * shows the success message as a short toast.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.R;

class BlacklistSuccessRunnable implements Runnable {
        final AddBlacklistRunnable task;

    BlacklistSuccessRunnable(AddBlacklistRunnable addBlacklistRunnable) {
            task = addBlacklistRunnable;
        }

        @Override
        public void run() {
            task.dialog.dismiss();
            task.activity.showShortToast(task.activity.getResources().getString(R.string.Move_into_blacklist_success));
        }
}
