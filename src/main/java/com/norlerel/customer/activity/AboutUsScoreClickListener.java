/*
 * Sends a debounced click to AboutUsActivity.onClick, which decides from the clicked view what to
 * do. The ButterKnife base class drops quick repeat taps.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsScoreClickListener extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder binder;

  final AboutUsActivity activity;

  AboutUsScoreClickListener(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
