/*
 * Debounced click handler that forwards the clicked view to PayMethodSelectActivity.onClick(View).
 * Like its siblings, it does no work of its own beyond butterknife's debouncing.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayMethodSelectUnionpayClickListener extends DebouncingOnClickListener {
  final PayMethodSelectActivity$$ViewBinder binder;
  final PayMethodSelectActivity activity;

  PayMethodSelectUnionpayClickListener(PayMethodSelectActivity$$ViewBinder binder,
                                PayMethodSelectActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
