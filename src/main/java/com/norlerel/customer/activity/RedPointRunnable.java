/*
 * Shows the title red point when the main activity reports unread new-friend notices and hides it
 * otherwise, logging which case applied.
 */
package com.norlerel.customer.activity;

import android.view.View;

import com.norlerel.customer.tools.Logger;

class RedPointRunnable implements Runnable {
    final MainActivity activity;

    RedPointRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.getNewFriendsUnreadCount() > 0) {
            Logger.log("red point visible");
            activity.titleRedPoint.setVisibility(View.VISIBLE);
        } else {
            Logger.log("red point not visible");
            // This uses INVISIBLE, while the page listener hides the point with GONE, so here the
            // point keeps its layout space.
            activity.titleRedPoint.setVisibility(View.INVISIBLE);
        }
    }
}
