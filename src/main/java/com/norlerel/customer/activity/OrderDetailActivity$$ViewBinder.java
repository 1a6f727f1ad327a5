/*
 * ButterKnife binder for OrderDetailActivity. bind looks up seventeen required views in the source
 * by their R.id values and stores them in the activity's package-visible fields. Each view is cast
 * to its field's type, except the two separator lines, which are plain View. The option button
 * also gets a debouncing click listener that forwards to the activity's onClick. unbind sets all
 * seventeen fields back to null, so the activity keeps no view references after unbinding.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.R;

public class OrderDetailActivity$$ViewBinder<T extends com.norlerel.customer.activity.OrderDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the activity or view that finder searches, and target receives the results. Lookups
   * run in the order written, and the first missing id stops binding with an exception, leaving
   * later fields unset.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field, and for the button also its method; ButterKnife puts
    // it in the exception message when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.orderInfo_productName, "field 'orderInfoProductName'");
    target.orderInfoProductName = finder.castView(view, R.id.orderInfo_productName, "field 'orderInfoProductName'");
    view = finder.findRequiredView(source, R.id.orderInfo_orderId, "field 'orderInfoOrderId'");
    target.orderInfoOrderId = finder.castView(view, R.id.orderInfo_orderId, "field 'orderInfoOrderId'");
    view = finder.findRequiredView(source, R.id.orderInfo_totalFee, "field 'orderInfoTotalFee'");
    target.orderInfoTotalFee = finder.castView(view, R.id.orderInfo_totalFee, "field 'orderInfoTotalFee'");
    view = finder.findRequiredView(source, R.id.payselect_title, "field 'payselectTitle'");
    target.payselectTitle = finder.castView(view, R.id.payselect_title, "field 'payselectTitle'");
    view = finder.findRequiredView(source, R.id.orderinfo_titlenum1, "field 'orderinfoTitlenum1'");
    target.orderinfoTitlenum1 = finder.castView(view, R.id.orderinfo_titlenum1, "field 'orderinfoTitlenum1'");
    // orderinfoLine1 is declared as View, so the found view is assigned without a castView check;
    // orderinfoLine2 below is handled the same way.
    view = finder.findRequiredView(source, R.id.orderinfo_line1, "field 'orderinfoLine1'");
    target.orderinfoLine1 = view;
    view = finder.findRequiredView(source, R.id.orderinfo_createtime, "field 'orderinfoCreatetime'");
    target.orderinfoCreatetime = finder.castView(view, R.id.orderinfo_createtime, "field 'orderinfoCreatetime'");
    view = finder.findRequiredView(source, R.id.orderinfo_layout1, "field 'orderinfoLayout1'");
    target.orderinfoLayout1 = finder.castView(view, R.id.orderinfo_layout1, "field 'orderinfoLayout1'");
    view = finder.findRequiredView(source, R.id.orderinfo_titlenum2, "field 'orderinfoTitlenum2'");
    target.orderinfoTitlenum2 = finder.castView(view, R.id.orderinfo_titlenum2, "field 'orderinfoTitlenum2'");
    view = finder.findRequiredView(source, R.id.orderinfo_line2, "field 'orderinfoLine2'");
    target.orderinfoLine2 = view;
    view = finder.findRequiredView(source, R.id.orderinfo_starttime, "field 'orderinfoStarttime'");
    target.orderinfoStarttime = finder.castView(view, R.id.orderinfo_starttime, "field 'orderinfoStarttime'");
    view = finder.findRequiredView(source, R.id.orderinfo_layout2, "field 'orderinfoLayout2'");
    target.orderinfoLayout2 = finder.castView(view, R.id.orderinfo_layout2, "field 'orderinfoLayout2'");
    view = finder.findRequiredView(source, R.id.orderinfo_titlenum3, "field 'orderinfoTitlenum3'");
    target.orderinfoTitlenum3 = finder.castView(view, R.id.orderinfo_titlenum3, "field 'orderinfoTitlenum3'");
    view = finder.findRequiredView(source, R.id.orderinfo_finishtime, "field 'orderinfoFinishtime'");
    target.orderinfoFinishtime = finder.castView(view, R.id.orderinfo_finishtime, "field 'orderinfoFinishtime'");
    view = finder.findRequiredView(source, R.id.orderinfo_layout3, "field 'orderinfoLayout3'");
    target.orderinfoLayout3 = finder.castView(view, R.id.orderinfo_layout3, "field 'orderinfoLayout3'");
    view = finder.findRequiredView(source, R.id.orderinfo_cancel_title, "field 'orderinfoCancelTitle'");
    target.orderinfoCancelTitle = finder.castView(view, R.id.orderinfo_cancel_title, "field 'orderinfoCancelTitle'");
    // This one lookup serves both the field and the click binding, which is why its description
    // names both.
    view = finder.findRequiredView(source, R.id.orderinfo_option_btn, "field 'orderinfoOptionBtn' and method 'onClick'");
    target.orderinfoOptionBtn = finder.castView(view, R.id.orderinfo_option_btn, "field 'orderinfoOptionBtn'");
    // The listener goes on the view just stored. The debouncing wrapper passes one tap through and
    // drops taps that arrive before the main thread has handled it, so a quick double tap runs
    // onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the button view and still refers to
   * target.
   */
  @Override public void unbind(T target) {
    target.orderInfoProductName = null;
    target.orderInfoOrderId = null;
    target.orderInfoTotalFee = null;
    target.payselectTitle = null;
    target.orderinfoTitlenum1 = null;
    target.orderinfoLine1 = null;
    target.orderinfoCreatetime = null;
    target.orderinfoLayout1 = null;
    target.orderinfoTitlenum2 = null;
    target.orderinfoLine2 = null;
    target.orderinfoStarttime = null;
    target.orderinfoLayout2 = null;
    target.orderinfoTitlenum3 = null;
    target.orderinfoFinishtime = null;
    target.orderinfoLayout3 = null;
    target.orderinfoCancelTitle = null;
    target.orderinfoOptionBtn = null;
  }
}
