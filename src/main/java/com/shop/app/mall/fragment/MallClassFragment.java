/*
 * Shows one category's products in a two-column grid that loads further pages when pulled up.
 * initData first shows page one from the Acache copy, then asks MallHomeViewModel for page one.
 * The observer takes each result, saves page one to the cache under tag plus id, and showData
 * appends the list to mDatas, which the adapter shares. page holds the last page asked for and is
 * stepped back when a request fails or returns nothing. Scroll and pull events post RxNotice 15 or
 * 16 on RxBus depending on whether the grid sits at its top.
 */
package com.shop.app.mall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.base.fragment.mall.adapter.MallYouLikeGoodsAdapter;
import com.shop.app.base.fragment.mall.viewmodel.MallHomeViewModel;
import com.shop.app.databinding.MallYoulikeProductFragmentBinding;

import common.app.RxBus;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.EventData;
import common.app.base.model.http.config.HttpMethods;
import common.app.mvvm.base.BaseFragment;
import common.app.my.RxNotice;
import common.app.ui.view.PullToRefreshLayout;
import common.app.utils.Acache;

import java.util.ArrayList;
import java.util.List;

public class MallClassFragment extends BaseFragment<MallHomeViewModel, MallYoulikeProductFragmentBinding> {
  public static final String ARG_TYPE = "type";
  public static final String ARG_ADV_IMG = "image";

  /**
   * True while the first grid item sits flush at the top. The scroll listener sets it and the
   * pull-down listener reads it.
   */
  private boolean gotop;
  private MallYouLikeGoodsAdapter mAdapter;
  private List<ProductEntity> mDatas = new ArrayList<>();
  /**
   * Last page requested, counted from 1.
   */
  private int page = 1;
  private String id = "", pic = "";
  private Gson gson;

  public static MallClassFragment newInstance(String id, String advImg) {
    Bundle arguments = new Bundle();
    arguments.putString(ARG_TYPE, id);
    arguments.putString(ARG_ADV_IMG, advImg);
    MallClassFragment fragment = new MallClassFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  public MallClassFragment() {
    // The Gson from HttpMethods is used for both the cache read and the cache write.
    gson = HttpMethods.getInstance().getGson();
  }

  @Override
  public void initParam() {
    super.initParam();
    // Reads the category id and image arguments set by newInstance, and needs those arguments to
    // be present.
    id = getArguments().getString(ARG_TYPE);
    pic = getArguments().getString(ARG_ADV_IMG);
  }

  @Override
  public void initView(View view) {
    // Only pulling up to load more is enabled, and onRefresh does nothing.
    mBinding.refreshView.onlyPullUp();
    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
    mBinding.youlikeProductList.setLayoutManager(gridLayoutManager);
    mBinding.youlikeProductList.setNestedScrollingEnabled(false);
    mAdapter = new MallYouLikeGoodsAdapter(getActivity());
    mAdapter.bind(mDatas);
    mBinding.youlikeProductList.setAdapter(mAdapter);
    mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

      }

      @Override
      public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Moves to the next page before asking for it; the observer steps it back if that page
        // fails or comes back empty.
        page += 1;
        loadMore();
      }
    });
    mBinding.refreshView.setOnDownListener(new PullToRefreshLayout.OnDownListener() {
      @Override
      public void onDowm(int l) {
        // Only a positive pull distance counts.
        if (l < 1) {
          return;
        }
        if (gotop || mDatas.size() < 1) {
          RxBus.getInstance().post(new RxNotice(15));
        }
      }
    });

    mBinding.youlikeProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        // An empty grid is treated as being at the top.
        if (mDatas == null || mDatas.size() < 1) {
          RxBus.getInstance().post(new RxNotice(15));
          return;
        }

        if (gridLayoutManager.findFirstVisibleItemPosition() == 0) {
          View childAt = gridLayoutManager.findViewByPosition(0);
          // gotop is set only when item 0 is visible with its top edge at 0. Any other scroll
          // clears it and posts 16.
          if (childAt.getTop() == 0) {
            gotop = true;
            return;
          }
        }
        gotop = false;
        RxBus.getInstance().post(new RxNotice(16));
      }
    });
  }

  private void loadCache() {
    // Uses the same key the observer writes, the tag "mallviewpageproduct" followed by the
    // category id.
    String str = Acache.get(mContext).getAsString("mallviewpageproduct" + id);
    if (TextUtils.isEmpty(str)) {
      return;
    }
    List<ProductEntity> list = gson.fromJson(str, new TypeToken<List<ProductEntity>>() {
    }.getType());
    EventData<List<ProductEntity>> eventData = new EventData<>("mallviewpageproduct",
        1, list);
    showData(eventData);
  }

  @Override
  public void initData() {
    // Resets paging and shows the cached page at once. It subscribes before requesting page 1 so
    // that the answer reaches the observer.
    page = 1;
    loadCache();
    viewModel.getData().observe(this, observer);
    viewModel.getMoreProductsList(1, id);
  }

  private void showData(EventData eventData) {
    if (eventData.tag.equals("mallviewpageproduct")) {
      List<ProductEntity> list = (List<ProductEntity>) eventData.data;
      // An empty page past the first steps page back, so the next pull-up asks for the same page
      // again. For example, a pull-up from page 3 to 4 that returns nothing leaves page at 3.
      if (list == null || list.size() < 1) {
        if (page > 1) {
          page -= 1;
        }
      }
      if (list != null) {
        // Pages are appended here; the list is cleared only for a fresh page 1 in the observer.
        mDatas.addAll(list);
      }
      if (mDatas == null || mDatas.size() == 0) {
        mBinding.nodata.setVisibility(View.VISIBLE);
        mBinding.refreshView.setVisibility(View.VISIBLE);
      } else {
        mBinding.nodata.setVisibility(View.GONE);
        mBinding.refreshView.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
      }
    }
  }

  Observer observer = new Observer<EventData>() {
    @Override
    public void onChanged(EventData data) {
      mBinding.loading.setVisibility(View.GONE);
      if (data.status == 1) {
        if (page == 1) {
          // Page 1 replaces the cache and clears mDatas, so items shown from the cache are swapped
          // for the fresh ones rather than doubled.
          Acache.get(mContext).put(data.tag + id, gson.toJson(data.data));
          mDatas.clear();
          mBinding.refreshView.refreshFinish(0);
        } else {
          mBinding.refreshView.loadmoreFinish(0);
        }
        showData(data);
      } else {
        if (page == 1) {
          mBinding.refreshView.refreshFinish(1);
        } else {
          // A failed pull-up undoes the increment made in onLoadMore.
          page -= 1;
          mBinding.refreshView.loadmoreFinish(1);
        }
      }
    }
  };

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The observer was registered with the fragment as its owner, so it is removed here to stop it
    // touching the binding after the view is gone.
    viewModel.getData().removeObserver(observer);
  }

  public void loadMore() {
    viewModel.getMoreProductsList(page, id);
  }
}
