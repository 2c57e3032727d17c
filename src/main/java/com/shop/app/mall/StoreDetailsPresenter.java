/*
 * Loads one store's data for the StoreDetails screen and keeps its favourite state in step with
 * the server. subscribe first shows any cached JSON for this uid, then shows loading and requests
 * the store index, which refreshes both the cache and the view. It then reads the app config: when
 * the voucher flag is 1 it fetches voucher info and the first page of voucher records, otherwise
 * it sends null to both view methods. Replies are handled on the main thread, and each
 * subscription joins one CompositeDisposable that unsubscribe clears.
 */
package com.shop.app.mall;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.mall.bean.ShopElevInfo;
import com.shop.app.mall.bean.ShopElevOrder;

import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.bean.StoreDetailsBean;
import common.app.mall.util.ToastUtil;
import common.app.pojo.ResultList;
import common.app.pojo.XsyConfigBean;
import common.app.utils.Acache;
import common.app.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.TreeMap;

public class StoreDetailsPresenter implements StoreDetailsContract.Presenter {


    private Activity mActivity;
    private StoreDetailsContract.View mView;
    private MallApi mApi = new MallApi();
    /**
     * Holds every request subscription so that unsubscribe can cancel them together.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Cache keyed by storeDetails plus uid; holds the JSON of the last successful store reply.
     */
    private Acache mAcache;
    private String uid;
    Gson gson = new Gson();

    public StoreDetailsPresenter(Activity activity, StoreDetailsContract.View view, String uid) {
        mActivity = activity;
        mView = view;
        this.uid = uid;
        mAcache = Acache.get(activity);
    }

    @Override
    public void subscribe() {
        // A cached entry of four characters or fewer is ignored; otherwise the view is filled at
        // once and refreshed again when the network reply arrives.
        String entityjson = mAcache.getAsString("storeDetails" + uid);
        if (entityjson != null && entityjson.length() > 4){
            StoreDetailsBean entityCache = gson.fromJson(entityjson, StoreDetailsBean.class);
            mView.showData(entityCache);
        }
        mView.showLoading();
        loadProducts();
        getSignSetting();
    }

    @Override
    public void loadProducts() {
        // Both names run the same single store request; no paging happens here.
        loadMoreProducts();
    }

    @Override
    public void loadMoreProducts() {
        Map<String, Object> params = new TreeMap<>();
        params.put("uid", uid + "");
        mApi.getSupplyIndex(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity baseEntity) {
                        // Loading is hidden on every reply that reaches onNexts, whether it
                        // succeeds or not.
                        mView.hideLoading();

                        if (baseEntity.getStatus() == 1) {
                            // The untyped data is serialised and parsed again to get a typed
                            // StoreDetailsBean, and the same JSON is cached before the view is
                            // updated.
                            StoreDetailsBean entity = gson.fromJson(gson.toJson(baseEntity.getData())
                                    , StoreDetailsBean.class);
                            mAcache.put("storeDetails" + uid,gson.toJson(baseEntity.getData()));
                            mView.showData(entity);
                        } else {
                            // A non-success status shows the server message and closes the screen.
                            ToastUtil.showToast(baseEntity.getInfo());
                            mActivity.finish();
                        }
                    }
                });
    }

    /**
     * 是否可以获取电子券信息
     */
    private void getSignSetting() {
        // 电子券后台配置
        XsyConfigBean elevAllInfo = gson.fromJson(SpUtil.getConfig(), XsyConfigBean.class);
        // A missing config, or any flag value other than 1, hides both the voucher section and the
        // records.
        if (elevAllInfo != null && elevAllInfo.getElect_voucher() == 1) {
            getSupplyElevInfos();
        } else {
            mView.showEvleOrdes(null);
            mView.showEvleInfo(null);
        }
    }

    @Override
    public void getSupplyElevInfos() {
        Map<String, Object> params = new TreeMap<>();
        params.put("uid", uid);
        mApi.getSupplyBonusInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity baseEntity) {
                        // A non-success status on either voucher request shows a toast and
                        // finishes the activity, as the store request does.
                        if (baseEntity.getStatus() == 1) {
                            ShopElevInfo entity = gson.fromJson(gson.toJson(baseEntity.getData())
                                    , ShopElevInfo.class);
                            mView.showEvleInfo(entity);
                        } else {
                            ToastUtil.showToast(baseEntity.getInfo());
                            mActivity.finish();
                        }
                    }
                });

        params.put("page", "1");
        mApi.getSupplyElevRecordes(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            ResultList<ShopElevOrder> entity = gson.fromJson(gson.toJson(baseEntity.getData()),
                                    new TypeToken<ResultList<ShopElevOrder>>(){}.getType());
                            mView.showEvleOrdes(entity.getData());
                        } else {
                            ToastUtil.showToast(baseEntity.getInfo());
                            mActivity.finish();
                        }
                    }
                });
    }

    @Override
    public void collection(int isFav, String shopId) {
        // 0 calls setFavorite and any other value calls delFavorite; both send favType 1 and the
        // shop id as favId.
        if (isFav == 0) {
            Map<String, Object> params = new TreeMap<>();
            params.put("favType", "1");
            params.put("favId", "" + shopId);
            mApi.setFavorite(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {
                        @Override
                        public void onNexts(BaseEntity baseEntity) {
                            if (baseEntity.getStatus() == 1) {
                                // On success the flag flips between 0 and 1; with any non-zero
                                // starting value, 1 - isFav gives 0 only for isFav 1.
                                mView.changeCollection(1 - isFav);
                            } else {
                                ToastUtil.showToast(baseEntity.getInfo());
                            }
                        }
                    });
        } else {
            Map<String, Object> params = new TreeMap<>();
            params.put("favType", "1");
            params.put("favId", "" + shopId);
            mApi.delFavorite(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {
                        @Override
                        public void onNexts(BaseEntity baseEntity) {
                            if (baseEntity.getStatus() == 1) {
                                // On the removal path, a starting value of 1 sends 0, so the icon
                                // switches back to not favourited; on failure the flag stays as it
                                // was.
                                mView.changeCollection(1 - isFav);
                            } else {
                                ToastUtil.showToast(baseEntity.getInfo());
                            }
                        }
                    });
        }
    }

    @Override
    public void unsubscribe() {
        // clear disposes pending requests so their callbacks do not reach the nulled view, and it
        // keeps the container usable for a later subscribe.
        mView = null;
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }

}
