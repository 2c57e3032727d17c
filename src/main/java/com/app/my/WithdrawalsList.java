/*
 * Hosts four WithdrawalsListFragment tabs in a ViewPager under a row of four tab labels and a
 * sliding cursor. Each tab is built with its index, 0 to 3, and the "wallet_type" extra. Tapping a
 * label sets the pager's page. Every page change, whether by tap or swipe, runs
 * MyOnPageChangeListener, which slides the cursor and recolors the labels. The cursor offset comes
 * from subTitleWidth, so that value has to be computed before the first page change.
 */
package com.app.my;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.databinding.ActivityWithdrawalslistBinding;

import common.app.mall.BaseActivity;
import common.app.my.adapter.MyFragmentPagerAdapter;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;

import java.util.ArrayList;

public class WithdrawalsList extends BaseActivity<ActivityWithdrawalslistBinding> implements View.OnClickListener{

    /**
     * Width of one tab slot in pixels: a quarter of the screen width, less the 24 passed through
     * dip2px. The cursor's x offset for tab i is i times this value.
     */
    private int subTitleWidth;
    /**
     * Index of the tab the cursor sits on. It starts at 0 and is the animation's start point on
     * the next page change.
     */
    private int currentIndex;
    private ArrayList<Fragment> fragmentList;
    private int type;
    private String walletType;

    @Override
    protected void initView() {

        // Only type 1 changes the title; any other value, including a missing extra, keeps the
        // layout's title.
        type=getIntent().getIntExtra("type",0);
        if (type==1){
            mBinding.titleBar.setText(getString(R.string.duihuanjilu));
        }

        walletType= getIntent().getStringExtra("wallet_type");

		 mBinding.tvGuid1.setOnClickListener(this);
        mBinding.tvGuid2.setOnClickListener(this);
        mBinding.tvGuid3.setOnClickListener(this);
        mBinding.tvGuid4.setOnClickListener(this);

        fragmentList = new ArrayList<>();

        fragmentList.add(WithdrawalsListFragment.newInstance(0,walletType));
        fragmentList.add(WithdrawalsListFragment.newInstance(1,walletType));
        fragmentList.add(WithdrawalsListFragment.newInstance(2,walletType));
        fragmentList.add(WithdrawalsListFragment.newInstance(3,walletType));

        mBinding.fragmentViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        mBinding.fragmentViewPager.addOnPageChangeListener(new MyOnPageChangeListener());

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int displayMetricsWidth = AllUtils.getDisplayMetricsWidth(wm);
        // Example: if the width is 1080 and dip2px returns 72, each slot is (1080 - 72) / 4 = 252
        // pixels.
        subTitleWidth= (displayMetricsWidth - AllUtils.dip2px(this,24)) / 4;

        // A nonzero "pd" makes the pager report a page change, and onPageSelected reads
        // subTitleWidth, so that value is computed above. With "pd" 0 the page does not change, so
        // the cursor and label colors keep their layout state.
        mBinding.fragmentViewPager.setCurrentItem(getIntent().getIntExtra("pd",0));
        // A limit of 4 covers the other three pages, so every tab stays alive and keeps its loaded
        // list when the user switches away.
        mBinding.fragmentViewPager.setOffscreenPageLimit(4);

        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }


    //change color of the guid textview
    private void changeColor(int pos) {
        // pos is expected to be 0 to 3. The matching label gets the stress color and the rest get
        // the third text color, so any other value greys all four labels.
        int[] tvColors=new int[4];
        for (int i = 0; i < 4; i++) {
            if (i == pos) {
                tvColors[i]=getResources().getColor(R.color.default_stress_color);
            } else {
                tvColors[i]=getResources().getColor(R.color.default_text_three_color);
            }
        }
        mBinding.tvGuid1.setTextColor(tvColors[0]);
        mBinding.tvGuid2.setTextColor(tvColors[1]);
        mBinding.tvGuid3.setTextColor(tvColors[2]);
        mBinding.tvGuid4.setTextColor(tvColors[3]);
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // The start x is read from currentIndex before it is overwritten. Example: moving from
            // tab 1 to tab 3 with 252-pixel slots slides the cursor from 252 to 756.
            Animation animation = new TranslateAnimation(currentIndex * subTitleWidth, subTitleWidth * arg0, 0, 0);
            currentIndex = arg0;
            animation.setFillAfter(true);// 设置动画在动画结束时保持结束时的位置（即停留在动画结束时的位置）
            animation.setInterpolator(new DecelerateInterpolator());// 设置减速插值器
            animation.setDuration(300);// 设置动画时间
            mBinding.cursor.startAnimation(animation);
            // Assumes lltTitle has a child at each page index.
            mBinding.lltTitle.getChildAt(arg0).requestFocus();
            changeColor(arg0);

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }


    @Override
    public void onClick(View v) {
        // Each label maps to its page. setCurrentItem then triggers onPageSelected, so the cursor
        // and colors follow without extra calls here.
        int id = v.getId();
        if (id == R.id.tv_guid1) {
            mBinding.fragmentViewPager.setCurrentItem(0);
        } else if (id == R.id.tv_guid2) {
            mBinding.fragmentViewPager.setCurrentItem(1);
        } else if (id == R.id.tv_guid3) {
            mBinding.fragmentViewPager.setCurrentItem(2);
        } else if (id == R.id.tv_guid4) {
            mBinding.fragmentViewPager.setCurrentItem(3);
        }

    }
}
