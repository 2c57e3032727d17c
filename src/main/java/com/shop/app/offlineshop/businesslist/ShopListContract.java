/*
 * Contract between the offline-shop list screen and its presenter: the View receives banners, area
 * and sort options, industry data, shop lists, loading changes and errors, while the Presenter
 * loads the address, the first shop page with six filter values, and further pages.
 */
package com.shop.app.offlineshop.businesslist;

import com.shop.app.mall.bean.POPBean;
import com.shop.app.offlineshop.bean.IndustryBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;
import com.shop.app.offlineshop.bean.ScreenBean;

import common.app.base.base.BaseActivityView;
import common.app.base.base.BasePresenter;
import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.List;

 public class ShopListContract {

     public interface View extends BaseActivityView<ShopListContract.Presenter> {
         /**
          * 显示广告
          */
         void showBanner(List<AdvertEntity> cityBean);
         /**
          * 显示商圈筛选
          */
         void showcity(List<POPBean> list);

         /**
          * 显示排序选项
          */
         void showClass(List<ScreenBean.SorterBean> sorterBeans);

         /**
          *  数据初始化
          */
         void initData(List<IndustryBean> type, List<IndustryBean> industryBeans, String category);

         /**
          * 线下商家列表
          */
         void showBusinessList(List<OfflineShopBean> serverBusinessBeans);

         /**
          * 显示加载框
          */
         void showLoading();

         /**
          * 取消加载框
          */
         void hideLoading();

         /**
          * Called when a request fails; the list screen uses it to end a pending refresh or
          * load-more with failure.
          */
         void onError();
     }
     public interface Presenter extends BasePresenter {

         void loadAddress();

         /**
          * 加载商家列表
          *
          * @param sorter 排序
          */
         void loadBussiness(String industry, String cateId, String countyId, String townId, String distance, String sorter);
         /**
          * Takes no filter arguments; the list screen calls it on pull-up after calling
          * loadBussiness with its filters.
          */
         public void loadMoreBussiness();
     }

}
