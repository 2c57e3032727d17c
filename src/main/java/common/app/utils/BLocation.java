/*
 * Wraps one Baidu LocationClient set for repeated fixes every 3000 ms, in bd09ll coordinates, with
 * address and GPS enabled. Every fix is passed to all registered listeners. Listeners can be added
 * or removed at any time, and start and stop control the client itself.
 */
package common.app.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 百度定位的简单封装：连续定位（bd09ll，带地址），结果分发给注册的监听。
 */
public class BLocation {
    private final LocationClient mClient;
    /**
     * Copy-on-write means adding or removing a listener during a callback does not disturb the
     * loop in progress, which iterates over a snapshot.
     */
    private final List<BDLocationListener> mListeners = new CopyOnWriteArrayList<>();

    public BLocation(Context context) {
        mClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setScanSpan(3000);
        mClient.setLocOption(option);
        mClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                for (BDLocationListener l : mListeners) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void registerListener(BDLocationListener listener) {
        // Null and duplicate registrations are ignored, so each listener receives each fix once.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        mClient.start();
    }

    public void stop() {
        mClient.stop();
    }
}
