/*
 * Shows a two-page ViewPager with ChatFragment and GroupChatFragment, kept in step with a two-tab
 * SimpleTabView in both directions, plus a bubble popup of shortcuts opened from the top-right
 * button. The popup items open group search, friend invitation, QR code and contact search
 * screens, and the window is dimmed while the popup is open. When a Search object arrives through
 * succeed, the content slides up by the search's height and then contact search opens; on a result
 * with request code 1 it slides back down. isPause blocks that slide while the fragment is paused.
 */
package messager.app.im.ui.fragment.new_chat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import common.app.ActivityRouter;
import common.app.base.base.BaseFragment;
import common.app.base.them.Eyes;
import common.app.im.ui.fragment.qrcode.QRCodeFragment;
import common.app.ui.view.SimpleTabView;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.im.event.Search;
import messager.app.im.ui.fragment.chat.ChatFragment;
import messager.app.im.ui.fragment.chat.GroupChatFragment;
import messager.app.im.ui.fragment.contact.item.new_invitation.NewInvitationFragment;
import messager.app.im.ui.fragment.search.NewSearchFragment;
import messager.app.im.ui.fragment.search.SearchFragment;
import messager.app.im.ui.view.bubble.BubbleLayout;
import messager.app.im.ui.view.bubble.BubblePopupHelper;

public class NewChatFragment extends BaseFragment {
    /**
     * Holds the pager's pages in order; index 0 is the chat list and matches the left tab.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    LinearLayout mTopBg;
    SimpleTabView mTabView;
    ImageView mRightImgBtn;
    ViewPager mConntactVp;
    LinearLayout mConntactParent;
    Space mConntactVpTopLine;
    private PopupWindow mPopupWindow;
    private LinearLayout mCreateGroup;
    private LinearLayout mAddFriends;
    private LinearLayout mOpendQrCode;
    private LinearLayout mLookGroup;
    private Search mSearch;
    /**
     * Set in onPause and cleared in onResume; succeed ignores Search events while it is true.
     */
    private boolean isPause = false;




    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_newchat;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mTopBg = (LinearLayout) view.findViewById(R.id.top_bg);
        mTabView = (SimpleTabView) view.findViewById(R.id.tabview);
        mRightImgBtn = (ImageView) view.findViewById(R.id.right_btn);
        mConntactVp = (ViewPager) view.findViewById(R.id.conntact_vp);
        mConntactParent = (LinearLayout) view.findViewById(R.id.conntact_parent);
        mConntactVpTopLine = (Space) view.findViewById(R.id.conntact_vp_top_line);
        // initPopuWindow creates the popup just below, so the popup exists before any tap can run
        // this listener.
        mRightImgBtn.setOnClickListener(v -> {
            //添加点击事件
            if (mPopupWindow.isShowing()) {
                return;
            }
            // Dims the window to 0.8 alpha, and the popup's dismiss listener restores it to 1.
            backgroundAlpha(0.8f);
            int[] locations = new int[2];
            v.getLocationInWindow(locations);
            int x, y;
            int width = getDimension(R.dimen.popu_width);
            int height = getDimension(R.dimen.popu_height);
            // The popup's left edge is placed one popup width left of the button's left edge, and
            // y is fixed at the popup height rather than taken from the button. For example, a
            // button at x 1000 with a popup width of 300 gives x 700.
            x = locations[0] - width;
            y = height;
            mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
        });
        initPopuWindow();
        mFragmentList.add(ChatFragment.newInstance("child"));
        mFragmentList.add(GroupChatFragment.newInstance("child"));
        // The limit equals the page count of 2, so both pages stay alive when off screen.
        mConntactVp.setOffscreenPageLimit(mFragmentList.size());
        FragmentPagerAdapter mConntactPagerAdapter =
                new FragmentPagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // FragmentPagerAdapter calls getItem only when it first creates a page, so
                        // this visibility change runs when a page is created, not on every swipe.
                        mConntactVpTopLine.setVisibility(position == 3 ? View.VISIBLE :
                                View.GONE);
                        return mFragmentList.get(position);
                    }

                    @Override
                    public int getCount() {
                        return mFragmentList.size();
                    }
                };
        mConntactVp.setAdapter(mConntactPagerAdapter);
        mConntactVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 selects the left tab and any other page selects the right tab, so with
                // two pages each page maps to one tab.
                if (position == 0) {
                    mTabView.selectedLeftTab();
                } else {
                    mTabView.selectedRightTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A tab tap moves the pager, and the page listener above then selects the same tab again,
        // which keeps both in step.
        mTabView.setOnTabSelectedListener(integer -> mConntactVp.setCurrentItem(integer));
        // Only when the fragment is hosted in that MainActivity class, and not on API level 22,
        // the header is padded by the status bar height.
        if (ActivityRouter.isInstanceof(getActivity(), "com.app.base.activity.MainActivity")) {
            if (Build.VERSION.SDK_INT != 22) {
                mTopBg.setPadding(0, Eyes.getStatusBarHeight(getActivity()), 0, 0);
            }
        }
    }

    public static Intent getIntent(Context context) {
        return getEmptyIntent(context, NewChatFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void succeed(Object data) {
        if (data instanceof Search) {
            // A Search that arrives while the fragment is paused is dropped, and mSearch keeps its
            // previous value.
            if (isPause) {
                return;
            }
            mSearch = (Search) data;
            // Slides the content up by the search's height over 100 ms; setFillAfter keeps it in
            // the moved position until onActivityResult slides it back.
            final TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0,
                    -mSearch.height);
            translateAnimation.setDuration(100);
            translateAnimation.setFillAfter(true);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The search opens only after the slide ends, and mSearchType is forced to
                    // contact search whatever type arrived.
                    mSearch.mSearchType = "PARAM_SEARCH_CONTACT";

                    targetFragment4PForResult(
                            SearchFragment.class.getName(),
                            mSearch);
                    mActivity.overridePendingTransition(R.anim.search_enter, R.anim.search_exit);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mConntactParent.startAnimation(translateAnimation);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a stored mSearch triggers the reverse slide, from minus that
        // search's height back to 0.
        if (requestCode == 1 && mSearch != null) {
            final TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                    -mSearch.height,
                    0);
            translateAnimation.setDuration(100);
            translateAnimation.setFillAfter(true);
            mConntactParent.startAnimation(translateAnimation);
        }
    }

    private void initPopuWindow() {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(mActivity).inflate(R.layout.common_bubble_popup, null);
        // BubblePopupHelper builds the PopupWindow around the inflated bubble layout; the four
        // items are looked up in that layout, not in the fragment view.
        mPopupWindow = BubblePopupHelper.create(mActivity, bubbleLayout);
        mCreateGroup = (LinearLayout) bubbleLayout.findViewById(R.id.tv_create_group);
        mAddFriends = (LinearLayout) bubbleLayout.findViewById(R.id.tv_add_friends);
        mOpendQrCode = (LinearLayout) bubbleLayout.findViewById(R.id.tv_open_qrcode);
        mLookGroup = (LinearLayout) bubbleLayout.findViewById(R.id.tv_look_group);

        //创建群聊
        mCreateGroup.setOnClickListener(v -> {
            // This search is stored in mSearch, so a later result with request code 1 uses this
            // search's height for the slide back.
            mSearch = new Search(0);
            mSearch.mSearchType = "PARAM_SEARCH_GROUP";
            targetFragment4PForResult(
                    NewSearchFragment.class.getName(),
                    mSearch);
            mActivity.overridePendingTransition(R.anim.search_enter, R.anim.search_exit);
            mPopupWindow.dismiss();
        });
        //添加朋友
        mAddFriends.setOnClickListener(v -> {
            // Opens NewInvitationFragment with the contact-search type string as its argument.
            targetFragment4S(
                    NewInvitationFragment.class.getName(),
                    "PARAM_SEARCH_CONTACT");
            mPopupWindow.dismiss();
        });
        //打开二维码
        mOpendQrCode.setOnClickListener(v -> {
            // Dismissing the popup first also restores full window alpha through the dismiss
            // listener.
            mPopupWindow.dismiss();
            targetFragment(
                    QRCodeFragment.class.getName());
        });

        //关闭pop恢复透明度
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));

        //搜索联系人
        mLookGroup.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            Search search = new Search(0);
            search.mSearchType = "PARAM_SEARCH_CONTACT";

            targetFragment4PForResult(
                    SearchFragment.class.getName(),
                    search);
            mActivity.overridePendingTransition(R.anim.search_enter, R.anim.search_exit);
        });

    }

    //设置窗口背景透明度
    public void backgroundAlpha(float alpha) {
        // The alpha of the whole activity window is set, so 0.8 makes the screen behind the popup
        // partly see-through and 1 makes it opaque again.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams attributes = mActivity.getWindow().getAttributes();
        attributes.alpha = alpha;
        mActivity.getWindow().setAttributes(attributes);
    }


}
