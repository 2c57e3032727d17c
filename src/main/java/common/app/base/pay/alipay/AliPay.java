/*
 * Runs an Alipay SDK payment on a background thread and reports the outcome to one
 * PayResultListener on the main thread; the listener is fixed at creation.
 */
package common.app.base.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import common.app.R;
import common.app.base.pay.PayResultListener;
import common.app.pojo.PayParams;

import java.util.Map;

/**
 * 支付宝支付：在子线程用订单信息 orderInfo 调起支付，resultStatus 为 9000 时成功，其他为失败（回调在主线程）
 */
public class AliPay {
    private static final String STATUS_SUCCESS = "9000";
    private final Activity mActivity;
    private final PayResultListener mListener;

    private AliPay(Activity activity, PayResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public static AliPay createInstance(Activity activity, PayResultListener listener) {
        return new AliPay(activity, listener);
    }

    public void pay(PayParams params) {
        // Missing order info fails at once, on the caller's thread, before any thread is started.
        if (params == null || TextUtils.isEmpty(params.orderInfo)) {
            mListener.onFail(mActivity.getString(R.string.pay_result_fail));
            return;
        }
        // Bound to the main looper, so the listener runs on the main thread whichever thread
        // called pay.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // payV2 blocks until the payment screen finishes, which is why it runs on a new
            // thread; true asks the SDK to show its loading view.
            Map<String, String> result = new PayTask(mActivity).payV2(params.orderInfo, true);
            String status = result == null ? null : result.get("resultStatus");
            // With no result map, failure is reported with an empty message; a null status always
            // counts as failure.
            String memo = result == null ? "" : result.get("memo");
            main.post(() -> {
                if (STATUS_SUCCESS.equals(status)) {
                    mListener.onSuccess(memo);
                } else {
                    mListener.onFail(memo);
                }
            });
        }).start();
    }
}
