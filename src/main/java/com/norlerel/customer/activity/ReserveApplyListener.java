/*
 * Handles a tap on the reservation screen's bar text by opening the cooperation screen for class
 * id "0" and closing the reservation screen.
 */
package com.norlerel.customer.activity;

import android.content.Intent;

import com.norlerel.customer.R;

class ReserveApplyListener implements BaseActivity.BarTextListener {

    final ReserveInformationActivity activity;

    ReserveApplyListener(ReserveInformationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        final Intent reserve = new Intent();
        reserve.putExtra("classid", "0");
        // The title is the localized cooperation_str0 string, so the cooperation screen gets the
        // same class id "0" entry as the reservation row.
        reserve.putExtra("title", activity.getString(R.string.cooperation_str0));
        reserve.setClass(activity, CooperationActivity.class);
        activity.startActivityForResult(reserve, 0);
        // finish runs right after the cooperation screen is requested, so the reservation screen
        // does not stay behind it.
        activity.finish();
    }
}
