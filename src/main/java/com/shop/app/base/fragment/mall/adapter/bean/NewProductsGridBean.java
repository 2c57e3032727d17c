/*
 * Pairs one page's product list with the View that will show it. The page adapters look up a
 * GridView with id content in pageView and fill it from mban.
 */
package com.shop.app.base.fragment.mall.adapter.bean;

import android.view.View;

import java.util.List;

public class NewProductsGridBean {
    private List<HotActiveVideoBean.HotsBean.ListBean> mban;
    private View pageView;

    public List<HotActiveVideoBean.HotsBean.ListBean> getMban() {
        return mban;
    }

    public void setMban(List<HotActiveVideoBean.HotsBean.ListBean> mban) {
        this.mban = mban;
    }

    public void setPageView(View pageView) {
        this.pageView = pageView;
    }

    public View getPageView() {
        return pageView;
    }
}
