/*
 * Shows the express screen for the order id passed under KEY_ORDERID_PARAM. When that id is
 * missing or empty, it closes at once with a message; otherwise it only sets the title bar's left
 * button to finish.
 */
package com.app.my;

import android.text.TextUtils;
import android.view.View;

import com.app.R;
import com.app.model.DataRepository;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class LookExpressActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Intent extra key the caller uses for the order id.
     */
    public static String KEY_ORDERID_PARAM = "orderId";
    private String orderId;
    private TitleBarView titleBarView;
    private DataRepository mRepository = DataRepository.getInstance();

    protected void initView() {
        orderId = getIntent().getStringExtra(KEY_ORDERID_PARAM);
        // On this early return titleBarView stays null, which is why initData checks it before
        // use.
        if (TextUtils.isEmpty(orderId)){
            showResult(getString(R.string.order_info_null));
            finish();
            return;
        }
        this.titleBarView = (TitleBarView) findViewById(R.id.title_bar);
    }

    protected void initData() {
        if (this.titleBarView == null) return;
        this.titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            public void leftClick() {
                LookExpressActivity.this.finish();
            }

            public void rightClick() {
            }
        });


    }

    public void onClick(View v) {

    }
    public int setView() {
        return R.layout.activity_look_express;
    }
}
