// Stand-in for a class of the geetest captcha SDK (not served; see ResponseCallback): the dialog
// that shows the service's captcha page. The page lives on the captcha service, which is not
// reached from here: once a listener is set the dialog reports that it is not ready (onReady
// with result false), so it is never shown.
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.CycleInterpolator;

import java.net.CookieManager;

public class GeetestDialog extends android.app.Dialog {
    public interface GtListener {
        void onReady(String errorContent, String errorCode, Boolean result);

        void onResult(boolean result, String dialogResult);

        void onLoadStart();

        void onLoadEnd();

        void onClose();

        void onDoubleTap();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GtListener listener;

    public GeetestDialog(Context context, String gt, String challenge, String apiServer, String staticServers,
                         String result, String slide, String lang, int aspectRatio, TimeoutConfig timeoutConfig,
                         CookieManager cookieManager, boolean interceptEnabled) {
        super(context);
    }

    public void setGtListener(final GtListener gtListener) {
        listener = gtListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == gtListener && gtListener != null) {
                    gtListener.onLoadStart();
                    gtListener.onLoadEnd();
                    gtListener.onReady(getContext().getString(Gt3GeetestTestMsg.getOvertime()), "201", false);
                }
            }
        });
    }

    /** The shake of a wrong answer. */
    public void shake() {
        View decor = getWindow() == null ? null : getWindow().getDecorView();
        if (decor != null) {
            decor.animate().translationX(10).setInterpolator(new CycleInterpolator(3)).setDuration(300).start();
        }
    }

    public void closeDialog() {
        dismiss();
        if (listener != null) {
            listener.onClose();
        }
    }

    public void release() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
