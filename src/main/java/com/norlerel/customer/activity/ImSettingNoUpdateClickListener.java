/*
 * A settings-screen click listener whose onClick body is empty, so clicking its view triggers
 * nothing.
 */
package com.norlerel.customer.activity;

import android.view.View;

class ImSettingNoUpdateClickListener implements View.OnClickListener {
    final ImSettingActivity activity;

    ImSettingNoUpdateClickListener(ImSettingActivity imSettingActivity) {
        this.activity = imSettingActivity;
    }

    public void onClick(View v) {
    }
}
