// Stand-in for the Baidu Map SDK's InfoWindow (not served by Maven Central): a view shown above a
// point of the map, yOffset pixels below the point (negative: higher).
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
