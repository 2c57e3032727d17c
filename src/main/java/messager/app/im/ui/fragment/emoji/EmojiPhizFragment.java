/*
 * Builds a paged sticker-style emoji panel for one map type. It reads the type as a decimal string
 * from the arguments and pages the keys of EmotionUtils.getEmojiMap into groups of eight. Each
 * page is a four-column GridView backed by EmojiPhizAdapter, and the pages go into a ViewPager
 * with a dot indicator that follows page changes. Taps go to the shared EmojiOnItemClick listener
 * for the type.
 */
package messager.app.im.ui.fragment.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import common.app.base.base.BaseFragment;
import common.app.utils.AllUtils;
import common.app.utils.DisplayUtils;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import messager.app.R;
import messager.app.im.ui.fragment.emoji.adapter.EmojiPagerAdapter;
import messager.app.im.ui.fragment.emoji.adapter.EmojiPhizAdapter;
import messager.app.im.ui.fragment.emoji.onclick.EmojiOnItemClick;
import messager.app.im.ui.view.EmojiIndicatorView;
import messager.app.im.utils.EmotionUtils;

/**
 * 表情相关的Emoji
 */
public class EmojiPhizFragment extends BaseFragment {


    /**
     * 类型标记
     */
    private int mEmotionMapType = 3;

    /**
     * 底部表情区域展示的ViewPager
     */
    private ViewPager vp_complate_emotion_layout;
    /**
     * 页码指示点
     */
    private EmojiIndicatorView ll_point_group;
    /**
     * 表情gv的适配器
     */
    private EmojiPagerAdapter emotionPagerGvAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_emoji_content;
    }

    /**
     * Writes the position under PARAM_DATA as a string; getBundleData reads it back from
     * mParamData and parses it.
     */
    public static EmojiPhizFragment newInstance(int pos) {
        EmojiPhizFragment contentFragment = new EmojiPhizFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_DATA",String.valueOf(pos));
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public boolean needAutoHide() {
        LogUtil.d("shop","EmojiPhizFragmentfalse");
        return false;
    }

    @Override
    protected void getBundleData(boolean islazy) {
        super.getBundleData(true);
        // If the argument is absent or not a String, mEmotionMapType stays at its default of 3.
        if (mParamData instanceof String){
            mEmotionMapType = Integer.parseInt((String) mParamData);
        }
    }

    @Override
    protected void initView(View mainView) {
        vp_complate_emotion_layout = mainView.findViewById(R.id.vp_emoji_content);
        ll_point_group = mainView.findViewById(R.id.ll_point_group);
        // Pages and dots are created first so the page-change listener has an initialised
        // indicator to animate.
        initEmotion();
        initListener();
    }

    /**
     * ViewPager的pageChange监听
     */
    protected void initListener() {
        vp_complate_emotion_layout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 because the pager opens on its first page; it is updated after each
            // animation so the next one starts from the right dot.
            int oldPagerPos = 0;

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int pagerPos) {
                ll_point_group.playByStartPointToNext(oldPagerPos, pagerPos);
                //更新当前的 位置
                oldPagerPos = pagerPos;
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * 初始化表情
     */
    private void initEmotion() {
        int screenWidthPixels = DisplayUtils.getScreenWidthPixels(getActivity());//屏幕宽度
        int dp12 = DisplayUtils.dp2px(getActivity(), 12f);////12dp
        int GVWidth = screenWidthPixels - (dp12 * 8);
        // At 1080px with dp12 36, GVWidth = 792, and 792 / 4 = 198px per item.
        int itemWidth = GVWidth / 4;//每行4个
        // Two rows plus four 12dp gaps: with itemWidth 198 and dp12 36 this gives 396 + 144 = 540.
        int itemHeight = (itemWidth * 2) + (dp12 * 4);


        //获取页数
        List<GridView> allGvs = new ArrayList<GridView>();
        List<String> sublist = new ArrayList<String>();

        Map<String, ?> map = EmotionUtils.getEmojiMap(mEmotionMapType);
        //每页设置max 8 个，
        int maxPerPage = 8;
        // Emits a page each time eight keys are collected, in map iteration order; 19 keys give
        // pages of 8, 8 and 3.
        for (String str : map.keySet()) {
            sublist.add(str);  //把一页数据添加进去
            if (sublist.size() == maxPerPage) {  //如果有一页的数据 就取一页数据
                GridView gv = createEmotionGridView(sublist, screenWidthPixels, dp12, itemWidth, itemHeight);
                allGvs.add(gv);
                // 添加完一组表情,重新创建一个表情界面集合
                sublist = new ArrayList<String>();
            }
        }
        // Adds the final partial page; nothing is added when the count is an exact multiple of 8.
        if (sublist.size() > 0) {
            GridView gv = createEmotionGridView(sublist, screenWidthPixels, dp12, itemWidth, itemHeight);
            allGvs.add(gv);
        }
        //循环添加完成点
        ll_point_group.initIndicator(allGvs.size());
        //表情填充器
        emotionPagerGvAdapter = new EmojiPagerAdapter(allGvs);
        vp_complate_emotion_layout.setAdapter(emotionPagerGvAdapter);
        // The pager is sized to one page height plus 35dp, unlike EmojiContentFragment, which
        // stretches its parent instead.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidthPixels, itemHeight+AllUtils.dip2px(mActivity,35));
        vp_complate_emotion_layout.setLayoutParams(layoutParams);

    }

    /**
     * 创建显示表情的GridView
     */
    private GridView createEmotionGridView(List<String> iconList, int screenWidth, int dp, int itemWidth, int itemHeight) {
        //创建GridView
        GridView appGridView = new GridView(getActivity());
        //设置点击背景透明
        appGridView.setSelector(android.R.color.transparent);
        //设置4列
        appGridView.setNumColumns(4);
        appGridView.setPadding(dp, dp, dp, dp);//4个方向的dp
        appGridView.setHorizontalSpacing(dp);
        appGridView.setVerticalSpacing(dp * 2);
        // Each grid is given a fixed screen width and the computed two-row height, so every page
        // has the same size even when the last one has fewer than eight items.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, itemHeight);
        appGridView.setLayoutParams(layoutParams);
        ///这里设置了Adapter
        EmojiPhizAdapter appGvAdapter = new EmojiPhizAdapter(mActivity, iconList, itemWidth, mEmotionMapType);
        appGridView.setAdapter(appGvAdapter);
        //appGridView需要phiz的监听器不需要appListener;
        appGridView.setOnItemClickListener(EmojiOnItemClick.getInstance(mActivity).getOnItemClickListener(mEmotionMapType));

        return appGridView;
    }
}
