/*
 * Sends a new post to the server through AppApiRepository.publishCircle and passes the server's
 * Boolean reply to publishDynamicLiveData for a screen to observe; each call builds a fresh
 * parameter map, so nothing from one publish carries into the next.
 */
package com.app.my.publishdynamic.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.app.model.AppApiRepository;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mvvm.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class PublicDynamicViewModel extends BaseViewModel {
    AppApiRepository mRepository = AppApiRepository.getInstance();
    /**
     * Written only from onSuccess below, and setValue requires that callback to run on the main
     * thread.
     */
    public MutableLiveData<Boolean> publishDynamicLiveData = new MutableLiveData<>();

    public PublicDynamicViewModel(Application application) {
        super(application);
    }

    /**
     * All nine arguments go into the map under keys spelled exactly like the parameter names,
     * which are the field names the request sends.
     */
    public void publishDynamic(String is_share , String content , String imgs , String videos ,String videos_img,String
            position,String permit,String uid_str,String uid_str_remind) {
        Map params = new HashMap<String, String>();
        params.put("is_share", is_share);
        params.put("content", content);
        params.put("imgs", imgs);
        params.put("videos", videos);
        params.put("videos_img", videos_img);
        params.put("position", position);
        params.put("permit", permit);
        params.put("uid_str", uid_str);
        params.put("uid_str_remind", uid_str_remind);
        mRepository.publishCircle(params, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean data) {
                publishDynamicLiveData.setValue(data);
            }
        });
    }

}
