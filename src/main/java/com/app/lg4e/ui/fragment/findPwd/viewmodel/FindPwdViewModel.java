/*
 * Sends three password-recovery requests through the shared repository: requesting a verification
 * code, checking an entered code, and checking a mobile number. Each outcome goes out on one event
 * channel. Every callback posts an EventData whose first argument names the request, so an
 * observer of getData tells the results apart by that name. Success posts carry 1 and the returned
 * Boolean, while failure and error posts carry only a message text.
 */
package com.app.lg4e.ui.fragment.findPwd.viewmodel;

import android.app.Application;

import com.app.base.extend.api.LiveBusData;
import com.app.model.AppApiRepository;

import common.app.base.model.EventData;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mvvm.base.BaseViewModel;
import common.app.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class FindPwdViewModel extends BaseViewModel {
    /**
     * Taken from the repository singleton in the constructor and used by all three request
     * methods.
     */
    private final AppApiRepository apiRepository;

    /**
     * One channel shared by all three requests; observers must check the event name to know which
     * call answered.
     */
    private LiveBusData<EventData> event = new LiveBusData<>();

    public FindPwdViewModel(Application application) {
        super(application);
        apiRepository = AppApiRepository.getInstance();
    }

    public LiveBusData<EventData> getData() {
        return event;
    }

    /**
     * The request body has two keys: "mobile" holds the number and "type" holds fn unchanged.
     */
    public void getVerifyCode(String mobile, String fn, boolean isShowDialog) {

        Map map = new HashMap();
        map.put("mobile", mobile);
        map.put("type", fn);
        // The callback is built with this view model and isShowDialog; the three methods differ
        // only in request keys and event names.
        apiRepository.getVerifyCode(map, new ApiNetResponse<Boolean>(FindPwdViewModel.this, isShowDialog) {
            @Override
            public void onSuccess(Boolean data) {

                // A null result posts nothing, so an observer waiting on this call gets no event
                // at all.
                if (data == null) return;

                event.postSingleData(new EventData("getVerifyCode", 1, data));
            }

            @Override
            public void onFaile(String errorMsg, Boolean data, Throwable t) {
                // The base handling runs first, then the message is posted under the same
                // "getVerifyCode" name used on success.
                super.onFaile(errorMsg, data, t);
                event.postSingleData(new EventData("getVerifyCode", errorMsg));
                LogUtil.d("zzz", " getVerify ==> onFaile : " + errorMsg);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Transport errors reuse the failure shape, with the throwable's message standing
                // in for errorMsg.
                event.postSingleData(new EventData("getVerifyCode", t.getMessage()));
                LogUtil.d("zzz", " getVerify ==> onError : " + t.getMessage());
            }
        });
    }

    public void verifyCode(String mobile, String verifycode, boolean isShowDialog) {

        Map map = new HashMap();
        map.put("mobile", mobile);
        // The entered code goes under the "verify" key beside the number it was sent to.
        map.put("verify", verifycode);
        apiRepository.verifyCode(map, new ApiNetResponse<Boolean>(FindPwdViewModel.this, isShowDialog) {
            @Override
            public void onSuccess(Boolean data) {

                if (data == null) return;

                // For example, a true result posts ("verifyCode", 1, true).
                event.postSingleData(new EventData("verifyCode", 1, data));
            }

            @Override
            public void onFaile(String errorMsg, Boolean data, Throwable t) {
                super.onFaile(errorMsg, data, t);
                event.postSingleData(new EventData("verifyCode", errorMsg));
                LogUtil.d("zzz", " verifyCode ==> onFaile : " + errorMsg);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

                event.postSingleData(new EventData("verifyCode", t.getMessage()));
                LogUtil.d("zzz", " verifyCode ==> onError : " + t.getMessage());
            }
        });
    }

    /**
     * Only the number is sent; the Boolean answer is posted under "checkMobile".
     */
    public void checkMobile(String phone, boolean isShowDialog) {
        Map map = new HashMap();
        map.put("mobile", phone);
        apiRepository.checkMobile(map, new ApiNetResponse<Boolean>(FindPwdViewModel.this, isShowDialog) {
            @Override
            public void onSuccess(Boolean data) {

                if (data == null) return;

                event.postSingleData(new EventData("checkMobile", 1, data));
            }

            @Override
            public void onFaile(String errorMsg, Boolean data, Throwable t) {
                super.onFaile(errorMsg, data, t);

                event.postSingleData(new EventData("checkMobile", errorMsg));
                LogUtil.d("zzz", " checkMobile ==> onFaile : " + errorMsg);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                event.postSingleData(new EventData("checkMobile", t.getMessage()));
                LogUtil.d("zzz", " checkMobile ==> onError : " + t.getMessage());
            }
        });
    }
}
