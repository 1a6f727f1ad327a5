package com.norlerel.customer.activity;

import com.norlerel.customer.tools.Logger;
import com.hedgehog.ratingbar.RatingBar;

/**
 * Keeps the attitude rating as a string for submission and updates its label with setStarText.
 */
class AttitudeRatingListener implements RatingBar.a_2 {
  final OrderEvaluateActivity activity;

  AttitudeRatingListener(OrderEvaluateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(int rate) {
    activity.attitudeStar = Integer.toString(rate);
    Logger.log(activity.attitudeStar + "...");
    activity.setStarText(activity.evaluateAttitudeText, rate);
  }
}
