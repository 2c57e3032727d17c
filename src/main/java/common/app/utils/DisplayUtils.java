/*
 * Reads sizes from the context's display metrics, converting dp with the same round-half-up as
 * AllUtils.dip2px. Status bar height is looked up by name in the system resources.
 */
package common.app.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 尺寸换算和屏幕尺寸。
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        // For example, 16 dp at density 3 gives 48 + 0.5, which truncates to 48 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthPixels(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 状态栏高度（像素） */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // When the resource name is not found the id is 0, and the method returns 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
