// Stand-in for the Baidu Location SDK's LocationClient (not served by Maven Central). There is no
// positioning here: the device's location is a setting, the SharedPreferences file
// "stub_location" with the keys "latitude" and "longitude" (decimal degrees as strings); without
// them it is 天府广场, 成都 (30.6574, 104.0659). start() reports a fix on the main thread, then
// one every scan span (when 1000 ms or more) until stop(); requestLocation() asks for one more.
// The address (province, city, district, street) is that of the nearest place of the map
// stand-in's place list within 50 km, when the option asks for the address.
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.PlaceData;
import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    public static final String PREFS = "stub_location";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    static final double DEFAULT_LATITUDE = 30.6574;
    static final double DEFAULT_LONGITUDE = 104.0659;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            report();
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        if (SDKInitializer.getContext() == null) {
            SDKInitializer.initialize(context);
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(scan);
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    report();
                }
            }
        });
        return 0;
    }

    private void report() {
        BDLocation location = locate();
        for (BDLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
    }

    private BDLocation locate() {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        BDLocation location = new BDLocation();
        location.latitude = parse(sp.getString(KEY_LATITUDE, null), DEFAULT_LATITUDE);
        location.longitude = parse(sp.getString(KEY_LONGITUDE, null), DEFAULT_LONGITUDE);
        // This stub always gives 30 m, where the SDK reports the estimated accuracy of each fix.
        location.radius = 30;
        if (option.needAddress) {
            List<PlaceData.Place> near = PlaceData.nearest(location.latitude, location.longitude, 50000, 1);
            if (!near.isEmpty()) {
                PlaceData.Place p = near.get(0);
                location.province = p.province;
                location.city = p.city;
                location.district = p.district;
                location.street = p.street;
                location.addrStr = p.fullAddress();
            }
        }
        return location;
    }

    private static double parse(String value, double fallback) {
        try {
            return value == null ? fallback : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
