/*
 * Three-tab pager whose tabs are each a ShoppingVouchersFragment1, with a cursor bar under the tab
 * labels. InitImage sizes the cursor to a third of the screen width before the page listener is
 * built, because the listener reads that width when it is created. Tapping a label or swiping a
 * page both move to that page and highlight its label. Swiping also slides the cursor from the old
 * tab to the new one.
 */
package com.app.my;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.my.fragment.ShoppingVouchersFragment1;

import common.app.mall.BaseActivity;
import common.app.my.adapter.MyFragmentPagerAdapter;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;

import java.util.ArrayList;

/**
 * 充值 提现 转账
 */

public class Finance extends BaseActivity implements View.OnClickListener {
    private TitleBarView titleBarView;
    private TextView view1, view2, view3;
    private ViewPager mPager;//页卡内容
    private ArrayList<Fragment> fragmentList;
    private View image = null;
    private int offset = 0;// 动画图片偏移量
    private int currIndex = 0;// 当前页卡编号
    private int bmpW;// 动画图片宽度

    protected void initView() {
        super.initView();
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        view1 = (TextView) findViewById(R.id.tv_guid1);
        view2 = (TextView) findViewById(R.id.tv_guid2);
        view3 = (TextView) findViewById(R.id.tv_guid3);
        mPager = (ViewPager) findViewById(R.id.viewpager);
        image = findViewById(R.id.cursor);
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before MyOnPageChangeListener is constructed below, since that listener
        // computes its step from bmpW.
        InitImage();
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        view1.setOnClickListener(new txListener(0));
        view2.setOnClickListener(new txListener(1));
        view3.setOnClickListener(new txListener(2));

        fragmentList = new ArrayList<Fragment>();
        Fragment fragment1 = new ShoppingVouchersFragment1();
        Fragment fragment2 = new ShoppingVouchersFragment1();
        Fragment fragment3 = new ShoppingVouchersFragment1();

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        mPager.setCurrentItem(0);// 设置当前显示那个页卡
        mPager.addOnPageChangeListener(new MyOnPageChangeListener());// 设置页卡切换监听
    }

    /**
     * 动画图片（就一滑块图片）
     */
    public void InitImage() {
        WindowManager windowManager = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // One third of the screen, matching the three tabs. For example, a 1080-pixel screen gives
        // 360.
        bmpW = screenW / 3;
        ViewGroup.LayoutParams para = image.getLayoutParams();
        para.width = bmpW;
        para.height = AllUtils.dip2px(this, 2);
        image.setLayoutParams(para);
    }

    /**
     * 头标点击监听
     */
    public class txListener implements View.OnClickListener {
        /**
         * Position of the page this label selects: 0, 1 or 2.
         */
        private int index = 0;

        public txListener(int i) {
            index = i;

        }

        public void onClick(View v) {
            mPager.setCurrentItem(index);
            changeColor(index);
        }
    }

    /**
     * Highlights the label at index and greys the other two. It expects 0 to 2, and any other
     * value greys all three.
     */
    private void changeColor(int index) {
        int[] temp = new int[3];
        for (int i = 0; i < temp.length; i++) {
            if (i == index) {
                temp[i] = getResources().getColor(R.color.default_stress_color);
            } else {
                temp[i] = getResources().getColor(R.color.default_text_three_color);
            }
        }
        view1.setTextColor(temp[0]);
        view2.setTextColor(temp[1]);
        view3.setTextColor(temp[2]);
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * With offset still 0 this equals bmpW, the distance from one tab to the next.
         */
        private int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageScrollStateChanged(int state) {
        }

        /**
         * Animates from the old tab's position to the new one. With bmpW of 360, moving from page
         * 0 to page 2 slides from 0 to 720 pixels. currIndex is updated only after the start
         * position is read.
         */
        public void onPageSelected(int arg0) {
            //位移动画
            Animation animation = new TranslateAnimation(one * currIndex, one * arg0, 0, 0);
            currIndex = arg0;
            // Fill-after keeps the cursor at the end position. Without it, the view would jump
            // back to its laid-out spot.
            animation.setFillAfter(true);// true:图片停在动画结束位置
            animation.setDuration(200);
            image.startAnimation(animation);
            changeColor(currIndex);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public int setView() {
        return R.layout.activity_finance;
    }
}
