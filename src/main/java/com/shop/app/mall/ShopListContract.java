/*
 * Pairs the shop-list presenter and view interfaces. The presenter loads businesses by keyword or
 * fetches the next page, and the view receives the resulting list, loading-state changes and
 * errors.
 */
package com.shop.app.mall;

import com.shop.app.mall.bean.BusinessBean;

import common.app.base.base.BaseActivityView;
import common.app.base.base.BasePresenter;

import java.util.List;

public class ShopListContract {

    public interface Presenter extends BasePresenter {

        void loadBussiness(String keywords);

        void loadMoreBussiness();
    }

    public interface View extends BaseActivityView<Presenter> {

        void showBusinessList(List<BusinessBean.ListBean.DataBean> listBeans);

        void showLoading();

        void hideLoading();

        void onError();
    }
}
