// Stand-in for a class of the geetest captcha SDK (not served; see ResponseCallback): its log.
package com.geetest.sdk;

import android.util.Log;

public class GeetestLogger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
