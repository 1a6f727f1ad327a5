/*
 * Sends a contact request for the activity's current chat user, with a localized reason, then
 * posts a success or failure runnable to the UI thread.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.R;
import com.easemob.chat.EMContactManager;

class AddContactRunnable implements Runnable {
    final ChatActivity activity;

    AddContactRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String reason = activity.getResources().getString(R.string.Add_a_friend);
            EMContactManager.getInstance().addContact(activity.toChatUsername, reason);
            activity.runOnUiThread(new AddContactSuccessRunnable(this));
        } catch (final Exception e) {
            activity.runOnUiThread(new AddContactFailureRunnable(this, e));
        }
    }
}
