/*
 * On a click, puts the chat input into typing mode. The input bar gets its active background and
 * stays visible, while the emoji container, more panel and button container are hidden.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.R;

class ChatInputBarFocusListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatInputBarFocusListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
        activity.emojiContainer.setVisibility(View.GONE);
        activity.morePanel.setVisibility(View.GONE);
        activity.inputBar.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the emoji mark's space so the bar layout does not shift.
        activity.emojiButtonChecked.setVisibility(View.INVISIBLE);
        activity.emojiContainer.setVisibility(View.GONE);
        activity.buttonContainer.setVisibility(View.GONE);
    }
}
