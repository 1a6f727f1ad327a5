/*
 * When clicked, clears the app's cache directories, shows the new cache size and confirms with a
 * toast.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.R;
import com.norlerel.customer.tools.CacheUtil;

class ImSettingClearCacheClickListener implements View.OnClickListener {
    final ImSettingActivity activity;

    ImSettingClearCacheClickListener(ImSettingActivity imSettingActivity) {
        this.activity = imSettingActivity;
    }

    public void onClick(View v) {
        // clearingCache is true only while the clear and the size refresh run. All steps run in
        // order on the click thread.
        this.activity.clearingCache = true;
        CacheUtil.clearCacheDirs(this.activity);
        this.activity.showCacheSize();
        this.activity.clearingCache = false;
        this.activity.showShortToast(this.activity.getResources().getString(R.string.setting_deleteCache_success));
    }
}
