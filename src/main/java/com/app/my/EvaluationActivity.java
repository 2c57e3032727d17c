/*
 * Screen for writing an order review, opened with an order id in the intent. initView checks the
 * id first and stops before finding any views if it is missing. initData relies on that, because a
 * null title bar makes it do nothing. While text is typed, a counter shows how many of 100
 * characters remain.
 */
package com.app.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.R;
import com.app.model.DataRepository;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

/**
 * 订单评价
 */

public class EvaluationActivity extends BaseActivity  implements View.OnClickListener {
    public static String KEY_ORDERID_PARAM = "orderId";

    private TitleBarView titleBarView;
    private String orderId;
    private EditText comments;
    private TextView text;
    private DataRepository mRepository;


    public EvaluationActivity() {
        mRepository = DataRepository.getInstance();
    }

    @Override
    protected void initView() {
        // Without an order id the screen shows a message and closes. titleBarView is then never
        // assigned, which is what initData checks.
        orderId = getIntent().getStringExtra(KEY_ORDERID_PARAM);
        if (TextUtils.isEmpty(orderId)) {
            showResult(getString(R.string.order_info_null));
            finish();
            return;
        }

        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        text = (TextView) findViewById(R.id.text);
        comments = (EditText) findViewById(R.id.comments);
        findViewById(R.id.go).setOnClickListener(this);
    }

    @Override
    protected void initData() {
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

        comments.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // Remaining count is 100 minus the current length, placed between two string
                // resources. For example, 30 typed characters give 70.
                text.setText(getString(R.string.app_string_400) + String.valueOf(100 - s.length()) + getString(R.string.app_string_401));

            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public int setView() {
        return R.layout.activity_order_evaluation;
    }
}
