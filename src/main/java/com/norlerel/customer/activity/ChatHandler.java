/*
 * Shows frame msg.what of the screen's animDrawables in animImage, so what must be a valid index
 * into that array.
 */
package com.norlerel.customer.activity;

import android.os.Handler;
import android.os.Message;

class ChatHandler extends Handler {
    final ChatActivity activity;

    ChatHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.animImage.setImageDrawable(activity.animDrawables[msg.what]);
    }
}
