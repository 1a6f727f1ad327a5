package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.R;

class ImChatToolbarClickListener implements View.OnClickListener {
    final ImChatActivity activity;

    ImChatToolbarClickListener(ImChatActivity imChatActivity) {
        this.activity = imChatActivity;
    }

    /**
     * Shows the "more" panel and hides the emoji, voice and send controls, so at most one of these
     * input panels is open at a time.
     */
    public void onClick(View v) {
        this.activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
        this.activity.emojiPanel.setVisibility(View.GONE);
        this.activity.morePanel.setVisibility(View.VISIBLE);
        this.activity.keyboardButton.setVisibility(View.INVISIBLE);
        this.activity.voicePanel.setVisibility(View.GONE);
        this.activity.sendBar.setVisibility(View.GONE);
    }
}
