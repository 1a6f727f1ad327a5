/*
 * Dispatches chat toolbar clicks by view id. Back finishes the activity and refreshes a new chat
 * history fragment, the add-contact item starts a contact request, and the close item opens a
 * confirm dialog first.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.R;
import com.norlerel.customer.easemob.activity.ChatAllHistoryFragment;

class ChatToolbarClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatToolbarClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_back_btn:
                activity.finish();
                new ChatAllHistoryFragment().refresh();
                break;

            case R.id.addcontact_tv:
                activity.addContact();
                break;
            case R.id.questionclose_tv:
                // On confirm, the callback records the rating and comment, then closes the question.
                activity.showConfirmDialog(activity.getString(R.string.dialog_text_isclose2), activity.getString(R.string.dialog_title_isok), new ChatDialogCallback(this));
                break;
            // Any other id is ignored, so attaching this listener to another view does nothing.
            default:
                break;
        }
    }
}
