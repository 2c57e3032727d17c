/*
 * Runs the list and delete requests for a collection screen through the shared
 * V1OfflineApiRepository instance. Each method builds a string map of parameters, sends it, and
 * writes the parsed response into its own public MutableLiveData for observers. Only onSuccess is
 * overridden, so nothing in this class writes these fields when a request fails.
 */
package com.shop.app.my.fragment.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.shop.app.base.fragment.mall.api.V1OfflineApiRepository;
import com.shop.app.my.beans.Collection1Bean_list;
import com.shop.app.my.beans.Collection2Bean_list;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mvvm.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class CollectionOfflineViewModel extends BaseViewModel{
    /**
     * Obtained once in the constructor from the repository singleton; all three request methods go
     * through it.
     */
    V1OfflineApiRepository mRepository;
    public CollectionOfflineViewModel(@NonNull Application application) {
        super(application);
        mRepository= V1OfflineApiRepository.getInstance();
    }

    public MutableLiveData<Collection1Bean_list>collectLiveData= new MutableLiveData<>();
    public MutableLiveData<Collection2Bean_list>collect2LiveData= new MutableLiveData<>();
    public MutableLiveData<Object>delCollectLiveData=new MutableLiveData<>();

    /**
     * Sends page and favType as given; each response replaces the whole value of collectLiveData
     * rather than being added to it, so a caller paging through results must merge the pages
     * itself.
     */
    public void getCollect3List(String page, String favType){
        Map map = new HashMap<>();
        map.put("page", page);
        map.put("favType", favType);

        mRepository.getCollect3List(map, new ApiNetResponse<Collection1Bean_list>(this,true){

            @Override
            public void onSuccess(Collection1Bean_list collection1Bean_list) {
                collectLiveData.setValue(collection1Bean_list);
            }
        });
    }

    /**
     * Takes the same parameters as getCollect3List, but calls a different endpoint, parses a
     * different response type and writes into collect2LiveData.
     */
    public void getCollect4List(String page, String favType){
        Map map = new HashMap<>();
        map.put("page", page);
        map.put("favType", favType);

        mRepository.getCollect4List(map, new ApiNetResponse<Collection2Bean_list>(this,true){
            @Override
            public void onSuccess(Collection2Bean_list collection2Bean_list) {
                collect2LiveData.setValue(collection2Bean_list);
            }
        });
    }

    /**
     * The id goes under the key "favId"; the untyped response body is passed on unchanged, so an
     * emission on delCollectLiveData only signals that onSuccess ran.
     */
    public void delCollectById(String id,String type) {
        Map map=new HashMap<>();
        map.put("favId",id);
        map.put("favType",type);
        mRepository.delCollectShopById(map, new ApiNetResponse<Object>(this,true) {
            @Override
            public void onSuccess(Object o) {
                delCollectLiveData.setValue(o);
            }
        });
    }



}
