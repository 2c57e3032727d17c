/*
 * Shows a product grid whose query comes from the "type" intent extra, with the title taken from
 * the "title" extra. initData builds the query map and creates GridViewDataPresenter with this
 * activity as its view. It then wires refresh to loadProducts and load-more to loadMoreProducts,
 * and calls subscribe to show cached data and fetch page 1. The presenter reports back through
 * showData and showError, which also end the pull indicators.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.GridView;

import com.shop.app.R;
import com.shop.app.mall.adapter.GridView_DataAdapter;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.mall.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GridView_Data extends BaseActivity implements GridViewDataContract.View {

  private TitleBarView titleBarView;
  private GridViewDataContract.Presenter mPresenter;
  private PullToRefreshLayout ptrl;
  private GridView gridview;
  private GridView_DataAdapter adapter;
  private List<String> data = new ArrayList<>();
  private Intent intent;
  private String titlestr;

  @Override
  public int setView() {
    return R.layout.activity_gridviewdata;
  }

  @Override
  protected void initView() {
    super.initView();
    titleBarView = (TitleBarView) findViewById(R.id.title_bar);
    ptrl = (PullToRefreshLayout) findViewById(R.id.refresh_view);
    gridview = (GridView) findViewById(R.id.content_view);

  }

  @Override
  protected void initData() {
    super.initData();
    intent = getIntent();
    titleBarView.setText(intent.getStringExtra("title"));
    String type = intent.getStringExtra("type");
    // A TreeMap keeps its keys sorted, so the map's string form, which is used in the cache key,
    // does not depend on the order of the pairs in the extra.
    Map<String, Object> datamap = new TreeMap();
    // "type" holds query parameters as "key:value" pairs separated by ';'
    if (!TextUtils.isEmpty(type)) {
      String[] categoryios = type.split(";");
      for (int i = 0; i < categoryios.length; i++) {
        // Example: "cid:12;sort:price" yields {cid=12, sort=price}; a piece without ':', such as
        // "hot", is skipped, and "a:b:c" keeps only a=b.
        String[] keyvalue = categoryios[i].split(":");
        if (keyvalue.length > 1) {
          datamap.put(keyvalue[0], keyvalue[1]);
        }
      }
    }
    mPresenter = new GridViewDataPresenter(this, this, datamap);
    titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
      @Override
      public void leftClick() {
        GridView_Data.this.finish();
      }

      @Override
      public void rightClick() {

      }
    });
    ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        mPresenter.loadProducts();
      }

      @Override
      public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        mPresenter.loadMoreProducts();
      }
    });
    // The adapter is attached before subscribe because subscribe can call showData immediately
    // with the cached list.
    adapter = new GridView_DataAdapter(this);
    gridview.setAdapter(adapter);
    mPresenter.subscribe();
  }

  @Override
  public void setPresenter(GridViewDataContract.Presenter presenter) {

  }

  @Override
  public void showError() {
    // Both indicators are ended with 1 here, whereas showData passes 0.
    ptrl.refreshFinish(1);
    ptrl.loadmoreFinish(1);
  }

  @Override
  public void showData(List<ProductEntity> list) {
    // A null list leaves the adapter's data as it was, but the adapter is still refreshed and the
    // indicators are still ended.
    if (list != null) {
      adapter.bindData(list);
    }
    adapter.notifyDataSetChanged();
    ptrl.refreshFinish(0);
    ptrl.loadmoreFinish(0);
  }
}
