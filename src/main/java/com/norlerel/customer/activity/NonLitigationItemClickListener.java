/*
 * Handles a tap on a row in the non-litigation product list by opening the product detail screen
 * for that row's product.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.view.View;

import com.norlerel.customer.R;
import com.norlerel.customer.adapter.ItemAdapter;
import com.norlerel.customer.model.NonLitigationProduct;

class NonLitigationItemClickListener implements ItemAdapter.ItemClickCallback<NonLitigationProduct> {
    final ProductListActivity activity;

    NonLitigationItemClickListener(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }

    @Override
    public void onItemClick(ItemAdapter<NonLitigationProduct> adapter, View itemView, NonLitigationProduct data, int position) {
        // The extras match the legal-protection listener except for "dataType", which here carries
        // the localized non-litigation string. The tapped row's id goes in as "productId".
        activity.startActivity(new Intent(activity, ProductDetailActivity.class).
                putExtra("productId", data.getId()).putExtra("dataType", activity.getString(R.string.nonlitigation_str)));
    }
}
