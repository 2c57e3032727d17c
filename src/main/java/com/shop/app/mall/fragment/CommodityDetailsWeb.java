/*
 * Fragment that shows a product's description page. When its view is created it inflates the
 * layout, adds the status bar, wires the title bar's back button to the callback and sets up the
 * WebView. It then posts the product id from the static id_2 to the description endpoint and
 * renders the returned HTML against Common.IMGURl. A progress dialog follows the WebView's load
 * progress.
 */
package com.shop.app.mall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.shop.app.R;
import com.shop.app.mall.CommodityDetailsOneCallback;

import common.app.base.them.Eyes;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.Common;
import common.app.model.net.okhttps.OkHttps;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.TitleBarView;

public class CommodityDetailsWeb extends Fragment {
    /**
     * Product id that initData sends. It is static, so every instance shares it, and it must be
     * set before the view is created.
     */
    public  static String id_2;

    /**
     * Prepended to the fetched HTML so images, frames and videos shrink to the page width.
     */
    public final String HTML_STYLE = "<style type=\"text/css\">\n" +
            "img,iframe,video {height:auto; max-width:100%; word-break:break-all;} \n" +
            "</style>\n";


    private WebView webview;
    private TitleBarView titleBarView;

    /**
     * Shown while load progress is below 100 and dismissed at 100.
     */
    private MyProgressDialog Progress;
    private CommodityDetailsOneCallback callback;

    /**
     * Must be called before the back button is tapped, because leftClick calls the callback
     * directly.
     */
    public void setOnClicks(CommodityDetailsOneCallback callback) {
        this.callback=callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.commoditydetails_two,container,false);
        Eyes.addStatusBar(getActivity(), (ViewGroup) view, -1);
        initView(view,inflater);
        return view;
    }


    private void initView(View view, LayoutInflater inflater) {
        //标题
        titleBarView = view.findViewById(R.id.title_bar);
        webview = view.findViewById(R.id.web);
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
              // The back tap reports code 1 to the host through the callback.
              callback.onClicks(1);
            }

            @Override
            public void rightClick() {

            }
        });
        //webview设置
        Progress = new MyProgressDialog(getActivity(),getResources().getString(R.string.hold_on));
        WebSettings settings = webview.getSettings();
        //启用javascript
        settings.setJavaScriptEnabled(true);
        //支持文件访问
        settings.setAllowFileAccess(true);
        //内置缩放控件
        settings.setBuiltInZoomControls(true);
        //支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        //是否保存密码
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setDomStorageEnabled(true);
        //缓存路径
        settings.setAppCachePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
        //启用缓存
        settings.setAppCacheEnabled(true);
        //截获WebViewClient事件通知
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //当WebView被指示需要载入一个URL时调用这个方法。
                view.loadUrl(url);
                return true;//返回布尔值，判断是否从当前页面打开连接地址，true从当前页面打开，false让手机系统选择浏览器问题。
            }
        });
        //加载进度对话框
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (100 == newProgress) {
                    Progress.dismiss();
                } else {
                    Progress.show();
                }
            }
        });
        initData();
    }

    /**
     * 数据
     */
    public void initData() {
        // The response body is treated as HTML; an empty body leaves the WebView as it was.
        OkHttps https=new OkHttps(getActivity());
        https.addResponseListener(new BusinessResponse() {
            @Override
            public void OnMessageResponse(int flag, String json) {
                if (!TextUtils.isEmpty(json)) {
                    webview.loadDataWithBaseURL(Common.IMGURl, HTML_STYLE + json, "text/html", "utf-8", null);
                }

            }
        });
        // Request parameters come from parallel key and value arrays, so both must stay the same
        // length and in the same order.
        String []key={"product_id"};
        String []value={id_2};
        String canshu=https.getCanshuPaixu(key,value);
        https.httppost(Common.SHANGPINMIAOSHU,canshu,true,1);
    }
}
