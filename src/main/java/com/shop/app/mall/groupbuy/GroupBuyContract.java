/*
 * Defines the two roles of the paged group-buy list: the presenter fetches one page, and the view
 * shows products, toggles loading, ends pull gestures and handles a failed request.
 */
package com.shop.app.mall.groupbuy;

import com.shop.app.mall.miaosha.bean.MiaoShaProductBean;

import common.app.base.base.BaseActivityView;
import common.app.base.base.BasePresenter;

import java.util.List;

public interface GroupBuyContract {
    interface View extends BaseActivityView<Presenter> {
        void showMiaoShaProducts(List<MiaoShaProductBean> products, int page);

        void resetPullState();

        void hideLoading();

        void showLoading();

        void showErrorResult();
    }

    interface Presenter extends BasePresenter {
        void getMiaoShaProducts(int page);
    }
}
