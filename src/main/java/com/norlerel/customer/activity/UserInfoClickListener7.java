/*
 * Passes a click that butterknife's DebouncingOnClickListener lets through on to
 * UserInfoActivity.onClick, along with the clicked view.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClickListener7 extends DebouncingOnClickListener {

    final UserInfoActivity activity;

    final UserInfoActivity$$ViewBinder binder;

    UserInfoClickListener7(UserInfoActivity$$ViewBinder binder, UserInfoActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The activity's shared handler gets the real view, so it can tell this click apart.
        activity.onClick(v);
    }
}
