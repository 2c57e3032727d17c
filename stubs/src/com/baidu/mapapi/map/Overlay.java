// Stand-in for the Baidu Map SDK's Overlay (not served by Maven Central): something drawn on a
// map, with the extra info the code attaches to it.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    int zIndex;
    Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
