package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.R;

/**
 * Switches the input bar to text-entry mode, hiding the emoji and more panels and their buttons.
 */
class ChatInputBarFocusListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatInputBarFocusListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
        activity.emojiPanel.setVisibility(View.GONE);
        activity.morePanel.setVisibility(View.GONE);
        activity.textInputContainer.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the voice toggle's space so the bar layout does not shift.
        activity.voiceToggleButton.setVisibility(View.INVISIBLE);
        activity.emojiButton.setVisibility(View.GONE);
        activity.moreButton.setVisibility(View.GONE);
    }
}
