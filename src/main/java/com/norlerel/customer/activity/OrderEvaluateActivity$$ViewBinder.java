/*
 * Attaches the evaluation screen's views to an OrderEvaluateActivity. bind looks up six views by
 * id in the given source, casts each one into the matching field of the target, and wires the
 * submit button to the target's onClick. unbind clears those same fields. The quoted field names
 * only label the errors that findRequiredView and castView raise when a view is missing or has the
 * wrong type.
 */
package com.norlerel.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.customer.R;
import com.hedgehog.ratingbar.RatingBar;

public class OrderEvaluateActivity$$ViewBinder<T extends OrderEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluate_quality_rating, "field 'evaluateQualityRating'");
    target.evaluateQualityRating = finder.castView(view, R.id.evaluate_quality_rating, "field 'evaluateQualityRating'");
    view = finder.findRequiredView(source, R.id.evaluate_attitude_rating, "field 'evaluateAttitudeRating'");
    target.evaluateAttitudeRating = finder.castView(view, R.id.evaluate_attitude_rating, "field 'evaluateAttitudeRating'");
    view = finder.findRequiredView(source, R.id.evaluate_quality_text, "field 'evaluateQualityText'");
    target.evaluateQualityText = finder.castView(view, R.id.evaluate_quality_text, "field 'evaluateQualityText'");
    view = finder.findRequiredView(source, R.id.evaluate_attitude_text, "field 'evaluateAttitudeText'");
    target.evaluateAttitudeText = finder.castView(view, R.id.evaluate_attitude_text, "field 'evaluateAttitudeText'");
    view = finder.findRequiredView(source, R.id.evaluate_description, "field 'evaluateDescription'");
    target.evaluateDescription = finder.castView(view, R.id.evaluate_description, "field 'evaluateDescription'");
    view = finder.findRequiredView(source, R.id.evaluate_btn, "field 'evaluateBtn' and method 'onClick'");
    target.evaluateBtn = finder.castView(view, R.id.evaluate_btn, "field 'evaluateBtn'");
    // The debouncing listener ignores further clicks until it re-enables itself shortly after an
    // accepted click, so a fast double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  /**
   * Nulling each field lets the target drop its view references after unbinding; the button's
   * click listener stays set on the view itself.
   */
  @Override public void unbind(T target) {
    target.evaluateQualityRating = null;
    target.evaluateAttitudeRating = null;
    target.evaluateQualityText = null;
    target.evaluateAttitudeText = null;
    target.evaluateDescription = null;
    target.evaluateBtn = null;
  }
}
