/*
 * Shows the child categories of one category id as a list, taking the id through setId or
 * loadProductByCid. loadProductByCid resets paging, shows whatever the Acache holds for that id,
 * then requests the list from MallApi. A status-1 answer is converted to NewCategoryBean items,
 * written back to the cache and shown through showDate. showDate switches between the list and a
 * no-data view, and does nothing before the view exists. The request's subscriber is given
 * mDisposable, which is cleared when the view is destroyed.
 */
package com.shop.app.mall.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.mall.adapter.CategoryListNewAdapter;
import com.shop.app.mall.bean.NewCategoryBean;

import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.utils.Acache;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NewCategotyFragment extends Fragment {

	private View view;
	private Activity mActivity;
	private PullToRefreshLayout refreshView;
	private PullableListView listview;
	private LinearLayout noData;
	private CategoryListNewAdapter category_listadapter;

	private Acache mAcache;
	private MallApi mApi = new MallApi();
	private int page = 1;
	private String uid;
	private Gson gson = new Gson();
	private List<ProductEntity> mList = new ArrayList<>();
	private List<NewCategoryBean> mCategoryBeanList = new ArrayList<>();
	/**
	 * Set to 1 by loadProductByCid and to 2 by a pull-up.
	 */
	private int refresh = 1;
	private CompositeDisposable mDisposable = new CompositeDisposable();
	private NoScrollGridView gridview;


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_category, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		mActivity = getActivity();
		mAcache = Acache.get(mActivity);
		refreshView = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		listview = view.findViewById(R.id.content_view);
		noData = (LinearLayout) view.findViewById(R.id.nodata);
		category_listadapter = new CategoryListNewAdapter(getActivity());
		listview.setAdapter(category_listadapter);
		refreshView.releaseNotPull();
		refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// Pull-down reloads the cache and the network list, but only once an id is known.
				if (uid != null && uid.length() > 0) {
					loadProductByCid(uid);
				}
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				if (uid != null && uid.length() > 0) {
					refresh = 2;
				}
			}
		});

		// Loads at once if setId was called before the view was created.
		if (uid != null && uid.length() > 0) {
			loadProductByCid(uid);
		}
	}

	public boolean showDate(List<NewCategoryBean> productList) {
		// Returns false when called before onCreateView has found the views, so a caller can tell
		// the list was not shown.
		if (refreshView == null || noData == null) {
			return false;
		}
		if (productList == null || productList.size() == 0) {
			refreshView.setVisibility(View.GONE);
			noData.setVisibility(View.VISIBLE);

		} else {
			noData.setVisibility(View.GONE);
			refreshView.setVisibility(View.VISIBLE);
			category_listadapter.notifyDataSetChanged();
			if (productList != null) {
				// The adapter gets the new list and is then told to redraw.
				category_listadapter.bindData(productList);
			}
			category_listadapter.notifyDataSetChanged();
		}
		return true;
	}

	public void setId(String c_id) {

		// Only stores the id; loading happens when the view is created or when loadProductByCid is
		// called.
		uid = c_id;

	}

	public void loadProductByCid(String c_id) {
		uid = c_id;
		page = 1;
		refresh = 1;
		loadCache();
		loadCategoryList();
	}

	//获取分类数据
	public void loadCategoryList(){
		// The TreeMap keeps the request keys in sorted order.
		Map<String, Object> params = new TreeMap<>();
		params.put("category_id", uid + "");
		params.put("is_nav", "1");
		params.put("is_tree", "no");
		Observable<BaseEntity> observable = mApi.getCategoryLists(params);
		observable.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {
					@Override
					public void onNexts(BaseEntity mEntity) {
						// Any other status leaves both the shown list and the cache as they were.
						if (mEntity.getStatus() == 1) {
								// The untyped data is written to JSON and read back to obtain a
								// typed List<NewCategoryBean>.
								mCategoryBeanList =gson.fromJson(gson.toJson(mEntity.getData()), new TypeToken<List<NewCategoryBean>>() {
							}.getType());
							mAcache.put("categorylistss" + uid, gson.toJson(mCategoryBeanList));
							showDate(mCategoryBeanList);
						}
					}
				});
	}


	private void loadCache() {
		String str_category = mAcache.getAsString("categorylistss" + uid);
		String str_pro = mAcache.getAsString("categoryproduct" + uid);
		// Strings of four characters or fewer are ignored, which skips short values such as an
		// empty JSON list "[]".
		if (str_pro != null && str_pro.length() > 4) {
			mList = gson.fromJson(str_pro, new TypeToken<List<ProductEntity>>() {
			}.getType());
		}
		if (str_category != null && str_category.length() > 4) {
			mCategoryBeanList = gson.fromJson(str_category, new TypeToken<List<NewCategoryBean>>() {
			}.getType());

		}
		// Nothing is shown from the cache when both cached lists are empty. Otherwise only the
		// category list goes to showDate, and the product list serves just this check.
		if ((mList == null || mList.size() == 0) && (mCategoryBeanList == null || mCategoryBeanList.size() == 0)) {
			return;
		}
		showDate(mCategoryBeanList);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mDisposable != null) {
			// clear disposes the held subscriptions but keeps the container usable if the view is
			// created again.
			mDisposable.clear();
		}
	}
}
