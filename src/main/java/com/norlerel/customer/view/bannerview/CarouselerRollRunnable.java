package com.norlerel.customer.view.bannerview;

/**
 * Turns the carousel to its next banner, after the last back to the first, and comes again.
 */
class CarouselerRollRunnable implements Runnable {
    final CarouselerView view;

    CarouselerRollRunnable(CarouselerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int count = view.getAdapter().getCount();
        // With one banner or none the page stays put, but the runnable still posts itself again.
        // From the last page, for example 2 of 3, it goes to 0.
        if (count > 1) {
            view.setCurrentItem((view.getCurrentItem() + 1) % count);
        }
        view.postDelayed(this, CarouselerView.ROLL_DELAY);
    }
}
