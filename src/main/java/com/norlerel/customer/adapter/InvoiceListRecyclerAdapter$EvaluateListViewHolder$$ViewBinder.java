/*
 * Connects the four views of an invoice row to the fields of EvaluateListViewHolder and releases
 * them again. ButterKnife.bind in the holder's constructor reaches bind, which looks up each id in
 * the row view and casts it to the field's type. unbind sets the same four fields back to null.
 */
package com.norlerel.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class InvoiceListRecyclerAdapter$EvaluateListViewHolder$$ViewBinder<T extends InvoiceListRecyclerAdapter.EvaluateListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the row
    // layout, so the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.invoicelist_cb, "field 'invoicelistCb'");
    target.invoicelistCb = finder.castView(view, R.id.invoicelist_cb, "field 'invoicelistCb'");
    view = finder.findRequiredView(source, R.id.invoicelist_time_tv, "field 'invoicelistTimeTv'");
    target.invoicelistTimeTv = finder.castView(view, R.id.invoicelist_time_tv, "field 'invoicelistTimeTv'");
    view = finder.findRequiredView(source, R.id.invoicelist_productNum_tv, "field 'invoicelistProductNumTv'");
    target.invoicelistProductNumTv = finder.castView(view, R.id.invoicelist_productNum_tv, "field 'invoicelistProductNumTv'");
    view = finder.findRequiredView(source, R.id.invoicelist_totalFee_tv, "field 'invoicelistTotalFeeTv'");
    target.invoicelistTotalFeeTv = finder.castView(view, R.id.invoicelist_totalFee_tv, "field 'invoicelistTotalFeeTv'");
  }

  @Override public void unbind(T target) {
    target.invoicelistCb = null;
    target.invoicelistTimeTv = null;
    target.invoicelistProductNumTv = null;
    target.invoicelistTotalFeeTv = null;
  }
}
