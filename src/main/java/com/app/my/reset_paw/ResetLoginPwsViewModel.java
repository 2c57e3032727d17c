/*
 * View model that sends a login-password change through AppApiRepository and publishes the reply
 * in resetResult for the activity to observe.
 */
package com.app.my.reset_paw;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.model.AppApiRepository;
import com.app.pojo.ResetPwdResultBean;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mvvm.base.BaseViewModel;

import java.util.Map;

public class ResetLoginPwsViewModel extends BaseViewModel {
    AppApiRepository apiRepository;
    MutableLiveData<ResetPwdResultBean> resetResult = new MutableLiveData<>();

    public ResetLoginPwsViewModel(@NonNull Application application) {
        super(application);
        apiRepository = AppApiRepository.getInstance();
    }

    public void resetPwd(Map<String, Object> params) {
        apiRepository.resetLoginPwd(params, new ApiNetResponse<ResetPwdResultBean>(this, true) {
            @Override
            public void onSuccess(ResetPwdResultBean data) {
                // Only the success callback writes resetResult, and it writes data even when that
                // is null, which the activity treats as failure.
                resetResult.setValue(data);
            }

        });
    }
}
