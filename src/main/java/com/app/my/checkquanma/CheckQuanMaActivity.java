/*
 * Lets a user check a coupon code. A typed code is trimmed, refused with a hint toast if empty,
 * and otherwise passed to QuanMaInfoActivity as an intent extra; a second button opens a QR
 * scanner screen.
 */
package com.app.my.checkquanma;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.app.R;
import com.app.databinding.ActivityCheckquanmaBinding;

import common.app.ActivityRouter;
import common.app.mvvm.base.BaseActivity;
import common.app.mvvm.base.BaseViewModel;

/**
 * 功 能：验券码
 */
public class CheckQuanMaActivity extends BaseActivity<BaseViewModel, ActivityCheckquanmaBinding> {


    @Override
    public void initView(View rootView) {
        mBinding.checkBtn.setOnClickListener(v -> {
            String code = mBinding.inputEdit.getText().toString().trim();
            // Trimming first means a code made only of spaces counts as empty.
            if(TextUtils.isEmpty(code)){
                showToast(R.string.quanma_input_hint);
                return;
            }
            Intent intent = new Intent(this, QuanMaInfoActivity.class);
            intent.putExtra(QuanMaInfoActivity.KEY_TICKET_NO, code);
            startActivity(intent);
        });


        mBinding.saoyisoBtn.setOnClickListener(v -> {
            // The scanner fragment is named by a fully qualified class-name string, so the string
            // must match that class's package and name.
            ActivityRouter.startEmptyContentActivity(this, "common.app.im.ui.fragment.qrcode.QRCodeFragment");
        });
    }
}
