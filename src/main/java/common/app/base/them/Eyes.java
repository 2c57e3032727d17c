/*
 * Static helpers that style an activity's status bar through its Window: colour, transparency, and
 * whether the icons are dark. setStatusColor darkens a colour and hands it to
 * setStatusBarLightMode, which picks the icon tone with isLight. getStatusBarHeight feeds
 * addStatusBar, which inserts a spacer view of that height. Every call acts on the activity's
 * current window and decor view.
 */
package common.app.base.them;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：颜色、透明、亮色模式（深色图标）。
 */
public class Eyes {

    public static int getStatusBarHeight(Context context) {
        // Reads the platform's status_bar_height dimension. When the resource is missing the id is
        // 0, and the height falls back to 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 内容延伸到状态栏下，状态栏透明 */
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent-status flag is cleared and system bar backgrounds are enabled because
        // the window only paints its own status bar colour under that combination.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // Existing visibility flags are kept and the two layout flags are added, so content is
        // laid out under the status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** 设置状态栏颜色；颜色较亮时图标改为深色 */
    public static void setStatusBarLightMode(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isLight(color)) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** 状态栏颜色，alpha（0-255）越大颜色越暗 */
    public static void setStatusColor(Activity activity, int color, int alpha) {
        // alpha is clamped to 0..255 and turned into a keep factor. Alpha 51 gives a = 0.8, so red
        // 200 becomes 160; alpha 255 gives black.
        float a = 1 - Math.max(0, Math.min(255, alpha)) / 255f;
        int c = Color.argb(255, (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a));
        setStatusBarLightMode(activity, c);
    }

    /** 在 contentView 顶部加一条状态栏高度的色块（用于沉浸式页面） */
    public static void addStatusBar(Activity activity, ViewGroup contentView, int color) {
        View bar = new View(activity);
        bar.setBackgroundColor(color);
        // Index 0 puts the spacer above all existing children.
        contentView.addView(bar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
    }

    private static boolean isLight(int color) {
        // Weighted brightness of the RGB channels: white gives 255 and counts as light. A colour
        // with alpha 0 is always treated as dark.
        double lum = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return Color.alpha(color) > 0 && lum > 186;
    }
}
