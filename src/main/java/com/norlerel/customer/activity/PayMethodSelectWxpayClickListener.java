/*
 * Debounced click handler that forwards the clicked view to PayMethodSelectActivity.onClick(View).
 * Clicks that come too quickly after the last one are dropped by the butterknife base class.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayMethodSelectWxpayClickListener extends DebouncingOnClickListener {
  final PayMethodSelectActivity$$ViewBinder binder;
  final PayMethodSelectActivity activity;

  PayMethodSelectWxpayClickListener(PayMethodSelectActivity$$ViewBinder binder,
                                PayMethodSelectActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
