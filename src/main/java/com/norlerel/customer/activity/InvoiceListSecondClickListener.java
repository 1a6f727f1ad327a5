/*
 * Hands a debounced click to InvoiceListActivity.onClick, which acts on the clicked view's
 * identity. The ButterKnife base class ignores quick repeat taps.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvoiceListSecondClickListener extends DebouncingOnClickListener {
  final InvoiceListActivity$$ViewBinder binder;

  final InvoiceListActivity activity;

  InvoiceListSecondClickListener(InvoiceListActivity$$ViewBinder binder, InvoiceListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
