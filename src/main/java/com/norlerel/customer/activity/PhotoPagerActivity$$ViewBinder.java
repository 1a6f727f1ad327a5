/*
 * Attaches seven views of the photo pager layout to a PhotoPagerActivity. bind finds each required
 * view by id in the source and casts it into the target field of the same name, raising an error
 * labelled with the quoted field name if a view is missing or has the wrong type. No listeners are
 * set here. unbind clears the same seven fields so the target stops referencing the views.
 */
package com.norlerel.customer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.view.HackyViewPager;

public class PhotoPagerActivity$$ViewBinder<T extends PhotoPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is cast to HackyViewPager, so the layout's viewpager id must be that type.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ll_dots, "field 'llDots'");
    target.llDots = finder.castView(view, R.id.ll_dots, "field 'llDots'");
    view = finder.findRequiredView(source, R.id.ll_bottom_all, "field 'llBottomAll'");
    target.llBottomAll = finder.castView(view, R.id.ll_bottom_all, "field 'llBottomAll'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_pager, "field 'tvPager'");
    target.tvPager = finder.castView(view, R.id.tv_pager, "field 'tvPager'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.llDots = null;
    target.llBottomAll = null;
    target.tvBack = null;
    target.tvPager = null;
    target.rlTitle = null;
    target.llRoot = null;
  }
}
