/*
 * Hosts the group-buy list screen, creating the presenter and an adapter over one shared product
 * list, requesting page 1 at start and turning pull-to-refresh and load-more into page requests.
 * Results return through the view callbacks: page 1 replaces the list or shows the no-data view,
 * later pages append. A handler re-posts itself every second to call notifyDataSetChanged,
 * rebinding visible rows; onDestroy removes its pending messages.
 */
package com.shop.app.mall.groupbuy;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.shop.app.databinding.ActivityTuangouBinding;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.miaosha.bean.MiaoShaProductBean;

import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyListActivity extends BaseActivity<ActivityTuangouBinding> implements GroupBuyContract.View {

    GroupBuyContract.Presenter mPresenter;
    private GroupBuyAdapter mAdapter;
    private List<MiaoShaProductBean> mProducts = new ArrayList<>();
    /**
     * Page last requested, starting at 1.
     */
    private int page = 1;
    /**
     * Each message refreshes the list and schedules the next one a second later, keeping a
     * one-second loop alive once started in initView.
     */
    private Handler handler_timeCurrent = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            mAdapter.notifyDataSetChanged();
            handler_timeCurrent.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();

        // The activity serves as both the Activity context and the view for the presenter.
        mPresenter = new GroupBuyPresenter(this, this);

        // mProducts is handed to the adapter, which reads the same list, so every change here must
        // be followed by notifyDataSetChanged.
        mAdapter = new GroupBuyAdapter(this, mProducts);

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
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {//下拉刷新
                // Resetting to 1 makes showMiaoShaProducts clear the list before adding the new
                // results.
                page = 1;
                mPresenter.getMiaoShaProducts(page);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {//加载更多
                // The page is raised before the result is known; a failed request rolls it back
                // in showErrorResult, an empty page does not.
                page++;
                mPresenter.getMiaoShaProducts(page);
            }
        });

        mBinding.listView.setAdapter(mAdapter);
        //默认刷新布局
        mPresenter.getMiaoShaProducts(page);
        mBinding.listView.setOnItemClickListener((adapterView, view, pos, l) -> {
            // The clicked position indexes mProducts directly; the product id is sent as a string
            // under "productId".
            MiaoShaProductBean model = mProducts.get(pos);
            Intent intent = new Intent(this, CommodityDetails.class);
            intent.putExtra("productId", "" + model.product_id);
            startActivity(intent);
        });

        handler_timeCurrent.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Left empty because initView assigns mPresenter directly.
     */
    @Override
    public void setPresenter(GroupBuyContract.Presenter presenter) {

    }

    @Override
    public void showMiaoShaProducts(List<MiaoShaProductBean> list, int page) {
        // The page tested here is the one the presenter requested, not the page field.
        if (page == 1) {
            mProducts.clear();

            if (list == null || list.size() <= 0) {
                //空布局
                mBinding.refreshView.setVisibility(View.GONE);
                mBinding.noDataView.setVisibility(View.VISIBLE);
            } else {
                mBinding.refreshView.setVisibility(View.VISIBLE);
                mBinding.noDataView.setVisibility(View.GONE);
            }

        } else {
            // An empty later page only shows a toast; page keeps its raised value.
            if (list == null || list.size() == 0) {
                ToastUtil.showToast("没有更多数据了！");
            }
        }
        if (list != null && list.size() > 0) {
            mProducts.addAll(list);
        }

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void resetPullState() {
        // Both gestures are ended, whichever of them started the request.
        if (null != mBinding.refreshView) {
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
        if (null != mBinding.refreshView) {
            mBinding.refreshView.refreshFinish(0);
            mBinding.refreshView.loadmoreFinish(0);
        }
        // Never drops below 1, so a failed first load keeps page 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops the loop from refreshing the adapter after the screen is
        // gone.
        handler_timeCurrent.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
