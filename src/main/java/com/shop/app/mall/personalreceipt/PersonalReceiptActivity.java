/*
 * Payment-entry screen that prefills an amount and remark from the launching intent and shows the
 * other party's avatar, name and phone. It sends a quick-order request with the typed amount and
 * remark, then opens the payment-options screen for the resulting order. Both the profile request
 * and the order request report back through the view model's single event stream, and the observer
 * tells the replies apart by their tag. A successful order hands its id and table name to the
 * payment screen and then closes this one.
 */
package com.shop.app.mall.personalreceipt;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.shop.app.R;
import com.shop.app.databinding.ActivityPersonalReceiptBinding;
import com.shop.app.mall.personalreceipt.viewmodel.PersonalReceiptModel;

import common.app.im.pojo.UserInfo;
import common.app.mall.PaymentOptions;
import common.app.mall.bean.QuickOrderEntity;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;
import common.app.utils.GlideUtil;

import java.math.BigDecimal;

public class PersonalReceiptActivity extends BaseActivity<PersonalReceiptModel, ActivityPersonalReceiptBinding> {
    private String userid = "";
    private String intro = "", total = "", remark = "", order_id = "";
    /**
     * Request code that onActivityResult checks to recognise a result from the payment screen.
     */
    private final int REQUST_CODE_PAY = 400;

    @Override
    public void initView(View viewRoot) {
        super.initView(viewRoot);
        userid = getIntent().getStringExtra("userid");
        intro = getIntent().getStringExtra("intro");//传递的用户id
        total = getIntent().getStringExtra("total");
        remark = getIntent().getStringExtra("remark");
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // The amount is only checked for being empty after trimming, and an empty amount shows a
        // toast and sends nothing. Otherwise intro is sent as the shop id together with the
        // trimmed amount and trimmed remark.
        mBinding.xinzeng.setOnClickListener(viewItem -> {
            if (TextUtils.isEmpty(mBinding.payPrice.getText().toString().trim())) {
                ToastUtil.showToast(getString(R.string.mall_172));
                return;
            } else {
                viewModel.getQuickOrder(intro + "", mBinding.payPrice.getText().toString().trim(), mBinding.remark.getText().toString().trim());
            }
        });
        // The amount field is prefilled only when a non-empty total extra was passed, so a blank
        // total leaves it for the user to type.
        if (!TextUtils.isEmpty(total)) {
            // new BigDecimal throws NumberFormatException if the "total" extra is not numeric.
            // The amount is shown as given, so "12.50" stays "12.50".
            BigDecimal bigDecimal = new BigDecimal(total);
            mBinding.payPrice.setText(bigDecimal.toPlainString());
        }

        if (!TextUtils.isEmpty(remark)) {
            mBinding.remark.setText(remark);
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getOtherInfo(intro);
        initEvent();
    }

    public void initEvent() {
        // A single observer handles both requests. Status 1 is success and a null payload is
        // ignored; otherwise the tag selects profile display or order hand-off.
        viewModel.getData().observe(this, data -> {
            if (data.status == 1) {
                if (data.data == null) {
                    return;
                }
                if (data.tag.equals("get_otherinfo")) {
                    UserInfo userInfo = (UserInfo) data.data;
                    if (userInfo == null) {
                        return;
                    }
                    String avatarUrl = userInfo.getLogo();
                    GlideUtil.showImg(PersonalReceiptActivity.this, avatarUrl, mBinding.userLogo);
                    // The nickname and the name from getSuoTruename are joined with no separator.
                    mBinding.userName.setText(userInfo.getNickname() + userInfo.getSuoTruename());
                    mBinding.userTel.setText(userInfo.getMobile());
                } else if (data.tag.equals("get_quickorder")) {
                    //获得订单号
                    QuickOrderEntity quickOrderEntity = (QuickOrderEntity) data.data;
                    order_id = quickOrderEntity.getOrder_id();
                    Intent intent = new Intent(PersonalReceiptActivity.this, PaymentOptions.class);
                    intent.putExtra(PaymentOptions.KEY_PARAMS_ID, order_id);
                    intent.putExtra(PaymentOptions.KEY_PARAMS_ORDER_TYPE, quickOrderEntity.getTable_name());
                    // The money extra is always "0" here, whatever amount was typed; the payment
                    // screen gets the order id and table name instead.
                    intent.putExtra(PaymentOptions.KEY_PARAMS_MONEY, "0");
                    intent.putExtra(PaymentOptions.KEY_PARAMS_FROM_PAGE, PaymentOptions.FROM_PAGE_USER);
                    startActivityForResult(intent, REQUST_CODE_PAY);
                    finish();
                }
            } else {
                // On failure of the profile request, an empty info text falls back to a fixed
                // message. Other failed requests show info as it is.
                if (data.tag.equals("get_otherinfo")) {
                    if (TextUtils.isEmpty(data.info)) {
                        ToastUtil.showToast("支付失败！");
                    } else {
                        ToastUtil.showToast(data.info);
                    }
                } else {
                    ToastUtil.showToast(data.info);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only when a RESULT_OK comes back for REQUST_CODE_PAY; other results
        // leave it open.
        if (resultCode == RESULT_OK && requestCode == REQUST_CODE_PAY) {
            //支付成功的回调
            finish();
        }
    }
}
