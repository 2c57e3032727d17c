/*
 * Measures screen and navigation-bar geometry for an Activity or Context. getNavigationBarHeight
 * depends on hasNavBar, which reads the framework's config_showNavigationBar resource, lets the
 * qemu.hw.mainkeys system property override it, and falls back to the permanent-menu-key test when
 * the resource is absent. realH and isNavigationBarShow read the full display size through
 * getRealMetrics, directly from API 17 or by reflection before it, while displayH and
 * isNavigationBarShow read the usable size through getMetrics. showNagtiveMenu turns on the legacy
 * menu key for the window by reflection. All methods are static and keep no state.
 */
package messager.app.im.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import common.app.utils.LogUtil;

import java.lang.reflect.Method;

public class ScreenUtils {
	/**
	 * 获取虚拟按键的高度
	 *
	 * @param context
	 * @return
	 */
	public static int getNavigationBarHeight(Context context) {
		// Checked first so callers get 0 whenever hasNavBar is false, whatever the framework dimen
		// holds.
		if (!hasNavBar(context))
			return 0;

		Resources resources = context.getResources();
		// Looks up the framework's own dimen by name; an id of 0 means the platform does not
		// define it.
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		if (resourceId <= 0)
			return 0;
		// 获取NavigationBar的高度
		return resources.getDimensionPixelSize(resourceId);
	}

	public static boolean hasNavBar(Context context) {
		Resources res = context.getResources();
		// getIdentifier returns 0 when the framework has no such bool, which selects the fallback
		// branch.
		int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
		if (resourceId != 0) {
			boolean hasNav = res.getBoolean(resourceId);
			// check override flag
			String sNavBarOverride = getNavBarOverride();
			// The property overrides the resource: "1" forces no bar and "0" forces a bar, while
			// null or any other value keeps the resource value.
			if ("1".equals(sNavBarOverride)) {
				hasNav = false;
			} else if ("0".equals(sNavBarOverride)) {
				hasNav = true;
			}
			return hasNav;
		} else { // fallback
			// Without the resource, a device lacking a hardware menu key is taken to draw an
			// on-screen bar.
			return !ViewConfiguration.get(context).hasPermanentMenuKey();
		}
	}

	private static String getNavBarOverride() {
		String sNavBarOverride = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				// SystemProperties is not public, so it is reached by reflection; any failure
				// leaves the result null, which hasNavBar treats as no override.
				Class c = Class.forName("android.os.SystemProperties");
				Method m = c.getDeclaredMethod("get", String.class);
				m.setAccessible(true);
				sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
			} catch (Throwable e) {
			}
		}
		return sNavBarOverride;
	}


	public static int realH(Activity c) {
		Display d = c.getWindowManager().getDefaultDisplay();
		DisplayMetrics r = new DisplayMetrics();
		// On API 17 and later getRealMetrics is called directly; earlier builds try the same
		// method reflectively and call setToDefaults if it is absent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			d.getRealMetrics(r);
		} else {
			try {
				Class[] p = new Class[1];
				p[0] = DisplayMetrics.class;
				Method mGetRawH = Display.class.getMethod("getRealMetrics", p);
				mGetRawH.invoke(d, r);
			} catch (Exception e) {
				r.setToDefaults();
			}
		}
		return r.heightPixels;
	}

	public static int displayH(Activity c) {
		Display d = c.getWindowManager().getDefaultDisplay();
		DisplayMetrics r = new DisplayMetrics();
		d.getMetrics(r);

		Display display = c.getWindowManager().getDefaultDisplay();
		DisplayMetrics disMetrics = new DisplayMetrics();
		display.getMetrics(disMetrics);

		// Height from getMetrics, which leaves out areas the system reserves such as a bottom
		// navigation bar, so it can be smaller than realH.
		return disMetrics.heightPixels;
	}

	public static boolean isNavigationBarShow(Activity c) {
		Display d = c.getWindowManager().getDefaultDisplay();
		DisplayMetrics r = new DisplayMetrics();
		d.getMetrics(r);

		Display display = c.getWindowManager().getDefaultDisplay();
		DisplayMetrics disMetrics = new DisplayMetrics();
		display.getMetrics(disMetrics);

		DisplayMetrics realMetrics = new DisplayMetrics();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			d.getRealMetrics(realMetrics);
		} else {
			try {
				Class[] p = new Class[1];
				p[0] = DisplayMetrics.class;
				Method mGetRawH = Display.class.getMethod("getRealMetrics", p);
				mGetRawH.invoke(d, realMetrics);
			} catch (Exception e) {
				realMetrics.setToDefaults();
			}
		}

		// Example: a real height of 2340 and a usable height of 2214 differ by 126, so the bar is
		// reported as shown.
		int realHeight = realMetrics.heightPixels;
		int realWidth = realMetrics.widthPixels;

		int displayHeight = disMetrics.heightPixels;
		int displayWidth = disMetrics.widthPixels;

		LogUtil.d("logN", realHeight + "|||" + displayHeight);

		// Returns true only when the real height exceeds the usable height, so equal heights
		// with no visible bar give false.
		if ((realHeight - displayHeight) <= 0) {
			return false;
		} else {
			return true;
		}
	}

	public static void showNagtiveMenu(Activity context) {
		try {
			// Reads the flag value by name, so a build without the field throws
			// NoSuchFieldException and falls through to the second attempt; success returns at
			// once and skips it.
			int FLAG_NEEDS_MENU_KEY = WindowManager.LayoutParams.class.getField("FLAG_NEEDS_MENU_KEY").getInt(null);
			context.getWindow().addFlags(FLAG_NEEDS_MENU_KEY);
			return;
		} catch (NoSuchFieldException e) {
			LogUtil.d("logN", "NoSuchFieldException : " + e.getLocalizedMessage().toString());
		} catch (IllegalAccessException e) {
			LogUtil.d("logN", "IllegalAccessException : " + e.getLocalizedMessage().toString());
		} catch (Exception e) {
			LogUtil.d("logN", "Exception : " + e.getLocalizedMessage());
		}


		// fall back to setNeedsMenuKey via reflection
		try {
			// Both the constant and setNeedsMenuKey are fetched by name, setAccessible allows
			// calling the non-public method, and any failure is only logged.
			int NEEDS_MENU_SET_TRUE = WindowManager.LayoutParams.class.getField("NEEDS_MENU_SET_TRUE").getInt(null);
			Method m = Window.class.getDeclaredMethod("setNeedsMenuKey", int.class);
			m.setAccessible(true);
			m.invoke(context.getWindow(), NEEDS_MENU_SET_TRUE);
		} catch (Exception e) {
			LogUtil.d("logN", "Exception : " + e.getLocalizedMessage());
		}


	}
}
