/*
 * Click handler that holds its chat screen and keeps no state of its own, so one instance can
 * serve several views.
 */
package com.norlerel.customer.activity;

import android.view.View;

/**
 * Every click triggers activity.closeQuestion.
 */
class ChatClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.closeQuestion();
    }
}
