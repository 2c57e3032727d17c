// Stand-in for the Baidu Location SDK's BDLocation (not served by Maven Central): one location
// fix, with the address of the nearest known place when the client's option asked for it.
package com.baidu.location;

public class BDLocation {
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    double latitude;
    double longitude;
    float radius;
    float direction;
    /**
     * Never changed in this stub, so every fix reads as a network fix; the SDK also reports GPS,
     * offline and error types.
     */
    int locType = TypeNetWorkLocation;
    String province;
    String city;
    String district;
    String street;
    String addrStr;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public int getLocType() {
        return locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
