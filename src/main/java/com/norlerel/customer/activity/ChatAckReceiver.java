/*
 * Receiver that marks a chat message as acknowledged. It reads the message id and sender from the
 * intent, finds that message in the sender's conversation, sets isAcked, and then redraws the chat
 * list.
 */
package com.norlerel.customer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

class ChatAckReceiver extends BroadcastReceiver {
    final ChatActivity chatActivity;

    ChatAckReceiver(ChatActivity activity) {
        chatActivity = activity;

    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Stops the broadcast from reaching lower-priority receivers; this only takes effect for
        // an ordered broadcast.
        abortBroadcast();
        String msgId = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");
        EMConversation conversation = EMChatManager.getInstance().getConversation(from);
        if(conversation != null)
        {
            EMMessage msg = conversation.getMessage(msgId);
            if(msg != null)
                msg.isAcked = true;
        }
        // The list is redrawn even when no conversation or message matched.
        chatActivity.messageAdapter.notifyDataSetChanged();
    }
}
