/*
 * Declares both sides of the flash-sale list screen: the presenter fetches a numbered page, and
 * the view gets the products or an error and handles its loading dialog and pull indicators.
 */
package com.shop.app.mall.miaosha;

import com.shop.app.mall.miaosha.bean.MiaoShaProductBean;

import common.app.base.base.BaseActivityView;
import common.app.base.base.BasePresenter;

import java.util.List;

public interface MiaoShaListContract {
    interface Presenter extends BasePresenter {
        /**
         * 秒杀秒杀列表
         */
        void getMiaoShaProducts(int page);
    }

    interface View extends BaseActivityView<Presenter> {

        /**
         * page is the page that was requested, so the view can tell a first-page replace from a
         * later-page append.
         */
        void showMiaoShaProducts(List<MiaoShaProductBean> list, int page);

        void resetPullState();

        void showLoading();

        void hideLoading();

        void showErrorResult();
    }
}
