/*
 * Agreement page. initView sets up the title bar and adds a WebView in code. initData asks
 * CommonApiRepository.getXieYi for the agreement HTML of the "type" extra. The reply is wrapped in
 * a minimal page with a mobile viewport and loaded against HttpMethods.BASE_SITE. onDestroy
 * detaches and destroys the WebView.
 */
package common.app.my.agreement;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import common.app.base.model.http.CommonApiRepository;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;
import common.app.databinding.ActivityWebBinding;
import common.app.mall.BaseActivity;

/**
 * 协议页：按 extra "type"（register、private、recharge、supply 等）取 user/user/GetAgreement 的协议 HTML 显示，标题为 extra "title"
 */
public class AgreementWeb extends BaseActivity<ActivityWebBinding> {
    private WebView mWebView;

    @Override
    protected void initView() {
        super.initView();
        mBinding.tvTitlebarName.setText(getIntent().getStringExtra("title"));
        mBinding.btnTitlebarLeft.setOnClickListener(v -> finish());
        // Only the back button is used here; the close button and both right buttons stay hidden.
        mBinding.btnClose.setVisibility(View.GONE);
        mBinding.btnTitlebarRight.setVisibility(View.GONE);
        mBinding.btnTitlebarRights.setVisibility(View.GONE);
        mWebView = new WebView(this);
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mBinding.linearLayout.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
        super.initData();
        String type = getIntent().getStringExtra("type");
        // A missing or empty type falls back to "register".
        CommonApiRepository.getInstance().getXieYi(TextUtils.isEmpty(type) ? "register" : type, new ApiNetResponse<String>(null) {
            @Override
            public void onSuccess(String html) {
                // The null check covers a reply that arrives after onDestroy has cleared mWebView.
                if (mWebView != null) {
                    // The base URL makes relative image and link paths in the HTML resolve against
                    // the site. The inline style caps images at screen width, and null HTML gives
                    // an empty body.
                    mWebView.loadDataWithBaseURL(HttpMethods.BASE_SITE, "<html><head><meta name=\"viewport\" "
                                    + "content=\"width=device-width, initial-scale=1.0\"><style>img{max-width:100%;height:auto;}</style></head><body>"
                                    + (html == null ? "" : html) + "</body></html>",
                            "text/html", "utf-8", null);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            // Destroyed only after removal from the layout. The field is then nulled so a late
            // reply skips loading.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
