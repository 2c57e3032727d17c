/*
 * View model for Since: getZiTi passes addrid, psid, num, suid and duid unchanged to
 * ApiMallRepository along with the event holder made in the constructor, which Since observes
 * through getData.
 */
package com.shop.app.mall.since.viewmodel;

import android.app.Application;

import com.shop.app.base.fragment.mall.api.ApiMallRepository;
import com.shop.app.base.fragment.mall.api.MallBusData;

import common.app.base.model.EventData;
import common.app.mvvm.base.BaseViewModel;

public class SinceModel extends BaseViewModel {

    public MallBusData<EventData> event;

    public SinceModel(Application application) {
        super(application);
        event = new MallBusData<>();
    }

    public MallBusData<EventData> getData() {
        return event;
    }

    public void getZiTi(String addrid,String psid,String num,String suid,String duid){
        ApiMallRepository.getInstance().getZiTi(addrid,psid,num,suid,duid,event);
    }
}
