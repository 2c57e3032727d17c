/*
 * Debounces clicks with one static timestamp shared by all callers.
 */
package common.app.utils;

public class FastClickUtils {
    public static final int DELAY = 500;
    private static long lastClickTime;
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: accepted at 1000 ms, a call at 1400 is fast and keeps 1000, and a call at 1501
        // is accepted.
        if (now - lastClickTime > DELAY) {
            lastClickTime = now;
            return false;
        } else {
            return true;
        }
    }

}
