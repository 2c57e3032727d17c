/*
 * Shows the share-promotion page inside a fragment. initView sets up a title bar whose only action
 * is back, then points the WebView at the share route of the site behind HttpMethods.BASE_SITE.
 * Callers start the fragment through the Intent from getIntent.
 */
package com.app.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import com.app.R;
import com.app.databinding.ActivitySpreadBinding;

import common.app.base.base.BaseFragment;
import common.app.base.base.BasePresenter;
import common.app.base.model.http.config.HttpMethods;
import common.app.ui.view.TitleBarView;

/**
 * 推广：显示推广分享页
 */
public class SpreadFragment extends BaseFragment<BasePresenter, ActivitySpreadBinding> {

    public static Intent getIntent(Context context) {
        return getEmptyIntent(context, SpreadFragment.class.getName());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mBinding.titleBar.setText(getString(R.string.comapp_spread));
        mBinding.titleBar.setRightTextVisable(false);
        mBinding.titleBar.setRightImgVisable(false);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                // Back finishes the whole hosting activity, not just this fragment.
                mActivity.finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // The '#/' part of the path is a client-side route, which needs JavaScript to render, so
        // both settings are applied before loadUrl.
        mBinding.web.getSettings().setJavaScriptEnabled(true);
        mBinding.web.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        mBinding.web.setWebViewClient(new WebViewClient());
        mBinding.web.loadUrl(HttpMethods.BASE_SITE + "wap/#/download/share");
    }
}
