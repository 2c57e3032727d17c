/*
 * Shows two pages, one for a new account and one for binding an existing account, in a ViewPager
 * under two tab labels and a thin cursor that slides under the chosen tab. initView builds both
 * pages with this fragment's own arguments, sizes the cursor to one tab's share of the screen
 * width and hooks up the listeners. Both swiping and tapping end in changeColor, which highlights
 * the chosen tab, and onPageSelected moves the cursor, using mIndex to remember where it last
 * stopped. A Notice of type 1 or 3 passed to succeed closes the activity.
 */
package com.app.lg4e.ui.fragment.bind;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.lg4e.ui.fragment.bind.item.BindExsitAccountFragment;
import com.app.lg4e.ui.fragment.bind.item.NewAccountFragment;

import common.app.base.base.BaseFragment;
import common.app.base.view.TopBackBar;
import common.app.im.event.Notice;
import common.app.lg4e.entity.Account;
import common.app.my.adapter.MyFragmentPagerAdapter;
import common.app.ui.view.MyProgressDialog;
import common.app.utils.AllUtils;

import java.util.ArrayList;

/**
 * 绑定账号
 */
public class BindFragment extends BaseFragment {

    /**
     * Set only when the base class has placed an Account in mParamData; otherwise it stays null.
     */
    Account mInfo;
    private MyProgressDialog mProgressDialog;
    private ArrayList<Fragment> mFragmentList;
    View mCursor;
    ViewPager mViewpager;
    TopBackBar mBindTopbar;
    TextView mTbCreate, mTbBind;

    private int mTabWidth = 0;// cursor宽度
    private int mIndex;// 当前页面值

    private BindContract.Presenter mPresenter;

    @Override
    protected void getBundleData(boolean bundleNon) {
        super.getBundleData(true);
        if (mParamData instanceof Account) {
            mInfo = (Account) mParamData;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mBindTopbar = (TopBackBar) view.findViewById(R.id.bind_topbar);
        mCursor = view.findViewById(R.id.cursor);
        mViewpager = (ViewPager) view.findViewById(R.id.viewpager);
        mTbCreate = (TextView) view.findViewById(R.id.tb_create);
        mTbBind = (TextView) view.findViewById(R.id.tb_bind);


        mBindTopbar.setLeftTv(R.string.phone_bind, R.color.default_titlebar_left_color, view1 -> {
            // 返回
            mActivity.finish();
        });

        mFragmentList = new ArrayList<>();
        Fragment fragment1 = new NewAccountFragment();
        // Both pages get the same arguments object that this fragment received.
        fragment1.setArguments(getArguments());
        Fragment fragment2 = new BindExsitAccountFragment();
        fragment2.setArguments(getArguments());
        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);

        // 获取游标长度
        WindowManager w = mActivity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        w.getDefaultDisplay().getMetrics(dm);
        // Each tab gets an equal share of the screen, e.g. 1080 px over 2 pages gives 540 px.
        mTabWidth = dm.widthPixels / mFragmentList.size();

        android.view.ViewGroup.LayoutParams lp = mCursor.getLayoutParams();
        lp.width = mTabWidth;// 游标宽度
        // The cursor is 2 dp tall, converted to pixels for this screen.
        lp.height = AllUtils.dip2px(mActivity, 2.0F);
        mCursor.setLayoutParams(lp);

        mViewpager.setAdapter(new MyFragmentPagerAdapter(mActivity.getSupportFragmentManager(),
                mFragmentList));
        // Page 0 shows first, which matches mIndex starting at 0 so the first cursor move starts
        // from offset 0.
        mViewpager.setCurrentItem(0);
        mViewpager.addOnPageChangeListener(new ViewPageChangeListener());
        mTbCreate.setOnClickListener(new TabClickListener(0));
        mTbBind.setOnClickListener(new TabClickListener(1));

    }


    @Override
    public void succeed(Object o) {

        if (o instanceof Notice) {
            Notice info = (Notice) o;
            // Any other type, or any object that is not a Notice, leaves the screen open.
            if (1 == info.mType || 3 == info.mType) {
                mActivity.finish();
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return R.layout.fragment_bind;
    }

    public class ViewPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Built before mIndex is updated, so the move runs from the old tab's offset to the
            // new one, e.g. from 0 to 540 when going from page 0 to page 1 with 540 px tabs.
            Animation animation = new TranslateAnimation(
                    mIndex * (mTabWidth),
                    position * (mTabWidth), 0, 0);
            mIndex = position;
            animation.setFillAfter(true);// true:图片停在动画结束位置
            animation.setDuration(200);
            mCursor.startAnimation(animation);
            switch (mIndex) {
                case 0:
                    break;
                case 1:
                    break;
                default:
                    break;
            }
            changeColor(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                int positionOffsetPixels) {

        }

    }

    private void changeColor(int position) {
        // Sized for exactly two tabs, so a position outside 0..1 leaves both labels in the plain
        // colour.
        int[] colorId = new int[2];
        for (int i = 0; i < colorId.length; i++) {
            if (i == position) {
                colorId[i] = getResources().getColor(R.color.default_stress_color);
            } else {
                colorId[i] = getResources().getColor(R.color.default_text_three_color);
            }
        }

        mTbCreate.setTextColor(colorId[0]);
        mTbBind.setTextColor(colorId[1]);

    }

    public class TabClickListener implements View.OnClickListener {
        private int index = 0;

        public TabClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // Changing the page also fires onPageSelected, which moves the cursor, while tapping
            // the tab already shown only recolours.
            mViewpager.setCurrentItem(index);
            changeColor(index);

        }
    }


}
