/*
 * Shows the details of one coupon code and lets the user redeem it. The code arrives as the
 * KEY_TICKET_NO extra. initData subscribes to the view model's two LiveData fields and requests
 * the code's info, and showInfo fills the order and product views and stores the bean. Confirming
 * redeems the code through the view model, and the redeem result closes the screen with a success
 * toast.
 */
package com.app.my.checkquanma;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityQuanmainfoBinding;
import com.shop.app.mall.bean.QuanMaInfoBean;

import common.app.mvvm.base.BaseActivity;
import common.app.utils.GlideUtil;
import common.app.utils.TimeUtil;

/**
 * 功 能：券码 查看 --- 详情
 */
public class QuanMaInfoActivity extends BaseActivity<QuanMaViewModel, ActivityQuanmainfoBinding> {

    /**
     * Callers put the code under this key; the view model sends it to the server under its own
     * "ticket_no" string.
     */
    public static final String KEY_TICKET_NO = "ticket_no";

    private String mTicketNo;
    private QuanMaInfoBean mMaInfoBean;

    @Override
    public void initParam() {
        mTicketNo = getIntent().getStringExtra(KEY_TICKET_NO);
        if(TextUtils.isEmpty(mTicketNo)){
            // finish() does not return from this method, so the error toast still shows after it.
            finish();
            showToast(R.string.quanma_info_error);
        }
    }



    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        mBinding.cancelBtn.setOnClickListener(v -> finish());

        mBinding.confirmBtn.setOnClickListener(v -> {
            // The bean is set only in showInfo, so confirm does nothing until the info has loaded,
            // or if it loaded as null.
            if(mMaInfoBean == null) return;
            String msg = getString(R.string.quma_check_alert);
            showAlertDialog(msg, v1 -> {
                dismissDialog();
                viewModel.useTickInfo(mTicketNo);
                dismissDialog();
            }, v12 -> dismissDialog());
        });
    }



    @Override
    public void initData() {
        viewModel.observe(viewModel.useTickResultLiveData, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                // Any value emitted, including null, is taken as success here.
                showToast(R.string.quanm_operate_success);
                finish();
            }
        });

        viewModel.observe(viewModel.tickInfoLiveData, new Observer<QuanMaInfoBean>() {
            @Override
            public void onChanged(QuanMaInfoBean data) {
                showInfo(data);
            }
        });

        viewModel.getTickInfo(mTicketNo);
    }

    private void showInfo(QuanMaInfoBean data) {
        // Stored before the null check, so a null result also clears the bean and keeps confirm
        // inactive.
        mMaInfoBean = data;
        if(data == null) return;
        if(data.order != null){
            mBinding.orderNo.setText(data.order.order_no);
            mBinding.orderUser.setText(data.order.username);
            // w_time is treated as seconds; 1000L turns it into milliseconds using long
            // arithmetic, e.g. 60 becomes 60000.
            mBinding.orderTime.setText(TimeUtil.getYYYYMMddHHMM(data.order.w_time * 1000L));
            mBinding.orderMoney.setText(data.order.sell_price_total);
        }

        mBinding.orderStatus.setText(data.orderStatus);

        if(data.product != null){
            GlideUtil.showImg(this, data.product.image, mBinding.productImg);
            mBinding.productName.setText(data.product.product_name);
            // The price is shown as received, with only a yuan sign put in front.
            mBinding.productPrice.setText("￥" + data.product.sell_price);
        }
    }

}
