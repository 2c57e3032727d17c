/*
 * Forwards the confirm-order screen's requests (creating and submitting an order, the coupon list,
 * the default address and the address list) to the ApiMallRepository singleton. Every call passes
 * the same event object, so whoever observes getData receives the results of all these calls on
 * one channel.
 */
package com.shop.app.mall.confirmorder.viewmodel;

import android.app.Application;

import com.shop.app.base.fragment.mall.api.ApiMallRepository;
import com.shop.app.base.fragment.mall.api.MallBusData;

import common.app.base.model.EventData;
import common.app.mvvm.base.BaseViewModel;

import java.util.Map;

public class ConfirmOrderViewModel extends BaseViewModel {


    /**
     * Shared by every request method; all results land on this single object, so the channel alone
     * does not show which call produced a value.
     */
    public MallBusData<EventData> event = new MallBusData<>();

    public ConfirmOrderViewModel(Application application) {
        super(application);
    }

    public MallBusData<EventData> getData() {
        return event;
    }

    public void createOrder(int userId, String baskeId, String appToken, String memo, String couponId, String invoice) {
        ApiMallRepository.getInstance().createOrder(userId, baskeId, appToken, memo, couponId, invoice,event);
    }

    public void getQuanList(String token, String uid) {
        ApiMallRepository.getInstance().getQuanList(token, uid,event);
    }

    /**
     * 收货地址
     */
    public void getDefaultAddr() {
        ApiMallRepository.getInstance().getDefaultAddr(event);
    }

    /**
     * 重新选择收货地址
     * @param appToken
     */
    public void getAddrData(String appToken) {
        ApiMallRepository.getInstance().getAddrData(appToken,event);
    }

   public void submitOrder(Map<String, Object> options) {
        ApiMallRepository.getInstance().submitOrder(options,event);
    }
}
