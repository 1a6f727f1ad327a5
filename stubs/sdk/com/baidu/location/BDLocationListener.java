// Stand-in for Baidu's BDLocationListener: where LocationClient reports a fix.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
