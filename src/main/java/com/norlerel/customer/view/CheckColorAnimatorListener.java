/*
 * Per-frame update for the check animation: stores the animated float in checkProgress, derives
 * currentColor from it and schedules a redraw.
 */
package com.norlerel.customer.view;

import android.animation.ValueAnimator;

class CheckColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final SmoothCheckBox checkBox;

    CheckColorAnimatorListener(SmoothCheckBox box) {
        this.checkBox = box;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        checkBox.checkProgress = (float) valueAnimator.getAnimatedValue();
        // Passes baseColor, the static checkedColor and checkProgress as the fraction to
        // interpolateColor.
        checkBox.currentColor = SmoothCheckBox.interpolateColor(checkBox.baseColor, SmoothCheckBox.checkedColor, checkBox.checkProgress);
        checkBox.postInvalidate();
    }
}
