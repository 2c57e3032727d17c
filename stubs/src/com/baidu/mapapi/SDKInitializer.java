// Stand-in for the Baidu Map SDK's SDKInitializer (the SDK is not served by Maven Central). The
// stand-in needs no key or network; it keeps the application context, from which the geocoder
// and POI search read their place list (stubs/res/raw/baidu_places.json).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static volatile Context appContext;

    public static void initialize(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /** The context given to initialize, or to the first map view or location client made. */
    public static Context getContext() {
        return appContext;
    }
}
