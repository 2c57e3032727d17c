/*
 * Shows one category: a grid of subcategories in a list header above a paged product list, with
 * pull-to-refresh and load-more. loadProductByCid resets paging and first paints any lists cached
 * in Acache under the category id. It then requests the subcategories, and that request's success
 * callback chains into the product page request. Product results are appended, cached and rendered
 * through showDate. The uid field must be set, by setId before the view exists or by
 * loadProductByCid, for anything to load, and all subscriptions go into mDisposable, which is
 * cleared when the view is destroyed.
 */
package com.shop.app.mall.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.base.fragment.mall.model.BaseProductEntity;
import com.shop.app.mall.adapter.Category_GridAdapter;
import com.shop.app.mall.adapter.Category_ListAdapter;
import com.shop.app.mall.bean.CategoryBean;

import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.im.model.base.ResponseBody;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.utils.Acache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * @desc 类别页面
 */

public class CategotyFragment extends Fragment {
    private View view;
    private PullToRefreshLayout refreshView;
    private PullableListView listview;
    private Category_GridAdapter category_gridadapter;
    private Category_ListAdapter category_listadapter;
    private Acache mAcache;
    private String uid;
    private NoScrollGridView gridview;
    private Activity mActivity;
    private MallApi mApi = new MallApi();
    /**
     * Next product page to request; reset to 1 by loadProductByCid and increased only after a
     * successful response, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    private Gson gson = new Gson();
    private List<ProductEntity> mList = new ArrayList<>();
    private List<CategoryBean> mCategoryBeanList = new ArrayList<>();
    private LinearLayout noData;
    /**
     * 1 means the pending product request came from a full (re)load and 2 from load-more; it
     * decides whether refreshFinish or loadmoreFinish is called when the request completes.
     */
    private int refresh = 1;
    private View haned_category;
    private CompositeDisposable mDisposable = new CompositeDisposable();

    public CategotyFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 引入布局文件
        view = inflater.inflate(R.layout.fragment_category, container, false);
        initView(view);
        // 返回view
        return view;
    }

    private void initView(View view) {
        mActivity = getActivity();
        mAcache = Acache.get(mActivity);
        refreshView = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        listview = (PullableListView) view.findViewById(R.id.content_view);
        haned_category = LayoutInflater.from(getActivity()).inflate(R.layout.haned_category, null);
        gridview = haned_category.findViewById(R.id.gridview);
        listview.addHeaderView(haned_category);
        noData = (LinearLayout) view.findViewById(R.id.nodata);
        category_gridadapter = new Category_GridAdapter(getActivity());
        gridview.setAdapter(category_gridadapter);
        category_listadapter = new Category_ListAdapter(getActivity());
        listview.setAdapter(category_listadapter);
        // 处理上下拉刷新
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                if (uid != null && uid.length() > 0) {
                    loadProductByCid(uid);
                }
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                if (uid != null && uid.length() > 0) {
                    // Set before requesting so the completion stops the load-more indicator; only
                    // loadProductByCid sets it back to 1.
                    refresh = 2;
                    loadMoreProductByCid();
                }
            }
        });
        // Loads on creation only if setId ran before onCreateView; otherwise nothing is shown
        // until loadProductByCid is called.
        if (uid != null && uid.length() > 0) {
            loadProductByCid(uid);
        }
    }

    /**
     * 二级类别数据
     *
     * @param mList
     */
    public boolean showDate(List<ProductEntity> mList, List<CategoryBean> mCategoryBeanList) {
        // Before initView has built the views there is nothing to draw into, so false is returned.
        if (refreshView == null || noData == null) {
            return false;
        }
        // The empty-state view appears only when both lists are null or empty; items in either
        // list show the content.
        if ((mList == null || mList.size() == 0) && (mCategoryBeanList == null || mCategoryBeanList.size() == 0)) {
            refreshView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            // An empty product list is not passed to the adapter, so no rebinding happens for it.
            if (mList != null && mList.size() > 0) {
                category_listadapter.bindData(mList);
            }
            category_listadapter.notifyDataSetChanged();
            if (mCategoryBeanList != null) {
                category_gridadapter.bindData(mCategoryBeanList);
            }
            category_gridadapter.notifyDataSetChanged();
        }
        return true;
    }

    public void setId(String cid) {
        this.uid = cid;
    }

    /**
     * Treats the call as a fresh load: page 1 and refresh mode 1, then the cached data, then the
     * network chain of subcategories followed by products.
     */
    public void loadProductByCid(String cid) {
        uid = cid;
        refresh = 1;
        page = 1;
        loadCache();
        loadCategoryList();
    }

    /**
     * 查询多个product
     */
    public void loadMoreProductByCid() {
        Map<String, Object> options = new TreeMap<>();
        options.put("cid", "" + uid);
        options.put("ext", "supply");
        options.put("page", "" + page);
        mApi.getProductList(options).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResponseBody<BaseProductEntity>>(mActivity, mDisposable) {
            @Override
            public void onNexts(ResponseBody<BaseProductEntity> baseProductEntityResponseBody) {
                if (baseProductEntityResponseBody.isOk()) {
                    // A page-1 response replaces the list, including anything restored from cache,
                    // and later pages append to it; for example, after pages 1 and 2 have loaded,
                    // page is 3 and the next load-more requests page 3.
                    if (page == 1) {
                        mList.clear();
                    }
                    BaseProductEntity data = baseProductEntityResponseBody.getData();
                    mList.addAll(data.getData());
                    // The whole accumulated list is cached, not just this page, so loadCache later
                    // restores every page seen so far.
                    mAcache.put("categoryproduct" + uid, gson.toJson(mList));
                    showDate(mList, mCategoryBeanList);
                    page++;
                    if (refresh == 1) {
                        refreshView.refreshFinish(0);
                    } else {
                        refreshView.loadmoreFinish(0);
                    }
                } else {
                    // A response that is not ok leaves page unchanged and stops the matching
                    // indicator with failure code 1.
                    if (refresh == 1) {
                        refreshView.refreshFinish(1);
                    } else {
                        refreshView.loadmoreFinish(1);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refresh == 1) {
                    refreshView.refreshFinish(1);
                } else {
                    refreshView.loadmoreFinish(1);
                }
            }
        });
    }

    /**
     * 查询二级类别
     */
    public void loadCategoryList() {
        Map<String, Object> options = new TreeMap<>();
        options.put("category_id", "" + uid);
        mApi.getCategoryList(options).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {
            @Override
            public void onNexts(BaseEntity baseEntity) {
                if (baseEntity.getStatus() == 1) {
                    // Serialises getData() back to JSON and parses it as List<CategoryBean>,
                    // turning whatever shape it had into typed beans.
                    mCategoryBeanList = gson.fromJson(gson.toJson(baseEntity.getData()), new TypeToken<List<CategoryBean>>() {
                    }.getType());
                    mAcache.put("categorylist" + uid, gson.toJson(mCategoryBeanList));
                }
                // Products are requested even when the status is not 1; in that case the earlier,
                // possibly cached, subcategory list stays in place.
                loadMoreProductByCid();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After a network error the product request is never made; only the refresh
                // indicator is stopped as failed.
                refreshView.refreshFinish(1);
            }
        });
    }

    private void loadCache() {
        String s = mAcache.getAsString("categorylist" + uid);
        String gsonstr = mAcache.getAsString("categoryproduct" + uid);
        // Strings of four characters or fewer, such as "[]" or "null", are ignored, and the field
        // keeps its current list.
        if (gsonstr != null && gsonstr.length() > 4) {
            mList = gson.fromJson(gsonstr, new TypeToken<List<ProductEntity>>() {
            }.getType());
        }
        if (s != null && s.length() > 4) {
            mCategoryBeanList = gson.fromJson(s, new TypeToken<List<CategoryBean>>() {
            }.getType());
        }
        // Cached data is drawn only if something was found; the network results overwrite it when
        // they arrive.
        if ((mList != null && mList.size() > 0) || (mCategoryBeanList != null && mCategoryBeanList.size() > 0)) {
            showDate(mList, mCategoryBeanList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDisposable != null) {
            // clear() disposes pending subscriptions so their callbacks no longer run against
            // destroyed views, yet keeps the container usable if the view is created again.
            mDisposable.clear();
        }
    }
}
