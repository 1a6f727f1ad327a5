/*
 * Click listener that tells the owning adapter's listener, reached through the holder, that the
 * order is already paid, passing no order data.
 */
package com.norlerel.customer.adapter;

import android.view.View;

class OrderAlreadyPaidClickListener implements View.OnClickListener {
    final OrderListAdapter.OrderViewHolder holder;

    OrderAlreadyPaidClickListener(OrderListAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.listener.onAlreadyPaid();
    }
}
