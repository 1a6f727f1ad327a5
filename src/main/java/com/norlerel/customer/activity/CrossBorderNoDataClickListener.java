/*
 * Passes a tap on a bound CrossBorderActivity view to the activity's onClick with the view, so one
 * handler serves several controls. The base class drops rapid repeat taps.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CrossBorderNoDataClickListener extends DebouncingOnClickListener {
    final CrossBorderActivity$$ViewBinder binder;
    final CrossBorderActivity activity;

    CrossBorderNoDataClickListener(CrossBorderActivity$$ViewBinder viewBinder, CrossBorderActivity crossBorderActivity) {
        binder = viewBinder;
        activity = crossBorderActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
