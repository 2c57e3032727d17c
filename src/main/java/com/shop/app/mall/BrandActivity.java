/*
 * Shows a paged, searchable list of brands and opens a brand's product list when a row is tapped.
 * initData resets to page 1, and loadmore sends the page and the keyword through ShopViewModel.
 * The one getBrandList observer, registered in initView, merges each response into mList, switches
 * between the empty placeholder and the list, closes the pull gesture and advances page. The pull
 * callbacks, the search clicks and that observer share the page counter, the keyword and the
 * refresh flag, so the observer chooses between replacing and appending by reading page as it
 * stands when the response arrives.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Observer;

import com.shop.app.R;
import com.shop.app.api.ShopViewModel;
import com.shop.app.databinding.ActivityBrandBinding;
import com.shop.app.mall.adapter.BrandAdapter;
import com.shop.app.mall.bean.BrandBean;

import common.app.base.model.http.bean.PageData;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BrandActivity extends BaseActivity<ShopViewModel, ActivityBrandBinding> implements View.OnClickListener {

    private BrandAdapter mAdapter;
    private View nodata;

    /**
     * Backing list for the adapter; ListView positions index straight into it on item click.
     */
    private List<BrandBean> mList = new ArrayList<>();
    /**
     * Next page to request. initData resets it to 1 and only a non-null response increments it, so
     * once the first page arrives a load-more asks for page 2.
     */
    private int page = 1;
    // 0初始值  1刷新 2加载更多
    private int refresh = 0;

    /**
     * Search text sent with every request; it stays empty until a search click copies it from
     * seachText.
     */
    private String keyword = "";


    @Override
    public void initView(View view) {
        super.initView(view);

        mAdapter = new BrandAdapter(this);
        nodata = findViewById(R.id.nodata);
        mBinding.listView.setAdapter(mAdapter);

        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The flag tells the observer which indicator to close, and it keeps this value
                // until the next gesture.
                refresh = 1;
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                refresh = 2;
                loadmore();
            }
        });

        mBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BrandActivity.this, CommodityList.class);
                intent.putExtra("fromActivity", "brand");
                // The tapped row's brand id goes out as a string extra, with fromActivity set to
                // brand.
                intent.putExtra("brand_id", "" + mList.get(position).getBrand_id());
                startActivity(intent);
            }
        });


        viewModel.observe(viewModel.getBrandList, new Observer<PageData<BrandBean>>() {
            @Override
            public void onChanged(PageData<BrandBean> data) {
                dismissDialog();
                if (data != null) {
                    // Page 1 means a fresh load (initial load, refresh or search), so earlier rows
                    // are dropped before the new ones are appended.
                    if (page == 1) {
                        mList.clear();
                    }
                    if (page > 1) {
                        // An empty later page leaves the list as it is and only shows a toast.
                        if (data.getData() == null || data.getData().size() < 1) {
                            ToastUtil.showToast(getString(R.string.mall_135));
                        }
                    }
                    if (data.getData() != null) {
                        mList.addAll(data.getData());
                    }
                    // mList is assigned once and never reassigned, so this test only switches
                    // between the placeholder and the pull layout based on the merged total.
                    if (mList == null || mList.size() < 1) {
                        nodata.setVisibility(View.VISIBLE);
                        mBinding.refreshView.setVisibility(View.GONE);
                    } else {
                        nodata.setVisibility(View.GONE);
                        mBinding.refreshView.setVisibility(View.VISIBLE);
                    }
                    // Finish code 0 marks success and 1 (below) a null response; with refresh
                    // still 0 (the first load) no indicator is closed.
                    if (refresh == 1) {
                        mBinding.refreshView.refreshFinish(0);
                    } else if (refresh == 2) {
                        mBinding.refreshView.loadmoreFinish(0);
                    }
                    mAdapter.bindData(mList);
                    mAdapter.notifyDataSetChanged();

                    // Advanced even when a later page comes back empty.
                    page++;
                } else {
                    // A null response leaves the list, page and visibility unchanged and only
                    // closes the indicator with the failure code.
                    if (refresh == 1) {
                        mBinding.refreshView.refreshFinish(1);
                    } else if (refresh == 2) {
                        mBinding.refreshView.loadmoreFinish(1);
                    }
                }

            }
        });

        mBinding.back.setOnClickListener(this);
        mBinding.seachImg.setOnClickListener(this);
        mBinding.shopingCar.setOnClickListener(this);

    }

    @Override
    public void initData() {
        page = 1;
        loadmore();
    }


    private void loadmore() {
        showLoadingDialog();
        // The result arrives asynchronously in the getBrandList observer, which dismisses this
        // dialog.
        Map<String, String> map = new TreeMap<>();
        map.put("page", page + "");
        map.put("keyword", keyword);
        viewModel.getBrandList(map);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.seach_img || id == R.id.shoping_car) {
            // Both the search icon and the search button (shoping_car) rerun the search with the
            // current text from page 1.
            keyword = mBinding.seachText.getText().toString();
            if (keyword == null) {
                keyword = "";
            }
            initData();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
