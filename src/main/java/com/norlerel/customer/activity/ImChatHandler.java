/*
 * Updates the voice image on the UI thread from a posted message. The message's what field indexes
 * voiceDrawables, so it must lie within that array's bounds.
 */
package com.norlerel.customer.activity;

import android.os.Handler;
import android.os.Message;

class ImChatHandler extends Handler {
    final ImChatActivity activity;

    ImChatHandler(ImChatActivity imChatActivity) {
        activity = imChatActivity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.voiceImage.setImageDrawable(activity.voiceDrawables[message.what]);
    }
}
