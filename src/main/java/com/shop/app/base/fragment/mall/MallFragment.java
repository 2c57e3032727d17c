/*
 * Builds the mall home screen as a pull-to-refresh list. Its header is inflated separately and
 * holds the banner, menu pager, category list, notice marquee, four ad images and a new-goods row,
 * while its body lists recommended products two per row. initContentView inflates the header,
 * initView looks up views in both layouts and creates the presenter, and initData wires refresh,
 * load-more and scrolling, then starts the first request. The presenter answers through the show
 * callbacks, and reflash, isPreload and isAll decide which spinner to close and whether another
 * page may be requested. onDestroy clears view, so callbacks that check it skip their UI work
 * afterwards.
 */
package com.shop.app.base.fragment.mall;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.model.MallBean;
import com.shop.app.base.fragment.mall.model.ProductCountBean;
import com.shop.app.mall.CommodityList;
import com.shop.app.mall.GongGaoListActivity;
import com.shop.app.mall.Search;
import com.shop.app.mall.adapter.MallFragmentAdapter;
import com.shop.app.mall.adapter.ShoppingGridViewAdapter;
import com.shop.app.mall.bean.MallDataListBean;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;

import common.app.ActivityRouter;
import common.app.base.base.BaseFragment;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.base.view.bannervew.MenuPageView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.utils.AdClickUtil;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends BaseFragment implements View.OnClickListener, MallContract.View {

    private View view;
    private Intent intent;
    ViewFlipper marqueeView;
    ImageView logoMobile;
    MenuPageView mMenuPager;
    NoScrollListView fenleiListview;
    TextView productSum;
    TextView todayAdd;
    ImageCycleView studyImageCycleView;
    RecyclerView newsGoodslist;
    LinearLayout newsGoodslin;
    private ShoppingGridViewAdapter adapter;
    private MallFragmentAdapter adapters;
    private View haned_lstv;
    PullableListView listView;
    PullToRefreshLayout ptrl;
    ImageView gotop;
    ImageView saoyisao;
    ImageView mShopingCarImg;
    LinearLayout topLin;
    View topview;
    /**
     * Backing list handed to ShoppingGridViewAdapter; showYouLike rebuilds it in place, so the
     * adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    private List<MallDataListBean> youLikeList = new ArrayList<MallDataListBean>();
    private List<NoticeBean.DataBean> mNotifyList = new ArrayList<NoticeBean.DataBean>();
    ImageView gridviewdata, gridviewdata1, chanpin, chanpin1;
    private NewGoodsAdapter mAdapter;
    private MallContract.Presenter mPresenter;
    /**
     * 0 for the first load, 1 after a pull-to-refresh and 2 after a load-more; showError and
     * showYouLike read it to pick which spinner to finish.
     */
    private int reflash = 0;
    /**
     * True while no load-more request is in flight; Preload clears it and the result callbacks set
     * it again when reflash is 2.
     */
    private boolean isPreload = true;
    /**
     * Set false by showNoMore and back to true by each pull-to-refresh; while false, load-more is
     * refused.
     */
    private boolean isAll = true;


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated here, with no parent, because initView looks up header children in it and
        // initData adds it to the list as a header view.
        haned_lstv = inflater.inflate(R.layout.haned_lstv, null);
        return R.layout.fragment_mall;
    }

    @Override
    protected void initView(View view) {
        this.view = view;

        // The top view is shown on KitKat and later except API 22, where it keeps its layout
        // visibility.
        if (android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            // 判断是否KitKat或以上版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.findViewById(R.id.topview).setVisibility(View.VISIBLE);

            }
        }

        view.findViewById(R.id.search).setOnClickListener(this);
        view.findViewById(R.id.saoyisao).setOnClickListener(this);
        ptrl = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        listView = (PullableListView) view.findViewById(R.id.content_view);
        mShopingCarImg = (ImageView) view.findViewById(R.id.shoping_car);
        topLin = (LinearLayout) view.findViewById(R.id.top);
        gotop = (ImageView) view.findViewById(R.id.gotop);
        topview = view.findViewById(R.id.topview);
        saoyisao = (ImageView) view.findViewById(R.id.saoyisao);
        logoMobile = view.findViewById(R.id.logoMobile);

        mShopingCarImg = (ImageView) view.findViewById(R.id.shoping_car);
        mShopingCarImg.setOnClickListener(this);
        mMenuPager = (MenuPageView) haned_lstv.findViewById(R.id.mall_menu_viewpage);
        studyImageCycleView = (ImageCycleView) haned_lstv.findViewById(R.id.view_pager);
        fenleiListview = (NoScrollListView) haned_lstv.findViewById(R.id.fenleiListview);
        marqueeView = haned_lstv.findViewById(R.id.marquee_view);
        newsGoodslin = haned_lstv.findViewById(R.id.news_goodslin);
        newsGoodslist = haned_lstv.findViewById(R.id.news_goodslist);
        productSum = haned_lstv.findViewById(R.id.product_sum);
        todayAdd = haned_lstv.findViewById(R.id.today_add);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        newsGoodslist.setLayoutManager(linearLayoutManager);

        mAdapter = new NewGoodsAdapter(getActivity());
        newsGoodslist.setAdapter(mAdapter);


        gotop = (ImageView) view.findViewById(R.id.gotop);

        gridviewdata = (ImageView) haned_lstv.findViewById(R.id.gridviewdata);
        gridviewdata1 = (ImageView) haned_lstv.findViewById(R.id.gridviewdata1);
        chanpin = (ImageView) haned_lstv.findViewById(R.id.chanpin);
        chanpin1 = (ImageView) haned_lstv.findViewById(R.id.chanpin1);

        marqueeView.setOnClickListener(this);
        // The only place the presenter is set, since setPresenter is empty; it must exist before
        // initData calls subscribe.
        mPresenter = new MallPresenter(getActivity(), this);
        haned_lstv.findViewById(R.id.news_goods_more).setOnClickListener(this);
    }

    /***
     * Logo image
     *
     * @param imgUrl
     */
    public void setLogo(String imgUrl) {
        GlideUtil.showImg(getActivity(), imgUrl, logoMobile);
    }

    @Override
    public void showBanner(final List<AdvertEntity> data) {
        if (data == null || data.size() < 1)
            return;
        studyImageCycleView.setImageResources(data, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void displayImage(String url, ImageView imageView) {
                GlideUtil.showImg(getActivity(), url, imageView);
            }

            @Override
            public void onImageClick(AdvertEntity info, int postion, View imageView) {
                AdClickUtil.adclick(getActivity(), info);
            }
        });
    }

    @Override
    public void showNewProduct(List<ProductEntity> data) {
        // Null or empty data hides both the new-goods list and its container; otherwise both are
        // shown and, unless the fragment was destroyed, the adapter gets the new items.
        if (data == null || data.size() < 1) {
            newsGoodslist.setVisibility(View.GONE);
            newsGoodslin.setVisibility(View.GONE);
        } else {
            newsGoodslist.setVisibility(View.VISIBLE);
            newsGoodslin.setVisibility(View.VISIBLE);
            if (view != null) {
                mAdapter.bind(data);
                newsGoodslist.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * 初始化窗口监听
     */
    @Override
    protected void initData() {
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh allows paging again and marks the request so the result closes the
                // refresh spinner.
                isAll = true;
                reflash = 1;
                mPresenter.subscribe();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                if (isAll) {
                    Preload();
                } else {
                    // With no more data, the load-more spinner is closed as failed and a toast is
                    // shown instead of a request.
                    ptrl.loadmoreFinish(PullToRefreshLayout.FAIL);
                    Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
                }


            }
        });
        // The header must be added before setAdapter so it sits above the recommended rows.
        listView.addHeaderView(haned_lstv);
        adapter = new ShoppingGridViewAdapter(getActivity(), youLikeList);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // getCount includes the header, so this holds only when the last row is visible
                // (last index is count - 1); Preload then ignores repeat calls while a request is
                // running.
                if (listView.getLastVisiblePosition() > listView.getCount() - 2 && isAll) {
                    Preload();
                }
                // State 0 is the idle state; the go-to-top button appears once the last visible
                // position is past the first row.
                if (i == 0) {
                    if (listView.getLastVisiblePosition() > 0) {
                        gotop.setVisibility(View.VISIBLE);
                    } else {
                        gotop.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });

        gotop.setOnClickListener(this);

        // 开始发请求
        mPresenter.subscribe();
    }

    /**
     * Sends at most one load-more request at a time, by clearing isPreload until the result or
     * error arrives.
     */
    private void Preload() {
        if (isPreload) {
            reflash = 2;
            mPresenter.loadMoreYouLike();
            isPreload = false;
        }
    }

    @Override
    public void showError() {
        // When reflash is 0 (the first load) no spinner is finished; a failed load-more sets
        // isPreload again so the user can retry.
        if (reflash == 1) {
            ptrl.refreshFinish(PullToRefreshLayout.FAIL);
        } else if (reflash == 2) {
            isPreload = true;
            ptrl.loadmoreFinish(PullToRefreshLayout.FAIL);
        }
    }

    @Override
    public void showNoMore() {
        isAll = false;

    }

    @Override
    public void showYouLike(List<ProductEntity> data) {
        // Rebuilds the rows from data, so data is the full set to show, not just the new page.
        // Items are paired in order: for 5 items, index is 2, giving rows (0,1) and (2,3), and
        // since 5 is odd item 4 gets its own row with a null second slot.
        if (data != null && view != null) {
            youLikeList.clear();
            if (data.size() > 0) {
                if (data.size() == 1) {

                    MallDataListBean ml = new MallDataListBean();
                    ml.setYouLikeList(data.get(0));
                    ml.setYouLikeList1(null);
                    youLikeList.add(ml);
                } else {
                    int shuliang = data.size();
                    boolean b = shuliang % 2 == 0;
                    int index = shuliang / 2;
                    for (int i = 0; i < index; i++) {
                        MallDataListBean ml = new MallDataListBean();
                        ml.setYouLikeList(data.get(i * 2));
                        ml.setYouLikeList1(data.get(i * 2 + 1));
                        youLikeList.add(ml);
                    }
                    if (!b) {
                        MallDataListBean ml = new MallDataListBean();
                        ml.setYouLikeList(data.get(data.size() - 1));
                        ml.setYouLikeList1(null);
                        youLikeList.add(ml);

                    }
                }
            }

            adapter.notifyDataSetChanged();
        }
        //关闭加载动画
        if (ptrl != null) {            //停止刷新
            if (reflash == 1) {
                ptrl.refreshFinish(PullToRefreshLayout.SUCCEED);
            } else if (reflash == 2) {
                isPreload = true;
                ptrl.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
        }
    }

    @Override
    public void showAdver(List<AdvertEntity> adList, int adtype) {
        if (adList == null || adList.size() == 0 || view == null) {
            return;
        }
        // Ad types 6 to 9 each fill one of the four fixed image slots with the first ad of the
        // list; any other type is ignored.
        if (adtype == 6) {
            adverJumpType(gridviewdata, adList.get(0));
        } else if (adtype == 7) {
            adverJumpType(gridviewdata1, adList.get(0));
        } else if (adtype == 8) {
            adverJumpType(chanpin, adList.get(0));
        } else if (adtype == 9) {
            adverJumpType(chanpin1, adList.get(0));
        }
    }

    private void adverJumpType(ImageView view, final AdvertEntity mEntity) {
        GlideUtil.showImg(getActivity(), mEntity.getImage(), view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdClickUtil.adclick(getActivity(), mEntity);
            }
        });
    }

    @Override
    public void showMenu(List<NavBean> navList) {
        if (navList == null || view == null) {
            return;
        }
        mMenuPager.setImageResources(navList);
    }

    @Override
    public void showNotify(List<NoticeBean.DataBean> notifyList) {
        this.mNotifyList = notifyList;
        // A null or empty list is replaced by an empty one so later reads of mNotifyList do not
        // hit null.
        if (mNotifyList == null || mNotifyList.size() < 1 || view == null) {
            this.mNotifyList = new ArrayList<>();
            return;
        }
        LogUtil.d("log", "" + mNotifyList.size());
        // Each page shows two titles, so the loop moves i twice per pass. For 5 notices this
        // builds pages (0,1), (2,3) and (4) with the second text hidden.
        for (int i = 0; i < mNotifyList.size(); i++) {
            View notifyView = View.inflate(getActivity(), R.layout.item_notify, null);
            TextView textView = (TextView) notifyView.findViewById(R.id.notify);
            textView.setText(mNotifyList.get(i).getTitle());

            TextView notify2 = (TextView) notifyView.findViewById(R.id.notify2);
            i++;
            if (i < mNotifyList.size()) {
                notify2.setVisibility(View.VISIBLE);
                notify2.setText(mNotifyList.get(i).getTitle());
            } else {
                notify2.setVisibility(View.GONE);
            }
            marqueeView.addView(notifyView);
        }

        // More than two notices means more than one page, so the flipper only rotates when there
        // is something to rotate to.
        if (mNotifyList.size() > 2) {
            marqueeView.setAutoStart(true);
            marqueeView.startFlipping();
        } else {
            marqueeView.setAutoStart(false);
            marqueeView.stopFlipping();
        }

    }

    @Override
    public void showProduct(List<MallBean> data, ProductCountBean productCountBean) {

        if (data != null && view != null) {
            // A new adapter is made for each result rather than updating the old one.
            adapters = new MallFragmentAdapter(getActivity(), data);
            fenleiListview.setAdapter(adapters);
        }
        // productCountBean must not be null; both counts are turned into text by string
        // concatenation.
        productSum.setText("" + productCountBean.getProduct_total());
        todayAdd.setText("" + productCountBean.getProduct_new_total());
    }


    @Override
    public void setPresenter(MallContract.Presenter presenter) {
    }

    /**
     * 各种点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.shoping_car) {    //中转调购物车页面
            startActivity(ShoppingCartFragment.getIntent(getActivity()));
        } else if (id == R.id.gotop) {
            listView.setSelection(0);
            listView.smoothScrollToPosition(0);
            gotop.setVisibility(View.GONE);
        } else if (id == R.id.saoyisao) {//二维码扫描
            // Opens the QR code screen by passing its fragment class name to ActivityRouter.
            ActivityRouter.startEmptyContentActivity(mActivity, "common.app.im.ui.fragment.qrcode.QRCodeFragment");
        } else if (id == R.id.news_goods_more) {
            intent = new Intent(getActivity(), CommodityList.class);
            intent.putExtra("fromActivity", "productlists");
            // Passes a fixed filter string to the commodity list as its params extra.
            intent.putExtra("params", "{\"recommend\":\"4\"}");
            getActivity().startActivity(intent);
        } else if (id == R.id.marquee_view) {
            intent = new Intent(getActivity(), GongGaoListActivity.class);
            getActivity().startActivity(intent);
        } else if (id == R.id.search) {
            intent = new Intent(getActivity(), Search.class);
            getActivity().startActivity(intent);
        }
    }


    /**
     * 获取滚动位置
     *
     * @return
     */
    public int getScrollY() {
        // Estimates the offset by assuming every row is as tall as the first visible child. For
        // example, first visible position 3, height 200 and top -50 give 50 + 600 = 650. It
        // returns 0 when the list has no children yet.
        View c = listView.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }

    /**
     * 滚动改变标题栏
     */
    public void changeTitle(int scroy) {
        // The title bar background fades in over the first 180 dp of scrolling and stays opaque
        // beyond that. For example, with headerY 540 px and scroy 270, scale is 0.5 and alpha is
        // 127.
        int headerY = AllUtils.dip2px(getActivity(), 180);
        if (scroy <= headerY) {
            float scale = scroy * (1.0F / headerY);
            float alpha = (scale * 255);
            // mutate gives this background its own state, so changing its alpha does not change
            // other drawables loaded from the same resource.
            topLin.getBackground().mutate().setAlpha((int) alpha);
        } else {
            topLin.getBackground().mutate().setAlpha(255);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so presenter callbacks that arrive after destruction see null and skip their UI
        // updates.
        view = null;
    }
}
