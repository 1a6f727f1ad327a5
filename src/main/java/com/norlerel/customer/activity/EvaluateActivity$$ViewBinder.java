/*
 * Binds EvaluateActivity's evaluation RecyclerView and no-data layout by id into the target's
 * fields. A click listener is attached only to the no-data layout, and unbind sets both fields
 * back to null.
 */
package com.norlerel.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluate_rv, "field 'evaluateRv'");
    target.evaluateRv = finder.castView(view, R.id.evaluate_rv, "field 'evaluateRv'");

    // The listener receives this binder and the target, so a tap on the no-data layout can reach
    // the activity.
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodataLayout' and method 'onClick'");
    target.nodataLayout = finder.castView(view, R.id.nodata_layout, "field 'nodataLayout'");
    view.setOnClickListener(new EvaluateClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.evaluateRv = null;
    target.nodataLayout = null;
  }
}
