/*
 * Opens OrderDetailActivity for a tapped order, passing its id, lawyer id, state, product name,
 * product type and total fee as intent extras.
 */
package com.norlerel.customer.fragment;

import android.content.Intent;
import android.view.View;

import com.norlerel.customer.activity.OrderDetailActivity;
import com.norlerel.customer.adapter.ItemAdapter;
import com.norlerel.customer.model.OrderModel;

class OrderItemClickListener implements ItemAdapter.ItemClickCallback<OrderModel> {

    final OrderFragment fragment;

    OrderItemClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ItemAdapter<OrderModel> adapter, View parent, OrderModel item, int position) {
        fragment.startActivity(
                new Intent(OrderFragment.activity, OrderDetailActivity.class)
                        .putExtra("orderId", item.getOrderId())
                        .putExtra("lawyerId", item.getLawyerId())
                        .putExtra("orderState", item.getOrderState())
                        .putExtra("productName", item.getProductName())
                        .putExtra("productType", item.getProductType())
                        .putExtra("totalFee", item.getTotalFee()));
        // The tapped position is saved in the static lastPosition, which OrderActionCallback later
        // uses to find the row to change. Setting it after startActivity is fine because
        // startActivity only queues the launch.
        OrderFragment.lastPosition = position;
    }
}
