/*
 * Dialog close listener: a click dismisses the OrderFragment's dialog and sends no order request.
 */
package com.norlerel.customer.fragment;

import android.view.View;

class OrderDialogCloseListener implements View.OnClickListener {
    final OrderFragment fragment;

    OrderDialogCloseListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}
