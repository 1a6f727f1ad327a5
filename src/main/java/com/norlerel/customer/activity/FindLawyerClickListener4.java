/*
 * Sends a tap on a bound FindLawyerActivity view to the activity's onClick with that view, where
 * the handling is chosen. The debouncing base class drops rapid repeat taps.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindLawyerClickListener4 extends DebouncingOnClickListener {
    final FindLawyerActivity$$ViewBinder binder;
    final FindLawyerActivity activity;

    FindLawyerClickListener4(FindLawyerActivity$$ViewBinder viewBinder, FindLawyerActivity findLawyerActivity) {
        binder = viewBinder;
        activity = findLawyerActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
