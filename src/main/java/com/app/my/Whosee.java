/*
 * Lets the user choose who can see something: option 1 all, 2 my, 3 partial (bufen) or 4 no.
 * Options 3 and 4 open FriendData for a result, which onActivityResult turns into the stored data
 * string or a fallback to option 1. select() shows the check image of exactly one option, and the
 * title bar's right button returns the current option as "pd" and the friend data as "data" with
 * RESULT_OK.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.app.R;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class Whosee extends BaseActivity implements View.OnClickListener{


	/**
	 * Request codes that tell onActivityResult whether FriendData was opened for option 4 (NO) or
	 * option 3 (BUFEN).
	 */
	private final int NO = 2;
	private final int BUFEN = 1;
	private TitleBarView titleBarView;

	private ImageView allimg;

	private ImageView myimg;

	private ImageView bufenimg;

	private ImageView noimg;

    private Intent intent;

    /**
     * Starts empty, so cancelling the first friend pick falls back to option 1.
     */
    private String data = "";

	/**
	 * The option (3 or 4) that the stored friend data was picked for.
	 */
	private int dataSelect;

	/**
	 * The option returned as "pd"; it starts at 1 to match a screen with "all" chosen by default.
	 */
	private int select = 1;

	@Override
	protected void initView() {
		super.initView();
        titleBarView = (TitleBarView)findViewById(R.id.title_bar);
		findViewById(R.id.all).setOnClickListener(this);
		findViewById(R.id.my).setOnClickListener(this);
		findViewById(R.id.bufen).setOnClickListener(this);
		findViewById(R.id.no).setOnClickListener(this);
		allimg = (ImageView) findViewById(R.id.allimg);
		myimg = (ImageView) findViewById(R.id.myimg);
		bufenimg = (ImageView) findViewById(R.id.bufenimg);
		noimg = (ImageView) findViewById(R.id.noimg);

	}

	@Override
	protected void initData() {
		super.initData();

        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                intent = new Intent();
                intent.putExtra("pd", select);
                intent.putExtra("data", data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

	}


    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all:
			select = 1;
			select(1);

			break;
		case R.id.my:
			select = 2;
			select(2);

			break;
		case R.id.bufen:
			select = 3;
			select(3);

            intent = new Intent(this, FriendData.class);
            startActivityForResult(intent, BUFEN);
			break;
		case R.id.no:
			select = 4;
			select(4);

            intent = new Intent(this, FriendData.class);
            startActivityForResult(intent, NO);

			break;
		default:
			break;
		}



	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case BUFEN:
			if (-1 == resultCode) {
                this.data = data.getStringExtra("data");
                dataSelect = 3;
                if (this.data.length() == 0) {
                    select = 1;
				    select(1);
                }
			}
			else {
                if (this.data.length() == 0) {
                    select = 1;
                    select(1);
                } else {
                    select = dataSelect;
                    select(dataSelect);
                }
            }
			break;
		case NO:
            if (-1 == resultCode) {
                this.data = data.getStringExtra("data");
                dataSelect = 4;
                if (this.data.length() == 0) {
                    select = 1;
                    select(1);
                }
            }
            else {
                if (this.data.length() == 0) {
                    select = 1;
                    select(1);
                } else {
                    select = dataSelect;
                    select(dataSelect);
                }
            }
			break;
		default:
			break;

		}

	}

	/**
	 * All four check images are hidden first, so at most one is visible. A value outside 1–4
	 * leaves them all hidden.
	 */
	private void select(int switch_type) {
		allimg.setVisibility(View.GONE);
		myimg.setVisibility(View.GONE);
		bufenimg.setVisibility(View.GONE);
		noimg.setVisibility(View.GONE);

		switch(switch_type){
			case 1:
				allimg.setVisibility(View.VISIBLE);
				break;
			case 2:
				myimg.setVisibility(View.VISIBLE);
				break;
			case 3:
				bufenimg.setVisibility(View.VISIBLE);
				break;
			case 4:
				noimg.setVisibility(View.VISIBLE);
				break;
		}
	}

    @Override
    public int setView() {
        return R.layout.activity_whosee;
    }
}
