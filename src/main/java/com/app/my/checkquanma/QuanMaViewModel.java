/*
 * Wraps the two coupon-code calls of V1OfflineApiRepository for the coupon screens. Each method
 * sends the code under "ticket_no" and, on success only, posts the reply to its own LiveData:
 * tickInfoLiveData for the lookup and useTickResultLiveData for redemption, both observed by the
 * activity.
 */
package com.app.my.checkquanma;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.shop.app.base.fragment.mall.api.V1OfflineApiRepository;
import com.shop.app.mall.bean.QuanMaInfoBean;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mvvm.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class QuanMaViewModel extends BaseViewModel {

    V1OfflineApiRepository mRepository;
    /**
     * Package-private, so the activity in this package reads it directly to observe it.
     */
    MutableLiveData<QuanMaInfoBean> tickInfoLiveData;

    MutableLiveData<Object> useTickResultLiveData;

    public QuanMaViewModel(Application application) {
        super(application);
        mRepository = V1OfflineApiRepository.getInstance();
        tickInfoLiveData = new MutableLiveData<>();
        useTickResultLiveData = new MutableLiveData<>();

    }

    /**
     * 查看券码信息
     */
    public void getTickInfo(String ticketNo){
        Map<String, String> parma = new HashMap<>();
        parma.put("ticket_no", ticketNo);
        // Only onSuccess is overridden, so a failed lookup leaves the LiveData unchanged and the
        // screen shows nothing new.
        mRepository.getTicketInfo(parma, new ApiNetResponse<QuanMaInfoBean>(this, true) {
            @Override
            public void onSuccess(QuanMaInfoBean data) {
                tickInfoLiveData.setValue(data);
            }
        });
    }

    /**
     * 使用券码
     */
    public void useTickInfo(String ticketNo){
        Map<String, String> parma = new HashMap<>();
        parma.put("ticket_no", ticketNo);
        // Same pattern as getTickInfo; the activity closes only when this call succeeds.
        mRepository.useTicketInfo(parma, new ApiNetResponse<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                useTickResultLiveData.setValue(data);
            }
        });
    }



}
