/*
 * Gives merchant code one shared object that turns each call into a request. Nearly every method
 * pairs a constant from Common with the caller's parameter map and callback and passes them to
 * toRequestApi. The two media methods pass them to uploadVideoFile or uploadFiles instead. Results
 * come back through the ApiNetResponse callback, typed to the bean that method expects.
 * getInstance creates the object lazily, and the private constructor keeps other code from
 * building more.
 */
package com.shop.app.merchants.api;

import com.shop.app.merchants.merchants.beans.EnterInfoBean;
import com.shop.app.merchants.merchants.beans.LogisticsCostListBean;
import com.shop.app.merchants.merchants.beans.LogisticsCostconfigBean;
import com.shop.app.merchants.merchants.beans.OperationReportBean;
import com.shop.app.merchants.merchants.beans.RegionBean;
import com.shop.app.merchants.merchants.beans.ReleasesPeiZhiBean;
import com.shop.app.merchants.merchants.beans.StoreSettingsBean;
import com.shop.app.merchants.merchants.beans.VideoBean;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;

import java.util.List;
import java.util.Map;

public class MerchantsApiRepository extends HttpDataRepositoryBase {
    private static MerchantsApiRepository mDataRepository;
    private final String TAG = "MerchantsApiRepository";

    private MerchantsApiRepository() {
    }

    /**
     * Double-checked creation. The outer null test skips the lock once the instance exists. The
     * inner test under the class lock stops two threads that both saw null from each building one.
     */
    public static MerchantsApiRepository getInstance() {
        if (mDataRepository == null) {
            synchronized (MerchantsApiRepository.class) {
                if (mDataRepository == null)
                    mDataRepository = new MerchantsApiRepository();
            }
        }
        return mDataRepository;
    }

    /**
     * 入驻验证
     */
    public void getShopInfo(Map map, ApiNetResponse<EnterInfoBean> callBack) {
        toRequestApi(Common.YANZHENGSHANGJIA, map, callBack);
    }

    /**
     * 线下入驻验证
     */
    public void getOfflineShopInfo(Map map, ApiNetResponse<EnterInfoBean> callBack) {
        // Sends the same path value as getShopInfo. This class does not override useRetrofit,
        // unlike the same-named method's class, MerchantsOfflineApiRepository.
        toRequestApi(Common.YANZHENGSHANGJIA_OFFLINE2, map, callBack);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Map map, ApiNetResponse<UserInfo> callBack) {
        // Full address on HTTPURL. The callback gets the shared UserInfo type rather than a
        // merchant bean.
        toRequestApi(Common.GETUSERINFO, map, callBack);
    }
    /**
     * 店铺信息
     */
    public void getShopData(Map map, ApiNetResponse<StoreSettingsBean> callBack) {
        toRequestApi(Common.GETSHOPDATA, map, callBack);
    }

    /**
     * 数据统计
     */
    public void getShopMainInfo(Map map, ApiNetResponse<OperationReportBean> callBack) {
        toRequestApi(Common.SHANGJIASHUJUBAOBIAO, map, callBack);
    }

    /**
     * 获取运费
     */
    public void getYunFeiData(Map map, ApiNetResponse<PageData<LogisticsCostListBean>> callBack) {
        // Bare freight path. The result is a PageData page of LogisticsCostListBean, not a plain
        // list.
        toRequestApi(Common.YUNFEILIEOBIAO, map, callBack);
    }

    /**
     * 删除运费
     */
    public void delYunFei(Map map, ApiNetResponse<Boolean> callBack) {
        // Delete, insert and update of freight all report only a Boolean through the callback.
        toRequestApi(Common.FREIGHTDELETE, map, callBack);
    }

    /**
     * 获取运费详情
     */
    public void getYunFeiInfo(Map map, ApiNetResponse<LogisticsCostListBean> callBack) {
        toRequestApi(Common.FREIGHTINFO, map, callBack);
    }

    /**
     * 获取运费详情配置
     */
    public void getYunFeiConfig(Map map, ApiNetResponse<LogisticsCostconfigBean> callBack) {
        toRequestApi(Common.FREIGHTCONFIG, map, callBack);
    }

    /**
     * 添加运费
     */
    public void getAddYunFei(Map map, ApiNetResponse<Boolean> callBack) {
        toRequestApi(Common.FREIGHTINSERT, map, callBack);
    }

    /**
     * 修改运费
     */
    public void getUpdateYunFei(Map map, ApiNetResponse<Boolean> callBack) {
        toRequestApi(Common.FREIGHTUPDATE, map, callBack);
    }

    /**
     * 获取大区
     */
    public void getDaQu(Map map, ApiNetResponse<List<RegionBean>> callBack) {
        // Regions come back as a plain List, not a page.
        toRequestApi(Common.GETDAQU, map, callBack);
    }

    /**
     * 发布商品
     */
    public void releaseShangPin(Map map, ApiNetResponse<Object> callBack) {
        // Publish and edit use separate endpoints, but both deliver an untyped Object result.
        toRequestApi(Common.FABUSHANGPIN, map, callBack);

    }

    public void editShangPin(Map map, ApiNetResponse<Object> callBack) {
        toRequestApi(Common.EDITSHANGPIN, map, callBack);
    }

    public void addVideo(String filePath, String url, ApiNetResponse<VideoBean> callback) {
        // The url comes from the caller, not from Common. The argument order is filePath then url,
        // the reverse of addImage.
        uploadVideoFile(filePath, url, callback);

    }

    public void addImage(String url, List<String> filePathList, ApiNetResponse<List<String>> callback) {
        // Uploads every path in filePathList to url in one call, and the callback receives a List
        // of strings.
        uploadFiles(url, filePathList, callback);
    }

    /**
     * 获取分类、运费模板 、品牌商品的配置
     */
    public void getProductData(Map map, ApiNetResponse<ReleasesPeiZhiBean> callback) {
        toRequestApi(Common.GETPEIZHI, map, callback);
    }
    public void getProductDetail(Map map, ApiNetResponse<ReleasesPeiZhiBean> callback) {
        // Product detail reuses ReleasesPeiZhiBean, the same result type as the publish
        // configuration, so changes to that bean affect both calls.
        toRequestApi(Common.PRODUCT_DETAIL, map, callback);
    }
    /**
     * 商品描述
     */
    public void getHtmlData(Map map, ApiNetResponse<Object> callback) {
        // The address comes from the Common class in common.app.model.net.okhttps, not from this
        // package's Common.
        toRequestApi(common.app.model.net.okhttps.Common.SHANGPINMIAOSHU, map, callback);
    }


}
