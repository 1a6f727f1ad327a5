/*
 * A Handler that sets the chat title view to chatUsername when it receives a message with what
 * equal to 0. Any other message code is ignored.
 */
package com.norlerel.customer.activity;

import android.os.Handler;
import android.os.Message;

class ImChatTitleHandler extends Handler {
    final ImChatActivity activity;

    ImChatTitleHandler(ImChatActivity imChatActivity) {
        this.activity = imChatActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.titleView.setText(this.activity.chatUsername);
                return;
            default:
                return;
        }
    }
}
