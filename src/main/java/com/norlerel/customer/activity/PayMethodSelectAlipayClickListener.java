/*
 * Debounced click listener that passes each click on its bound view straight to
 * PayMethodSelectActivity.onClick, where the clicked view identifies which control fired.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayMethodSelectAlipayClickListener extends DebouncingOnClickListener {
  final PayMethodSelectActivity$$ViewBinder binder;
  final PayMethodSelectActivity activity;

  PayMethodSelectAlipayClickListener(PayMethodSelectActivity$$ViewBinder binder, PayMethodSelectActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
