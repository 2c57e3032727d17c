// Stand-in for the Baidu Map SDK's BaiduMap (not served by Maven Central): the state of one map
// view (centre and zoom, overlays, info window, own location) and its listeners. Moves made
// through the API report start, change and finish to the status listener on the main thread, as
// the SDK's do; drags and taps on the view report to the status, click and marker listeners.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapStatus status;
    final List<Overlay> overlays = new ArrayList<>();
    InfoWindow infoWindow;
    boolean myLocationEnabled;
    MyLocationConfiguration myLocationConfiguration;
    MyLocationData myLocationData;
    int mapType = MAP_TYPE_NORMAL;
    boolean showMapPoi = true;
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener clickListener;
    private OnMarkerClickListener markerListener;

    BaiduMap(MapView view, LatLng centre) {
        this.view = view;
        this.status = new MapStatus(centre, 12);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveTo(update.apply(status));
    }

    /**
     * In this stub the map jumps at once and reports one change, where the SDK animates the move
     * over a short time and reports each step.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        moveTo(update.apply(status));
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build();
        overlay.map = this;
        overlays.add(overlay);
        Collections.sort(overlays, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return a.zIndex - b.zIndex;
            }
        });
        changed();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        changed();
    }

    public void clear() {
        for (Overlay o : overlays) {
            o.map = null;
        }
        overlays.clear();
        infoWindow = null;
        view.showInfoWindow(null);
        changed();
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.showInfoWindow(window);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        changed();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        changed();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        if (data != null && myLocationConfiguration != null
                && myLocationConfiguration.locationMode != MyLocationConfiguration.LocationMode.NORMAL) {
            moveTo(new MapStatus(new LatLng(data.latitude, data.longitude), status.zoom));
        }
        changed();
    }

    public void setMapType(int type) {
        mapType = type;
        changed();
    }

    public void showMapPoi(boolean show) {
        showMapPoi = show;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    private void moveTo(MapStatus next) {
        status = next;
        changed();
        final MapStatus reported = next;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = statusListener;
                if (l != null) {
                    l.onMapStatusChangeStart(reported);
                    l.onMapStatusChangeStart(reported, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
                    l.onMapStatusChange(reported);
                    l.onMapStatusChangeFinish(reported);
                }
            }
        });
    }

    // A drag on the view: start, each step, finish.
    void gestureStart() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_GESTURE);
        }
    }

    void gestureMove(LatLng centre) {
        status = new MapStatus(centre, status.zoom);
        changed();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
        }
    }

    void gestureEnd() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    // A tap on the view: the marker under it, else the map point.
    void tap(Marker marker, LatLng point) {
        if (marker != null && markerListener != null) {
            markerListener.onMarkerClick(marker);
        } else if (clickListener != null) {
            clickListener.onMapClick(point);
        }
    }

    void changed() {
        view.invalidate();
        view.requestLayout();
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        statusListener = null;
        clickListener = null;
        markerListener = null;
        overlays.clear();
        infoWindow = null;
    }
}
