/*
 * Wraps repository and upload calls for the profile screen and posts each result to a LiveData
 * that the activity observes: user info, the uploaded avatar URL and the update outcome. Only
 * success callbacks set a value, so a failure leaves the observed data unchanged.
 */
package com.app.my.personal_info;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.model.AppApiRepository;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;
import common.app.mvvm.base.BaseViewModel;
import common.app.utils.FileUtils;
import common.app.utils.oss.FileUploadCallBack;

import java.util.Map;
import java.util.TreeMap;

public class PersonalInfoViewModel extends BaseViewModel {
    private static final String TAG = "PersonalInfoViewModel";

    AppApiRepository mRepository = AppApiRepository.getInstance();
    MutableLiveData<Boolean> updatePersonalInfo = new MutableLiveData<>();
    MutableLiveData<String> updateHeadImage = new MutableLiveData<>();

    public PersonalInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<UserInfo> event = new MutableLiveData<>();

    public void getUserinfo() {
        // Sends an empty parameter map; the user is not named in the request.
        TreeMap<String, String> map = new TreeMap<>();
        mRepository.getUserInfo(map, new ApiNetResponse<UserInfo>(this, true) {
            @Override
            public void onSuccess(UserInfo data) {
                event.setValue(data);
            }
        });
    }


    /**
     * Uploads the local file under the given tag and posts the returned URL, which the activity
     * then puts in its draft.
     */
    public void updateImage(String tag, String path) {
        FileUtils.fileUpload(getApplication(), tag, path, new FileUploadCallBack() {
            @Override
            public void success(String url) {
                updateHeadImage.setValue(url);
            }
        });
    }

    /**
     * Forwards the activity's map unchanged and posts the server's Boolean result.
     */
    public void updatePersonalInfo(Map map) {
        mRepository.updateUerInfo(map, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean data) {
                updatePersonalInfo.setValue(data);
            }
        });
    }
}
