/*
 * Cashier screen for paying a shop directly. It reads the shop, a preset total, an excluded amount
 * and a percentage from the intent, recomputes the discount and the amount due whenever either
 * amount field changes, and creates an order on submit. calMoney reads zhekou, so it relies on
 * initParam having set it before initView's setText calls fire the text watchers. calMoney also
 * gives the submit button a listener only for a nonzero due amount, and it registers the
 * quick-order observer the first time it runs, so that observer exists before any submit can be
 * sent. The observer opens PaymentOptions with the order id and the last computed due amount.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.shop.app.R;
import com.shop.app.api.ShopViewModel;
import com.shop.app.databinding.ActivityCashierBinding;

import common.app.mall.PaymentOptions;
import common.app.mall.bean.BusinessDetailBean;
import common.app.mall.bean.QuickOrderEntity;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;
import common.app.utils.FastClickUtils;
import common.app.utils.GlideUtil;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

public class CashierActivity extends BaseActivity<ShopViewModel, ActivityCashierBinding> implements View.OnClickListener {

    /**
     * Shop id from the shopId extra, with a trailing ".0" removed; it is sent as supply_name.
     */
    private String shopNo;
    private String quikpay;
    private String remark;
    /**
     * Factor applied to the discountable part: 1 minus quick_percent_pay/100, or 0 when the
     * percentage is missing or not a number.
     */
    private BigDecimal zhekou;

    private Gson gson = new Gson();
    private BusinessDetailBean mEntity;
    private String total;
    /**
     * Sent as supply_type with the order; taken from the type extra, defaulting to 0.
     */
    private int type;

    @Override
    protected boolean isNeedLogin() {
        return true;
    }

    @Override
    public void initParam() {
        super.initParam();
        quikpay = getIntent().getStringExtra("quick_percent_pay");
        String data = getIntent().getStringExtra("data");
        shopNo = getIntent().getStringExtra("shopId");
        total = getIntent().getStringExtra("total");
        remark = getIntent().getStringExtra("remark");
        type = getIntent().getIntExtra("type", 0);
        // The data JSON is parsed only when longer than four characters; otherwise mEntity stays
        // null and initView leaves the shop header unset.
        if (data != null && data.length() > 4) {
            mEntity = gson.fromJson(data, BusinessDetailBean.class);
        }

        // Without a shop id the screen closes, and the return skips the percentage parsing.
        if (shopNo == null) {
            finish();
            return;
        } else {
            // For example "1024.0" becomes "1024".
            if (shopNo.endsWith(".0")) {
                shopNo = shopNo.substring(0, shopNo.length() - 2);
            }
        }
        if (!TextUtils.isEmpty(quikpay)) {
            try {
                // Example: quick_percent_pay "20" gives 20/100 = 0.2 and zhekou 0.8. Dividing by
                // 100 always terminates, so BigDecimal.divide without a scale does not throw here.
                BigDecimal big = new BigDecimal(quikpay);
                big = big.divide(new BigDecimal(100));
                zhekou = (new BigDecimal(1)).subtract(big);
            } catch (NumberFormatException e) {
                zhekou = new BigDecimal(0);
            }
        } else {
            zhekou = new BigDecimal(0);
        }


    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mBinding.joinMoneyCheck.setOnClickListener(this);
        if (mEntity != null) {
            GlideUtil.showImg(this, mEntity.getLogo(), mBinding.businessLogo);
            mBinding.businessName.setText(mEntity.getName());
            mBinding.businessCode.setText("系统编号:" + mEntity.getUsername());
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
        //监听输入框


        mBinding.joinMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calMoney();
            }
        });
        mBinding.notJoinMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calMoney();
            }
        });
        // Setting these texts fires the watchers attached above, so calMoney runs once for each
        // non-empty extra.
        if (!TextUtils.isEmpty(total)) {
            mBinding.joinMoney.setText(total);
        }
        if (!TextUtils.isEmpty(remark)) {
            mBinding.notJoinMoney.setText(remark);
        }
    }

    /**
     * Due amount as text. calMoney writes it, and the order observer reads it when it builds the
     * payment intent.
     */
    private String needpay;
    /**
     * Set on the first calMoney call so the quick-order observer is registered only once.
     */
    private boolean quickOrderObserved;

    /**
     * Empty or unparsable text counts as 0, and the excluded amount is capped at the total. The
     * discount is (total − excluded) × zhekou and the amount due is the total minus the discount.
     * Example: total 100, excluded 20 and zhekou 0.8 give a discount of 80 × 0.8 = 64.0 and 36.0
     * due.
     */
    private void calMoney() {
        String money1 = mBinding.notJoinMoney.getText().toString().trim();
        String money2 = mBinding.joinMoney.getText().toString().trim();
        BigDecimal notjoinmoney = new BigDecimal(0);
        BigDecimal joinmoney = new BigDecimal(0);
        if (!TextUtils.isEmpty(money1)) {
            try {
                notjoinmoney = new BigDecimal(money1);
            } catch (NumberFormatException e) {
                notjoinmoney = new BigDecimal(0);
            }
        }
        if (!TextUtils.isEmpty(money2)) {
            try {
                joinmoney = new BigDecimal(money2);
            } catch (NumberFormatException e) {
                joinmoney = new BigDecimal(0);
            }
        }
        // Writing money2 into notJoinMoney fires its watcher and reruns calMoney. That nested pass
        // finds the amounts equal and does not cap again, and this outer pass then continues with
        // notjoinmoney set to joinmoney.
        if (notjoinmoney.compareTo(joinmoney) > 0) {
            mBinding.notJoinMoney.setText(money2);
            notjoinmoney = joinmoney;
        }

        BigDecimal bg = (joinmoney.subtract(notjoinmoney));
        BigDecimal helppay = bg.multiply(zhekou);
        BigDecimal needpay1 = joinmoney.subtract(helppay);
        needpay = needpay1.toString();
        mBinding.helpPayMoney.setText("" + helppay);
        mBinding.needpayMoney.setText("¥" + needpay);
        // The listener is removed when the due text is empty or exactly "0", so submit clicks
        // reach onClick only for other results.
        if (TextUtils.isEmpty(needpay) || "0".equals(needpay)) {
            mBinding.btnSubmit.setOnClickListener(null);

        } else {
            mBinding.btnSubmit.setOnClickListener(this);
        }

        // This observer is registered only on the first recalculation; later keystrokes in either
        // field reuse it.
        if (quickOrderObserved) {
            return;
        }
        quickOrderObserved = true;
        viewModel.observe(viewModel.getQuickOrder, new Observer<QuickOrderEntity>() {
            @Override
            public void onChanged(QuickOrderEntity entity) {
                dismissDialog();
                if (entity != null) {
                    // A response that arrives while FastClickUtils.isFastClick() returns true is
                    // dropped without opening the payment screen.
                    if (FastClickUtils.isFastClick()) {
                        return;
                    }
                    order_id = entity.getOrder_id();
                    Intent intent = new Intent(CashierActivity.this, PaymentOptions.class);
                    intent.putExtra(PaymentOptions.KEY_PARAMS_ID, order_id);
                    intent.putExtra(PaymentOptions.KEY_PARAMS_ORDER_TYPE, entity.getTable_name());
                    // needpay is read when the response arrives, so it reflects the most recent
                    // recalculation.
                    intent.putExtra(PaymentOptions.KEY_PARAMS_MONEY, "" + needpay);
                    intent.putExtra(PaymentOptions.KEY_PARAMS_FROM_PAGE, PaymentOptions.FROM_PAGE_QUICK);
                    startActivity(intent);
                }
            }
        });
    }

    private final int REQUST_CODE_PAY = 400;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.join_money_check) {
            // Hiding the excluded-amount row resets it to "0". That fires calMoney and makes the
            // whole total discountable.
            if (mBinding.notJoinMoneyLin.getVisibility() == View.VISIBLE) {
                mBinding.joinMoneyCheck.setImageResource(R.mipmap.business_spec_unchoose);
                mBinding.notJoinMoneyLin.setVisibility(View.GONE);
                mBinding.notJoinMoney.setText("0");
            } else {
                mBinding.joinMoneyCheck.setImageResource(R.mipmap.business_spec_choose);
                mBinding.notJoinMoneyLin.setVisibility(View.VISIBLE);
            }

        } else if (id == R.id.btnSubmit) {
            // Sorted order parameters: pay_total is the raw total text, price_fixed is added only
            // when the excluded field is non-empty, and type is fixed at 2. The reply comes back
            // through the observer registered in calMoney.
            Map<String, Object> params = new TreeMap<>();
            params.put("supply_name", "" + shopNo);
            params.put("pay_total", "" + mBinding.joinMoney.getText().toString().trim());
            String pricefix = mBinding.notJoinMoney.getText().toString().trim();
            if (!TextUtils.isEmpty(pricefix)) {
                params.put("price_fixed", pricefix);
            }
            params.put("supply_type", type);
            params.put("type", 2);
            showLoadingDialog();
            viewModel.getQuickOrder(params);

        }

    }

    private String order_id;
}
