// Stand-in for the Baidu Map SDK's MapPoi (not served by Maven Central): a labelled place of the
// base map. The stand-in's map draws no base map labels, so it never reports a tap on one.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {
    String name;
    LatLng position;

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }
}
