/*
 * Forwards browsing-history list and delete requests to the ApiMallRepository singleton, passing
 * the same MallBusData each time. Both results arrive on that one instance, and History tells them
 * apart by the EventData tags "history_list" and "delhistory_byid".
 */
package com.shop.app.my.history.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.shop.app.base.fragment.mall.api.ApiMallRepository;
import com.shop.app.base.fragment.mall.api.MallBusData;

import common.app.base.model.EventData;
import common.app.mvvm.base.BaseViewModel;

public class HistoryModel extends BaseViewModel {
    public MallBusData<EventData> event = new MallBusData<>();

    public HistoryModel(@NonNull Application application) {
        super(application);
    }

    public MallBusData<EventData> getData() {
        return event;
    }

    // 我的浏览记录请求数据
    public void getHistoryList(String page) {
        // page arrives as a string; History passes the decimal form of its counter.
        ApiMallRepository.getInstance().getHistoryRecord(page, event);
    }

    // 删除浏览记录
    public void delHistoryById(String ids) {
        // ids is one comma-separated string of history ids, such as "5,9".
        ApiMallRepository.getInstance().delHistoryById(ids, event);
    }
}
