/*
 * Confirm button of the order dialog. It sends the stored action for the stored order id through
 * operateOrder, then dismisses the dialog.
 */
package com.norlerel.customer.fragment;

import android.view.View;

class OrderDialogConfirmListener implements View.OnClickListener {
    final OrderFragment fragment;
    final String action;
    final String orderId;

    OrderDialogConfirmListener(OrderFragment fragment, String action, String orderId) {
        this.fragment = fragment;
        this.action = action;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        fragment.operateOrder(action, orderId);
        fragment.dialog.dismiss();
    }
}
