/*
 * Shows a first-launch guide in a ViewPager, building one page and one indicator dot for each
 * drawable id in mImageIdViews, so pages, dots and ids share the same index. In image mode,
 * selecting the last page starts a three-second Handler timer that leaves the guide, and moving
 * back off that page cancels it. The skip button, the timer and, when enabled, a click on the last
 * page all end in goSplashFragment. That method records that the first launch is done, opens
 * WelcomActivity and finishes the host activity.
 */
package com.app.lg4e.ui.fragment.guide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.base.activity.WelcomActivity;

import common.app.base.base.BaseFragment;
import common.app.base.view.bannervew.MenuPagerAdapter;
import common.app.utils.DisplayUtils;
import common.app.utils.PreferenceManager;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class GuideFragment extends BaseFragment {
    private static final String TAG = "GuideFragment";
    ViewPager mGuideVp;
    ImageView mGuideIvSkip;
    LinearLayout mGuideLlPointGroup;

    /**
     * Filled in initView in the same order as mImageIdViews and handed to the pager adapter.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    //引导页图片id
    private int[] mImageIdViews = {R.drawable.splash_1, R.drawable.splash_2, R.drawable.splash_3};
    /**
     * Chooses how each id is shown: as an image when true, or as a raw resource URI played in a
     * VideoView when false.
     */
    private boolean startPic = true; // true 图片引导，  false 视频引导
    /**
     * Controls both whether the dot row is shown and whether the last page gets the entry button
     * and click.
     */
    private boolean isUseDefaultDian = false; // 是否显示点
    /**
     * A non-null myRunnable means a jump to WelcomActivity is pending on this handler.
     */
    private Handler mTimeHandler = new Handler();
    private MyRunnable myRunnable;

    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            goSplashFragment();
        }
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mGuideVp = rootView.findViewById(R.id.guide_vp);
        mGuideIvSkip = rootView.findViewById(R.id.guide_iv_skip);
        mGuideLlPointGroup = rootView.findViewById(R.id.guide_ll_point_group);
        // Each dot is 10dp square, and the same width is later reused as the gap between dots.
        int width = DisplayUtils.dp2px(mActivity.getApplicationContext(), 10.0F);
        int height = DisplayUtils.dp2px(mActivity.getApplicationContext(), 10.0F);


        //初始化小圆点和图片
        for (int i = 0; i < mImageIdViews.length; i++) {
            //初始化小圆点
            ImageView mPointView = new ImageView(mActivity);
            // The pager opens on page 0, so only the first dot starts out selected.
            if (i == 0)
                mPointView.setBackgroundResource(R.drawable.guide_point_selected);
            else
                mPointView.setBackgroundResource(R.drawable.guide_point_selected_2);
            LinearLayout.LayoutParams mPointViewLp = new LinearLayout.LayoutParams(width, height);
            // With a 10dp dot and a 10dp left margin, three dots start at 0, 20 and 40dp.
            if (i != 0) mPointViewLp.leftMargin = width;
            mPointView.setLayoutParams(mPointViewLp);
            mGuideLlPointGroup.addView(mPointView);

            View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_entry, null);
            if (startPic) {
                GifImageView view1 = view.findViewById(R.id.splash_iv);
                view1.setImageResource(mImageIdViews[i]);
            } else {
                VideoView videoView = view.findViewById(R.id.video_preview);
                // Uses the current width for both sides, making the video view square.
                videoView.setLayoutParams(new RelativeLayout.LayoutParams(videoView.getLayoutParams().width, videoView.getLayoutParams().width));
                videoView.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + mImageIdViews[i]));
                videoView.setZOrderOnTop(true);
                if (i == 0) {
                    videoView.start();
                }
            }
            // 最后一页显示进入按钮
            if (i == mImageIdViews.length - 1 && isUseDefaultDian) {
                view.findViewById(R.id.guide_iv_entry).setVisibility(View.VISIBLE);
                view.setOnClickListener(v -> goSplashFragment());
            }
            mViews.add(view);
        }

        if (isUseDefaultDian) mGuideLlPointGroup.setVisibility(View.VISIBLE);
        else mGuideLlPointGroup.setVisibility(View.GONE);

        //启动图ViewPager
        mGuideVp.setAdapter(new MenuPagerAdapter(mViews));
        // A limit equal to the page count keeps every page alive while the user swipes.
        mGuideVp.setOffscreenPageLimit(mImageIdViews.length);
        mGuideVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                changeSelect(position);
                if (startPic) {
                    // For three images the timer starts only at position 2; any other page cancels
                    // a pending jump.
                    if (position == mImageIdViews.length - 1) {
                        startTime();
                    } else {
                        stopTimer();
                    }
                } else {
                    // In video mode every selected page reloads its URI and restarts playback from
                    // the beginning.
                    VideoView videoView = mViews.get(position).findViewById(R.id.video_preview);
                    videoView.setLayoutParams(new RelativeLayout.LayoutParams(videoView.getLayoutParams().width, videoView.getLayoutParams().width));
                    videoView.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + mImageIdViews[position]));
                    videoView.start();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Skipping leaves at once through the same path the timer uses.
        mGuideIvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSplashFragment();
            }
        });
    }


    private void stopTimer() {
        // Clearing myRunnable after removing it makes repeated calls harmless.
        if (myRunnable != null) {
            mTimeHandler.removeCallbacks(myRunnable);
            myRunnable = null;
        }
    }


    /**
     * 3s后自动跳转
     */
    public void startTime() {
        // Cancels any earlier timer first, so returning to the last page again still leaves at
        // most one pending jump.
        stopTimer();
        myRunnable = new MyRunnable();
        mTimeHandler.postDelayed(myRunnable, 3000);
    }


    //改变小圆点的状态
    private void changeSelect(int i) {
        //设置当前小圆点为选中状态，其余的设置为未选中状态
        for (int j = 0; j < mGuideLlPointGroup.getChildCount(); j++) {
            // Resets every dot before marking one, so exactly one dot shows the selected drawable.
            mGuideLlPointGroup.getChildAt(j).setBackgroundResource(R.drawable.guide_point_selected_2);
        }
        mGuideLlPointGroup.getChildAt(i).setBackgroundResource(R.drawable.guide_point_selected);
    }

    private void goSplashFragment() {

        // When mActivity is null, the method returns without saving preferences or navigating.
        if (mActivity == null) return;
//        重置值  等于不是第一次启动
        PreferenceManager.edit(mActivity).putBoolean("isfirst", false).apply();
//        更新版本   等于不是第一次启动
        PreferenceManager.setNewVersion(mActivity);
        startActivity(new Intent(mActivity, WelcomActivity.class));
        // Finishing the host activity keeps the back button from returning to the guide.
        mActivity.finish();
        System.gc();//通知系统回收
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending jump so that the timer cannot navigate after this view is gone.
        if (mTimeHandler != null && myRunnable != null)
            mTimeHandler.removeCallbacks(myRunnable);
    }
}
