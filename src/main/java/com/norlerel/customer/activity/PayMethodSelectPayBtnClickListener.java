/*
 * Debounced click handler that sends the clicked view to PayMethodSelectActivity.onClick(View), so
 * that method receives this button's view and the views of its sibling listeners.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayMethodSelectPayBtnClickListener extends DebouncingOnClickListener {
  final PayMethodSelectActivity$$ViewBinder binder;
  final PayMethodSelectActivity activity;

  PayMethodSelectPayBtnClickListener(PayMethodSelectActivity$$ViewBinder binder,
                                PayMethodSelectActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
