/*
 * Thin view model for the shopping cart screen: each request method forwards its arguments to the
 * shared ApiMallRepository instance together with the one event holder created in the constructor,
 * and none of them returns anything. That holder, exposed both as the public field and through
 * getData, is the only thing passed back toward callers, so an observer has to tell the different
 * replies apart from the event contents.
 */
package com.shop.app.mall.shoppingcart.viewmodel;

import android.app.Application;

import com.shop.app.base.fragment.mall.api.ApiMallRepository;
import com.shop.app.base.fragment.mall.api.MallBusData;

import common.app.base.model.EventData;
import common.app.mvvm.base.BaseViewModel;

public class ShoppingCartViewModel extends BaseViewModel {

    public MallBusData<EventData> event;

    public ShoppingCartViewModel(Application application) {
        super(application);
        event = new MallBusData<>();
    }

    public MallBusData<EventData> getData() {
        return event;
    }

    public void getShoppingCartClass(){
        ApiMallRepository.getInstance().getShoppingCartClass(event);
    }

    public void getShoppingCartList(String user_id){
        ApiMallRepository.getInstance().getShoppingCartList(user_id,event);
    }

    public void delShoppingCartById(String id){
        ApiMallRepository.getInstance().delShoppingCart(id,event);
    }
    public void editShoppingCart(String id,String num,String p_number){
        ApiMallRepository.getInstance().editShoppingCart(id,num,p_number,event);
    }
    public void getProductGuiGe(String p_id,String sc_id){
        ApiMallRepository.getInstance().getProductGuiGe(p_id,sc_id,event);
    }
}
