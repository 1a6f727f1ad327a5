/*
 * Keeps the main screen's title bar and bottom menu in step with the pager. On each page selection
 * it records a page name in the static currentPage, checks the matching menu item, and sets the
 * red point, text button and image button for that page. The message and order pages also refresh
 * their fragments. The scroll callbacks are empty.
 */
package com.norlerel.customer.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.norlerel.customer.R;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is matched against MainActivity's PAGE_ constants; a position that matches
        // none changes nothing.
        switch (position) {
            // Home is the only page whose text button is enabled; it shows the service agreement
            // label.
            case MainActivity.PAGE_HOME:
                activity.titleRedPoint.setVisibility(View.GONE);
                MainActivity.currentPage = "home";
                activity.menuHome.setChecked(true);
                activity.barTextBtn.setText(R.string.service_agreement);
                activity.barTextBtn.setEnabled(true);
                activity.barTextBtn.setVisibility(View.VISIBLE);
                activity.barImgBtn.setVisibility(View.GONE);
                break;
            case MainActivity.PAGE_MESSAGE:
                // Only on this page does the red point follow the static hasUnreadTitleMark flag;
                // every other page hides it.
                if (MainActivity.hasUnreadTitleMark) {
                    activity.titleRedPoint.setVisibility(View.VISIBLE);
                } else {
                    activity.titleRedPoint.setVisibility(View.GONE);
                }
                MainActivity.currentPage = "message";
                activity.menuMessage.setChecked(true);
                // The text is set, but the button is disabled and made invisible below, so the
                // image button is what this page shows.
                activity.barTextBtn.setText("通讯录");
                activity.chatHistoryFragment.refresh();
                activity.barTextBtn.setEnabled(false);
                // INVISIBLE, unlike GONE, keeps the text button's layout space while it is hidden.
                activity.barTextBtn.setVisibility(View.INVISIBLE);
                activity.barImgBtn.setVisibility(View.VISIBLE);
                activity.chatHistoryFragment.setLoginContent();
                break;
            case MainActivity.PAGE_LAWYER:
                MainActivity.currentPage = "lawyer";
                activity.titleRedPoint.setVisibility(View.GONE);
                activity.menuLawyer.setChecked(true);
                // The lawyer, order and mine pages all show an empty, disabled text button and
                // hide the image button.
                activity.barTextBtn.setText("");
                activity.barTextBtn.setEnabled(false);
                activity.barImgBtn.setVisibility(View.GONE);
                activity.barTextBtn.setVisibility(View.VISIBLE);
                break;
            case MainActivity.PAGE_ORDER:
                MainActivity.currentPage = "order";
                activity.titleRedPoint.setVisibility(View.GONE);
                activity.menuOrder.setChecked(true);
                activity.barTextBtn.setText("");
                activity.barTextBtn.setEnabled(false);
                activity.barTextBtn.setVisibility(View.VISIBLE);
                activity.barImgBtn.setVisibility(View.GONE);
                // Orders are reloaded each time the order page is selected (once shown, the page loads them itself).
                if (activity.orderFragment.isAdded())
                    activity.orderFragment.refresh();
                break;
            case MainActivity.PAGE_MINE:
                MainActivity.currentPage = "user";
                activity.titleRedPoint.setVisibility(View.GONE);
                activity.menuMime.setChecked(true);
                activity.barTextBtn.setText("");
                activity.barTextBtn.setEnabled(false);
                activity.barImgBtn.setVisibility(View.GONE);
                activity.barTextBtn.setVisibility(View.VISIBLE);
                break;
        }
    }
}
