/*
 * Sends the user to turn-by-turn navigation toward one destination, using an installed map app or
 * a web map when none is present. goMapNav checks and parses the coordinate strings and asks the
 * package manager which of four map apps exist. It then shows a picker, opens the only app
 * directly, or opens a browser route. goNavMap turns the chosen type into an Intent built by one
 * of the openX helpers from a URI string. The shared static flag mNowMapIsBaidu decides which
 * builders convert coordinates between the Baidu and Gaode systems through bdToGaoDe and
 * gaoDeToBaidu.
 */
package common.app.im.ui.fragment.map.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import common.app.Injection;
import common.app.base.view.SimpleListDialog;

import java.io.File;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/** 打开本地地图 导航至指定位置 */
public class OpenLocalMapUtil {

    private static final String TAG = "OpenLocalMapUtil";
    /**
     * Marks incoming coordinates as Baidu-system. It starts true and nothing in this class
     * reassigns it, so the Gaode, Tencent and Google builders convert with bdToGaoDe while the
     * Baidu builder passes coordinates through unchanged.
     */
    private static boolean mNowMapIsBaidu = true;

    /**
     * Ids matched with equals in goNavMap to pick a URI builder; the _NAME strings below are the
     * labels shown in the picker dialog.
     */
    public static final String TYPE_TENCENT = "tencentMap";
    public static final String TYPE_GAODE = "gaoDeMap";
    public static final String TYPE_BAIDU = "baiduMap";
    public static final String TYPE_GOOGLE = "googleMap";
    public static final String TYPE_TENCENT_NAME = "腾讯地图";
    public static final String TYPE_GAODE_NAME = "高德地图";
    public static final String TYPE_BAIDU_NAME = "百度地图";
    public static final String TYPE_GOOGLE_NAME = "Google地图";


    /**
     * 导航
     * @param endLat 终点坐标(纬度)
     * @param endLng 终点坐标(经度)
     */
    public static void goMapNav(Context context, String endName, String endAddress, String endLat, String endLng) {
        // TextUtils.isEmpty treats null and an empty string alike, so a missing coordinate shows
        // the error toast and starts nothing.
        if(TextUtils.isEmpty(endLat) || TextUtils.isEmpty(endLng)){
            Toast.makeText(context, "坐标信息错误", Toast.LENGTH_SHORT).show();
            return;
        }
        double endLatD;
        double endLngD;
        try{
            // BigDecimal accepts plain or exponent decimal text such as "39.9" and throws
            // NumberFormatException on anything else, which the catch turns into the same toast.
            endLatD = new BigDecimal(endLat).doubleValue();
            endLngD = new BigDecimal(endLng).doubleValue();

        }catch (NumberFormatException e){
            e.printStackTrace();
            Toast.makeText(context, "坐标信息错误", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both lists are filled in step, so a dialog position indexes the matching id; apps are
        // checked in the fixed order Gaode, Baidu, Tencent, Google.
        List<Item> mapIdItems = new ArrayList<>();
        List<String> mapNameItems = new ArrayList<>();

        boolean isInstallGDMap = isGdMapInstalled();
        if(isInstallGDMap){
            mapIdItems.add(new Item(TYPE_GAODE, TYPE_GAODE_NAME));
            mapNameItems.add(TYPE_GAODE_NAME);
        }

        boolean isInstallBaiduMap = isBaiduMapInstalled();
        if(isInstallBaiduMap){
            mapIdItems.add(new Item(TYPE_BAIDU, TYPE_BAIDU_NAME));
            mapNameItems.add(TYPE_BAIDU_NAME);
        }

        boolean isInstallQQMap = isQQMapInstalled();
        if(isInstallQQMap){
            mapIdItems.add(new Item(TYPE_TENCENT, TYPE_TENCENT_NAME));
            mapNameItems.add(TYPE_TENCENT_NAME);
        }

        boolean isInstallGoogleMap = isGoogelMapInstalled();
        if(isInstallGoogleMap){
            mapIdItems.add(new Item(TYPE_GOOGLE, TYPE_GOOGLE_NAME));
            mapNameItems.add(TYPE_GOOGLE_NAME);
        }

        // With two or more apps the user picks one, with exactly one it opens directly, and with
        // none the raw strings go to the Gaode web route with no origin.
        if(mapIdItems.size() > 1){
            final SimpleListDialog listDialog = new SimpleListDialog(context, "", mapNameItems);
            listDialog.setOnItemClickListener((parent, view, position, id) -> {

                String mapId = mapIdItems.get(position).id;
                // The lambda captures endLatD and endLngD, which is why they are assigned once and
                // never changed after parsing.
                goNavMap(context, mapId, endName, endAddress, endLatD, endLngD);
                listDialog.dismiss();
            });
            listDialog.show();
        }else if(mapIdItems.size() == 1){
            String mapId = mapIdItems.get(0).id;
            goNavMap(context, mapId, endName, endAddress, endLatD, endLngD);
        }else {
            // Example: endLat "39.9" and endLng "116.4" reach getWebGaodeMap unconverted, and the
            // empty origin strings drop the from segment.
            context.startActivity(OpenLocalMapUtil.getWebGaodeMap("", "", endLat, endLng));
        }
    }

    /**
     * Maps a type id to its Intent builder. An unknown id or a URISyntaxException leaves intent
     * null, which is logged and ends the call without starting any activity.
     */
    private static void goNavMap(Context context, String mapType, String endPointName, String endPointAddress, double endLat, double endLng) {
        Intent intent = null;
        if(mapType.equals(TYPE_BAIDU)){
            try {
                intent = OpenLocalMapUtil.openBaiduMap(endLat, endLng);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }else if(mapType.equals(TYPE_GAODE)){
            try {
                intent = OpenLocalMapUtil.openGaoDeMap(endLat, endLng);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }else if(mapType.equals(TYPE_TENCENT)){
            try {
                intent = OpenLocalMapUtil.openTencentMap(endPointName, endPointAddress, endLat, endLng);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }else if(mapType.equals(TYPE_GOOGLE)){
            intent = OpenLocalMapUtil.openGoogleDeMap(endLat, endLng);
        }

        if(intent == null){
            Log.w(TAG, mapType + ", intent = null");
            return;
        }
        context.startActivity(intent);
    }



    /**
     * 判断 手机是否安装了高德地图
     * @return true：已安装，反之未安装
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage("com.autonavi.minimap");
    }


    /**
     * 判断 手机是否安装了百度地图
     * @return true：已安装，反之未安装
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage("com.baidu.BaiduMap");
    }


    /**
     * 判断 手机是否安装了QQ地图
     * @return true：已安装，反之未安装
     */
    public static boolean isQQMapInstalled() {
        return isInstallPackage("com.tencent.map");
    }

    /**
     * 判断 手机是否安装了谷歌地图
     * @return true：已安装，反之未安装
     */
    public static boolean isGoogelMapInstalled() {
        return isInstallPackage("com.google.android.apps.maps");
    }

    /**
     * 判断是否安装目标应用
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private static boolean isInstallPackage(String packageName) {
        // Installation is judged by whether PackageManager knows the package.
        try {
            // Flag 0 asks for no extra package details, since only whether the lookup succeeds
            // matters; the context comes from Injection rather than from any caller.
            Injection.provideContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 百度地图uri拼接方法
     * @param endPointLatitude 终点纬度
     * @param endPointLongitude 终点经度
     * @return 返回用于启动百度地图的String
     */
    public static String getBaiduMapUri(String endPointLatitude, String endPointLongitude) {
        // Output stays in Baidu coordinates: conversion via gaoDeToBaidu runs only when
        // mNowMapIsBaidu is false, otherwise the strings pass through as given.
        String endPointLatitudeBD = endPointLatitude;
        String endPointLongitudeBD = endPointLongitude;
        // 经纬度为高德时需要转换成百度经纬度
        if (!mNowMapIsBaidu) {
            double[] xy = OpenLocalMapUtil.gaoDeToBaidu(Double.parseDouble(endPointLatitude), Double.parseDouble(endPointLongitude));
            endPointLatitudeBD = "" + xy[0];
            endPointLongitudeBD = "" + xy[1];
        }
        // 百度地图路径规划uri拼接
        return String.format("baidumap://map/direction?origin=我的位置&destination=latlng:%1$s,%2$s|name=目的地&mode=driving", endPointLatitudeBD, endPointLongitudeBD);
    }


    /**
     * 腾讯地图uri拼接方法
     * @param startPointLatitude  起点纬度
     * @param startPointLongitude 起点经度
     * @param endPointLatitude 终点纬度
     * @param endPointLongitude 终点经度
     * @return 返回用于启动QQ地图的String
     */
    public static String getQQMapUri(String startPointLatitude, String startPointLongitude,
                                     String endPointLatitude, String endPointLongitude) {

        // Each pair is converted only when both halves are non-empty, so an empty pair stays as
        // given; non-numeric text makes Double.parseDouble throw NumberFormatException out of this
        // method.
        String startPointLatitudeG = startPointLatitude;
        String startPointLongitudeG = startPointLongitude;
        // 如果开始定位使用的是百度地图，需要将百度经纬度转换成高德经纬度
        if(mNowMapIsBaidu) {
            if(!TextUtils.isEmpty(startPointLatitude) && !TextUtils.isEmpty(startPointLongitude)){
                double[] xy1 = OpenLocalMapUtil.bdToGaoDe(Double.parseDouble(startPointLatitude), Double.parseDouble(startPointLongitude));
                startPointLatitudeG = "" + xy1[0];
                startPointLongitudeG = "" + xy1[1];
            }
        }
        String endPointLatitudeG = endPointLatitude;
        String endPointLongitudeG = endPointLongitude;
        // 如果导航目标位置通过百度地图获取的，需要将百度坐标转化成高德坐标
        if(mNowMapIsBaidu) {
            if(!TextUtils.isEmpty(endPointLatitude) && !TextUtils.isEmpty(endPointLongitude)) {
                double[] xy2 = OpenLocalMapUtil.bdToGaoDe(Double.parseDouble(endPointLatitude), Double.parseDouble(endPointLongitude));
                endPointLatitudeG = "" + xy2[0];
                endPointLongitudeG = "" + xy2[1];
            }
        }
        //腾讯： fromcoord 起点坐标（lat,lng），注意经纬度顺序为纬度,经度
        //          tocoord  终点坐标（lat,lng）
        return String.format("qqmap://map/routeplan?type=drive&from=我的位置&fromcoord=%1$s,%2$s&to=目的地&tocoord=%3$s,%4$s",
                startPointLatitudeG, startPointLongitudeG, endPointLatitudeG, endPointLongitudeG);
    }



    /**
     * 高德地图uri拼接方法
     * @param endPointLatitude 终点纬度
     * @param endPointLongitude 终点经度
     * dev=0代表的是GPS坐标，dev=1代表的是已经经过加密的坐标
     * @return 返回用于启动高德地图的String
     */
    public static String getGdMapUri(String endPointLatitude, String endPointLongitude) {
        String endPointLatitudeBD = endPointLatitude;
        String endPointLongitudeBD = endPointLongitude;
        // 经纬度为百度时，需要转换称高德经纬度
        if(mNowMapIsBaidu) {
            // Unlike the Baidu builder, conversion here runs when the flag is true, turning Baidu
            // input into Gaode coordinates; unparseable text throws NumberFormatException.
            double[] xy = OpenLocalMapUtil.bdToGaoDe(Double.parseDouble(endPointLatitude), Double.parseDouble(endPointLongitude));
            endPointLatitudeBD = "" + xy[0];
            endPointLongitudeBD = "" + xy[1];
        }

        // Fixed values fill sourceApplication and backScheme; lat and lon follow in %3$s and %4$s.
        String packageName = "com.zskj.app";
        String applicationName = "yfshop";
        return String.format("androidamap://navi?sourceApplication=%1$s&backScheme=%2$s&lat=%3$s&lon=%4$s&dev=0&style=2&t=0",
                packageName, applicationName, endPointLatitudeBD, endPointLongitudeBD);
    }

    /**
     * 生成谷歌地图导航的Intent
     * @param endLat 终点纬度
     * @param endLong 终点经度
     */
    public static Intent getGoogleMapUri(String endLat, String endLong) {
        String endLatG = endLat;
        String endLongG = endLong;
        // Conversion follows the same flag rule as getGdMapUri, using bdToGaoDe.
        if(mNowMapIsBaidu) {
            double[] xy = OpenLocalMapUtil.bdToGaoDe(Double.parseDouble(endLat), Double.parseDouble(endLong));
            endLatG = "" + xy[0];
            endLongG = "" + xy[1];
        }

        Uri gmmIntentUri = Uri.parse(String.format("google.navigation:%1$s,%2$s", endLatG, endLongG));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Setting the package restricts the ACTION_VIEW intent to that one app instead of letting
        // any map handler answer it.
        mapIntent.setPackage("com.google.android.apps.maps");

        return mapIntent;
    }

    /**
     * 获取应用名称
     */
    public static String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            // Reads this app's own label: the package name from Injection's context is looked up,
            // and the label comes from the resulting ApplicationInfo.
            packageManager = Injection.provideContext().getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(Injection.provideContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return (String) packageManager.getApplicationLabel(applicationInfo);
    }




    /**
     * 获取百度web地图直接导航的路径
     *
     * @param originLat 我的位置纬度
     * @param originLng 我的位置经度
     * @param originText 我的位置
     * @param endLat 导航目标位置纬度
     * @param endLng 导航目标位置经度
     * @param endText 导航目标位置名称
     * @param locaCity 当前所在城市
     * @param appName 调用百度来源app
     */
    public static String getWebBaiduMapUri(String originLat, String originLng, String originText,
                                           String endLat, String endLng, String endText, String locaCity, String appName) {
       // Positional arguments %1$s to %8$s fill origin lat, lng and name, then destination lat,
       // lng and name, then region and source, in parameter order; nothing is encoded or
       // converted.
       return String.format(
               "http://api.map.baidu.com/direction?origin=latlng:%1$s,%2$s|name:%3$s&destination=latlng:%4$s,%5$s|name:%6$s&mode=driving&region=%7$s&output=html&src=%8$s",
               originLat, originLng, originText,
               endLat, endLng, endText,
               locaCity, appName);
    }

    /**
     * 获取高德web地图直接导航的路径
     */
    public static Intent getWebGaodeMap(String originLng, String originLat,String endLat,String endLng) {
        Intent intent =new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The from segment appears only when both origin values are non-empty and is written
        // latitude first, for example from=39.9,116.4&.
        String from = TextUtils.isEmpty(originLat) || TextUtils.isEmpty(originLng) ? "" : "from="+originLat+","+originLng+"&";
        // The to value puts longitude before latitude: endLat "39.9" and endLng "116.4" give
        // to=116.4,39.9, followed by car mode.
        intent.setData(Uri.parse("http://uri.amap.com/navigation?"+from+"to="+endLng+","+endLat+"&mode=car&src=nyx_super"));
        return intent;
    }

    /** 启动百度地图 */
    public static Intent openBaiduMap(double endLat, double endLng) throws URISyntaxException {
        // Intent.parseUri with flags 0 wraps a plain URI string in an ACTION_VIEW Intent that
        // carries it as data; a malformed string throws URISyntaxException back to goNavMap.
        return Intent.parseUri(getBaiduMapUri(String.valueOf(endLat), String.valueOf(endLng)), 0);
    }

    /** 启动高德地图 */
    public static Intent openGaoDeMap(double endLat, double endLng) throws URISyntaxException {
        return Intent.parseUri(getGdMapUri(String.valueOf(endLat), String.valueOf(endLng)), 0);
    }

    /** 启动 谷歌地图 */
    public static Intent openGoogleDeMap(double endLat, double endLng) {
        // No parseUri step here, so nothing is thrown; getGoogleMapUri already returns the
        // finished Intent.
        return getGoogleMapUri(String.valueOf(endLat), String.valueOf(endLng));
    }

    /** 启动腾讯地图 */
    public static Intent openTencentMap(String startAddress, String endAddress, double endLat, double endLng)throws URISyntaxException {
        return Intent.parseUri(getQQMapUri(startAddress, endAddress, String.valueOf(endLat), String.valueOf(endLng)), 0);
    }



    // >>>>>>>>>>>>>>>>>>>>>>> 坐标转换  >>>>>>>>>>>>>>>>>>>>>
    /** 坐标转换 百度地图 -> 高德地图 */
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // Removes fixed offsets, 0.0065 from longitude and 0.006 from latitude, then adjusts
        // radius and angle by small sine and cosine terms before going back to latitude and
        // longitude. Example: (0.006, 0.0065) gives x = y = 0, so z = 0 and both results are 0.
        double[] gd_lat_lon = new double[2];
        // PI here is pi scaled by 3000/180, the frequency of the correction terms, not pi itself.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.sin(theta);
        gd_lat_lon[1] = z * Math.cos(theta);
        return gd_lat_lon;
    }

    /** 坐标转换 高德地图 -> 百度地图*/
    public static double[] gaoDeToBaidu(double gd_lat, double gd_lon) {
        // Applies the radius and angle corrections with the opposite sign to bdToGaoDe, then adds
        // the fixed offsets. Example: (0, 0) gives z = 0 and theta = 0.000003, so the result is
        // [0.0065, 0.006].
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lat, y = gd_lon;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }



    /**
     * Pairs a type id, which goNavMap uses to pick a builder, with its display name.
     */
    private static class Item{
        public String id;
        public String name;

        public Item(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
