/*
 * Runs through runOnUiThread after the contact request fails, dismissing the progress dialog and
 * showing a long toast of the failure text followed by the exception's message.
 */
package com.norlerel.customer.activity;

import android.widget.Toast;

import com.norlerel.customer.R;

class AddContactFailureRunnable implements Runnable {
    final AddContactRunnable runnable;
    private final Exception e;

    AddContactFailureRunnable(AddContactRunnable runnable, Exception e) {
        this.runnable = runnable;
        this.e = e;
    }

    @Override
    public void run() {
        runnable.activity.progressDialog.dismiss();
        String failureText = runnable.activity.getResources().getString(R.string.Request_add_buddy_failure);
        // The message is appended as it is, so an exception with a null message shows the text
        // "null".
        Toast.makeText(runnable.activity.getApplicationContext(), failureText + e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
