/*
 * Loads the top-level regions with an empty parameter map and publishes the list in getDaQu, the
 * LiveData that Region observes; the field and the method that fills it share a name.
 */
package com.shop.app.merchants.merchants.ui.Region;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.shop.app.merchants.api.MerchantsApiRepository;
import com.shop.app.merchants.merchants.beans.RegionBean;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mvvm.base.BaseViewModel;

import java.util.List;
import java.util.TreeMap;

public class RegionViewModel extends BaseViewModel {

    MerchantsApiRepository mRepository = MerchantsApiRepository.getInstance();

    MutableLiveData<List<RegionBean>> getDaQu = new MutableLiveData<>();

    public RegionViewModel(Application application) {
        super(application);
    }


    public void getDaQu(){
        mRepository.getDaQu(new TreeMap<>(), new ApiNetResponse<List<RegionBean>>(RegionViewModel.this,true) {
            @Override
            public void onSuccess(List<RegionBean> data) {
                // Set only from this success callback; Region skips a null list.
                getDaQu.setValue(data);
            }
        });
    }
}
