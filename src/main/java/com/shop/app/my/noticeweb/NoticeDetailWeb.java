/*
 * Shows one notice in a WebView: the launching intent supplies an optional title and a required
 * notice id, `initView` sets up the title bar and WebView, and `initData` asks the view model to
 * fetch the notice and then observes its event stream. When a successful "notice_detail" event
 * arrives, its content is either opened as a URL or rendered as inline HTML with a style block
 * prepended. The loading dialog follows the WebView's page progress, not the network request.
 */
package com.shop.app.my.noticeweb;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;

import com.shop.app.R;
import com.shop.app.databinding.ActivityNoticeDetailWebBinding;
import com.shop.app.my.beans.NoticeDetailBean;
import com.shop.app.my.noticeweb.viewmodel.NoticeDetailWebModel;

import common.app.base.model.EventData;
import common.app.mall.util.ToastUtil;
import common.app.model.net.okhttps.Common;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;
import common.app.utils.LogUtil;

/** 公告详情。*/
public class NoticeDetailWeb extends BaseActivity<NoticeDetailWebModel, ActivityNoticeDetailWebBinding> {

    /**
     * Prepended to inline HTML content so images, iframes, videos, divs and tables shrink to the
     * WebView width with proportional height, and long unbroken text wraps instead of widening the
     * page.
     */
    public final String HTML_STYLE =
            "<style type=\"text/css\">\n" + "img,iframe,video,div,table {height:auto; max-width:100%; word-break:break-all;} \n" + "</style>\n";
    /**
     * Intent extra key for an optional title; when it is missing or empty the title bar keeps its
     * layout text.
     */
    public static final String KEY_TITLE = "title";

    /**
     * Intent extra key for the notice id, which is required; `mNoticeId` holds it for the fetch in
     * `initData`.
     */
    public static final String KEY_NOTICE_ID = "id";
    private String mNoticeId;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        intent = getIntent();
        String title = intent.getStringExtra(KEY_TITLE);
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleBar.setText(title);
        }

        // An empty or missing id shows a message and closes the screen; the return skips WebView
        // setup entirely.
        mNoticeId = intent.getStringExtra(KEY_NOTICE_ID);
        if (TextUtils.isEmpty(mNoticeId)) {
            ToastUtil.showToast(getString(R.string.mall_408));
            finish();
            return;
        }

        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {
                finish();
            }
        });
        // webview 初始化
        WebSettings mWebSettings = mBinding.web.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(false);
        mBinding.web.setWebViewClient(new WebViewClient() {
            // Every link the page navigates to is loaded in this same WebView, and returning true
            // tells the WebView the app has handled the navigation itself.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mBinding.web.setWebChromeClient(new WebChromeClient() {
            // Any progress value below 100 shows the loading dialog and reaching 100 dismisses it,
            // so each new page load shows the dialog again.
            public void onProgressChanged(WebView view, int progress) {
                if (100 == progress) {
                    dismissDialog();
                } else {
                    showLoadingDialog();
                }
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The request is issued first and the observer is attached right after; results come back
        // through the view model's `event` stream.
        getNoticeDeatil();
        initEvent();
    }

    public void initEvent() {
        viewModel.getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData data) {
                // Status 1 means success; any other status shows the event's `info` text as a
                // toast.
                if (data.status == 1) {
                    if (data.data == null) {
                        return;
                    }
                    // Events with other tags on the shared stream are ignored here.
                    if (data.tag.equals("notice_detail")) {
                        NoticeDetailBean bean = (NoticeDetailBean) data.data;
                        if (bean != null && !TextUtils.isEmpty(bean.content)) {
                            LogUtil.d("log", bean.content);
                            if (!(bean.content.startsWith("http://") || bean.content.startsWith("https://"))) {
                                mBinding.web.loadDataWithBaseURL(Common.IMGURl, HTML_STYLE + bean.content
                                        , "text/html", "utf-8", null);
                            } else {
                                mBinding.web.loadUrl(bean.content);
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast(data.info);
                }
            }
        });
    }

    /**
     * Forwards the id taken from the intent; it is only reached after `initView` has checked that
     * the id is not empty.
     */
    private void getNoticeDeatil() {
        viewModel.getNoticeDetail(mNoticeId);
    }
}
