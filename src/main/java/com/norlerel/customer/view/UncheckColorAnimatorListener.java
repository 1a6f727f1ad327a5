/*
 * Per-frame update for the uncheck animation: stores checkProgress, recolors the checkbox and
 * schedules a redraw.
 */
package com.norlerel.customer.view;

import android.animation.ValueAnimator;

class UncheckColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final SmoothCheckBox checkBox;

    UncheckColorAnimatorListener(SmoothCheckBox box) {
        this.checkBox = box;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        checkBox.checkProgress = (float) valueAnimator.getAnimatedValue();
        // Passes 1 - checkProgress as the fraction between secondaryColor and baseColor, so
        // progress 0.25 becomes 0.75.
        checkBox.currentColor = SmoothCheckBox.interpolateColor(checkBox.secondaryColor, checkBox.baseColor, 1 - checkBox.checkProgress);
        checkBox.postInvalidate();
    }
}
