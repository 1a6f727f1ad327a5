/*
 * Debounced click binding that passes the clicked view straight to the login activity's onClick.
 * It holds the view binder but does not call it.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppLoginCustomLoginClickListener extends DebouncingOnClickListener {

    AppLoginCustomLoginClickListener(AppLoginActivity$$ViewBinder binder, AppLoginActivity target){
        this.binder = binder;
        this.activity = target;
    }

    final AppLoginActivity$$ViewBinder binder;
    final AppLoginActivity activity;

    @Override
    public void doClick(View view) {
        // The debouncing base class decides whether a click reaches doClick, so rapid repeat taps
        // are not forwarded here.
        activity.onClick(view);
    }
}
