/*
 * Shows the seller's refund summary and routes to refund lists by status. initData creates the
 * HTTP client and registers this activity as its listener. Every onResume posts the summary
 * request with code 1, so the counts refresh each time the screen comes back to the front.
 * OnMessageResponse fills in the pending count and, when one is present, the latest refund.
 * onClick opens RetreatList with a title and status filter for the tapped tile, or opens Auditing
 * for the latest refund.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.beans.Retreatbean;

import common.app.base.them.Eyes;
import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;

/**
 * 退货
 */
public class Retreat extends BaseActivity implements View.OnClickListener, BusinessResponse {
    /**
     * Created in initData; getData depends on it, so initData must have run before the first
     * onResume.
     */
    private OkHttps httpclient;
    /**
     * Reused for each navigation; it only holds the last Intent built in onClick.
     */
    private Intent intent;
    private TextView numTextView, timeTextView, typeTextView;
    private LinearLayout zuijinLinearLayout;
    /**
     * Refund number of the latest refund from the last successful response. It stays null until a
     * response carries a non-empty one, and it is the value the time row hands to Auditing.
     */
    private String lastRefundNo;

    @Override
    public int setView() {
        return R.layout.activity_retreat;
    }

    @Override
    protected void initView() {
        super.initView();
        Eyes.setStatusBarLightMode(this, this.getResources().getColor(R.color.default_button_color));
        findViewById(R.id.fahuo).setOnClickListener(this);
        findViewById(R.id.btn_titlebar_left).setOnClickListener(this);
        findViewById(R.id.shouhuo).setOnClickListener(this);
        findViewById(R.id.jujuetuikuan).setOnClickListener(this);
        findViewById(R.id.daishouhuo).setOnClickListener(this);
        findViewById(R.id.pingzheng).setOnClickListener(this);
        findViewById(R.id.guanbi).setOnClickListener(this);
        findViewById(R.id.kefu).setOnClickListener(this);
        findViewById(R.id.quanbu).setOnClickListener(this);
        findViewById(R.id.wancheng).setOnClickListener(this);
        findViewById(R.id.tuikuanchenggong).setOnClickListener(this);
        numTextView = (TextView) findViewById(R.id.numTextView);
        numTextView.setOnClickListener(this);
        timeTextView = (TextView) findViewById(R.id.timeTextView);
        timeTextView.setOnClickListener(this);
        typeTextView = (TextView) findViewById(R.id.typeTextView);
        zuijinLinearLayout = (LinearLayout) findViewById(R.id.zuijinLinearLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, not just on creation, so the pending count reflects changes
        // made in screens opened from here.
        getData();
    }

    @Override
    protected void initData() {
        super.initData();
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each status tile opens RetreatList with a display title and the status string that
        // RetreatList sends to the server as _search_status.
        if (id == R.id.fahuo) {
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(R.string.app_string_340));
            intent.putExtra("status", "waitSend");
            startActivity(intent);
        } else if (id == R.id.btn_titlebar_left) {
            finish();
        } else if (id == R.id.shouhuo) {
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(R.string.app_string_341));
            intent.putExtra("status", "confirmRefused");
            startActivity(intent);
        } else if (id == R.id.jujuetuikuan) {
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(R.string.app_string_342));
            intent.putExtra("status", "refundRefused");
            startActivity(intent);
        } else if (id == R.id.daishouhuo) {
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(R.string.app_string_343));
            intent.putExtra("status", "waitConfirm");
            startActivity(intent);
        } else if (id == R.id.pingzheng) {
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(R.string.app_string_344));
            intent.putExtra("status", "waitSay");
            startActivity(intent);
        } else if (id == R.id.guanbi) {
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(R.string.app_string_345));
            intent.putExtra("status", "closed");
            startActivity(intent);
        } else if (id == R.id.tuikuanchenggong) {
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(R.string.app_string_346));
            intent.putExtra("status", "success");
            startActivity(intent);
        } else if (id == R.id.kefu) {
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(R.string.app_string_347));
            intent.putExtra("status", "waitCs");
            startActivity(intent);
        } else if (id == R.id.numTextView) {
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(R.string.app_string_348));
            intent.putExtra("status", "waitDeal");
            startActivity(intent);
        } else if (id == R.id.quanbu) {
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(R.string.me_corder_all));
            intent.putExtra("status", "");
            startActivity(intent);
        } else if (id == R.id.wancheng) {
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(R.string.app_string_350));
            intent.putExtra("status", "completed");
            startActivity(intent);
        } else if (id == R.id.timeTextView) {
            intent = new Intent(this, Auditing.class);
            intent.putExtra("refundid", lastRefundNo);
            startActivity(intent);
        }
    }

    @Override
    public void OnMessageResponse(int what, String s) {
        // Code 1 matches the request code used in getData; an empty body leaves the screen as it
        // was.
        if (what == 1 && !TextUtils.isEmpty(s)) {
            try {
                Retreatbean retreatbean = httpclient.getGson().fromJson(s, new TypeToken<Retreatbean>() {
                }.getType());
                numTextView.setText(retreatbean.getWait_deal_num());
                // The latest-refund row is shown only when the response has a last refund with a
                // non-empty number; otherwise its visibility stays as the layout set it.
                if (retreatbean.getLast_refund() != null && !TextUtils.isEmpty(retreatbean.getLast_refund().getRefund_no())) {
                    zuijinLinearLayout.setVisibility(View.VISIBLE);
                    lastRefundNo = retreatbean.getLast_refund().getRefund_no();
                    // The time is shown after a label string.
                    timeTextView.setText(getString(R.string.app_string_351) + retreatbean.getLast_refund().getFormat_time());
                    typeTextView.setText(retreatbean.getLast_refund().getRefund_type());
                }
            } catch (Exception e) {
                // Any failure while parsing or binding falls back to showing zero pending.
                numTextView.setText("0");
            }
        }
    }

    private void getData() {
        // The summary request sends only the client's default parameter string, with no extra
        // keys.
        String canshuStr = httpclient.getCanshuPaixu();
        httpclient.httppost(Common.REFUNDINFO, canshuStr, false, 1);
    }
}
