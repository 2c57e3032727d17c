// Stand-in for the Baidu Map SDK's BitmapDescriptor (not served by Maven Central): a marker icon,
// held as a bitmap or as a drawable resource the map view loads when it draws.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    Bitmap load(Context context) {
        if (bitmap == null && resId != 0 && context != null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return bitmap;
    }

    public void recycle() {
        if (bitmap != null && resId != 0) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
