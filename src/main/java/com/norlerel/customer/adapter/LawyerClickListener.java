/*
 * Click listener that passes the lawyer id, name and head value of the order captured at creation
 * to the owning adapter's listener, reached through the holder.
 */
package com.norlerel.customer.adapter;

import android.view.View;

import com.norlerel.customer.model.OrderModel;

class LawyerClickListener implements View.OnClickListener {
    final OrderListAdapter.OrderViewHolder holder;
    final OrderModel order;

    LawyerClickListener(OrderListAdapter.OrderViewHolder holder, OrderModel order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.listener.onShowLawyer(order.getLawyerId(), order.getLawyerName(), order.getLawyerHead());
    }
}
