/*
 * Loads the mall home sections for a contract view: on subscribe it can first replay cached menu,
 * banner, ads, notices and "you like" products, then it starts six network loads. Each load
 * observes on the main thread, sends a successful result to the view and writes it to the Acache
 * under its own key. The "you like" list is paged through the shared page counter and the
 * accumulated mList. Every subscriber gets mDisposable, which unsubscribe clears after detaching
 * the view.
 */
package com.shop.app.base.fragment.mall;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.base.fragment.mall.model.BaseMall;
import com.shop.app.base.fragment.mall.model.BaseProductEntity;
import com.shop.app.base.fragment.mall.model.MallBean;
import com.shop.app.mall.bean.BaseAdverEntity;

import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.im.model.base.ResponseBody;
import common.app.utils.Acache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MallPresenter implements MallContract.Presenter {
    private MallApi mApi = new MallApi();
    /**
     * Next "you like" page to request: starts at 1, goes up after each successful response and is
     * reset by loadYouLike.
     */
    private int page = 1;
    /**
     * "You like" products from all pages loaded so far; emptied when a page 1 response arrives.
     */
    private List<ProductEntity> mList = new ArrayList<>();
    private List<AdvertEntity> mAdvertList = new ArrayList<>();
    /**
     * Reused instance, cleared and refilled on each menu response.
     */
    private List<NavBean> mNavList = new ArrayList<>();
    private MallContract.View mView;
    private Activity mActivity;
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private Acache mAcache;

    public MallPresenter(Activity activity, MallContract.View view) {
        mActivity = activity;
        mView = view;
        mAcache = Acache.get(mActivity);
    }

    @Override
    public void subscribe() {
        try {
            // Replay runs only on the first page, and only when the cached menu JSON is longer
            // than four characters; an empty list "[]" is two, so it skips all cached sections.
            if (page == 1) {
                String navJson = mAcache.getAsString("mallmenu");
                if (navJson != null && navJson.length() > 4 && mView != null) {
                    mView.showMenu(gson.fromJson(navJson, new TypeToken<List<NavBean>>() {
                    }.getType()));

                    String adverJson = mAcache.getAsString("mallbanner");
                    // The banner or notice cache may be absent; each is shown only when present.
                    BaseAdverEntity advers = gson.fromJson(adverJson, BaseAdverEntity.class);
                    if (advers != null) {
                        mView.showBanner(advers.getMobile_index_slide());
                        // Codes 6 to 9 tell the view which of the four corner ad slots the list
                        // goes to.
                        mView.showAdver(advers.getMobile_index_left_up(), 6);
                        mView.showAdver(advers.getMobile_index_left_down(), 7);
                        mView.showAdver(advers.getMobile_index_right_up(), 8);
                        mView.showAdver(advers.getMobile_index_right_down(), 9);
                    }
                    String jsonNotice = mAcache.getAsString("mallnotice");
                    NoticeBean notice = gson.fromJson(jsonNotice, NoticeBean.class);
                    if (notice != null) {
                        mView.showNotify(notice.getData());
                    }

                    mAcache.getAsString("mallproduct");

                    String jsonYouLike = mAcache.getAsString("mallyoulike");
                    // A missing cache makes Gson return null, and that null is passed straight to
                    // showYouLike.
                    mView.showYouLike(gson.fromJson(jsonYouLike, new TypeToken<List<ProductEntity>>() {
                    }.getType()));
                }
            }
            // Network loads run whether or not the cache was used; an exception earlier in the
            // try, such as malformed cached JSON, skips all six.
            loadBanner();
            loadMenu();
            loadNotice();
            loadProduct();
            loadNewProduct();
            loadYouLike();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadYouLike() {
        page = 1;
        loadMoreYouLike();
    }

    /**
     * Initialised at construction with the other field initialisers, so subscribe can use it even
     * though it is declared further down.
     */
    Gson gson = new Gson();

    private void loadBanner() {  //banner和广告
        Map<String, Object> map = new TreeMap<>();
        // Requests the five ad positions that BaseAdverEntity holds, the slide plus the four
        // corners.
        map.put("flag_str", "mobile_index_slide,mobile_index_left_down,mobile_index_left_up,mobile_index_right_down,mobile_index_right_up");
        mApi.getAdvertList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody<BaseAdverEntity>>(mActivity, mDisposable) {
                    @Override
                    public void onNexts(ResponseBody<BaseAdverEntity> data) {
                        if (data.isOk()) {
                            BaseAdverEntity advers = data.getData();
                            try {
                                mView.showBanner(advers.getMobile_index_slide());
                                mView.showAdver(advers.getMobile_index_left_up(), 6);
                                mView.showAdver(advers.getMobile_index_left_down(), 7);
                                mView.showAdver(advers.getMobile_index_right_up(), 8);
                                mView.showAdver(advers.getMobile_index_right_down(), 9);
                                // Cached only after all five view calls succeed; an exception in
                                // any of them skips the cache write.
                                mAcache.put("mallbanner", gson.toJson(advers));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void loadMenu() {
        Map<String, Object> map = new TreeMap<>();
        map.put("type", "mobile_index");
        // Caps the menu at 16 entries.
        map.put("limit", "16");
        mApi.getNavList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody<List<NavBean>>>(mActivity, mDisposable) {
                    @Override
                    public void onNexts(ResponseBody<List<NavBean>> data) {
                        if (data.isOk()) {
                            mNavList.clear();
                            mNavList.addAll(data.getData());
                            mView.showMenu(mNavList);
                            mAcache.put("mallmenu", gson.toJson(mNavList));
                        }
                    }
                });
    }

    private void loadNotice() {
        TreeMap<String, Object> map = new TreeMap<>();
        mApi.getNoticeList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody<NoticeBean>>(mActivity, mDisposable) {
                    @Override
                    public void onNexts(ResponseBody<NoticeBean> data) {
                        if (data.isOk()) {
                            NoticeBean notice = data.getData();
                            mView.showNotify(notice.getData());
                            mAcache.put("mallnotice", gson.toJson(notice));
                        }
                    }
                });
    }

    public void loadProduct() {
        TreeMap<String, Object> map = new TreeMap<>();
        mApi.getMallList2(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody<BaseMall>>(mActivity, mDisposable) {
                    @Override
                    public void onNexts(ResponseBody<BaseMall> data) {
                        if (data.isOk()) {
                            // Categories with no sub-products are dropped before display.
                            List<MallBean> productBeans = data.getData().getList_category();
                            if (productBeans == null) {
                                productBeans = new ArrayList<>();
                            }
                            for (int i = 0; i < productBeans.size(); i++) {
                                if (productBeans.get(i).getSub_products() == null || productBeans.get(i).getSub_products().size() < 1) {
                                    productBeans.remove(i);
                                    // Steps back so the element shifted into slot i is checked
                                    // too; for example [A(empty), B(2)] removes A at 0, i becomes
                                    // -1, then 0 checks B.
                                    i--;
                                }
                            }
                            mView.showProduct(productBeans, data.getData().getProduct_count());//查询到最新，刷新
                            // The whole response object is cached, not the filtered list.
                            mAcache.put("mallproduct", gson.toJson(data.getData()));
                        }
                    }
                });
    }

    public void loadNewProduct() {
        Map<String, Object> map = new TreeMap<>();
        // "4" selects the new-product list, while the "you like" request uses "1".
        map.put("recommend", "4");
        mApi.getProductList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody<BaseProductEntity>>(mActivity, mDisposable) {
                    @Override
                    public void onNexts(ResponseBody<BaseProductEntity> data) {
                        if (data.isOk()) {
                            BaseProductEntity baseProductEntity = data.getData();
                            mView.showNewProduct(baseProductEntity.getData());
                            mAcache.put("mallnewproduct", gson.toJson(baseProductEntity.getData()));
                        } else {

                            // The view gets null both for a failed response and for a request
                            // error.
                            mView.showNewProduct(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showNewProduct(null);
                    }
                });
    }

    @Override
    public void loadMoreYouLike() {
        Map map = new TreeMap();
        map.put("page", page + "");
        map.put("recommend", "1");
        // Random order, so the same page can return different products on each call.
        map.put("_order", "rand");

        mApi.getProductList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody<BaseProductEntity>>(mActivity, mDisposable) {
                    @Override
                    public void onNexts(ResponseBody<BaseProductEntity> data) {
                        if (data.isOk()) {
                            // A page 1 response replaces the list instead of appending to it.
                            if (page == 1) {
                                mList.clear();
                            }
                            BaseProductEntity baseProductEntity = data.getData();

                            // An empty later page shows a toast and calls showNoMore, but the list
                            // is still redrawn and page still advances.
                            if (page > 1 && (baseProductEntity.getData() == null || baseProductEntity.getData().size() < 1)) {
                                Toast.makeText(mActivity, mActivity.getString(R.string.app_string_11), Toast.LENGTH_SHORT).show();
                                mView.showNoMore();
                            }
                            if (baseProductEntity.getData() != null) {
                                mList.addAll(baseProductEntity.getData());
                            }
                            mView.showYouLike(mList);
                            mAcache.put("mallyoulike", gson.toJson(mList));
                            // Advances only on success, so after an error the same page is
                            // requested again.
                            page++;
                        } else {
                            Toast.makeText(mActivity, data.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError();
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // The view is detached first, then the pending requests held in mDisposable are cleared.
        mView = null;
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }
}
