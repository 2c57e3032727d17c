/*
 * Starts a UnionPay payment through the UPPayAssistEx SDK and later turns the SDK's result intent
 * into a callback on the caller's PayResultListener. pay() checks the order number, defaults the
 * server mode, stores the listener on the instance and launches the SDK. The host screen must then
 * pass the returned intent to the static handleResultData(), which reads the latest INSTANCE and
 * its stored listener. Because the context is static and createInstance() replaces INSTANCE, only
 * the most recently created instance receives results.
 */
package common.app.base.pay.unionpay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.unionpay.UPPayAssistEx;

import common.app.R;
import common.app.base.pay.PayResultListener;
import common.app.pojo.PayParams;

/**
 * 类名：UnionPay
 * 类用途：银联支付
 */

public class UnionPay {

    public static final String WAY_UNION = "UnionPayApp";//银联

    /***************************************************
     * 银联支付
     ***************************************************/
    private static Context mContext;
    /**
     * Replaced on every createInstance() call; handleResultData() does nothing while it is still
     * null.
     */
    private static UnionPay INSTANCE;


    private UnionPay(Context context) {
        // Static, so each new instance overwrites the context every instance reads.
        UnionPay.mContext = context;
    }

    /**
     * Always builds a new instance, so a listener stored by an earlier instance is no longer
     * reached by handleResultData().
     */
    public static synchronized UnionPay createInstance(Context context) {
        INSTANCE = new UnionPay(context);
        return INSTANCE;
    }

    /**
     * 银联支付
     *
     * @param params          订单参数
     * @param payResultListen 支付后回调
     */
    public void pay(PayParams params, PayResultListener payResultListen) {
        String tn = params.tn;//tn订单信息
        String serverMode =params.serverMode;//模式

        //判断订单信息
        if (TextUtils.isEmpty(tn)) {
            // Without an order number the SDK is never started and the listener is not stored, so
            // the failure is reported only here.
            payResultListen.onFail(mContext.getString(R.string.unionpay_error));
            return;
        }

        //判断模式
        if (TextUtils.isEmpty(serverMode)) {
            // "00" - 启动银联正式环境
            // "01" - 连接银联测试环境
            serverMode = "00";

        }
        // Kept so handleResultData() can report the result after the SDK returns.
        mPayResultListener = payResultListen;

        //银联支付
        //参数说明tn订单交易流水号
        //mode（测试模式: 00正式环境 01测试环境。）
        UPPayAssistEx.startPay(mContext, null, null, tn, serverMode);

    }


    /**
     * 结果返回调用
     *
     * @param data
     */
    public static void handleResultData(Intent data) {
        // Also returns early when no payment was ever started through createInstance().
        if (data == null || INSTANCE == null) return;
        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */

        String str = data.getExtras().getString("pay_result");
        // A missing or empty result string produces no callback at all.
        if (TextUtils.isEmpty(str)) return;

        // Matching ignores case; any string other than success, fail or cancel is dropped with no
        // callback.
        if (str.equalsIgnoreCase("success")) {
            msg = mContext.getString(R.string.pay_success);

            if (INSTANCE.mPayResultListener != null) {
                INSTANCE.mPayResultListener.onSuccess(msg);
            }

        } else if (str.equalsIgnoreCase("fail")) {
            msg = mContext.getString(R.string.recharge_fail);
            if (INSTANCE.mPayResultListener != null) {
                INSTANCE.mPayResultListener.onFail(msg);
            }
        } else if (str.equalsIgnoreCase("cancel")) {
            // Cancellation reaches the caller through onFail, only with a different message.
            msg = mContext.getString(R.string.app_string_32);
            if (INSTANCE.mPayResultListener != null) {
                INSTANCE.mPayResultListener.onFail(msg);
            }
        }


    }

    private PayResultListener mPayResultListener;


}
