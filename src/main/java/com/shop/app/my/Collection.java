/*
 * Shows collected items in a LazyViewPager of up to two fragments, chosen by the intent extra
 * type. The left radio button and page swipes are kept in step through two listeners, and the
 * title bar's left button closes the screen. setView reads type, and initData uses it to fill
 * fragmentList and set the title and tab labels before the adapter is attached.
 */
package com.shop.app.my;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.shop.app.R;
import com.shop.app.my.fragment.CollectionFragment;
import com.shop.app.my.fragment.CollectionFragment2;
import com.shop.app.my.fragment.CollectionFragment3;
import com.shop.app.my.fragment.CollectionFragment4;

import common.app.mall.BaseActivity;
import common.app.my.adapter.MyFragmentPagerAdapter;
import common.app.my.view.LazyViewPager;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;

/**
 * 收藏
 */
public class Collection extends BaseActivity implements View.OnClickListener {
    private TitleBarView titleBarView;
    private LazyViewPager mPager;
    private RadioButton mLeftRadio;
    private RadioButton mRightRadio;
    private ArrayList<Fragment> fragmentList;
    private RadioGroup radioGroup;

    private int type;//0:收藏的商品     1：收藏的店铺

    /**
     * Held at 1 here, which makes both branches in initData show the radio group and add a second
     * page.
     */
    private int openOffline = 1;


    @Override
    public int setView() {
        // An absent extra yields 0.
        type = getIntent().getIntExtra("type",0);
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarView = findViewById(R.id.title_bar);

        mPager = findViewById(R.id.viewpager);
        mLeftRadio = findViewById(R.id.left_radio);
        radioGroup = findViewById(R.id.radio_group);
        mRightRadio = findViewById(R.id.right_radio);

        // The page follows the left button alone: checked moves the pager to page 0, unchecked
        // moves it to page 1.
        mLeftRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPager.setCurrentItem(0);
                } else {
                    mPager.setCurrentItem(1);
                }
            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Syncs the buttons back to the page: swiping to page 1 checks the right button,
                // and page 0 checks the left one, which, if its state changed, fires the listener
                // above with setCurrentItem(0) on the page already shown.
                if (position == 0) {
                    mLeftRadio.setChecked(true);
                } else {
                    mRightRadio.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }

    @Override
    protected void initData() {
        super.initData();

        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                Collection.this.finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // A new list is built each time initData runs; a type other than 0 or 1 leaves it empty,
        // which gives the adapter no pages.
        fragmentList = new ArrayList<>();
        if (type == 0){
            titleBarView.setText(getString(R.string.mall_392));
            mLeftRadio.setText(getString(R.string.mall_393));
            CollectionFragment goodsFragment = new CollectionFragment();
            fragmentList.add(goodsFragment);
            if (openOffline == 1){
                radioGroup.setVisibility(View.VISIBLE);
                mRightRadio.setText(getString(R.string.mall_394));
                CollectionFragment3 collectionFragment3 = new CollectionFragment3();
                fragmentList.add(collectionFragment3);
            }

        } else if (type == 1){
            titleBarView.setText(getString(R.string.mall_395));
            mLeftRadio.setText(getString(R.string.mall_396));
            CollectionFragment2 storeFragment = new CollectionFragment2();
            fragmentList.add(storeFragment);
            if (openOffline == 1){
                radioGroup.setVisibility(View.VISIBLE);
                mRightRadio.setText(getString(R.string.mall_397));
                CollectionFragment4 xlPurchaseFragment = new CollectionFragment4();
                fragmentList.add(xlPurchaseFragment);
            }

        }

        // The adapter is created only after fragmentList is filled, so it starts with the pages
        // added above.
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(
                getSupportFragmentManager(), fragmentList);

        mPager.setAdapter(fragmentPagerAdapter);

        // Starts on the first page, which is the CollectionFragment or the CollectionFragment2
        // chosen by type.
        mPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // Only the back id is handled; clicks from any other view do nothing.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
