/*
 * Gson type token capturing List<OrderModel>; it keeps the OrderFragment passed to its
 * constructor.
 */
package com.norlerel.customer.fragment;

import com.norlerel.customer.model.OrderModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrderPageTypeToken extends TypeToken<List<OrderModel>> {

    final OrderFragment fragment;

    OrderPageTypeToken(OrderFragment fragment) {
        this.fragment = fragment;
    }
}
