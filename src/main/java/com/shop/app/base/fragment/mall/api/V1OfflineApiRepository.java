/*
 * Holds one shared repository for ticket and favorite requests. Each public method passes a path,
 * the caller's map and a typed ApiNetResponse to toRequestApi from HttpDataRepositoryBase.
 * useRetrofit chooses the Retrofit that sends these requests.
 */
package com.shop.app.base.fragment.mall.api;

import com.shop.app.mall.bean.QuanMaInfoBean;
import com.shop.app.my.beans.Collection1Bean_list;
import com.shop.app.my.beans.Collection2Bean_list;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;

import java.util.Map;

import retrofit2.Retrofit;

public class V1OfflineApiRepository extends HttpDataRepositoryBase {
    private final String TAG="ApiDataRepository";

    private static V1OfflineApiRepository mDataRepository;

    public static V1OfflineApiRepository getInstance() {
        if (mDataRepository == null) {
            synchronized (V1OfflineApiRepository.class) {
                if (mDataRepository == null) {
                    mDataRepository = new V1OfflineApiRepository();
                }
            }

        }
        return mDataRepository;
    }

    private V1OfflineApiRepository() {

    }

    /**
     * Returns getRetrofit2 rather than getRetrofit, the instance MallApi uses, so these requests
     * go through that second configuration.
     */
    @Override
    protected Retrofit useRetrofit() {
        return HttpMethods.getInstance().getRetrofit2();
    }

    String GET_TICKET_INFO = "supply/order/GetTicketInfo";
    String USE_TICKET_INFO = "supply/order/UseTicket";

    public void getTicketInfo(Map params, ApiNetResponse<QuanMaInfoBean> response) {
        toRequestApi(GET_TICKET_INFO, params, response);
    }

    public void useTicketInfo(Map params, ApiNetResponse<Object> response) {
        toRequestApi(USE_TICKET_INFO, params, response);
    }

    /**
     * getCollect3List and getCollect4List post to the same path. Only the response type,
     * Collection1Bean_list or Collection2Bean_list, differs, so the caller chooses how the reply
     * is parsed.
     */
    public void getCollect3List(Map params,ApiNetResponse<Collection1Bean_list> response) {
        toRequestApi("user/favorite/GetFavoriteList", params, response);
    }
    public void getCollect4List(Map params,ApiNetResponse<Collection2Bean_list> response) {
        toRequestApi("user/favorite/GetFavoriteList", params, response);
    }

    /**
     * Uses the same path as MallService.delFavorite, but is sent through this class's Retrofit
     * instead.
     */
    public void delCollectShopById(Map params,ApiNetResponse<Object> response) {
        toRequestApi("user/favorite/Delete", params, response);
    }
}
