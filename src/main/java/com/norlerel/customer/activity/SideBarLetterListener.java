/*
 * Scrolls the visible list to the first entry in the section of the side-bar letter. The province
 * list is used while it is shown; otherwise the city list is used.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.view.SideBar;

class SideBarLetterListener implements SideBar.LetterChangeListener {
  final PositionSelectActivity activity;

  SideBarLetterListener(PositionSelectActivity activity) {
    this.activity = activity;
  }

  @Override public void onLetterChanged(String letter) {
    if (activity.provinceLv.getVisibility() == View.VISIBLE) {
      int position = activity.provinceAdapter.getPositionForSection(letter.charAt(0));
      // A position of -1 means no entry for that letter, so the list stays where it is.
      if (position != -1) {
        activity.provinceLv.setSelection(position);
      }
    } else {
      int position = activity.cityListAdapter.getPositionForSection(letter.charAt(0));
      if (position != -1) {
        activity.cityLv.setSelection(position);
      }
    }
  }
}
