/*
 * Passes clicks on the question form's position control to QuestionSubmitActivity.onClick with the
 * clicked view; ButterKnife's debouncing base drops a repeat click that arrives before the first
 * is handled.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionSubmitPositionClickListener extends DebouncingOnClickListener {

    QuestionSubmitPositionClickListener(QuestionSubmitActivity$$ViewBinder binder, QuestionSubmitActivity target){
        this.binder = binder;
        this.activity = target;
    }

    final QuestionSubmitActivity$$ViewBinder binder;
    final QuestionSubmitActivity activity;

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
