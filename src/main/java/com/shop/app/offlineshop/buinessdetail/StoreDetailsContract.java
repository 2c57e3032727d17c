/*
 * Pairs the presenter and view interfaces for the shop detail screen. The presenter handles the
 * favorite toggle, and the view receives shop data, products, reviews, image count, loading state
 * and favorite changes.
 */
package com.shop.app.offlineshop.buinessdetail;

import com.shop.app.offlineshop.bean.BaseOfflineShopCommandBean;
import com.shop.app.offlineshop.bean.OfflineProductBean;
import com.shop.app.offlineshop.bean.OfflineShopDetailsBean;

import common.app.base.base.BaseActivityView;
import common.app.base.base.BasePresenter;

import java.util.List;

public class StoreDetailsContract {
    public interface Presenter extends BasePresenter {
        /**
         * Takes the current favorite flag and the shop owner's id; the view learns the new state
         * through changeCollection.
         */
        void collection(int is_fav, String user_id);
    }

    public interface View extends BaseActivityView<StoreDetailsContract.Presenter> {
        void back();
        void showData(OfflineShopDetailsBean mEntity);
        void showImageCount(String count);
        void showProduct(List<OfflineProductBean> dataBean);
        void showCommand(BaseOfflineShopCommandBean dataBean);
        void showLoading();
        void hideLoading();
        void changeCollection(int is_collection);
    }
}
