/*
 * Shows a pull-to-refresh list of businesses that ShopListPresenter fetches page by page, with a
 * no-data view when the list is empty. The fragment creates its presenter in initView and owns the
 * list behind the adapter. Each time the presenter delivers results, the fragment replaces that
 * list's contents with them. Pull-down restarts the search from the first page, and pull-up asks
 * for the next page. Both the refresh and load-more indicators are then closed with a success or
 * failure code. initData starts the first load and depends on mPresenter having been set in
 * initView.
 */
package com.shop.app.mall;

import android.view.View;

import com.shop.app.databinding.FragmentShoplistBinding;
import com.shop.app.mall.adapter.ShopListAdapter;
import com.shop.app.mall.bean.BusinessBean;

import common.app.base.base.BaseFragment;
import common.app.base.them.Eyes;
import common.app.my.abstracts.LazyFragmentPagerAdapter;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 商家shop选择
 */
public class ShopListFragment extends BaseFragment<ShopListContract.Presenter, FragmentShoplistBinding> implements View.OnClickListener, ShopListContract.View, LazyFragmentPagerAdapter.Laziable {

    public ShopListContract.Presenter mPresenter;
    private ShopListAdapter adapter;
    /**
     * Instance handed to the adapter through bindData. It is cleared and refilled in place and
     * never reassigned, so the adapter keeps working on the same object.
     */
    private List<BusinessBean.ListBean.DataBean> list = new ArrayList<>();

    @Override
    public void initView(View view) {
        super.initView(view);

        this.mPresenter = new ShopListPresenter(mActivity, this);

        mBinding.search.setOnClickListener(this);
        // Top padding equal to the status bar height keeps the title bar content below the status
        // bar.
        mBinding.titleBar.setPadding(0, Eyes.getStatusBarHeight(mActivity), 0, 0);

        adapter = new ShopListAdapter(mActivity);
        adapter.bindData(this.list);
        mBinding.listView.setAdapter(adapter);

        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down sends an empty keyword, so the presenter goes back to page 1 and drops
                // any earlier search term.
                mPresenter.loadBussiness("");
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                mPresenter.loadMoreBussiness();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.loadBussiness("");
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void hideLoading() {
        hindeLoading();
    }

    @Override
    public void showBusinessList(List<BusinessBean.ListBean.DataBean> list) {

        // The presenter always sends its whole accumulated list, so clearing first and then adding
        // replaces the rows instead of duplicating earlier pages.
        this.list.clear();

        // A null or empty list shows the no-data view over an empty list.
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            mBinding.nodata.getRoot().setVisibility(View.GONE);
        } else {
            mBinding.nodata.getRoot().setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
        // 0: finished successfully
        mBinding.refreshView.refreshFinish(0);
        // Both indicators are finished whichever gesture started the request.
        mBinding.refreshView.loadmoreFinish(0);
    }

    @Override
    public void onError() {
        // 1: finished with failure
        mBinding.refreshView.refreshFinish(1);
        mBinding.refreshView.loadmoreFinish(1);
    }
}
