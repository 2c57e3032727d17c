/*
 * Collects an amount and a second value for a receipt code and returns them to ReceiptCodeActivity
 * through setResult. The type extra (0 for consumer by default) sets the hints: for consumers the
 * second field is a free-text note, and for shops it is relabeled and limited to decimal numbers.
 * The confirm button requires a non-empty trimmed amount and then finishes with RESULT_OK.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.shop.app.R;
import com.shop.app.databinding.ActivityReceiptCodeSettingBinding;

import common.app.base.them.Eyes;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.ui.view.TitleBarView;

public class ReceiptCodeSettingActivity extends common.app.mall.BaseActivity<ActivityReceiptCodeSettingBinding> {
    private int type = 0;

    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getIntExtra("type", 0);
        // Same status-bar handling as the receipt screen: translucent and padded on every version
        // except 5.1.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            Eyes.setTranslucent(this);
            mBinding.top.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        }
        if(type == 0){//消费者
            mBinding.xiaofeiPrice.setHint(getString(R.string.input_jine));
            mBinding.notJoinMoney.setHint(getString(R.string.input_beizhu));
        }else {//商家
            mBinding.nojoin.setText(getString(R.string.mall_725));
            mBinding.xiaofeiPrice.setHint(getString(R.string.input_jine));
            mBinding.notJoinMoney.setHint(getString(R.string.mall_186));
            // Shop input is limited to digits and a decimal point because it is sent as the fixed
            // amount.
            mBinding.notJoinMoney.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        mBinding.xinzeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String xiaofei = mBinding.xiaofeiPrice.getText().toString().trim();
                String nojoin = mBinding.notJoinMoney.getText().toString().trim();
                // An empty amount shows the mall_186 text and keeps the screen open.
                if(TextUtils.isEmpty(xiaofei)){
                    ToastUtil.showToast(getString(R.string.mall_186));
                    return;
                }
                if(TextUtils.isEmpty(nojoin)){
                    nojoin = "";
                }
                // The Intent only carries the result. The caller reads the xiaofei and nojoin
                // extras, both trimmed.
                Intent intent = new Intent(ReceiptCodeSettingActivity.this, ReceiptCodeActivity.class);
                intent.putExtra("xiaofei",xiaofei);
                intent.putExtra("nojoin",nojoin);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Only delegates to the base class; all setup happens in initView.
     */
    @Override
    protected void initData() {
        super.initData();
    }

}
