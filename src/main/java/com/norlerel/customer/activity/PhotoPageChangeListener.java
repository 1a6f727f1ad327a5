/*
 * Keeps PhotoPagerActivity in step with the ViewPager. On each page selection it records the index
 * as currentItem, then refreshes the page text and indicator dots.
 */
package com.norlerel.customer.activity;

import android.support.v4.view.ViewPager;

/**
 * Photo Page Change Listener.
 */
class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
  final PhotoPagerActivity activity;

  PhotoPageChangeListener(PhotoPagerActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageScrolled(int position, float v, int i1) {
  }

  @Override public void onPageSelected(int position) {
    activity.currentItem = position;
    activity.updatePageText(position);
    activity.updateDots(position);
  }

  @Override public void onPageScrollStateChanged(int state) {
  }
}
