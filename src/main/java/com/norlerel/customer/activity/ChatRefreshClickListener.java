/*
 * Calls the activity's closeQuestion directly on click, without the confirm dialog that the
 * toolbar's close item shows first.
 */
package com.norlerel.customer.activity;

import android.view.View;

/**
 * Closes the question on click.
 */
class ChatRefreshClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatRefreshClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeQuestion();
    }
}
