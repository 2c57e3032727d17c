/*
 * Handles account binding: it loads bind status, unbinds a third-party login, binds a user and
 * fetches third-party account info. Each method passes a map to the matching AppApiRepository call
 * and posts the reply to the MutableLiveData field of the same name, which the screen observes.
 */
package com.app.my.wallet.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.app.model.AppApiRepository;
import com.app.pojo.BindStatus;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.lg4e.entity.Account;
import common.app.mvvm.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindAccountViewModel extends BaseViewModel {

    private final AppApiRepository apiRepository = AppApiRepository.getInstance();
    public MutableLiveData<List<BindStatus>> getBindStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> gOUnBindThirdLogin = new MutableLiveData<>();
    public MutableLiveData<Boolean> bindUser = new MutableLiveData<>();
    public MutableLiveData<Account> getThirdPartyInfo = new MutableLiveData<>();

    public BindAccountViewModel(Application application) {
        super(application);
    }

    public void getBindStatus(boolean show){
        Map<String,Object> param = new HashMap<>();
        // The status request sends an empty map.
        apiRepository.getBindStatus(param, new ApiNetResponse<List<BindStatus>>(this,show) {
            @Override
            public void onSuccess(List<BindStatus> result) {
                getBindStatus.postValue(result);
            }

            // On failure, the callback's result is forwarded after the base handling, so observers
            // still receive a value.
            @Override
            public void onFaile(String errorMsg, List<BindStatus> result, Throwable exception) {
                super.onFaile(errorMsg, result, exception);
                getBindStatus.postValue(result);
            }

            // An error carries no result, so an empty ArrayList is posted and observers see an
            // empty status list instead of no update.
            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                getBindStatus.postValue(new ArrayList<>());
            }
        });
    }

    /**
     * type is sent under the key "type". Only success posts to gOUnBindThirdLogin.
     */
    public void gOUnBindThirdLogin(String type, boolean show){
        Map<String,Object> param = new HashMap<>();
        param.put("type", type);
        apiRepository.gOUnBindThirdLogin(param, new ApiNetResponse<Boolean>(this,show) {
            @Override
            public void onSuccess(Boolean result) {
                gOUnBindThirdLogin.postValue(result);
            }
        });
    }

    /**
     * Both of the last two methods take a String-to-String map from the caller and send it
     * unchanged. Failure and error do not post to their LiveData here.
     */
    public void bindUser(Map<String, String> params, boolean show){
        apiRepository.bindUser(params, new ApiNetResponse<Boolean>(this,show) {
            @Override
            public void onSuccess(Boolean result) {
                bindUser.postValue(result);
            }
        });
    }

    public void getThirdPartyInfo(Map<String, String> params, boolean show){
        apiRepository.getThirdPartyInfo(params, new ApiNetResponse<Account>(this,show) {
            @Override
            public void onSuccess(Account result) {
                getThirdPartyInfo.postValue(result);
            }
        });
    }
}
