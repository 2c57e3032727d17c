package common.app.base.pay.webpay;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.app.R;
import common.app.base.pay.PayResultListener;
import common.app.databinding.ActivityWebpayBinding;
import common.app.mall.BaseActivity;
import common.app.my.view.MyAlertDialog;
import common.app.my.webjstoandroid.AndroidtoJs;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.TitleBarView;

/**
 * 类名 网页支付 WebPayActivity
 */

public class WebPayActivity extends BaseActivity<ActivityWebpayBinding> {
    private static final String TAG = "WebPayActivity";
    /**
     * Intent extra keys: the caller puts the pay page URL under KEY_URL and an optional title
     * under KEY_TITLE.
     */
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";

    private String mUrl, mTitle;
    /**
     * Static, so a listener set before the screen starts is seen by it; it is read only in
     * showCancelAlert and may be null.
     */
    private static PayResultListener mPayResultListener;

    public static void setPayResultListener(PayResultListener listener) {
        mPayResultListener = listener;
    }

    @Override
    protected void initView() {
        super.initView();
        mUrl = getIntent().getStringExtra(KEY_URL);
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        // A missing or empty URL ends the screen, and initData's bridgeFor calls then return early
        // on the same check.
        if (TextUtils.isEmpty(mUrl)) {
            finish();
            showResult("支付参数错误！");
            return;
        } else {
            if (!TextUtils.isEmpty(mTitle)) {
                mBinding.titleBar.setText(mTitle);
            }
        }

    }

    /**
     * Created in initData and shown or hidden by the WebChromeClient as the page loads.
     */
    private MyProgressDialog Progress;

    @Override
    protected void initData() {
        super.initData();


        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                onBackPressed();
            }

            @Override
            public void rightClick() {
                showCancelAlert();
            }
        });

        Progress = new MyProgressDialog(this, getResources().getString(R.string.hold_on));
        WebSettings webSettings = mBinding.web.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // the pay page is a web page: no access to the phone's files
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // 隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // 允许访问内容提供者
        webSettings.setAllowContentAccess(true);
        //启用数据库存储
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mBinding.web.loadUrl(mUrl);
        mBinding.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    doPayIntent(url);
                    return true;
                }
                bridgeFor(view, url);
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    doPayIntent(url);
                    return true;
                }
                // Only top-frame navigations change the bridge, because the interface belongs to
                // the whole WebView and a sub-frame must not grant or drop it for the top page.
                if (request.isForMainFrame()) bridgeFor(view, url);
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // also the pages shouldOverrideUrlLoading is not asked about: back, forward, a form's POST
                bridgeFor(view, url);
            }
        });

        mBinding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Above 70 the dialog is dismissed, so it hides before the load completes; at 70
                // or below it is shown, e.g. 50 shows it and 71 hides it.
                if (newProgress > 70) {
                    Progress.dismiss();
                } else {
                    Progress.show();
                }
            }
        });
        // The start URL is the pay URL itself, so its scheme, host and port match and, with
        // mBridged still false, the interface is added here.
        bridgeFor(mBinding.web, mUrl);
    }

    private boolean mBridged;

    /**
     * The app's bridge is handed only to pages of the site the app opened here (the pay page's);
     * a page of another site the pay page leads to gets none.
     */
    private void bridgeFor(WebView view, String url) {
        if (TextUtils.isEmpty(mUrl)) return; // no pay page: initView has closed the screen
        Uri page = Uri.parse(url), pay = Uri.parse(mUrl);
        boolean own = String.valueOf(page.getScheme()).equalsIgnoreCase(pay.getScheme())
                && String.valueOf(page.getHost()).equalsIgnoreCase(pay.getHost()) && page.getPort() == pay.getPort();
        // Added or removed only on a change, so the page that has it keeps the same one.
        if (own && !mBridged) view.addJavascriptInterface(new AndroidtoJs(this, ""), AndroidtoJs.METHOD_NAME);
        if (!own && mBridged) view.removeJavascriptInterface(AndroidtoJs.METHOD_NAME);
        // Recorded after the add or remove so the next call compares against the current state.
        mBridged = own;
    }

    private void doPayIntent(String url) {
        if (url.startsWith("weixin://wap/pay?")) {
            Intent local_intent = new Intent();
            local_intent.setAction("android.intent.action.VIEW");
            local_intent.setData(Uri.parse(url));
            startActivity(local_intent);
        } else if (url.contains("alipays://platformapi")) {
            if (checkAliPayInstalled()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else {
                showResult(getString(R.string.app_string_34));
            }
        } else {
            // Any other scheme opens as a browsable VIEW intent; clearing component and selector
            // leaves it to implicit resolution by action, data and category.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        }
    }

    /**
     * 支付宝已安装返回true，否则返回false
     *
     * @return
     */
    public boolean checkAliPayInstalled() {

        // Tests a fixed alipays URI rather than the page's URL, returning true when some activity
        // resolves a VIEW intent for it.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        if (componentName == null) {
            return false;
        } else {
            return true;
        }
    }

    private void showCancelAlert() {
        // Yes reports onSuccess(null) and No reports onFail(null), and both then close the dialog
        // and finish the screen.
        final MyAlertDialog dialog = new MyAlertDialog(WebPayActivity.this, getString(R.string.surepay));
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                dialog.dismiss();
                if (mPayResultListener != null) mPayResultListener.onSuccess(null);
                finish();
            }

            @Override
            public void No() {
                dialog.dismiss();
                if (mPayResultListener != null) mPayResultListener.onFail(null);
                finish();
            }
        });
        dialog.setYesText(getString(R.string.app_string_36));
        dialog.setNoText(getString(R.string.app_string_37));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history, and only with no earlier page does the cancel
        // dialog appear; the title bar's left button takes this path, and the right button opens
        // the dialog directly.
        if (mBinding.web.canGoBack()) mBinding.web.goBack();
        else showCancelAlert();
    }
}
