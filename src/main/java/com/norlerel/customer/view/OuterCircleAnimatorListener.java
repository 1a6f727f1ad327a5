package com.norlerel.customer.view;

import android.animation.ValueAnimator;

/**
 * Feeds the animated value into circleProgress for the outer circle and redraws.
 */
class OuterCircleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final SmoothCheckBox checkBox;

    OuterCircleAnimatorListener(SmoothCheckBox box) {
        this.checkBox = box;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float, or the cast fails.
        checkBox.circleProgress = (float) valueAnimator.getAnimatedValue();
        checkBox.postInvalidate();
    }
}
