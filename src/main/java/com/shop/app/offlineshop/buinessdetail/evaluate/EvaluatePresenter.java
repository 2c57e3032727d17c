/*
 * Presenter for the review list that keeps the store id, the current review type and a page
 * counter. getEvaluationByType stores the type, resets the page to 0 and then hands off to
 * getMoreEvaluationByType, which calls showLoading on the view. unsubscribe drops the view
 * reference.
 */
package com.shop.app.offlineshop.buinessdetail.evaluate;

import android.app.Activity;

import com.google.gson.Gson;
import com.shop.app.base.fragment.mall.api.MallApi;

import common.app.utils.Acache;

import java.util.ArrayList;
import java.util.List;

/**
 * code for utf-8
 * 获取商品评论
 */

public class EvaluatePresenter implements EvaluateContract.Presenter {
    private EvaluateContract.View mView;
    private MallApi mApi = new MallApi();
    private String uid;
    /**
     * Set back to 0 whenever a new type is requested.
     */
    private int page = 0;
    private Acache mAcache;
    private Gson gson = new Gson();
    private String type = "";
    private List<EvaluationBean> mVeryGoodList = new ArrayList<>();
    private Activity mActivity;
    private String extid = "";

    public EvaluatePresenter(Activity mActivity, EvaluateContract.View mView, String uid) {
        this.uid = uid;
        this.mActivity = mActivity;
        this.mView = mView;
        mAcache = Acache.get(mActivity);
    }

    @Override
    public void subscribe() {
        mView.showLoading();
    }

    @Override
    public void getEvaluationByType(String _type) {
        // Type and page are set before the hand-off so the following load uses the new values.
        type = _type;
        page = 0;
        getMoreEvaluationByType();
    }

    @Override
    public void getMoreEvaluationByType() {
        mView.showLoading();
    }


    @Override
    public void unsubscribe() {
        // After this the presenter holds no view, so its methods must not be called again.
        mView = null;
    }
}
