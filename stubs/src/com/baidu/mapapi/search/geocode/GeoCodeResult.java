// Stand-in for the Baidu Map SDK's GeoCodeResult (not served by Maven Central): the answer to an
// address lookup. The code only receives it through OnGetGeoCoderResultListener.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    LatLng location;
    String address;

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }
}
