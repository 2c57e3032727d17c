/*
 * Starts a WeChat OAuth login from a lazily created singleton that holds an IWXAPI bound to the
 * application context. login reports a missing API or an uninstalled WeChat app through the
 * listener. Otherwise it registers the listener with WXEntryActivity so the response can be
 * delivered there, then sends a user-info auth request.
 */
package common.app.base.thirdlogin.wx;

import android.content.Context;

import com.fentelio.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.app.AppApplication;
import common.app.R;
import common.app.base.thirdlogin.WxLoginResultListener;

public class WxLogin {

    private IWXAPI mWxApi;
    private Context mContext;

    private static WxLogin INSTANCE;
    public static final String WX_LOGIN_STATE = "com.fentelio";

    public static synchronized WxLogin getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WxLogin();
        }
        return INSTANCE;
    }

    private WxLogin() {
        mContext = AppApplication.getInstance().getApplicationContext();
        mWxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
    }

    public void login(WxLoginResultListener listener) {

        if (mWxApi == null) {
            listener.onError("unknow error!");
            return;
        }

        if (!mWxApi.isWXAppInstalled()) {
            listener.onError(mContext.getString(R.string.un_install_wx));
            return;
        }

        // Registered before sendReq so that the listener is already in place when WXEntryActivity
        // receives the response.
        WXEntryActivity.setWxLoginListener(listener);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = WX_LOGIN_STATE;
        mWxApi.sendReq(req);
    }

}
