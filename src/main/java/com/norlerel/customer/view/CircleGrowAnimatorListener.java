package com.norlerel.customer.view;

import android.animation.ValueAnimator;

/**
 * Feeds the animated value into circleProgress as the inner circle grows back, and redraws.
 */
class CircleGrowAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Holds the box for as long as the animator keeps this listener.
     */
    final SmoothCheckBox checkBox;

    CircleGrowAnimatorListener(SmoothCheckBox box) {
        this.checkBox = box;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float, or the cast fails.
        checkBox.circleProgress = (float) valueAnimator.getAnimatedValue();
        // postInvalidate only schedules the redraw, so it works from any thread.
        checkBox.postInvalidate();
    }
}
