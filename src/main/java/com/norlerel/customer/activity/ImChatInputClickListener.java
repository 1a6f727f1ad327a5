package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.R;

/**
 * Handles a tap on ImChatActivity's text field, switching from the panel below the bar back to
 * typing.
 */
class ImChatInputClickListener implements View.OnClickListener {
    final ImChatActivity activity;

    ImChatInputClickListener(ImChatActivity imChatActivity) {
        this.activity = imChatActivity;
    }

    /**
     * A tap on the text field: the bar looks active and the panel below it (emoji grid or more
     * actions) closes, with the emoji button shown again.
     */
    public void onClick(View v) {
        this.activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
        // GONE rather than INVISIBLE, so the list gets the panel's space back. The checked mark
        // below goes INVISIBLE to keep its place.
        this.activity.morePanel.setVisibility(View.GONE);
        this.activity.emojiButtonNormal.setVisibility(View.VISIBLE);
        this.activity.emojiButtonChecked.setVisibility(View.INVISIBLE);
        this.activity.emojiContainer.setVisibility(View.GONE);
        this.activity.buttonContainer.setVisibility(View.GONE);
    }
}
