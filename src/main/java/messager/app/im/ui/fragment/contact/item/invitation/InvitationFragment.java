/*
 * Builds the invite screen from three parts: a sideways bar with local-contact, WeChat and QQ
 * entries; a list of registered contacts with a sticky letter header; and a right-side letter
 * index for jumping. initView creates the presenter with the shared mLocalContacts list, registers
 * the share SDK handles, then wires the bar and list. The presenter fills that list and reports
 * back through showRegistData, which reveals the list and refreshes the adapter when it has
 * entries. A share dialog's ShareNotice reaches succeed and becomes a WeChat or QQ share call.
 * Tapping search slides the layout up by mHeight and opens the search screen; onActivityResult
 * with request code 1 slides it back.
 */
package messager.app.im.ui.fragment.contact.item.invitation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import common.app.base.base.BaseFragment;
import common.app.base.fragment.me.adapter.CommonBarAdapter;
import common.app.im.model.entity.LocalContact;
import common.app.utils.DisplayUtils;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentInvitationBinding;
import messager.app.im.event.Search;
import messager.app.im.event.ShareNotice;
import messager.app.im.ui.dialog.share.ShareDialogFragment;
import messager.app.im.ui.fragment.contact.item.invitation.adapter.InvitationAdapter;
import messager.app.im.ui.fragment.contact.item.localcontact.LocalContactFragment;
import messager.app.im.ui.fragment.search.SearchFragment;
import messager.app.im.ui.view.InvitateRecyclerViewDivider;
import messager.app.im.ui.view.RecyclerViewDivider;
import messager.app.im.ui.view.RightIndexView;

/**
 * Class description：邀请页面
 */
public class InvitationFragment extends BaseFragment<InvitationContract.Presenter, FragmentInvitationBinding> implements InvitationContract.View {

    private static final String TAG = "InvitationFragment";

    /**
     * One list instance is shared by the presenter, the adapter and the index jump, so the
     * presenter's changes show up once showRegistData notifies the adapter.
     */
    private ArrayList<LocalContact> mLocalContacts = new ArrayList<>();
    private InvitationAdapter mContactAdapter;
    private LinearLayoutManager mLayoutManager;
    private CommonBarAdapter mBarAdapter;
    private String[] mCommonBarNames;
    private int[] mCommonBarIcos;

    private Tencent mTencent;
    private IWXAPI mApi;
    private Search mSearch;
    /**
     * Letters for the right index, filled in iniRecyData with 29 entries: "↑", "*", A to Z, then
     * "#".
     */
    private ArrayList<String> firstList = new ArrayList<>();
    /**
     * When true, the top bar with its back button is hidden.
     */
    private boolean mIsAddContact = false;

    /**
     * The flag travels as a string under "PARAM_DATA", and getBundleData parses it back: true
     * becomes "true", then Boolean.parseBoolean gives true.
     */
    public static BaseFragment newInstance(boolean isAddContact) {
        BaseFragment fragment = new InvitationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_DATA", String.valueOf(isAddContact));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundleData(boolean isAddContact) {
        super.getBundleData(isAddContact);
        // mParamData may be a Search or a String. Any other type leaves mSearch null and
        // mIsAddContact false.
        if (mParamData instanceof Search) {
            mSearch = (Search) mParamData;
        } else if (mParamData instanceof String) {
            mIsAddContact = Boolean.parseBoolean((String) mParamData);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setLeftDrawable(mBinding.seachLin.search, R.drawable.common_search, getDimension(R.dimen.search_drawable_size));
        mBinding.contactInvitationTopbar.setLeftTv(v -> mActivity.finish())
                .setMiddleTv(R.string.invitate_user, R.color.default_titlebar_title_color);
        if (mIsAddContact) {
            mBinding.contactInvitationTopbar.setVisibility(View.GONE);
        }
        // Calls to mPresenter start in iniRecyData, so the presenter built here with this view
        // must be in place before that point.
        new InvitationPresenter(this, mLocalContacts);
        mBinding.seachLin.search.setText(R.string.search);
        mCommonBarNames = getResources().getStringArray(R.array.contatc_invitation);
        // Icon order must match the string array and the click switch: 0 local contacts, 1 WeChat,
        // 2 QQ.
        mCommonBarIcos = new int[]{R.drawable.invite_lcoal, R.drawable.invite_wechat, R.drawable.invite_qq};
        reg();
        // The contact list stays invisible until showRegistData finds at least one contact.
        showRecy(false);
        iniRecyData();
        // A horizontal GridLayoutManager with span 1 lays out the bar as one row that scrolls
        // sideways.
        mBinding.contactInvitationRv.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        mBinding.contactInvitationRv.addItemDecoration(new InvitateRecyclerViewDivider(mActivity, LinearLayout.HORIZONTAL));
        mBarAdapter = new CommonBarAdapter(mActivity, mCommonBarNames, mCommonBarIcos, (v2, position) -> {
            switch (position) {
                case 0:
                    targetFragment(LocalContactFragment.class.getName());
                    break;
                case 1:
                    List<String> weixinTips = Arrays.asList(getResources().getStringArray(R.array.weixin_tips));
                    // The first argument is 0 for the WeChat entry and 1 for the QQ entry; each
                    // dialog gets its own tip strings.
                    ShareDialogFragment df = ShareDialogFragment.getFragment(0, new ArrayList<>(weixinTips));
                    df.show(getChildFragmentManager(), df.getClass().getSimpleName());
                    break;
                case 2:
                    List<String> qqTips = Arrays.asList(getResources().getStringArray(R.array.qq_tips));
                    ShareDialogFragment fragment = ShareDialogFragment.getFragment(1, new ArrayList<>(qqTips));
                    fragment.show(getChildFragmentManager(), fragment.getClass().getSimpleName());
                    break;
            }
        });
        mBarAdapter.setTextSize(getDimension(R.dimen.dimen_12sp));
        mBinding.contactInvitationRv.setAdapter(mBarAdapter);
        mBinding.seachLin.search.setOnClickListener(v -> {
            int[] positions = new int[2];
            mBinding.seachLin.search.getLocationOnScreen(positions);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.seachLin.search.getLayoutParams();
            // The distance to slide the page up so the search field reaches the top below the
            // status bar. Example: field at y=300, status bar 60 and top margin 20 give mHeight
            // 220.
            mHeight = positions[1] - DisplayUtils.getStatusBarHeight() - layoutParams.topMargin;
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -mHeight);
            animation.setDuration(100);
            // FillAfter keeps the page shifted after the animation ends, until onActivityResult
            // plays the reverse slide.
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The search screen receives the slide offset in the Search object, and its
                    // result returns to onActivityResult, which undoes the slide.
                    Search search = new Search(0, mHeight);
                    search.mSearchType = "PARAM_SEARCH_CONTACT";
                    targetFragment4PForResult(SearchFragment.class.getName(), search);
                    mActivity.overridePendingTransition(R.anim.search_enter, R.anim.search_exit);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mBinding.invitationParent.startAnimation(animation);
        });
    }

    /**
     * INVISIBLE keeps the list's layout space, so the views around it don't jump when it appears.
     */
    private void showRecy(boolean isShow) {
        if (isShow) {
            mBinding.invitationRecy.setVisibility(View.VISIBLE);
        } else {
            mBinding.invitationRecy.setVisibility(View.INVISIBLE);
        }
    }

    private void iniRecyData() {
        mContactAdapter = new InvitationAdapter(mLocalContacts, mActivity);
        // A focus tap forwards only the contact to the presenter; the row position is ignored.
        mContactAdapter.setIFocus((position, contact) -> mPresenter.doFocus(contact));
        // Loading is asynchronous to this setup: results come back through showRegistData, which
        // notifies this adapter.
        mPresenter.getRegisterContacat();
        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinding.invitationContactRecyclerView.setLayoutManager(mLayoutManager);
        mBinding.invitationContactRecyclerView.addItemDecoration(new RecyclerViewDivider(RecyclerView.VERTICAL, Color.LTGRAY, mActivity));
        mBinding.invitationContactRecyclerView.setAdapter(mContactAdapter);
        mBinding.invitationContactRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int x, int y) {
                // Sticky header: the row at the top edge supplies its section label through its
                // content description. The header shows only when the label's first character,
                // upper-cased, is A to Z or '#'; "b" shows as B, while "*" hides the header.
                View view = recyclerView.findChildViewUnder(0.0f, 1.0f);
                if (view != null && view.getContentDescription() != null) {
                    String tag = String.valueOf(view.getContentDescription()).toUpperCase().trim();
                    char m = tag.charAt(0);
                    LogUtil.i(TAG, tag.length() + "\t" + tag.toCharArray().length + "\t" + m + "\t" + (m > 'A' && m < 'Z'));
                    if ((m >= 'A' && m <= 'Z') || m == '#') {
                        mBinding.friendHeader.tvFriendsHeader.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.friendHeader.tvFriendsHeader.setVisibility(View.GONE);
                    }
                    mBinding.friendHeader.tvFriendsHeader.setText(String.valueOf(view.getContentDescription()));
                    LogUtil.i(TAG, tag);
                }

                // Looks at the row just below the header. If it has tag 1 and its top is still
                // below 0, the header moves by dis = top minus header height, so the next section
                // pushes it up; with a 40 px header and top 25, the shift is -15. Tag 2 resets the
                // shift to 0.
                View child = recyclerView.findChildViewUnder(0.0f, mBinding.friendHeader.tvFriendsHeader.getMeasuredHeight() + 1);
                if (child != null && child.getTag() != null) {
                    int tag = (int) child.getTag();
                    int dis = child.getTop() - mBinding.friendHeader.tvFriendsHeader.getMeasuredHeight();
                    if (tag == 1) {
                        if (child.getTop() > 0) {
                            mBinding.friendHeader.tvFriendsHeader.setTranslationY(dis);
                        } else {
                            mBinding.friendHeader.tvFriendsHeader.setTranslationY(0);
                        }
                    } else if (tag == 2) {
                        mBinding.friendHeader.tvFriendsHeader.setTranslationY(0);
                    }
                }
            }
        });

        // Sets the header from the first contact before any scroll, using the same letter rule as
        // onScrolled.
        if (mLocalContacts != null && mLocalContacts.size() > 0) {
            char m = mLocalContacts.get(0).firstPinyin.trim().charAt(0);
            if ((m >= 'A' && m <= 'Z') || m == '#') {
                mBinding.friendHeader.tvFriendsHeader.setVisibility(View.VISIBLE);
            } else {
                mBinding.friendHeader.tvFriendsHeader.setVisibility(View.GONE);
            }
            mBinding.friendHeader.tvFriendsHeader.setText(mLocalContacts.get(0).firstPinyin);
        }
        if (mLocalContacts != null && mLocalContacts.size() > 0) {
            mBinding.friendHeader.tvFriendsHeader.setText(mLocalContacts.get(0).firstPinyin);
        }
        firstList.add("↑");
        firstList.add("*");
        for (int i = 0; i < 26; i++) {
            firstList.add(String.valueOf((char) ('A' + i)));
        }
        firstList.add("#");
        // The index view gets the letters; its listener below turns a touched letter into a list
        // jump.
        mBinding.invitationContactVgRightContainer.setData(firstList);
        mBinding.invitationContactVgRightContainer.setOnRightTouchMoveListener(new RightIndexView.OnRightTouchMoveListener() {
            @Override
            public void showTip(int z, String letter, boolean b) {
                // While the index is touched, b is true and the letter shows large in the centre;
                // on release the tip is hidden.
                if (b) {
                    mBinding.invitationDefaultTabTextColorCenterTip.setVisibility(View.VISIBLE);
                    LogUtil.i(TAG, letter);
                    mBinding.invitationDefaultTabTextColorCenterTip.setText(letter);
                } else {
                    mBinding.invitationDefaultTabTextColorCenterTip.setVisibility(View.INVISIBLE);
                }
                // Linear search for the first contact whose firstPinyin equals the letter. If none
                // matches, as with "↑" or "*" when no contact uses them, the list does not move.
                int size = mLocalContacts.size();
                for (int i = 0; i < size; i++) {
                    if (mLocalContacts.get(i).firstPinyin.equals(letter)) {
                        mBinding.invitationContactRecyclerView.stopScroll();
                        int indexFirst = mLayoutManager.findFirstVisibleItemPosition();
                        int indexEnd = mLayoutManager.findLastVisibleItemPosition();
                        // Three cases: a target at or above the first visible row is brought in
                        // with scrollToPosition, and a target below the last visible row is
                        // scrolled into view the same way. A visible target is scrolled up by its
                        // own top so it lands at the top. getChildAt(i - indexFirst) works because
                        // children are the visible rows in order: first 10, last 20 and target 14
                        // use child 4.
                        if (i <= indexFirst) {
                            mBinding.invitationContactRecyclerView.scrollToPosition(i);
                        } else if (i <= indexEnd) {
                            int top = mBinding.invitationContactRecyclerView.getChildAt(i - indexFirst).getTop();
                            mBinding.invitationContactRecyclerView.scrollBy(0, top);
                        } else {
                            mBinding.invitationContactRecyclerView.scrollToPosition(i);
                        }
                        break;
                    }
                }
            }
        });
    }

    /*****微信和qq分享********/
    private void reg() {
        // Creates the QQ and WeChat handles used in succeed. registerApp makes the WeChat handle
        // ready for the share calls.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity);
        mApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);
        mApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void succeed(Object obj) {
        // Objects that are not a ShareNotice are ignored.
        if (obj instanceof ShareNotice) {
            ShareNotice notice = (ShareNotice) obj;
            // This maps the dialog's postion and type to a share call. For postion 0, WeChat gets
            // scene 0 and QQ gets cflag 2; otherwise scene 1 or cflag 1.
            if (notice.postion == 0) {
                // A type of 0 selects WeChat and any other type selects QQ.
                if (notice.type == 0) {
                    mPresenter.share2Wechat(mApi, 0);
                } else {
                    mPresenter.share2QQ(mTencent, 2);
                }
            } else {
                if (notice.type == 0) {
                    mPresenter.share2Wechat(mApi, 1);
                } else {
                    mPresenter.share2QQ(mTencent, 1);
                }
            }
        }
    }

    /**
     * Shared by the search tap and onActivityResult; 0 means no upward slide is pending.
     */
    int mHeight = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i(TAG, requestCode + "===========================" + mHeight);
        // The offset is reset to 0 after the reverse slide, so a later result doesn't replay it;
        // results with other request codes leave the page as is.
        if (requestCode == 1 && mHeight != 0) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, -mHeight, 0);
            animation.setDuration(100);
            animation.setFillAfter(true);
            mBinding.invitationParent.startAnimation(animation);
            mHeight = 0;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showRegistData() {
        // When the list is empty, it stays hidden and the adapter is not notified.
        if (mLocalContacts.size() > 0) {
            showRecy(true);
            mContactAdapter.notifyDataSetChanged();
        } else {
            showRecy(false);
        }
    }

    @Override
    public void refreshData() {
        // Reloads through the presenter; the outcome arrives again through showRegistData.
        mPresenter.getRegisterContacat();
    }
}
