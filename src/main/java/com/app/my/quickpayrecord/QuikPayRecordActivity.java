/*
 * Shows a paged list of quick-pay records under a header line with the app name and a pay total.
 * initView sets up the header, the list and the pull gestures, and it asks for the first page.
 * initEvent observes the view model, merging each page into the shared list and ending both
 * indicators. Refresh resets currentPag to 1, and load-more increments it before asking
 * QuickPayRecordModel for that page.
 */
package com.app.my.quickpayrecord;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityRapidpayBinding;
import com.app.databinding.RapidpayTextBinding;
import com.app.my.adapter.QuikPayRecordListViewAdapter;
import com.app.my.beans.RapidPayBean;
import com.app.my.quickpayrecord.viewmodel.QuickPayRecordModel;

import common.app.base.them.Eyes;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class QuikPayRecordActivity extends BaseActivity<QuickPayRecordModel , ActivityRapidpayBinding> {

    private RapidpayTextBinding headViewBinding;
    private QuikPayRecordListViewAdapter mRapidPayAdapter;
    /**
     * This page number goes with each request, and the observer reads it to decide whether a
     * result replaces the list (page 1) or is appended to it.
     */
    private int currentPag=1;
    private RapidPayBean mRapidPayBean;
    /**
     * The adapter works from this list, and the observer is the only code that writes to it.
     */
    private List<RapidPayBean.ListBean.DataBean> list=new ArrayList<>();

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        headViewBinding =  RapidpayTextBinding.inflate(LayoutInflater.from(this));
        mBinding.data.listView.addHeaderView(headViewBinding.getRoot());


        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // The first request goes out before the adapter is created; its result is only used by the
        // observer that initEvent registers.
        getlist();

        mBinding.data.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout mPullToRefreshLayout) {
                currentPag = 1;
                getlist();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout mPullToRefreshLayout) {
                // The number goes up before the request, so the next page is asked for: after
                // pages 1 and 2 have loaded, this asks for page 3.
                ++currentPag;
                getlist();

            }
        });
        mRapidPayAdapter = new QuikPayRecordListViewAdapter(this, list);
        mBinding.data.listView.setAdapter(mRapidPayAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        addSubscription(subscribeEvents());
        initEvent();
    }

    private void getlist() {
        viewModel.getQuickPayRecord(currentPag+"",true);
    }

    public void initEvent() {
        viewModel.observe(viewModel.quickPayRecordResult, new Observer<RapidPayBean>() {
            @Override
            public void onChanged(RapidPayBean result) {
                if (result != null) {
                    mRapidPayBean = result;
                    // Only a page-1 result (first load or refresh) discards earlier rows; later
                    // pages append.
                    if(currentPag==1){
                        list.clear();
                    }
                    list.addAll(mRapidPayBean.getList().getData());
                    // The header text and the empty view follow the merged list, so an empty later
                    // page keeps the existing rows visible.
                    headViewBinding.rapidDetil.setVisibility(list.size() < 1 ? View.GONE : View.VISIBLE);
                    mBinding.nodata.setVisibility(list.size() < 1 ? View.VISIBLE : View.GONE);
                    mRapidPayAdapter.pushData(list);
                    // App name and pay_sum are wrapped in colored font tags. If getAppName returns
                    // null, string concatenation shows the text "null".
                    String addString = getString(R.string.yourfirend) + "<font color=\"#5D9CEC\">" + getAppName(QuikPayRecordActivity.this) + "</font>\n"
                            + getString(R.string.topaywithyou) + "<font color=\"#5D9CEC\">" + mRapidPayBean.getPay_sum() + "</font>" + getString(R.string.app_string_64);
                    headViewBinding.rapidDetil.setText(Html.fromHtml(addString));
                    // Both indicators are finished on every result, whichever gesture started the
                    // request.
                    if (mBinding.data.refreshView != null) {
                        mBinding.data.refreshView.refreshFinish(0);
                    }
                    if (mBinding.data.refreshView != null) {
                        // A later page with no rows means the end was reached, so a toast is
                        // shown; page 1 with no rows is shown through the empty view instead.
                        if (currentPag > 1 && mRapidPayBean.getList().getData().size()<1) {
                            ToastUtil.showToast(getString(R.string.wallet_change_result));
                        }
                        mBinding.data.refreshView.loadmoreFinish(0);
                    }
                }
            }
        });
    }





    /**
     * Reads the label resource of this app's own package and turns it into a string; returns null
     * if the package lookup throws NameNotFoundException.
     */
    private String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
