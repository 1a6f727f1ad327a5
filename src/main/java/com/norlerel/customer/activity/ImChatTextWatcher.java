package com.norlerel.customer.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ImChatTextWatcher implements TextWatcher {
    final ImChatActivity activity;

    ImChatTextWatcher(ImChatActivity imChatActivity) {
        this.activity = imChatActivity;
    }

    /**
     * Swaps the plus button for the send button as soon as text is present, so only one of the two
     * buttons is ever visible.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            this.activity.plusButton.setVisibility(View.GONE);
            this.activity.sendButton.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.plusButton.setVisibility(View.VISIBLE);
        this.activity.sendButton.setVisibility(View.GONE);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
