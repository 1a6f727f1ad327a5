/*
 * Click listener that forwards each debounced click straight to the activity's onClick with the
 * clicked view, so the about-us screen handles the tap itself.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsIntroduceClickListener extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder binder;
  final AboutUsActivity activity;

  AboutUsIntroduceClickListener(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
