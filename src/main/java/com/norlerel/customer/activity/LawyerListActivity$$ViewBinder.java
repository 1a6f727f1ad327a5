/*
 * ButterKnife binder for LawyerListActivity: bind looks up the required lawyer_rv view in the
 * source and stores it, cast, into lawyerRv, and unbind clears that field again.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.R;

public class LawyerListActivity$$ViewBinder<T extends com.norlerel.customer.activity.LawyerListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lawyer_rv, "field 'lawyerRv'");
    target.lawyerRv = finder.castView(view, R.id.lawyer_rv, "field 'lawyerRv'");
  }

  @Override public void unbind(T target) {
    target.lawyerRv = null;
  }
}
