/*
 * A click listener for the chat screen whose onClick does nothing, so the view takes clicks
 * without any action.
 */
package com.norlerel.customer.activity;

import android.view.View;

class ChatNoOpClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatNoOpClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
