/*
 * Lists the user's friends in a RecyclerView that FriendsPresenter fills, in one of two modes
 * chosen by whether ForwardFragment holds pending forward data. In normal mode the first three
 * rows open search, group creation and invitations, and any other row opens a one-to-one
 * conversation. In forward mode a tap fills the shared forward data with the chosen friend and
 * shows a ForWardDialog. The presenter fills the shared mData list and calls showData, which
 * refreshes whichever adapter was created. A side letter index scrolls to the first friend whose
 * firstPinyin matches the touched letter.
 */
package messager.app.im.ui.fragment.new_chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.im.event.Notice;
import common.app.im.model.entity.Friends;
import common.app.mall.util.ToastUtil;
import common.app.utils.DisplayUtils;
import common.app.utils.LogUtil;

import java.util.ArrayList;

import messager.app.R;
import messager.app.databinding.FragmentMycontactBinding;
import messager.app.im.event.Search;
import messager.app.im.pojo.ForwardData;
import messager.app.im.pojo.GroupType;
import messager.app.im.ui.dialog.forward.ForWardDialog;
import messager.app.im.ui.fragment.contact.item.friends.FriendsContract;
import messager.app.im.ui.fragment.contact.item.friends.FriendsFragment;
import messager.app.im.ui.fragment.contact.item.friends.FriendsPresenter;
import messager.app.im.ui.fragment.contact.item.friends.adapter.NewFriendsAdapter;
import messager.app.im.ui.fragment.contact.item.friends.adapter.SearchFriendsAdapter;
import messager.app.im.ui.fragment.contact.item.new_invitation.NewInvitationFragment;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.conversion.forward.ForwardFragment;
import messager.app.im.ui.fragment.group.select_meb.CreateGroupFragment;
import messager.app.im.ui.fragment.search.SearchFragment;
import messager.app.im.ui.view.RecyclerViewDivider;

public class MyContactFragment extends BaseFragment<FriendsContract.Presenter, FragmentMycontactBinding> implements FriendsContract.View {

    private static final String TAG = "NewFriendsFragment";
    private LinearLayoutManager mLayoutManager;
    /**
     * The same list instance goes to FriendsPresenter and to the adapter, so it must be created
     * before either of them.
     */
    private ArrayList<Friends> mData;
    private NewFriendsAdapter mFriendsAdapter;
    private SearchFriendsAdapter mSearchFriendsAdapter;
    private Search mSearch;
    private int mHeight;
    /**
     * Copied once in initView from the static ForwardFragment.mForardData; a non-null value
     * selects forward mode for the whole life of this fragment.
     */
    private ForwardData mForwardData; //转发数据

    /**
     * The intent targets FriendsFragment, not this class.
     */
    public static Intent getEmptyIntent(Context context) {
        return getEmptyIntent(context, FriendsFragment.class.getName());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        //创建一个数据列表 存放联系人的数据
        mData = new ArrayList<>();
        // The static field is read only here, so a later change to it does not switch the mode
        // already chosen.
        mForwardData = ForwardFragment.mForardData;

        // mPresenter is used on the next line without being assigned in this class, so this
        // constructor call is what makes it non-null.
        new FriendsPresenter(this, mData);
        mPresenter.subscribe();
        // Hides the letter index if mData is still empty at this point; showData re-evaluates this
        // later.
        initEmptyView();

        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinding.friendsNewReList.setLayoutManager(mLayoutManager);
        mBinding.friendsNewReList.addItemDecoration(new RecyclerViewDivider(
                RecyclerView.VERTICAL,
                0xE8E8E8,
                mActivity,
                R.dimen.dimen_12dp,
                R.dimen.dp_20));

//初始化适配器      初始化方式有两种  初始化方式取决于是否为转发类型
        if (mForwardData != null) {
            mSearchFriendsAdapter = new SearchFriendsAdapter(mData, mActivity);
            mBinding.friendsNewReList.setAdapter(mSearchFriendsAdapter);
            //监听函数
            initSearchEvent();
        } else {
            mFriendsAdapter = new NewFriendsAdapter(mData, mActivity);//正常进入类型 适配器
            mBinding.friendsNewReList.setAdapter(mFriendsAdapter);
//监听函数
            initNormalEvent();
        }
     //为侧边栏设置数据
        mBinding.friendsNewRightContainer.setData();
        mBinding.friendsNewRightContainer.setOnRightTouchMoveListener(
                (lastY, statusStr, isCompute) -> {
                    //显示当前选中的首字母   statusStr 当前选中字母
                    mBinding.friendsNewRightContainer.showTip(statusStr, isCompute, mBinding.friendsNewTvCenterTip);

                    //滚动到第一个首字母匹配的联系人
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).firstPinyin.equals(statusStr)) {
                            mBinding.friendsNewRightContainer.scrollTo(i, mBinding.friendsNewReList
                                    , mLayoutManager);
                            break;
                        }
                    }
                }
        );
    }
    //正常进入类型的点击事件
    private void initNormalEvent() {
       //适配器监听事件
        mFriendsAdapter.setOnItemClickListener((position, item, flagView) -> {
            // Row 0 is the search entry, and it returns early so no conversation is built for it.
            if (position == 0) {
                searchRouter(flagView);
                return;
            }
            if (position == 1) {
                GroupType type = new GroupType("GROUP_CREATE","");
              //点击  跳转至fragment
                targetFragment4P(
                        CreateGroupFragment.class.getName(),
                        type);

            } else if(position == 2){

                targetFragment(
                        NewInvitationFragment.class.getName());

            } else {
                // With no friends, a tap on the adapter's last row is ignored. For example, with
                // dataEmpty true and getItemCount 4, position 3 returns here.
                if (mFriendsAdapter.dataEmpty() && position == (mFriendsAdapter.getItemCount() - 1)) {
                    //如果没有数据  并且 为最后一个数据 不执行任何操作
                    return;
                }
                //创建单聊会话数据
                Chat chat = new Chat(0, item.getAccount(),
                        item.getNickName(),item.avatar);
                LogUtil.i(TAG, chat.toString());
               //跳转页面
                targetFragment4P(
                        ConversionFragment.class.getName(),
                        chat);
            }
        });
    }
    //转发类型的点击事件
    private void initSearchEvent() {
        mSearchFriendsAdapter.setOnItemClickListener((position, item, flagView) -> {
            // Row 0 opens search in forward mode as well, before any blacklist check runs.
            if (position == 0) {
                searchRouter(flagView);
                return;
            }

            // Friends with isShield or hidden equal to 1 cannot be forward targets, and the return
            // stops the flow before the shared forward data is touched.
            if (item.isShield == 1 || item.hidden == 1) {
                ToastUtil.showToast("黑名单中！！！");
                return;
            }

            ForwardFragment.mForardData.setChatId(item.account);

            // The display name falls back from remark name to nickname to user name, and each step
            // is taken only when the previous value is null or empty.
            String name = item.remarkName;
            if (TextUtils.isEmpty(name)) {
                name = item.nickName;
            }
            if (TextUtils.isEmpty(name)) {
                name = item.userName;
            }

            ForwardFragment.mForardData.setName(name);
            ForwardFragment.mForardData.setLogo(item.avatar);
            // The target is marked as a single user, not a group, before the dialog is shown.
            ForwardFragment.mForardData.setGroup(false);
            ForWardDialog.newInstance(mForwardData).show(getChildFragmentManager(), "ForWardDialog");
        });
    }

    @Override
    public void succeed(Object data) {
        // Only a Notice whose mType is 8 has an effect, and only in forward mode, where it closes
        // the host activity; any other data is ignored.
        if (data instanceof Notice) {
            if (8 == ((Notice) data).mType) {
                if (mForwardData != null) {
                    mActivity.finish();
                }
            }
        }
    }

    private void initEmptyView() {
        boolean isDataEmpty = mData.isEmpty();

        mBinding.friendsNewRightContainer.setVisibility(isDataEmpty ? View.GONE : View.VISIBLE);
    }

    private void searchRouter(View flagView) {
        // 跳转到搜索页
        int[] location = new int[2];
        flagView.getLocationOnScreen(location);

        mBinding.friendsNewReList.getLayoutParams();

        // mHeight is the tapped view's top on screen minus the status bar. For example, a view at
        // y=300 with a 60-pixel status bar gives 240, which the Search carries to the search page.
        mHeight = location[1] - DisplayUtils.getStatusBarHeight();
        mSearch = new Search(1, mHeight);
        mSearch.mSearchType = "PARAM_SEARCH_CONTACT";
        targetFragment4PForResult(SearchFragment.class.getName(), mSearch);
        // The custom transition is set right after the search screen is started, so that it
        // applies to that start.
        mActivity.overridePendingTransition(R.anim.search_enter, R.anim.search_exit);
    }

    @Override
    public void showData() {
        // The visibility set by initEmptyView is overwritten on the next line: the index shows
        // only with more than 10 friends, so a list of 1 to 10 friends also hides it.
        initEmptyView();
        mBinding.friendsNewRightContainer.setVisibility(mData.size() > 10 ? View.VISIBLE : View.GONE);
        // Refreshes the adapter that initView created for the current mode; the other adapter
        // field is null.
        if (mForwardData != null) {
            mSearchFriendsAdapter.notifyDataSetChanged();
        } else {
            mFriendsAdapter.notifyDataSetChanged();
        }
    }
}
