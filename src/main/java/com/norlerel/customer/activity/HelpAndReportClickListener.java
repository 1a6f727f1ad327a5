/*
 * Turns a tap on the bound HelpAndReportActivity view into the activity's no-argument onClick, so
 * the tapped view is not passed on. The debouncing base class drops rapid repeat taps.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpAndReportClickListener extends DebouncingOnClickListener {
    final HelpAndReportActivity$$ViewBinder binder;
    final HelpAndReportActivity activity;

    HelpAndReportClickListener(HelpAndReportActivity$$ViewBinder viewBinder, HelpAndReportActivity helpAndReportActivity) {
        binder = viewBinder;
        activity = helpAndReportActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
