/*
 * Focus listener that switches the input bar background to its active drawable while the field has
 * focus and back to the normal drawable when focus is lost.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.R;

class InputBarFocusListener implements View.OnFocusChangeListener {
    final ChatActivity chatActivity;

    InputBarFocusListener(ChatActivity activity) {
        chatActivity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if(hasFocus)
        {
            chatActivity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
            return;
        } else
        {
            chatActivity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_normal);
            return;
        }
    }
}
