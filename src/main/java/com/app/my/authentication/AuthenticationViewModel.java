/*
 * Holds the LiveData that the verification screen observes and turns its requests into repository
 * calls and file uploads. The fetched state goes to `receiveData`. Each uploaded image URL goes to
 * `updateFrontImage` or `updateBackImage`, and a successful submission goes to `updateData`. The
 * activity decides when to submit, based on these posts.
 */
package com.app.my.authentication;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.app.model.AppApiRepository;
import com.app.pojo.ApproveInfo;
import com.app.pojo.ApproveState;

import common.app.AppApplication;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mvvm.base.BaseViewModel;
import common.app.utils.FileUtils;
import common.app.utils.oss.FileUploadCallBack;

import java.util.Map;

public class AuthenticationViewModel extends BaseViewModel {
    private static final String TAG = "AuthenticationViewModel";
    AppApiRepository apiRepository = AppApiRepository.getInstance();
    /**
     * These fields are package-private so the activity in the same package can observe them
     * directly.
     */
    MutableLiveData<ApproveState> receiveData = new MutableLiveData<>();
    MutableLiveData<String> updateBackImage = new MutableLiveData<>();
    MutableLiveData<String> updateFrontImage = new MutableLiveData<>();
    MutableLiveData<Object> updateData = new MutableLiveData<>();

    public AuthenticationViewModel(Application application) {
        super(application);
    }

    /**
     * A null response body is ignored, so observers of `receiveData` only ever receive a non-null
     * state.
     */
    public void receiveDate(Map<String, Object> params) {
        apiRepository.receiveAuthenticationData(params, new ApiNetResponse<ApproveState>(this, true) {
            @Override
            public void onSuccess(ApproveState info) {
                if (info != null) {
                    receiveData.setValue(info);
                }
            }
        });
    }

    /**
     * Shows the loading dialog and uploads the file at `fileName` under the name `realName`. On
     * success the URL is posted to `updateBackImage`. On failure the dialog is only dismissed and
     * nothing is posted, so the activity never sees this side complete and does not submit.
     */
    public void updateBackImage(String realName, String fileName) {
        Log.i(TAG, "updateImage: " + fileName);
        showLoadingDialog();
        FileUtils.fileUpload(AppApplication.getContext(), realName, fileName, new FileUploadCallBack() {
            @Override
            public void success(String url) {
                updateBackImage.setValue(url);
                dismissLoadingDialog();
            }

            @Override
            public void failure() {
                super.failure();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Same flow as `updateBackImage`, but posts to `updateFrontImage`; the activity's front
     * observer pairs it with the back URL.
     */
    public void updateFrontImage(String realName, String fileName) {
        Log.i(TAG, "updateImage: " + fileName);
        showLoadingDialog();
        FileUtils.fileUpload(AppApplication.getContext(), realName, fileName, new FileUploadCallBack() {
            @Override
            public void success(String url) {
                updateFrontImage.setValue(url);
                dismissLoadingDialog();
            }

            @Override
            public void failure() {
                super.failure();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Only a successful response reaches `updateData`; the activity treats that post as
     * confirmation that the submission was accepted.
     */
    public void approveUserInfo(ApproveInfo info) {
        apiRepository.approveUserInfo(info, new ApiNetResponse<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                updateData.setValue(data);
            }
        });
    }
}
