/*
 * Loads a paged product list for a view, first showing any JSON copy of the list cached in Acache
 * under the query map's string form, then fetching page 1 from MallApi. Each page arrives on the
 * main thread through a BaseSubscriber registered with mDisposable. Page 1 replaces mList and
 * later pages append to it, and the whole accumulated list is re-serialised into Acache and passed
 * to showProductList. The page field is shared by loadData, loadMoreData and the callbacks, which
 * undo a failed increment. unsubscribe drops the view and clears the subscriptions held in
 * mDisposable.
 */
package com.shop.app.mall;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.base.fragment.mall.model.BaseProductEntity;
import com.shop.app.mall.bean.ShaixuanPopBean;

import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.im.model.base.ResponseBody;
import common.app.utils.Acache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommodityListPresenter implements CommodityListContract.Presenter {
    private CommodityListContract.View mView;
    private Activity mActivity;
    private MallApi mApi = new MallApi();
    private int page = 1;
    private Gson gson = new Gson();
    private List<ProductEntity> mList = new ArrayList<>();
    /**
     * True until the first loadData call, so the cache is read at most once per presenter.
     */
    private boolean isfrist = true;
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private Acache mAcache;
    public CommodityListPresenter(Activity mActivity,CommodityListContract.View view) {
        this.mActivity = mActivity;
        this.mView = view;
        mAcache=Acache.get(mActivity);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void loadData(Map<String, Object> map) {
        if (isfrist) {
            // Reads the JSON list stored under the map's toString; null means nothing is cached
            // under that key.
            String datas = mAcache.getAsString(map.toString());
            if (datas != null) {
                // Cached text of four characters or fewer is skipped, so an empty list, which Gson
                // writes as "[]" (2 characters), shows nothing from the cache.
                if (datas.length() > 4) {
                    mList = gson.fromJson(datas, new TypeToken<List<ProductEntity>>() {
                    }.getType());
                    mView.showProductList(mList);
                }
            }
            isfrist = false;
        }
        // Reset before every fresh load so that the response for page 1 replaces mList rather than
        // appending to it.
        page = 1;
        getdata(map, page);
    }

    @Override
    public void loadCategoryProperty(Map<String, Object> map) {
        mApi.loadCategoryProperty(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody<ShaixuanPopBean>>(mActivity, mDisposable) {
                    @Override
                    public void onNexts(ResponseBody<ShaixuanPopBean> n) {
                        mView.hideLoading();
                        // On a non-OK response the view is given null rather than filter data.
                        if (n.isOk()) {
                            ShaixuanPopBean body = n.getData();
                            mView.setPopData(body);
                        } else {
                            mView.setPopData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.showError();
                    }
                });

    }

    @Override
    public void loadMoreData(Map<String, Object> map) {
        // The page advances before the request and is rolled back on failure, so a failed load
        // is retried next time.
        getdata(map, ++page);
    }

    @Override
    public void unsubscribe() {
        // clear() disposes the pending requests but leaves mDisposable usable, so the same
        // presenter can issue new requests later.
        mView = null;
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }

    /**
     * The page parameter is captured by the callbacks, so each response knows which page it
     * answers even after the field has moved on.
     */
    private void getdata(final Map<String, Object> datamap, final int page) {
        // The page is written as a string into the caller's map, so the map passed in is changed
        // in place.
        datamap.put("page", page + "");
        mApi.getProductList(datamap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody<BaseProductEntity>>(mActivity, mDisposable) {
                    @Override
                    public void onNexts(ResponseBody<BaseProductEntity> n) {
                        mView.hideLoading();
                        if (n.isOk()) {
                            // Example: for page 1 mList is cleared before adding, so a refresh
                            // replaces the list; for page 3 the earlier items stay and the new
                            // ones are appended.
                            if (page == 1) {
                                mList.clear();
                            }
                            BaseProductEntity body = n.getData();
                            if (page > 1) {
                                // A later page that returns nothing shows a short toast, but the
                                // list is still re-saved and redisplayed.
                                if (body == null || body.getData() == null || body.getData().size() < 1) {
                                    Toast.makeText(mActivity, mActivity.getString(R.string.mall_148), Toast.LENGTH_SHORT).show();
                                }
                            }
                            if (body != null && body.getData() != null) {
                                mList.addAll(body.getData());
                            }
                            // The whole accumulated list is cached, not just this page, under the
                            // map's string form, which now includes the page entry.
                            String datas=gson.toJson(mList);
                            mAcache.put(datamap.toString(),datas);
                            mView.showProductList(mList);
                        } else if (page > 1 && CommodityListPresenter.this.page == page) {
                            CommodityListPresenter.this.page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network failures follow the same rollback rule, and then the view is
                        // told to show its error state.
                        if (page > 1 && CommodityListPresenter.this.page == page) {
                            CommodityListPresenter.this.page--;
                        }
                        mView.hideLoading();
                        mView.showError();
                    }
                });
    }

}
