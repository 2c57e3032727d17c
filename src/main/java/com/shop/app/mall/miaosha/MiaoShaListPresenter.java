/*
 * Fetches one page of flash-sale products from MallApi and delivers the result to the view on the
 * main thread. Each request shows the loading dialog, and each reply, success or error, hides it.
 * A status of 1 counts as success: the payload is converted into MiaoShaProductListBean and its
 * rows are passed on with the requested page number, followed by a reset of the pull indicators.
 * Subscriptions go into mDisposable so that unsubscribe can cancel them.
 */
package com.shop.app.mall.miaosha;

import android.app.Activity;

import com.google.gson.Gson;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.mall.miaosha.bean.MiaoShaProductBean;
import com.shop.app.mall.miaosha.bean.MiaoShaProductListBean;

import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MiaoShaListPresenter implements MiaoShaListContract.Presenter {
    private MallApi mApi;
    private MiaoShaListContract.View mView;
    private Activity mActivity;
    private Gson gson;
    /**
     * Holds the rows from the last status-1 response, which the non-success path reuses for page
     * 1.
     */
    private List<MiaoShaProductBean> orderList;
    private CompositeDisposable mDisposable;

    public MiaoShaListPresenter(Activity mActivity, MiaoShaListContract.View mView) {
        mApi = new MallApi();
        gson = new Gson();
        mDisposable = new CompositeDisposable();
        orderList = new ArrayList<>();
        this.mView = mView;
        this.mActivity = mActivity;
    }

    @Override
    public void unsubscribe() {
        if (mDisposable != null) {
            // clear disposes the current subscriptions but leaves the container usable for later
            // requests.
            mDisposable.clear();
        }
    }

    @Override
    public void getMiaoShaProducts(int page) {
        Map<String, Object> maps = new TreeMap<>();
        // The page is sent as a string, so 2 becomes "2"; the TreeMap keeps the parameters sorted
        // by key.
        maps.put("page",(page + ""));
        mView.showLoading();
        mApi.getMiaosha(maps).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {
            @Override
            public void onNexts(BaseEntity baseEntity) {

                mView.hideLoading();
                if (baseEntity.getStatus() == 1) {
                    // Converts the untyped data object into the typed bean by writing it to JSON
                    // with Gson and reading it back.
                    MiaoShaProductListBean productListBean = gson.fromJson(gson.toJson(baseEntity.getData()), MiaoShaProductListBean.class);
                    orderList = productListBean.data;
                    mView.showMiaoShaProducts(orderList,page);

                } else {
                    // When the status is not 1, the first page shows the last successful result and
                    // a later page adds no rows, so the loaded list is kept.
                    mView.showMiaoShaProducts(page == 1 ? orderList : new ArrayList<MiaoShaProductBean>(), page);
                }
                mView.resetPullState();
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber handles the error first, then the view hides the dialog and
                // rolls back its paging.
                super.onError(e);
                mView.hideLoading();
                mView.showErrorResult();
            }
        });
    }

    @Override
    public void subscribe() {

    }
}
