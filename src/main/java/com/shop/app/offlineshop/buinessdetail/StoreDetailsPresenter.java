/*
 * Drives an offline store's detail screen for one store id. subscribe first shows any store
 * details cached under "offlineshop" plus the id, then starts four separate requests: image count,
 * store details, recommended products and the first reviews. Each result is handled on the main
 * thread and passed to the view. A status other than 1 from any of the four shows the server
 * message and calls back() on the view. All requests, including the favourite add and remove in
 * collection, register with one CompositeDisposable that unsubscribe clears after dropping the
 * view.
 */
package com.shop.app.offlineshop.buinessdetail;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.shop.app.R;
import com.shop.app.offlineshop.api.OfflineApi;
import com.shop.app.offlineshop.bean.BaseOfflineProductBean;
import com.shop.app.offlineshop.bean.BaseOfflineShopCommandBean;
import com.shop.app.offlineshop.bean.OfflineShopDetailsBean;

import common.app.AppApplication;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.util.ToastUtil;
import common.app.utils.Acache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

/**
 * code for utf-8
 * 线下商家页面
 */

public class StoreDetailsPresenter implements StoreDetailsContract.Presenter {

    private Activity mActivity;
    private StoreDetailsContract.View mView;
    private OfflineApi mApi = new OfflineApi();
    Gson gson = new Gson();

    /**
     * Read in subscribe as a fallback for the first draw; nothing in this class writes to it.
     */
    private Acache mAcache;
    private String uid;


    /**
     * Every BaseSubscriber here is built with this container, so clearing it in unsubscribe
     * cancels all pending requests at once.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * The uid is the store id: it is sent as "uid" for the detail request and as "supplyid" for
     * the image-count, product and review requests.
     */
    public StoreDetailsPresenter(Activity mActivity, StoreDetailsContract.View view, String uid) {
        this.mActivity = mActivity;
        this.mView = view;
        this.uid = uid;
        mAcache = Acache.get(mActivity);

    }

    @Override
    public void subscribe() {
       // Cached JSON is shown before the network answer arrives; a missing value or one of four
       // characters or fewer is skipped.
       String response = mAcache.getAsString("offlineshop" + uid);
        if (response != null && response.length() > 4) {
            OfflineShopDetailsBean bean = gson.fromJson(response, OfflineShopDetailsBean.class);
            mView.showData(bean);
        }
        // Both the image-count and detail callbacks call hideLoading, so the loader closes when
        // the first of the two returns.
        mView.showLoading();
        getImgCount(uid);
        // TreeMap keeps request parameters ordered by key.
        Map<String, Object> data1 = new TreeMap<>();
        data1.put("uid", "" + uid);
        mApi.getOfflineShopDetail(data1).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {
            @Override
            public void onNexts(BaseEntity entity) {
                mView.hideLoading();
                if (entity.getStatus() == 1) {
                    // The generic data payload is turned back into JSON and parsed again to get a
                    // typed OfflineShopDetailsBean.
                    OfflineShopDetailsBean bean = gson.fromJson(gson.toJson(entity.getData()), OfflineShopDetailsBean.class);
                    mView.showData(bean);
                } else {
                    // A failed detail load closes the screen, as do failures of the other three
                    // requests.
                    ToastUtil.showToast(entity.getInfo());
                    mView.back();
                }

            }
        });
        // These two requests start right away and do not wait for the detail response; results may
        // arrive in any order.
        getYouLike();
        getShopCommand();
    }


    //线下店铺相册数量
    private void getImgCount(String supplyid) {
        Map<String, Object> data = new TreeMap<>();
        data.put("supplyid", "" + supplyid);
        mApi.getOfflineShopDetailImgCount(data).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {
            @Override
            public void onNexts(BaseEntity entity) {
                mView.hideLoading();
                if (entity.getStatus() == 1) {
                    // An empty count string leaves the view unchanged; otherwise BigDecimal
                    // accepts decimal text and intValue drops the fraction, so "12.7" is shown as
                    // "12".
                    if (!TextUtils.isEmpty(entity.getData().getAsString())) {
                        BigDecimal bi = new BigDecimal(entity.getData().getAsString());
                        mView.showImageCount(bi.intValue() + "");
                    }
                } else {
                    ToastUtil.showToast(entity.getInfo());
                    mView.back();
                }
            }
        });
    }

    /**
     * 猜你喜欢
     */
    private void getYouLike() {
        Map<String, Object> data4 = new TreeMap<>();
        data4.put("supplyid", uid + "");
        mApi.getOfflineProductList(data4).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {
            @Override
            public void onNexts(BaseEntity entity) {
                if (entity.getStatus() == 1) {
                    BaseOfflineProductBean bean = gson.fromJson(gson.toJson(entity.getData()), BaseOfflineProductBean.class);
                    mView.showProduct(bean.getData());
                } else {
                    ToastUtil.showToast(entity.getInfo());
                    mView.back();
                }
            }
        });
    }

    /**
     * 获取店铺评价
     */
    private void getShopCommand() {
        Map<String, Object> data5 = new TreeMap<>();
        data5.put("supplyid", uid + "");
        // Asks for reviews of every type, capped at three, for the preview on this screen.
        data5.put("type", "all");
        data5.put("limit", "3");
        mApi.getShopCommand(data5).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {
            @Override
            public void onNexts(BaseEntity entity) {
                if (entity.getStatus() == 1) {
                    BaseOfflineShopCommandBean bean = gson.fromJson(gson.toJson(entity.getData()), BaseOfflineShopCommandBean.class);
                    mView.showCommand(bean);
                } else {
                    ToastUtil.showToast(entity.getInfo());
                    mView.back();
                }
            }
        });
    }

    /**
     * 收藏
     *
     * @param is_fav  是否收藏
     * @param user_id 收藏店铺的id
     */
    @Override
    public void collection(int is_fav, String user_id) {
        // Without a logged-in account the call does nothing and shows no message.
        if (AppApplication.getInstance().getAccount() == null) {
            return;
        }
        // is_fav 0 means not yet a favourite, so it is added and the view is told 1; any other
        // value removes it and the view is told 0. A non-success status changes nothing and shows
        // no message.
        if (is_fav == 0) {
            Map<String, Object> d = new TreeMap<>();
            d.put("favType", "1");
            d.put("favId", user_id + "");
            mApi.setFavorite(d).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {

                @Override
                public void onNexts(BaseEntity entity) {
                    if (entity.getStatus() == 1) {
                        mView.changeCollection(1);
                        ToastUtil.showToast(mActivity.getString(R.string.mall_507));
                    }
                }
            });
        } else {
            Map<String, Object> d2 = new TreeMap<>();
            d2.put("favType", "1");
            d2.put("favId", user_id + "");
            mApi.delFavorite(d2).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {


                @Override
                public void onNexts(BaseEntity entity) {
                    if (entity.getStatus() == 1) {
                        mView.changeCollection(0);
                        ToastUtil.showToast(mActivity.getString(R.string.mall_508));
                    }
                }
            });
        }
    }
    @Override
    public void unsubscribe() {
        // The view is dropped first, then the subscribers are disposed; clear leaves the container
        // usable if subscribe runs again.
        mView = null;
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }
}
