package com.norlerel.customer.fragment;

import android.view.View;

/**
 * Runs the confirmed operation first, then closes the dialog.
 */
class OrderDialogConfirmListener implements View.OnClickListener {
    final OrderFragment fragment;
    final String orderId;
    final String orderState;

    OrderDialogConfirmListener(OrderFragment fragment, String orderId, String orderState) {
        this.fragment = fragment;
        this.orderId = orderId;
        this.orderState = orderState;
    }

    @Override
    public void onClick(View v) {
        fragment.operateOrder(orderId, orderState);
        fragment.dialog.dismiss();
    }
}
