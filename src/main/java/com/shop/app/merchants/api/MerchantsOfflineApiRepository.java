/*
 * Second repository, used only for the offline registration check. It reuses the base class
 * request flow but overrides the protected useRetrofit hook to return mHttpMethods.getRetrofit2().
 * Its one request therefore goes through that Retrofit instead of the default.
 */
package com.shop.app.merchants.api;

import com.shop.app.merchants.merchants.beans.EnterInfoBean;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;

import retrofit2.Retrofit;

public class MerchantsOfflineApiRepository extends HttpDataRepositoryBase {
    private static MerchantsOfflineApiRepository mDataRepository;
    private final String TAG = "MerchantsApiRepository";

    private MerchantsOfflineApiRepository() {
    }

    @Override
    protected Retrofit useRetrofit() {
        return mHttpMethods.getRetrofit2();//调用新的baseurl
    }


    /**
     * Same double-checked lazy creation as MerchantsApiRepository, with its own field and class
     * lock.
     */
    public static MerchantsOfflineApiRepository getInstance() {
        if (mDataRepository == null) {
            synchronized (MerchantsOfflineApiRepository.class) {
                if (mDataRepository == null)
                    mDataRepository = new MerchantsOfflineApiRepository();
            }
        }
        return mDataRepository;
    }



    /**
     * 入驻验证
     */
    public void getOfflineShopInfo(Map map, ApiNetResponse<EnterInfoBean> callBack) {
        toRequestApi(Common.YANZHENGSHANGJIA_OFFLINE2, map, callBack);
    }

}
