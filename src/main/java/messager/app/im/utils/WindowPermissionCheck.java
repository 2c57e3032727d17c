/*
 * Checks the draw-over-other-apps permission and handles the trip to the settings screen.
 * checkPermission returns true at once when the permission is held or the API level is below 23.
 * Otherwise it shows a toast and opens the overlay settings page for this package with request
 * code 0. The caller's Activity must pass its onActivityResult on to this class, which checks the
 * permission again and notifies the optional listener.
 */
package messager.app.im.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

public class WindowPermissionCheck {

    /**
     * 悬浮窗权限检查
     */
    public static boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                Toast.makeText(activity, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                // Request code 0 must match the check in onActivityResult; false here means the
                // result is still pending, not that it was denied.
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())), 0);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent, OnWindowPermissionListener listener) {
        // Results with any other request code are ignored.
        if (requestCode == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // resultCode and intent are not used; the outcome is read from canDrawOverlays
                // itself.
                if (!Settings.canDrawOverlays(activity)) {
                    Toast.makeText(activity.getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
                    if (listener != null) {
                        listener.onFailure();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            } else {
                // Below API 23 overlays need no grant, so success is reported unconditionally.
                Toast.makeText(activity.getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }
    }

    public interface OnWindowPermissionListener {

        public void onSuccess();

        public void onFailure();
    }
}
