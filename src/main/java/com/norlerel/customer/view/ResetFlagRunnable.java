/*
 * Sets the checkbox's resetFlag to true, then schedules a redraw so the next draw sees the flag.
 */
package com.norlerel.customer.view;

class ResetFlagRunnable implements Runnable {
    final SmoothCheckBox checkBox;

    ResetFlagRunnable(SmoothCheckBox box) {
        this.checkBox = box;
    }

    @Override
    public void run() {
        checkBox.resetFlag = true;
        checkBox.postInvalidate();
    }
}
