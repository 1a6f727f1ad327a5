/*
 * Debounced click listener that calls PositionSelectActivity's no-argument onClick for each click.
 * The view is not passed, so the activity cannot tell which view fired.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PositionSelectClickListener extends DebouncingOnClickListener {
  final PositionSelectActivity$$ViewBinder binder;
  final PositionSelectActivity activity;

  PositionSelectClickListener(PositionSelectActivity$$ViewBinder binder, PositionSelectActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
