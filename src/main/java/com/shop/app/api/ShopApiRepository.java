/*
 * Maps each shop request to a relative server path, passing the caller's parameter map and result
 * callback to the inherited toRequestApi. It keeps no per-request state, so one process-wide
 * instance from getInstance serves every caller. ShopViewModel wraps most of these methods and
 * forwards each result into LiveData. The type argument of each ApiNetResponse declares the shape
 * the callback receives, for example PageData<BrandBean> for a paged brand list or plain Object
 * where no body type is declared.
 */
package com.shop.app.api;

import com.shop.app.mall.bean.BrandBean;
import com.shop.app.mall.bean.CategoryBean;
import com.shop.app.mall.bean.GuizeBean;
import com.shop.app.mall.bean.NewCategoryBean;
import com.shop.app.mall.bean.ProductCommandBean;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductDetailSuppluBean;
import com.shop.app.mall.bean.ProductExtBean;
import com.shop.app.mall.bean.SignBean;
import com.shop.app.mall.bean.SignListBean;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mall.bean.QuickOrderEntity;
import common.app.mall.db.City;
import common.app.pojo.Address;

import java.util.List;
import java.util.Map;

public class ShopApiRepository extends HttpDataRepositoryBase{
    private final String TAG = "ShopApiRepository";

    /**
     * Created on first getInstance call and then reused by every ShopViewModel.
     */
    private static ShopApiRepository mDataRepository = null;
    public static ShopApiRepository getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed the outer check from each building one.
        if (mDataRepository == null) {
            synchronized (ShopApiRepository.class) {
                if (mDataRepository == null) {
                    mDataRepository = new ShopApiRepository();
                }
            }
        }
        return mDataRepository;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private ShopApiRepository() {}


    //品牌列表接口
    public void getBrandList(Map params, ApiNetResponse<PageData<BrandBean>> response) {
        // The map is raw, so both Map<String, String> and Map<String, Object> from the view model
        // are accepted unchanged.
        toRequestApi("basic/brand/Lists", params, response);
    }

    //快速下单
    public void getQuickOrder(Map params, ApiNetResponse<QuickOrderEntity> response) {
        toRequestApi("buyer/quickorder/CreateQuickOrder", params, response);
    }

    //分类列表
    public void getCategoryList(Map params, ApiNetResponse<List<CategoryBean>> response) {
        // This path and the one in getCategoryLists differ only by the trailing "s" ("Lists"
        // versus "Listss") and return different bean types, so keep both spellings as they are.
        toRequestApi("basic/category/Lists", params, response);
    }

    //新分类
    public void getCategoryLists(Map params, ApiNetResponse<List<NewCategoryBean>> response) {
        toRequestApi("basic/category/Listss", params, response);
    }

    //收货地址列表
    public void getAddressLists(Map params, ApiNetResponse<List<Address>> response) {
        toRequestApi("user/address/lists", params, response);
    }

    //热门城市列表
    public void getHotCity(Map params, ApiNetResponse<List<City>> response) {
        toRequestApi("basic/area/GetHotArea", params, response);
    }

    //商品详情接口
    public void getProductDetail(Map params, ApiNetResponse<ProductDetailBean> response) {
        toRequestApi("supply/product/GetProductDetail", params, response);
    }

    //商品详情图片接口
    public void getProductDetailImg(Map params, ApiNetResponse<String> response) {
        // The callback receives a single String, not a bean.
        toRequestApi("basic/product/Desc", params, response);
    }

    //规则
    public void getProductGuize(Map params, ApiNetResponse<GuizeBean> response) {
        // Shares its label with getRules, but calls a different endpoint and yields a GuizeBean
        // rather than a String.
        toRequestApi("user/promotion/Info", params, response);
    }

    //渠道商品详情接口
    public void getProductDetailSupply(Map params, ApiNetResponse<ProductDetailSuppluBean> response) {
        toRequestApi("supply/product/GetSupplyProductInfo", params, response);
    }

    //关注
    public void setFavorite(Map params, ApiNetResponse<Object> response) {
        // Object is used for setFavorite, delFavorite and addShopingCar because no body type is
        // declared for their replies.
        toRequestApi("user/favorite/SetFavorite", params, response);
    }

    //取关
    public void delFavorite(Map params, ApiNetResponse<Object> response) {
        toRequestApi("user/favorite/Delete", params, response);
    }

    //放入购物车
    public void addShopingCar(Map params, ApiNetResponse<Object> response) {
        toRequestApi("buyer/cart/Add", params, response);
    }

    //商品附属信息
    public void getProductExt(Map params, ApiNetResponse<ProductExtBean> response) {
        toRequestApi("basic/product_ext/Info", params, response);
    }

    //用户评论
    public void getEvaluationByType(Map params, ApiNetResponse<PageData<ProductCommandBean>> response) {
        // Paged result; which page and type are fetched comes only from the caller's map.
        toRequestApi("buyer/evaluate/GetEvaluationByType", params, response);
    }

    //规则
    public void getRules(Map params, ApiNetResponse<String> response) {
        // Returns a String from the agreement endpoint, unlike getProductGuize.
        toRequestApi("user/user/GetAgreement", params, response);
    }

    //渠道商品推荐
    public void getSupplyRecommand(Map params, ApiNetResponse<PageData<ProductEntity>> response) {
        toRequestApi("supply/product/GetRecommendProductList", params, response);
    }

    //签到页面
    public void getSign(Map params, ApiNetResponse<SignListBean> response) {
        // getSign and doSign have no wrapper in ShopViewModel, so callers use them through
        // getInstance directly.
        toRequestApi("user/sign/Getsign", params, response);
    }

    //签到
    public void doSign(Map params, ApiNetResponse<SignBean> response) {
        toRequestApi("user/sign/Sign", params, response);
    }
}
