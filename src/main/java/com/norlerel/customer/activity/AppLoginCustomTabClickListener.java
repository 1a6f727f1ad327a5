/*
 * Debounced click listener that forwards each click, with the clicked view, to
 * AppLoginActivity.onClick so the activity can tell which control fired.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppLoginCustomTabClickListener extends DebouncingOnClickListener {
  final AppLoginActivity$$ViewBinder binder;
  final AppLoginActivity activity;

  AppLoginCustomTabClickListener(AppLoginActivity$$ViewBinder binder, AppLoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
