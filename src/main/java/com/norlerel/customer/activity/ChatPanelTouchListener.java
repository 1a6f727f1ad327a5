/*
 * Touch handler for the chat panel that hides the keyboard and collapses the extra-options panel
 * and emoji panel, resetting the emoji button to its unchecked look.
 */
package com.norlerel.customer.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatPanelTouchListener implements View.OnTouchListener {
    final ChatActivity chatActivity;

    ChatPanelTouchListener(ChatActivity activity) {
        chatActivity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        chatActivity.hideActivityKeyboard();
        chatActivity.morePanel.setVisibility(View.GONE);
        chatActivity.emojiButtonNormal.setVisibility(View.VISIBLE);
        chatActivity.emojiButtonChecked.setVisibility(View.INVISIBLE);
        chatActivity.emojiContainer.setVisibility(View.GONE);
        chatActivity.buttonContainer.setVisibility(View.GONE);
        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
