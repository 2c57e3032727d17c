/*
 * Wraps five merchant product-release requests to MerchantsApiRepository and publishes each
 * successful response into its own MutableLiveData for a screen to observe. Every method takes a
 * parameter map, passes it through unchanged, and supplies an ApiNetResponse bound to this view
 * model with a true flag. Only onSuccess is overridden, so a failed request leaves the matching
 * LiveData untouched. Values are published with setValue, which LiveData only allows on the main
 * thread.
 */
package com.shop.app.merchants.merchants.ui.releases;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.shop.app.merchants.api.MerchantsApiRepository;
import com.shop.app.merchants.merchants.beans.LogisticsCostListBean;
import com.shop.app.merchants.merchants.beans.ReleasesPeiZhiBean;

import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mvvm.base.BaseViewModel;

import java.util.Map;

public class ReleasesViewModel extends BaseViewModel {
    /**
     * Shared repository singleton that performs the network calls; this view model keeps no
     * request state of its own.
     */
    MerchantsApiRepository mRepository = MerchantsApiRepository.getInstance();

    /**
     * Each LiveData holds only the latest successful result of the method with the matching name.
     */
    MutableLiveData<PageData<LogisticsCostListBean>> yunfei = new MutableLiveData<>();
    MutableLiveData<Object> editShangPin = new MutableLiveData<>();
    MutableLiveData<Object> releaseShangPin = new MutableLiveData<>();
    MutableLiveData<ReleasesPeiZhiBean> getProductData = new MutableLiveData<>();
    MutableLiveData<String> getHtmlData = new MutableLiveData<>();

    public ReleasesViewModel(Application application) {
        super(application);
    }
    public void getYunFeiData(Map<String,String> map){
        mRepository.getYunFeiData(map, new ApiNetResponse<PageData<LogisticsCostListBean>>(this,true) {
            @Override
            public void onSuccess(PageData<LogisticsCostListBean> data) {
                yunfei.setValue(data);
            }
        });
    }

    public void editShangPin(Map<String,String> map){
        mRepository.editShangPin(map, new ApiNetResponse<Object>(this,true) {
            @Override
            public void onSuccess(Object data) {
                editShangPin.setValue(data);
            }
        });
    }

    public void releaseShangPin(Map map){
        mRepository.releaseShangPin(map, new ApiNetResponse<Object>(this,true) {
            @Override
            public void onSuccess(Object data) {
                releaseShangPin.setValue(data);
            }
        });
    }

    public void getProductData(Map map){
        mRepository.getProductData(map, new ApiNetResponse<ReleasesPeiZhiBean>(this,true) {
            @Override
            public void onSuccess(ReleasesPeiZhiBean data) {
                getProductData.setValue(data);
            }
        });
    }

    /**
     * The response arrives untyped and is turned into a String before it is published.
     */
    public void getHtmlData(Map map){
        mRepository.getHtmlData(map, new ApiNetResponse<Object>(this,true) {
            @Override
            public void onSuccess(Object data) {
                // A null response is published as an empty string, so observers of getHtmlData
                // always get a non-null String; any other payload goes through its toString.
                if (data==null){
                    getHtmlData.setValue("");
                }else {
                    getHtmlData.setValue(data.toString());
                }
            }
        });
    }
}
