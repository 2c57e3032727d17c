// Stand-in for the Baidu Map SDK's DistanceUtil (not served by Maven Central): the great-circle
// distance in metres between two points.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.PlaceData;
import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
    /** Metres between the two points; -1 when either is missing. */
    public static double getDistance(LatLng p1, LatLng p2) {
        if (p1 == null || p2 == null) {
            return -1;
        }
        return PlaceData.distance(p1.latitude, p1.longitude, p2.latitude, p2.longitude);
    }
}
