/*
 * Connects InvoiceListActivity's view fields and click handler to the inflated layout. bind finds
 * each view by resource id in source, casts it to the field's type and stores it on the target.
 * The select-all checkbox, the submit button, the checkbox caption and the no-data placeholder
 * also get a listener that passes the clicked view to the target's single onClick, which switches
 * on the view id. unbind clears all nine fields.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.customer.R;

public class InvoiceListActivity$$ViewBinder<T extends com.norlerel.customer.activity.InvoiceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The checkbox has already toggled when onClick runs, so onClick reads its new state to choose
    // between selecting and clearing every row.
    view = finder.findRequiredView(source, R.id.invoicelist_all_cb, "field 'invoicelistAllCb' and method 'onClick'");
    target.invoicelistAllCb = finder.castView(view, R.id.invoicelist_all_cb, "field 'invoicelistAllCb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count and total labels have no handler and are written only by updateSelection.
    view = finder.findRequiredView(source, R.id.invoicelist_productNum_tv, "field 'invoicelistProductNumTv'");
    target.invoicelistProductNumTv = finder.castView(view, R.id.invoicelist_productNum_tv, "field 'invoicelistProductNumTv'");
    view = finder.findRequiredView(source, R.id.invoicelist_totalFee_tv, "field 'invoicelistTotalFeeTv'");
    target.invoicelistTotalFeeTv = finder.castView(view, R.id.invoicelist_totalFee_tv, "field 'invoicelistTotalFeeTv'");
    view = finder.findRequiredView(source, R.id.invoicelist_btn, "field 'invoicelistBtn' and method 'onClick'");
    target.invoicelistBtn = finder.castView(view, R.id.invoicelist_btn, "field 'invoicelistBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The option bar, the list and the list container are bound as fields only, without click
    // handling.
    view = finder.findRequiredView(source, R.id.invoice_optlayout, "field 'invoiceOptlayout'");
    target.invoiceOptlayout = finder.castView(view, R.id.invoice_optlayout, "field 'invoiceOptlayout'");
    view = finder.findRequiredView(source, R.id.invoicelist_rv, "field 'invoicelistRv'");
    target.invoicelistRv = finder.castView(view, R.id.invoicelist_rv, "field 'invoicelistRv'");
    // The caption beside the checkbox has its own listener; onClick toggles the box itself for
    // this view before applying the change.
    view = finder.findRequiredView(source, R.id.invoicelist_cbtitle_tv, "field 'invoicelistCbtitleTv' and method 'onClick'");
    target.invoicelistCbtitleTv = finder.castView(view, R.id.invoicelist_cbtitle_tv, "field 'invoicelistCbtitleTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tapping the no-data placeholder also reaches onClick, which requests the list again.
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodataLayout' and method 'onClick'");
    target.nodataLayout = finder.castView(view, R.id.nodata_layout, "field 'nodataLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoicelist_layout, "field 'invoicelistLayout'");
    target.invoicelistLayout = finder.castView(view, R.id.invoicelist_layout, "field 'invoicelistLayout'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.invoicelistAllCb = null;
    target.invoicelistProductNumTv = null;
    target.invoicelistTotalFeeTv = null;
    target.invoicelistBtn = null;
    target.invoiceOptlayout = null;
    target.invoicelistRv = null;
    target.invoicelistCbtitleTv = null;
    target.nodataLayout = null;
    target.invoicelistLayout = null;
  }
}
