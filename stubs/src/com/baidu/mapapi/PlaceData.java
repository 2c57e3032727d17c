// Part of the Baidu Map SDK stand-in (not a class of the real SDK, which is not served by Maven
// Central): the small place list that the stand-in's geocoder, POI search and location client
// answer from (stubs/res/raw/baidu_places.json: name, address, province, city, district, street,
// lat, lng), and the distance arithmetic they share.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceData {
    /** Mean radius of the earth in metres. */
    private static final double EARTH_RADIUS = 6371008.8;

    private static List<Place> places;

    public static final class Place {
        public final String name, address, province, city, district, street;
        public final double lat, lng;

        Place(JSONObject o) {
            name = o.optString("name");
            address = o.optString("address");
            province = o.optString("province");
            city = o.optString("city");
            district = o.optString("district");
            street = o.optString("street");
            lat = o.optDouble("lat");
            lng = o.optDouble("lng");
        }

        /** Province, city, district and address, as a formatted address reads. */
        public String fullAddress() {
            return (province.equals(city) ? "" : province) + city + district + address;
        }

        public double distanceTo(double latitude, double longitude) {
            return distance(lat, lng, latitude, longitude);
        }
    }

    private PlaceData() {
    }

    /** Every place, or null when no context is known yet (SDKInitializer.initialize not called). */
    public static synchronized List<Place> all() {
        if (places == null) {
            Context context = SDKInitializer.getContext();
            if (context == null) {
                return null;
            }
            try (InputStream in = context.getResources().openRawResource(R.raw.baidu_places)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                List<Place> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(new Place(array.getJSONObject(i)));
                }
                places = Collections.unmodifiableList(list);
            } catch (Exception e) {
                throw new IllegalStateException("baidu_places.json unreadable", e);
            }
        }
        return places;
    }

    /** The places within maxMetres of the point, nearest first, at most max of them. */
    public static List<Place> nearest(double latitude, double longitude, double maxMetres, int max) {
        List<Place> result = new ArrayList<>();
        List<Place> all = all();
        if (all == null) {
            return result;
        }
        for (Place p : all) {
            if (p.distanceTo(latitude, longitude) <= maxMetres) {
                result.add(p);
            }
        }
        sortByDistance(result, latitude, longitude);
        return result.size() > max ? new ArrayList<>(result.subList(0, max)) : result;
    }

    public static void sortByDistance(List<Place> list, final double latitude, final double longitude) {
        Collections.sort(list, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(a.distanceTo(latitude, longitude), b.distanceTo(latitude, longitude));
            }
        });
    }

    /** Whether the place's name or address holds the keyword (an empty keyword matches all). */
    public static boolean matches(Place p, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = keyword.trim().toLowerCase();
        return p.name.toLowerCase().contains(k) || p.address.toLowerCase().contains(k)
                || p.street.toLowerCase().contains(k) || p.district.toLowerCase().contains(k);
    }

    /** Whether the place lies in the named city ("成都" and "成都市" both name 成都市). */
    public static boolean inCity(Place p, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = city.trim();
        if (c.endsWith("市")) {
            c = c.substring(0, c.length() - 1);
        }
        return p.city.startsWith(c) || p.province.startsWith(c);
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** One page of a list: page numbers start at 0. */
    public static <T> List<T> page(List<T> list, int pageNum, int pageCapacity) {
        int size = pageCapacity > 0 ? pageCapacity : 10;
        int from = Math.max(0, pageNum) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** The places as the SDK's PoiInfo. */
    public static List<PoiInfo> toPoiInfos(List<Place> places) {
        List<PoiInfo> list = new ArrayList<>();
        for (Place p : places) {
            PoiInfo info = new PoiInfo();
            info.name = p.name;
            info.address = p.address;
            info.city = p.city;
            info.location = new LatLng(p.lat, p.lng);
            list.add(info);
        }
        return list;
    }
}
