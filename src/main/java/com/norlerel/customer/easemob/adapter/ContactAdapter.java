package com.norlerel.customer.easemob.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlerel.customer.R;
import com.norlerel.customer.easemob.domain.User;

import java.util.List;

/**
 * The contact rows of the message tab; the row of invitations and notices shows a red point while
 * it has unread ones.
 */
public class ContactAdapter extends ArrayAdapter<User> {

    public ContactAdapter(Context context, List<User> users) {
        super(context, R.layout.row_contact, users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every field is set again below and nothing from another contact
        // stays.
        if (convertView == null)
            convertView = View.inflate(getContext(), R.layout.row_contact, null);
        User user = getItem(position);
        ((TextView) convertView.findViewById(R.id.contact_name)).setText(TextUtils.isEmpty(user.getNick()) ? user.getUsername() : user.getNick());
        // INVISIBLE rather than GONE keeps the row's layout the same with or without the point.
        convertView.findViewById(R.id.contact_unread).setVisibility(user.getUnreadMsgCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
