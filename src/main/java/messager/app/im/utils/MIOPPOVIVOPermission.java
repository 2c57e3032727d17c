/*
 * Reports whether the app holds several background-start, lock-screen and overlay permissions that
 * some device builds control outside the standard Android APIs. Two checks call
 * AppOpsManager.checkOpNoThrow by reflection with fixed op codes and the app's own uid and
 * package. Two others query a permission-manager content provider by package name and read its
 * currentstate column, and the last uses the public overlay check. The methods share no state, and
 * the ones that can fail catch the exception and return a default (false, or 1 for the provider
 * queries) instead of throwing.
 */
package messager.app.im.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import common.app.utils.LogUtil;

import java.lang.reflect.Method;

public class MIOPPOVIVOPermission {

	private static final String TAG = "MIOPPOVIVOPermission";

	/**
	 * MIUI弹出权限
	 *
	 * @param context
	 * @return
	 */
	public static boolean isAllowedBackPopPermission(Context context) {
		AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
		try {
			// A vendor op code with no public AppOpsManager constant, so the int overload of
			// checkOpNoThrow is looked up by reflection; on builds without it the call throws and
			// is caught below.
			int op = 10021;
			Method method = ops.getClass().getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
			Integer result = (Integer) method.invoke(ops, op, Process.myUid(), context.getPackageName());
			// Only MODE_ALLOWED counts; any other mode, such as ignored, errored or default, gives
			// false.
			return result == AppOpsManager.MODE_ALLOWED;
		} catch (Exception e) {
			LogUtil.e(TAG, "not support");
		}
		// Reached only after an exception, so an unsupported build reads as not allowed.
		return false;
	}

	/**
	 * 判断可否锁屏显示
	 *
	 * @return
	 */
	public static boolean canShowLockView(Context context) {
		AppOpsManager ops = null;

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
		}

		try {
			int op = 10020; // 锁屏显示的 op code
			Method method = ops.getClass().getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
			Integer result = (Integer) method.invoke(ops, op, Process.myUid(), context.getPackageName());
			// As above, any mode other than MODE_ALLOWED, and any reflection failure, reports that
			// lock-screen display is not allowed.
			return result == AppOpsManager.MODE_ALLOWED;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static int getvivoBgStartActivityPermissionStatus(Context context) {
		String pkgName = context.getPackageName();
		String URI_BG_START_ACTIVITY = "content://com.vivo.permissionmanager.provider.permission/start_bg_activity";
		Uri uri = Uri.parse(URI_BG_START_ACTIVITY);
		String[] selectionArgs = {pkgName};
		// Stays 1 when the provider returns a cursor with no row for this package.
		int currentstate = 1;
		try {
			// Selects the row whose pkgname is this app; a null cursor falls through to the
			// default return of 1.
			Cursor cursor = context.getContentResolver().query(uri, null, "pkgname = ?", selectionArgs, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					currentstate = cursor.getInt(cursor.getColumnIndex("currentstate"));
				}
				cursor.close();
				return currentstate;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// Returned both for a null cursor and after any Throwable, so callers cannot tell a
		// failure from a stored state of 1.
		return 1;
	}

	/**
	 * 获取vivo锁屏权限
	 *
	 * @param context
	 * @return
	 */
	public static int getVivoLockStatus(Context context) {
		String pkgName = context.getPackageName();
		String URI_LOCK_SCREEN = "content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action";
		Uri uri = Uri.parse(URI_LOCK_SCREEN);
		String[] selectionArgs = {pkgName};
		Cursor cursor = null;
		int currentstate = 1;
		try {
			// Same lookup as the background-start query, against the lock-screen table of the same
			// provider.
			cursor = context.getContentResolver().query(uri, null, "pkgname = ?", selectionArgs, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					currentstate = cursor.getInt(cursor.getColumnIndex("currentstate"));
				}
				cursor.close();
				return currentstate;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return 1;
	}

	/**
	 * 获取OPPO弹出权限
	 *
	 * @param context
	 * @return
	 */
	public static boolean oppoPermission(Context context) {
		// Defaults to true because overlays need no runtime grant before API 23 (M); from M on the
		// answer is Settings.canDrawOverlays.
		boolean hasPermission = true;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			hasPermission = Settings.canDrawOverlays(context);
		}
		return hasPermission;
	}
}
