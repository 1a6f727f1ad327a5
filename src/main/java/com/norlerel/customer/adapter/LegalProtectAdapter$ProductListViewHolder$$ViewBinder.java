/*
 * Connects the picture, name and price views of a product row to the fields of
 * LegalProtectAdapter.ProductListViewHolder, and clears them in unbind. Each id is required:
 * findRequiredView fails, naming the field, when the row lacks it. castView turns the found view
 * into the field's type.
 */
package com.norlerel.customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LegalProtectAdapter$ProductListViewHolder$$ViewBinder<T extends LegalProtectAdapter.ProductListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_img, "field 'productImg'");
    target.productImg = finder.castView(view, R.id.product_img, "field 'productImg'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
  }

  /**
   * Nulling the fields lets the views be released while the holder object lives on.
   */
  @Override public void unbind(T target) {
    target.productImg = null;
    target.productName = null;
    target.productPrice = null;
  }
}
