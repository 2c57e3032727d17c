/*
 * Shows a paged list of flash-sale products with pull-to-refresh and load-more, and opens the
 * product detail screen when a row is tapped. The activity owns the product list and the page
 * counter. It asks MiaoShaListPresenter for a page, and the presenter answers through
 * showMiaoShaProducts, resetPullState or showErrorResult. onResume relies on mPresenter, which
 * initView creates. A handler redraws the list every second so the adapter can refresh its
 * countdowns, and onDestroy removes that handler's pending messages.
 */
package com.shop.app.mall.miaosha;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.shop.app.databinding.ActivityMiaoshalistBinding;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.miaosha.adapter.MiaoShaListAdapter;
import com.shop.app.mall.miaosha.bean.MiaoShaProductBean;

import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MiaoShaListActivity extends BaseActivity<ActivityMiaoshalistBinding> implements MiaoShaListContract.View {

    MiaoShaListContract.Presenter mPresenter;
    private MiaoShaListAdapter mAdapter;
    /**
     * The adapter is given this same instance, so rows change only by mutating this list and then
     * notifying the adapter; replacing the list object would leave the adapter on the old one.
     */
    private List<MiaoShaProductBean> mProducts = new ArrayList<>();
    /**
     * Number of the page last requested, starting at 1; onLoadMore, the failure rollback in
     * showErrorResult and the empty-view choice all read it.
     */
    private int page = 1;


    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new MiaoShaListPresenter(this, this);

        mAdapter = new MiaoShaListAdapter(this, mProducts);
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
                // Refresh restarts at page 1, which makes showMiaoShaProducts clear the list
                // before adding rows.
                page = 1;
                mPresenter.getMiaoShaProducts(page);

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // page is raised before the request; a failed request rolls it back in
                // showErrorResult, an empty page does not.
                page++;
                mPresenter.getMiaoShaProducts(page);
            }
        });
        mBinding.listView.setAdapter(mAdapter);
        mBinding.listView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Position i indexes mProducts directly, because the adapter shows that same list.
            MiaoShaProductBean product = mProducts.get(i);
            Intent intent = new Intent(MiaoShaListActivity.this, CommodityDetails.class);
            // Concatenation sends the id as a string extra under the key "productId".
            intent.putExtra("productId", product.product_id + "");
            startActivity(intent);
        });
        // Starts a one-second tick that redraws the list. Each redraw moves every visible
        // countdown on by the seconds that have passed.
        handler_timeCurrent.sendEmptyMessageDelayed(0,1000);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page every time the screen returns to the foreground, so paging starts
        // over at 1.
        page = 1;
        mPresenter.getMiaoShaProducts(1);
    }



    @Override
    public void showMiaoShaProducts(List<MiaoShaProductBean> list, int page) {
        // Page 1 replaces the list and switches between the data and empty views. A later page
        // only appends, and an empty later page shows a "no more data" toast and leaves the rows
        // as they are.
        if (page == 1) {
            mProducts.clear();
            if (list != null && list.size() > 0) {
                mBinding.dataView.setVisibility(View.VISIBLE);
                mBinding.noDataView.setVisibility(View.GONE);
            } else {
                mBinding.dataView.setVisibility(View.GONE);
                mBinding.noDataView.setVisibility(View.VISIBLE);
            }
        } else {
            if (list == null || list.size() == 0)
                ToastUtil.showToast("没有更多数据了！");
        }
        if (list != null && list.size() > 0)
            mProducts.addAll(list);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetPullState() {
        // Ends both indicators, because one callback serves both refresh and load-more.
        if (mBinding.refreshView != null) {
            mBinding.refreshView.refreshFinish(0);
            mBinding.refreshView.loadmoreFinish(0);
        }
    }

    @Override
    public void showLoading() {
        myProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        myProgressDialog.dismiss();
    }

    @Override
    public void showErrorResult() {
        if (mBinding.refreshView != null) {
            mBinding.refreshView.refreshFinish(0);
            mBinding.refreshView.loadmoreFinish(0);
            // Only a failed first page switches to the empty view; a failed later page keeps the
            // rows already shown.
            if (page == 1) {
                mBinding.dataView.setVisibility(View.GONE);
                mBinding.noDataView.setVisibility(View.VISIBLE);
            }
        }
        // Undoes the increment from onLoadMore. For example, if page 3 fails, page goes back to 2,
        // so the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick so the loop stops redrawing once the activity is destroyed.
        handler_timeCurrent.removeCallbacksAndMessages(null);
        super.onDestroy();

    }
    private Handler handler_timeCurrent = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            mAdapter.notifyDataSetChanged();
            // Reschedules itself, so the single message sent in initView keeps a one-second loop
            // running until onDestroy.
            handler_timeCurrent.sendEmptyMessageDelayed(0, 1000);

        }
    };

    @Override
    public void setPresenter(MiaoShaListContract.Presenter presenter) {

    }
}
