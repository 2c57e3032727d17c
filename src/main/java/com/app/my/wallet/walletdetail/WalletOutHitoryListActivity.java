/*
 * Loads and shows a paged list of outgoing wallet records for the one wallet type given in the
 * "wallet_type" intent extra. initView creates the adapter over mData and the progress dialog, and
 * initData then wires the listeners and loads page one. Refresh and load-more only set currentPag
 * and call getdata, whose callbacks replace or append rows, switch the empty view and step the
 * page back when a later page fails or comes back empty. Subscriptions are collected in
 * mDisposable, which is cleared on destroy.
 */
package com.app.my.wallet.walletdetail;

import android.text.TextUtils;
import android.view.View;

import com.app.R;
import com.app.databinding.ActivityWalletOuthistoryListBinding;
import com.app.my.adapter.WalletOutHistoryAdapter;
import com.app.my.beans.BaseWalletOutHistoryBean;
import com.app.my.beans.WalletOutHistoryBean;
import com.google.gson.Gson;

import common.app.base.fragment.mall.api.CommonMallApi;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WalletOutHitoryListActivity extends BaseActivity<ActivityWalletOuthistoryListBinding> {
    private String walletType = "";

    private MyProgressDialog mProgressDialog;

    /**
     * One-based page to request, shared by the listeners and the callbacks, which also use it to
     * pick refreshFinish (page 1) or loadmoreFinish. Example: on page 2 a load-more sets it to 3,
     * and an empty or failed reply puts it back to 2, so the next load-more asks for 3 again.
     */
    private int currentPag = 1;
    /**
     * The same list instance is given to the adapter in initView and is only cleared and appended
     * to afterwards, never reassigned.
     */
    private List<WalletOutHistoryBean> mData = new ArrayList<>();
    private WalletOutHistoryAdapter mAdapter;

    private CommonMallApi mApi = new CommonMallApi();
    private Gson gson = new Gson();
    private CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void initView() {
        super.initView();

        mAdapter = new WalletOutHistoryAdapter(this, mData);
        mBinding.listView.setAdapter(mAdapter);
        mProgressDialog = new MyProgressDialog(this, getString(R.string.hold_on));
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing or empty extra closes the screen before any listener is set or request sent.
        walletType = getIntent().getStringExtra("wallet_type");
        if (TextUtils.isEmpty(walletType)){
            finish();
            return;
        }
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override public void leftClick() {
                finish();
            }

            @Override public void rightClick() {
            }
        });

        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout layout) {
                // A refresh always restarts at page 1, so its reply replaces the list instead of
                // appending.
                currentPag = 1;

                getdata();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout layout) {
                // The page number is advanced before the request and is moved back in getdata
                // when the load-more fails or returns no rows.
                currentPag++;

                getdata();
            }
        });

        getdata();
    }

    private void getdata(){
        mProgressDialog.show();
        // TreeMap keeps the keys sorted, page before symbol; the page number is sent as a string.
        Map map = new TreeMap();
        map.put("symbol", walletType);
        map.put("page", currentPag+"");
        mApi.getOutlogs(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity baseEntity) {
                        mProgressDialog.dismiss();
                        // 0: finished successfully
                        if (currentPag==1) {
                            mBinding.refreshView.refreshFinish(0);
                        }else {
                            mBinding.refreshView.loadmoreFinish(0);
                        }
                        if (baseEntity.getStatus() == 1) {
                            // The untyped payload is written back to JSON and parsed again to get
                            // a typed BaseWalletOutHistoryBean.
                            BaseWalletOutHistoryBean bean = gson.fromJson(gson.toJson(baseEntity.getData()), BaseWalletOutHistoryBean.class);
                            // Page 1 replaces every row; a later page with no rows moves the page
                            // back, and appending its empty list changes nothing.
                            if (currentPag==1) {
                                mData.clear();
                            } else if (bean.getList().getData().isEmpty()) {
                                currentPag--;
                            }
                            mData.addAll(bean.getList().getData());
                            // An empty result hides the refresh layout and shows the no-data view;
                            // any row brings the list back.
                            if (mData == null || mData.size() < 1) {
                                mBinding.nodata.getRoot().setVisibility(View.VISIBLE);
                                mBinding.refreshView.setVisibility(View.GONE);
                            } else {
                                mBinding.nodata.getRoot().setVisibility(View.GONE);
                                mBinding.refreshView.setVisibility(View.VISIBLE);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else if (currentPag > 1) {
                            currentPag--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mProgressDialog.dismiss();
                        // 1: finished with failure
                        if (currentPag==1) {
                            mBinding.refreshView.refreshFinish(1);
                        }else {
                            mBinding.refreshView.loadmoreFinish(1);
                            // A failed load-more undoes its step, while a failed refresh stays at
                            // page 1.
                            currentPag--;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes what BaseSubscriber registered in mDisposable, so pending replies are dropped
        // once the screen is destroyed.
        if (mDisposable!=null)
            mDisposable.clear();
    }
}
