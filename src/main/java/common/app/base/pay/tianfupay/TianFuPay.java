/*
 * Thin wrapper that forwards the payment to a new WebPay built from the stored Context each time
 * pay is called.
 */
package common.app.base.pay.tianfupay;

import android.content.Context;

import common.app.base.pay.PayResultListener;
import common.app.base.pay.webpay.WebPay;
import common.app.pojo.PayParams;

/**
 * 天付宝支付：收银台是网页，打开服务器给的支付地址（url 或 pay_link），结果由网页支付页回调
 */
public class TianFuPay {
    private final Context mContext;

    private TianFuPay(Context context) {
        mContext = context;
    }

    public static TianFuPay createInstance(Context context) {
        return new TianFuPay(context);
    }

    public void pay(PayParams params, PayResultListener listener) {
        // The listener is passed straight through, so WebPay alone decides when and how it is
        // called.
        WebPay.createInstance(mContext).pay(params, listener);
    }
}
