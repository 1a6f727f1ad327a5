/*
 * A Butter Knife debounced listener that hands the clicked view to
 * NewRegisterActivity.onClick(View), the same entry point the other register click handlers use.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewRegisterComtradeClickListener extends DebouncingOnClickListener {
    final NewRegisterActivity$$ViewBinder binder;
    final NewRegisterActivity activity;

    NewRegisterComtradeClickListener(NewRegisterActivity$$ViewBinder binder, NewRegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
