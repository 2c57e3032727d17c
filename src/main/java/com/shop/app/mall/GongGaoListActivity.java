/*
 * Shows a paged list of notices with pull-to-refresh and load-more, and opens NoticeDetailWeb when
 * an item is tapped. Refresh resets the page to 1 and load-more increments it; both then call
 * getData, which sends that page number to MallApi.getNoticeList while the progress dialog is
 * shown. Responses arrive on the main thread: page 1 replaces mGongGaos, later pages append to it,
 * and the data view or the empty view is made visible before the adapter is notified. onDestroy
 * clears mDisposable to drop pending requests.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.view.View;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.databinding.ActivityGonggaoListBinding;
import com.shop.app.mall.adapter.GongGaoListAdapter;
import com.shop.app.my.noticeweb.NoticeDetailWeb;

import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.im.model.base.ResponseBody;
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

/**
 * 公告列表
 */
public class GongGaoListActivity extends BaseActivity<ActivityGonggaoListBinding> {

    /**
     * Shared loading dialog, shown for every request and dismissed on a response or an error.
     */
    private MyProgressDialog Progress;
    /**
     * Backed directly by mGongGaos, so changes to that list appear on screen only after
     * notifyDataSetChanged.
     */
    private GongGaoListAdapter mAdapter;
    private List<NoticeBean.DataBean> mGongGaos = new ArrayList<>();
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private MallApi mApi = new MallApi();
    /**
     * The page currently requested; the callbacks read this field when a response arrives instead
     * of capturing a per-request copy.
     */
    private int page = 1;

    @Override
    protected void initView() {
        super.initView();

        Progress = new MyProgressDialog(this, getResources().getString(R.string.hold_on));
        mAdapter = new GongGaoListAdapter(this, mGongGaos);

        // Both title-bar buttons close the screen.
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                GongGaoListActivity.this.finish();
            }
            @Override
            public void rightClick() {
                GongGaoListActivity.this.finish();
            }
        });
        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting to 1 makes showNoticeList clear the old items before adding the
                // response.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is rolled back if the request fails, so the next load-more asks for it
                // again; after an empty page the next load-more asks for the page after it.
                page++;
                getData();
            }
        });

        mBinding.listView.setAdapter(mAdapter);
        mBinding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes mGongGaos, the same list the adapter displays, so the tapped row
            // maps to its notice.
            NoticeBean.DataBean dataBean = mGongGaos.get(position);
            if (dataBean != null) {
                Intent intent = new Intent(this, NoticeDetailWeb.class);
                intent.putExtra("title", dataBean.getTitle());
                // The detail screen receives the notice's title and id as extras.
                intent.putExtra("id", dataBean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // getData shows Progress, which initView creates, so the dialog must exist before this
        // first load.
        getData();
    }

    private void getData() {
        // A new TreeMap is built for each request and holds only the page number, as a string.
        Map<String, Object> datamap = new TreeMap<>();
        datamap.put("page", page + "");
        Progress.show();
        mApi.getNoticeList(datamap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody<NoticeBean>>(this, mDisposable) {
                    @Override
                    public void onNexts(ResponseBody<NoticeBean> n) {
                        // Dismissed on a delivered response here and on a failure in onError.
                        Progress.dismiss();
                        // Both the refresh and the load-more indicators are finished, whichever
                        // action started the request.
                        reSetPullListState();
                        if (n.isOk()) {
                            NoticeBean body = n.getData();
                            if (body != null) {
                                showNoticeList(body.getData());
                            }
                        } else if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (page > 1) {
                            page--;
                        }
                        Progress.dismiss();
                        reSetPullListState();
                    }
                });
    }

    private void showNoticeList(List<NoticeBean.DataBean> list) {
        // Example: on page 1 an empty or null list still clears mGongGaos and shows the no-data
        // view; on page 3 an empty list only shows a message and leaves the list and views
        // unchanged.
        if (page == 1) {
            mGongGaos.clear();
        } else {
            if (list == null || list.size() == 0) {
                showResult(getString(R.string.mall_167));
                return;
            }
        }
        if (list != null && list.size() > 0) {
            mGongGaos.addAll(list);
        }
        // Visibility follows the whole accumulated list, not just the latest page.
        if (mGongGaos != null && mGongGaos.size() > 0) {
            mBinding.dataView.setVisibility(View.VISIBLE);
            mBinding.noDataView.setVisibility(View.GONE);
        } else {
            mBinding.dataView.setVisibility(View.GONE);
            mBinding.noDataView.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void reSetPullListState() {
        if (mBinding.refreshView != null) {
            // Both indicators are ended with 0, for successful and failed requests alike.
            mBinding.refreshView.refreshFinish(0);
            mBinding.refreshView.loadmoreFinish(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes in-flight requests so that their callbacks do not run against a
        // destroyed activity.
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }
}
