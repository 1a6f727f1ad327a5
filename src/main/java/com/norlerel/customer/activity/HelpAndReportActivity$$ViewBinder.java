/*
 * Connects HelpAndReportActivity's feedback text field and commit button to its layout and clears
 * both in unbind. Taps on the button reach the activity's onClick().
 */
package com.norlerel.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.customer.R;

public class HelpAndReportActivity$$ViewBinder<T extends HelpAndReportActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    target.evaluateDescription = finder.castView(finder.findRequiredView(source, R.id.evaluate_description, "field 'evaluateDescription'"), R.id.evaluate_description, "field 'evaluateDescription'");
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = finder.castView(view, R.id.commit_btn, "field 'commitBtn'");
    // The listener drops the clicked view because onClick() takes no arguments. Debouncing lets a
    // rapid double tap submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.evaluateDescription = null;
    target.commitBtn = null;
  }
}
