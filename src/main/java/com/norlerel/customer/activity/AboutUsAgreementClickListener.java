/*
 * Forwards taps on a bound view to AboutUsActivity.onClick and passes the view, so the activity
 * can tell which control was tapped. ButterKnife's debouncing base class drops rapid repeat taps.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsAgreementClickListener extends DebouncingOnClickListener {
    final AboutUsActivity$$ViewBinder binder;
    final AboutUsActivity activity;

    AboutUsAgreementClickListener(AboutUsActivity$$ViewBinder viewBinder, AboutUsActivity aboutUsActivity) {
        binder = viewBinder;
        activity = aboutUsActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
