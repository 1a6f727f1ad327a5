/*
 * Debounced click handler that calls OrderEvaluateActivity.onClick() with no arguments.
 * Butterknife's base class drops clicks that arrive too soon after the one before.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderEvaluateClickListener extends DebouncingOnClickListener {
  final OrderEvaluateActivity$$ViewBinder binder;
  final OrderEvaluateActivity activity;

  OrderEvaluateClickListener(OrderEvaluateActivity$$ViewBinder binder,
                             OrderEvaluateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
