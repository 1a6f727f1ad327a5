/*
 * On click, finishes the chat activity and opens the question submission screen. finish does not
 * stop execution, so startActivity still runs.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.view.View;

class ChatQuestionSubmitListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatQuestionSubmitListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.startActivity(new Intent(activity, QuestionSubmitActivity.class));
    }
}
