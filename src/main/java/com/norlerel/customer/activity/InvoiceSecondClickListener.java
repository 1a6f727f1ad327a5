/*
 * Passes a debounced click to InvoiceActivity.onClick, which decides by the clicked view.
 * ButterKnife's base listener drops quick repeat taps.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvoiceSecondClickListener extends DebouncingOnClickListener {
  final InvoiceActivity$$ViewBinder binder;

  final InvoiceActivity activity;

  InvoiceSecondClickListener(InvoiceActivity$$ViewBinder binder, InvoiceActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
