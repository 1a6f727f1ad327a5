/*
 * Connects the seven annotated widget fields of ReserveInformationActivity to views in a layout,
 * and later clears them. The bind method looks up each id in the source through the finder, which
 * raises an error if a view is absent. It then casts the view to the field's declared type. The
 * unbind method sets the same seven fields back to null, so the fields are usable only between the
 * two calls.
 */
package com.norlerel.customer.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class ReserveInformationActivity$$ViewBinder<T extends ReserveInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls follows one pattern: find the view by id, then cast it. The quoted text
   * names the field in the error raised for a missing or mistyped view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guojing_name, "field 'guojingName'");
    target.guojingName = finder.castView(view, R.id.guojing_name, "field 'guojingName'");
    view = finder.findRequiredView(source, R.id.guojing_office_name, "field 'guojingOfficeName'");
    target.guojingOfficeName = finder.castView(view, R.id.guojing_office_name, "field 'guojingOfficeName'");
    view = finder.findRequiredView(source, R.id.guojing_office_address, "field 'guojingOfficeAddress'");
    target.guojingOfficeAddress = finder.castView(view, R.id.guojing_office_address, "field 'guojingOfficeAddress'");
    view = finder.findRequiredView(source, R.id.guojing_office_time, "field 'guojingOfficeTime'");
    target.guojingOfficeTime = finder.castView(view, R.id.guojing_office_time, "field 'guojingOfficeTime'");
    view = finder.findRequiredView(source, R.id.reserve_content_ll, "field 'reserveContentLl'");
    target.reserveContentLl = finder.castView(view, R.id.reserve_content_ll, "field 'reserveContentLl'");
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodataLayout'");
    target.nodataLayout = finder.castView(view, R.id.nodata_layout, "field 'nodataLayout'");
    view = finder.findRequiredView(source, R.id.guojing_phone, "field 'guojingPhone'");
    target.guojingPhone = finder.castView(view, R.id.guojing_phone, "field 'guojingPhone'");
  }

  /**
   * Drops every reference that bind set, so the activity no longer holds these views. The fields
   * must not be read after this runs.
   */
  @Override public void unbind(T target) {
    target.guojingName = null;
    target.guojingOfficeName = null;
    target.guojingOfficeAddress = null;
    target.guojingOfficeTime = null;
    target.reserveContentLl = null;
    target.nodataLayout = null;
    target.guojingPhone = null;
  }
}
