/*
 * Looks up the five views PositionSelectActivity needs by id in the given source and stores them
 * in the activity's package-private fields. unbind nulls those same fields again. findRequiredView
 * fails when an id is absent, so the layout must contain all five views.
 */
package com.norlerel.customer.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.view.SideBar;

public class PositionSelectActivity$$ViewBinder<T extends PositionSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.province_lv, "field 'provinceLv'");
    target.provinceLv = finder.castView(view, R.id.province_lv, "field 'provinceLv'");
    view = finder.findRequiredView(source, R.id.city_lv, "field 'cityLv'");
    target.cityLv = finder.castView(view, R.id.city_lv, "field 'cityLv'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.position_sidebar, "field 'positionSidebar'");
    target.positionSidebar = finder.castView(view, R.id.position_sidebar, "field 'positionSidebar'");
    view = finder.findRequiredView(source, R.id.province_unlimited, "field 'provinceUnlimited' and method 'onClick'");
    target.provinceUnlimited = finder.castView(view, R.id.province_unlimited, "field 'provinceUnlimited'");
    // Only the unlimited view gets a click listener, and that listener is built with this binder
    // and the target.
    view.setOnClickListener(new PositionSelectClickListener(this,target));
  }

  /**
   * Nulls each field set in bind, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.provinceLv = null;
    target.cityLv = null;
    target.dialog = null;
    target.positionSidebar = null;
    target.provinceUnlimited = null;
  }
}
