package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each click that ButterKnife's debouncing listener lets through to the cooperation
 * activity's onClick, with the clicked view, like the other cooperation click listeners.
 */
class CooperationOfficeClickListener extends DebouncingOnClickListener {
    final CooperationActivity$$ViewBinder binder;
    final CooperationActivity target;

    CooperationOfficeClickListener(final CooperationActivity$$ViewBinder binder, final CooperationActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onClick(view);
    }
}
