/*
 * Watches the guide ViewPager and leaves it for the login screen once the user keeps scrolling on
 * the last page. On leaving, it stores false under "isfirst" in preferences and finishes the guide
 * activity.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.norlerel.customer.tools.PreferenceUtil;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuidePagerActivity activity;

    GuidePageChangeListener(GuidePagerActivity guidePagerActivity) {
        activity = guidePagerActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // onPageScrolled fires repeatedly during a drag. The first call on PAGE_THREE_INDEX only
        // arms pageScrolled, and being on any other page resets it below.
        if (position == GuidePagerActivity.PAGE_THREE_INDEX) {
            // A second scroll on the last page leaves the guide for the login screen
            if ((activity.pageScrolled) && (activity.canAdvance)) {
                Intent intent = new Intent();
                intent.setClass(activity, AppLoginActivity.class);
                activity.startActivity(intent);
                PreferenceUtil.putBoolean(activity, "isfirst", false);
                activity.finish();
                // canAdvance is cleared so that further scroll callbacks arriving before the
                // activity is gone do not start the login screen again.
                activity.canAdvance = false;
                return;
            }
            activity.pageScrolled = true;
            return;
        }
        activity.pageScrolled = false;
    }

    @Override
    public void onPageSelected(int position) {
    }
}
