/*
 * Built by AlertDialog.onClick and run on a new thread, so the SDK call stays off the UI thread.
 * Either way, one result text is posted back to onRequestSent.
 */
package com.norlerel.customer.easemob.activity;

import com.easemob.chat.EMContactManager;
import com.norlerel.customer.R;

/**
 * Sends the contact request of the dialog off the UI thread, then reports back on it.
 */
class ContactRequestRunnable implements Runnable {
    final AlertDialog dialog;
    final String username;
    final String reason;

    ContactRequestRunnable(AlertDialog dialog, String username, String reason) {
        this.dialog = dialog;
        this.username = username;
        this.reason = reason;
    }

    @Override
    public void run() {
        String text;
        try {
            EMContactManager.getInstance().addContact(username, reason);
            text = dialog.getString(R.string.send_successful);
        } catch (Exception e) {
            text = dialog.getString(R.string.Request_add_buddy_failure) + e.getMessage();
        }
        final String result = text;
        dialog.runOnUiThread(() -> dialog.onRequestSent(result));
    }
}
