/*
 * Quintic ease-out curve (t - 1)^5 + 1: 0 maps to 0, 1 maps to 1 and 0.5 maps to 0.96875, so
 * motion slows toward the end.
 */
package com.norlerel.customer.adapter;

import android.view.animation.Interpolator;

final class ScrollInterpolator implements Interpolator {
    ScrollInterpolator() {
    }

    public float getInterpolation(float t) {
        --t;
        return t * t * t * t * t + 1.0F;
    }
}
