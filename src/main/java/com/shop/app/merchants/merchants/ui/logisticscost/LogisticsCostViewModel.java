/*
 * Wraps three repository calls for logistics cost entries, listing a page, deleting by id and
 * fetching one entry, and publishes each result to the LiveData that LogisticsCost observes. Each
 * call sends the parameter map the screen supplies.
 */
package com.shop.app.merchants.merchants.ui.logisticscost;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.shop.app.merchants.api.MerchantsApiRepository;
import com.shop.app.merchants.merchants.beans.LogisticsCostListBean;

import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mvvm.base.BaseViewModel;

import java.util.Map;

/**
 * Holds the responses for the logistics cost list; a failed list request sets yunfei to null, so
 * the screen's null branch rolls back the page and ends the pull. del and getYunFeiInfo are set
 * only on a successful call, so their failures leave the previous value.
 */
public class LogisticsCostViewModel extends BaseViewModel {

    MerchantsApiRepository mRepository = MerchantsApiRepository.getInstance();

    public LogisticsCostViewModel(Application application) {
        super(application);
    }

    /**
     * Every page, first or later, lands here; the screen's own page counter decides whether a
     * value replaces or extends its list.
     */
    MutableLiveData<PageData<LogisticsCostListBean>> yunfei = new MutableLiveData<>();
    MutableLiveData<Boolean> del = new MutableLiveData<>();
    MutableLiveData<LogisticsCostListBean> getYunFeiInfo = new MutableLiveData<>();

    public void getYunFeiData(Map<String, String> map) {
        mRepository.getYunFeiData(map, new ApiNetResponse<PageData<LogisticsCostListBean>>(this, true) {
            @Override
            public void onSuccess(PageData<LogisticsCostListBean> logisticsCostListBeanPageData) {
                yunfei.setValue(logisticsCostListBeanPageData);
            }

            @Override
            public void onFaile(String msg, PageData<LogisticsCostListBean> data, Throwable cause) {
                // super runs first, so the base failure handling still happens before null is
                // posted.
                super.onFaile(msg, data, cause);
                yunfei.setValue(null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network-level errors end the same way as server-reported failures, so the screen
                // sees one null signal for both.
                yunfei.setValue(null);
            }
        });
    }

    public void delYunFei(Map<String, String> map) {
        mRepository.delYunFei(map, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The server's Boolean is posted as received; the screen removes the row only when
                // it is true.
                del.setValue(aBoolean);
            }
        });
    }

    public void getYunFeiInfo(Map<String, String> map) {
        mRepository.getYunFeiInfo(map, new ApiNetResponse<LogisticsCostListBean>(this, true) {
            @Override
            public void onSuccess(LogisticsCostListBean logisticsCostListBean) {
                getYunFeiInfo.setValue(logisticsCostListBean);
            }
        });
    }

}
