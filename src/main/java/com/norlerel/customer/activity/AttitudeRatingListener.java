/*
 * Records the attitude star rating on OrderEvaluateActivity as a decimal string, so 4 becomes "4",
 * and updates the attitude label through setStarText with the same rate.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.tools.Logger;
import com.hedgehog.ratingbar.RatingBar;

class AttitudeRatingListener implements RatingBar.OnRatingChangeListener {
  final OrderEvaluateActivity activity;

  AttitudeRatingListener(OrderEvaluateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRatingChange(int rate) {
    activity.attitudeStar = Integer.toString(rate);
    Logger.log(activity.attitudeStar + "...");
    activity.setStarText(activity.evaluateAttitudeText, rate);
  }
}
