/*
 * Keeps one MallBusData<EventData> for the screen and forwards category requests to the
 * ApiMallRepository singleton, passing both ids unchanged.
 */
package com.shop.app.mall.allcategory.viewmodel;

import android.app.Application;

import com.shop.app.base.fragment.mall.api.ApiMallRepository;
import com.shop.app.base.fragment.mall.api.MallBusData;

import common.app.base.model.EventData;
import common.app.mvvm.base.BaseViewModel;

public class AllCategoryModel extends BaseViewModel {
    public MallBusData<EventData> event = new MallBusData<>();
    public AllCategoryModel(Application application) {
        super(application);
    }

    public MallBusData<EventData> getData() {
        return event;
    }

    public void getAllCategory(String father_id, String supply_id) {
        // The same event instance that getData returns is handed to the repository call, so
        // callers reading getData and the request share one object.
        ApiMallRepository.getInstance().getAllCategory(father_id, supply_id, event);
    }

}
