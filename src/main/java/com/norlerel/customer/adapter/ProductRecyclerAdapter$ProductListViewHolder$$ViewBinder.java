/*
 * Wires the five view fields of a product row holder to the views with matching ids, and clears
 * them again. bind finds each id in source, failing if it is missing, and casts the view to the
 * field's type. unbind sets the same five fields back to null, so the holder's bindData works only
 * between the two calls.
 */
package com.norlerel.customer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class ProductRecyclerAdapter$ProductListViewHolder$$ViewBinder<T extends ProductRecyclerAdapter.ProductListViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each find comes right before its cast because the view variable is reused for every field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.product_img, "field 'productImg'");
        target.productImg = finder.castView(view, R.id.product_img, "field 'productImg'");
        view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
        target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
        view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
        target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
        view = finder.findRequiredView(source, R.id.product_price2, "field 'productPrice2'");
        target.productPrice2 = finder.castView(view, R.id.product_price2, "field 'productPrice2'");
        view = finder.findRequiredView(source, R.id.product_price2_title, "field 'productPrice2Title'");
        target.productPrice2Title = finder.castView(view, R.id.product_price2_title, "field 'productPrice2Title'");
    }

    /**
     * Must list exactly the fields that bind assigns.
     */
    @Override public void unbind(T target) {
        target.productImg = null;
        target.productName = null;
        target.productPrice = null;
        target.productPrice2 = null;
        target.productPrice2Title = null;
    }
}
