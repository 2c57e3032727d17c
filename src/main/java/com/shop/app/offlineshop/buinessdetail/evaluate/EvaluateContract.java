/*
 * Pairs the review-list screen with its presenter: the presenter loads reviews by type or loads
 * more, and the view receives the list, errors and loading state.
 */
package com.shop.app.offlineshop.buinessdetail.evaluate;

import com.shop.app.offlineshop.bean.OfflineShopCommandBean;

import common.app.base.base.BaseActivityView;
import common.app.base.base.BasePresenter;

import java.util.List;

/**
 * code for utf-8
 */

public class EvaluateContract {

    /**
     * getEvaluationByType starts a fresh load for a type; getMoreEvaluationByType continues the
     * current one.
     */
    public interface Presenter extends BasePresenter {
        //按照评论类型获取  all全部评论
        void getEvaluationByType(String type);
        void getMoreEvaluationByType();
    }

    /**
     * showError and showCommandList each end the pending pull gesture on the view side.
     */
    public interface View extends BaseActivityView<Presenter> {
        void showCommandList(List<OfflineShopCommandBean> mData);
        void showError();

        void showLoading();
        void hideLoading();
    }
}
