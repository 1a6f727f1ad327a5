/*
 * Runs on every edit of the chat input and sets both buttons each time, so after any change
 * exactly one of plus and send is visible.
 */
package com.norlerel.customer.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the send button while the input holds text and the "+" button otherwise.
 */
class ChatInputTextWatcher implements TextWatcher {
    final ChatActivity activity;

    ChatInputTextWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty is true only for null or zero length, so input of just " " still
        // counts as text and shows send.
        if (!TextUtils.isEmpty(s)) {
            activity.plusButton.setVisibility(View.GONE);
            activity.sendButton.setVisibility(View.VISIBLE);
        } else {
            activity.plusButton.setVisibility(View.VISIBLE);
            activity.sendButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
