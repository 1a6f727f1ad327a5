/*
 * A thread that, once started, tells the SDK helper to begin delivering received events, so that
 * call runs off the calling thread; it also keeps a connection listener.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.easemob.applib.controller.HXSDKHelper;

class ReceiveEventsThread extends Thread {
    final MainActivity.ConnectionEventListener listener;

    ReceiveEventsThread(MainActivity.ConnectionEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        HXSDKHelper.getInstance().notifyForRecevingEvents();
    }
}
