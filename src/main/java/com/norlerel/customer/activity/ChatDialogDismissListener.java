/*
 * Closes the chat activity's question dialog on click, doing the same as
 * ChatDialogDismissClickListener.
 */
package com.norlerel.customer.activity;

import android.view.View;

class ChatDialogDismissListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatDialogDismissListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.questionDialog.dismiss();
    }
}
