/*
 * Application subclass whose sdkinit starts the map SDK and registers the app with the WeChat API.
 * A flag makes every call after the first return at once.
 */
package com.app;

import com.baidu.mapapi.SDKInitializer;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.app.AppApplication;

/**
 * 应用入口（见 AppApplication）；第三方 SDK 在用户同意隐私政策后才由 sdkinit 初始化
 */
public class App extends AppApplication {

    /**
     * 与 WxLogin 所用的微信 AppID 相同
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private boolean mSdkInited;

    public static App getInstance() {
        return (App) AppApplication.getInstance();
    }

    /**
     * 初始化地图与微信 SDK（只做一次）
     */
    public void sdkinit() {
        if (mSdkInited) {
            return;
        }
        // The flag is set before the SDK calls, so a later call returns early even if the first
        // initialization threw.
        mSdkInited = true;
        SDKInitializer.initialize(this);
        WXAPIFactory.createWXAPI(this, WX_APP_ID, true).registerApp(WX_APP_ID);
    }
}
