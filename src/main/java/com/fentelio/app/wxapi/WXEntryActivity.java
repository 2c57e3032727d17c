/*
 * Receives the results WeChat sends back after a login, a share or a mini-program launch. onCreate
 * creates and registers the API and passes the launch intent to handleIntent, which calls onResp
 * on this activity. onResp branches first on the error code and then on the request type. Login
 * results go to a static listener that is cleared after it is used, and share results go to
 * WxShareInstance. setWxLoginListener must be called before the login response arrives, or the
 * login result is dropped.
 */
package com.fentelio.app.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.app.R;
import common.app.base.share.WxShareInstance;
import common.app.base.thirdlogin.WxLoginResultListener;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    /**
     * Compared with the state that WeChat echoes back in SendAuth.Resp. A successful login is
     * passed on only when the two strings are equal, so the auth request must send this same
     * value.
     */
    private static final String mState = "com.fentelio";
    /**
     * Static so that the caller that starts the login and the activity instance WeChat later
     * launches share it. Every branch that notifies it then sets it to null, so one login request
     * produces at most one callback.
     */
    private static WxLoginResultListener mWxLoginResultListener;
    private IWXAPI mApi;
    private String mCode = null;
    private String mUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%S&secret=%s&code=%s&grant_type=%s";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The API is created and registered before handleIntent reads the response out of the
        // launch intent and hands it to onResp. Exceptions from handling are only printed, so the
        // activity is not torn down by them.
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mApi.registerApp("YOUR_WECHAT_APP_ID");
        try {
            mApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A later call replaces any listener still waiting for a result.
     */
    public static void setWxLoginListener(WxLoginResultListener wxLoginResultListener) {
        mWxLoginResultListener = wxLoginResultListener;
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "onResp:" + baseResp.errStr + "," + baseResp.errCode);
        int result;
        // Within each error code, only login (COMMAND_SENDAUTH) and share
        // (COMMAND_SENDMESSAGE_TO_WX) responses are handled, plus mini-program launch under
        // ERR_OK. Responses of any other type under a given code are ignored.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                if (mWxLoginResultListener != null) {
                    mWxLoginResultListener.onError(getString(result));
                    mWxLoginResultListener = null; //only use once
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        if (mWxLoginResultListener != null) {
                            mWxLoginResultListener.onCancel();
                            mWxLoginResultListener = null;
                            finish();
                        }
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        WxShareInstance.notifyShareResult(BaseResp.ErrCode.ERR_USER_CANCEL);
                        finish();
                        break;
                }
                break;
            // A denied authorization reaches the login listener as onCancel, the same as a user
            // cancel. The share result, however, carries ERR_AUTH_DENIED itself.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        if (mWxLoginResultListener != null) {
                            mWxLoginResultListener.onCancel();
                            mWxLoginResultListener = null;
                            finish();
                        }
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        WxShareInstance.notifyShareResult(BaseResp.ErrCode.ERR_AUTH_DENIED);
                        finish();
                        break;
                }
                break;
            // Both failure codes share one path. Login receives WeChat's errStr as the message,
            // share receives SHARE_FAIL, and finish runs for every request type.
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_COMM:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        if (mWxLoginResultListener != null) {
                            mWxLoginResultListener.onError(baseResp.errStr);
                            mWxLoginResultListener = null;
                        }
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        WxShareInstance.notifyShareResult(WxShareInstance.SHARE_FAIL);
                        break;
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                int type = baseResp.getType();
                switch (type) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        // The cast holds because responses of type COMMAND_SENDAUTH are
                        // SendAuth.Resp objects.
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        String state = resp.state; ////用于保持请求和回调的状态，授权请求或原样带回
                        // If the echoed state differs, for example when it is null, the code is
                        // not delivered and the listener stays set.
                        if (mState.equals(state)) {
                            if (mWxLoginResultListener != null) {
                                mWxLoginResultListener.onSuccess(resp.code);
                                mWxLoginResultListener = null;
                                finish();
                            }
                        }
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        WxShareInstance.notifyShareResult(BaseResp.ErrCode.ERR_OK);
                        finish();
                        break;
                    case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                        WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
                        String extraData = launchMiniProgramResp.extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
                        finish();
                        break;
                }
                break;
        }
    }

}
