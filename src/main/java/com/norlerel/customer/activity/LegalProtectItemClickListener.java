/*
 * Handles a tap on a row in the legal-protection product list by opening the product detail screen
 * for that row's product.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.view.View;

import com.norlerel.customer.R;
import com.norlerel.customer.adapter.ItemAdapter;
import com.norlerel.customer.model.LegalProtectProduct;

class LegalProtectItemClickListener implements ItemAdapter.ItemClickCallback<LegalProtectProduct> {
    final ProductListActivity activity;

    LegalProtectItemClickListener(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }

    @Override
    public void onItemClick(ItemAdapter<LegalProtectProduct> adapter, View itemView, LegalProtectProduct data, int position) {
        // The detail screen gets the product id plus the localized legal-protection string as
        // "dataType". That string is the only difference from the non-litigation listener, which
        // opens the same screen.
        activity.startActivity(new Intent(activity, ProductDetailActivity.class).
                putExtra("dataType", activity.getString(R.string.legalprotection_str)).
                putExtra("productId", data.getId()));
    }
}
