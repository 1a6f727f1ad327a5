// Stands in for the Easemob 2 SDK class EMConnectionListener.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    /** error -1014: the same user signed in on another device. */
    void onDisconnected(int error);
}
