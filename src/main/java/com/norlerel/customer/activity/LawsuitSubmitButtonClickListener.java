/*
 * Forwards a debounced click to LawsuitSubmitActivity.onClick, which branches on the clicked view.
 * ButterKnife's DebouncingOnClickListener ignores quick repeat taps.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LawsuitSubmitButtonClickListener extends DebouncingOnClickListener {
  final LawsuitSubmitActivity$$ViewBinder binder;

  final LawsuitSubmitActivity activity;

  LawsuitSubmitButtonClickListener(LawsuitSubmitActivity$$ViewBinder binder,
      LawsuitSubmitActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
