/*
 * Screen with a remark field whose label counts down the characters left out of 45; the back title
 * button finishes it, and the right button and onClick do nothing.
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

public class AddBeans extends BaseActivity implements View.OnClickListener {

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
				AddBeans.this.finish();
			}
		});
		
		beizhu.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Recomputed on every change from the current length, e.g. 12 characters show 33.
				// The number sits between two string resources and is not clamped here, so text
				// over 45 characters gives a negative count.
				text.setText(getString(R.string.app_string_381)+String.valueOf(45-s.length())+getString(R.string.app_string_382));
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
    	return R.layout.activity_addbeans;
    }
	 
	 
   
}
