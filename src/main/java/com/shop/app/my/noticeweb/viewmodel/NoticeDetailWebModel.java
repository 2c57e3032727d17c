/*
 * Holds the event stream for the notice screen and starts the fetch through the shared mall
 * repository, which reports the result into that stream.
 */
package com.shop.app.my.noticeweb.viewmodel;

import android.app.Application;

import com.shop.app.base.fragment.mall.api.ApiMallRepository;
import com.shop.app.base.fragment.mall.api.MallBusData;

import common.app.base.model.EventData;
import common.app.mvvm.base.BaseViewModel;

public class NoticeDetailWebModel extends BaseViewModel {

    public NoticeDetailWebModel(Application application) {
        super(application);
    }

    /**
     * The repository posts into this instance, and the activity observes the same instance through
     * `getData`.
     */
    public MallBusData<EventData> event = new MallBusData<>();

    public MallBusData<EventData> getData() {
        return event;
    }

    public void getNoticeDetail(String id){
        ApiMallRepository.getInstance().getNoticeDetail(id, event);
    }
}
