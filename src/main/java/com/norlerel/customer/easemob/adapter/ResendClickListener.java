/*
 * Created by MessageAdapter.getView for a failed row, holding that message and the adapter. A
 * click sends the same message object again and redraws at once; MessageSendCallback redraws again
 * when the send ends.
 */
package com.norlerel.customer.easemob.adapter;

import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

/**
 * Sends a message that failed once more.
 */
class ResendClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final EMMessage message;

    ResendClickListener(MessageAdapter adapter, EMMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        EMChatManager.getInstance().sendMessage(message, new MessageSendCallback(adapter));
        adapter.refresh();
    }
}
