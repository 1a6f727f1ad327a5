/*
 * Binds the product image and name views of a supplier row to its holder and clears both on
 * unbind.
 */
package com.norlerel.customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ElectricityAdapter$ProductListViewHolder$$ViewBinder<T extends ElectricityAdapter.ProductListViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * A row layout that lacks either id, or uses a different view class for it, fails here, and
     * the error names the field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.product_img, "field 'productImg'");
        target.productImg = finder.castView(view, R.id.product_img, "field 'productImg'");
        view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
        target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    }

    @Override
    public void unbind(T target) {
        target.productImg = null;
        target.productName = null;
    }
}
