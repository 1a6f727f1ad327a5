/*
 * A Runnable that asks the chat activity's message adapter to refresh and select its last message
 * when the task runs.
 */
package com.norlerel.customer.activity;

class ImChatRefreshLastTask implements Runnable {
    final ImChatActivity activity;

    ImChatRefreshLastTask(ImChatActivity imChatActivity) {
        this.activity = imChatActivity;
    }

    public void run() {
        this.activity.messageAdapter.refreshSelectLast();
    }
}
