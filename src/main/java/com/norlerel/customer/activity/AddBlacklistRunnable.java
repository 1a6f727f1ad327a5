/*
 * Adds a chat user to the chat SDK's blacklist off the UI thread. It then hands control back with
 * a success or failure runnable, and that runnable reads this task's activity and dialog fields.
 */
package com.norlerel.customer.activity;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class AddBlacklistRunnable implements Runnable {
    final ImChatActivity activity;
    final String username;
    final ProgressDialog dialog;

    AddBlacklistRunnable(ImChatActivity chatActivity, String userName, ProgressDialog progressDialog) {
        activity = chatActivity;
        username = userName;
        dialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            EMContactManager.getInstance().addUserToBlackList(username, false);
            // Both outcomes go through runOnUiThread because dismissing the dialog and showing a
            // toast touch views.
            activity.runOnUiThread(new BlacklistSuccessRunnable(this));
        } catch (EaseMobException e) {
            e.printStackTrace();
            activity.runOnUiThread(new BlacklistFailureRunnable(this));
        }
    }
}
