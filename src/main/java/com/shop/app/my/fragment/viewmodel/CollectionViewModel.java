/*
 * Forwards the collection list and delete requests to the ApiMallRepository singleton, handing
 * each call the same MallBusData instance. Every response therefore arrives on one channel, and an
 * observer of getData must tell the results apart from the EventData it receives.
 */
package com.shop.app.my.fragment.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.shop.app.base.fragment.mall.api.ApiMallRepository;
import com.shop.app.base.fragment.mall.api.MallBusData;

import common.app.base.model.EventData;
import common.app.mvvm.base.BaseViewModel;

public class CollectionViewModel extends BaseViewModel {
    /**
     * Shared by all three requests; getData returns this same instance, not a copy.
     */
    public MallBusData<EventData> event = new MallBusData<>();

    public CollectionViewModel(@NonNull Application application) {
        super(application);
    }

    public MallBusData<EventData> getData() {
        return event;
    }

    // 我的收藏列表请求数据
    public void getCollect1List(String page, String favType) {
        ApiMallRepository.getInstance().getCollect1List(page, favType, event);
    }

    // 我的收藏列表请求数据
    public void getCollect2List(String page, String favType) {
        ApiMallRepository.getInstance().getCollect2List(page, favType, event);
    }

    // 删除收藏
    public void delCollectById(String id,String type) {
        ApiMallRepository.getInstance().delCollectById(id, type, event);
    }

}
