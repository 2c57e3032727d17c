/*
 * View model for the pay-password screen. checkIsSetPayPwd fetches the user's info so the screen
 * can tell whether a pay password already exists, and resetPwd submits the change. Replies are
 * published through isSetPayPwd and resetPwdResult for the activity to observe.
 */
package com.app.my.reset_paw;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.model.AppApiRepository;
import com.app.pojo.ResetPwdResultBean;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;
import common.app.mvvm.base.BaseViewModel;

import java.util.Map;
import java.util.TreeMap;

public class ResetPayPayViewModel extends BaseViewModel {
    MutableLiveData<ResetPwdResultBean> resetPwdResult = new MutableLiveData<>();
    AppApiRepository apiRepository;
    MutableLiveData<UserInfo> isSetPayPwd = new MutableLiveData<>();

    public ResetPayPayViewModel(@NonNull Application application) {
        super(application);
        apiRepository = AppApiRepository.getInstance();
    }

    public void checkIsSetPayPwd () {
        // Sends an empty sorted parameter map; the reply arrives as UserInfo, and it is published
        // even if null.
        apiRepository.checkIsSetPayPwd(new TreeMap<>(), new ApiNetResponse<UserInfo>(this,true) {

            @Override
            public void onSuccess(UserInfo data) {
                isSetPayPwd.setValue(data);
            }
        });
    }

    public void resetPwd(Map<String, Object> params) {
        apiRepository.resetPayPwd(params, new ApiNetResponse<ResetPwdResultBean>(this, true) {
            @Override
            public void onSuccess(ResetPwdResultBean data) {
                // Unlike the login view model, this one drops a null result, so observers of
                // resetPwdResult only ever see non-null values.
                if (null != data) {
                    resetPwdResult.setValue(data);
                }
            }

        });
    }
}
