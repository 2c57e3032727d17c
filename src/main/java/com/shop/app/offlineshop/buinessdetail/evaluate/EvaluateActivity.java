/*
 * Screen that lists all reviews of one offline store, whose id comes from the "shopId" intent
 * extra. A missing or empty id shows a message and closes the screen. Pull-down refresh asks the
 * presenter for type "all" again, and pull-up asks for more. The isRefresh flag remembers which
 * gesture started the request, so showCommandList and showError end the matching refresh or
 * load-more state.
 */
package com.shop.app.offlineshop.buinessdetail.evaluate;

import android.view.View;
import android.widget.Toast;

import com.shop.app.R;
import com.shop.app.databinding.ActivityEvaluaterListBinding;
import com.shop.app.offlineshop.bean.OfflineShopCommandBean;

import common.app.mall.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * code for utf-8
 * 线下商家 全部评价
 */

public class EvaluateActivity extends BaseActivity<ActivityEvaluaterListBinding> implements EvaluateContract.View {

    /**
     * Built directly in initView with this activity as its view; setPresenter is left empty and
     * never stores one.
     */
    private EvaluateContract.Presenter mParsenter;
    private String shopId;
    private List<OfflineShopCommandBean> mData = new ArrayList<>();
    private EvaluateAdapter adapter;
    //上拉加载，下拉刷新判断
    private int isRefresh = 1;

    @Override
    protected void initData() {
        super.initData();
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The extra is passed to the presenter as its store id.
        shopId = getIntent().getStringExtra("shopId");
        // Returns before a presenter or adapter exists, so no request is made for a missing id.
        if (shopId == null || shopId.length() < 1) {
           Toast.makeText(this,getString(R.string.mall_501),Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mParsenter = new EvaluatePresenter(this, this, shopId);
        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh = 1;
                mParsenter.getEvaluationByType("all");
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh = 2;
                mParsenter.getMoreEvaluationByType();
            }
        });
        // The adapter must be set before the first load, because showCommandList calls bind and
        // notifyDataSetChanged on it.
        adapter = new EvaluateAdapter(this);
        mBinding.contentView.setAdapter(adapter);
        // The first load counts as a refresh, because isRefresh starts at 1.
        mParsenter.getEvaluationByType("all");
    }


    @Override
    public void showCommandList(List<OfflineShopCommandBean> data) {
        // The received list replaces the shown one instead of being appended, so a load-more
        // result must hold every row to be shown.
        mData = data;
        if (data != null && data.size() > 0) {
            adapter.bind(mData);
            mBinding.refreshView.setVisibility(View.VISIBLE);
            mBinding.nodata.getRoot().setVisibility(View.GONE);
        }else{
            mBinding.refreshView.setVisibility(View.GONE);
            mBinding.nodata.getRoot().setVisibility(View.VISIBLE);
        }

        // Runs for empty results too, so the adapter re-reads its list, which is still the
        // previous one when the new list is empty.
        adapter.notifyDataSetChanged();
        if (isRefresh == 1) {
            // Success ends the gesture with 0; showError ends it with 1.
            mBinding.refreshView.refreshFinish(0);
        } else {
            mBinding.refreshView.loadmoreFinish(0);
        }
    }

    /**
     * Ignored; the presenter is created in initView.
     */
    @Override
    public void setPresenter(EvaluateContract.Presenter presenter) {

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
    public void showError() {
        // Uses the same isRefresh flag as showCommandList to end the right gesture.
        if (isRefresh == 1) {
            mBinding.refreshView.refreshFinish(1);
        } else {
            mBinding.refreshView.loadmoreFinish(1);
        }
    }
}
