/*
 * Forwards a debounced click to LawyerInfoActivity.onClick, which picks the action from the
 * clicked view. ButterKnife's DebouncingOnClickListener drops quick repeat taps.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LawyerInfoContactClickListener extends DebouncingOnClickListener {
  final LawyerInfoActivity$$ViewBinder binder;

  final LawyerInfoActivity activity;

  LawyerInfoContactClickListener(LawyerInfoActivity$$ViewBinder binder,
      LawyerInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
