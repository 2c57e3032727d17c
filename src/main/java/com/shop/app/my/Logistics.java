/*
 * Shows shipment tracking for one order: status, carrier, phone, tracking number, product image
 * and count, plus a list of tracking entries. initData binds an adapter over allitem and calls
 * getData, which asks MallDataRepository for the express data of orderId. The callback flattens
 * the grouped entries into allitem, then init fills the views and toggles the empty view. Tapping
 * the tracking number copies it to the clipboard.
 */
package com.shop.app.my;

import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.model.MallDataRepository;
import com.shop.app.my.adapter.LogisticsAdapter;
import com.shop.app.pojo.LogisticsBean;

import common.app.mall.BaseActivity;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Logistics extends BaseActivity implements View.OnClickListener {

    /**
     * Only the order id is required; the image and count extras are shown until server values
     * replace them.
     */
    public static String KEY_ORDERID_PARAM = "orderId";
    public static String KEY_PRODUCT_IMG = "productImg";
    public static String KEY_PRODUCT_NUMBER = "productNum";
    private TitleBarView titleBarView;
    private ListView listView;
    private TextView status, company, tel, number, no;
    private Intent intent;
    private ImageView img;
    private LogisticsBean mData;
    private List<LogisticsBean.Info> allitem = new ArrayList<>();
    private LogisticsAdapter mLogisticsAdapter;
    private View emptyView;
    private String orderId;
    private MallDataRepository mRepository = MallDataRepository.getInstance();
    private String productNum;
    private String productImag;

    @Override
    public int setView() {
        orderId = getIntent().getStringExtra(KEY_ORDERID_PARAM);
        productNum = getIntent().getStringExtra(KEY_PRODUCT_NUMBER);
        productImag = getIntent().getStringExtra(KEY_PRODUCT_IMG);
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without an order id nothing can be queried, so the screen closes. The early return
        // leaves titleBarView null, which initData checks.
        if (TextUtils.isEmpty(orderId)) {
            showResult(getString(R.string.order_info_null));
            finish();
            return;
        }
        titleBarView = findViewById(R.id.title_bar);
        no = findViewById(R.id.no);
        listView = findViewById(R.id.listview);
        status = findViewById(R.id.status);
        company = findViewById(R.id.company);
        no = findViewById(R.id.no);
        tel = findViewById(R.id.tel);
        img = findViewById(R.id.img);
        number = findViewById(R.id.number);
        emptyView = findViewById(R.id.nodata);

    }

    @Override
    protected void initData() {
        super.initData();
        if (titleBarView == null) {
            return;
        }
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        no.setOnClickListener(this);
        mLogisticsAdapter = new LogisticsAdapter(this, allitem);
        listView.setAdapter(mLogisticsAdapter);
        Progress = new MyProgressDialog(this, getResources().getString(R.string.hold_on));
        getData();
    }

    private MyProgressDialog Progress;

    /**
     * Skips show when the dialog is already visible.
     */
    private void showProgress() {
        if (!Progress.isShowing()) {
            Progress.show();
        }
    }

    private void hideProgress() {
        Progress.dismiss();
    }

    /**
     * Intent image and count are applied first, then replaced by product_info values when the
     * server sends them; an intent count of "2" and a server count of "3" shows 3.
     */
    private void init() {
        if (mData == null) return;
        status.setText(mData.status);
        company.setText(mData.company);
        tel.setText(mData.tel);
        no.setText(mData.no);
        if (!TextUtils.isEmpty(productImag)) {
            GlideUtil.showImg(this, productImag,
                    img);
        }
        if (!TextUtils.isEmpty(productNum)) {
            number.setText(String.format(getString(R.string.logistics_prduct_num), productNum));
        }
        if (mData.product_info != null) {
            if (!TextUtils.isEmpty(mData.product_info.number_total)) {
                number.setText(String.format(getString(R.string.logistics_prduct_num), mData.product_info.number_total));
            }
            if (!TextUtils.isEmpty(mData.product_info.image)) {
                GlideUtil.showImg(this, mData.product_info.image,
                        img);
            }
        }
        mLogisticsAdapter.notifyDataSetChanged();
        // The empty view appears when no tracking entries came back.
        if (allitem == null || allitem.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void getData() {

        showProgress();
        mRepository.getExpress(orderId, e -> {
            hideProgress();
            if (e != null && e.isSuccess()) {
                mData = e.getData();
                if (mData != null && mData.express != null) {
                    // express maps a group key to a list of entries. Each entry gets its key
                    // copied into baseTime so the flat list keeps it, and groups are appended in
                    // the map's iteration order. allitem is cleared first so a reload does not
                    // duplicate entries.
                    if (mData.express instanceof Map) {
                        allitem.clear();
                        for (Object key : mData.express.keySet()) {
                            String keyStr = key.toString();
                            List<LogisticsBean.Info> list = mData.express.get(keyStr);
                            for (LogisticsBean.Info info : list) {
                                info.baseTime = keyStr;
                            }
                            allitem.addAll(list);
                        }
                    }
                }
                // Runs on every successful response, even with no data, and init returns early
                // when mData is null.
                init();
            } else {
                showErrorResult(e);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.no) {
            // Copies the tracking number as displayed, trimmed.
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setText(no.getText().toString().trim());
            toast(getString(R.string.mall_405));
        }
    }
}
