// Stand-in for the Baidu Map SDK's PoiSearch (not served by Maven Central). Searches run over the
// stand-in's place list (PlaceData): a place matches when its name, address, street or district
// holds the keyword; city search keeps the places of that city (in list order), nearby search the
// places within the radius and bound search those inside the rectangle (both nearest first to
// the centre). The answer is one page of pageCapacity places, pages counted from 0, with
// getAllPoi() null when the page is empty; it comes on the main thread, as the SDK's does.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.PlaceData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PlaceData.Place> all = PlaceData.all();
        List<PlaceData.Place> found = new ArrayList<>();
        if (all != null) {
            for (PlaceData.Place p : all) {
                if (PlaceData.inCity(p, option.city) && PlaceData.matches(p, option.keyword)) {
                    found.add(p);
                }
            }
        }
        return answer(all == null, found, option.pageNum, option.pageCapacity);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PlaceData.Place> all = PlaceData.all();
        List<PlaceData.Place> found = new ArrayList<>();
        LatLng c = option.location;
        if (all != null && c != null) {
            for (PlaceData.Place p : all) {
                if (p.distanceTo(c.latitude, c.longitude) <= option.radius && PlaceData.matches(p, option.keyword)) {
                    found.add(p);
                }
            }
            PlaceData.sortByDistance(found, c.latitude, c.longitude);
        }
        return answer(all == null, found, option.pageNum, option.pageCapacity);
    }

    public boolean searchInBound(PoiBoundSearchOption option) {
        List<PlaceData.Place> all = PlaceData.all();
        List<PlaceData.Place> found = new ArrayList<>();
        if (all != null && option.bound != null) {
            for (PlaceData.Place p : all) {
                if (option.bound.contains(new LatLng(p.lat, p.lng)) && PlaceData.matches(p, option.keyword)) {
                    found.add(p);
                }
            }
            LatLng ne = option.bound.northeast, sw = option.bound.southwest;
            PlaceData.sortByDistance(found, (ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2);
        }
        return answer(all == null, found, option.pageNum, option.pageCapacity);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private boolean answer(boolean notInitialised, List<PlaceData.Place> found, int pageNum, int pageCapacity) {
        if (destroyed) {
            return false;
        }
        final PoiResult result = new PoiResult();
        List<PlaceData.Place> page = PlaceData.page(found, pageNum, pageCapacity);
        result.totalPoiNum = found.size();
        result.currentPageNum = pageNum;
        if (notInitialised) {
            result.error = SearchResult.ERRORNO.PERMISSION_UNFINISHED;
        } else if (page.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.allPoi = PlaceData.toPoiInfos(page);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }
}
