/*
 * Holds a remark field with a live count of remaining characters out of 45; only the left title
 * button acts, finishing the screen, while the right button and onClick are empty.
 */
package com.app.my;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.R;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class AddCurrency extends BaseActivity implements View.OnClickListener {

    private TitleBarView titleBarView;
    private Intent intent;
    private EditText beizhu;
    private TextView text;
    @Override
    protected void initView() {
	   super.initView();
       titleBarView = (TitleBarView) findViewById(R.id.title_bar);
       beizhu = (EditText) findViewById(R.id.beizhu);
       text = (TextView) findViewById(R.id.text);
    }
    @Override
    protected void initData() {
	    super.initData();
		titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
			
			@Override
			public void rightClick() {
				
			}
			
			@Override
			public void leftClick() {
				AddCurrency.this.finish();
			}
		});
		
		beizhu.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each edit rewrites the label as prefix, then 45 minus the length, then suffix.
				// For example 40 characters show 5, and longer text shows a negative value because
				// nothing here caps it.
				text.setText(getString(R.string.app_string_383)+String.valueOf(45-s.length())+getString(R.string.app_string_384));
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			public void afterTextChanged(Editable s) {
			}
		});

	}
	@Override
	public void onClick(View v) {
		
	}
    @Override
    public int setView() {
    	return R.layout.activity_addcurrency;
    }
}
