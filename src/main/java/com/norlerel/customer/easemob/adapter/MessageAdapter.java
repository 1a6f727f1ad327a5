/*
 * Keeps an array copy of the conversation's messages, taken at construction and on each
 * notifyDataSetChanged. refresh, refreshSelectLast and refreshSeekTo all go through that override.
 * sendText adds the message to the conversation before sending, so the new copy already holds it.
 * Sent messages show a status line; a failed one gets a ResendClickListener that sends again
 * through MessageSendCallback.
 */
package com.norlerel.customer.easemob.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.norlerel.customer.R;
import com.norlerel.customer.easemob.utils.SmileUtils;

import java.util.List;

/**
 * The messages of one conversation, oldest first, for the chat screens. Each redraw reads the
 * messages the conversation holds in memory, so earlier pages loaded into it show too.
 */
public class MessageAdapter extends BaseAdapter {
    final Context context;
    private final String username;
    private final ListView listView;
    /**
     * A copy taken at the last redraw, so getCount and getItem agree with each other until the
     * next notifyDataSetChanged, even if the conversation grows meanwhile.
     */
    private EMMessage[] messages;

    public MessageAdapter(Context context, String username, ListView listView) {
        this.context = context;
        this.username = username;
        this.listView = listView;
        messages = messages();
    }

    private EMMessage[] messages() {
        List<EMMessage> all = EMChatManager.getInstance().getConversation(username).getAllMessages();
        return all.toArray(new EMMessage[all.size()]);
    }

    @Override
    public void notifyDataSetChanged() {
        // Every refresh path passes through here, so the new copy exists before the ListView asks
        // for the count.
        messages = messages();
        super.notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Redraws and shows the newest message. */
    public void refreshSelectLast() {
        notifyDataSetChanged();
        // getCount is read after the new copy; with 5 messages this selects position 4.
        listView.setSelection(getCount() - 1);
    }

    /** Redraws and shows the message at position. */
    public void refreshSeekTo(int position) {
        notifyDataSetChanged();
        listView.setSelection(position);
    }

    /** Adds a text message to the conversation, sends it and shows it. */
    public void sendText(String content, EMCallBack callback) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(content));
        message.setReceipt(username);
        // Added before sending so refreshSelectLast's copy holds it; it shows as sending until the
        // callback redraws.
        EMChatManager.getInstance().getConversation(username).addMessage(message);
        EMChatManager.getInstance().sendMessage(message, callback);
        refreshSelectLast();
    }

    @Override
    public int getCount() {
        return messages.length;
    }

    @Override
    public EMMessage getItem(int position) {
        return messages[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across redraws.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(context, R.layout.row_message, null);
        EMMessage message = getItem(position);
        // direct decides the row's side, its bubble and whether a status shows.
        boolean sent = message.direct == EMMessage.Direct.SEND;
        ((LinearLayout) convertView).setGravity(sent ? Gravity.RIGHT : Gravity.LEFT);
        TextView text = (TextView) convertView.findViewById(R.id.msg_text);
        text.setBackgroundResource(sent ? R.drawable.chat_bubble_send : R.drawable.chat_bubble_receive);
        text.setText(SmileUtils.getSmiledText(context, ((TextMessageBody) message.getBody()).getMessage()));
        TextView status = (TextView) convertView.findViewById(R.id.msg_status);
        // Cleared first because the row may be recycled from a failed message whose resend
        // listener would otherwise stay attached.
        status.setOnClickListener(null);
        if (!sent) {
            status.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
            // Checked in order: failed before read, read before delivered; a message that is none
            // of these shows as sending.
            if (message.status == EMMessage.Status.FAIL) {
                status.setText(R.string.msg_status_fail);
                status.setOnClickListener(new ResendClickListener(this, message));
            } else if (message.isAcked) {
                status.setText(R.string.msg_status_read);
            } else if (message.isDelivered) {
                status.setText(R.string.msg_status_delivered);
            } else {
                status.setText(R.string.msg_status_sending);
            }
        }
        return convertView;
    }
}
