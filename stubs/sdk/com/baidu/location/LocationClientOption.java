// Stand-in for Baidu's LocationClientOption: the stand-in device has no GPS or network locating to tune, so the
// options are taken and not used.
package com.baidu.location;

public class LocationClientOption {

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setAddrType(String addrType) {
    }

    public void setPoiExtraInfo(boolean poiExtraInfo) {
    }

    public void setProdName(String prodName) {
    }

    public void disableCache(boolean disableCache) {
    }

    public void setPoiNumber(int poiNumber) {
    }

    public void setPriority(int priority) {
    }
}
