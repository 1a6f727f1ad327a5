/*
 * Sends a friend request for the activity's searchedName, using a localized reason string, then
 * posts either a success or a failure runnable back through runOnUiThread.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.R;
import com.easemob.chat.EMContactManager;

class AddContactSendRunnable implements Runnable {

    final AddContactActivity activity;

    AddContactSendRunnable(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String reason = activity.getResources().getString(R.string.Add_a_friend);
            EMContactManager.getInstance().addContact(activity.searchedName, reason);
            activity.runOnUiThread(new SendSuccessRunnable(this));
        } catch (final Exception e) {
            // An exception from either the string lookup or addContact lands here and is handed to
            // the failure runnable.
            activity.runOnUiThread(new AddBuddyFailureRunnable(this, e));
        }
    }
}
