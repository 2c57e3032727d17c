/*
 * Fetches merchant home-screen data through two repository singletons and publishes each response
 * into its own LiveData, which same-package screens read through the package-private fields. Each
 * public method sends one request whose callback, built with this view model and true, writes only
 * the success value. Nothing ties the calls together, so they can run in any order. The shop-info
 * and offline-shop-info requests drop failures, leaving their LiveData at its previous value,
 * while the other three keep whatever failure handling ApiNetResponse provides.
 */
package com.shop.app.merchants.merchants.ui.home;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.shop.app.merchants.api.MerchantsApiRepository;
import com.shop.app.merchants.api.MerchantsOfflineApiRepository;
import com.shop.app.merchants.merchants.beans.EnterInfoBean;
import com.shop.app.merchants.merchants.beans.OperationReportBean;
import com.shop.app.merchants.merchants.beans.StoreSettingsBean;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;
import common.app.mvvm.base.BaseViewModel;

import java.util.Map;
import java.util.TreeMap;

public class BusinessViewModel extends BaseViewModel {

    MerchantsApiRepository mRepository = MerchantsApiRepository.getInstance();
    MerchantsOfflineApiRepository mOfflineRepository = MerchantsOfflineApiRepository.getInstance();

    public BusinessViewModel(Application application) {
        super(application);
    }

    MutableLiveData<EnterInfoBean> shopinfo = new MutableLiveData<>();
    /**
     * Shares its name with the getOfflineShopInfo method below; Java keeps field and method names
     * apart, so each one resolves as written.
     */
    MutableLiveData<EnterInfoBean> getOfflineShopInfo = new MutableLiveData<>();

    MutableLiveData<UserInfo> userinfo = new MutableLiveData<>();
    MutableLiveData<StoreSettingsBean> shopdata = new MutableLiveData<>();
    MutableLiveData<OperationReportBean> shopmaininfo = new MutableLiveData<>();

    public void getShopInfo() {
        mRepository.getShopInfo(new TreeMap<String, String>(), new ApiNetResponse<EnterInfoBean>(this, true) {
            @Override
            public void onSuccess(EnterInfoBean enterInfoBean) {
                shopinfo.setValue(enterInfoBean);
            }

            // Left empty, so a failure posts nothing and observers keep the last shop info, or see
            // no value if none has arrived yet.
            @Override
            public void onFaile(String code, EnterInfoBean enterInfoBean, Throwable e) {
            }
        });
    }

    public void getOfflineShopInfo() {
        mOfflineRepository.getOfflineShopInfo(new TreeMap<String, String>(), new ApiNetResponse<EnterInfoBean>(this, true) {
            @Override
            public void onSuccess(EnterInfoBean enterInfoBean) {
                getOfflineShopInfo.setValue(enterInfoBean);
            }

            @Override
            public void onFaile(String code, EnterInfoBean enterInfoBean, Throwable e) {
            }
        });
    }

    public void getUserInfo() {
        mRepository.getUserInfo(new TreeMap<String, String>(), new ApiNetResponse<UserInfo>(this, true) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                userinfo.setValue(userInfo);
            }
        });
    }

    /**
     * Unlike the other four methods, takes its query parameters from the caller as a raw Map and
     * passes it to the repository unchanged; the others send an empty TreeMap.
     */
    public void getShopData(Map map) {
        mRepository.getShopData(map, new ApiNetResponse<StoreSettingsBean>(this, true) {
            @Override
            public void onSuccess(StoreSettingsBean storeSettingsBean) {
                shopdata.setValue(storeSettingsBean);
            }
        });
    }


    public void getShopMainInfo() {
        mRepository.getShopMainInfo(new TreeMap<String, String>(), new ApiNetResponse<OperationReportBean>(this, true) {
            @Override
            public void onSuccess(OperationReportBean operationReportBean) {
                shopmaininfo.setValue(operationReportBean);
            }
        });
    }

}
