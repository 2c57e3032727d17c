/*
 * Runs one runtime-permission request per instance. request checks each permission and asks only
 * for the ones missing. It keeps the listener until the host Activity forwards
 * onRequestPermissionsResult to onResult. The listener is used once and then cleared, so each
 * request call gets at most one callback.
 */
package common.app.base.base;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面的运行时权限申请：都已授予时直接 onGranted，否则向用户申请，结果为全部授予时 onGranted，否则 onDenied
 */
public class RuntimePermissionRequest {
    private final int mRequestCode;
    private PermissionListener mPermissionListener;

    public RuntimePermissionRequest(int requestCode) {
        mRequestCode = requestCode;
    }

    public void request(Activity activity, String[] permissions, PermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are asked for, so the system dialog skips ones
            // already held.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // When all are already granted the callback is synchronous and no result will arrive
            // later.
            listener.onGranted();
        } else {
            // Stored only on this path, since onResult is needed only after a system request.
            mPermissionListener = listener;
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), mRequestCode);
        }
    }

    /**
     * 页面的 onRequestPermissionsResult 交给这里
     */
    public void onResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, or arriving with no pending request, are ignored.
        if (requestCode != mRequestCode || mPermissionListener == null) {
            return;
        }
        PermissionListener listener = mPermissionListener;
        // Cleared before calling back so a repeated result does not notify twice.
        mPermissionListener = null;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant entry counts as denied. A cancelled request gives an empty
            // grantResults, so every asked permission ends up in denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // The length check stops an empty result from counting as granted; with no permissions and
        // no results, onDenied gets an empty list.
        if (denied.isEmpty() && grantResults.length > 0) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
