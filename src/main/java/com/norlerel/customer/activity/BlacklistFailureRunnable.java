/*
 * Runs on the UI thread after a failed blacklist add: it closes the progress dialog held by the
 * task and shows the failure message as a short toast.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.R;

class BlacklistFailureRunnable implements Runnable {
        final AddBlacklistRunnable task;

    BlacklistFailureRunnable(AddBlacklistRunnable addBlacklistRunnable) {
            task = addBlacklistRunnable;
        }

        @Override
        public void run() {
            task.dialog.dismiss();
            task.activity.showShortToast(task.activity.getResources().getString(R.string.Move_into_blacklist_failure));
        }
}
