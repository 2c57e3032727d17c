/*
 * A shop list screen driven by a presenter through ShopListContract. initData creates a
 * ShopListPresenter and asks it to load businesses for the keyword from the intent. The presenter
 * answers through showBusinessList, showLoading, hideLoading and onError. reflash records which
 * pull gesture started the current load, so the matching refresh or load-more finish is called.
 * The search button opens Search for request 1002, and the returned keyword triggers a new load.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.shop.app.R;
import com.shop.app.mall.adapter.ShopListNewAdapter;
import com.shop.app.mall.bean.BusinessBean;

import common.app.mall.BaseActivity;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺列表
 *
 */
public class ShopList extends BaseActivity implements View.OnClickListener, ShopListContract.View {

    private PullToRefreshLayout ptrl;
    private ListView mList;
    private ShopListNewAdapter adapter;
    private Intent intent;
    private TextView seachText;
    private View nodata;
    private List<BusinessBean.ListBean.DataBean> list = new ArrayList<>();
    private String keyWord = "";
    /**
     * Set to 0 at start, 1 on pull-to-refresh and 2 on load-more. It is not reset afterwards, so
     * later loads report to whichever gesture came last.
     */
    private int reflash = 0;
    private MyProgressDialog myProgressDialog;
    public ShopListContract.Presenter mPresenter;

    @Override
    public int setView() {
        SDKInitializer.initialize(getApplicationContext());
        // The dialog is created in setView, before initData can trigger showLoading.
        myProgressDialog = new MyProgressDialog(this, "数据加载中...");
        if (getIntent() != null) {
            // Stays null when the keyword extra is absent, and is passed to the presenter as it
            // is.
            keyWord = getIntent().getStringExtra("keyword");
        }
        return R.layout.activity_shoplist;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.back).setOnClickListener(this);
        ptrl = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        mList = (ListView) findViewById(R.id.list_view);
        seachText = (TextView) findViewById(R.id.seach_text);
        nodata = findViewById(R.id.nodata);
        findViewById(R.id.search).setOnClickListener(this);
        findViewById(R.id.change_address).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                reflash = 1;
                mPresenter.loadBussiness(keyWord);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                reflash = 2;
                mPresenter.loadMoreBussiness();
            }
        });

        // The adapter is attached before the presenter is created and asked to load, so
        // showBusinessList always finds it.
        adapter = new ShopListNewAdapter(this);
        mList.setAdapter(adapter);
        mPresenter = new ShopListPresenter(this, this);
        mPresenter.loadBussiness(keyWord);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.search) {
            intent = new Intent(this, Search.class);
            intent.putExtra("type", Search.TYPE_SHOP);
            // Forwards the current text as the prefilled keyword unless it is the placeholder
            // string.
            if (!getString(R.string.mall_196).equals(seachText.getText().toString())) {
                intent.putExtra(Search.KEY_KEYWORDS, seachText.getText().toString());
            }
            // 1002 is the request code matched in onActivityResult.
            startActivityForResult(intent, 1002);
        }
    }

    @Override
    public void showBusinessList(List<BusinessBean.ListBean.DataBean> listBeans) {
        // Replaces the field with the presenter's list, so the list passed in is exactly what the
        // adapter shows.
        list = listBeans;
        // For a null or empty list, the adapter is not rebound; the list is hidden and the no-data
        // view is shown instead.
        if (list != null && list.size() > 0) {
            adapter.bindData(list);
            ptrl.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
        } else {
            ptrl.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // A load with reflash still 0, such as the first load, ends no pull animation.
        if (reflash == 1) {
            ptrl.refreshFinish(0);
        } else if (reflash == 2) {
            ptrl.loadmoreFinish(0);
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
    public void onError() {
        // Ends the pending gesture with 1, where a successful load passes 0.
        if (reflash == 1) {
            ptrl.refreshFinish(1);
        } else if (reflash == 2) {
            ptrl.loadmoreFinish(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            // If the presenter was never created, the screen closes instead of loading.
            if (mPresenter == null) {
                finish();
                return;
            }
            switch (requestCode) {
                case 1002: {
                    //搜索
                    keyWord = data.getStringExtra("keyword");
                    if (keyWord != null && keyWord.length() > 0) {
                        seachText.setText(keyWord);
                    } else {
                        seachText.setText(getString(R.string.mall_198));
                    }
                    mPresenter.loadBussiness(keyWord);
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Lets the presenter release its work when the screen is destroyed.
            mPresenter.unsubscribe();
        }
    }

    /**
     * The presenter is assigned directly in initData, so this callback stores nothing.
     */
    @Override
    public void setPresenter(ShopListContract.Presenter presenter) {

    }
}
