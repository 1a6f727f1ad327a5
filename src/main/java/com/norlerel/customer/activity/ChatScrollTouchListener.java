/*
 * Touch handler for the chat message area that hides the keyboard and collapses the extra-options
 * and emoji panels, restoring the unchecked emoji button.
 */
package com.norlerel.customer.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatScrollTouchListener implements View.OnTouchListener {
    final ChatActivity chatActivity;

    ChatScrollTouchListener(ChatActivity activity) {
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
        // Returning false lets the list still receive the touch, so scrolling keeps working.
        return false;
    }
}
