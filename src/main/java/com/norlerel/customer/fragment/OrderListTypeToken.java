/*
 * Gson type token for a List of OrderModel; it holds the OrderFragment given at construction.
 */
package com.norlerel.customer.fragment;

import com.norlerel.customer.model.OrderModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrderListTypeToken extends TypeToken<List<OrderModel>> {

    final OrderFragment fragment;

    OrderListTypeToken(OrderFragment fragment) {
        this.fragment = fragment;
    }
}
