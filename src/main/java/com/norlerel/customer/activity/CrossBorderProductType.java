/*
 * A Gson TypeToken subclass whose type argument tells Gson to read JSON as a NonLitigationProduct;
 * it also holds the detail screen.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.model.NonLitigationProduct;
import com.google.gson.reflect.TypeToken;

class CrossBorderProductType extends TypeToken<NonLitigationProduct> {
  final ProductDetailActivity activity;

  CrossBorderProductType(ProductDetailActivity activity) {
    this.activity = activity;
  }
}
