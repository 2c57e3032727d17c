/*
 * Wraps three repository calls for the freight template screen, each publishing its success result
 * into a LiveData that AddLogisticsCost observes. getYunFeiConfig fetches the pricing types,
 * getAddYunFei creates a template and getUpdateYunFei edits one. Only the onSuccess callbacks
 * shown set these values.
 */
package com.shop.app.merchants.merchants.ui.addlogisticscost;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.shop.app.merchants.api.MerchantsApiRepository;
import com.shop.app.merchants.merchants.beans.LogisticsCostconfigBean;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mvvm.base.BaseViewModel;

import java.util.Map;
import java.util.TreeMap;

public class AddLogisticsCostViewModel extends BaseViewModel {

    MerchantsApiRepository mRepository = MerchantsApiRepository.getInstance();
    /**
     * Result of the create call; AddLogisticsCost finishes with RESULT_OK when it is true.
     */
    MutableLiveData<Boolean> getAddYunFei = new MutableLiveData<>();
    MutableLiveData<LogisticsCostconfigBean> getYunFeiConfig = new MutableLiveData<>();
    MutableLiveData<Boolean> getUpdateYunFei = new MutableLiveData<>();

    public AddLogisticsCostViewModel(Application application) {
        super(application);
    }

    /**
     * The map comes from AddLogisticsCost.Preservation and carries freight_name, freight_type and
     * freight_ext.
     */
    public void getAddYunFei(Map<String, String> map){
        mRepository.getAddYunFei(map, new ApiNetResponse<Boolean>(AddLogisticsCostViewModel.this,true) {
            @Override
            public void onSuccess(Boolean data) {
                getAddYunFei.setValue(data);
            }
        });
    }

    /**
     * Takes the same map as the add call, plus the template id.
     */
    public void getUpdateYunFei(Map<String, String> map){
        mRepository.getUpdateYunFei(map, new ApiNetResponse<Boolean>(AddLogisticsCostViewModel.this,true) {
            @Override
            public void onSuccess(Boolean data) {
                getUpdateYunFei.setValue(data);
            }
        });
    }

    public void getYunFeiConfig(){
        // The config request carries no parameters, hence the empty TreeMap.
        mRepository.getYunFeiConfig(new TreeMap<>(), new ApiNetResponse<LogisticsCostconfigBean>(AddLogisticsCostViewModel.this,true) {
            @Override
            public void onSuccess(LogisticsCostconfigBean data) {
                getYunFeiConfig.setValue(data);
            }
        });
    }

}
