/*
 * Builds intents from class-name strings, so callers need no compile-time reference to the target.
 * Plain activities get an explicit component in this app's package. Fragments go through
 * contentIntent, which fills ContentActivity's CLASS and TYPE extras, and the typed variants add
 * DATA. The start methods only pass the matching intent to Context.startActivity.
 */
package common.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import common.app.base.activity.ContentActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 按类名打开页面：Activity 直接打开；Fragment 放在 ContentActivity 中打开，
 * 附带的数据放在 extras 的 "DATA"（Parcelable、String 或 String 列表）。
 */
public class ActivityRouter {

    private static final String MAIN_ACTIVITY = "com.app.base.activity.MainActivity";

    public static String getMainActivityName() {
        return MAIN_ACTIVITY;
    }

    public static Intent getMainActivityIntent(Context context) {
        return getIntent(context, MAIN_ACTIVITY);
    }

    public static Intent getIntent(Context context, String activityClass) {
        Intent intent = new Intent();
        // The component pairs the app's own package with the given class name, so only this
        // application's activities can be reached. An unknown class fails when the intent is
        // started, not here.
        intent.setComponent(new ComponentName(context.getPackageName(), activityClass));
        // Starting an activity from a context that is not an Activity needs NEW_TASK; without it
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startActivity(Context context, String activityClass) {
        context.startActivity(getIntent(context, activityClass));
    }

    public static boolean isInstanceof(Activity activity, String className) {
        if (activity == null || className == null) {
            return false;
        }
        // Walks the superclass chain comparing fully qualified names, so a subclass of the named
        // activity also matches. Interfaces are never checked, and the named class need not be
        // loaded.
        for (Class<?> cls = activity.getClass(); cls != null; cls = cls.getSuperclass()) {
            if (className.equals(cls.getName())) {
                return true;
            }
        }
        return false;
    }

    private static Intent contentIntent(Context context, String fragmentClass, int type) {
        // ContentActivity is named by class here; the fragment class travels only as the CLASS
        // extra, and TYPE records which DATA variant the caller chose.
        Intent intent = new Intent(context, ContentActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(ContentActivity.TYPE, type);
        bundle.putString(ContentActivity.CLASS, fragmentClass);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent getEmptyContentIntent(Context context, String fragmentClass) {
        return contentIntent(context, fragmentClass, ContentActivity.TYPE_EMPTY);
    }

    /**
     * data 为 Parcelable（或 Serializable）
     */
    public static Intent getParContentIntent(Context context, String fragmentClass, Object data) {
        Intent intent = contentIntent(context, fragmentClass, ContentActivity.TYPE_PARCELABLE);
        // Parcelable is tested first, so an object implementing both interfaces travels as
        // Parcelable. Data of neither kind, including null, adds no DATA extra while TYPE still
        // says TYPE_PARCELABLE.
        if (data instanceof Parcelable) {
            intent.putExtra(ContentActivity.DATA, (Parcelable) data);
        } else if (data instanceof Serializable) {
            intent.putExtra(ContentActivity.DATA, (Serializable) data);
        }
        return intent;
    }

    public static Intent getStrContentIntent(Context context, String fragmentClass, String data) {
        Intent intent = contentIntent(context, fragmentClass, ContentActivity.TYPE_STRING);
        intent.putExtra(ContentActivity.DATA, data);
        return intent;
    }

    /**
     * Returns an intent without starting anything, exactly like getStrContentIntent.
     */
    public static Intent getStrContentActivity(Context context, String fragmentClass, String data) {
        return getStrContentIntent(context, fragmentClass, data);
    }

    public static Intent getArrayStrContentActivity(Context context, String fragmentClass, ArrayList<String> data) {
        Intent intent = contentIntent(context, fragmentClass, ContentActivity.TYPE_STRING_LIST);
        // ContentActivity recognises this extra by its runtime ArrayList class and forwards it as
        // a string list.
        intent.putStringArrayListExtra(ContentActivity.DATA, data);
        return intent;
    }

    public static void startEmptyContentActivity(Context context, String fragmentClass) {
        context.startActivity(getEmptyContentIntent(context, fragmentClass));
    }

    public static void startPContentActivity(Context context, String fragmentClass, Object data) {
        context.startActivity(getParContentIntent(context, fragmentClass, data));
    }

    public static void startStrContentActivity(Context context, String fragmentClass, String data) {
        context.startActivity(getStrContentIntent(context, fragmentClass, data));
    }

    public static void startArrayStrContentActivity(Context context, String fragmentClass, ArrayList<String> data) {
        context.startActivity(getArrayStrContentActivity(context, fragmentClass, data));
    }
}
