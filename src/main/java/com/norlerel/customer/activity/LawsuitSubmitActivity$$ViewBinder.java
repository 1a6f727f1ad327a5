/*
 * Connects the lawsuit-submission screen's views to LawsuitSubmitActivity. bind looks up each
 * required view by id in the source and casts it into the matching target field. It also attaches
 * click listeners to the contact image frame, the location text and the submit button. unbind
 * clears every field that bind set, so the activity keeps no view references afterwards.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class LawsuitSubmitActivity$$ViewBinder<T extends LawsuitSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error when the id is absent from the layout, and the quoted
    // description names the field in that error.
    target.lawsuitNameEt = finder.castView(finder.findRequiredView(source, R.id.lawsuit_name_et, "field 'lawsuitNameEt'"), R.id.lawsuit_name_et, "field 'lawsuitNameEt'");
    target.lawsuitDetailEt = finder.castView(finder.findRequiredView(source, R.id.lawsuit_detail_et, "field 'lawsuitDetailEt'"), R.id.lawsuit_detail_et, "field 'lawsuitDetailEt'");
    target.contactNameEt = finder.castView(finder.findRequiredView(source, R.id.contact_name_et, "field 'contactNameEt'"), R.id.contact_name_et, "field 'contactNameEt'");
    target.contactPhoneEt = finder.castView(finder.findRequiredView(source, R.id.contact_phone_et, "field 'contactPhoneEt'"), R.id.contact_phone_et, "field 'contactPhoneEt'");
    View view;
    // For the three clickable views, one lookup is reused for both the field cast and the
    // listener, so the description names the field and the onClick method.
    view = finder.findRequiredView(source, R.id.contact_img, "field 'contactImg' and method 'onClick'");
    target.contactImg = finder.castView(view, R.id.contact_img, "field 'contactImg'");
    view.setOnClickListener(new LawsuitSubmitContactImgClickListener(this, target));
    view = finder.findRequiredView(source, R.id.contact_location_tv, "field 'contactLocationTv' and method 'onClick'");
    target.contactLocationTv = finder.castView(view, R.id.contact_location_tv, "field 'contactLocationTv'");
    view.setOnClickListener(new LawsuitSubmitLocationClickListener(this, target));
    target.contactAddressEt = finder.castView(finder.findRequiredView(source, R.id.contact_address_et, "field 'contactAddressEt'"), R.id.contact_address_et, "field 'contactAddressEt'");
    view = finder.findRequiredView(source, R.id.lawsuit_btn, "field 'lawsuitBtn' and method 'onClick'");
    target.lawsuitBtn = finder.castView(view, R.id.lawsuit_btn, "field 'lawsuitBtn'");
    view.setOnClickListener(new LawsuitSubmitButtonClickListener(this, target));
  }

  /**
   * Nulls exactly the eight fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.lawsuitNameEt = null;
    target.lawsuitDetailEt = null;
    target.contactNameEt = null;
    target.contactPhoneEt = null;
    target.contactImg = null;
    target.contactLocationTv = null;
    target.contactAddressEt = null;
    target.lawsuitBtn = null;
  }
}
