/*
 * Hosts a four-tab chat screen (messages, friends, follows, groups), with each tab backed by a
 * fragment in a ViewPager. A title bar's back icon finishes the activity and its right icon opens
 * a popup menu. initView builds the popup first, then one shared tab list that feeds both the
 * TabLayout and the pager adapter, so tab index and page index match. The popup's entries open a
 * container activity for the new-group, new-invitation or QR-code fragments. Showing the popup
 * dims the window to alpha 0.8, and its dismiss listener restores 1.
 */
package com.app.chat;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.R;
import com.app.databinding.ActivityBaseChatBinding;
import com.google.android.material.tabs.TabLayout;

import common.app.ActivityRouter;
import common.app.im.ui.fragment.qrcode.QRCodeFragment;
import common.app.mall.BaseActivity;
import common.app.pojo.MainTabBean;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import messager.app.im.ui.fragment.chat.ChatFragment;
import messager.app.im.ui.fragment.contact.item.focus.FocusFragment;
import messager.app.im.ui.fragment.contact.item.friends.FriendsFragment;
import messager.app.im.ui.fragment.contact.item.group.GroupFragment;
import messager.app.im.ui.fragment.contact.item.new_invitation.NewInvitationFragment;
import messager.app.im.ui.fragment.group.NewGroupNameFragment;

/*** 聊天内容列表页
 */
public class ChatActivity extends BaseActivity<ActivityBaseChatBinding> {
    //标签页
    private List<MainTabBean> mTabList;
    /**
     * Created by initPopuWindow at the start of initView; rightClick and the dismiss listener both
     * use it afterwards.
     */
    private PopupWindow mPopupWindow;

    @Override
    protected void initView() {
        super.initView();
        initPopuWindow();
        // The order of entries here fixes both the tab order and the page order.
        mTabList = new ArrayList<>();
        mTabList.add(new MainTabBean("消息", ChatFragment.newInstance("child")));
        mTabList.add(new MainTabBean("好友", new FriendsFragment()));
        mTabList.add(new MainTabBean("关注", new FocusFragment()));
        mTabList.add(new MainTabBean("群组", new GroupFragment()));
        for (int i = 0; i < mTabList.size(); i++) {
            // Tabs are added by hand from the same list rather than from the adapter, so the two
            // stay aligned only while both read mTabList in order.
            mBinding.tlMain.addTab(mBinding.tlMain.newTab().setText(mTabList.get(i).getTabTitle()));
        }
        //设置适配器
        mBinding.viewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands out the fragment instances created above instead of new ones.
                return mTabList.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return mTabList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabList.get(position).getTabTitle();
            }
        });
        //点击监听
        mBinding.tlMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                LogUtil.d("log", position + "");
                // This works because tab position i and page i both come from mTabList entry i.
                mBinding.viewpage.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //顶部标题栏
        mBinding.titleBar.setRightImage(R.mipmap.add_acticle_img);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Skips showPop while the popup is already open, so the window is not dimmed or
                // shown twice.
                if (!mPopupWindow.isShowing()) {
                    showPop(mBinding.titleBar);
                }
            }
        });
        // Registered after initPopuWindow has set the field; it undoes the 0.8 dim from showPop
        // however the popup closes.
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    @Override
    public void initData() {
        super.initData();
    }

    //显示窗口
    private void showPop(View rightView) {
        backgroundAlpha(0.8f);
        int[] location = new int[2];
        rightView.getLocationInWindow(location);
        int width = AllUtils.getDisplayMetricsWidth(getWindowManager());
        int popupWidth = AllUtils.dip2px(this, 160);
        int popupHeight = AllUtils.dip2px(this, 70);
        // x places the popup's left edge popupWidth in from the right screen edge: with a 1080 px
        // width and a 480 px popupWidth, x is 600. y is a fixed popupHeight below the window top.
        mPopupWindow.showAtLocation(rightView, Gravity.NO_GRAVITY, width - popupWidth, popupHeight);
    }

    //初始化窗口
    private void initPopuWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.base_chat_popup, null);
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.round_white_bg);
        popupWindow.setBackgroundDrawable(drawable);
        mPopupWindow = popupWindow;

        view.findViewById(R.id.basechat_add_group).setOnClickListener(value -> {
            // Each entry passes only a fragment class name to the router, and the popup is not
            // dismissed here.
            ActivityRouter.startEmptyContentActivity(this, NewGroupNameFragment.class.getName());
        });
        view.findViewById(R.id.basechat_add_friend).setOnClickListener(value -> {
            ActivityRouter.startEmptyContentActivity(this, NewInvitationFragment.class.getName());
        });
        view.findViewById(R.id.tv_open_qrcode).setOnClickListener(value -> {
            ActivityRouter.startEmptyContentActivity(this, QRCodeFragment.class.getName());
        });

    }

    //窗口变色
    public void backgroundAlpha(float activeAlpha) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Alpha applies to this activity's window: 0.8 while the popup shows, and 1 for fully
        // opaque.
        layoutParams.alpha = activeAlpha;
        getWindow().setAttributes(layoutParams);
    }
}
