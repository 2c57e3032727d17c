/*
 * Sends a feedback report through AppApiRepository and exposes the server reply in
 * addFeedBackResult. The activity calls addFeedBack and observes that LiveData, treating any
 * non-null value as success and closing itself.
 */
package com.app.my.bugsubmit.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.model.AppApiRepository;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mvvm.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class BugSubmitModel extends BaseViewModel {
    private final AppApiRepository apiRepository = AppApiRepository.getInstance();
    /**
     * Set only from onSuccess with a non-null response, so null replies never reach observers.
     */
    public MutableLiveData<Object> addFeedBackResult = new MutableLiveData<>();
    public BugSubmitModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 意见反馈
     * @param content
     * @param contact
     * @param file
     * @param show
     */
    public void addFeedBack(String content,String contact,String file,boolean show){
        // The request body has three keys: content, contact and file. The file value is sent as
        // given, so an empty string goes out when no image was uploaded.
        Map<String, Object> parma = new HashMap<>();
        parma.put("content", content);
        parma.put("contact", contact);
        parma.put("file", file);
        // The view model and the caller's show flag are handed to ApiNetResponse; the activity
        // always passes true.
        apiRepository.addFeedBack(parma, new ApiNetResponse<Object>(this,show) {
            @Override
            public void onSuccess(Object response) {
                if (response==null){
                    return;
                }
                addFeedBackResult.setValue(response);
            }
        });
    }
}
