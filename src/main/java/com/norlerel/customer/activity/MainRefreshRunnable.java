/*
 * Updates the unread count label, and refreshes the chat history only while the message page is
 * current and its fragment exists.
 */
package com.norlerel.customer.activity;

class MainRefreshRunnable implements Runnable {
    final MainActivity activity;

    MainRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateUnreadLabel();
        if (activity.viewpager.getCurrentItem() == MainActivity.PAGE_MESSAGE && activity.chatHistoryFragment != null) {
            activity.chatHistoryFragment.refresh();
        }
    }
}
