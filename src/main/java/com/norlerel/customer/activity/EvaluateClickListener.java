/*
 * Turns a tap on the bound view into EvaluateActivity.onClick(), which takes no arguments, so the
 * tapped view is not passed on. The debouncing base class drops rapid repeat taps.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateClickListener extends DebouncingOnClickListener {
    final EvaluateActivity$$ViewBinder binder;
    final EvaluateActivity activity;

    EvaluateClickListener(EvaluateActivity$$ViewBinder viewBinder, EvaluateActivity evaluateActivity) {
        binder = viewBinder;
        activity = evaluateActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
