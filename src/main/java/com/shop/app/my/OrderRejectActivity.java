/*
 * Collects and submits a rejection for one order: a reason chosen from a spinner loaded from the
 * server, a refund amount and an optional remark. setView must run before initView, which closes
 * the screen when no order id was passed. initData then wires the listeners and adapter and loads
 * the reasons. Display names in reasons and server objects in mReasonslist share indexes, so a
 * spinner position maps straight to a reason flag. Tapping the submit button validates input into
 * an OrderRejectInfo, sends it, and on success returns RESULT_OK and closes.
 */
package com.shop.app.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.model.MallDataRepository;
import com.shop.app.pojo.OrderRejectInfo;

import common.app.mall.BaseActivity;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class OrderRejectActivity extends BaseActivity implements View.OnClickListener {
    public static String KEY_ORDERID_PARAM = "orderId";// order id
    private android.widget.EditText beizhu;//备注
    private android.widget.TextView text;//备注提示字数
    private android.widget.EditText money;//退回金额
    private Spinner mReason;//原因
    private String orderId;
    private String reasonId;
    private ArrayAdapter adapter;//原因选项适配器
    private MyProgressDialog Progress;//加载提示
    /**
     * Backs the spinner adapter; entry i is the name of mReasonslist entry i.
     */
    private List<String> reasons = new ArrayList<>();//拒绝原因选项
    private TitleBarView titleBarView;
    private OrderRejectInfo mRejectInfo;
    private MallDataRepository mRepository = MallDataRepository.getInstance();
    /**
     * Server reason objects, index-aligned with reasons; replaced on each successful load.
     */
    List<OrderRejectInfo.RejectReason> mReasonslist;

    @Override
    public int setView() {
        // Reads the order id here because initView checks it.
        orderId = getIntent().getStringExtra(KEY_ORDERID_PARAM);
        return R.layout.order_reject_content;
    }

    @Override
    protected void initView() {
        if (TextUtils.isEmpty(orderId)) {
            showResult(getString(R.string.order_info_null));
            finish();
            return;
        }
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        beizhu = (EditText) findViewById(R.id.beizhu);
        text = (TextView) findViewById(R.id.text);
        money = (EditText) findViewById(R.id.money);
        mReason = (Spinner) findViewById(R.id.reason);
        findViewById(R.id.go).setOnClickListener(this);
        Progress = new MyProgressDialog(this, getResources().getString(R.string.hold_on));

    }

    @Override
    protected void initData() {
        // A null title bar means initView closed the screen early, so no listeners are wired and
        // nothing is loaded.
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
        beizhu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many of 50 characters remain, e.g. 12 typed gives 38; the count can go
                // negative because the watcher does not limit input.
                text.setText(getString(R.string.mall_411) +
                        String.valueOf(50 - s.length()) + getString(R.string.mall_412));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mReason.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the server list; that reason's flag becomes reasonId and is
                // sent as the reason.
                reasonId = mReasonslist.get(position).flag;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The adapter wraps the reasons list itself, so refilling that list and calling
        // notifyDataSetChanged updates the spinner.
        adapter = new ArrayAdapter(this, R.layout.simple_spinner_item, reasons);
        //设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        mReason.setAdapter(adapter);
        getData();
    }

    private void getData() {
        Progress.show();
        mRepository.getRejectReasons(result -> {
            Progress.dismiss();
            if (result != null && result.isSuccess()) {
                // The names are cleared only on success; a failed load keeps the previous options,
                // and the adapter is notified either way.
                reasons.clear();
                mReasonslist = result.getData();
                if (mReasonslist != null && mReasonslist.size() > 0) {
                    for (OrderRejectInfo.RejectReason rejectReason : mReasonslist) {
                        reasons.add(rejectReason.name);
                    }
                }
            } else {
                showErrorResult(result);
            }
            //刷新
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Requires an order id, a selected reason and a non-blank amount; the remark may be empty. The
     * amount is sent as trimmed text with no numeric check.
     */
    private boolean checkInput() {
        String moneyTxt = money.getText().toString().trim();
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(reasonId) || TextUtils.isEmpty(moneyTxt)) {
            showResult(getString(R.string.reject_info_null));
            return false;
        }
        String remark = beizhu.getText().toString().trim();
        mRejectInfo = new OrderRejectInfo();
        mRejectInfo.id = orderId;
        mRejectInfo.reason = reasonId;
        mRejectInfo.remark = remark;
        mRejectInfo.money = moneyTxt;
        return true;
    }

    private void request() {
        Progress.show();
        // On success the caller gets RESULT_OK with no data; on failure the screen stays open with
        // the input intact for another try.
        mRepository.reject(mRejectInfo, result -> {
            Progress.dismiss();
            if (result != null && result.isSuccess()) {
                setResult(RESULT_OK, null);
                showResult(getString(R.string.reject_success));
                finish();
            } else {
                showErrorResult(result);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the submit button is handled; a submit with missing fields stops at checkInput with
        // a message.
        if (id == R.id.go) {
            if (checkInput()) {
                request();
            }
        }
    }
}
