/*
 * Fetches one page of quick-pay records through AppApiRepository and posts each non-null result to
 * quickPayRecordResult, which QuikPayRecordActivity observes.
 */
package com.app.my.quickpayrecord.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.app.model.AppApiRepository;
import com.app.my.beans.RapidPayBean;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mvvm.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class QuickPayRecordModel extends BaseViewModel {
    private final AppApiRepository apiRepository;
    public QuickPayRecordModel(Application application) {
        super(application);
        apiRepository = AppApiRepository.getInstance();
    }

    public MutableLiveData<RapidPayBean> quickPayRecordResult  = new MutableLiveData<>();

    public void getQuickPayRecord(String page,boolean loading){
        Map<String, String> params = new HashMap<>();
        // pay is fixed at "1"; only the page changes between calls.
        params.put("pay", "1");
        params.put("page", page);
        apiRepository.getQuickPayRecord(params, new ApiNetResponse<RapidPayBean>(this,loading) {
            @Override
            public void onSuccess(RapidPayBean data) {
                // A null body is dropped without touching the LiveData, so observers keep their
                // last value and get nothing for that page.
                if(data==null)
                    return;
                quickPayRecordResult.setValue(data);
            }
        });
    }
}
