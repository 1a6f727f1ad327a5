/*
 * Calls refresh on ImChatActivity's messageAdapter when run, so the refresh can be posted as a
 * Runnable.
 */
package com.norlerel.customer.activity;

class ImChatRefreshRunnable implements Runnable {
    final ImChatActivity activity;

    ImChatRefreshRunnable(ImChatActivity imChatActivity) {
        activity = imChatActivity;
    }

    @Override
    public void run() {
        activity.messageAdapter.refresh();
    }
}
