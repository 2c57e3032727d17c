/*
 * Collects the return recipient, phone, address and an optional remark for one refund, and posts
 * them to agree to the return. The refund id comes from the Intent extra "refundid". The submit
 * button runs isOk and only then getData. A non-empty response with code 1 reports RESULT_OK to
 * the opener and closes the screen.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.ui.view.TitleBarView;

/**
 *退货
 */
public class Return extends BaseActivity implements View.OnClickListener, BusinessResponse {
    private final int TAKE_PICTURES = 1;
    private OkHttps httpclient;
    private EditText nameEditText, phoneEditText, shuomingEditText, dizhiEditText;
    /**
     * Required; an empty value closes the screen in initData before the client exists.
     */
    private String refundid;

    @Override
    public int setView() {
        return R.layout.activity_return;
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBarView title_bar = (TitleBarView) findViewById(R.id.title_bar);
        title_bar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void rightClick() {
            }

            @Override
            public void leftClick() {
                finish();
            }
        });
        findViewById(R.id.tijiaoButton).setOnClickListener(this);

        nameEditText = (EditText) findViewById(R.id.nameEditText);
        phoneEditText = (EditText) findViewById(R.id.phoneEditText);
        shuomingEditText = (EditText) findViewById(R.id.shuomingEditText);
        dizhiEditText = (EditText) findViewById(R.id.dizhiEditText);
    }


    @Override
    protected void initData() {
        super.initData();
        refundid = getIntent().getStringExtra("refundid");
        if (TextUtils.isEmpty(refundid)) {
            finish();
            return;
        }
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tijiaoButton) {
            if (isOk()) {
                getData();
            }
        }
    }

    /**
     * Checks the trimmed name, phone and address in that order and toasts for the first empty one.
     * Whitespace-only input counts as empty for these three; the remark is optional and not
     * checked.
     */
    private boolean isOk() {
        if (TextUtils.isEmpty(nameEditText.getText().toString().trim())) {
            toast("收货人不能为空！");
            return false;
        }

        if (TextUtils.isEmpty(phoneEditText.getText().toString().trim())) {
            toast("手机号不能为空！");
            return false;
        }

        if (TextUtils.isEmpty(dizhiEditText.getText().toString().trim())) {
            toast("退货地址不能为空！");
            return false;
        }
        return true;
    }

    @Override
    public void OnMessageResponse(int what, String s) {
        if (what == 1) {
            // Any non-empty body is taken as success; an empty one leaves the form open with no
            // message.
            if (!TextUtils.isEmpty(s)) {
                toast("操作成功！");
                Intent intent=new Intent();
                // An empty Intent is returned, so only the result code carries meaning.
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }

    private void getData() {
        // Values are trimmed again here and matched to keys by position, so the two arrays must
        // keep the same order.
        String[] cc = new String[]{"refund_id", "name", "mobile", "address", "remark", };
        String[] ssS = new String[]{refundid, nameEditText.getText().toString().trim()
                , phoneEditText.getText().toString().trim(),
                dizhiEditText.getText().toString().trim(),
                shuomingEditText.getText().toString().trim()
        };
        String canshuStr = httpclient.getCanshuPaixu(cc, ssS);
        httpclient.httppost(Common.AGREERETURNREFUND, canshuStr, true, 1);
    }
}
