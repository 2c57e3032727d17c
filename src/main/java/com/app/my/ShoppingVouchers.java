/*
 * Three-tab pager of ShoppingVouchersFragment1 pages, with a cursor bar one third of the screen
 * wide that slides under the selected title. Tapping a title moves the pager, and page changes
 * animate the cursor from currIndex to the new page and recolour the titles. InitImage must run
 * before MyOnPageChangeListener is created, because the listener reads bmpW in its field
 * initializer.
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

public class ShoppingVouchers extends BaseActivity implements View.OnClickListener{
    /**
     * 页卡总数
     */
    private static final int pageSize = 3;
    /**
     * Viewpager滚动条的宽度
     */
    private int bmpW;
    /**
     * 分隔线偏移量
     */
    private int offset = 0;
    /**
     * 页卡编号
     */
    private int currIndex;


    /**
     * Fragment列表 Fragment的适配器
     */
    private ArrayList<Fragment> fragmentList;
    private View image;
    /**
     * Viewpager的控件
     */
    private ViewPager mPager;
    private TextView view1, view2, view3;
    private TitleBarView titleBarView;

    @Override
    public int setView() {
        return R.layout.activity_shoppingvouchers;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarView= (TitleBarView) findViewById(R.id.title_bar);
        view1 = (TextView) findViewById(R.id.tv_guid1);
        view2 = (TextView) findViewById(R.id.tv_guid2);
        view3 = (TextView) findViewById(R.id.tv_guid3);
        mPager = (ViewPager) findViewById(R.id.viewpager);
        image =  findViewById(R.id.cursor);
    }

    @Override
    protected void initData() {
        super.initData();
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

        // Each page shows its own instance of the same fragment class.
        mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        mPager.setCurrentItem(0);
        mPager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * 初始化头标
     */
    public void InitImage() {

        WindowManager manager = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Integer division gives each tab's share; a 1080 px wide screen gives a 360 px cursor.
        bmpW = outMetrics.widthPixels / pageSize;

        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.width = bmpW;
        // The cursor's height is fixed at 2 dp, converted to pixels.
        layoutParams.height = AllUtils.dip2px(this, 2);
        image.setLayoutParams(layoutParams);
    }

    /**
     * 头标点击监听 3个头标中的任意一个被点击时，切换Viewpager所显示的View。
     */
    public class txListener implements View.OnClickListener {
        /**
         * Page this title selects; the three titles are built with 0, 1 and 2.
         */
        private int index = 0;

        public txListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            mPager.setCurrentItem(index);
            // Recolours directly as well, so the titles are updated even when the tapped page is
            // already showing.
            changeColor(index);
        }
    }

    /**
     * 页卡切换监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Horizontal step between tabs, fixed when the listener is built: 2 × 0 + 360 = 360 px on
         * a 1080 px screen.
         */
        private int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量

        @Override
        public void onPageSelected(int arg0) { //页卡切换后
            // Slides from the old tab's offset to the new one; going from page 0 to page 2 with a
            // 360 px step moves the cursor from 0 to 720 px.
            Animation animation = new TranslateAnimation(one * currIndex, one * arg0, 0, 0);
            currIndex = arg0;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(200);
            image.startAnimation(animation);
            int i = currIndex;
            changeColor(arg0);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }

    /**
     * Highlights only the title at index and greys the other two; an index outside 0 to 2 leaves
     * all three grey.
     */
    private void changeColor(int index) {
        int[] i = new int[3];
        for (int j = 0; j < 3; j++) {
            if (j ==index) {
                i[j] = getResources().getColor(R.color.default_stress_color);
            } else {
                i[j] = getResources().getColor(R.color.default_text_three_color);
            }
        }
        view1.setTextColor(i[0]);
        view2.setTextColor(i[1]);
        view3.setTextColor(i[2]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
