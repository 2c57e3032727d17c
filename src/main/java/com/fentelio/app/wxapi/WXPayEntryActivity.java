/*
 * Receives WeChat Pay results and forwards them to a static PayResultListener. A result can arrive
 * when the activity is first created or, through onNewIntent, while it is already running. In both
 * cases handleIntent calls onResp, which maps the error code to onSuccess or onFail and shows a
 * toast when the payment is cancelled or fails.
 */
package com.fentelio.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.app.R;
import common.app.base.pay.PayResultListener;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "WXPayEntryActivity";
    /**
     * Should be set before the pay callback arrives; onResp skips notifying when it is null.
     */
    private static PayResultListener mPayResultListener;

	/**
	 * The listener is never cleared here, so it keeps receiving later payment results until it is
	 * replaced.
	 */
	public static void setPayResultListener(PayResultListener payResultListener){
		mPayResultListener = payResultListener;
	}

    private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Updated so that later calls to getIntent return this newest result instead of the one
		// the activity was launched with.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode + "," + resp.errStr);
		// Cancel and ERR_COMM both reach the listener as onFail, and every call passes null.
		// Callers can therefore tell cancel and failure apart only through the toast text.
		switch (resp.errCode){
            case BaseResp.ErrCode.ERR_OK:
                if (mPayResultListener != null) {
                    mPayResultListener.onSuccess(null);
                }
                finish();
            	break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(WXPayEntryActivity.this, getString(R.string.pay_result_cancel), Toast.LENGTH_SHORT).show();
                if (mPayResultListener != null) {
                    mPayResultListener.onFail(null);
                }
                finish();
            	break;
            case BaseResp.ErrCode.ERR_COMM:
                Toast.makeText(WXPayEntryActivity.this, getString(R.string.pay_result_fail), Toast.LENGTH_SHORT).show();
                if (mPayResultListener != null) {
                    mPayResultListener.onFail(null);
                }
                finish();
            default:
            	break;
        }
	}
}
