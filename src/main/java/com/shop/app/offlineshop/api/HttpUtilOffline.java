/*
 * Holds relative endpoint paths that OfflineService uses as Retrofit annotation values, which is
 * why they must be compile-time String constants. Each path resolves against the base URL of the
 * Retrofit instance that creates the service.
 */
package com.shop.app.offlineshop.api;

/**
 * The paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing that path.
 */
public class HttpUtilOffline {
    public static final String GET_OFFLINE_MAIN = "supply/supply/Index";
    /**
     * Product list path, posted by getOfflineProductList.
     */
    public static final String GET_OFFLINE_PRODUCT_LIST = "product/product/GuessYouLikeLists";
    /**
     * Posted by getVerification with the entered code as ticket_no.
     */
    public static final String USETICKET = "supply/order/UseTicket";
    /**
     * 首页幅广告位
     */
    public static final String GET_OFFLINE_MAIN_BANNER = "atds/index/GetTopGgs";
    /**
     * 首页条广告位
     */
    public static final String GET_OFFLINE_MAIN_ADV = "atds/index/GetMiddleGgs";
    /**
     * 首页行业分类
     */
    public static final String GET_OFFLINE_INDUSTRY = "supply/industry/Lists";
    /**
     * 店铺列表广告位
     */
    public static final String GET_OFFLINE_SHOPLIST_ADV = "atds/industry/GetTopGgs";
    /**
     * 全部行业
     */
    public static final String GET_OFFLINE_ALL_INDUSTRY = "supply/industry/SubLists";
    /**
     * 店铺列表
     */
    public static final String GET_OFFLINE_SHOP_LIST = "supply/supply/Lists";
    /**
     * 猜你喜欢-供应商
     */
    public static final String SUPPLY_RECOMMEND_LIST = "supply/supply/GuessYouLikeLists";
    /**
     * 创建订单
     */
    public static final String CREAT_ORDER = "buyer/waimaiorder/Create";
    /**
     * 商家评论
     */
    public static final String GET_SHOP_COMMAND = "buyer/evaluate/GetEvaluationByType";
    /**
     * 店铺详情
     */
    public static final String GET_OFFLINE_SHOP_DETAIL = "supply/supply/GetSupplyInfo";
    /**
     * 店铺图片数量
     */
    public static final String GET_OFFLINE_SHOP_DETAIL_IMG_COUNT = "supply/album/GetSupplyAlbumImageCount";
    /**
     * 获取筛选列表
     */
    public static final String GET_SCREEN_LIST = "supply/supply/GetListsFileterConditions";
    /**
     * 收藏
     */
    public static final String COLLECTION = "user/favorite/SetFavorite";

    /**
     * Delete counterpart of COLLECTION, used by delFavorite.
     */
    public static final String COLLECTION_DEL = "user/favorite/Delete";

}
