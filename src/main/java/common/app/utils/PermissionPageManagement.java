/*
 * Opens this app's details page in system settings, where its permissions can be changed, and
 * falls back to the general settings screen if no activity handles that page.
 */
package common.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 跳到系统里本应用的权限设置页。
 */
public class PermissionPageManagement {
    /** 打开应用详情页（权限在这里设置），失败时打开系统设置 */
    public static void ApplicationInfo(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: uri selects this app's page among all installed apps.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
