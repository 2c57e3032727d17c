// Stand-in for the Baidu Map SDK's GeoCoder (not served by Maven Central). A reverse geocode
// answers from the stand-in's place list (PlaceData): the address is that of the nearest place
// within 50 km, the POI list the places within 5 km, nearest first; farther than 50 km from every
// place the answer is RESULT_NOT_FOUND. The answer comes on the main thread, as the SDK's does.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.PlaceData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class GeoCoder {
    static final double ADDRESS_RANGE = 50000;
    static final double POI_RANGE = 5000;
    static final int POI_MAX = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = reverse(option.location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    static ReverseGeoCodeResult reverse(LatLng point) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = point;
        if (PlaceData.all() == null) {
            result.error = SearchResult.ERRORNO.PERMISSION_UNFINISHED;
            return result;
        }
        List<PlaceData.Place> near = PlaceData.nearest(point.latitude, point.longitude, ADDRESS_RANGE, 1);
        if (near.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        PlaceData.Place p = near.get(0);
        result.address = p.fullAddress();
        ReverseGeoCodeResult.AddressComponent c = new ReverseGeoCodeResult.AddressComponent();
        c.province = p.province;
        c.city = p.city;
        c.district = p.district;
        c.street = p.street;
        result.addressDetail = c;
        result.poiList = PlaceData.toPoiInfos(PlaceData.nearest(point.latitude, point.longitude, POI_RANGE, POI_MAX));
        return result;
    }
}
