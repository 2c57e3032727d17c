/*
 * Sends each request from the dynamic feed and profile screens to the shared AppApiRepository and
 * republishes the reply on a matching public LiveData field for the screen to observe. Every
 * request method follows one path: it builds or takes a parameter map, calls one repository
 * method, and stores the result with setValue inside the onSuccess override of an ApiNetResponse
 * created with this view model and true. Only onSuccess is overridden, so a field changes only
 * through a successful reply, and the methods share no state besides the repository.
 */
package com.app.my.dynamic.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.model.AppApiRepository;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;
import common.app.mvvm.base.BaseViewModel;
import common.app.my.beans.FriendCircleBean;
import common.app.my.beans.FriendCircleChatBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyDynamicViewModel extends BaseViewModel {


    /**
     * The singleton repository is fetched once in the constructor and used by every request
     * method.
     */
    AppApiRepository mRepository;

    /**
     * Like the other fields, this is updated with setValue, which LiveData only accepts on the
     * main thread.
     */
    public MutableLiveData<List<FriendCircleBean>> dynamicListLiveData = new MutableLiveData<>(); //圈子的数据
    /**
     * Holds the result of getUserInfo. getOtherUserInfoLiveData holds the profile looked up by
     * username.
     */
    public MutableLiveData<UserInfo> getUserInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<UserInfo> getOtherUserInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> getFensiBgLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteCircleReplyLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteMyCircleLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> closeZanLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> circleZanLiveData = new MutableLiveData<>();
    public MutableLiveData<FriendCircleChatBean> replyCircleLiveData = new MutableLiveData<>();


    public MyDynamicViewModel(@NonNull Application application) {
        super(application);
        mRepository = AppApiRepository.getInstance();
    }

    /**
     * page is always sent, even when null. uid is added only when TextUtils.isEmpty is false, so
     * ("2", "") and ("2", null) both send just {page=2}, while ("2", "15") sends {page=2, uid=15}.
     */
    public void getDynamicList(String page, String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        mRepository.getDynamicList(params, new ApiNetResponse<List<FriendCircleBean>>(this, true) {
            @Override
            public void onSuccess(List<FriendCircleBean> data) {
                dynamicListLiveData.setValue(data);
            }
        });
    }


    public void getOtherUserInfo(String username) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        mRepository.getOtherInfo(params, new ApiNetResponse<UserInfo>(this, true) {
            @Override
            public void onSuccess(UserInfo data) {
                getOtherUserInfoLiveData.setValue(data);
            }
        });
    }

    public void getUserInfo() {
        // No parameters are needed, so an empty TreeMap is passed.
        mRepository.getUserInfo(new TreeMap<>(), new ApiNetResponse<UserInfo>(this, true) {
            @Override
            public void onSuccess(UserInfo data) {
                getUserInfoLiveData.setValue(data);
            }
        });
    }

    /**
     * Sends Bg under the key logo_fandom_bg and publishes whatever object comes back, without
     * checking its type.
     */
    public void setFenSiBg(String Bg) {
        Map<String, String> params = new HashMap<>();
        params.put("logo_fandom_bg", Bg);
        mRepository.getFenSiBg(params, new ApiNetResponse<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                getFensiBgLiveData.setValue(data);
            }
        });
    }

    /**
     * The caller builds the map. Here and in the four methods below, it is passed through
     * unchanged.
     */
    public void deleteCircleReply(Map<String, String> params) {
        mRepository.deleteCircleReply(params, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean data) {
                deleteCircleReplyLiveData.setValue(data);
            }
        });
    }

    public void deleteMyCircle(Map<String, String> params) {
        mRepository.deleteMyCircle(params, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean data) {
                deleteMyCircleLiveData.setValue(data);
            }
        });
    }

    public void closeCircleZan(Map<String, String> params) {
        mRepository.circleCloseZan(params, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean data) {
                closeZanLiveData.setValue(data);
            }
        });
    }

    public void circleZan(Map<String, String> params) {
        mRepository.circleZan(params, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean data) {
                circleZanLiveData.setValue(data);
            }
        });
    }

    public void replyCircle(Map<String, String> params) {
        mRepository.replyCircle(params, new ApiNetResponse<FriendCircleChatBean>(this, true) {
            @Override
            public void onSuccess(FriendCircleChatBean data) {
                replyCircleLiveData.setValue(data);
            }
        });
    }


}
