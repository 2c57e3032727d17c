/*
 * Builds the mall home screen as one vertical RecyclerView whose rows are fixed section slots
 * (banner, notice, menu, ad image, category tabs), each filled by setting data on its ViewDataItem
 * and redrawing the adapter. Content first comes from JSON cached under each event tag, then from
 * the view model's LiveData events, and each successful payload is written back to the cache under
 * the same tag. The category row at position 4 is pinned at the top: once its top reaches zero,
 * list scrolling is turned off and the refresh layout switches mode. RxNotice types 15 and 16
 * switch that pinned state off and on from outside.
 */
package com.shop.app.base.fragment.mall;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.HomeRecycleViewAdapter;
import com.shop.app.base.fragment.mall.adapter.base.ViewDataItem;
import com.shop.app.base.fragment.mall.adapter.bean.BaseCategoryBean;
import com.shop.app.base.fragment.mall.adapter.bean.BaseMallNewProductBean;
import com.shop.app.base.fragment.mall.adapter.manager.CustomLinearLayoutManager;
import com.shop.app.base.fragment.mall.adapter.manager.ViewItemDivider;
import com.shop.app.base.fragment.mall.adapter.viewitems.MallTabCategoryViewHold;
import com.shop.app.base.fragment.mall.model.HomeMallNum;
import com.shop.app.base.fragment.mall.viewmodel.MallHomeViewModel;
import com.shop.app.databinding.FragmentMallHomeBinding;
import com.shop.app.mall.Search;
import com.shop.app.mall.bean.BaseAdverEntity;
import com.shop.app.mall.bean.CategoryBean;

import common.app.ActivityRouter;
import common.app.RxBus;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.EventData;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.them.Eyes;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseFragment;
import common.app.my.RxNotice;
import common.app.my.abstracts.LazyFragmentPagerAdapter;
import common.app.ui.view.PullToRefreshLayout;
import common.app.utils.Acache;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述:商城首页展示
 */
public class MallHomeFragment extends BaseFragment<MallHomeViewModel, FragmentMallHomeBinding> implements
        View.OnClickListener, LazyFragmentPagerAdapter.Laziable {
    /**
     * One row per section type, in VIEW_INDEX order; the adapter and the divider both hold this
     * same list, so setting an item's data and notifying is enough to redraw.
     */
    private List<ViewDataItem> mViewItems = new ArrayList<>();
    private HomeRecycleViewAdapter mAdapter;
    public void setLogo(String logo){
        shopLogo=logo;
    }
    /**
     * Maps a section type to its row position through indexOf in notifyDataSetChanged.
     */
    private List<Integer> VIEW_INDEX_LIST;
    //轮播、通知、菜单、广告图、分类tab
    private Integer VIEW_INDEX[] = {13, 14, 2, 15, 20};
    /**
     * Read only in initView, so setLogo must be called before the view is built to take effect;
     * empty or null falls back to the launcher icon.
     */
    private String shopLogo;
    /**
     * Adapter position of the row that pins at the top when scrolled up to it.
     */
    private int defXuanting=4;
    /**
     * Last built category list, kept so a later banner event can patch the picture of its first,
     * locally added entry.
     */
    private List<CategoryBean> catelist;
    @Override
    public void initView(View view) {
        // Pads the top bar by the status bar height on every API level except 22.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1){
            mBinding.topview.setPadding(0, Eyes.getStatusBarHeight(getActivity()),0,0);
        }
        mBinding.refreshView.onlyPullDown();
        mViewItems.clear();
        // Arrays.asList on an Integer[] gives a five-element list backed by the array, so indexOf
        // with an int type works through boxing.
        VIEW_INDEX_LIST = Arrays.asList(VIEW_INDEX);
        if (VIEW_INDEX_LIST != null && VIEW_INDEX_LIST.size() > 0) {
            for (int i = 0; i < VIEW_INDEX_LIST.size(); i++) {
                int type = VIEW_INDEX_LIST.get(i);
                // Rows start as placeholders and get their data later through
                // notifyDataSetChanged.
                mViewItems.add(new ViewDataItem(type, 0));
            }
        }
        mAdapter = new HomeRecycleViewAdapter(getActivity(), mViewItems);
        CustomLinearLayoutManager layout = new CustomLinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        layout.setInitialPrefetchItemCount(4);
        mBinding.body.setLayoutManager(layout);
        mBinding.body.setNestedScrollingEnabled(true);
        mBinding.body.setAdapter(mAdapter);
        mBinding.body.addItemDecoration(new ViewItemDivider(mViewItems));
        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Clears the old "you like" image so the rebuilt category list only uses the one
                // from the new banner response.
                youlikeAd="";
                viewModel.initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });
        mBinding.body.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Re-checks the pinning state after every scroll step.
                xuanting();
            }
        });
        if(TextUtils.isEmpty(shopLogo)) {
            mBinding.logoMobile.setImageResource(R.mipmap.ic_launcher);
        }
        else{
            GlideUtil.showImg(mContext,shopLogo,mBinding.logoMobile);
        }
        mBinding.body.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the height is recorded only once, after the list's
                // first layout.
                mBinding.body.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Stores the list height in a static field on the category view holder.
                MallTabCategoryViewHold.height=mBinding.body.getHeight();
            }
        });

        mBinding.gotop.setOnClickListener(this);
        mBinding.search.setOnClickListener(this);
        mBinding.saoyisao.setOnClickListener(this);
        mBinding.shopingCar.setOnClickListener(this);
    }
    /**
     * The same Gson writes the cache in the observer and reads it back in loadCache, so both sides
     * use one JSON format.
     */
    Gson gson= HttpMethods.getInstance().getGson();
    @Override
    public void initData() {
        super.initData();
        // Cached sections are drawn before observing, so the screen has content while the network
        // events are pending.
        loadCache();
        viewModel.getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData eventData) {
                // Status 1 means success; the payload is cached under its tag, the key loadCache
                // reads, before it is drawn.
                if(eventData.status==1) {
                    // A success with null data is neither cached nor shown, and the refresh
                    // indicator is not finished for it.
                    if(eventData.data==null)
                        return;
                    Acache.get(mContext).put(eventData.tag, gson.toJson(eventData.data));
                    showData(eventData);
                }
                else{
                    // A failure ends the refresh with code 1, while a successful category load
                    // ends it with 0.
                    mBinding.refreshView.refreshFinish(1);
                    ToastUtil.showToast(eventData.info);
                }
            }
        });
        viewModel.initData();
    }
     /**
      * First "you like" image from the banner response, used as the picture of the synthetic first
      * category.
      */
     private String youlikeAd="";
    private void showData(EventData eventData) {
        if (eventData.tag.equals("banner")) {//banner和顶部一张图给推荐分类
            BaseAdverEntity data = (BaseAdverEntity) eventData.data;
            showBanner(data.getMobile_index_slide());
            // If categories arrived before the banner, their first entry gets the image now and
            // the tab row is redrawn with mustChange false.
            if(data.getMobile_index_like()!=null&&data.getMobile_index_like().size()>0){
                youlikeAd=data.getMobile_index_like().get(0).getImage();
                if(catelist!=null&&catelist.size()>0){
                    catelist.get(0).setPic(youlikeAd);
                    showCategorys(catelist,false);
                }
            }
           showTopAdv(data);
        } else if (eventData.tag.equals("mallmenu")) {
            showMenus((List<NavBean>) eventData.data);
        } else if (eventData.tag.equals("mallnotice")) {
            showNoticeList((List<NoticeBean.DataBean>) eventData.data);
        } else if (eventData.tag.equals("mallnew")) {
        } else if (eventData.tag.equals("mallnum")) {
        }else if (eventData.tag.equals("malloneclass")) {
             // A new list is built each time, so the cached server list never contains the
             // synthetic entry and replaying it from cache adds that entry just once.
             catelist=new ArrayList<>();
            // The synthetic first tab uses id 1 and whatever youlikeAd holds at this moment, which
            // may still be empty.
            catelist.add(new CategoryBean(getString(R.string.shop_string_37),1,youlikeAd));
            catelist.addAll((List<CategoryBean>) eventData.data);
            showCategorys(catelist,true);
            // The pull-to-refresh ends only when the category response arrives, even if the other
            // sections come later.
            mBinding.refreshView.refreshFinish(0);//成功完成刷新
        }
    }

    private void loadCache() {
        String daobao = Acache.get(mContext).getAsString("banner");
        String nav = Acache.get(mContext).getAsString("mallmenu");
        String notice = Acache.get(mContext).getAsString("mallnotice");
        String num = Acache.get(mContext).getAsString("mallnum");
        String news = Acache.get(mContext).getAsString("mallnew");
        String oneclass = Acache.get(mContext).getAsString("malloneclass");
        // Cache replay happens only when all six keys are non-empty; a single missing key skips
        // every cached section.
        if (!TextUtils.isEmpty(daobao)&&!TextUtils.isEmpty(nav)&&!TextUtils.isEmpty(notice)&&!TextUtils.isEmpty(num)&&!TextUtils.isEmpty(news)&&!TextUtils.isEmpty(oneclass)) {
            BaseAdverEntity entity = gson.fromJson(daobao, BaseAdverEntity.class);
            EventData<BaseAdverEntity> eventData=new EventData<>("banner",1,entity);
            // Replay calls showData directly rather than the observer, so cached data is not
            // written back; banner is replayed before categories so youlikeAd is set first.
            showData(eventData);
            List<NavBean> list = gson.fromJson(nav, new TypeToken<List<NavBean>>() {
            }.getType());
            EventData<List<NavBean>> eventData2=new EventData<>("mallmenu",1,list);
            showData(eventData2);
            List<NoticeBean.DataBean> list1 = gson.fromJson(notice, new TypeToken<List<NoticeBean.DataBean>>() {
            }.getType());
            EventData<List<NoticeBean.DataBean>> eventData3=new EventData<>("mallnotice",1,list1);
            showData(eventData3);
            HomeMallNum homeMallNum = gson.fromJson(num, HomeMallNum.class);
            EventData<HomeMallNum> eventData4=new EventData<>("mallnum",1,homeMallNum);
            showData(eventData4);
            List<ProductEntity> list2 = gson.fromJson(news, new TypeToken<List<ProductEntity>>() {
            }.getType());
            EventData<List<ProductEntity>> eventData5=new EventData<>("mallnew",1,list2);
            showData(eventData5);
            List<CategoryBean> list3 = gson.fromJson(oneclass, new TypeToken<List<CategoryBean>>() {
            }.getType());
            EventData<List<CategoryBean>> eventData6=new EventData<>("malloneclass",1,list3);
            showData(eventData6);
        }
    }

    //banner轮播
    private void showBanner(List<AdvertEntity> list) { //通知更新
        notifyDataSetChanged(13, list);
    }

    //滚动通知
    private void showNoticeList(List<NoticeBean.DataBean> list) {  //通知更新
        notifyDataSetChanged(14, list);
    }

    //菜单
    private void showMenus(List<NavBean> list) {  //通知更新
        notifyDataSetChanged(2, list);
    }

    //tab列表展示
    private void showCategorys(List<CategoryBean> list,Boolean mustchage) { //通知更新
        BaseCategoryBean data = new BaseCategoryBean();
        data.setMustChange(mustchage);
        data.setList(list);
        notifyDataSetChanged(20, data);
    }

    //新品
    private void showNewProducts(BaseMallNewProductBean data) {  //通知更新
        notifyDataSetChanged(16, data);
    }

    //当前商城商品数量
    private void showProductsNum(HomeMallNum data) {  //通知更新
        notifyDataSetChanged(17, data);
    }

    //广告图
    private void showTopAdv(BaseAdverEntity data) {  //通知更新
        notifyDataSetChanged(15, data);
    }

    private BaseMallNewProductBean mallNewProductBean = new BaseMallNewProductBean();

    /**
     * 通知界面更新-刷新
     */
    private void notifyDataSetChanged(int type, Object data) {
        // Unknown types give -1 and are ignored; for example type 15 gives index 3, and types 16
        // and 17 are not in the list, so their calls change nothing.
        int index = VIEW_INDEX_LIST.indexOf(type);
        if (index == -1 || index >= mViewItems.size()) {
            return;
        }
        if( mViewItems.get(index) ==null)
            return;
        mViewItems.get(index).data = data;
        // The whole adapter is redrawn, not just the changed row.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
         if (id == R.id.search) {
             Intent intent = new Intent(getActivity(), Search.class);
             getActivity().startActivity(intent);

        } else if (id == R.id.saoyisao) {
             // Opens the QR code screen by passing the fragment's class name to the router.
             ActivityRouter.startEmptyContentActivity(getActivity(), "common.app.im.ui.fragment.qrcode.QRCodeFragment");

        } else if (id == R.id.shoping_car) {
             // The cart is not opened here; a type 172 notice is posted on the RxBus instead.
             RxBus.getInstance().post(new RxNotice(172));

        } else if (id == R.id.gotop) {

        }
    }

    private void xuanting() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.body.getLayoutManager();
        // The row's root view must be a RelativeLayout; a null result means row 4 is not laid out,
        // and then the state is left unchanged.
        RelativeLayout firstView = (RelativeLayout) linearLayoutManager.findViewByPosition(defXuanting);
        if (firstView == null)
            return;
        int move = firstView.getTop();
        // A top of zero or less means the row has reached the top of the list.
        if (move <= 0) {//悬停
            if (move < 0) {
                // Scrolls back by the overshoot so the row sits exactly at 0; for example a top of
                // -12 gives scrollBy(0, -12).
                mBinding.body.scrollBy(0, move);
            }
            CustomLinearLayoutManager linearLayout = (CustomLinearLayoutManager) mBinding.body.getLayoutManager();
            // With the list frozen, further scrolling is left to other views.
            linearLayout.setScrollEnabled(false);
            mBinding.refreshView.releaseNotPull();
        } else {
            CustomLinearLayoutManager linearLayout = (CustomLinearLayoutManager) mBinding.body.getLayoutManager();
            linearLayout.setScrollEnabled(true);
            mBinding.body.setNestedScrollingEnabled(true);
        }
    }


    @Override
    public void succeed(Object obj) {
        if (obj instanceof RxNotice) {
            RxNotice rxNotice = (RxNotice) obj;
            // Type 15 returns to normal scrolling with pull-down refresh.
            if(rxNotice.mType==15){
                CustomLinearLayoutManager linearLayout = (CustomLinearLayoutManager) mBinding.body.getLayoutManager();
                linearLayout.setScrollEnabled(true);
                mBinding.body.setNestedScrollingEnabled(true);
                mBinding.refreshView.onlyPullDown();
            }
            else if(rxNotice.mType==16){
                CustomLinearLayoutManager linearLayout = (CustomLinearLayoutManager) mBinding.body.getLayoutManager();
                linearLayout.setScrollEnabled(false);
                mBinding.refreshView.releaseNotPull();
            }
        }
    }
}
