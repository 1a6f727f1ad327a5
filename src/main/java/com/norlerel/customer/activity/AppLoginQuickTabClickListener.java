/*
 * Passes a click that butterknife's DebouncingOnClickListener lets through on to
 * AppLoginActivity.onClick, along with the clicked view.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppLoginQuickTabClickListener extends DebouncingOnClickListener {

    final AppLoginActivity activity;

    final AppLoginActivity$$ViewBinder binder;

    AppLoginQuickTabClickListener(AppLoginActivity$$ViewBinder binder, AppLoginActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The activity's shared handler gets the real view, so it can tell this click apart.
        activity.onClick(v);
    }
}
