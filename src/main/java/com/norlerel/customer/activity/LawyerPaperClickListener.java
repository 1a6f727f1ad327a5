/*
 * A Butter Knife debounced click handler that forwards the click to the activity's no-argument
 * onClick, dropping the clicked view.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LawyerPaperClickListener extends DebouncingOnClickListener {
    final LawyerPaperActivity$$ViewBinder binder;
    final LawyerPaperActivity activity;

    LawyerPaperClickListener(LawyerPaperActivity$$ViewBinder binder, LawyerPaperActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
