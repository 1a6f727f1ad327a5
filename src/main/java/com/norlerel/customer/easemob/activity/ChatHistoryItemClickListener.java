/*
 * Maps a clicked row of either list in ChatAllHistoryFragment to an activity and starts it from
 * the fragment. The item's type decides where the user name comes from: an EMConversation in the
 * conversation list, a User in the contact list. Two reserved names pick special screens; any
 * other name is passed to ImChatActivity as userId.
 */
package com.norlerel.customer.easemob.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;
import com.norlerel.customer.activity.AddContactActivity;
import com.norlerel.customer.activity.ChatActivity;
import com.norlerel.customer.activity.ImChatActivity;
import com.norlerel.customer.activity.NewFriendsMsgActivity;
import com.norlerel.customer.easemob.domain.User;

/**
 * Opens a row of the message tab: the header of the contacts (no item) to add one, the invitations,
 * the consult chat with the support account, or the chat with a lawyer.
 */
class ChatHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final ChatAllHistoryFragment fragment;

    ChatHistoryItemClickListener(ChatAllHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Null only for the add-contact header, whose data ListView leaves null.
        if (item == null) {
            fragment.startActivity(new Intent(fragment.getActivity(), AddContactActivity.class));
            return;
        }
        String username = item instanceof EMConversation ? ((EMConversation) item).getUserName() : ((User) item).getUsername();
        Intent intent;
        // Checked first because the invitations row sits in the contact list as a User.
        if ("item_new_friends".equals(username))
            intent = new Intent(fragment.getActivity(), NewFriendsMsgActivity.class);
        else if ("support_account".equals(username))
            intent = new Intent(fragment.getActivity(), ChatActivity.class).putExtra("optionType", "closeDialog");
        else
            intent = new Intent(fragment.getActivity(), ImChatActivity.class).putExtra("userId", username);
        fragment.startActivity(intent);
    }
}
