/*
 * Click listener that asks OrderDetailActivity to send its confirm-order request; it holds nothing
 * but that activity.
 */
package com.norlerel.customer.activity;

import android.view.View;

class OrderDetailConfirmListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderDetailConfirmListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.requestConfirmOrder();
  }
}
