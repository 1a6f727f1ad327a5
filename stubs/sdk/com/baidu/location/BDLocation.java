// Stand-in for Baidu's BDLocation: a position fix; only the city is kept.
package com.baidu.location;

public class BDLocation {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
