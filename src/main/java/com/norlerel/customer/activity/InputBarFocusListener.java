package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.R;

/**
 * Swaps the input bar background between the active and normal drawable as focus changes.
 */
class InputBarFocusListener implements View.OnFocusChangeListener {
    final ChatActivity chatActivity;

    InputBarFocusListener(ChatActivity chatActivity1) {
        chatActivity = chatActivity1;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        if(flag)
        {
            chatActivity.editTextLayout.setBackgroundResource(R.drawable.input_bar_bg_active);
            return;
        } else
        {
            chatActivity.editTextLayout.setBackgroundResource(R.drawable.input_bar_bg_normal);
            return;
        }
    }
}
