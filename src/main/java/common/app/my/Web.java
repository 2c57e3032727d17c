/*
 * In-app browser. The static starters pack url, title, an optional right link and a params map
 * into an Intent. initView reads them back, builds the title bar, creates a WebView in code and
 * loads the url with the params appended as a query string. Non-http links are handed to the
 * system, the back key walks the WebView history first, and onDestroy detaches and destroys the
 * WebView.
 */
package common.app.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import common.app.databinding.ActivityWebBinding;
import common.app.mall.BaseActivity;

/**
 * 应用内网页：标题栏（返回、关闭、标题、可选的右上角链接）加 WebView。
 * extras：url、title、changeTitle（true 时标题跟随网页）、rightUrl、rightTitle、params（拼到地址上的参数）。
 */
public class Web extends BaseActivity<ActivityWebBinding> {
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CHANGE_TITLE = "changeTitle";
    public static final String KEY_RIGHT_URL = "rightUrl";
    public static final String KEY_RIGHT_TITLE = "rightTitle";
    public static final String KEY_PARAMS = "params";

    private WebView mWebView;

    public static Intent getIntentWebActivity(Context context, String url, String title, Map<String, String> params) {
        Intent intent = new Intent(context, Web.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        if (params != null) {
            // Copied into a HashMap so the extra is Serializable whatever Map type the caller
            // used. initView reads it back with getSerializableExtra.
            intent.putExtra(KEY_PARAMS, new HashMap<>(params));
        }
        return intent;
    }

    public static void startWebActivity(Context context, String url) {
        startWebActivity(context, url, null, null);
    }

    public static void startWebActivity(Context context, String url, String title) {
        startWebActivity(context, url, title, null);
    }

    public static void startWebActivity(Context context, String url, String title, Map<String, String> params) {
        Intent intent = getIntentWebActivity(context, url, title, params);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; without
        // it, startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 右上角带一个打开 rightUrl 的文字按钮 */
    public static void startWebActivity(Context context, String url, String title, String rightUrl, String rightTitle,
                                        Map<String, String> params) {
        Intent intent = getIntentWebActivity(context, url, title, params);
        // Both extras are set even when null. initView shows the right button only when rightUrl
        // is non-empty.
        intent.putExtra(KEY_RIGHT_URL, rightUrl);
        intent.putExtra(KEY_RIGHT_TITLE, rightTitle);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 地址后面拼上参数 */
    static String withParams(String url, Map<String, String> params) {
        // With nothing to append, the url is returned unchanged, and a null url stays null.
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        // The first pair uses '?' unless the url already has a query, and every later pair uses
        // '&'. For example, "a?x=1" with {k: "v w"} gives "a?x=1&k=v%20w", and a null value gives
        // "k=".
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sep).append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue() == null ? "" : e.getValue()));
            sep = '&';
        }
        return sb.toString();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        String url = intent.getStringExtra(KEY_URL);
        String title = intent.getStringExtra(KEY_TITLE);
        boolean changeTitle = intent.getBooleanExtra(KEY_CHANGE_TITLE, false);
        String rightUrl = intent.getStringExtra(KEY_RIGHT_URL);
        String rightTitle = intent.getStringExtra(KEY_RIGHT_TITLE);
        Serializable params = intent.getSerializableExtra(KEY_PARAMS);

        mBinding.tvTitlebarName.setText(title);
        mBinding.btnTitlebarLeft.setOnClickListener(v -> onBackPressed());
        mBinding.btnClose.setOnClickListener(v -> finish());
        // Only the text button btnTitlebarRights carries the right link; the other right button is
        // always hidden.
        mBinding.btnTitlebarRight.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(rightUrl)) {
            mBinding.btnTitlebarRights.setVisibility(View.VISIBLE);
            mBinding.btnTitlebarRights.setText(rightTitle);
            // The right link opens a second Web screen with the right title rather than loading in
            // this WebView.
            mBinding.btnTitlebarRights.setOnClickListener(v -> startWebActivity(this, rightUrl, rightTitle));
        } else {
            mBinding.btnTitlebarRights.setVisibility(View.GONE);
        }

        mWebView = new WebView(this);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                // Returning false lets the WebView load http and https pages itself.
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    return false;
                }
                // tel:、weixin:// 等交给系统
                try {
                    // If no app can handle the link, the exception is swallowed and the link is
                    // still consumed by returning true.
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception ignored) {
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The close button appears once there is history to go back through, so the user
                // can leave in one tap instead of stepping back page by page.
                mBinding.btnClose.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page title replaces the bar title only if it is non-empty, and only when
                // changeTitle is set or no title was passed.
                if ((changeTitle || TextUtils.isEmpty(title)) && !TextUtils.isEmpty(pageTitle)) {
                    mBinding.tvTitlebarName.setText(pageTitle);
                }
            }
        });
        mBinding.linearLayout.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(url)) {
            // Params not stored as a Map are ignored. With no url, nothing is loaded and the page
            // stays blank.
            mWebView.loadUrl(withParams(url, params instanceof Map ? (Map<String, String>) params : null));
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history; the activity closes only when there is none.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is removed from its parent before destroy so it is not still attached
            // when destroyed.
            mWebView.stopLoading();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
