/*
 * Click listener for the order dialog that only dismisses fragment.dialog and sends no request.
 */
package com.norlerel.customer.fragment;

import android.view.View;

class OrderDialogCancelListener implements View.OnClickListener {
    final OrderFragment fragment;

    OrderDialogCancelListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}
