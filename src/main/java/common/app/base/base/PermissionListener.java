/*
 * Receives the outcome of RuntimePermissionRequest; onDenied gets only the refused permissions.
 */
package common.app.base.base;

import java.util.List;

/**
 * 运行时权限申请结果
 */
public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
