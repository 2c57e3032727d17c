/*
 * Lets the user pick refund search filters and hands them back as a result. Three text fields and
 * two date labels are read when OK is tapped. The start and end date pickers share one listener
 * and the fields mYear, mMonth, mDay and isOne, which set the initial date and choose the label to
 * fill. OK returns the entered values, clean returns all-empty values, and tapping the backdrop
 * closes without setting a result.
 */
package com.shop.app.merchants.merchants.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.app.merchants.R;

import common.app.mall.BaseActivity;
import common.app.utils.TimeUtil;

import java.util.Calendar;

/**
 * 退款筛选
 */
public class Screen extends BaseActivity implements View.OnClickListener {
    private TextView qishitime, jiezhitime;
    private EditText tuikuanEditText, dingdanEditText, maijiaEditText;
    private Intent intent;

    @Override
    public int setView() {
        return R.layout.activity_screen;
    }

    @Override
    protected void initView() {
        super.initView();
        // The outer view acts as a dismiss area. Closing without setResult leaves the default
        // canceled result, so RetreatList keeps its current filters.
        findViewById(R.id.view).setOnClickListener(this);
        qishitime = (TextView) findViewById(R.id.qishitime);
        qishitime.setOnClickListener(this);
        jiezhitime = (TextView) findViewById(R.id.jiezhitime);
        jiezhitime.setOnClickListener(this);
        findViewById(R.id.okButton).setOnClickListener(this);
        findViewById(R.id.cleanButton).setOnClickListener(this);

        tuikuanEditText = (EditText) findViewById(R.id.tuikuanEditText);
        tuikuanEditText.setHint(getString(R.string.storesettings_qingshuru) + getString(R.string.app_string_766));
        dingdanEditText = (EditText) findViewById(R.id.dingdanEditText);
        dingdanEditText.setHint(getString(R.string.storesettings_qingshuru) + getString(R.string.app_string_767));
        maijiaEditText = (EditText) findViewById(R.id.maijiaEditText);
        maijiaEditText.setHint(getString(R.string.storesettings_qingshuru) + getString(R.string.app_string_768));
    }

    @Override
    protected void initData() {
        super.initData();
        // Dialogs open on today's date until a date is picked; after that they open on the last
        // picked date.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view) {
            finish();
        } else if (id == R.id.qishitime) {
            // Set before showing, so the shared listener writes into the start label.
            isOne = true;
            DatePickerDialog dialog = new DatePickerDialog(this,
                    onDateSetListener,
                    mYear, mMonth, mDay);

            // If an end date is set, the start picker cannot go past it; the placeholder text
            // counts as unset.
            String t = jiezhitime.getText().toString();
            if (!TextUtils.isEmpty(t) && !t.equals(getString(R.string.withdraw_bank_select))) {
                // Parsed with the same yyyy-MM-dd pattern that onDateSet writes.
                long lt = TimeUtil.getStringToDate(t, "yyyy-MM-dd");
                dialog.getDatePicker().setMaxDate(lt);
            }
            dialog.show();
        } else if (id == R.id.jiezhitime) {
            isOne = false;
            DatePickerDialog dialog2 = new DatePickerDialog(this,
                    onDateSetListener,
                    mYear, mMonth, mDay);
            String ls = qishitime.getText().toString();
            // Mirrors the start case: the end picker cannot go before the chosen start date.
            if (!TextUtils.isEmpty(ls) && !ls.equals(getString(R.string.withdraw_bank_select))) {
                long lls = TimeUtil.getStringToDate(ls, "yyyy-MM-dd");
                dialog2.getDatePicker().setMinDate(lls);
            }
            dialog2.show();
        } else if (id == R.id.okButton) {
            String refund = tuikuanEditText.getText().toString().trim();
            String order = dingdanEditText.getText().toString().trim();
            String username = maijiaEditText.getText().toString().trim();
            String startdate = qishitime.getText().toString().trim();
            String enddate = jiezhitime.getText().toString().trim();
            intent = new Intent();
            intent.putExtra("refund", refund);
            intent.putExtra("order", order);
            intent.putExtra("username", username);
            // The placeholder text means no date was chosen, so it is sent as an empty string.
            intent.putExtra("startdate", getString(R.string.withdraw_bank_select).equals(startdate) ? "" : startdate);
            intent.putExtra("enddate", getString(R.string.withdraw_bank_select).equals(enddate) ? "" : enddate);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.cleanButton) {
            tuikuanEditText.setText("");
            dingdanEditText.setText("");
            maijiaEditText.setText("");
            qishitime.setText("");
            jiezhitime.setText("");
            intent = new Intent();
            intent.putExtra("refund", "");
            intent.putExtra("order", "");
            intent.putExtra("username", "");
            intent.putExtra("startdate", "");
            intent.putExtra("enddate", "");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Date shown when a picker opens. Every pick updates it, so both pickers share it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * True when the start label is being set, false for the end label; onClick sets it before each
     * dialog.
     */
    private boolean isOne = true;
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            String timedata = "";
            // The picker's month is zero-based, so one is added. A month or day below 10 gets a
            // leading zero; for example, monthOfYear 2 and dayOfMonth 5 give year-03-05.
            if ((mMonth + 1) < 10) {
                if (mDay < 10) {
                    timedata = new StringBuffer().append(mYear).append("-").append("0").append(mMonth + 1).append("-")
                            .append("0").append(mDay).toString();
                } else {
                    timedata = new StringBuffer().append(mYear).append("-").append("0").append(mMonth + 1).append("-")
                            .append(mDay).toString();
                }
            } else {
                if (mDay < 10) {
                    timedata = new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-")
                            .append("0").append(mDay).toString();
                } else {
                    timedata = new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-")
                            .append(mDay).toString();
                }
            }

            if (isOne) {
                qishitime.setText(timedata);
            } else {
                jiezhitime.setText(timedata);
            }
        }
    };
}
