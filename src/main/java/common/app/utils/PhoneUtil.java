/*
 * Returns Build fields unchanged: the device model, the manufacturer and the Android release
 * string.
 */
package common.app.utils;

import android.os.Build;

/**
 * 设备信息。
 */
public class PhoneUtil {
    /** 手机型号 */
    public static String getphoneModel() {
        return Build.MODEL;
    }

    /** 手机厂商 */
    public static String getphoneManufactor() {
        return Build.MANUFACTURER;
    }

    /** 系统版本 */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
