/*
 * Gson type token for OrderDetail: the anonymous-style subclass keeps the generic type at runtime
 * so Gson can deserialize into it.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.model.OrderDetail;
import com.google.gson.reflect.TypeToken;

class OrderDetailTypeToken extends TypeToken<OrderDetail> {
  final OrderDetailActivity activity;

  OrderDetailTypeToken(OrderDetailActivity activity) {
    this.activity = activity;
  }
}
