/*
 * Click listener that makes OrderDetailActivity send its delete-order request; its only state is
 * the activity.
 */
package com.norlerel.customer.activity;

import android.view.View;

class OrderDetailDeleteListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderDetailDeleteListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.requestDeleteOrder();
  }
}
