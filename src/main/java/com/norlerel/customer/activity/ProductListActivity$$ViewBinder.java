/*
 * Looks up the views of ProductListActivity by id in the given source and stores them in the
 * activity's package-private fields. bind fills them and unbind nulls all of them again. Each
 * findRequiredView fails if its id is absent, with the quoted description naming the field, so the
 * product list layout must contain every one of these views. castView converts a found view to the
 * field's declared type, so a layout view of a different type fails at binding time rather than
 * later.
 */
package com.norlerel.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class ProductListActivity$$ViewBinder<T extends ProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 is declared as a plain View, so it is assigned without a cast.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.product_topimg, "field 'productTopimg'");
    target.productTopimg = finder.castView(view, R.id.product_topimg, "field 'productTopimg'");
    // Only the first product slot has a flag view; slots 2 to 4 have none.
    view = finder.findRequiredView(source, R.id.product_flag1, "field 'productFlag1'");
    target.productFlag1 = finder.castView(view, R.id.product_flag1, "field 'productFlag1'");
    // Slots 1 to 4 each bind an icon, a title, a price and a RelativeLayout container, in that
    // order.
    view = finder.findRequiredView(source, R.id.product_icon1, "field 'productIcon1'");
    target.productIcon1 = finder.castView(view, R.id.product_icon1, "field 'productIcon1'");
    view = finder.findRequiredView(source, R.id.product_title1, "field 'productTitle1'");
    target.productTitle1 = finder.castView(view, R.id.product_title1, "field 'productTitle1'");
    view = finder.findRequiredView(source, R.id.product_price1, "field 'productPrice1'");
    target.productPrice1 = finder.castView(view, R.id.product_price1, "field 'productPrice1'");
    view = finder.findRequiredView(source, R.id.product_rl1, "field 'productRl1'");
    target.productRl1 = finder.castView(view, R.id.product_rl1, "field 'productRl1'");
    view = finder.findRequiredView(source, R.id.product_icon2, "field 'productIcon2'");
    target.productIcon2 = finder.castView(view, R.id.product_icon2, "field 'productIcon2'");
    view = finder.findRequiredView(source, R.id.product_title2, "field 'productTitle2'");
    target.productTitle2 = finder.castView(view, R.id.product_title2, "field 'productTitle2'");
    view = finder.findRequiredView(source, R.id.product_price2, "field 'productPrice2'");
    target.productPrice2 = finder.castView(view, R.id.product_price2, "field 'productPrice2'");
    view = finder.findRequiredView(source, R.id.product_rl2, "field 'productRl2'");
    target.productRl2 = finder.castView(view, R.id.product_rl2, "field 'productRl2'");
    view = finder.findRequiredView(source, R.id.product_icon3, "field 'productIcon3'");
    target.productIcon3 = finder.castView(view, R.id.product_icon3, "field 'productIcon3'");
    view = finder.findRequiredView(source, R.id.product_title3, "field 'productTitle3'");
    target.productTitle3 = finder.castView(view, R.id.product_title3, "field 'productTitle3'");
    view = finder.findRequiredView(source, R.id.product_price3, "field 'productPrice3'");
    target.productPrice3 = finder.castView(view, R.id.product_price3, "field 'productPrice3'");
    view = finder.findRequiredView(source, R.id.product_rl3, "field 'productRl3'");
    target.productRl3 = finder.castView(view, R.id.product_rl3, "field 'productRl3'");
    view = finder.findRequiredView(source, R.id.product_icon4, "field 'productIcon4'");
    target.productIcon4 = finder.castView(view, R.id.product_icon4, "field 'productIcon4'");
    view = finder.findRequiredView(source, R.id.product_title4, "field 'productTitle4'");
    target.productTitle4 = finder.castView(view, R.id.product_title4, "field 'productTitle4'");
    view = finder.findRequiredView(source, R.id.product_price4, "field 'productPrice4'");
    target.productPrice4 = finder.castView(view, R.id.product_price4, "field 'productPrice4'");
    view = finder.findRequiredView(source, R.id.product_rl4, "field 'productRl4'");
    target.productRl4 = finder.castView(view, R.id.product_rl4, "field 'productRl4'");
    // The RecyclerView that the activity fills with product rows once a response arrives.
    view = finder.findRequiredView(source, R.id.product_rv, "field 'productRv'");
    target.productRv = finder.castView(view, R.id.product_rv, "field 'productRv'");
    // The description names both the field and the onClick method, because this view is also the
    // one given a click listener below.
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodataLayout' and method 'onClick'");
    target.nodataLayout = finder.castView(view, R.id.nodata_layout, "field 'nodataLayout'");
    // nodataLayout is the only view here that gets a click listener, built with this binder and
    // the target.
    view.setOnClickListener(new ProductListNodataClickListener(this,target));
  }

  /**
   * Nulls all 21 fields set in bind, in the same order, so the activity keeps no view references
   * once unbound.
   */
  @Override public void unbind(T target) {
    target.line1 = null;
    target.productTopimg = null;
    target.productFlag1 = null;
    target.productIcon1 = null;
    target.productTitle1 = null;
    target.productPrice1 = null;
    target.productRl1 = null;
    target.productIcon2 = null;
    target.productTitle2 = null;
    target.productPrice2 = null;
    target.productRl2 = null;
    target.productIcon3 = null;
    target.productTitle3 = null;
    target.productPrice3 = null;
    target.productRl3 = null;
    target.productIcon4 = null;
    target.productTitle4 = null;
    target.productPrice4 = null;
    target.productRl4 = null;
    target.productRv = null;
    target.nodataLayout = null;
  }
}
