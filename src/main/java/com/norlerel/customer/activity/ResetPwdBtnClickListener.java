/*
 * Passes clicks on the reset-password button to ResetPwdActivity.onClick with the clicked view;
 * the debouncing base drops a quick repeat click.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPwdBtnClickListener extends DebouncingOnClickListener {

    ResetPwdBtnClickListener(ResetPwdActivity$$ViewBinder binder, ResetPwdActivity target){
        this.binder = binder;
        this.activity = target;
    }

    final ResetPwdActivity$$ViewBinder binder;
    final ResetPwdActivity activity;

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

}
