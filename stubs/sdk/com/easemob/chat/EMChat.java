// Stands in for the Easemob 2 SDK class EMChat.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();
    /** Sends the ack broadcasts; without init they are not sent (events still are). */
    Context appContext;

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Events are delivered as they come, so there is nothing to hold back until the app is ready. */
    public void setAppInited() {
    }
}
