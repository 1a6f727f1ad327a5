/*
 * Runs through runOnUiThread after the contact request succeeds, dismissing the activity's
 * progress dialog and showing a long toast with the send-successful text.
 */
package com.norlerel.customer.activity;

import android.widget.Toast;

import com.norlerel.customer.R;

class AddContactSuccessRunnable implements Runnable {
    final AddContactRunnable runnable;

    AddContactSuccessRunnable(AddContactRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.activity.progressDialog.dismiss();
        String successText = runnable.activity.getResources().getString(R.string.send_successful);
        Toast.makeText(runnable.activity.getApplicationContext(), successText, Toast.LENGTH_LONG).show();
    }
}
