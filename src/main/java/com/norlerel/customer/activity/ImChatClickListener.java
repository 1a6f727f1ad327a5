/*
 * Handles clicks on the chat screen by view id. The back button closes the activity, and the
 * add-contact text opens the AlertDialog activity to send a contact request. Any other id does
 * nothing.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.view.View;

import com.norlerel.customer.R;
import com.norlerel.customer.easemob.activity.AlertDialog;
import com.norlerel.customer.tools.Logger;

class ImChatClickListener implements View.OnClickListener {
    final ImChatActivity activity;

    ImChatClickListener(ImChatActivity imChatActivity) {
        this.activity = imChatActivity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_back_btn:
                this.activity.finish();
                return;
            case R.id.addcontact_tv:
                String title = this.activity.getString(R.string.send_request);
                Logger.log("..." + this.activity.chatUsername);
                // Passes the request title, the chat partner's name as toAddUsername, and
                // editTextShow set to true.
                this.activity.startActivity(new Intent(this.activity, AlertDialog.class).putExtra("title", title).putExtra("toAddUsername", this.activity.chatUsername).putExtra("editTextShow", true));
                return;
            default:
                return;
        }
    }
}
