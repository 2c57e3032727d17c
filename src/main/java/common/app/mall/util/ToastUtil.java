/*
 * Shows short or long Android toasts through a static context that register must set before any
 * show call, and showNetToast drops a repeat of the same message within 500 ms.
 */
package common.app.mall.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private ToastUtil() {
    }

    private static long curTime;
    private static String curString = "curStirng";

    //注册toast使用的上下文
    public static Context mContext;

    public static void register(Context mContext) {
        // The application context is kept so the static field does not hold on to an Activity.
        ToastUtil.mContext = mContext.getApplicationContext();
    }

    public static void showToast(int strId) {
        Toast.makeText(mContext, mContext.getString(strId), Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String str) {
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(int strId) {
        Toast.makeText(mContext, mContext.getString(strId), Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(String str) {
        Toast.makeText(mContext, str, Toast.LENGTH_LONG).show();
    }


    public static void showNetToast(String msg) {
        if (msg.equals(curString)) {
            long time = System.currentTimeMillis();
            // For example, the same text at 0 ms and 300 ms shows once, then shows again at 900
            // ms.
            if (time - curTime > 500) {
                showToast(msg);
            }
        } else {
            showToast(msg);
        }
        // The time is updated even when a toast is skipped, so repeats arriving under 500 ms apart
        // stay silent.
        curString = msg;
        curTime = System.currentTimeMillis();
    }
}
