/*
 * Backs the bank-card screens: it deletes and adds cards, sets a default card, and loads the card
 * list, user info, bank lists and province lists. Each public method builds a parameter map and
 * calls the matching AppApiRepository method with an ApiNetResponse bound to this view model. The
 * reply is posted to the MutableLiveData field that shares the method's name, so a screen observes
 * the field and then calls the method. Only getBankCardList also posts when the request fails or
 * errors.
 */
package com.app.my.wallet.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.app.model.AppApiRepository;
import com.app.pojo.Bank;
import com.app.pojo.BankBean;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;
import common.app.im.pojo.UserInfo;
import common.app.mvvm.base.BaseViewModel;
import common.app.pojo.BankCard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankViewModel extends BaseViewModel {

    /**
     * Shared repository from AppApiRepository.getInstance(); every request in this class goes
     * through it.
     */
    private final AppApiRepository apiRepository = AppApiRepository.getInstance();
    /**
     * Fields and methods share names, which Java allows: observers read the field, callers invoke
     * the method. Values are set with postValue, so if two replies arrive before the main thread
     * runs, observers see only the later one.
     */
    public MutableLiveData<Boolean> delBankCard = new MutableLiveData<>();
    public MutableLiveData<Boolean> setDefaultBankCard = new MutableLiveData<>();
    public MutableLiveData<BankCard> getBankCardList = new MutableLiveData<>();
    public MutableLiveData<UserInfo> getUserInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> addBankCard = new MutableLiveData<>();
    public MutableLiveData<List<Bank>> getBankList = new MutableLiveData<>();
    public MutableLiveData<List<BankBean>> getNewBankList = new MutableLiveData<>();
    public MutableLiveData<List<BankBean>> getProvinceList = new MutableLiveData<>();
    public MutableLiveData<Boolean> addNewBankCard = new MutableLiveData<>();

    public BankViewModel(Application application) {
        super(application);
    }

    /**
     * Sends the card id under the key "id", and the second ApiNetResponse argument is fixed to
     * true, while the list loaders take it from the caller. Only onSuccess posts, so nothing here
     * updates delBankCard on failure or error.
     */
    public void delBankCard(String id){
        Map<String,Object> param = new HashMap<>();
        param.put("id", id);
        apiRepository.delBankCard(param, new ApiNetResponse<Boolean>(this,true) {
            @Override
            public void onSuccess(Boolean result) {
                delBankCard.postValue(result);
            }
        });
    }

    public void setDefaultBankCard(String id){
        Map<String,Object> param = new HashMap<>();
        param.put("id", id);
        apiRepository.setDefaultBankCard(param, new ApiNetResponse<Boolean>(this,true) {
            @Override
            public void onSuccess(Boolean result) {
                setDefaultBankCard.postValue(result);
            }
        });
    }

    public void getBankCardList(boolean show){
        HashMap<String, Object> param = new HashMap<>();
        // The map stays empty, so no fields are sent with this request.
        apiRepository.getBankCardList(param, new ApiNetResponse<BankCard>(this,show) {
            @Override
            public void onSuccess(BankCard result) {
                getBankCardList.postValue(result);
            }

            // Forwards whatever result the failure callback carries, after the base handling, so
            // observers still hear back when the server refuses the call.
            @Override
            public void onFaile(String errorMsg, BankCard result, Throwable exception) {
                super.onFaile(errorMsg, result, exception);
                getBankCardList.postValue(result);
            }

            // An error supplies no result, so a new default-constructed BankCard is posted and
            // observers still get an update.
            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                getBankCardList.postValue(new BankCard());
            }
        });
    }

    public void getUserInfo(boolean show){
        HashMap<String, Object> param = new HashMap<>();
        apiRepository.getUserInfo(param, new ApiNetResponse<UserInfo>(this,show) {
            @Override
            public void onSuccess(UserInfo result) {
                getUserInfo.postValue(result);
            }
        });
    }

    public void addBankCard(BankCard.Card card, boolean show){
        // The request map is produced from card by HttpMethods.convertToMap, so its keys depend on
        // that conversion and are not written by hand here.
        Map<String, Object> param = HttpMethods.getInstance().convertToMap(card);
        apiRepository.addBankCard(param, new ApiNetResponse<Boolean>(this,show) {
            @Override
            public void onSuccess(Boolean result) {
                addBankCard.postValue(result);
            }
        });
    }

    /**
     * The caller's map is sent unchanged, so the caller must supply every field the request needs.
     */
    public void addNewBankCard(Map<String, Object> param){
        apiRepository.addNewBankCard(param, new ApiNetResponse<Boolean>(this,true) {
            @Override
            public void onSuccess(Boolean result) {
                addNewBankCard.postValue(result);
            }
        });
    }

    public void getBankList(boolean show){
        HashMap<String, Object> param = new HashMap<>();
        apiRepository.getBankList(param, new ApiNetResponse<List<Bank>>(this,show) {
            @Override
            public void onSuccess(List<Bank> result) {
                getBankList.postValue(result);
            }
        });
    }

    public void getNewBankList(boolean show){
        HashMap<String, Object> param = new HashMap<>();
        apiRepository.getNewBankList(param, new ApiNetResponse<List<BankBean>>(this,show) {
            @Override
            public void onSuccess(List<BankBean> result) {
                getNewBankList.postValue(result);
            }
        });
    }

    /**
     * Like addNewBankCard, this passes the caller's map straight through; the result is a BankBean
     * list, the same type getNewBankList delivers.
     */
    public void getProvinceList(Map<String,Object> param){
        apiRepository.getProvinceList(param, new ApiNetResponse<List<BankBean>>(this,true) {
            @Override
            public void onSuccess(List<BankBean> result) {
                getProvinceList.postValue(result);
            }
        });
    }
}
