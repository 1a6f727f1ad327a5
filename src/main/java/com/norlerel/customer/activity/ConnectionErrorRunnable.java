/*
 * Run for a connection listener, it shows the main activity's account-conflict dialog when the
 * error code is -1014; any other code does nothing.
 */
package com.norlerel.customer.activity;

class ConnectionErrorRunnable implements Runnable {
    final MainActivity.ConnectionEventListener listener;
    final int errorCode;

    ConnectionErrorRunnable(MainActivity.ConnectionEventListener listener, int errorCode) {
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // 显示帐号在其他设备登陆dialog
        if (errorCode == -1014) {
            listener.activity.showConflictDialog();
        }
    }
}
