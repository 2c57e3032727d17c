/*
 * Thin wrappers over android.util.Log: d, i and w print only while isDebug is true, and e always
 * prints.
 */
package common.app.utils;

import android.util.Log;

/**
 * 日志输出，统一走 android.util.Log。
 */
public class LogUtil {
    public static boolean isDebug = true;

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
