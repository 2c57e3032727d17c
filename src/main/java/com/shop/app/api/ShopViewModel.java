/*
 * Exposes shop requests to the UI as LiveData: calling a method named like a field starts the
 * matching ShopApiRepository request, and its callback writes the result into that field.
 * Observers subscribe to the public field and trigger loading through the method of the same name.
 * Results are written with setValue, so callbacks are expected to arrive on the main thread. On
 * failure only getBrandList writes anything (null). Every other request leaves its field holding
 * its previous value.
 */
package com.shop.app.api;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.shop.app.mall.bean.BrandBean;
import com.shop.app.mall.bean.CategoryBean;
import com.shop.app.mall.bean.GuizeBean;
import com.shop.app.mall.bean.NewCategoryBean;
import com.shop.app.mall.bean.ProductCommandBean;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductDetailSuppluBean;
import com.shop.app.mall.bean.ProductExtBean;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mall.bean.QuickOrderEntity;
import common.app.mall.db.City;
import common.app.mvvm.base.BaseViewModel;
import common.app.pojo.Address;

import java.util.List;
import java.util.Map;

public class ShopViewModel extends BaseViewModel {

    /**
     * Fetched from the shared singleton in the constructor, so every ShopViewModel talks to the
     * same repository.
     */
    ShopApiRepository mRepository;
    /**
     * One public LiveData per request, each starting empty and updated only by its same-named
     * method below.
     */
    public MutableLiveData<PageData<BrandBean>> getBrandList = new MutableLiveData<>();
    public MutableLiveData<QuickOrderEntity> getQuickOrder = new MutableLiveData<>();
    public MutableLiveData<List<CategoryBean>> getCategoryList = new MutableLiveData<>();
    public MutableLiveData<List<NewCategoryBean>> getCategoryLists = new MutableLiveData<>();
    public MutableLiveData<List<Address>> getAddressLists = new MutableLiveData<>();
    public MutableLiveData<List<City>> getHotCity = new MutableLiveData<>();
    public MutableLiveData<ProductDetailBean> getProductDetail = new MutableLiveData<>();
    public MutableLiveData<String> getProductDetailImg = new MutableLiveData<>();
    public MutableLiveData<GuizeBean> getProductGuize = new MutableLiveData<>();
    public MutableLiveData<ProductDetailSuppluBean> getProductDetailSupply = new MutableLiveData<>();
    public MutableLiveData<Object> setFavorite = new MutableLiveData<>();
    public MutableLiveData<Object> delFavorite = new MutableLiveData<>();
    public MutableLiveData<Object> addShopingCar = new MutableLiveData<>();
    public MutableLiveData<ProductExtBean> getProductExt = new MutableLiveData<>();
    public MutableLiveData<PageData<ProductCommandBean>> getEvaluationByType = new MutableLiveData<>();
    public MutableLiveData<String> getRules = new MutableLiveData<>();
    public MutableLiveData<PageData<ProductEntity>> getSupplyRecommand = new MutableLiveData<>();

    public ShopViewModel(Application application) {
        super(application);
        mRepository = ShopApiRepository.getInstance();
    }

    public void getBrandList(Map<String, String> params) {
        // The view model itself is passed to the callback along with the flag true, the same
        // arguments used for every request here.
        mRepository.getBrandList(params, new ApiNetResponse<PageData<BrandBean>>(this, true) {

            @Override
            public void onSuccess(PageData<BrandBean> data) {
                // setValue throws off the main thread, so this relies on the callback being
                // delivered there.
                getBrandList.setValue(data);
            }

            @Override
            public void onFaile(String retcode, PageData<BrandBean> data, Throwable error) {
                // The only failure handler that writes a value: observers of getBrandList get null
                // on failure and must treat it as an error, not as an empty page.
                getBrandList.setValue(null);
            }
        });
    }

    /**
     * Takes Map<String, Object>, unlike getBrandList's Map<String, String>; the repository's raw
     * Map accepts either.
     */
    public void getQuickOrder(Map<String, Object> params) {
        mRepository.getQuickOrder(params, new ApiNetResponse<QuickOrderEntity>(this, true) {

            // Only onSuccess is overridden, so a failed request leaves getQuickOrder unchanged and
            // any error handling is whatever ApiNetResponse does by default.
            @Override
            public void onSuccess(QuickOrderEntity data) {
                getQuickOrder.setValue(data);
            }

        });
    }

    public void getCategoryList(Map<String, Object> params) {
        mRepository.getCategoryList(params, new ApiNetResponse<List<CategoryBean>>(this, true) {

            @Override
            public void onSuccess(List<CategoryBean> data) {
                getCategoryList.setValue(data);
            }

        });
    }

    public void getCategoryLists(Map<String, Object> params) {
        mRepository.getCategoryLists(params, new ApiNetResponse<List<NewCategoryBean>>(this, true) {

            @Override
            public void onSuccess(List<NewCategoryBean> data) {
                getCategoryLists.setValue(data);
            }

        });
    }

    public void getAddressLists(Map<String, Object> params) {
        mRepository.getAddressLists(params, new ApiNetResponse<List<Address>>(this, true) {

            @Override
            public void onSuccess(List<Address> data) {
                getAddressLists.setValue(data);
            }

        });
    }

    public void getHotCity(Map<String, Object> params) {
        mRepository.getHotCity(params, new ApiNetResponse<List<City>>(this, true) {

            @Override
            public void onSuccess(List<City> data) {
                getHotCity.setValue(data);
            }

        });
    }

    public void getProductDetail(Map<String, Object> params) {
        mRepository.getProductDetail(params, new ApiNetResponse<ProductDetailBean>(this, true) {

            @Override
            public void onSuccess(ProductDetailBean data) {
                // Observers receive whatever the server returned, including null if the body was
                // empty.
                getProductDetail.setValue(data);
            }

        });
    }

    public void getProductDetailImg(Map<String, Object> params) {
        mRepository.getProductDetailImg(params, new ApiNetResponse<String>(this, true) {

            @Override
            public void onSuccess(String data) {
                getProductDetailImg.setValue(data);
            }

        });
    }

    public void getProductGuize(Map<String, Object> params) {
        mRepository.getProductGuize(params, new ApiNetResponse<GuizeBean>(this, true) {

            @Override
            public void onSuccess(GuizeBean data) {
                getProductGuize.setValue(data);
            }

            // The empty onError and onFaile bodies replace the inherited handlers, so a failed
            // rule request does nothing here and getProductGuize keeps its last value.
            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFaile(String retcode, GuizeBean data, Throwable error) {

            }
        });
    }

    public void getProductDetailSupply(Map<String, Object> params) {
        mRepository.getProductDetailSupply(params, new ApiNetResponse<ProductDetailSuppluBean>(this, true) {

            @Override
            public void onSuccess(ProductDetailSuppluBean data) {
                getProductDetailSupply.setValue(data);
            }

        });
    }

    public void setFavorite(Map<String, Object> params) {
        mRepository.setFavorite(params, new ApiNetResponse<Object>(this, true) {

            @Override
            public void onSuccess(Object data) {
                // setValue notifies observers even when data equals the previous value, so each
                // successful favorite call reaches the view.
                setFavorite.setValue(data);
            }

        });
    }

    public void delFavorite(Map<String, Object> params) {
        mRepository.delFavorite(params, new ApiNetResponse<Object>(this, true) {

            @Override
            public void onSuccess(Object data) {
                // Uses a separate LiveData from setFavorite, so views watch both fields to track
                // the favorite state.
                delFavorite.setValue(data);
            }

        });
    }

    public void addShopingCar(Map<String, Object> params) {
        mRepository.addShopingCar(params, new ApiNetResponse<Object>(this, true) {

            @Override
            public void onSuccess(Object data) {
                // The Object payload is opaque; observers usually only need the fact that a change
                // arrived.
                addShopingCar.setValue(data);
            }

        });
    }

    public void getProductExt(Map<String, Object> params) {
        mRepository.getProductExt(params, new ApiNetResponse<ProductExtBean>(this, true) {

            @Override
            public void onSuccess(ProductExtBean data) {
                getProductExt.setValue(data);
            }

        });
    }

    public void getEvaluationByType(Map<String, Object> params) {
        mRepository.getEvaluationByType(params, new ApiNetResponse<PageData<ProductCommandBean>>(this, true) {

            @Override
            public void onSuccess(PageData<ProductCommandBean> data) {
                // Each page replaces the previous value; merging pages for display is left to the
                // observer.
                getEvaluationByType.setValue(data);
            }

        });
    }

    public void getRules(Map<String, Object> params) {
        mRepository.getRules(params, new ApiNetResponse<String>(this, true) {

            @Override
            public void onSuccess(String data) {
                // Same label as getProductGuize but a separate field holding the agreement text as
                // a String.
                getRules.setValue(data);
            }

        });
    }

    public void getSupplyRecommand(Map<String, Object> params) {
        mRepository.getSupplyRecommand(params, new ApiNetResponse<PageData<ProductEntity>>(this, true) {

            @Override
            public void onSuccess(PageData<ProductEntity> data) {
                // Like the other success-only handlers, a failure here leaves the last
                // recommendation page in place.
                getSupplyRecommand.setValue(data);
            }

        });
    }


}
