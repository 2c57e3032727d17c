/*
 * Shows a read-only invoice for the order number from the "orderno" extra, fetched once from
 * initView. Type 1 fills the type label, order number and header and hides the rows for the extra
 * fields; type 2 fills every field. The request's subscription sits in mDisposable, which is
 * cleared in onDestroy.
 */
package com.shop.app.invoice;

import android.view.View;

import com.google.gson.Gson;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.databinding.ActivityInvoicedetilBinding;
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

public class InvoiceDetilActivity extends BaseActivity<ActivityInvoicedetilBinding> {


    /**
     * Stays null when the extra is absent, and getData sends it as order_no either way.
     */
    String orderNo;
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
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", orderNo);
        mallApi.getOrderInvoiceDetil(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
            @Override
            public void onNexts(BaseEntity entity) throws Exception {
                if (entity.getStatus() == 1) {
                    // Serialises the untyped data back to JSON and parses it as InvoiceBean,
                    // turning the generic structure into the typed bean.
                    InvoiceBean invoiceBean = new Gson().fromJson(new Gson().toJson(entity.getData()), InvoiceBean.class);
                    if (invoiceBean != null) {
                        // A type other than 1 or 2 leaves the views as laid out; a status other
                        // than 1 shows the server message instead.
                        if (invoiceBean.type == 1) {
                            mBinding.textType.setText(R.string.gr);
                            mBinding.textOrderno.setText(invoiceBean.order_no);
                            mBinding.textTt.setText(invoiceBean.header);
                            showGr();
                        } else if (invoiceBean.type == 2) {
                            mBinding.textType.setText(R.string.dw);
                            showDw();
                            mBinding.textOrderno.setText(invoiceBean.order_no);
                            mBinding.textTt.setText(invoiceBean.header);
                            mBinding.textSh.setText(invoiceBean.tax_no);
                            mBinding.textKh.setText(invoiceBean.bank_name);
                            mBinding.textZh.setText(invoiceBean.bank_account);
                            mBinding.textDz.setText(invoiceBean.license_address);
                            mBinding.textDh.setText(invoiceBean.company_phone);
                        }
                    }
                } else {
                    ToastUtil.showToast(entity.getInfo());
                }
            }
        });
    }


    /**
     * Hides the rows for the fields that type 1 does not fill, together with the line view.
     */
    private void showGr() {
        mBinding.linDh.setVisibility(View.GONE);
        mBinding.linSh.setVisibility(View.GONE);
        mBinding.linDz.setVisibility(View.GONE);
        mBinding.linYh.setVisibility(View.GONE);
        mBinding.linZh.setVisibility(View.GONE);
        mBinding.line.setVisibility(View.GONE);
    }

    private void showDw() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending request so its callback does not write into the binding after
        // destruction.
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }
}
