/*
 * On any touch, hides the keyboard and collapses the more, emoji and button panels, and resets the
 * emoji toggle to its normal icon.
 */
package com.norlerel.customer.activity;

import android.view.MotionEvent;
import android.view.View;

class ImChatTouchListener implements View.OnTouchListener {
    final ImChatActivity activity;

    ImChatTouchListener(ImChatActivity imChatActivity) {
        this.activity = imChatActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        this.activity.hideActivityKeyboard();
        this.activity.morePanel.setVisibility(View.GONE);
        this.activity.emojiButtonNormal.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the checked icon's space in the layout.
        this.activity.emojiButtonChecked.setVisibility(View.INVISIBLE);
        this.activity.emojiContainer.setVisibility(View.GONE);
        this.activity.buttonContainer.setVisibility(View.GONE);
        // Returning false leaves the event unconsumed, so the touched view still handles it, for
        // example by scrolling.
        return false;
    }
}
