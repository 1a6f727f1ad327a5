/*
 * Passes a click that butterknife's DebouncingOnClickListener lets through on to
 * UserInfoSetActivity.onClick.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoSetClickListener extends DebouncingOnClickListener {

    final UserInfoSetActivity activity;

    final UserInfoSetActivity$$ViewBinder binder;

    UserInfoSetClickListener(UserInfoSetActivity$$ViewBinder binder, UserInfoSetActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The no-argument onClick is called, so the clicked view is dropped and the activity
        // cannot tell which view fired.
        activity.onClick();
    }
}
