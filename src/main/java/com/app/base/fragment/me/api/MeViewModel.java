/*
 * A ViewModel that owns one MeBusData and forwards each fetch to the ApiMeRepository singleton.
 * All four results arrive on that single stream, and observers tell them apart by EventData.tag.
 */
package com.app.base.fragment.me.api;

import android.app.Application;

import androidx.annotation.NonNull;

import common.app.base.model.EventData;
import common.app.mvvm.base.BaseViewModel;

public class MeViewModel extends BaseViewModel {

    /**
     * Public and also returned by getData; both expose the same instance.
     */
    public MeBusData<EventData> event = new MeBusData<>();

    public MeViewModel(@NonNull Application application) {
        super(application);
    }

    public MeBusData<EventData> getData() {
        return event;
    }

    /**
     * 获取用户信息
     */
    public void getUserinfo() {
        ApiMeRepository.getInstance().getUserinfo(event);
    }

    /**
     * 获取钱包信息
     */
    public void getWalletInfo() {
        ApiMeRepository.getInstance().getWalletInfo(event);
    }

    /**
     * 获取订单信息
     */
    public void getOrderNum(String statusId) {
        ApiMeRepository.getInstance().getOrderNum(event, statusId);
    }

    /**
     * 获取物流信息
     */
    public void getLogistics() {
        ApiMeRepository.getInstance().getLogistics(event);
    }

}
