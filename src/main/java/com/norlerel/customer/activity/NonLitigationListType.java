/*
 * Gson type token that keeps the element type of List<NonLitigationProduct> at runtime for parsing
 * a JSON array.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.model.NonLitigationProduct;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class NonLitigationListType extends TypeToken<List<NonLitigationProduct>> {
    final ProductListActivity activity;

    NonLitigationListType(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }
}
