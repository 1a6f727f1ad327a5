/*
 * Forwards each click that ButterKnife's debouncing listener lets through to the about-us
 * activity's onClick, passing the clicked view unchanged.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsFeedbackClickListener extends DebouncingOnClickListener {
    final AboutUsActivity$$ViewBinder binder;
    final AboutUsActivity target;

    AboutUsFeedbackClickListener(final AboutUsActivity$$ViewBinder binder, final AboutUsActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onClick(view);
    }
}
