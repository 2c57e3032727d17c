/*
 * Holds one MutableLiveData per request and fills it from AppApiRepository callbacks. A caller
 * first observes a field and then calls the matching method. The three user-info methods send the
 * same request but publish to separate LiveData, so each caller's observer fires only for its own
 * request. Only getHistory publishes null on failure or error; the other methods set a value only
 * on success.
 */
package com.app.my.wallet;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.app.model.AppApiRepository;
import com.app.my.beans.WalletCoinInfoBean;
import com.app.pojo.WalletHistory;
import com.app.pojo.WalletInfo;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;
import common.app.mvvm.base.BaseViewModel;

import java.util.Map;
import java.util.TreeMap;

public class NewWalletViewModel extends BaseViewModel {
    /**
     * Shared repository instance taken from getInstance.
     */
    AppApiRepository mRepository;
    MutableLiveData<UserInfo> getUserInfoResultForTixian;
    MutableLiveData<UserInfo> getUserInfoResultForZhuanzhang;
    public MutableLiveData<UserInfo> getUserInfoResult;
    MutableLiveData<WalletInfo> getWalletInfoResult;
    public MutableLiveData<WalletHistory> getHistory;
    public MutableLiveData<WalletCoinInfoBean> getRechargeInfo;
    public MutableLiveData<Object> getWithdraw;
    public MutableLiveData<Object> getJiecang;


    /**
     * Every LiveData is created here, so observers can attach before any request is made.
     */
    public NewWalletViewModel(Application application) {
        super(application);
        mRepository = AppApiRepository.getInstance();
        getUserInfoResultForTixian = new MutableLiveData<>();
        getUserInfoResultForZhuanzhang = new MutableLiveData<>();
        getUserInfoResult = new MutableLiveData<>();
        getWalletInfoResult = new MutableLiveData<>();
        getHistory = new MutableLiveData<>();
        getRechargeInfo = new MutableLiveData<>();
        getWithdraw = new MutableLiveData<>();
        getJiecang = new MutableLiveData<>();
    }

    /**
     * Same request as getUserInfo with an empty map. Only the LiveData that receives the result
     * differs.
     */
    public void getUserInfoForTixian() {
        mRepository.getUserInfo(new TreeMap<>(), new ApiNetResponse<UserInfo>(this, true) {
            @Override
            public void onSuccess(UserInfo info) {
                getUserInfoResultForTixian.setValue(info);
            }
        });
    }

    public void getUserInfoForZhuanzhang() {
        mRepository.getUserInfo(new TreeMap<>(), new ApiNetResponse<UserInfo>(this, true) {
            @Override
            public void onSuccess(UserInfo info) {
                getUserInfoResultForZhuanzhang.setValue(info);
            }
        });
    }

    public void getUserInfo() {
        mRepository.getUserInfo(new TreeMap<>(), new ApiNetResponse<UserInfo>(this, true) {
            @Override
            public void onSuccess(UserInfo info) {
                getUserInfoResult.setValue(info);
            }
        });
    }


    /**
     * The map is passed through as request parameters. NewWalletActivity sends an empty TreeMap.
     */
    public void getWalletInfo(Map map) {
        mRepository.getWalletInfo(map, new ApiNetResponse<WalletInfo>(this, true) {
            @Override
            public void onSuccess(WalletInfo info) {
                getWalletInfoResult.setValue(info);
            }
        });
    }

    public void getHistory(Map map) {
        mRepository.getHistory(map, new ApiNetResponse<WalletHistory>(this, true) {
            @Override
            public void onSuccess(WalletHistory info) {
                getHistory.setValue(info);
            }

            // After the base handling, null is published so observers get an update even when the
            // request fails. They must handle a null value.
            @Override
            public void onFaile(String code, WalletHistory info, Throwable cause) {
                super.onFaile(code, info, cause);
                getHistory.setValue(null);
            }

            // Network or parsing errors publish null in the same way as a failure code.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getHistory.setValue(null);
            }
        });
    }

    public void getRechargeInfo(Map map) {
        mRepository.getRechargeInfo(map, new ApiNetResponse<WalletCoinInfoBean>(this, true) {
            @Override
            public void onSuccess(WalletCoinInfoBean info) {
                getRechargeInfo.setValue(info);
            }
        });
    }


    /**
     * The response is published untyped, as Object.
     */
    public void getWithdraw(Map map) {
        mRepository.getWithdraw(map, new ApiNetResponse<Object>(this, true) {
            @Override
            public void onSuccess(Object info) {
                getWithdraw.setValue(info);
            }
        });
    }

    public void getJiecang(Map map) {
        mRepository.getJiecang(map, new ApiNetResponse<Object>(this, true) {
            @Override
            public void onSuccess(Object info) {
                getJiecang.setValue(info);
            }
        });
    }
}
