/*
 * Groups the separate results that make up the mall home screen into one object: adverts,
 * navigation entries, mall counts, a page of notices, a page of products and the category list.
 * Each part sits in its own Result wrapper, so one part can be present while another is absent,
 * and every field stays null until its setter is called.
 */
package com.shop.app.pojo;

import com.shop.app.base.fragment.mall.model.HomeMallNum;
import com.shop.app.mall.bean.BaseAdverEntity;
import com.shop.app.mall.bean.CategoryBean;

import common.app.base.fragment.mall.model.NavBean;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.bean.Result;

import java.util.List;

public class MallHomeAllbean {
    private Result<BaseAdverEntity> adver;
    private Result<List<NavBean>> nav;
    private Result<HomeMallNum> homemallnum;
    /**
     * Notices and products come as paged data, while navigation and categories are plain lists.
     */
    private Result<PageData<NoticeBean.DataBean>> notice;
    private Result<PageData<ProductEntity>> product;
    private Result<List<CategoryBean>> cate;

    public Result<BaseAdverEntity> getAdver() {
        return adver;
    }

    public void setAdver(Result<BaseAdverEntity> adver) {
        this.adver = adver;
    }

    public Result<List<NavBean>> getNav() {
        return nav;
    }

    public void setNav(Result<List<NavBean>> nav) {
        this.nav = nav;
    }

    public Result<HomeMallNum> getHomemallnum() {
        return homemallnum;
    }

    public void setHomemallnum(Result<HomeMallNum> homemallnum) {
        this.homemallnum = homemallnum;
    }

    public Result<PageData<NoticeBean.DataBean>> getNotice() {
        return notice;
    }

    public void setNotice(Result<PageData<NoticeBean.DataBean>> notice) {
        this.notice = notice;
    }

    public Result<PageData<ProductEntity>> getProduct() {
        return product;
    }

    public void setProduct(Result<PageData<ProductEntity>> product) {
        this.product = product;
    }

    public Result<List<CategoryBean>> getCate() {
        return cate;
    }

    public void setCate(Result<List<CategoryBean>> cate) {
        this.cate = cate;
    }
}
