/*
 * Copies each animated float into the checkbox's circleProgress and schedules a redraw; the cast
 * needs an animator that yields Float values.
 */
package com.norlerel.customer.view;

import android.animation.ValueAnimator;

class InnerCircleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final SmoothCheckBox checkBox;

    InnerCircleAnimatorListener(SmoothCheckBox box) {
        this.checkBox = box;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        checkBox.circleProgress = (float) valueAnimator.getAnimatedValue();
        checkBox.postInvalidate();
    }
}
