/*
 * Runs an auto-advancing image banner: a ViewPager with rounded corners and a row of page
 * indicators, moving to the next page 3000ms after each scheduling through a Handler.
 * setImageResources builds one indicator per entry, installs an adapter that inflates or reuses
 * page views and passes each image URL and click to the caller's ImageCycleViewListener, then
 * starts the timer. The timer task advances and wraps mImageIndex, and the page listener syncs it
 * to swipes. Touching the pager cancels the pending advance; lifting the finger or the pager
 * settling reschedules it.
 */
package common.app.base.view.bannervew;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import common.app.R;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.ui.roundview.ViewStyleSetter;
import common.app.utils.AllUtils;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class RoundImageCycleView extends LinearLayout {

	private Context mContext;
	private ViewPager mBannerPager = null;
	private ImageCycleAdapter mAdvAdapter;
	private LinearLayout mGroup;

	private ImageView[] mImageViews = null;
	private ViewStyleSetter viewStyleSetter;
	private int mImageIndex = 0;

	private Handler mHandler = new Handler();
	/**
	 * 图片轮播视图
	 */
	public RoundImageCycleView(Context context) {
	    this(context, null);
    }
	public RoundImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater.from(mContext).inflate(R.layout.view_banner_content, this);
		mBannerPager = (ViewPager) findViewById(R.id.pager_banner);
		if (viewStyleSetter == null) {
			viewStyleSetter = new ViewStyleSetter(mBannerPager);
			// Rounding through ViewStyleSetter with a 10dp radius is applied only on Lollipop and
			// later.
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
				viewStyleSetter.setRound(AllUtils.dip2px(context, 10));
			}
		}
		mBannerPager.setOnPageChangeListener(new GuidePageChangeListener());
		mBannerPager.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any action other than UP, including DOWN and MOVE, cancels the pending advance;
				// returning false lets the pager still handle the swipe.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// 开始图片滚动
					startImageTimerTask();
				} else {
					// 停止图片滚动
					stopImageTimerTask();
				}
				return false;
			}
		});
		mGroup = (LinearLayout) findViewById(R.id.viewGroup);
	}

	/**
	 * Entries last passed to setImageResources; the adapter holds this same list reference.
	 */
	List<AdvertEntity> list;
	/**
	 * 装载数据
	 * 
	 * @param list
	 * @param imageCycleViewListener
	 */
	public void setImageResources(List<AdvertEntity> list, ImageCycleViewListener imageCycleViewListener) {
		LogUtil.d("logN",list.size()+"图片总数");
		mGroup.removeAllViews();
		this.list = list;
		// One indicator per entry; the first starts with the selected image because the pager is
		// set to item 0 below.
		final int imageCount = list.size();
		mImageViews = new ImageView[imageCount];
		for (int i = 0; i < imageCount; i++) {
			ImageView imageView = new ImageView(mContext);
			LinearLayout.LayoutParams layout_2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layout_2.setMargins(AllUtils.dip2px(mContext, 3), 0, 0, 0);
        	imageView.setLayoutParams(layout_2);
        	mImageViews[i] = imageView;
        	if (i == 0) {
        		mImageViews[i].setBackgroundResource(R.mipmap.banner_dian2);
        	} else {
        		mImageViews[i].setBackgroundResource(R.mipmap.banner_dian);
        	}
        	mGroup.addView(mImageViews[i]);
		}
		// A new adapter is built on each call, so views cached by the previous adapter are dropped
		// with it.
		mAdvAdapter = new ImageCycleAdapter(mContext, this.list, imageCycleViewListener);
		mBannerPager.setAdapter(mAdvAdapter);
		mBannerPager.setCurrentItem(0);
		startImageCycle(); // 开始轮播

	}
	/**
	 * 开始轮播图切换
	 */
	public void startImageCycle() {
		startImageTimerTask();
	}

	/**
	 * 暂停轮播图切换
	 */
	public void pushImageCycle() {
		// Only removes the queued task; a touch release, the pager going idle, or startImageCycle
		// schedules it again.
		stopImageTimerTask();
	}

	/**
	 * 开始轮播图切换
	 */
	private void startImageTimerTask() {
		// Removing any queued task first keeps at most one advance pending, so repeated starts do
		// not speed up the cycle.
		stopImageTimerTask();
		// 用Handler设备间隔时间
		mHandler.postDelayed(mImageTimerTask, 3000);
	}

	public void setLeftGrivity(){
		mGroup.setGravity(Gravity.LEFT);//设置居左center中间 right居右
	}
	public void setRightGrivity(){
		mGroup.setGravity(Gravity.RIGHT);//设置居左center中间 right居右
	}
	/**
	 * 停止轮播图切换
	 */
	private void stopImageTimerTask() {
		mHandler.removeCallbacks(mImageTimerTask);
	}

	/**
	 * 图片轮播(手动控制自动轮播与否，便于资源控制)
	 */
	private Runnable mImageTimerTask = new Runnable() {
		@Override
		public void run() {
			// Does nothing until setImageResources has built the indicator array.
			if (mImageViews != null) {
				// 下标等于图片列表长度说明已经到了最后一页
				mImageIndex++;
				// Wraps past the last page: with 3 images, index 2 becomes 3, which equals the
				// length, so it resets to 0.
				if (mImageIndex == mImageViews.length) {
					mImageIndex = 0;
				}
				// The task does not repost itself; onPageScrollStateChanged schedules the next run
				// once the scroll this starts settles to idle.
				mBannerPager.setCurrentItem(mImageIndex);
			}
		}
	};
	
	/**
	 * 轮播图片状态监听器
	 * 
	 */
	private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			// Idle after either a user swipe or a timed move restarts the 3000ms countdown.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				startImageTimerTask();
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int pos) {
			if(pos==mImageViews.length+1) {
				return;
			}
			// Syncing the index makes the next timed advance continue from the page the user
			// swiped to.
			mImageIndex = pos;

			for (int i = 0; i < mImageViews.length; i++) {
				mImageViews[i].setBackgroundResource(R.mipmap.banner_dian);
			}
			mImageViews[mImageIndex].setBackgroundResource(R.mipmap.banner_dian2);

		}
	}

	/**
	 * 填充ViewPager的页面适配器
	 * 
	 */
	private class ImageCycleAdapter extends PagerAdapter {

		/**
		 * Views released by destroyItem, which instantiateItem reuses before inflating new ones.
		 */
		private ArrayList<View> mImageViewCacheList;

		/** 图片资源列表 */
		private List<AdvertEntity> mAdList = new ArrayList<AdvertEntity>();

		/** 广告图片点击监听器 */
		private ImageCycleViewListener mImageCycleViewListener;

		private Context mContext;

		public ImageCycleAdapter(Context context, List<AdvertEntity> adList, ImageCycleViewListener imageCycleViewListener) {
			mContext = context;
			mAdList = adList;
			mImageCycleViewListener = imageCycleViewListener;
			mImageViewCacheList = new ArrayList<View>();
		}

		@Override
		public int getCount() {
			return mAdList.size();
		}

		/**
		 * 创建ImageView
		 */
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			String imageUrl = null;
			View imageView = null;
			// With a null or empty list nothing is added to the container and null is returned.
			if (mAdList != null && mAdList.size() != 0) {
				imageUrl = mAdList.get(position).getImage();
				if (mImageViewCacheList.isEmpty()) {
					imageView = View.inflate(mContext, R.layout.round_image_viewpage, null);
				} else {
					// A reused view gets new listeners and a new image, replacing those bound to
					// its earlier position.
					imageView = mImageViewCacheList.remove(0);
				}
				// 设置图片点击监听
				imageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The captured position makes the click report the entry this page was
						// created for.
						mImageCycleViewListener.onImageClick(mAdList.get(position), position, v);
					}
				});
				imageView.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {

						return false;
					}
				});
				container.addView(imageView);
				ImageView find_logo =(ImageView) imageView.findViewById(R.id.find_logo);
				// The caller loads the image into find_logo; the adapter does no image loading
				// itself.
				mImageCycleViewListener.displayImage(imageUrl,find_logo);// 回调填充图片
			}

			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View view = (View) object;
			container.removeView(view);
			// Kept for reuse by the next instantiateItem call.
			mImageViewCacheList.add(view);

		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

	}

	/**
	 * 轮播控件的监听事件
	 * 
	 * 
	 */
	public interface ImageCycleViewListener {

		/**
		 * 加载图片资源
		 * 
		 * @param imageURL
		 * @param imageView
		 */
		public void displayImage(String imageURL, ImageView imageView);

		/**
		 * 单击广告事件
		 * 
		 * @param info
		 * @param postion
		 * @param imageView
		 */
		public void onImageClick(AdvertEntity info, int postion, View imageView);
	}

	private touchListener mTouchListener;

	public interface touchListener {
		public void touchListener(boolean b);
	}

	public void setTouchListener(touchListener mTouchListener) {
		this.mTouchListener = mTouchListener;
	}

	public interface PageSelected {
		void onPageSelected(int position);
	}

}
