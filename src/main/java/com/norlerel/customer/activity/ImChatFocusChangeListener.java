/*
 * Switches the chat input bar's background between the active and normal drawables as the watched
 * view gains or loses focus.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.R;

class ImChatFocusChangeListener implements View.OnFocusChangeListener {
    final ImChatActivity activity;

    ImChatFocusChangeListener(ImChatActivity imChatActivity) {
        this.activity = imChatActivity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
        } else {
            this.activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_normal);
        }
    }
}
