/*
 * Connects InvoiceActivity's view fields and its click handler to the inflated layout. bind looks
 * up each view by resource id in source, casts it to the field's declared type and stores it on
 * the target. The submit button, the location label and the location image also get a listener
 * that passes the clicked view to the target's single onClick, which tells them apart by id.
 * unbind clears the same eight fields.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.customer.R;

public class InvoiceActivity$$ViewBinder<T extends com.norlerel.customer.activity.InvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every field assigned here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.invoice_price, "field 'invoicePrice'");
    target.invoicePrice = finder.castView(view, R.id.invoice_price, "field 'invoicePrice'");
    view = finder.findRequiredView(source, R.id.invoice_title_et, "field 'invoiceTitleEt'");
    target.invoiceTitleEt = finder.castView(view, R.id.invoice_title_et, "field 'invoiceTitleEt'");
    view = finder.findRequiredView(source, R.id.receiver_name_et, "field 'receiverNameEt'");
    target.receiverNameEt = finder.castView(view, R.id.receiver_name_et, "field 'receiverNameEt'");
    view = finder.findRequiredView(source, R.id.receiver_phone_et, "field 'receiverPhoneEt'");
    target.receiverPhoneEt = finder.castView(view, R.id.receiver_phone_et, "field 'receiverPhoneEt'");
    view = finder.findRequiredView(source, R.id.receiver_address_et, "field 'receiverAddressEt'");
    target.receiverAddressEt = finder.castView(view, R.id.receiver_address_et, "field 'receiverAddressEt'");
    // The view keeps its View type for the listener, while the cast copy goes into the field.
    view = finder.findRequiredView(source, R.id.invoice_btn, "field 'invoiceBtn' and method 'onClick'");
    target.invoiceBtn = finder.castView(view, R.id.invoice_btn, "field 'invoiceBtn'");
    // The debouncing listener filters a rapid repeat tap; each of the three listeners calls the
    // same onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.receiver_location_tv, "field 'receiverLocationTv' and method 'onClick'");
    target.receiverLocationTv = finder.castView(view, R.id.receiver_location_tv, "field 'receiverLocationTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoice_img, "field 'invoiceImg' and method 'onClick'");
    target.invoiceImg = finder.castView(view, R.id.invoice_img, "field 'invoiceImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are set to null; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.invoicePrice = null;
    target.invoiceTitleEt = null;
    target.receiverNameEt = null;
    target.receiverPhoneEt = null;
    target.receiverAddressEt = null;
    target.invoiceBtn = null;
    target.receiverLocationTv = null;
    target.invoiceImg = null;
  }
}
