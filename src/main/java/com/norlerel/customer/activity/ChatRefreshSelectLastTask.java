/*
 * Runnable that asks the chat activity's message adapter to refresh and select the last message.
 */
package com.norlerel.customer.activity;

class ChatRefreshSelectLastTask implements Runnable {
    final ChatActivity chatActivity;

    ChatRefreshSelectLastTask(ChatActivity activity) {
        chatActivity = activity;
    }

    @Override
    public void run()
    {

            chatActivity.messageAdapter.refreshSelectLast();

    }
}
