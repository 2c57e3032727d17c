/*
 * Wraps one private SharedPreferences file in a lazily created singleton that lives for the whole
 * process and reads and writes boolean flags by key.
 */
package com.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用自己的开关设置（例如 "pattern"：我的页面菜单是否用列表样式）
 */
public class MySharedPreferences {

    private static final String NAME = "my_preferences";
    private static MySharedPreferences mInstance;
    private final SharedPreferences mPreferences;

    private MySharedPreferences(Context context) {
        // The application context is kept, so the singleton never holds on to an Activity passed
        // in by the first caller.
        mPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized keeps two threads from building two instances; only the first caller's context
     * is used, and later ones are ignored.
     */
    public static synchronized MySharedPreferences getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MySharedPreferences(context);
        }
        return mInstance;
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return mPreferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        // apply changes the in-memory copy at once and writes to disk in the background, so a
        // getBoolean that follows already sees the new value.
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
