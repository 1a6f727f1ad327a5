// Stand-in for Baidu's LocationClient, as a device: start() reports, on the main thread, the location that a test
// or the start driver set with LocationClient.setDeviceLocation(..) to the registered listeners; none if unset.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static volatile BDLocation deviceLocation;

    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();

    /** Test hook: where the device is; null for no fix. */
    public static void setDeviceLocation(BDLocation location) {
        deviceLocation = location;
    }

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        final BDLocation location = deviceLocation;
        if (location == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
