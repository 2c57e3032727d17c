/*
 * Builds a paged emoji keyboard for one emoji map type. The type arrives as a decimal string in
 * the fragment arguments. initView takes the keys of EmotionUtils.getEmojiMap for that type and
 * splits them into pages of at most 20. Each page becomes a seven-column GridView, and the pages
 * go into a ViewPager whose dot indicator follows page changes. Taps on any page go to the shared
 * EmojiOnItemClick listener for the same type.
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
import common.app.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import messager.app.R;
import messager.app.im.ui.fragment.emoji.adapter.EmojiContentAdapter;
import messager.app.im.ui.fragment.emoji.adapter.EmojiPagerAdapter;
import messager.app.im.ui.fragment.emoji.onclick.EmojiOnItemClick;
import messager.app.im.ui.view.EmojiIndicatorView;
import messager.app.im.utils.EmotionUtils;

public class EmojiContentFragment extends BaseFragment {
    /**
     * 类型标记
     */
    private int mEmotionMapType = 1;
    public static final String EMOTION_MAP_TYPE = "EMOTION_MAP_TYPE";

    /**
     * 底部表情区域展示容器的父容器
     */
     private LinearLayout emoji_panel_parent;
    /**
     * 底部表情区域展示的ViewPager
     */
     private ViewPager vp_complate_emotion_layout;
    /**
     * 点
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
     * The position is stored as a string under PARAM_DATA, which is the key getBundleData later
     * reads through mParamData, not under EMOTION_MAP_TYPE.
     */
    public static EmojiContentFragment newInstance(int pos) {
        EmojiContentFragment contentFragment = new EmojiContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_DATA",String.valueOf(pos));
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected void getBundleData(boolean islazy) {
        super.getBundleData(true);
        // newInstance always writes String.valueOf(int), so parseInt receives a valid integer
        // here.
        if (mParamData instanceof String){
            mEmotionMapType = Integer.parseInt((String) mParamData);
        }
    }

    @Override
    protected void initView(View mainView) {
        vp_complate_emotion_layout = mainView.findViewById(R.id.vp_emoji_content);
        ll_point_group = mainView.findViewById(R.id.ll_point_group);
        emoji_panel_parent = mainView.findViewById(R.id.emoji_panel_parent);
        // initEmotion must run before initListener: the indicator gets its dot count from the
        // pages built there.
        initEmotion();
        initListener();
    }
    /**
     * ViewPager的pageChange监听
     */
    protected void initListener() {
        vp_complate_emotion_layout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 to match the ViewPager's first page, so the first swipe animates from
            // dot 0.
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
        // Subtracts eight 12dp gaps from the screen width for padding and spacing, then divides by
        // seven columns. For example, at 1080px with dp12 = 36, GVWidth = 1080 - 288 = 792 and
        // itemWidth = 792 / 7 = 113.
        int GVWidth = screenWidthPixels - (dp12 * 8);
        int itemWidth = GVWidth / 7;//每行7个
        // Three rows of items plus six 12dp gaps; with itemWidth 113 and dp12 36 that is 339 + 216
        // = 555.
        int itemHeight = (itemWidth * 3) + (dp12 * 6);


        //获取页数
        List<GridView> allGvs = new ArrayList<GridView>();
        List<String> sublist = new ArrayList<String>();

        Map<String, ?> map = EmotionUtils.getEmojiMap(mEmotionMapType);
        //每页设置max 7*3-1 个，
        int maxPerPage = 20;
        // Keys are paged in the map's own iteration order; each time 20 are collected a page is
        // emitted and a new list started, so 45 keys give pages of 20, 20 and 5.
        for (String str : map.keySet()) {
            sublist.add(str);  //把一页数据添加进去
            if (sublist.size() == maxPerPage) {  //如果有一页的数据 就取一页数据
                GridView gv = createEmotionGridView(sublist, screenWidthPixels, dp12, itemWidth, itemHeight);
                allGvs.add(gv);
                // 添加完一组表情,重新创建一个表情界面集合
                sublist = new ArrayList<String>();
            }
        }
        // Emits the final short page; when the key count is an exact multiple of 20 the list is
        // empty here and no empty page is added.
        if (sublist.size() > 0) {
            GridView gv = createEmotionGridView(sublist, screenWidthPixels, dp12, itemWidth, itemHeight);
            allGvs.add(gv);
        }
        //循环添加完成点
        ll_point_group.initIndicator(allGvs.size());
        //表情填充器
        emotionPagerGvAdapter = new EmojiPagerAdapter(allGvs);
        // The adapter receives the finished list of GridViews, one per page, in the same order as
        // the indicator dots.
        vp_complate_emotion_layout.setAdapter(emotionPagerGvAdapter);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emoji_panel_parent.setLayoutParams(layoutParams);
    }



    /**
     * 创建显示表情的GridView
     */
    private GridView createEmotionGridView(List<String> iconList, int screenWidth, int dp, int itemWidth, int itemHeight) {
        //创建GridView
        GridView appGridView = new GridView(getActivity());
        //设置点击背景透明
        appGridView.setSelector(android.R.color.transparent);
        //设置7列
        appGridView.setNumColumns(7);
        // The 12dp value is reused as padding on all sides, as column gap, and doubled as row gap.
        appGridView.setPadding(dp, dp, dp, dp);//4个方向的dp
        appGridView.setHorizontalSpacing(dp);
        appGridView.setVerticalSpacing(dp * 2);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        appGridView.setLayoutParams(layoutParams);
        ///这里设置了Adapter
        EmojiContentAdapter appGvAdapter = new EmojiContentAdapter(mActivity, iconList, itemWidth, mEmotionMapType);
        // The adapter gets the fragment's map type, the same one used to build the key list, so
        // items are looked up in the right map.
        appGridView.setAdapter(appGvAdapter);
        //appGridView需要phiz的监听器不需要appListener;
        appGridView.setOnItemClickListener(EmojiOnItemClick.getInstance(mActivity).getOnItemClickListener(mEmotionMapType));

        return appGridView;
    }

    @Override
    public boolean needAutoHide() {
        return false;
    }
}
