/*
 * Lets the user enter invoice details of type 1 or type 2, prefilled from a server fetch that
 * starts when the screen opens. On confirm, onClick checks the fields that the checked type
 * requires. With an order number from the "orderno" extra, sendInvoice posts the fields for that
 * order and finishes with RESULT_OK; without one, the fields go back to the caller in an
 * InvoiceBean under "data" with result code TAKE_INVOICE. The radio group shows or hides the extra
 * field sections, and both requests share mDisposable, which is cleared in onDestroy.
 */
package com.shop.app.invoice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.databinding.ActivityEnterinvoiceBinding;
import com.shop.app.invoice.bean.InvoiceBean;

import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.ui.view.TitleBarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

public class EnterInvoiceActivity extends BaseActivity<ActivityEnterinvoiceBinding> implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {


    /**
     * Result code for the path that returns the invoice to the caller; it differs from the
     * RESULT_OK that sendInvoice sets, so the caller can tell the two outcomes apart.
     */
    private final int TAKE_INVOICE = 4;

    /**
     * Stays null when the extra is absent; TextUtils.isEmpty treats null as empty, so onClick then
     * returns the invoice instead of posting it.
     */
    String orderNo;
    /**
     * Starts as an empty bean so onClick has an object even when the fetch returns no data; a
     * successful fetch replaces it, and onClick writes the entered fields into it.
     */
    InvoiceBean invoiceBean = new InvoiceBean();

    private CompositeDisposable mDisposable = new CompositeDisposable();
    MallApi mallApi = new MallApi();

    @Override
    protected void initView() {
        super.initView();
        if (getIntent().getStringExtra("orderno") != null) {
            orderNo = getIntent().getStringExtra("orderno");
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
        mBinding.radioGroup.setOnCheckedChangeListener(this);
        mBinding.enter.setOnClickListener(this);
        mBinding.cancel.setOnClickListener(this);
        // Called after the listeners are registered, so setChecked in the response callback also
        // reaches onCheckedChanged.
        getInvoiceData();


    }

    private void getInvoiceData() {
        mallApi.getInvoice(null).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
            @Override
            public void onNexts(BaseEntity entity) throws Exception {
                if (entity.getStatus() == 1) {
                    // With no data the form stays blank and invoiceBean keeps its earlier value.
                    if (entity.getData() == null || TextUtils.isEmpty(entity.getData().toString())) {
                        return;
                    }
                    // Serialises the untyped data back to JSON and parses it as InvoiceBean,
                    // turning whatever generic structure getData holds into the typed bean.
                    invoiceBean = new Gson().fromJson(new Gson().toJson(entity.getData()), InvoiceBean.class);
                    if (invoiceBean != null) {
                        // Type 1 fills only the header and hides the extra sections; type 2 fills
                        // all six fields; any other type leaves the form as laid out.
                        if (invoiceBean.type == 1) {
                            mBinding.editTt.setText(invoiceBean.header);
                            showGr();
                            mBinding.radioGr.setChecked(true);
                        } else if (invoiceBean.type == 2) {
                            showDw();
                            mBinding.radioDw.setChecked(true);
                            mBinding.editTt.setText(invoiceBean.header);
                            mBinding.editSh.setText(invoiceBean.tax_no);
                            mBinding.editKh.setText(invoiceBean.bank_name);
                            mBinding.editZh.setText(invoiceBean.bank_account);
                            mBinding.editDz.setText(invoiceBean.license_address);
                            mBinding.editDh.setText(invoiceBean.company_phone);
                        }
                    }
                } else {
                    ToastUtil.showToast(entity.getInfo());
                }
            }
        });
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_gr) {
            showGr();
        } else if (checkedId == R.id.radio_dw) {
            showDw();
        }
    }

    private void showGr() {
        mBinding.linSh.setVisibility(View.GONE);
        mBinding.linDw.setVisibility(View.GONE);
    }

    private void showDw() {
        mBinding.linSh.setVisibility(View.VISIBLE);
        mBinding.linDw.setVisibility(View.VISIBLE);

    }

    /**
     * Sends type "1" when radioGr is checked and "2" otherwise, and always sends all six text
     * fields, so a type 1 request also carries whatever sits in the hidden fields.
     */
    private void sendInvoice() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", orderNo);
        map.put("type", mBinding.radioGr.isChecked() ? "1" : "2");
        map.put("header", mBinding.editTt.getText().toString());
        map.put("tax_no", mBinding.editSh.getText().toString());
        map.put("bank_name", mBinding.editKh.getText().toString());
        map.put("bank_account", mBinding.editZh.getText().toString());
        map.put("license_address", mBinding.editDz.getText().toString());
        map.put("company_phone", mBinding.editDh.getText().toString());

        mallApi.sendOrderInvoice(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
            @Override
            public void onNexts(BaseEntity entity) throws Exception {
                if (entity.getStatus() == 1) {
                    ToastUtil.showToast(getString(R.string.sqcg));
                    // Finishing happens here, not in onClick, so the screen stays open if the
                    // server rejects the request and shows its message instead.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showToast(entity.getInfo());
                }
            }
        });
    }

    Intent intent;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.enter) {

                // Type 1 needs only a non-empty header; if neither button is checked, confirm does
                // nothing.
                if (mBinding.radioGr.isChecked()) {
                    if (TextUtils.isEmpty(mBinding.editTt.getText().toString())) {
                        ToastUtil.showToast(getString(R.string.qtxfptt));
                        return;
                    }
                    // Posting takes priority over returning data whenever an order number was
                    // passed in.
                    if (!TextUtils.isEmpty(orderNo)) {
                        sendInvoice();
                        return;
                    }
                    if (invoiceBean == null) {
                        invoiceBean = new InvoiceBean();
                    }
                    intent = new Intent();
                    // Sets only type and header; the other fields keep any values from the
                    // prefetched bean.
                    invoiceBean.type = 1;
                    invoiceBean.header = mBinding.editTt.getText().toString();
                    intent.putExtra("data", invoiceBean);
                    setResult(TAKE_INVOICE, intent);
                    finish();

                } else if (mBinding.radioDw.isChecked()) {
                    // Type 2 checks the six fields in order, and the first empty one shows its own
                    // message and stops the confirm.
                    if (TextUtils.isEmpty(mBinding.editTt.getText().toString())) {
                        ToastUtil.showToast(getString(R.string.qtxfptt));
                        return;
                    }
                    if (TextUtils.isEmpty(mBinding.editSh.getText().toString())) {
                        ToastUtil.showToast(getString(R.string.qtxsh));
                        return;
                    }
                    if (TextUtils.isEmpty(mBinding.editKh.getText().toString())) {
                        ToastUtil.showToast(getString(R.string.qsrkhyh));
                        return;
                    }
                    if (TextUtils.isEmpty(mBinding.editZh.getText().toString())) {
                        ToastUtil.showToast(getString(R.string.qsryhzh));
                        return;
                    }

                    if (TextUtils.isEmpty(mBinding.editDz.getText().toString())) {
                        ToastUtil.showToast(getString(R.string.qsrqydz));
                        return;
                    }
                    if (TextUtils.isEmpty(mBinding.editDh.getText().toString())) {
                        ToastUtil.showToast(getString(R.string.qsrqydh));
                        return;
                    }
                    // Reached only after all six fields are non-empty.
                    if (!TextUtils.isEmpty(orderNo)) {
                        sendInvoice();
                        return;
                    }
                    if (invoiceBean == null) {
                        invoiceBean = new InvoiceBean();
                    }
                    invoiceBean.type = 2;
                    invoiceBean.header = mBinding.editTt.getText().toString();
                    invoiceBean.tax_no = mBinding.editSh.getText().toString();
                    invoiceBean.bank_name = mBinding.editKh.getText().toString();
                    invoiceBean.bank_account = mBinding.editZh.getText().toString();
                    invoiceBean.license_address = mBinding.editDz.getText().toString();
                    invoiceBean.company_phone = mBinding.editDh.getText().toString();

                    intent = new Intent();
                    intent.putExtra("data", invoiceBean);
                    setResult(TAKE_INVOICE, intent);
                    finish();
                }


        } else if (id == R.id.cancel) {
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending requests so their callbacks do not touch the binding after
        // the activity is destroyed.
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }
}
