/*
 * Runs a delayed pull-to-refresh page load for the chat list. It reads the activity's list
 * position, loading flags and conversation through the refresh listener, and pulls up to 50 older
 * messages before the adapter's first item. It then updates hasMore and stops the refresh spinner
 * on every path.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.R;
import com.easemob.chat.EMMessage;

import java.util.List;

class ImChatLoadMoreTask implements Runnable {
    final ImChatRefreshListener outer;

    ImChatLoadMoreTask(ImChatRefreshListener imChatRefreshListener) {
        this.outer = imChatRefreshListener;
    }

    public void run() {
        // Loads only when the list is at the top, no load is running and more messages remain.
        // Otherwise it just shows the no-more-messages toast.
        if (this.outer.activity.listView.getFirstVisiblePosition() != 0 || this.outer.activity.loadingMore || !this.outer.activity.hasMore) {
            this.outer.activity.showShortToast(this.outer.activity.getResources().getString(R.string.no_more_messages));
        } else {
            List<EMMessage> messages;
            try {
                // A chatType of 1 reads single-chat history and any other value reads group
                // history. Both start from the id of the first shown message.
                if (this.outer.activity.chatType == 1) {
                    messages = this.outer.activity.conversation.loadMoreMsgFromDB(this.outer.activity.messageAdapter.getItem(0).getMsgId(), 50);
                } else {
                    messages = this.outer.activity.conversation.loadMoreGroupMsgFromDB(this.outer.activity.messageAdapter.getItem(0).getMsgId(), 50);
                }
            } catch (Exception e) {
                // On any exception the spinner stops and hasMore and loadingMore stay unchanged.
                this.outer.activity.refreshLayout.setRefreshing(false);
                return;
            }
            if (messages.size() > 0) {
                this.outer.activity.messageAdapter.notifyDataSetChanged();
                this.outer.activity.messageAdapter.refreshSeekTo(messages.size() - 1);
                // A short page marks the start of history. For example, 30 messages returned seeks
                // to index 29 and sets hasMore to false, while exactly 50 keeps hasMore true.
                if (messages.size() != 50) {
                    this.outer.activity.hasMore = false;
                }
            } else {
                this.outer.activity.hasMore = false;
            }
            this.outer.activity.loadingMore = false;
        }
        this.outer.activity.refreshLayout.setRefreshing(false);
    }
}
