/*
 * ButterKnife binder for LawyerPaperActivity. bind finds the required lawyerpaper_img view, stores
 * it in lawyerpaperImg and attaches a debouncing click listener that calls the activity's onClick.
 * unbind clears only the field and leaves the listener on the view.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.R;

public class LawyerPaperActivity$$ViewBinder<T extends com.norlerel.customer.activity.LawyerPaperActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lawyerpaper_img, "field 'lawyerpaperImg' and method 'onClick'");
    target.lawyerpaperImg = finder.castView(view, R.id.lawyerpaper_img, "field 'lawyerpaperImg'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lawyerpaperImg = null;
  }
}
