// Stand-in for the Baidu Map SDK's PoiInfo (not served by Maven Central): one place of a POI
// search or reverse geocode answer.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
