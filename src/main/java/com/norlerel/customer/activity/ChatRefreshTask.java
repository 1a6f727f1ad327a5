/*
 * Runnable that asks the chat activity's message adapter to refresh its list.
 */
package com.norlerel.customer.activity;

class ChatRefreshTask implements Runnable {
    final ChatActivity chatActivity;

    ChatRefreshTask(ChatActivity activity) {
        chatActivity = activity;
    }

    @Override
    public void run()
    {

           chatActivity.messageAdapter.refresh();

    }
}
