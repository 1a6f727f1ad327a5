/*
 * Reacts to removed contacts by closing the open chat screen if it is talking to one of them. It
 * then updates the unread label and refreshes the chat history.
 */
package com.norlerel.customer.activity;

import java.util.List;

class RemovedContactsRunnable implements Runnable {
    final MainActivity.ContactEventListener listener;
    final List removedUsernames;

    RemovedContactsRunnable(MainActivity.ContactEventListener listener, List removedUsernames) {
        this.listener = listener;
        this.removedUsernames = removedUsernames;
    }

    @Override
    public void run() {
        // The null check covers the case where no chat screen is open.
        if (ImChatActivity.activityInstance != null
                && removedUsernames.contains(ImChatActivity.activityInstance.getToChatUsername())) {
            ImChatActivity.activityInstance.finish();
        }
        listener.activity.updateUnreadLabel();
        listener.activity.chatHistoryFragment.cRefresh();
    }
}
