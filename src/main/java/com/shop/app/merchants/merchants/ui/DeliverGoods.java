/*
 * Shows one order for shipping and posts the shipment. It reads an order id from the launching
 * intent, loads the order's details over HTTP, and fills the views. The merchant then picks a
 * logistics company from a dialog, enters a tracking number and submits. Both requests go through
 * one OkHttps client, each tagged with a request code. OnMessageResponse branches on that code: 1
 * parses the details into alldata and shows them, and 2 returns RESULT_OK and closes. Button
 * clicks do nothing until alldata has arrived. Orders with logistics type 2 hide the company and
 * number rows and skip their checks.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.CompaniesAdapter;
import com.shop.app.merchants.merchants.adapter.MerchantOrdersItemAdapter;
import com.shop.app.merchants.merchants.beans.DeliverGoodsBean;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.AllDialog;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;

import java.util.Map;

/**
 * 发货页面
 */
public class DeliverGoods extends BaseActivity implements View.OnClickListener, BusinessResponse {

    @Override
    public int setView() {
        return R.layout.activity_delivergoods;
    }

    private TitleBarView titleBarView;
    private Intent intent;
    private OkHttps httpclient;
    /**
     * Order id taken from the intent extra "id"; it is sent with both the detail request and the
     * shipping request.
     */
    private String mOrderId;
    private TextView youfeiTextView;
    private TextView order_noTextView;
    private TextView xiadanzhanghuTextView;
    private TextView timeTextView;
    private TextView rec_nameTextView;
    private TextView rec_mobile;
    private TextView rec_addr;
    private NoScrollListView listview;
    private TextView numTextView;
    private TextView moneyTextView;
    /**
     * Id of the company chosen in the dialog; it stays null until a row is tapped, and it is
     * posted as "company_id".
     */
    private String company_id;
    private TextView yunfeiTextView;
    private EditText kuaidihaoEditText;
    private LinearLayout top;

    @Override
    protected void initView() {
        super.initView();
        mOrderId = getIntent().getStringExtra("id");
        // A missing or empty id closes the screen, and the return skips every view lookup, so all
        // view fields stay null.
        if (TextUtils.isEmpty(mOrderId)) {
            finish();
            return;
        }
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        top = (LinearLayout) findViewById(R.id.top);
        findViewById(R.id.yunfei).setOnClickListener(this);
        yunfeiTextView = (TextView) findViewById(R.id.yunfeiTextView);
        order_noTextView = (TextView) findViewById(R.id.order_noTextView);
        xiadanzhanghuTextView = (TextView) findViewById(R.id.xiadanzhanghuTextView);
        timeTextView = (TextView) findViewById(R.id.timeTextView);
        rec_nameTextView = (TextView) findViewById(R.id.rec_nameTextView);
        rec_mobile = (TextView) findViewById(R.id.rec_mobile);
        rec_addr = (TextView) findViewById(R.id.rec_addr);
        listview = (NoScrollListView) findViewById(R.id.listview);
        numTextView = (TextView) findViewById(R.id.numTextView);
        moneyTextView = (TextView) findViewById(R.id.moneyTextView);
        youfeiTextView = (TextView) findViewById(R.id.youfeiTextView);
        findViewById(R.id.approve).setOnClickListener(this);
        kuaidihaoEditText = (EditText) findViewById(R.id.kuaidihaoEditText);
    }

    @Override
    protected void initData() {
        super.initData();
        // titleBarView is null only when initView returned early for a missing id; returning here
        // avoids creating the client and sending a request for a screen that is closing.
        if (titleBarView == null) {
            return;
        }
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {

            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {
                finish();
            }
        });
        httpclient = new OkHttps(this);
        // The listener must be registered before getData runs, so that the detail response reaches
        // OnMessageResponse.
        httpclient.addResponseListener(this);
        getData();
    }

    @Override
    public void onClick(View v) {
        // alldata is null until the code-1 response is parsed; both buttons need it, for the
        // company list and for the logistics type.
        if (alldata == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.yunfei) {
            getYunFeiData();
        } else if (id == R.id.approve) {
            if (isOk()) {
                sendDingDan();
            }
        }

    }

    private boolean isOk() {

        // Type 2 passes without either check, so the shipping request may carry a null company_id
        // and an empty number.
        if (alldata.getOrder().getLogistics_type() == 2) {
            return true;
        }
        // The company is checked before the number, so only the first missing item is toasted.
        if (TextUtils.isEmpty(company_id)) {
            toast(getString(R.string.place_choose_kuaidi));
            return false;
        }
        if (TextUtils.isEmpty(kuaidihaoEditText.getText().toString().trim())) {
            toast(getString(R.string.place_enter_kuaidihao));
            return false;
        }
        return true;
    }

    private void setUI() {
        // For self pickup, the company selector row and the tracking block are hidden.
        if (alldata.getOrder().getLogistics_type() == 2) {//自提
            findViewById(R.id.yunfei).setVisibility(View.GONE);
            findViewById(R.id.tiaoma).setVisibility(View.GONE);
        }
        order_noTextView.setText(alldata.getOrder().getOrder_no());
        xiadanzhanghuTextView.setText(alldata.getOrder().getUsername());
        timeTextView.setText(AllUtils.times(alldata.getOrder().getPay_time()));
        rec_nameTextView.setText(alldata.getLogistics().getRec_name());
        rec_mobile.setText(alldata.getLogistics().getRec_tel());
        rec_addr.setText(alldata.getLogistics().getRec_addr());
        listview.setAdapter(new MerchantOrdersItemAdapter(this, alldata.getOrder_list()));
        numTextView.setText(getString(R.string.app_string_309) + alldata.getOrder().getNumber_total() + "件商品，实付");
        // The paid total is the goods total plus shipping. For example, 99.5 + 10.0 is shown as
        // ¥109.5, using Java's double-to-string form.
        double money = alldata.getOrder().getSell_price_total() + alldata.getOrder().getYunfei();
        moneyTextView.setText("¥" + money);
        youfeiTextView.setText("（邮费：¥" + alldata.getOrder().getYunfei() + "）");
    }

    /**
     * Detail response parsed from JSON; it is replaced on every code-1 response and is read by the
     * click handlers and the dialog.
     */
    private DeliverGoodsBean alldata;

    @Override
    public void OnMessageResponse(int what, String str) {
        // A null body is ignored, and the screen keeps whatever it showed before.
        if (str != null) {
            switch (what) {
                // These codes match the last argument of httppost: 1 in getData and 2 in
                // sendDingDan.
                case 1:
                    // 订单详情 list
                    alldata = httpclient.getGson().fromJson(str, new TypeToken<DeliverGoodsBean>() {
                    }.getType());
                    setUI();
                    break;
                case 2:
                    toast("发货成功！");
                    // RESULT_OK tells the caller the order was shipped.
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
            }
        }
    }

    /**
     * 选择物流公司
     */
    private void getYunFeiData() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.money_hisoty_filter_list, null);
        // The dialog content comes from a reused list layout; tapping its title view dismisses the
        // dialog without changing the selection.
        final AllDialog mydialog = new AllDialog(this, view, "");
        mydialog.show();
        ListView listviews = (ListView) view.findViewById(R.id.listview);
        view.findViewById(R.id.title).setOnClickListener(view123 -> mydialog.dismiss());
        CompaniesAdapter adapter = new CompaniesAdapter(this, alldata.getLog_companies());
        listviews.setAdapter(adapter);
        listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every company's select flag is cleared before the tapped one is set, so only one
                // is marked. The flags live in alldata, so they persist when the dialog is
                // reopened.
                int size = alldata.getLog_companies().size();
                for (int i = 0; i < size; i++) {
                    alldata.getLog_companies().get(i).setSelect(false);
                }
                alldata.getLog_companies().get(position).setSelect(true);
                // The label shows the company name, while company_id keeps its id for the shipping
                // request.
                yunfeiTextView.setText(alldata.getLog_companies().get(position).getCom_name());
                company_id = alldata.getLog_companies().get(position).getId();
                mydialog.dismiss();
            }
        });

    }


    private void getData() {
        String urlpath = Common.DINGDANXIANGQING;
        // Names and values are parallel arrays, so each value must sit at the same index as its
        // name.
        String paramasNames[] = {"id", "supply"};
        String paramasValue[] = {mOrderId, "1"};
        String params = httpclient.getCanshuPaixu(paramasNames, paramasValue);
        // Request code 1 sends the response to the detail branch of OnMessageResponse.
        httpclient.httppost(urlpath, params, true, 1);
    }

    private void sendDingDan() {
        String urlpath = Common.DINGDANFAHUO;
        String paramasNames[] = {"company_id", "order_id", "com_no"};
        // The tracking number is trimmed here in the same way as in isOk.
        String paramasValue[] = {company_id, mOrderId, kuaidihaoEditText.getText().toString().trim()};
        String params = httpclient.getCanshuPaixu(paramasNames, paramasValue);
        httpclient.httppost(urlpath, params, true, 2);
    }
}
