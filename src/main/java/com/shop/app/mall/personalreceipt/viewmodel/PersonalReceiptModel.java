/*
 * View model for the personal receipt screen, forwarding the profile lookup and the quick-order
 * request to the ApiMallRepository singleton. Each call passes the same event object, so both
 * results arrive on the one stream that getData exposes to the activity.
 */
package com.shop.app.mall.personalreceipt.viewmodel;

import android.app.Application;

import com.shop.app.base.fragment.mall.api.ApiMallRepository;
import com.shop.app.base.fragment.mall.api.MallBusData;

import common.app.base.model.EventData;
import common.app.mvvm.base.BaseViewModel;

public class PersonalReceiptModel extends BaseViewModel {
    /**
     * The shared stream that both repository calls post their results into.
     */
    public MallBusData<EventData> event = new MallBusData<>();

    public PersonalReceiptModel(Application application) {
        super(application);
    }

    public MallBusData<EventData> getData() {
        return event;
    }

    public void getOtherInfo(String otherId) {
        ApiMallRepository.getInstance().getOtherInfo(otherId, event);
    }

    public void getQuickOrder(String shopId, String payPrice, String des) {
        ApiMallRepository.getInstance().getQuickOrder(shopId, payPrice, des, 1, event);
    }
}
