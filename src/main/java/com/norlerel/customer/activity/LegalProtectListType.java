/*
 * Gson type token that keeps the element type of List<LegalProtectProduct> at runtime for parsing
 * a JSON array.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.model.LegalProtectProduct;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class LegalProtectListType extends TypeToken<List<LegalProtectProduct>> {
    final ProductListActivity activity;


    LegalProtectListType(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }
}
