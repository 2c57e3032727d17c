/*
 * Lets a user enter a code, by typing it or scanning it, and submit it to the ticket-use endpoint.
 * The scan button opens a QR code screen for a result, and onActivityResult copies that result's
 * "code" extra into the input field. An empty field only shows a toast. Otherwise the code is sent
 * as "ticket_no" through OfflineApi, and the reply is handled on the main thread. The subscriber
 * is given a CompositeDisposable, which onDestroy clears.
 */
package com.shop.app.offlineshop;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.shop.app.R;
import com.shop.app.databinding.ActivityVerificationBinding;
import com.shop.app.offlineshop.api.OfflineApi;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.TreeMap;

public class VerificationActivity extends BaseActivity<ActivityVerificationBinding> implements View.OnClickListener{

    OfflineApi mApi ;
    private CompositeDisposable mDisposable;

    /**
     * Created in the constructor, so both exist before initView wires up the clicks.
     */
    public VerificationActivity() {
        mApi = new OfflineApi();
        mDisposable = new CompositeDisposable();
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.imgBack.setOnClickListener(this);
        mBinding.saoyisao.setOnClickListener(this);
        mBinding.appLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.saoyisao) {
            startActivityForResult(ActivityRouter.getEmptyContentIntent(VerificationActivity.this,"common.app.im.ui.fragment.qrcode.QRCodeFragment"),1000);
        } else if (id == R.id.app_logout) {
            final String yanzhengma = mBinding.yanzheng.getText().toString();
            if (TextUtils.isEmpty(yanzhengma)) {
                ToastUtil.showToast(getString(R.string.mall_526));
                return ;
            }
            Map<String,Object> map = new TreeMap<>();
            map.put("ticket_no",yanzhengma);
            mApi.getVerification(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(VerificationActivity.this,mDisposable){
                @Override
                public void onNexts(BaseEntity baseEntity) {
                    // Status 1 shows a fixed success message; any other status shows the server's
                    // info text.
                    if (baseEntity.getStatus() == 1) {
                        ToastUtil.showToast(getString(R.string.mall_527));
                    } else {
                        ToastUtil.showToast(baseEntity.getInfo());
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result that carries data fills the field.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("code");
                mBinding.yanzheng.setText(content);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mDisposable != null) {
            mDisposable.clear();
        }
    }
}
