/*
 * Sends WeChat payment and mini-program launch requests through the WeChat OpenSDK. It holds one
 * IWXAPI made with the context given on first use. Before each request it registers the caller's
 * listener with WXPayEntryActivity so the result can reach the caller. checkEvironment() can be
 * called first to find out whether WeChat is installed.
 */
package common.app.base.pay.wxpay;

import android.content.Context;

import com.fentelio.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.app.R;
import common.app.base.pay.PayEnvironment;
import common.app.base.pay.PayResultListener;
import common.app.pojo.PayParams;

public class WxPay {
    private Context mContext;
    private IWXAPI api;

    /**
     * Returns isSupport false and an error message when WeChat is not installed, otherwise
     * isSupport true.
     */
    public PayEnvironment checkEvironment() {
        PayEnvironment payEnvironment = new PayEnvironment();
        boolean isS = api.isWXAppInstalled();
        if (!isS) {
            payEnvironment.isSupport = false;
            payEnvironment.error = mContext.getString(R.string.pay_weixin_uninstall);
            return payEnvironment;
        }
        payEnvironment.isSupport = true;
        return payEnvironment;
    }

    public static final String WAY_WEIXIN = "WeiXinApp";
    public static final String WAY_WEIXIN_APPLETS = "WeiXinApplets";//小程序


    /***************************************************
     * 微信支付
     ***************************************************/
    private WxPay(Context context) {
        this.mContext = context;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

    }

    private static WxPay INSTANCE;

    /**
     * Created lazily once; later calls keep the first context and API object and ignore the
     * context passed in.
     */
    public static synchronized WxPay getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new WxPay(context);
        }
        return INSTANCE;
    }

    /**
     * @param params          订单参数
     * @param payResultListen 支付后回调
     */
    public void pay(PayParams params, PayResultListener payResultListen) {

        // The listener is stored outside this class, so a later pay() or payApp() call replaces
        // it.
        WXPayEntryActivity.setPayResultListener(payResultListen);

        // Each field is copied unchanged from the server-supplied order parameters; nothing is
        // checked or signed here.
        PayReq request = new PayReq();
        request.appId = params.appid;
        request.partnerId = params.partnerid;
        request.prepayId = params.prepayid;
        request.packageValue = params.packageValue;
        request.nonceStr = params.noncestr;
        request.timeStamp = params.timestamp;
        request.sign = params.sign;
        api.sendReq(request);
    }

    /**
     * Opens a WeChat mini program instead of a direct payment: appid is used as the mini program
     * name and url as the page path, and type 0 selects the release version.
     */
    public void payApp(PayParams params, PayResultListener payResultListen) {
        WXPayEntryActivity.setPayResultListener(payResultListen);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = params.appid; // 填小程序原始id
        req.path = params.url;////拉起小程序页面的可带参路径，不填默认拉起小程序首页.eg:pages/task/task?title=aaa&taskId=bbb.html
        req.miniprogramType = 0;//可选打开 开发版，体验版和正式版  0-正式版，1-开发版，2-体验版
        api.sendReq(req);
    }


}
