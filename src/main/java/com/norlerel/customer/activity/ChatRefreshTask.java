package com.norlerel.customer.activity;

/**
 * Refreshes the adapter without changing the selection.
 */
class ChatRefreshTask implements Runnable {
    final ChatActivity chatActivity;

    ChatRefreshTask(ChatActivity chatActivity1) {
        chatActivity = chatActivity1;
    }

    @Override
    public void run()
    {

           chatActivity.messageAdapter.refresh();

    }
}
