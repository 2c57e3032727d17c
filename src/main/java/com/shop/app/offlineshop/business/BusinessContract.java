/*
 * Defines both sides of the business page. The view receives banner, advert, hot-shop and category
 * lists plus an error signal. The activity calls the presenter on the load-more gesture and for a
 * city name the user picks.
 */
package com.shop.app.offlineshop.business;

import com.shop.app.offlineshop.bean.AllIndustryBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.List;

public class BusinessContract {
    public interface View extends BaseFragmentView<Presenter> {

        /**
         * 更新首页商品banner
         *
         * @param mHighDiscounts
         */
        void showBanner( List<AdvertEntity> mHighDiscounts );


        /**
         * 首页广告
         *
         * @param data
         */
        void showAdver( List<AdvertEntity> data );


        /**
         * 更新热门商家
         *
         * @param list
         */
        void showYouLike(List<OfflineShopBean> list );

        void showError();

        void showMenu(List<AllIndustryBean> list);
    }

    public interface Presenter extends BasePresenter {

        /**
         * Called on the list's load-more gesture.
         */
        void loadYouLike();

        void loadData(String cityName);
    }
}
