/*
 * Defines the two sides of the product list screen: the view gets products, errors, filter options
 * and loading-dialog toggles, while the presenter loads first pages, further pages and filter
 * properties from a parameter map.
 */
package com.shop.app.mall;

import com.shop.app.mall.bean.ShaixuanPopBean;

import common.app.base.base.BaseActivityView;
import common.app.base.base.BasePresenter;
import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;
import java.util.Map;

public class CommodityListContract {
    public interface View extends BaseActivityView<Presenter> {

        void showProductList(List<ProductEntity> products);

        void showError();

        void setPopData(ShaixuanPopBean pop);

        void showLoading();

        void hideLoading();
    }

    public interface Presenter extends BasePresenter {
        void loadData(Map<String, Object> params);

        void loadMoreData(Map<String, Object> params);

        void loadCategoryProperty(Map<String, Object> param);
    }
}
