/*
 * Pairs the store screen's presenter and view. The presenter loads store data, voucher info and
 * records and toggles the favourite; the view renders each result and shows or hides loading.
 */
package com.shop.app.mall;

import com.shop.app.mall.bean.ShopElevInfo;
import com.shop.app.mall.bean.ShopElevOrder;

import common.app.base.base.BaseActivityView;
import common.app.base.base.BasePresenter;
import common.app.mall.bean.StoreDetailsBean;

import java.util.List;

public class StoreDetailsContract {

    public interface Presenter extends BasePresenter {
        void loadProducts();

        void loadMoreProducts();

        /**
         * isFav is the current flag: 0 adds the favourite, any other value removes it.
         */
        void collection(int isFav, String shopId);

        void getSupplyElevInfos();
    }

    /**
     * Passing a null ShopElevInfo or order list to the view hides that section.
     */
    public interface View extends BaseActivityView<Presenter> {

        void showData(StoreDetailsBean mEntity);

        void changeCollection(int isFav);

        void showLoading();

        void hideLoading();

        void showEvleInfo(ShopElevInfo info);

        void showEvleOrdes(List<ShopElevOrder> data);
    }
}
