/*
 * Asks for the lawyer count again on click, passing whatever pendingAction the activity holds at
 * that moment.
 */
package com.norlerel.customer.activity;

import android.view.View;

class ChatRetryClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatRetryClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestLawyerCount(activity.pendingAction);
    }
}
