/*
 * Loads one page of group-buy products for the list view. Each request shows loading, sends the
 * page number through MallApi.getTuangou and handles the reply on the main thread. A status of 1
 * is re-parsed with Gson into the list bean and its products go to the view with the requested
 * page; any reply then resets the pull state. An error hides loading and reports failure, and
 * subscriptions are held in a CompositeDisposable that unsubscribe clears.
 */
package com.shop.app.mall.groupbuy;

import android.app.Activity;

import com.google.gson.Gson;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.mall.miaosha.bean.MiaoShaProductBean;
import com.shop.app.mall.miaosha.bean.MiaoShaProductListBean;

import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 这个类的功能描述： 团购列表
 */

public class GroupBuyPresenter implements GroupBuyContract.Presenter {
    private GroupBuyContract.View mView;
    private MallApi mApi = new MallApi();
    private Gson gson = new Gson();
    private Activity mActivity;
    /**
     * Holds only the products of the most recent successful page.
     */
    private List<MiaoShaProductBean> orderList;
    private CompositeDisposable mDisposable = new CompositeDisposable();

    public GroupBuyPresenter(Activity activity, GroupBuyContract.View userView) {
        mView = userView;
        this.mActivity = activity;
    }

    @Override
    public void subscribe() {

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
    public void getMiaoShaProducts(final int page) {
        /**
         * 序号	参数名称	    必填	类型	描述
         * 1	   page	       是	int	    当前页码
         */

        Map<String, Object> map = new TreeMap<String, Object>();
        // The page goes as a string in a TreeMap, so parameters are kept in key order.
        map.put("page", "" + page);

        mView.showLoading();

        mApi.getTuangou(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity response) {
                        // Loading is hidden before the status check, so it also closes on a non-1
                        // status.
                        mView.hideLoading();
                        // 请求的数据
                        int statuscode = response.getStatus();
                        // A status other than 1 shows nothing and does not call showErrorResult,
                        // so the view's page is not rolled back.
                        if (statuscode == 1) {
                            // The untyped data is turned back into JSON and parsed again to get
                            // the typed list bean.
                            MiaoShaProductListBean baseEntity = gson.fromJson(gson.toJson(response.getData()), MiaoShaProductListBean.class);
                            orderList = baseEntity.data;
                            // The page passed on is the captured argument, so each reply is placed
                            // by the page it asked for.
                            mView.showMiaoShaProducts(orderList, page);
                        }

                        mView.resetPullState();

                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                        // showErrorResult ends both pull gestures and rolls the view's page back
                        // by one when above 1.
                        mView.showErrorResult();
                    }
                });
    }
}
