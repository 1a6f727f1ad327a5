/*
 * A settings-screen click listener whose onClick body is empty, so a click on its view causes no
 * action.
 */
package com.norlerel.customer.activity;

import android.view.View;

class ImSettingCancelClearCacheClickListener implements View.OnClickListener {
    final ImSettingActivity activity;

    ImSettingCancelClearCacheClickListener(ImSettingActivity imSettingActivity) {
        this.activity = imSettingActivity;
    }

    public void onClick(View v) {
    }
}
