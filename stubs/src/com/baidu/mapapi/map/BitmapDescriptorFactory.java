// Stand-in for the Baidu Map SDK's BitmapDescriptorFactory (not served by Maven Central).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap.copy(bitmap.getConfig() == null
                ? Bitmap.Config.ARGB_8888 : bitmap.getConfig(), false), 0);
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(null, resId);
    }
}
