/*
 * Loads the security questions saved for an account and shows the first three, then moves on to a
 * phone check screen. initView sets userName from the "username" extra, or from the logged-in
 * account if that is empty. initData sends the userName field as "account" to getPwdQuestion and
 * writes the reply into the three question fields.
 */
package com.app.my.settingsecurity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.app.R;
import com.app.databinding.ActivityCheckSecurityBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.app.AppApplication;
import common.app.base.fragment.mall.api.CommonMallApi;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CheckSecurityActivity extends BaseActivity<ActivityCheckSecurityBinding> implements View.OnClickListener {

    private CommonMallApi mApi = new CommonMallApi();
    /**
     * Holds the request subscriptions given to BaseSubscriber so that onDestroy can clear them
     * together.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private Gson gson = new Gson();

    private String userName;
    /**
     * Question texts from the last reply with status 1; null until one arrives.
     */
    private List<String> mibaoStr;

    @Override
    protected void initData() {
        super.initData();
        // A TreeMap keeps the request parameters in key order.
        Map<String, Object> map = new TreeMap<>();
        map.put("account", userName);
        mApi.getPwdQuestion(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
            @Override
            public void onNexts(BaseEntity baseEntity) {
                if (baseEntity.getStatus() == 1) {
                    // getData is turned back into JSON so that Gson can read it as a List<String>.
                    mibaoStr = gson.fromJson(gson.toJson(baseEntity.getData()), new TypeToken<List<String>>() {
                    }.getType());
                    // The three fields are filled only when at least three questions arrive. With
                    // two, nothing is filled and no message is shown.
                    if (mibaoStr != null && mibaoStr.size() > 2) {
                        mBinding.mibao.setText(mibaoStr.get(0));
                        mBinding.mibao2.setText(mibaoStr.get(1));
                        mBinding.mibao3.setText(mibaoStr.get(2));
                    }
                } else {
                    ToastUtil.showToast(baseEntity.getInfo());
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // A non-empty "username" extra wins; if there is no extra and no account, userName stays
        // null or empty.
        userName = getIntent().getStringExtra("username");
        if (TextUtils.isEmpty(userName)) {
            if (AppApplication.getInstance().getAccount() != null) {
                userName = AppApplication.getInstance().getAccount().getUserName();
            }
        }
        mBinding.imgBack.setOnClickListener(this);
        mBinding.registerNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgBack:
                finish();
                break;
            case R.id.register_next:
                // userName is not passed on to the next screen, and this screen closes.
                startActivity(new Intent(this,CheckPhoneActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) mDisposable.clear();
    }
}
