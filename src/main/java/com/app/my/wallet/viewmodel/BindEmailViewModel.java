/*
 * Runs email binding and verification-code requests and reports each outcome through one
 * LiveBusData of EventData. Each event is tagged with its method's name so a single observer can
 * tell the replies apart. On success the event is built with the literal 1 and the result; on
 * failure and error it is built with a message instead.
 */
package com.app.my.wallet.viewmodel;

import android.app.Application;

import com.app.base.extend.api.LiveBusData;
import com.app.model.AppApiRepository;

import common.app.base.model.EventData;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mvvm.base.BaseViewModel;
import common.app.utils.LogUtil;

import java.util.Map;
import java.util.TreeMap;

public class BindEmailViewModel extends BaseViewModel {
    private LiveBusData<EventData> event = new LiveBusData<>();
    private final AppApiRepository apiRepository;

    /**
     * Exposes the one event channel that both requests share.
     */
    public LiveBusData<EventData> getData() {
        return event;
    }

    public BindEmailViewModel(Application application) {
        super(application);
        apiRepository = AppApiRepository.getInstance();
    }

    public void bindEmail(Map<String,String> param, boolean show){
        apiRepository.bindEmail(param, new ApiNetResponse<Object>(this , show) {
            @Override
            public void onSuccess(Object result) {
                // A null success result is dropped, so no event is posted for it.
                if(result == null){
                    return;
                }
                event.postSingleData(new EventData<Object>("bindEmail", 1, result));
            }

            @Override
            public void onFaile(String errorMsg, Object result, Throwable exception) {
                super.onFaile(errorMsg, result, exception);
                event.postSingleData(new EventData<Object>("bindEmail", errorMsg));
                LogUtil.d("zzz"," bindEmail ==> onFaile : "+errorMsg);
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                // getMessage() may return null, and then the event carries a null message.
                event.postSingleData(new EventData<Object>("bindEmail", exception.getMessage()));
                LogUtil.d("zzz"," bindEmail ==> onError : "+exception.getMessage());
            }
        });
    }

    public void getRegistSmsVerify(String mobile,int type,boolean show){
        // A TreeMap keeps keys sorted, so "account" comes before "is_new". type is sent as its
        // decimal string, so 2 becomes "2".
        Map<String,String> param = new TreeMap<String,String>();
        param.put("account",mobile);
        param.put("is_new",type+"");
        apiRepository.getVerifyCode(param, new ApiNetResponse<Boolean>(this,show) {
            @Override
            public void onSuccess(Boolean result) {
                if(result == null){
                    return;
                }
                // type is added to the event on success, failure and error alike, so the observer
                // can match each reply to the request that made it.
                event.postSingleData(new EventData<Object>("getRegistSmsVerify", 1,result,type));
            }

            @Override
            public void onFaile(String errorMsg, Boolean result, Throwable exception) {
                super.onFaile(errorMsg, result, exception);
                event.postSingleData(new EventData<Object>("getRegistSmsVerify", errorMsg,type));
                LogUtil.d("zzz"," getRegistSmsVerify ==> onFaile : "+errorMsg);
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                event.postSingleData(new EventData<Object>("getRegistSmsVerify", exception.getMessage(),type));
                LogUtil.d("zzz"," getRegistSmsVerify ==> onError : "+exception.getMessage());
            }
        });
    }

}
