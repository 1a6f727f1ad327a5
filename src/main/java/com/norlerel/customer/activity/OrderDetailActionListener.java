package com.norlerel.customer.activity;

import android.view.View;

/**
 * Dialog button that starts order deletion through requestDeleteOrder.
 */
class OrderDetailActionListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderDetailActionListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.requestDeleteOrder();
  }
}
