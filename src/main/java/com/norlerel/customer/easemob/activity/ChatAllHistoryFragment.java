/*
 * Builds two lists over backing lists that are refilled in place: conversations from EMChatManager
 * and contacts from DemoHXSDKHelper. onResume applies the current mode and reloads both lists.
 * setContactlistView and setListView flip showingContact and reload the list that becomes visible.
 * One ChatHistoryItemClickListener serves both lists, and the guest prompt's button opens login.
 */
package com.norlerel.customer.easemob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.activity.AppLoginActivity;
import com.norlerel.customer.easemob.DemoHXSDKHelper;
import com.norlerel.customer.easemob.adapter.ContactAdapter;
import com.norlerel.customer.easemob.adapter.ConversationAdapter;
import com.norlerel.customer.easemob.applib.controller.HXSDKHelper;
import com.norlerel.customer.easemob.domain.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The message tab: the conversations, or the contacts under the row that adds one and the row of
 * invitations and notices; a guest is asked to log in. Calls on an instance that is not shown change
 * only the mode.
 */
public class ChatAllHistoryFragment extends Fragment implements View.OnClickListener {
    private ListView conversationList;
    private ListView contactList;
    private View unloginContent;
    private ConversationAdapter conversationAdapter;
    private ContactAdapter contactAdapter;
    /**
     * Backing list of conversationAdapter; refresh clears and refills this same list, so the
     * adapter is never replaced.
     */
    private final List<EMConversation> conversations = new ArrayList<EMConversation>();
    private final List<User> contacts = new ArrayList<User>();
    /**
     * Which list a logged-in user sees; setLoginContent turns it into visibility.
     */
    private boolean showingContact;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_history, container, false);
        conversationList = (ListView) view.findViewById(R.id.conversation_list);
        contactList = (ListView) view.findViewById(R.id.contact_list);
        unloginContent = view.findViewById(R.id.chat_unlogin_content);
        conversationAdapter = new ConversationAdapter(getActivity(), conversations);
        conversationList.setAdapter(conversationAdapter);
        // Added as a list header, not an item, so getItemAtPosition returns null for it; the click
        // listener relies on that null to open AddContactActivity.
        View addContact = inflater.inflate(R.layout.row_contact, contactList, false);
        ((TextView) addContact.findViewById(R.id.contact_name)).setText(R.string.add_contact_title);
        // Added before setAdapter, which older Android versions require for header views.
        contactList.addHeaderView(addContact);
        contactAdapter = new ContactAdapter(getActivity(), contacts);
        contactList.setAdapter(contactAdapter);
        ChatHistoryItemClickListener listener = new ChatHistoryItemClickListener(this);
        conversationList.setOnItemClickListener(listener);
        contactList.setOnItemClickListener(listener);
        view.findViewById(R.id.chat_login_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are reloaded whatever the mode, so switching later shows data at least as
        // fresh as this resume.
        setLoginContent();
        refresh();
        cRefresh();
    }

    /** Reloads the conversations that have messages, the latest first. */
    public void refresh() {
        // The adapter exists only after onCreateView, so nothing is loaded before then.
        if (conversationAdapter == null)
            return;
        conversations.clear();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values())
            if (!conversation.getAllMessages().isEmpty())
                conversations.add(conversation);
        // Comparing b with a gives descending order: a conversation last active at 2000 ms sorts
        // before one at 1000 ms.
        Collections.sort(conversations, (a, b) -> Long.compare(lastTime(b), lastTime(a)));
        conversationAdapter.notifyDataSetChanged();
    }

    /**
     * Callers pass only conversations with at least one message in memory.
     */
    private static long lastTime(EMConversation conversation) {
        return conversation.getAllMessages().get(conversation.getAllMessages().size() - 1).getMsgTime();
    }

    /** Reloads the contacts: the row of invitations and notices first, then by user name. */
    public void cRefresh() {
        if (contactAdapter == null)
            return;
        contacts.clear();
        // Cast because getContactList is offered by the subclass, not by HXSDKHelper.
        contacts.addAll(((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList().values());
        // The invitations row sorts first from either side; the rest use String.compareTo, which
        // is case-sensitive, so "Zed" sorts before "amy".
        Collections.sort(contacts, (a, b) -> "item_new_friends".equals(a.getUsername()) ? -1
                : "item_new_friends".equals(b.getUsername()) ? 1 : a.getUsername().compareTo(b.getUsername()));
        contactAdapter.notifyDataSetChanged();
    }

    public boolean isShowingContact() {
        return showingContact;
    }

    public void setContactlistView() {
        showingContact = true;
        setLoginContent();
        cRefresh();
    }

    public void setListView() {
        showingContact = false;
        setLoginContent();
        refresh();
    }

    /** A guest sees the prompt to log in; a user the conversations or the contacts. */
    public void setLoginContent() {
        if (unloginContent == null)
            return;
        // Read on every call, so the views follow a login or logout at the next resume or mode
        // switch.
        boolean loggedIn = CustomerApplication.loggedIn;
        unloginContent.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        // Exactly one of the three views is visible: the prompt for a guest, otherwise the list
        // that matches showingContact.
        conversationList.setVisibility(loggedIn && !showingContact ? View.VISIBLE : View.GONE);
        contactList.setVisibility(loggedIn && showingContact ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the login button of the guest prompt has this listener, so any click opens login.
        startActivity(new Intent(getActivity(), AppLoginActivity.class));
    }
}
