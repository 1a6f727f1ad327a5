/*
 * Runnable that first sets the pager's scroll state to idle and then has the pager complete the
 * scroll.
 */
package com.norlerel.customer.adapter;

class ScrollEndRunnable implements Runnable {
    final VerticalViewPager pager;

    ScrollEndRunnable(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.setScrollState(VerticalViewPager.SCROLL_STATE_IDLE);
        pager.completeScroll();
    }
}
