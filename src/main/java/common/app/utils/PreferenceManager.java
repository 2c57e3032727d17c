/*
 * Keeps app-wide flags in one private preferences file. The file is always opened through the
 * application context, so any Context reaches the same file. edit returns a bare editor, which the
 * caller must apply or commit for the change to be saved.
 */
package common.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * 应用级偏好：键盘高度、引导页版本、隐私政策同意。
 */
public class PreferenceManager {
    private static final String NAME = "app_preference";
    private static final String KEY_KEYBOARD_HEIGHT = "keyBoardHeight";
    private static final String KEY_VERSION = "guide_version";
    private static final String KEY_PRIVACY = "agree_privacy_policy";

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor edit(Context context) {
        return getDefaultSharedPreferences(context).edit();
    }

    /** 保存过的软键盘高度，没有为 0 */
    public static int keyBoardHeight(Context context) {
        return getDefaultSharedPreferences(context).getInt(KEY_KEYBOARD_HEIGHT, 0);
    }

    /** 记下当前版本已看过引导页 */
    public static void setNewVersion(Context context) {
        // Stores the installed versionCode, or 0 if the package lookup fails.
        edit(context).putInt(KEY_VERSION, versionCode(context)).apply();
    }

    public static boolean isAgreePrivacyPolicy(Context context) {
        return getDefaultSharedPreferences(context).getBoolean(KEY_PRIVACY, false);
    }

    public static void setAgreePrivacyPolicy(Context context) {
        // Only ever writes true; this class offers no way to clear the consent.
        edit(context).putBoolean(KEY_PRIVACY, true).apply();
    }

    private static int versionCode(Context context) {
        try {
            // Looks up this app's own package; if NameNotFoundException occurs, 0 is used.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
