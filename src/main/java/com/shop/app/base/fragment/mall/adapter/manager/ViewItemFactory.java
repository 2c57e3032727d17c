/*
 * Maps an integer row type to a freshly inflated home-page or category-page view holder. Each type
 * calls that holder's static createInstance with the same context, parent and position. The
 * constants are the shared vocabulary between whoever supplies row types and this switch. Any
 * value outside the listed constants falls through to the search holder.
 */
package com.shop.app.base.fragment.mall.adapter.manager;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.shop.app.base.fragment.mall.adapter.SearchViewHold;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.base.fragment.mall.adapter.viewitems.ArticlesViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.BannerViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.CategorysViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.CrowdProductsViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.FDTopAdvsViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.HotProductsViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.LikeProductsViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.MallCategoryTopAdvViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.MallCategoryViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.MallInfoViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.MallNewProductsViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.MallProductNumViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.MallTabCategoryViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.MallTopAdvsViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.MallViewpageProductsViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.MallYouLikeProductsViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.MenuViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.NewGoodsViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.NoticeViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.OneLineNoticeViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.RoundBannerViewHold;
import com.shop.app.base.fragment.mall.adapter.viewitems.VideosViewHold;

public class ViewItemFactory {

    private static final String TAG ="ViewItemFactory";

    //商城首页
    public static final int BANNER_VIEW = 1;
    /**
     * These values are case labels in createViewItem, so each must stay distinct; a duplicate
     * would stop the switch from compiling. BANNER_VIEW through MALL_YOU_LIKE belong to the mall
     * home page, as the comment above marks.
     */
    public static final int MENU_VIEW = 2;
    public static final int NOTICE_VIEW = 3;
    public static final int TOP_ADVS_VIEW = 4;
    public static final int NEW_PODUCTS_VIEW = 5;
    public static final int MALL_INFO_VIEW = 6;
    public static final int CATEGORY_VIEW = 7;
    public static final int LIKE_PRODUCTS_VIEW = 8;
    public static final int HOT_PRODUCTS_VIEW = 9;
    public static final int CROWD_PRODUCTS_VIEW = 10;
    public static final int VIDEOS_VIEW = 11;
    public static final int ARTICLES_VIEW = 12;
    public static final int ROUNDBANNER_VIEW = 13;
    public static final int ONE_LINE_NOTICE_VIEW = 14;
    public static final int TOP_ADVS_VIEW_ONETHREE = 15;
    public static final int MALL_NEW_PRODUCTS = 16;
    public static final int MALL_PRODUCT_NUM = 17;
    public static final int MALL_CATEGORY_VIEW = 18;
    public static final int MALL_YOU_LIKE = 19;
    //商城分类页
    public static final int MALL_TAB_CATEGORY_VIEW = 20;
    /**
     * Category-page row types continue the numbering after the home-page ones. A new type needs
     * both a constant and a matching case below, or it falls through to the search holder.
     */
    public static final int MALL_VIEWPAGE_PRODUCT_VIEW = 21;
    public static final int MALL_TAB_CATEGORY_ADV_VIEW = 22;



    /**
     * Each case returns directly, so no case falls through to the next. The position is only
     * logged here and forwarded to createInstance. For example, type 7 returns CategorysViewHold,
     * while type 18 returns MallCategoryViewHold.
     */
    public static BaseViewHolder createViewItem(int type, Context context, ViewGroup parent, int position) {
        Log.d(TAG, "createViewItem()" + type +", " + position);

        switch (type) {
            case BANNER_VIEW:
                return BannerViewHold.createInstance(context, parent, position);
            case MENU_VIEW:
                return MenuViewHold.createInstance(context, parent, position);
            case NOTICE_VIEW:
                return NoticeViewHold.createInstance(context, parent, position);
            case TOP_ADVS_VIEW:
                // TOP_ADVS_VIEW uses FDTopAdvsViewHold, while TOP_ADVS_VIEW_ONETHREE below uses
                // MallTopAdvsViewHold; the two top-advert constants are not interchangeable.
                return FDTopAdvsViewHold.createInstance(context, parent, position);
            case NEW_PODUCTS_VIEW:
                return NewGoodsViewHold.createInstance(context, parent, position);
            case MALL_INFO_VIEW:
                return MallInfoViewHold.createInstance(context, parent, position);
            case CATEGORY_VIEW:
                return CategorysViewHold.createInstance(context, parent, position);
            case LIKE_PRODUCTS_VIEW:
                return LikeProductsViewHold.createInstance(context, parent, position);
            case HOT_PRODUCTS_VIEW:
                return HotProductsViewHold.createInstance(context, parent, position);
            case CROWD_PRODUCTS_VIEW:
                return CrowdProductsViewHold.createInstance(context, parent, position);
            case VIDEOS_VIEW:
                return VideosViewHold.createInstance(context, parent, position);
            case ARTICLES_VIEW:
                return ArticlesViewHold.createInstance(context, parent, position);
            case ROUNDBANNER_VIEW:
                return RoundBannerViewHold.createInstance(context, parent, position);
            case ONE_LINE_NOTICE_VIEW:
				return OneLineNoticeViewHold.createInstance(context, parent, position);
            case TOP_ADVS_VIEW_ONETHREE:
                return MallTopAdvsViewHold.createInstance(context, parent, position);
            case MALL_NEW_PRODUCTS:
                return MallNewProductsViewHold.createInstance(context, parent, position);
            case MALL_PRODUCT_NUM:
                return MallProductNumViewHold.createInstance(context, parent, position);
            case MALL_CATEGORY_VIEW:
                return MallCategoryViewHold.createInstance(context, parent, position);
            case MALL_YOU_LIKE:
                return MallYouLikeProductsViewHold.createInstance(context, parent, position);
            case MALL_TAB_CATEGORY_VIEW:
                return MallTabCategoryViewHold.createInstance(context, parent, position);
            case MALL_VIEWPAGE_PRODUCT_VIEW:
                return MallViewpageProductsViewHold.createInstance(context, parent, position);
            case MALL_TAB_CATEGORY_ADV_VIEW:
                // The category-page advert type is built by MallCategoryTopAdvViewHold, not by
                // MallTopAdvsViewHold, which serves type 15.
                return MallCategoryTopAdvViewHold.createInstance(context, parent, position);

        }

        // This is the default for every other type, including 0, negatives and numbers above 22.
        // For example, type 23 produces a SearchViewHold rather than an error.
        return SearchViewHold.createInstance(context, parent, position);

    }


}
