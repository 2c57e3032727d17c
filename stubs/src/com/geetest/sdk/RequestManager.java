// Stand-in for a class of the geetest captcha SDK (not served; see ResponseCallback): holds the
// answers of HttpClient's requests until they are delivered on the main thread; cancelAll drops
// the ones not delivered yet.
package com.geetest.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class RequestManager {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Object TOKEN = new Object();

    static void deliver(Runnable answer) {
        HANDLER.postAtTime(answer, TOKEN, SystemClock.uptimeMillis());
    }

    public static void cancelAll() {
        HANDLER.removeCallbacksAndMessages(TOKEN);
    }
}
