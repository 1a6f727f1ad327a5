/*
 * Records the quality star rating on OrderEvaluateActivity as a decimal string, so 5 becomes "5",
 * and updates the quality label through setStarText with the same rate.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.tools.Logger;
import com.hedgehog.ratingbar.RatingBar;

class QualityRatingListener implements RatingBar.OnRatingChangeListener {
  final OrderEvaluateActivity activity;

  QualityRatingListener(OrderEvaluateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRatingChange(int rate) {
    activity.qualityStar = Integer.toString(rate);
    Logger.log(activity.qualityStar + "...");
    activity.setStarText(activity.evaluateQualityText, rate);
  }
}
