/*
 * Drives mobile and email binding: it requests SMS and email codes, checks codes, and binds a
 * mobile number or an email. Each method passes a map to an AppApiRepository call and posts the
 * reply to a MutableLiveData that the screen observes. Apart from bindEmail, each method posts
 * false on failure and on error, so those fields get a value for every one of the three callbacks.
 * A false value therefore does not say whether the server answered false or the call failed.
 */
package com.app.my.wallet.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.app.model.AppApiRepository;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mvvm.base.BaseViewModel;

import java.util.Map;
import java.util.TreeMap;

public class BindMobileViewModel  extends BaseViewModel {

    private final AppApiRepository apiRepository = AppApiRepository.getInstance();
    /**
     * Values arrive through postValue, so a reply may come from any thread and quick repeats can
     * collapse into the last one.
     */
    public MutableLiveData<Boolean> getRegistSmsVerify = new MutableLiveData<>();
    public MutableLiveData<Boolean> getEmailCode = new MutableLiveData<>();
    public MutableLiveData<Boolean> bindMobile = new MutableLiveData<>();
    /**
     * Holds the raw Object that bindEmail returns; it is the only field here that is not a
     * Boolean.
     */
    public MutableLiveData<Object> bindEmail = new MutableLiveData<>();
    public MutableLiveData<Boolean> checkUnBindVerify = new MutableLiveData<>();
    public MutableLiveData<Boolean> checkEmailVerify = new MutableLiveData<>();

    public BindMobileViewModel(Application application) {
        super(application);
    }

    public void getRegistSmsVerify(String mobile,int type,boolean show){
        // The TreeMap orders the keys, so "account" comes before "is_new". type is sent as its
        // decimal string, so 1 becomes "1".
        Map<String,String> param = new TreeMap<String,String>();
        param.put("account",mobile);
        param.put("is_new",type+"");
        apiRepository.getVerifyCode(param, new ApiNetResponse<Boolean>(this,show) {
            @Override
            public void onSuccess(Boolean result) {
                getRegistSmsVerify.postValue(result);
            }

            @Override
            public void onFaile(String errorMsg, Boolean result, Throwable exception) {
                super.onFaile(errorMsg, result, exception);
                getRegistSmsVerify.postValue(false);
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                getRegistSmsVerify.postValue(false);
            }
        });
    }

    /**
     * Builds the same two keys as getRegistSmsVerify, with mobile sent under "account", but calls
     * getEmailCode and posts to the getEmailCode field.
     */
    public void getEmail(String mobile, int type, boolean show) {
        Map<String, String> param = new TreeMap<String, String>();
        param.put("account", mobile);
        param.put("is_new", type + "");
        apiRepository.getEmailCode(param, new ApiNetResponse<Boolean>(this, show) {
            @Override
            public void onSuccess(Boolean result) {
                getEmailCode.postValue(result);
            }

            @Override
            public void onFaile(String errorMsg, Boolean result, Throwable exception) {
                super.onFaile(errorMsg, result, exception);
                getEmailCode.postValue(false);
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                getEmailCode.postValue(false);
            }
        });
    }

    /**
     * The caller's map is sent as given, so the caller decides which keys it holds.
     */
    public void bindMobile(Map<String,String> param,boolean show){
        apiRepository.bindMobile(param, new ApiNetResponse<Boolean>(this,show) {
            @Override
            public void onSuccess(Boolean result) {
                bindMobile.postValue(result);
            }

            @Override
            public void onFaile(String errorMsg, Boolean result, Throwable exception) {
                super.onFaile(errorMsg, result, exception);
                bindMobile.postValue(false);
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                bindMobile.postValue(false);
            }
        });
    }

    /**
     * Only success posts, so a failed or errored bindEmail leaves the field unchanged.
     */
    public void bindEmail(Map<String,String> param,boolean show){
        apiRepository.bindEmail(param, new ApiNetResponse<Object>(this,show) {
            @Override
            public void onSuccess(Object result) {
                bindEmail.postValue(result);
            }
        });
    }

    /**
     * Checks a code through verifyCodeValid with the caller's map. Failure and error both post
     * false.
     */
    public void checkUnBindVerify(Map<String, String> param, boolean show){
        apiRepository.verifyCodeValid(param, new ApiNetResponse<Boolean>(this,show) {
            @Override
            public void onSuccess(Boolean result) {
                checkUnBindVerify.postValue(result);
            }

            @Override
            public void onFaile(String errorMsg, Boolean result, Throwable exception) {
                super.onFaile(errorMsg, result, exception);
                checkUnBindVerify.postValue(false);
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                checkUnBindVerify.postValue(false);
            }
        });
    }

    /**
     * Follows the same pattern as checkUnBindVerify, but goes through the repository's emailCode
     * call and posts to checkEmailVerify.
     */
    public void checkEmailVerify(Map<String, String> params, boolean show) {
        apiRepository.emailCode(params, new ApiNetResponse<Boolean>(this, show) {
            @Override
            public void onSuccess(Boolean result) {
                checkEmailVerify.postValue(result);
            }

            @Override
            public void onFaile(String errorMsg, Boolean result, Throwable exception) {
                super.onFaile(errorMsg, result, exception);
                checkEmailVerify.postValue(false);
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                checkEmailVerify.postValue(false);
            }
        });
    }
}
