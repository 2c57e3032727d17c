// Stand-in for a class of the geetest captcha SDK (not served; see ResponseCallback): the SDK
// follows the app's activities while a captcha runs; the stand-in keeps no activity data and
// reports the client type "android".
package com.geetest.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final LifecycleTracker INSTANCE = new LifecycleTracker();
    private boolean registered;

    public static LifecycleTracker getInstance() {
        return INSTANCE;
    }

    public void register() {
        registered = true;
    }

    public void unregister() {
        registered = false;
    }

    public String getClientType() {
        return "android";
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
