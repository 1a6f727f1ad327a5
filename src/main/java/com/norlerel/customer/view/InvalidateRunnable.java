/*
 * Runnable whose only action is to schedule a redraw of the given SmoothCheckBox.
 */
package com.norlerel.customer.view;

class InvalidateRunnable implements Runnable {
    final SmoothCheckBox checkBox;

    InvalidateRunnable(SmoothCheckBox box) {
        this.checkBox = box;
    }

    @Override
    public void run() {
        checkBox.postInvalidate();
    }
}
