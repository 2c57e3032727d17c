/*
 * Shows the user's quick-order records as a paged list loaded through MallApi, with
 * pull-to-refresh and load-more. Initial load, refresh and load-more all call loadMore, which
 * requests the page held in page and updates the shared mList. A successful response clears the
 * list for page 1, then appends the parsed records and advances page. The page value at response
 * time decides whether the refresh or the load-more animation is ended. Subscriptions are
 * collected in mDisposable and cleared in onDestroy.
 */
package com.shop.app.mall;

import android.view.View;

import com.google.gson.Gson;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.databinding.ActivityReceiptrecordBinding;
import com.shop.app.mall.adapter.ReceiptRecordAdapter;
import com.shop.app.mall.bean.BaseReceiptRecordBean;
import com.shop.app.mall.bean.ReceiptRecordBean;

import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReceiptRecordsActivity extends BaseActivity<ActivityReceiptrecordBinding> {

    /**
     * Next page to request. It starts at 1, is reset to 1 by pull-to-refresh, and is incremented
     * only after a successful response that was not an empty later page.
     */
    private int page = 1;
    private MallApi mApi = new MallApi();
    private Gson gson = new Gson();
    /**
     * Handed to the adapter once in initView. Afterwards it is only cleared or appended to, never
     * replaced, so each change needs notifyDataSetChanged.
     */
    private List<ReceiptRecordBean> mList = new ArrayList<>();
    private ReceiptRecordAdapter mAdapter;
    private CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void initView() {
        super.initView();
        mBinding.titleBar.setRightText(getString(R.string.mall_187));
        mAdapter = new ReceiptRecordAdapter(this);
        mAdapter.bindData(mList);
        mBinding.listView.setAdapter(mAdapter);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting before the call makes the request ask for the first page. It also
                // makes the response handler treat it as a refresh: the list is cleared and
                // refreshFinish is called.
                page = 1;
                loadMore();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Continues from where the last success left page. For example, after pages 1 and
                // 2 have loaded, page is 3.
                loadMore();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadMore();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // A TreeMap iterates its keys in alphabetical order (fdate, ldate, page, pay), whatever
        // order they are put in.
        Map<String, Object> map = new TreeMap<>();
        map.put("pay", "2");
        map.put("fdate", "");
        map.put("ldate", "");
        map.put("page", page);

        // The dialog is dismissed in both onNexts and onError, so every request ends with it
        // hidden.
        myProgressDialog.show();
        mApi.getUserQuickOrderList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity baseEntity) {
                        myProgressDialog.dismiss();
                        // page still holds the value that was requested, because the increment
                        // comes later, so page 1 here means an initial load or a refresh.
                        if (page == 1) {
                            mBinding.refreshView.refreshFinish(0);
                        } else {
                            mBinding.refreshView.loadmoreFinish(0);
                        }
                        // Any other status shows the server's info text and leaves both page and
                        // mList untouched.
                        if (baseEntity.getStatus() == 1) {
                            if (page == 1) {
                                mList.clear();
                            }
                            // The untyped data payload is written back to JSON and re-read, so
                            // Gson can map it into the typed bean.
                            String data = gson.toJson(baseEntity.getData());
                            BaseReceiptRecordBean recordBean = gson.fromJson(data, BaseReceiptRecordBean.class);
                            // An empty or missing result on a later page shows a toast and returns
                            // before page++, so the next load-more asks for the same page again.
                            // An empty first page falls through and shows the no-data view
                            // instead.
                            if ((recordBean == null || recordBean.getList() == null || recordBean.getList().getData() == null ||
                                    recordBean.getList().getData().size() < 1) && page > 1) {
                                ToastUtil.showToast(getString(R.string.mall_188));
                                return;
                            }
                            if (recordBean != null && recordBean.getList() != null && recordBean.getList().getData() != null) {
                                mList.addAll(recordBean.getList().getData());
                            }

                            if (mList.size() > 0) {
                                mBinding.refreshView.setVisibility(View.VISIBLE);
                                mBinding.nodata.getRoot().setVisibility(View.GONE);
                            } else {
                                mBinding.refreshView.setVisibility(View.GONE);
                                mBinding.nodata.getRoot().setVisibility(View.VISIBLE);
                            }
                            mAdapter.notifyDataSetChanged();
                            // For example, after the first page succeeds, page goes from 1 to 2.
                            page++;
                        } else {
                            ToastUtil.showToast(baseEntity.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // page is not changed on failure, so the next refresh or load-more retries
                        // the same page. The finish calls get 1 here, where the success path
                        // passes 0.
                        super.onError(e);
                        myProgressDialog.dismiss();
                        if (page == 1) {
                            mBinding.refreshView.refreshFinish(1);
                        } else {
                            mBinding.refreshView.loadmoreFinish(1);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            // Disposes any request still pending, so its callbacks do not run against views of a
            // destroyed activity.
            mDisposable.clear();
        }
    }
}
