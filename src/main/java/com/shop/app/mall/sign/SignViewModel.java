/*
 * Holds the two sign-in requests for SignFragment: getSign posts the month's sign-in list into the
 * getSign live data and doSign posts the reply into doSign, both through ShopApiRepository. The
 * live data fields are package-private so the fragment in the same package observes them directly,
 * and only successful replies are published, since onSuccess is the only callback overridden.
 */
package com.shop.app.mall.sign;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.shop.app.api.ShopApiRepository;
import com.shop.app.mall.bean.SignBean;
import com.shop.app.mall.bean.SignListBean;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mvvm.base.BaseViewModel;

import java.util.Map;
import java.util.TreeMap;

public class SignViewModel extends BaseViewModel {

    ShopApiRepository mRepository = ShopApiRepository.getInstance();

    MutableLiveData<SignListBean> getSign = new MutableLiveData<>();

    MutableLiveData<SignBean> doSign = new MutableLiveData<>();

    public SignViewModel(Application application) {
        super(application);
    }

    public void getSign(Map<String, Object> params) {
        mRepository.getSign(params, new ApiNetResponse<SignListBean>(this,true) {
            @Override
            public void onSuccess(SignListBean data) {
                getSign.setValue(data);
            }
        });
    }

    public void doSign() {
        mRepository.doSign(new TreeMap<>(), new ApiNetResponse<SignBean>(this,true) {
            @Override
            public void onSuccess(SignBean data) {
                doSign.setValue(data);
            }
        });
    }


}
