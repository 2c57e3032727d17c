/*
 * Shows the friend list with a search row, two shortcut rows and a letter index, or, when
 * mForwardData is set, a list for choosing a forward target. initView creates two lists and hands
 * them to a FriendsPresenter. The presenter fills those lists in place and then calls showData,
 * which refreshes whichever adapter is active. Row clicks lead to searchRouter, to other
 * fragments, to a conversation, or to a forward dialog. In forward mode, a Notice of type 8 closes
 * the activity.
 */
package messager.app.im.ui.fragment.contact.item.friends;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.app.RxBus;
import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.im.event.Notice;
import common.app.im.model.entity.AddNewFriends;
import common.app.im.model.entity.Friends;
import common.app.mall.util.ToastUtil;
import common.app.utils.DisplayUtils;
import common.app.utils.LogUtil;

import java.util.ArrayList;

import messager.app.R;
import messager.app.databinding.FragmentNewFriendsBinding;
import messager.app.im.event.Search;
import messager.app.im.pojo.ForwardData;
import messager.app.im.ui.dialog.forward.ForWardDialog;
import messager.app.im.ui.fragment.addfriends.AddFriendsFragment;
import messager.app.im.ui.fragment.contact.item.friends.adapter.NewFriendsAdapter;
import messager.app.im.ui.fragment.contact.item.friends.adapter.SearchFriendsAdapter;
import messager.app.im.ui.fragment.contact.item.localcontact.LocalContactFragment;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.conversion.forward.ForwardFragment;
import messager.app.im.ui.view.RecyclerViewDivider;

public class FriendsFragment extends BaseFragment<FriendsContract.Presenter, FragmentNewFriendsBinding>
        implements FriendsContract.View {
    private static final String TAG = "NewFriendsFragment";
    private NewFriendsAdapter mFriendsAdapter;
    private SearchFriendsAdapter mSearchFriendsAdapter;
    /**
     * Friend rows, shared by reference with the presenter and the active adapter; the presenter
     * replaces the contents and this fragment only reads them.
     */
    private ArrayList<Friends> mData;
    /**
     * Pending friend requests, shared the same way; only NewFriendsAdapter shows them.
     */
    private ArrayList<AddNewFriends> mAddNewFriends;
    private LinearLayoutManager mLayoutManager;
    private int mHeight;
    /**
     * Selects forward mode when non-null; initView, showData and succeed all test it.
     */
    private ForwardData mForwardData;
    private Search mSearch;

    /**
     * Builds an intent for this fragment through the inherited getEmptyIntent helper, keyed by
     * this class's name.
     */
    public static Intent getEmptyIntent(Context context) {
        return getEmptyIntent(context, FriendsFragment.class.getName());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mData = new ArrayList<>();
        mAddNewFriends = new ArrayList<>();
        // The constructor calls setPresenter on this fragment, so it must run before subscribe is
        // called through mPresenter; subscribe registers content observers and starts the first
        // load.
        new FriendsPresenter(this, mData, mAddNewFriends);
        mPresenter.subscribe();
        // Hides the letter index if mData is empty at this point.
        initEmptyView();
        mLayoutManager = new LinearLayoutManager(mActivity);
        ((FragmentNewFriendsBinding) mBinding).friendsNewReList.setLayoutManager(mLayoutManager);

        ((FragmentNewFriendsBinding) mBinding).friendsNewReList.addItemDecoration(
                new RecyclerViewDivider(LinearLayoutManager.VERTICAL, 0xe8e8e8, mActivity, R.dimen.dimen_12dp, R.dimen.dp_20));
        // Forward mode uses the search adapter and its click handling; otherwise the full adapter
        // with request and shortcut rows is used.
        if (mForwardData != null) {
            mSearchFriendsAdapter = new SearchFriendsAdapter(mData, mActivity);
            ((FragmentNewFriendsBinding) mBinding).friendsNewReList.setAdapter(mSearchFriendsAdapter);
            initSearchEvent();
        } else {
            mFriendsAdapter = new NewFriendsAdapter(mData, mAddNewFriends, mActivity);
            ((FragmentNewFriendsBinding) mBinding).friendsNewReList.setAdapter(mFriendsAdapter);
            initNormalEvent();
        }

        ((FragmentNewFriendsBinding) mBinding).friendsNewRightContainer.setData();
        ((FragmentNewFriendsBinding) mBinding).friendsNewRightContainer.setOnRightTouchMoveListener((i, letter, b) -> {
            ((FragmentNewFriendsBinding) mBinding).friendsNewRightContainer
                    .showTip(letter, b, ((FragmentNewFriendsBinding) mBinding).friendsNewTvCenterTip);
            // Scrolls to the first friend in mData whose firstPinyin equals the touched letter; a
            // letter with no matching friend leaves the list where it is.
            for (int j = 0; j < mData.size(); j++) {
                if (mData.get(j).firstPinyin.equals(letter)) {
                    ((FragmentNewFriendsBinding) mBinding).friendsNewRightContainer
                            .scrollTo(j, ((FragmentNewFriendsBinding) mBinding).friendsNewReList, mLayoutManager);
                    break;
                }

            }
        });
    }

    private void initNormalEvent() {
        // Positions 0 to 2 are the fixed search, add-friends and local-contact rows of
        // NewFriendsAdapter.
        mFriendsAdapter.setOnItemClickListener((position, data, view) -> {
            if (position == 0) {
                searchRouter(view);
            } else if (position == 1) {
                targetFragment(AddFriendsFragment.class.getName());
            } else if (position == 2) {
                targetFragment(LocalContactFragment.class.getName());
            } else {
                // When the friend list is non-empty the last row is the count footer, and tapping
                // it opens nothing.
                if (mFriendsAdapter.dataEmpty() && position == (mFriendsAdapter.getItemCount() - 1))
                    return;
                // Opens a conversation built from the tapped friend's account, nickname and
                // avatar.
                Chat chat = new Chat(0, data.getAccount(), data.getNickName(), data.avatar);
                LogUtil.i(TAG, chat.toString());
                targetFragment4P(ConversionFragment.class.getName(), chat);
            }
        });
    }

    private void initSearchEvent() {
        mSearchFriendsAdapter.setOnItemClickListener((position, data, view) -> {
            if (position == 0) {
                searchRouter(view);
            } else if (ForwardFragment.mForardData != null) {
                // Friends whose isShield or hidden equals 1 get a toast and are not used as a
                // forward target.
                if (data.isShield == 1 || data.hidden == 1) {
                    ToastUtil.showToast("黑名单中！！！");
                    return;
                }
                ForwardFragment.mForardData.setChatId(data.account);

                // The display name falls back from remark name to nickname to user name: an empty
                // remark name with a non-empty nickname yields the nickname.
                String remarkName = data.remarkName;
                if (TextUtils.isEmpty(remarkName)) {
                    remarkName = data.nickName;
                }
                if (TextUtils.isEmpty(remarkName)) {
                    remarkName = data.userName;
                }
                ForwardFragment.mForardData.setName(remarkName);
                ForwardFragment.mForardData.setLogo(data.avatar);
                ForwardFragment.mForardData.setGroup(false);
                ForWardDialog forWardDialog = ForWardDialog.newInstance(ForwardFragment.mForardData);
                forWardDialog.show(getChildFragmentManager(), forWardDialog.getClass().getSimpleName());
            }

        });
    }

    @Override
    public void succeed(Object event) {
        // Only in forward mode: a Notice whose mType is 8 finishes the hosting activity.
        if ((event instanceof Notice) && 8 == ((Notice) event).mType && null != mForwardData) {
            mActivity.finish();
        }
    }

    private void initEmptyView() {
        boolean empty = mData.isEmpty();
        ((FragmentNewFriendsBinding) mBinding).friendsNewRightContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Called for the search row; the posted Search carries the value 1 and the row's top edge
     * below the status bar, so screen y 300 with a 60 px bar posts 240.
     */
    private void searchRouter(View view) {
        // 以被点击项在屏幕上的纵向位置（去掉状态栏高度）发出搜索事件
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        ((FragmentNewFriendsBinding) mBinding).friendsNewReList.getLayoutParams();
        mHeight = loc[1] - DisplayUtils.getStatusBarHeight();
        mSearch = new Search(1, mHeight);
        RxBus.getInstance().post(mSearch);
    }

    @Override
    public void showData() {
        // The next line overrides what initEmptyView set: the letter index shows only with two or
        // more friends, so a single friend hides it.
        initEmptyView();
        ((FragmentNewFriendsBinding) mBinding).friendsNewRightContainer.setVisibility(mData.size() > 1 ? View.VISIBLE : View.GONE);
        // Only the adapter created in initView exists, so the same forward-mode test picks which
        // one to notify.
        if (mForwardData != null) {
            mSearchFriendsAdapter.notifyDataSetChanged();
        } else {
            mFriendsAdapter.notifyDataSetChanged();
        }
    }
}
