/*
 * Click listener that forwards the captured order's id, lawyer id, product type, product name and
 * total fee to the adapter's onPayOrder, plus the holder's layout position at click time.
 */
package com.norlerel.customer.adapter;

import android.view.View;

import com.norlerel.customer.model.OrderModel;

class OrderPayClickListener implements View.OnClickListener {
    final OrderListAdapter.OrderViewHolder holder;
    final OrderModel order;

    OrderPayClickListener(OrderListAdapter.OrderViewHolder holder, OrderModel order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.listener.onPayOrder(order.getOrderId(), order.getLawyerId(), order.getProductType(), order.getProductName(), order.getTotalFee(), holder.getLayoutPosition());
    }
}
