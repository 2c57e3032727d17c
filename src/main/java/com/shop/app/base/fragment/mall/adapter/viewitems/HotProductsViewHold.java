/*
 * Builds a block with one advert image above a swipeable pager of product grids and a row of page
 * dots. bind shows the first advert, then averageAssign splits the product list into pages of up
 * to four items. getPagerProducts turns each page into a NewProductsGridBean with its own inflated
 * view and adds one dot per page. The page list goes to NewProductsReclyPageAdapter, which is
 * created on the first bind and only notified after that, while a page listener keeps the dot for
 * the selected page highlighted.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.base.fragment.mall.adapter.bean.HotActiveVideoBean;
import com.shop.app.base.fragment.mall.adapter.bean.NewProductsGridBean;
import com.shop.app.base.fragment.mall.adapter.hot.NewProductsReclyPageAdapter;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.utils.AdClickUtil;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HotProductsViewHold extends BaseViewHolder<HotActiveVideoBean.HotsBean> {
    private ViewPager mViewPager;
    private LinearLayout mDianGroup;
    private NewProductsReclyPageAdapter mAdapter;
    /**
     * Dot views in page order. Index i is the dot for page i, and onPageSelected relies on that
     * when it highlights a dot.
     */
    ArrayList<ImageView> mNewProductsPagerDianViews = new ArrayList<>();
    /**
     * Kept as one object for the life of the holder because it is passed to the adapter on the
     * first bind. bind clears and refills it in place instead of assigning a new list.
     */
    private List<NewProductsGridBean> mNewProductsPagerList = new ArrayList<>();

    public static HotProductsViewHold createInstance(Context context, ViewGroup parent, int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.hotproducts_view_item, parent, false);
        return new HotProductsViewHold(view);
    }

    @Override
    public void bind(Context context, HotActiveVideoBean.HotsBean bean) {
        if (bean == null) {
            return;
        }
        mNewProductsPagerList.clear();
        List<AdvertEntity> mAdvtList = bean.getAdvert();
        // Only the first advert in the list is shown; any further entries are ignored.
        if (mAdvtList != null && mAdvtList.size() > 0) {
            adverJumpType(context,mAdvs,mAdvtList.get(0));
        }
        List<HotActiveVideoBean.HotsBean.ListBean> listBeans = bean.getList();
        if(listBeans != null && listBeans.size() >0){
            List<NewProductsGridBean> newProductsGridBeans = getPagerProducts(context,listBeans);
            if(newProductsGridBeans != null && newProductsGridBeans.size() >0){
                mNewProductsPagerList.addAll(newProductsGridBeans);
            }
        }
        if (mAdapter == null) {
            mAdapter = new NewProductsReclyPageAdapter(context,mNewProductsPagerList);
            mViewPager.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Registered on each bind.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While the pager scrolls it asks its parent not to intercept touch events, so a
                // horizontal swipe stays with the pager and is not taken by the scrolling list
                // around it.
                mViewPager.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onPageSelected(int position) {
                // Marks the selected page's dot with the checked image and resets every other dot
                // to the plain background, so exactly one dot is highlighted.
                mNewProductsPagerDianViews.get(position).setBackgroundResource(R.mipmap.banner_check);
                for (int i=0;i < mNewProductsPagerDianViews.size();i++) {
                    if(i != position) {
                        mNewProductsPagerDianViews.get(i).setBackgroundResource(R.drawable.button_bg_red);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Rebuilds the dots from scratch. It clears the dot list and removes the old dot views before
     * adding one per page, so the number of dots matches the new page count. With ten products it
     * makes pages of 4, 4 and 2 and adds three dots.
     */
    private List<NewProductsGridBean> getPagerProducts(Context context,List<HotActiveVideoBean.HotsBean.ListBean> listBeans) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        mNewProductsPagerDianViews.clear();
        mDianGroup.removeAllViews();
        List<NewProductsGridBean> mNewProductsPagerList = new ArrayList<>();
        if(listBeans != null && listBeans.size() >0){
            List<List<HotActiveVideoBean.HotsBean.ListBean>> mListquss = averageAssign(listBeans,4);
            for (int i = 0; i < mListquss.size(); i++) {
                List<HotActiveVideoBean.HotsBean.ListBean> mListqus = mListquss.get(i);
                NewProductsGridBean bean = new NewProductsGridBean();
                bean.setMban(mListqus);
                // Inflated with no parent. The page view is stored in the bean for the pager
                // adapter to use.
                View expview = mLayoutInflater.inflate(R.layout.new_product_recly_item, null);
                bean.setPageView(expview);
                mNewProductsPagerList.add(bean);
                ImageView mexpImgdian = getPagerDianImg(context,i);
                mNewProductsPagerDianViews.add(mexpImgdian);
                mDianGroup.addView(mexpImgdian);
            }
        }
        return mNewProductsPagerList;
    }

    /**
     * Makes one dot 6 dp square with margins of 10 on the left and right, which setMargins reads
     * as pixels. The dot for page 0 starts checked because the pager opens on the first page.
     */
    public ImageView getPagerDianImg(Context context ,int i) {
        ImageView mexpImgdian = new ImageView(context);
        LinearLayout.LayoutParams mImgLaysew = new LinearLayout.LayoutParams(AllUtils.dip2px(context, 6), AllUtils.dip2px(context, 6));
        mImgLaysew.setMargins(10, 0, 10, 0);
        mexpImgdian.setLayoutParams(mImgLaysew);
        if (i == 0) {
            mexpImgdian.setBackgroundResource(R.mipmap.banner_check);
        } else {
            mexpImgdian.setBackgroundResource(R.drawable.button_bg_red);
        }
        return mexpImgdian;
    }

    /**
     * Splits source into consecutive pages and returns null for a null or empty source. The page
     * count is size divided by n rounded up, or 1 when size is at most n. Every page except the
     * last takes newnum items, and the last page takes the rest. For size 10 and n 4 there are 3
     * pages, remainder 2, offset 3 and newnum 4, giving 4, 4 and 2. For size 5 there are 2 pages,
     * offset 2 and newnum 3, giving 3 and 2. The pages are subList views backed by source.
     */
    public <T> List<List<T>> averageAssign(List<T> source, int n) {
        List<List<T>> result = new ArrayList<List<T>>();
        if (source == null || source.size() == 0)
            return null;
        // number of pages
        int remaider = source.size() > n ? (source.size() % n == 0 ? source.size() / n : source.size() / n + 1) : 1;
        int number = source.size() % n;//先计算出余数
        int offset = source.size() / remaider;//然后是商
        int newnum = (number > 0) ? offset +1 :offset;
        for (int i = 0; i < remaider; i++) {
            List<T> value = null;
            if (number > 0 && i == remaider - 1) {//(先把余数均匀分开，最后一个放余数)
                value = source.subList(i * newnum, source.size());
            } else {
                value = source.subList(i * newnum, (i + 1) * newnum);//(然后是商)
            }
            result.add(value);
        }
        return result;
    }

    /**
     * Advert image at the top of the block, filled from the first advert in bind.
     */
    private ImageView mAdvs;
    public HotProductsViewHold(View itemView) {
        super(itemView);
        mAdvs = (ImageView) itemView.findViewById(R.id.advt);
        mViewPager = (ViewPager) itemView.findViewById(R.id.products_pager);
        mDianGroup = (LinearLayout) itemView.findViewById(R.id.pager_dian);
    }

    private void adverJumpType(Context context, ImageView  mImageView, AdvertEntity mEntity) {
        if(mEntity == null) return;
        GlideUtil.showImg(context,mEntity.getImage(),mImageView);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdClickUtil.adclick(context,mEntity);
            }
        });
    }
}
