/*
 * Fills the nine view fields of PayMethodSelectActivity from its layout and gives each of the
 * seven clickable views its own listener; unbind clears the fields. The description strings are
 * the text ButterKnife uses when a view is missing or has the wrong type, so bind must run after
 * the activity's layout is set.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

/**
 * Binds the views of PayMethodSelectActivity by id; each clickable view gets its own listener, and all of them lead
 * to the activity's onClick.
 */
public class PayMethodSelectActivity$$ViewBinder<T extends PayMethodSelectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter, but every id must exist in the layout, or
   * findRequiredView fails on that line.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The product name and total fee are only displayed, so they get no listener.
    view = finder.findRequiredView(source, R.id.paymethod_product_name, "field 'paymethodProductName'");
    target.paymethodProductName = finder.castView(view, R.id.paymethod_product_name, "field 'paymethodProductName'");
    view = finder.findRequiredView(source, R.id.paymethod_total_fee, "field 'paymethodTotalFee'");
    target.paymethodTotalFee = finder.castView(view, R.id.paymethod_total_fee, "field 'paymethodTotalFee'");
    // A pay row and its checkbox each get a listener, so a tap on either one selects the same
    // method in the activity's onClick.
    view = finder.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onClick'");
    target.alipay = finder.castView(view, R.id.alipay, "field 'alipay'");
    view.setOnClickListener(new PayMethodSelectAlipayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.alipay_cb, "field 'alipayCb' and method 'onClick'");
    target.alipayCb = finder.castView(view, R.id.alipay_cb, "field 'alipayCb'");
    view.setOnClickListener(new PayMethodSelectAlipayCbClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wxpay_rl, "field 'wxpayRl' and method 'onClick'");
    target.wxpayRl = finder.castView(view, R.id.wxpay_rl, "field 'wxpayRl'");
    view.setOnClickListener(new PayMethodSelectWxpayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wxpay_cb, "field 'wxpayCb' and method 'onClick'");
    target.wxpayCb = finder.castView(view, R.id.wxpay_cb, "field 'wxpayCb'");
    view.setOnClickListener(new PayMethodSelectWxpayCbClickListener(this, target));
    view = finder.findRequiredView(source, R.id.unionpay_rl, "field 'unionpayRl' and method 'onClick'");
    target.unionpayRl = finder.castView(view, R.id.unionpay_rl, "field 'unionpayRl'");
    view.setOnClickListener(new PayMethodSelectUnionpayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.unionpay_cb, "field 'unionpayCb' and method 'onClick'");
    target.unionpayCb = finder.castView(view, R.id.unionpay_cb, "field 'unionpayCb'");
    view.setOnClickListener(new PayMethodSelectUnionpayCbClickListener(this, target));
    view = finder.findRequiredView(source, R.id.paybtn, "field 'paybtn' and method 'onClick'");
    target.paybtn = finder.castView(view, R.id.paybtn, "field 'paybtn'");
    view.setOnClickListener(new PayMethodSelectPayBtnClickListener(this, target));
  }

  /**
   * Nulls every field set in bind; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.paymethodProductName = null;
    target.paymethodTotalFee = null;
    target.alipay = null;
    target.alipayCb = null;
    target.wxpayRl = null;
    target.wxpayCb = null;
    target.unionpayRl = null;
    target.unionpayCb = null;
    target.paybtn = null;
  }
}
