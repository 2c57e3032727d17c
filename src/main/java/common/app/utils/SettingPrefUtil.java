/*
 * Saves a city name, a city id and coordinates in a preferences file of their own. Every getter
 * returns an empty string when nothing was saved, so a caller must check for that before parsing
 * the coordinates with Gson.
 */
package common.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

/**
 * 线下商家页用的定位城市和经纬度。
 */
public class SettingPrefUtil {
    private static final String NAME = "setting_pref";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_CITY_ID = "city_id";
    private static final String KEY_LATLNG = "latlng";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** 保存城市名 */
    public static void setAddresss(Context context, String city) {
        // apply writes to disk in the background, but the new value can be read from memory at
        // once.
        sp(context).edit().putString(KEY_ADDRESS, city).apply();
    }

    public static String getAddress(Context context) {
        return sp(context).getString(KEY_ADDRESS, "");
    }

    public static void setCityId(Context context, String cityId) {
        sp(context).edit().putString(KEY_CITY_ID, cityId).apply();
    }

    public static String getCityId(Context context) {
        return sp(context).getString(KEY_CITY_ID, "");
    }

    /** 经纬度以 json 保存 */
    public static void setLatLng(Context context, LatLng latLng) {
        // Gson writes LatLng's fields as JSON; a null latLng is stored as the text "null".
        sp(context).edit().putString(KEY_LATLNG, new Gson().toJson(latLng)).apply();
    }

    /** 经纬度 json，调用方用 LatLng.class 解析 */
    public static String getLatLng(Context context) {
        return sp(context).getString(KEY_LATLNG, "");
    }
}
