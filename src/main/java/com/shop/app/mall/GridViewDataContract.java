/*
 * Pairs the presenter and view interfaces for the product grid: the presenter loads the first or
 * the next page, and the view shows the list or an error.
 */
package com.shop.app.mall;

import common.app.base.base.BaseActivityView;
import common.app.base.base.BasePresenter;
import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

public class GridViewDataContract {

    public interface Presenter extends BasePresenter {
        void loadProducts();
        void loadMoreProducts();
    }

    public interface View extends BaseActivityView<Presenter> {
        void showError();
        void showData(List<ProductEntity> list);
    }
}
