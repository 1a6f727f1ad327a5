/*
 * Connects a CrossBorderActivity to its inflated layout: bind looks up six views by resource id
 * and stores each in the matching package-visible field of the target. It attaches click listeners
 * to five of them and leaves the RecyclerView without one. unbind sets the same six fields back to
 * null, dropping the activity's references to those views.
 */
package com.norlerel.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class CrossBorderActivity$$ViewBinder<T extends CrossBorderActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is required, and the finder gets a description naming the field, plus the onClick
   * method where a listener is attached, for reporting a missing or mistyped view. One local
   * variable is reused for every id, so each listener goes on the view just looked up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.electricity_btn_ll, "field 'electricityBtnLl' and method 'onClick'");
    target.electricityBtnLl = finder.castView(view, R.id.electricity_btn_ll, "field 'electricityBtnLl'");
    view.setOnClickListener(new CrossBorderElectricityClickListener(this, target));

    view = finder.findRequiredView(source, R.id.crossborder_paperdownload, "field 'crossborderPaperdownload' and method 'onClick'");
    target.crossborderPaperdownload = finder.castView(view, R.id.crossborder_paperdownload, "field 'crossborderPaperdownload'");
    view.setOnClickListener(new CrossBorderPaperDownloadClickListener(this, target));

    view = finder.findRequiredView(source, R.id.crossborder_consult, "field 'crossborderConsult' and method 'onClick'");
    target.crossborderConsult = finder.castView(view, R.id.crossborder_consult, "field 'crossborderConsult'");
    view.setOnClickListener(new CrossBorderConsultClickListener(this, target));

    view = finder.findRequiredView(source, R.id.crossborder_lawsuit, "field 'crossborderLawsuit' and method 'onClick'");
    target.crossborderLawsuit = finder.castView(view, R.id.crossborder_lawsuit, "field 'crossborderLawsuit'");
    view.setOnClickListener(new CrossBorderLawsuitClickListener(this, target));

    // The supplier list only has its field filled; no click listener is set on it.
    view = finder.findRequiredView(source, R.id.electricity_rv, "field 'electricityRv'");
    target.electricityRv = finder.castView(view, R.id.electricity_rv, "field 'electricityRv'");

    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodataLayout' and method 'onClick'");
    target.nodataLayout = finder.castView(view, R.id.nodata_layout, "field 'nodataLayout'");
    view.setOnClickListener(new CrossBorderNoDataClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.electricityBtnLl = null;
    target.crossborderPaperdownload = null;
    target.crossborderConsult = null;
    target.crossborderLawsuit = null;
    target.electricityRv = null;
    target.nodataLayout = null;
  }
}
