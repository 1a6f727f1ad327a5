/*
 * Debounced click handler that passes the clicked view to PayMethodSelectActivity.onClick(View).
 * The same method also receives clicks from the other listeners here, each with its own view.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayMethodSelectWxpayCbClickListener extends DebouncingOnClickListener {
  final PayMethodSelectActivity$$ViewBinder binder;
  final PayMethodSelectActivity activity;

  PayMethodSelectWxpayCbClickListener(PayMethodSelectActivity$$ViewBinder binder,
                                PayMethodSelectActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
