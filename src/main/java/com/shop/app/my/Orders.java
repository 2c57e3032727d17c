/*
 * Shows the user's orders as six swipeable tabs, one OrdersFragment per order status, under a
 * horizontally scrollable title strip with a sliding cursor. initData relies on the views and the
 * order type that initView sets up. initData builds the fragments and a status list in the same
 * order, and measures how many 85dp titles overflow the screen width. It then selects the page
 * given by the pd extra. Each page change, whether from a swipe, a title click or refreshData,
 * goes through MyOnPageChangeListener, which moves the cursor, scrolls the strip so the selected
 * title is visible, recolors the titles and asks the fragment to load data.
 */
package com.shop.app.my;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.shop.app.R;
import com.shop.app.model.MallDataRepository;
import com.shop.app.my.adapter.OrderViewPagerAdapter;
import com.shop.app.my.fragment.order.OrdersFragment;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class Orders extends BaseActivity implements View.OnClickListener {
    public static final String KEY_ORDER_TYPE = "orderType";
    private MallDataRepository mRepository = MallDataRepository.getInstance();
    private TitleBarView titleBarView;

    /**
     * Underline view moved by a TranslateAnimation in onPageSelected; its shown position is held
     * by fillAfter, not by its layout.
     */
    private View cursor;
    private TextView view1;
    private TextView view2;
    private TextView view3;
    private TextView view4;
    private TextView view5;
    private TextView view6;
    private TextView view7;

    private ViewPager fragment_view_pager;
    private HorizontalScrollView scroll_view;
    private LinearLayout llt_title;
    private ArrayList<OrdersFragment> fragmentList;


    /**
     * Page the cursor currently sits on; onPageSelected reads it as the animation's start x and
     * then overwrites it with the new page.
     */
    private int currentIndex;
    //当前页
    private int subTitleWidth;//每个中标题的宽
    private int titleBarHideOffset;//第一个隐藏的title的偏移量
    private int hideTitleNum;//隐藏的title的数量
    private int firstHideSubTitle;//第一个隐藏的title的下标

    private Intent intent;
    private int currentPag = 1;
    /**
     * Order statuses in the same order as fragmentList, so indexOf on a status gives that
     * fragment's page index.
     */
    private List<Integer> ordersFragmentTree = new ArrayList<>();
    private String mOrderType = "";

    @Override
    public int setView() {
        return R.layout.activity_orders;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarView = findViewById(R.id.title_bar);
        cursor = findViewById(R.id.cursor);
        view1 = (TextView) findViewById(R.id.tv_guid1);
        view2 = (TextView) findViewById(R.id.tv_guid2);
        view3 = (TextView) findViewById(R.id.tv_guid3);
        view4 = (TextView) findViewById(R.id.tv_guid4);
        view5 = (TextView) findViewById(R.id.tv_guid5);
        view6 = (TextView) findViewById(R.id.tv_guid6);
        view7 = (TextView) findViewById(R.id.tv_guid7);
        fragment_view_pager = (ViewPager) findViewById(R.id.fragment_view_pager);
        scroll_view = (HorizontalScrollView) findViewById(R.id.scroll_view);
        llt_title = (LinearLayout) findViewById(R.id.llt_title);
        // A missing extra becomes the empty string, which initData then passes to every fragment
        // as the order type.
        mOrderType = getIntent().getStringExtra(KEY_ORDER_TYPE);
        if (mOrderType == null)
            mOrderType = "";

    }

    @Override
    protected void initData() {
        super.initData();
        intent = getIntent();
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        view1.setOnClickListener(this);
        view2.setOnClickListener(this);
        view3.setOnClickListener(this);
        view4.setOnClickListener(this);
        view5.setOnClickListener(this);
        view6.setOnClickListener(this);
        view7.setOnClickListener(this);
        fragmentList = new ArrayList<>();
        // Six statuses give six fragments, so pages run from 0 to 5; this order fixes both the
        // page order and the lookup in refreshData.
        int[] orderStatusTree = new int[]{-1, 1, 2, 3, 4, 6};
        for (int i = 0; i < orderStatusTree.length; i++) {
            int orderStatus = orderStatusTree[i];
            ordersFragmentTree.add(orderStatus);
            OrdersFragment ordersFragment = OrdersFragment.newInstance(orderStatus, mOrderType);
            fragmentList.add(ordersFragment);
        }
        fragment_view_pager.setAdapter(new OrderViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        fragment_view_pager.addOnPageChangeListener(new MyOnPageChangeListener());
        // A limit equal to the fragment count keeps all six fragments alive, rather than letting
        // ViewPager destroy distant ones.
        fragment_view_pager.setOffscreenPageLimit(fragmentList.size());
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;//得到屏幕宽
        // Every title is taken as 85dp wide in pixels; the hide math below and the cursor offsets
        // in onPageSelected all assume this fixed width.
        this.subTitleWidth = AllUtils.dip2px(this, 85);
        //判断是否需要进行scrollviewTitleBar滚动
        titleBarHideOffset = fragmentList.size() * subTitleWidth - width;
        // Example: on a 1080px screen where 85dp is 255px, six titles need 1530px, so the offset
        // is 450. Title ends are 255, 510, 765, 1020 and 1275, so index 4 is the first hidden
        // title and hideTitleNum is 2.
        if (titleBarHideOffset >= 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                int subTitleEnd = subTitleWidth * (i + 1);
                if (width < subTitleEnd) {
                    firstHideSubTitle = i;
                    break;
                }
            }
            hideTitleNum = fragmentList.size() - firstHideSubTitle;
        } else {
            // When all titles fit, both values are zero, which makes onPageSelected skip strip
            // scrolling.
            titleBarHideOffset = 0;
            hideTitleNum = 0;
        }
        //显示当前页面
        fragment_view_pager.setCurrentItem(intent.getIntExtra("pd", 0));
    }

    /**
     * Reloads the fragment for orderStatus and, if asked, switches to its page. orderStatus must
     * be one of the six statuses; otherwise indexOf returns -1 and fragmentList.get throws.
     */
    public void refreshData(int orderStatus, boolean isToCurrentList) {
        int position = ordersFragmentTree.indexOf(orderStatus);
        OrdersFragment ordersFragment = fragmentList.get(position);
        ordersFragment.refreshData();
        if (isToCurrentList) {
            fragment_view_pager.setCurrentItem(ordersFragmentTree.indexOf(orderStatus));
        }
    }


    private void notifyDataSetChanged() {
    }

    @Override
    protected boolean isNeedLogin() {
        return true;
    }

    /**
     * Gives the selected title the stress color and every other title the third text color. Only
     * view1 to view6 are set, so the color array, sized by fragmentList, needs at least six
     * entries or title[5] is out of bounds.
     */
    private void changeColor(final int item) {
        int[] title = new int[fragmentList.size()];
        for (int i = 0; i < title.length; i++) {
            if (i == item) {
                title[i] = getResources().getColor(R.color.default_stress_color);
            } else {
                title[i] = getResources().getColor(R.color.default_text_three_color);
            }
        }

        view1.setTextColor(title[0]);
        view2.setTextColor(title[1]);
        view3.setTextColor(title[2]);
        view4.setTextColor(title[3]);
        view5.setTextColor(title[4]);
        view6.setTextColor(title[5]);
    }

    /***
     * title 平滑滚动
     *
     * @param offset
     */
    private void smoothScrollTo(final int offset) {
        // The start position is captured once before the animation runs, so every frame
        // interpolates linearly from the same origin.
        final int option = scroll_view.getScrollX();
        // The animation transforms nothing itself; it only serves as a per-frame callback that
        // scrolls the strip. Example: scrolling from 0 to 450, at interpolatedTime 0.5 it scrolls
        // to 225.
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                int num = offset - option;
                scroll_view.scrollTo(option + (int) (interpolatedTime * num), 0);
            }
        };
        animation.setDuration(300);
        scroll_view.startAnimation(animation);
    }


    @Override
    public void onClick(View v) {
        // Each title maps to the page at its index; when the page changes, the ViewPager fires
        // onPageSelected, which does the rest of the work.
        int id = v.getId();
        if (id == R.id.tv_guid1) {
            fragment_view_pager.setCurrentItem(0);
        } else if (id == R.id.tv_guid2) {
            fragment_view_pager.setCurrentItem(1);
        } else if (id == R.id.tv_guid3) {
            fragment_view_pager.setCurrentItem(2);
        } else if (id == R.id.tv_guid4) {
            fragment_view_pager.setCurrentItem(3);
        } else if (id == R.id.tv_guid5) {
            fragment_view_pager.setCurrentItem(4);
        } else if (id == R.id.tv_guid6) {
            fragment_view_pager.setCurrentItem(5);
        } else if (id == R.id.tv_guid7) {
            fragment_view_pager.setCurrentItem(6);
        }

    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Slides the cursor from the previous title's x to the new one's, both multiples of
            // subTitleWidth. Example: going from page 0 to page 2 with 255px titles slides it from
            // 0 to 510.
            Animation animation = new TranslateAnimation(currentIndex * subTitleWidth, subTitleWidth * position, 0, 0);
            currentIndex = position;
            animation.setFillAfter(true);// 动画完毕后，保持动画结束时的状态
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(300);//设置动画持续时间
            cursor.startAnimation(animation);//动画执行
            // 获取焦点
            llt_title.getChildAt(position).requestFocus();
            if (hideTitleNum > 0) {
//         计算当前title的状态(显示/隐藏)
                if (position < hideTitleNum) {
                    // Pulls the strip left when the selected title's left edge has been scrolled
                    // past. Example: on page 1 with 255px titles, a scrollX above 255 is brought
                    // back to 255.
                    int offset = subTitleWidth * position;
                    if (scroll_view.getScrollX() > offset) {
                        smoothScrollTo(offset);
                    }
                }
                int shouldHideTitle = position - firstHideSubTitle;
                if (shouldHideTitle >= 0) {
                    // Scrolls right just far enough to show the selected hidden title's right
                    // edge. With the example values (offset 450, first hidden 4, two hidden), page
                    // 4 gives 450 - 255 = 195 and page 5 gives the full 450.
                    int offset = titleBarHideOffset - (hideTitleNum - (shouldHideTitle + 1)) * subTitleWidth;
                    if (scroll_view.getScrollX() < offset)
                        smoothScrollTo(offset);
                }

            }
            // Recoloring and loading run on every selection, so each visit to a page asks its
            // fragment to load again.
            changeColor(position);
            OrdersFragment ordersFragment = fragmentList.get(position);
            if (ordersFragment != null) {
                LogUtil.d("log", "fragment != null");
                ordersFragment.loadData();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }
}
