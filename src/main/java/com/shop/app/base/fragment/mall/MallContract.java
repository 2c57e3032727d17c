/*
 * Pairs the mall home screen view with its presenter. The presenter loads data and pushes each
 * part into the view through the show callbacks. The view asks for more recommended products with
 * loadMoreYouLike, and learns of a failed request through showError and of the end of paging
 * through showNoMore.
 */
package com.shop.app.base.fragment.mall;

import com.shop.app.base.fragment.mall.model.MallBean;
import com.shop.app.base.fragment.mall.model.ProductCountBean;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

public class MallContract {
    public interface View extends BaseFragmentView<Presenter> {
        void showProduct(List<MallBean> data, ProductCountBean productCountBean);

        void showMenu(List<NavBean> data);

        void showBanner(List<AdvertEntity> data);

        void showNotify(List<NoticeBean.DataBean> notifyList);

        void showAdver(List<AdvertEntity> adList, int adtype);

        void showYouLike(List<ProductEntity> youlikeList);

        void showError();

        void showNoMore();

        void showNewProduct(List<ProductEntity> data);
    }

    public interface Presenter extends BasePresenter {
        void loadYouLike();

        void loadMoreYouLike();
    }
}
