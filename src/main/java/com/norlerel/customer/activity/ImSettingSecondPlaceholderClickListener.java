package com.norlerel.customer.activity;

import android.view.View;

class ImSettingSecondPlaceholderClickListener implements View.OnClickListener {
    final ImSettingActivity activity;

    ImSettingSecondPlaceholderClickListener(ImSettingActivity imSettingActivity) {
        this.activity = imSettingActivity;
    }

    /**
     * Intentionally empty click handler; clicking does nothing at all.
     */
    public void onClick(View v) {
    }
}
