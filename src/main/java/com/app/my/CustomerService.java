/*
 * Loads the customer service entries and lists them. initView wires the back button, and initData
 * sends one request with no parameters, handling the result on the main thread. The subscriber is
 * given the shared CompositeDisposable, which onDestroy clears.
 */
package com.app.my;

import android.content.Intent;

import com.app.databinding.ActivityCustomerServiceBinding;
import com.app.my.adapter.MyServiceAdapter;
import com.app.my.beans.CoustomerServiceBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.app.base.fragment.mall.api.CommonMallApi;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.ui.view.TitleBarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.TreeMap;

/**
 * 在线客服
 */
public class CustomerService extends BaseActivity<ActivityCustomerServiceBinding> {
    private MyServiceAdapter mAdapter;
    private CommonMallApi mApi = new CommonMallApi();
    private List<CoustomerServiceBean> mlist;
    private Gson gson = new Gson();
    private CompositeDisposable mDisposable;
    private Intent intent;


    public CustomerService() {
        mDisposable = new CompositeDisposable();

    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        TreeMap<String, Object> map = new TreeMap<>();
        // The TreeMap is empty, so the request carries no parameters.
        mApi.myService(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
            @Override
            public void onNexts(BaseEntity entity) {
                // A status of 1 means success. Any other status shows the server's info text as a
                // toast.
                if (entity.getStatus() == 1) {
                    // The untyped data payload is written back to JSON and read again with a
                    // TypeToken, which turns it into a typed List of CoustomerServiceBean.
                    String json = gson.toJson(entity.getData());
                    mlist = gson.fromJson(json, new TypeToken<List<CoustomerServiceBean>>() {
                    }.getType());
                    // The adapter is only set when entries exist, so an empty result leaves the
                    // list with no adapter.
                    if (mlist != null && mlist.size() > 0) {
                        mAdapter = new MyServiceAdapter(CustomerService.this, mlist);
                        mBinding.serverList.setAdapter(mAdapter);
                    }
                } else {
                    ToastUtil.showToast(entity.getInfo());
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mDisposable) {
            // Clearing the composite disposes every disposable it holds, so a response arriving
            // after the screen closes is not delivered.
            mDisposable.clear();
        }
    }

}
