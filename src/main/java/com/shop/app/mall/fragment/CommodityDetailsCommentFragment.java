/*
 * Shows the reviews of one product, filtered by tabs for all, with images, good, normal and bad
 * reviews, and paged with pull-to-refresh and load-more. initView reads the product id that
 * newInstance put in the arguments and labels the tabs with counts taken from the hosting
 * CommodityDetails activity. It then asks ShopViewModel for page 1 of type "all". Results come
 * back through the observed getEvaluationByType data and are merged in showDate. The type and page
 * fields carry the current filter and page, shared by tab changes, refresh and load-more.
 */
package com.shop.app.mall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.shop.app.R;
import com.shop.app.api.ShopViewModel;
import com.shop.app.databinding.CommoditydetailsThreeBinding;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.CommodityDetailsOneCallback;
import com.shop.app.mall.bean.CommandTitleBean;
import com.shop.app.mall.bean.ProductCommandBean;
import com.shop.app.mall.bean.ProductDetailBean;

import common.app.base.model.http.bean.PageData;
import common.app.base.them.Eyes;
import common.app.mvvm.base.BaseFragment;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

//商品评论
public class CommodityDetailsCommentFragment extends BaseFragment<ShopViewModel, CommoditydetailsThreeBinding> {
    private EvaluateAdapter adapter;
    private List<ProductCommandBean> mData = new ArrayList<>();
    private String productId;
    private String type = "all";
    private List<CommandTitleBean> titleList = new ArrayList<>();
    private CommodityDetailsOneCallback callback;

    public static CommodityDetailsCommentFragment newInstance(String productId) {
        Bundle bundle = new Bundle();
        CommodityDetailsCommentFragment f = new CommodityDetailsCommentFragment();
        bundle.putString("productId", productId);
        f.setArguments(bundle);
        return f;
    }

    public void setOnClicks(CommodityDetailsOneCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The fragment needs the arguments bundle that newInstance sets.
        productId = getArguments().getString("productId");
        Eyes.addStatusBar(getActivity(), (ViewGroup) view, Color.WHITE);

        initData();
        // The hosting activity has to be CommodityDetails for this cast to succeed.
        ProductDetailBean.productEvaSumBean commandNum = ((CommodityDetails) getActivity()).getCommandNum();
        // Each label is the padded name followed by the count in brackets; the second argument is
        // the type value sent with the request.
        titleList.add(new CommandTitleBean("    " + getString(R.string.wallet_history_all) + "(" + commandNum.getSum() + ")    ", "all"));//all
        titleList.add(new CommandTitleBean("    "+ getString(R.string.shaitu) + "(" + commandNum.getImg() + ")    ", "img"));
        titleList.add(new CommandTitleBean("    "+getString(R.string.haoping) + "(" + commandNum.getGood() + ")    ", "good"));
        titleList.add(new CommandTitleBean("    "+getString(R.string.zhongping) + "(" + commandNum.getNormal() + ")    ", "normal"));
        titleList.add(new CommandTitleBean("    "+getString(R.string.chaping) + "(" + commandNum.getBad() + ")    ", "bad"));
        for (int i = 0; i < titleList.size(); i++) {
            mBinding.mainTab.addTab(mBinding.mainTab.newTab().setText(titleList.get(i).getName()));
        }
        mBinding.mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                LogUtil.d("log",""+position);
                // Tab positions index titleList directly because the tabs were added in the same
                // order.
                type = titleList.get(position).getValue();
                loadData(type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                callback.onClicks(2);
            }

            @Override
            public void rightClick() {

            }
        });
        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadData(type);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // page is advanced before requesting, so showDate appends the results instead of
                // clearing the list.
                page++;
                loadMore(type);
            }
        });

        viewModel.observe(viewModel.getEvaluationByType, new Observer<PageData<ProductCommandBean>>() {
            @Override
            public void onChanged(PageData<ProductCommandBean> data) {
                if (data != null) {
                    showDate(data.getData());
                }
            }
        });
        adapter = new EvaluateAdapter(getActivity());
        adapter.bind(mData);
        mBinding.contentView.setAdapter(adapter);
        loadData(type);//init
    }

    /**
     * Current page of the current filter; 1 means the next result replaces the list.
     */
    int page = 1;

    private void loadData(String type) {
        // Resetting to 1 makes showDate clear the old results, as it does on a tab change or
        // refresh.
        page = 1;
        loadMore(type);
    }

    private void loadMore(String type) {
        Map<String, Object> map = new TreeMap<>();
        map.put("pid", productId + "");
        map.put("type", type + "");
        map.put("page", page + "");
        viewModel.getEvaluationByType(map);
    }

    public void showDate(List<ProductCommandBean> list) {
        // A page-1 result replaces the list and any later page appends; for example, loading pages
        // 1 then 2 shows both pages in order.
        if (page == 1) {
            mData.clear();
        }
        if (list != null && list.size() > 0) {
            mData.addAll(list);
        }
        // The empty view is shown only when no reviews have accumulated across pages.
        if (mData != null && mData.size() > 0) {
            mBinding.refreshView.setVisibility(View.VISIBLE);
            mBinding.nodata.getRoot().setVisibility(View.GONE);
        } else {
            mBinding.refreshView.setVisibility(View.GONE);
            mBinding.nodata.getRoot().setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // Both indicators are stopped with success code 0 whichever gesture started the request,
        // since no field records which one it was.
        mBinding.refreshView.refreshFinish(0);
        mBinding.refreshView.loadmoreFinish(0);
    }

    /**
     * Stops both indicators with failure code 1.
     */
    public void onError() {
        mBinding.refreshView.refreshFinish(1);
        mBinding.refreshView.loadmoreFinish(1);
    }
}
