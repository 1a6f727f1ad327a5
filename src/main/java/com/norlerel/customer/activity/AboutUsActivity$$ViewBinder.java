/*
 * A ButterKnife view binder for the about screen. It looks up five required views by id and gives
 * each its own click listener, built from this binder and the target. unbind does nothing because
 * no fields are assigned.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout; the text names what the view
    // was needed for.
    view = finder.findRequiredView(source, R.id.about_introduce, "method 'onClick'");
    view.setOnClickListener(new AboutUsIntroduceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_feedback, "method 'onClick'");
    view.setOnClickListener(new AboutUsFeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_agreement, "method 'onClick'");
    view.setOnClickListener(new AboutUsAgreementClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_hotline, "method 'onClick'");
    view.setOnClickListener(new AboutUsHotlineClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_score, "method 'onClick'");
    view.setOnClickListener(new AboutUsScoreClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
