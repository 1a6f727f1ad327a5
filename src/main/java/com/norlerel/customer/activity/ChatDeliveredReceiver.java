/*
 * Receiver that marks a chat message as delivered. It takes the message id and sender from the
 * intent, finds the message in that sender's conversation, sets isDelivered, and then redraws the
 * chat list.
 */
package com.norlerel.customer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

class ChatDeliveredReceiver extends BroadcastReceiver {
    final ChatActivity chatActivity;

    ChatDeliveredReceiver(ChatActivity activity) {
        chatActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Consumes the ordered broadcast so lower-priority receivers never get it.
        abortBroadcast();
        String msgId = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");
        EMConversation conversation = EMChatManager.getInstance().getConversation(from);
        if(conversation != null)
        {
            EMMessage msg = conversation.getMessage(msgId);
            if(msg != null)
                msg.isDelivered = true;
        }
        // The redraw runs even if the lookup found nothing.
        chatActivity.messageAdapter.notifyDataSetChanged();
    }
}
