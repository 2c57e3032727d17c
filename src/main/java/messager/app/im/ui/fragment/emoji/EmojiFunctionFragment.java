/*
 * Builds the paged grid of chat actions, such as camera, image or file, under the input bar. The
 * arguments carry an action-set type and a group-chat flag, and EmotionUtils.getEmojiList turns
 * them into a list of EmojiFunction entries. initEmotion splits that list into pages of at most
 * eight four-column cells inside a ViewPager. A tap maps the page and cell back to a list index,
 * and group or single translates that entry's mFunction into a ConversionFunction event posted on
 * RxBus.
 */
package messager.app.im.ui.fragment.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import common.app.RxBus;
import common.app.base.base.BaseFragment;
import common.app.utils.DisplayUtils;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.im.event.ConversionFunction;
import messager.app.im.pojo.EmojiFunction;
import messager.app.im.ui.fragment.emoji.adapter.EmojiPagerAdapter;
import messager.app.im.ui.fragment.emoji.adapter.GridViewAdapter;
import messager.app.im.ui.view.EmojiIndicatorView;
import messager.app.im.utils.EmotionUtils;

public class EmojiFunctionFragment extends BaseFragment {
    private static final String TAG=EmojiFunctionFragment.class.getSimpleName();
    private static final String PARAM_TYPE = "PARAM_TYPE";
    /**
     * 去标记应用
     */
    private int mType=2;
    /**
     * 标记是不是群聊
     */
    private boolean mIsGroup=false;
    private int[] mGridAppIcons;
    private String[] mGridAppNames;

    /**
     * ViewPager里面的GridView的所有数据
     */
    private ArrayList<EmojiFunction> mData;

    /**
     * appGridActivity 展示的ViewPager表情(appGridView)的适配器
     */
    private EmojiPagerAdapter mEmojiPagerAdapter;
    /**
     * 底部表情区域展示的ViewPager
     */
    private ViewPager mContentVp;
    /**
     * 页码指示点
     */
    private EmojiIndicatorView mPointGroup;
    /**
     * 底部表情区域展示容器的父容器
     */
    private LinearLayout mLayoutParent;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_emoji_content;
    }

    /**
     * Packs both values as strings in a fixed order, type first and the group flag second, because
     * getBundleData reads them back by index 0 and 1.
     */
    public static EmojiFunctionFragment newInstance(int mType,boolean isGroup){
        EmojiFunctionFragment functionFragment=new EmojiFunctionFragment();
        Bundle bundle=new Bundle();
        ArrayList<String> paramData=new ArrayList<>();
        paramData.add(String.valueOf(mType));
        paramData.add(String.valueOf(isGroup));
        bundle.putStringArrayList("PARAM_DATA",paramData);
        functionFragment.setArguments(bundle);
        return functionFragment;
    }

    @Override
    protected void getBundleData(boolean islazy) {
        super.getBundleData(true);
        // Only a string list is unpacked; otherwise mType stays 2 and mIsGroup stays false.
        if (mIsArrayString){
            ArrayList<String>paramData= (ArrayList<String>) mParamData;
            mType=Integer.parseInt(paramData.get(0));
            mIsGroup=Boolean.parseBoolean(paramData.get(1));
        }
    }

    @Override
    protected void initView(View mainView) {
        mContentVp = mainView.findViewById(R.id.vp_emoji_content);
        mPointGroup = mainView.findViewById(R.id.ll_point_group);
        mLayoutParent = mainView.findViewById(R.id.emoji_panel_parent);
        // The data list must be filled before initEmotion, which pages it, and it stays in the
        // field because the click handlers index into it.
        mData = EmotionUtils.getEmojiList(mType,mIsGroup);
        initEmotion();
    }

    /**
     * 初始化表情
     */
    private void initEmotion() {
        int screenWidthPixels = DisplayUtils.getScreenWidthPixels(getActivity());//屏幕宽度
        int dp12 =  DisplayUtils.dp2px(getActivity(), 12f);////12dp
        int GVWidth = screenWidthPixels - (dp12 * 8);
        // Four columns per row after subtracting eight 12dp gaps; at 1080px with dp12 36 this is
        // 792 / 4 = 198.
        int iconWidth = GVWidth / 4;//每行4个

        int iconHeight = (iconWidth * 3) + (dp12 * 4);

        //获取页数
        List<GridView> allGvs = new ArrayList<GridView>();

        int length = mData.size();
        int[] mGridAppIcon;
        String[] mGridAppName;
        // The first page's arrays hold the whole list when it has fewer than eight entries,
        // otherwise exactly eight.
        if (length < 8) {
            mGridAppName = new String[length];
            mGridAppIcon = new int[length];
        } else {
            mGridAppName = new String[8];
            mGridAppIcon = new int[8];
        }

        // 每页最多8个，i为当前页内的位置
        int i=0;
        // i is the slot within the current page. A page is emitted as soon as its arrays are full,
        // and the next arrays are sized to what is left, so the last page is always emitted inside
        // this loop without a trailing check.
        for (int j = 0; j < length; j++) {
            EmojiFunction data = mData.get(j);
            mGridAppName[i] = data.mDes;
            mGridAppIcon[i] = data.mImgSelector;
            i++;
            if (i == mGridAppName.length) {
                GridView gv = createEmotionGridView(mGridAppName, mGridAppIcon, screenWidthPixels, dp12, iconWidth, iconHeight);
                allGvs.add(gv);
                // Entries still to place, capped at 8. With 11 entries the first page closes at j
                // = 7 and rest = min(8, 3) = 3; the second page closes at j = 10 and rest becomes
                // 0, giving two pages.
                int rest = Math.min(8, length - j - 1);
                mGridAppName = new String[rest];
                mGridAppIcon = new int[rest];
                i = 0;
            }
        }
        // Dots are shown only when there are at least two pages; an empty list gives no pages and
        // a hidden indicator.
        if ( allGvs.size()> 1) {
            mPointGroup.initIndicator( allGvs.size());
            mPointGroup.setVisibility(View.VISIBLE);
        } else {
            mPointGroup.setVisibility(View.GONE);
        }
        LogUtil.i(TAG, allGvs.size() + "\t" + mPointGroup.getVisibility());
        //表情填充器
        mEmojiPagerAdapter = new EmojiPagerAdapter( allGvs);
        mContentVp.setAdapter(mEmojiPagerAdapter);
        // The pager is pinned to the full screen width in pixels while keeping the parent's
        // height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidthPixels, LinearLayout.LayoutParams.MATCH_PARENT);
        mContentVp.setLayoutParams(layoutParams);
    }


    /**
     * 创建显示表情的GridView
     */
    private GridView createEmotionGridView(String[] gridAppNames, int[] gridAppIcons, int screenWidth, int dp, int iconWidth, int iconHeight) {

        int bottmMargin=DisplayUtils.dp2px(getActivity(), 12f);
        // Space left for the grid: the parent height minus the indicator height and a 12dp margin;
        // half of it is handed to the adapter.
        int topHegith=mLayoutParent.getHeight()-mPointGroup.getHeight()-bottmMargin;
        //创建GridView
        GridView appGridView = new GridView(getActivity());
        //设置点击背景透明
        appGridView.setSelector(android.R.color.transparent);
        //设置4列
        appGridView.setNumColumns(4);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        appGridView.setLayoutParams(layoutParams);
        ///这里设置了Adapter
        GridViewAdapter appGvAdapter = new GridViewAdapter(mActivity, gridAppNames, gridAppIcons,topHegith/2);
        appGridView.setAdapter(appGvAdapter);
        //app监听
        appGridView.setOnItemClickListener(( parent, view, position, id) -> {
            // Converts the page and cell back to a list index, which relies on every page but the
            // last holding exactly 8 entries; cell 2 on page 1 is index 10.
            int index = mContentVp.getCurrentItem() * 8 + position;
            // The same flag that chose the data list picks the dispatcher, because the two chat
            // kinds support different actions.
            if (mIsGroup){
                group(index);
            }else{
                single(index);
            }
        });

        return appGridView;
    }

    /**
     * 群聊
     */
    private void group(int position){
        // Group dispatch. Strings with no case here, such as transfer or calls, post nothing.
        // Codes match those in single for the shared actions.
        EmojiFunction emojiFunction=mData.get(position);
        switch (emojiFunction.mFunction){
            case "camera":
                RxBus.getInstance().post(new ConversionFunction(0));
                break;
            case "image":
                RxBus.getInstance().post(new ConversionFunction(1));
                break;
            case "location":
                RxBus.getInstance().post(new ConversionFunction(2));
                break;
            case "redpackt":
                RxBus.getInstance().post(new ConversionFunction(4));
                break;
            case "file":
                RxBus.getInstance().post(new ConversionFunction(5));
                break;
            case "collect":
                RxBus.getInstance().post(new ConversionFunction(9));
                break;
            case "metting":
                RxBus.getInstance().post(new ConversionFunction(10));
                break;
        }
    }

    /**
     * 单聊
     */
    private void single(int position){
        // Single-chat dispatch; it adds transfer and the two call types, and it has no case for
        // metting, which therefore posts nothing here.
        EmojiFunction emojiFunction=mData.get(position);
        switch (emojiFunction.mFunction){
            case "camera":
                RxBus.getInstance().post(new ConversionFunction(0));
                break;
            case "image":
                RxBus.getInstance().post(new ConversionFunction(1));
                break;
            case "location":
                RxBus.getInstance().post(new ConversionFunction(2));
                break;
            case "transfer":
                RxBus.getInstance().post(new ConversionFunction(3));
                break;
            case "redpackt":
                RxBus.getInstance().post(new ConversionFunction(4));
                break;
            case "file":
                RxBus.getInstance().post(new ConversionFunction(5));
                break;
            case "voiceCall":
                RxBus.getInstance().post(new ConversionFunction(6));
                break;
            case "videoCall":
                RxBus.getInstance().post(new ConversionFunction(7));
                break;
            case "collect":
                RxBus.getInstance().post(new ConversionFunction(9));
                break;
        }
    }

    @Override
    public boolean needAutoHide() {
        return false;
    }
}
