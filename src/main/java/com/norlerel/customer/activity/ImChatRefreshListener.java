/*
 * On swipe-to-refresh, schedules ImChatLoadMoreTask to run 1000 ms later. The new Handler is tied
 * to the Looper of the thread that calls onRefresh.
 */
package com.norlerel.customer.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class ImChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ImChatActivity activity;

    ImChatRefreshListener(ImChatActivity imChatActivity) {
        this.activity = imChatActivity;
    }

    public void onRefresh() {
        new Handler().postDelayed(new ImChatLoadMoreTask(this), 1000);
    }
}
