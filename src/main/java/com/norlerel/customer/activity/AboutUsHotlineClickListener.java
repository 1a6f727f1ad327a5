/*
 * Forwards a debounced click to AboutUsActivity.onClick, which picks the action from the clicked
 * view. ButterKnife's DebouncingOnClickListener ignores quick repeat taps.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsHotlineClickListener extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder binder;

  final AboutUsActivity activity;

  AboutUsHotlineClickListener(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
