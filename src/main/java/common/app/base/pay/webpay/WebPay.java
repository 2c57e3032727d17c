/*
 * Opens a payment page in WebPayActivity and passes it the caller's PayResultListener through a
 * static setter, since the listener cannot travel in the Intent. The page address is taken from
 * url or, if that is empty, from pay_link.
 */
package common.app.base.pay.webpay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import common.app.R;
import common.app.base.pay.PayResultListener;
import common.app.pojo.PayParams;

public class WebPay {
    private static WebPay INSTANCE;
    private Context mContext;
    private PayResultListener mPayResultListener;

    /**
     * Each call replaces INSTANCE with a fresh object bound to the given context.
     */
    public static synchronized WebPay createInstance(Context context) {
        INSTANCE = new WebPay(context);
        return INSTANCE;
    }

    private WebPay(Context context) {
        this.mContext = context;
    }

    public void pay(PayParams p, PayResultListener listen) {
        String url = p.url;
        if(TextUtils.isEmpty(url))//url 为空时使用 pay_link
            url = p.pay_link;
        if(TextUtils.isEmpty(url)){
            listen.onFail(mContext.getString(R.string.app_string_33));
        }else {
            // Must be set before the activity starts, because the activity reads this static field
            // when the user answers its dialog.
            WebPayActivity.setPayResultListener(listen);
            Intent intent = new Intent(mContext,WebPayActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("title", p.payWayName);
            mContext.startActivity(intent);
        }
    }
}
