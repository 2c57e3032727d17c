/*
 * Keeps one MallBusData event holder and hands it to ApiMallRepository on every request, so home
 * data and product pages all go to the same holder that getData returns.
 */
package com.shop.app.base.fragment.mall.viewmodel;

import android.app.Application;

import com.shop.app.base.fragment.mall.api.ApiMallRepository;
import com.shop.app.base.fragment.mall.api.MallBusData;

import common.app.base.model.EventData;
import common.app.mvvm.base.BaseViewModel;

public class MallHomeViewModel extends BaseViewModel {
    public MallBusData<EventData> event = new MallBusData<>();

    public MallHomeViewModel(Application application) {
        super(application);
    }

    public MallBusData<EventData> getData() {
        return event;
    }

    /**
     * Requests the home data, then page 1 of products with an empty title id, both on the shared
     * event holder.
     */
    public void initData() {
        ApiMallRepository.getInstance().getHome(event);
        ApiMallRepository.getInstance().getMoreProductsList(event, 1, "");
    }

    public void getMoreProductsList(int p, String titleId) {
        ApiMallRepository.getInstance().getMoreProductsList(event, p, titleId);
    }

}
