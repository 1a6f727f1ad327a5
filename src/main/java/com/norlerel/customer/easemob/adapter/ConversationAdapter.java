/*
 * Binds each EMConversation to a row_conversation row, reusing recycled rows. Everything shown
 * comes from the conversation or its newest message in memory.
 */
package com.norlerel.customer.easemob.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.norlerel.customer.R;
import com.norlerel.customer.easemob.utils.SmileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The conversation rows of the message tab: who, the last message, its time and the unread count.
 */
public class ConversationAdapter extends ArrayAdapter<EMConversation> {

    public ConversationAdapter(Context context, List<EMConversation> conversations) {
        super(context, R.layout.row_conversation, conversations);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(getContext(), R.layout.row_conversation, null);
        EMConversation conversation = getItem(position);
        List<EMMessage> messages = conversation.getAllMessages();
        // Assumes at least one message; ChatAllHistoryFragment.refresh adds only conversations
        // that have some.
        EMMessage last = messages.get(messages.size() - 1);
        TextView name = (TextView) convertView.findViewById(R.id.conversation_name);
        // The support account shows a fixed string instead of its raw user name.
        if ("support_account".equals(conversation.getUserName()))
            name.setText(R.string.chat_support_name);
        else
            name.setText(conversation.getUserName());
        ((TextView) convertView.findViewById(R.id.conversation_message)).setText(SmileUtils.getSmiledText(getContext(), ((TextMessageBody) last.getBody()).getMessage()));
        ((TextView) convertView.findViewById(R.id.conversation_time)).setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last.getMsgTime())));
        TextView unread = (TextView) convertView.findViewById(R.id.conversation_unread);
        // Both branches set visibility because rows are recycled; otherwise a reused row would
        // keep the previous conversation's badge. INVISIBLE keeps the badge's space, so the layout
        // does not shift.
        if (conversation.getUnreadMsgCount() > 0) {
            unread.setText(String.valueOf(conversation.getUnreadMsgCount()));
            unread.setVisibility(View.VISIBLE);
        } else {
            unread.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
