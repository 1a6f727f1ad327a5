/*
 * Debounced click handler that passes the clicked view to PayMethodSelectActivity.onClick(View).
 * Several listeners in this package forward to that same method, each with its own view.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayMethodSelectAlipayCbClickListener extends DebouncingOnClickListener {
  final PayMethodSelectActivity$$ViewBinder binder;
  final PayMethodSelectActivity activity;

  PayMethodSelectAlipayCbClickListener(PayMethodSelectActivity$$ViewBinder binder,
                                PayMethodSelectActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
