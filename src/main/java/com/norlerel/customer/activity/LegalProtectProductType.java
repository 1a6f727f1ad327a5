/*
 * Gson TypeToken subclass whose generic parameter carries LegalProtectProduct, so the full type
 * can be read at runtime.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.model.LegalProtectProduct;
import com.google.gson.reflect.TypeToken;

class LegalProtectProductType extends TypeToken<LegalProtectProduct> {
  final ProductDetailActivity activity;

  LegalProtectProductType(ProductDetailActivity activity) {
    this.activity = activity;
  }
}
