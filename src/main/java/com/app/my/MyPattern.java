/*
 * Lets the user choose between grid and list display, stored as the boolean preference "pattern",
 * which is true for list and false for grid. initData reads the stored value to highlight the
 * current choice. Tapping either image saves the new value and finishes with RESULT_OK.
 */
package com.app.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.utils.MySharedPreferences;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class MyPattern extends BaseActivity implements View.OnClickListener {
    private ImageView gridImageView;
    private ImageView listImageView;
    private TextView gridTextView;
    private TextView listTextView;
    private TitleBarView titleBarView;

    protected void initView() {
        super.initView();
        this.titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        this.gridImageView = (ImageView) findViewById(R.id.gridImageView);
        this.listImageView = (ImageView) findViewById(R.id.listImageView);
        this.gridTextView = (TextView) findViewById(R.id.gridTextView);
        this.listTextView = (TextView) findViewById(R.id.listTextView);
        // Only the two images are clickable; the text labels just follow their highlight.
        this.gridImageView.setOnClickListener(this);
        this.listImageView.setOnClickListener(this);
    }

    protected void initData() {
        super.initData();
        this.titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            public void leftClick() {
                MyPattern.this.finish();
            }

            public void rightClick() {
            }
        });
        // True means list mode: the list image and text get the selected look and the grid ones
        // get the default. For example, a stored true shows pattern_list1 with the invitate_ok
        // text colour. False mirrors this for grid.
        if (MySharedPreferences.getInstance(this).getBoolean("pattern")) {
            this.gridImageView.setImageResource(R.mipmap.pattern_grid);
            this.listImageView.setImageResource(R.mipmap.pattern_list1);
            this.gridTextView.setTextColor(getResources().getColor(R.color.default_text_three_color));
            this.listTextView.setTextColor(getResources().getColor(R.color.invitate_ok));
        } else {
            this.gridImageView.setImageResource(R.mipmap.pattern_grid1);
            this.listImageView.setImageResource(R.mipmap.pattern_list);
            this.gridTextView.setTextColor(getResources().getColor(R.color.invitate_ok));
            this.listTextView.setTextColor(getResources().getColor(R.color.default_text_three_color));
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.gridImageView) {
            // Picking an option saves it, returns RESULT_OK with no data so the caller can
            // relayout, and closes.
            MySharedPreferences.getInstance(this).setBoolean("pattern", false);
            setResult(RESULT_OK, null);
            finish();
        } else if (id == R.id.listImageView) {
            // Tapping list stores true, which is the value initData treats as list mode.
            MySharedPreferences.getInstance(this).setBoolean("pattern", true);
            setResult(RESULT_OK, null);
            finish();
        }
    }

    public int setView() {
        return R.layout.activity_mypattern;
    }
}
