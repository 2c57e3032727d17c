/*
 * Stores app settings and server-sent values in one private preferences file reached through
 * AppApplication.getContext(). No Context is passed in, but the application context must exist
 * before the first call. Plain values use fixed keys, while per-group or per-account values append
 * the id to a prefix: "speak_" + "42" gives "speak_42". putString and getString back most string
 * entries, and getString returns "" for anything never saved. Every write uses apply, so the
 * change is visible at once in memory and reaches disk later.
 */
package common.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import common.app.AppApplication;

/**
 * 应用设置与配置的本地保存（SharedPreferences）。
 */
public class SpUtil {
    /**
     * Name of the preferences file; changing it leaves every saved value behind in the old file.
     */
    private static final String SP_NAME = "sp_util";

    private static final String SHARE_WX_APPID = "share_wx_appid";
    private static final String SHARE_QQ_APPID = "share_qq_appid";
    private static final String CONFIG = "config";
    private static final String APPID = "im_appid";
    private static final String IM_IP = "im_ip";
    private static final String DKH = "im_port";
    private static final String IM_HOST_API = "im_host_api";
    private static final String OSS = "im_oss";
    private static final String SPEAK = "speak_";
    /**
     * TOP_SPEAK and SPEAK are separate prefixes, so a group's two flags are stored under different
     * keys.
     */
    private static final String TOP_SPEAK = "top_speak_";
    private static final String BLACK = "black_";
    private static final String YHJF = "yhjf_";
    private static final String MEETING = "meeting_";
    private static final String INVITE_GROUP_UNREAD = "invite_group_unread_";
    private static final String IM_GROUP_CLEAN = "im_group_clean_";
    private static final String CUSTOM_JINYAN = "custom_jinyan_times";
    private static final String VIDEO_MIN_TIME = "video_min_time";
    private static final String VIDEO_MAX_TIME = "video_max_time";
    private static final String SHOW_IMAGE_BIG_ERROR = "show_image_big_error";
    private static final String NIGHT_STYLE = "night_style";
    private static final String DAY_FIRST = "day_first";
    private static final String AREA_VERSION = "area_version";
    private static final String LIVEING = "liveing";
    private static final String LIVE_UGC_KEY = "live_ugc_key";
    private static final String LIVE_UGC_LICENCE_URL = "live_ugc_licence_url";
    private static final String VIDEO_UGC_KEY = "video_ugc_key";
    private static final String VIDEO_UGC_LICENCE_URL = "video_ugc_licence_url";

    private static SharedPreferences sp() {
        // The file is looked up on each call. The platform caches SharedPreferences instances by
        // name, so the lookup does not reread the disk.
        return AppApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static void putString(String key, String value) {
        // Each value gets its own editor, and apply queues the disk write instead of blocking the
        // caller.
        sp().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        // An empty string, not null, marks a missing entry, so callers test with isEmpty.
        return sp().getString(key, "");
    }

    /* 分享 */
    public static void saveShareWXAppid(String appid) {
        putString(SHARE_WX_APPID, appid);
    }

    public static String getShareWXAppid() {
        return getString(SHARE_WX_APPID);
    }

    public static void saveShareQQAppid(String appid) {
        putString(SHARE_QQ_APPID, appid);
    }

    public static String getShareQQAppid() {
        return getString(SHARE_QQ_APPID);
    }

    /* 服务器下发的配置（json） */
    public static void saveConfig(String json) {
        putString(CONFIG, json);
    }

    public static String getConfig() {
        return getString(CONFIG);
    }

    /* IM 连接 */
    public static void saveAppid(String appid) {
        putString(APPID, appid);
    }

    public static String getAppid() {
        return getString(APPID);
    }

    public static void saveImIp(String ip) {
        putString(IM_IP, ip);
    }

    public static String getImIp() {
        return getString(IM_IP);
    }

    /** 保存 IM 端口 */
    public static void saveDkh(String port) {
        putString(DKH, port);
    }

    /** IM 端口，未保存或不是数字时为 null */
    public static Integer getDkh() {
        // The port is stored as text and parsed on read: " 8080 " gives 8080, while "" or "abc"
        // gives null. Callers must check for null before unboxing.
        String port = getString(DKH);
        if (TextUtils.isEmpty(port)) {
            return null;
        }
        try {
            return Integer.valueOf(port.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static void saveIMHostApi(String url) {
        putString(IM_HOST_API, url);
    }

    public static void saveOss(String url) {
        putString(OSS, url);
    }

    public static String getOss() {
        return getString(OSS);
    }

    /* 群禁言 */
    public static void saveSpeakSetting(String groupId, boolean forbidden) {
        // The flag is keyed by group id, so each group keeps its own setting, and a group never
        // saved reads false.
        sp().edit().putBoolean(SPEAK + groupId, forbidden).apply();
    }

    public static boolean getSpeakfSetting(String groupId) {
        return sp().getBoolean(SPEAK + groupId, false);
    }

    public static boolean getTopGroupSpeakfSetting(String groupId) {
        return sp().getBoolean(TOP_SPEAK + groupId, false);
    }

    /* 单聊拉黑 */
    public static void saveBlackSetting(String account, boolean black) {
        sp().edit().putBoolean(BLACK + account, black).apply();
    }

    public static boolean getBlackSetting(String account) {
        return sp().getBoolean(BLACK + account, false);
    }

    /* 阅后即焚 */
    public static void saveYhjfSetting(String account, int index) {
        // Stored as an int per account; an account never set reads 0.
        sp().edit().putInt(YHJF + account, index).apply();
    }

    public static int getYhjfSetting(String account) {
        return sp().getInt(YHJF + account, 0);
    }

    /* 会议 */
    public static void saveMeeting(String groupId, String json) {
        putString(MEETING + groupId, json);
    }

    public static void saveInviteGroupUnreadMsg(String groupId) {
        SharedPreferences sp = sp();
        // Reads the current count and writes it back plus one, starting from 0. The first call
        // stores 1, the second stores 2.
        sp.edit().putInt(INVITE_GROUP_UNREAD + groupId, sp.getInt(INVITE_GROUP_UNREAD + groupId, 0) + 1).apply();
    }

    public static void saveImGroupClean(String groupId, String time) {
        putString(IM_GROUP_CLEAN + groupId, time);
    }

    /* 自定义禁言时长（分钟） */
    public static void saveCustomJinYanTime(List<Long> minutes) {
        // A null list is saved as "[]", so reading it back gives an empty list rather than null.
        putString(CUSTOM_JINYAN, new Gson().toJson(minutes == null ? new ArrayList<Long>() : minutes));
    }

    public static List<Long> getCustomJinYanTimes() {
        String json = getString(CUSTOM_JINYAN);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the element type, so Gson builds Long values instead of its default
        // Double for JSON numbers.
        List<Long> list = new Gson().fromJson(json, new TypeToken<List<Long>>() {
        }.getType());
        // fromJson returns null for the JSON text "null", and that becomes an empty list here.
        return list == null ? new ArrayList<>() : list;
    }

    /* 短视频时长 */
    public static void saveVideoMinTime(int min) {
        sp().edit().putInt(VIDEO_MIN_TIME, min).apply();
    }

    public static void saveVideoMaxTime(int max) {
        sp().edit().putInt(VIDEO_MAX_TIME, max).apply();
    }

    /* 直播、短视频 licence */
    public static void saveLiveUgckey(String key) {
        putString(LIVE_UGC_KEY, key);
    }

    public static void saveLiveUgclicenceurl(String url) {
        putString(LIVE_UGC_LICENCE_URL, url);
    }

    public static void saveVideoUgckey(String key) {
        putString(VIDEO_UGC_KEY, key);
    }

    public static void saveVideoUgclicenceurl(String url) {
        putString(VIDEO_UGC_LICENCE_URL, url);
    }

    /** 是否在直播中 */
    public static boolean getLiveing() {
        // False when never saved.
        return sp().getBoolean(LIVEING, false);
    }

    /* 大图加载失败提示 */
    public static void setShowImageBigError(boolean show) {
        sp().edit().putBoolean(SHOW_IMAGE_BIG_ERROR, show).apply();
    }

    public static Boolean getShowImageBigError() {
        // Defaults to true, so the hint shows until it is turned off.
        return sp().getBoolean(SHOW_IMAGE_BIG_ERROR, true);
    }

    /* 夜间模式 */
    public static void setNightStyle(boolean night) {
        sp().edit().putBoolean(NIGHT_STYLE, night).apply();
    }

    public static boolean isNightStyle() {
        return sp().getBoolean(NIGHT_STYLE, false);
    }

    /** 记下今天已经来过 */
    public static void setDayFirst() {
        putString(DAY_FIRST, today());
    }

    /** 今天是否第一次 */
    public static boolean isDayFirst() {
        // Compares the stored text with today's "yyyy-MM-dd". With nothing stored, "" never
        // matches, so this is true on the first check of each day until setDayFirst runs.
        return !today().equals(getString(DAY_FIRST));
    }

    private static String today() {
        // Uses the default time zone, so the day changes at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /* 地区数据版本 */
    public static void saveAreaVersion(int version) {
        sp().edit().putInt(AREA_VERSION, version).apply();
    }

    public static int getAreaVersion() {
        // 0 when no version has been saved.
        return sp().getInt(AREA_VERSION, 0);
    }
}
