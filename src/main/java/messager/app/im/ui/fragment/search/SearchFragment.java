/*
 * Drives a search screen whose mode comes from the Search object in the bundle: contact search,
 * group search, online user search or chat-message search. initView sets the visible widgets and
 * adapters for the mode, then builds a SearchPresenter over the fragment's two result lists; the
 * presenter refills those lists and calls back showData or showLocalData. Each text change reruns
 * the query for the current mode, and a tap on the '搜索：' row starts an online search. A list tap
 * opens a detail page or, when a forward is in progress, sends the chosen contact to the forward
 * dialog. mType is read in getBundleData and must be set before initView uses it.
 */
package messager.app.im.ui.fragment.search;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImGroup;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.utils.DisplayUtils;
import common.app.utils.LogUtil;
import common.app.utils.SpanString;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentSearchBinding;
import messager.app.im.event.Search;
import messager.app.im.pojo.ForwardData;
import messager.app.im.ui.dialog.forward.ForWardDialog;
import messager.app.im.ui.fragment.conversion.forward.ForwardFragment;
import messager.app.im.ui.fragment.detial.group.GDetialFragment;
import messager.app.im.ui.fragment.detial.single.DetailFragment;
import messager.app.im.ui.fragment.group.circle.browse.GroupBrowserFragment;
import messager.app.im.ui.fragment.search.adapter.FriendsAdapter;
import messager.app.im.ui.fragment.search.adapter.ImGroupAdapter;

/**
 * SearchFragment 全 頁面 搜索 頁面
 * 1. 線上 朋友 搜索  參數 PARAM_SEARCH_ONLINE
 * 2. 本地 朋友 搜索 參數 PARAM_SEARCH_CONTACT
 * 3. 群組 搜索 參數 PARAM_SEARCH_GROUP
 */
public class SearchFragment extends BaseFragment<SearchContract.Presenter, FragmentSearchBinding> implements SearchContract.View {
    /**
     * Mode keys compared against Search.mSearchType; initView, the text watcher, item clicks and
     * showData all switch on them.
     */
    public static final String PARAM_SEARCH_ONLINE = "PARAM_SEARCH_ONLINE";
    public static final String PARAM_SEARCH_CONTACT = "PARAM_SEARCH_CONTACT";
    public static final String PARAM_SEARCH_GROUP = "PARAM_SEARCH_GROUP";
    public static final String PARAM_SEARCH_CHAT_MESSAGE="PARAM_SEARCH_CHAT_MESSAGE";
    private static final String TAG = "SearchFragment";
    /**
     * Result lists handed both to the adapters and to SearchPresenter, which clears and refills
     * them; the adapters are only notified afterwards.
     */
    private List<Friends> mFriendses = new ArrayList<>();
    private List<ImGroup> mGroups = new ArrayList<>();
    private FriendsAdapter mFriendsAdapter;
    private ImGroupAdapter mImGroupAdapter;
    /**
     * Defaults to contact search when the bundle holds no Search object.
     */
    private String mType = PARAM_SEARCH_CONTACT;
    /**
     * Stays null unless the bundle held a Search; the contact branch of the text watcher reads its
     * type field.
     */
    private Search mSearch;
    //是从转发中进来的
    private ForwardData mForwardData;
    /**
     * Only ever 0 in the shown code, so the emptiness tests below depend on query length alone.
     */
    private int beforelength=0;//最初搜索内容的长度

    @Override
    protected void getBundleData(boolean delay) {
        // Passes true whatever the delay argument is, then takes the mode from the Search
        // parameter if one was supplied.
        super.getBundleData(true);
        if (mParamData instanceof Search) {  //进入 搜索 页面
            mSearch = ((Search) mParamData);
            mType = mSearch.mSearchType;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The online-search row starts hidden; it appears only when text is typed in online mode
        // or a local search comes back empty.
        showSearch(false);
        setLeftDrawable(mBinding.searchContent, R.drawable.common_search, DisplayUtils.dp2px
                (mActivity, 26));
        switch (mType) {
            // Chat-message mode reuses FriendsAdapter and makes searchEmpty the list's empty view,
            // so that view stands in whenever the adapter holds nothing.
            case PARAM_SEARCH_CHAT_MESSAGE: //搜索聊天历史消息
                mBinding.searchList.setVisibility(View.VISIBLE);
                mBinding.xsearchButton.setVisibility(View.VISIBLE);
                mBinding.searchEmpty.setVisibility(View.VISIBLE);
                mBinding.searchList.setEmptyView(mBinding.searchEmpty);
                mFriendsAdapter = new FriendsAdapter(mActivity, mFriendses);
                mBinding.searchList.setAdapter(mFriendsAdapter);
                break;
            // Online mode hides the list and creates no adapter.
            case PARAM_SEARCH_ONLINE: //  验证添加朋友 搜索
                mBinding.searchList.setVisibility(View.GONE);
                mBinding.xsearchButton.setVisibility(View.GONE);
                mBinding.searchEmpty.setVisibility(View.GONE);
                break;
            case PARAM_SEARCH_GROUP: //  简易版 群组搜索
                mBinding.searchList.setVisibility(View.VISIBLE);
                mBinding.xsearchButton.setVisibility(View.GONE);
                mImGroupAdapter = new ImGroupAdapter(mActivity, mGroups);
                mBinding.searchList.setAdapter(mImGroupAdapter);
                mBinding.searchEmpty.setVisibility(View.GONE);
                break;
            case PARAM_SEARCH_CONTACT: //本地 联系人
                mBinding.searchList.setVisibility(View.VISIBLE);
                mBinding.xsearchButton.setVisibility(View.GONE);
                mFriendsAdapter = new FriendsAdapter(mActivity,mFriendses);
                mBinding.searchList.setAdapter(mFriendsAdapter);
                mBinding.searchEmpty.setVisibility(View.GONE);
                break;
        }

        // The presenter clears both lists and hands itself to this view through setPresenter;
        // initEvents runs afterwards, so the listeners it installs can reach the presenter.
        new SearchPresenter(this, mFriendses, mGroups);
        // A non-null value from ForwardFragment marks this search as picking a forward target,
        // which changes what a contact tap does.
        mForwardData = ForwardFragment.mForardData;


        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the search row, which the tap handler disables before starting an online
        // search.
        mBinding.searchSearchText.setEnabled(true);
    }

    private void showSearch(boolean isShow) {
        if (isShow) {
            mBinding.onlineSearch.setVisibility(View.VISIBLE);
            mBinding.searchLine.setVisibility(View.VISIBLE);
        } else {
            mBinding.onlineSearch.setVisibility(View.GONE);
            mBinding.searchLine.setVisibility(View.GONE);
        }
    }

    private void initEvents() {
        mBinding.searchBack.setOnClickListener(view -> exit());
        mBinding.searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit also re-enables the search row.
                mBinding.searchSearchText.setEnabled(true);
                String query = mBinding.searchContent.getText().toString().trim();
                switch (mType) {
                    // With beforelength at 0 the test reduces to an empty trimmed query: '  '
                    // trims to '' and clears the results, while 'a' goes to the presenter method
                    // chosen by mSearch.type; type values other than 0 to 3 run no search.
                    case PARAM_SEARCH_CONTACT:
                        //关键字为空时，清空搜索出来的内容
                        if(query.length()<=0&&beforelength>=query.length()){
                            mFriendses.clear();
                            mFriendsAdapter.notifyDataSetChanged();
                        }else{
                            // The range 0 to 3 covers exactly the three characters of '搜索：'; for
                            // the query 'ab' the text is '搜索：ab' and the query characters at 3 and
                            // 4 fall outside it.
                            mBinding.searchSearchText.setText(SpanString.getSpannableString
                                    ("搜索：" + query, 0, 3, (int) mBinding.searchSearchText.getTextSize
                                            (), R.color.default_titlebar_title_color));
                            // The adapter is given the keyword before the query is started, so it
                            // already holds it when results arrive.
                            mFriendsAdapter.setSearchContent(query);
                            switch (mSearch.type){
                                case 0:// 本地 好友
                                    mPresenter.inqueryLocalUser(query);
                                    break;
                                case 1:// 好友 全部
                                    mPresenter.searchFriends(query);
                                    break;
                                case 2:// 关注
                                    mPresenter.searchFocus(query);
                                    break;
                                case 3:// 粉丝
                                    mPresenter.searchFans(query);
                                    break;
                            }
                        }

                        break;
                    // Same empty test as the contact branch; any non-empty query goes straight to
                    // searchGroup.
                    case PARAM_SEARCH_GROUP:
                        //关键字为空时，清空搜索出来的内容
                        if(query.length()<=0&&beforelength>=query.length()){
                            mGroups.clear();
                            mImGroupAdapter.notifyDataSetChanged();
                        }else {
                            mBinding.searchSearchText.setText(SpanString.getSpannableString
                                    ("搜索：" + query, 0, 3, (int) mBinding.searchSearchText.getTextSize
                                            (), R.color.default_titlebar_title_color));
                            mImGroupAdapter.setSearchContent(query);
                            mPresenter.searchGroup(query);
                        }
                        break;
                    // Online mode only toggles the search row while typing; the network search
                    // waits for a tap on searchSearchText.
                    case PARAM_SEARCH_ONLINE:
                        if (query.length() > 0) {
                            showSearch(true);
                            mBinding.searchSearchText.setText(SpanString.getSpannableString
                                    ("搜索：" + query, 0, 3, (int) mBinding.searchSearchText.getTextSize
                                            (), R.color.default_titlebar_title_color));
                        } else {
                            showSearch(false);
                            mBinding.searchSearchText.setText("");
                        }
                        break;
                }

            }
        });
        mBinding.searchSearchText.setOnClickListener(view -> {
            // Stays disabled until onResume or the next text edit re-enables it; an empty query is
            // dropped by the presenter.
            mBinding.searchSearchText.setEnabled(false);
            String query = mBinding.searchContent.getText().toString().trim();
            mPresenter.doOnlineSearch(query);
        });

        // Only contact and group modes react to taps.
        mBinding.searchList.setOnItemClickListener((adapterView, view, i, l) -> {
            switch (mType) {
                case PARAM_SEARCH_CONTACT:
                    Friends friend = (Friends) mFriendsAdapter.getItem(i);
                    if(mForwardData !=null){//如果是转发进来的
                        // Blocked or hidden contacts cannot be chosen as forward targets.
                        if (friend.isShield==1||friend.hidden==1){//黑名单用户，拒绝转发
                            ToastUtil.showToast( "黑名单中！！！");
                            return;
                        }
                        // Writes into the shared static ForwardData; mForwardData holds the object
                        // read from that static in initView, so the dialog built from it sees
                        // these fields unless the static was reassigned since.
                        ForwardFragment.mForardData.setChatId(friend.account);//设置转发账号
                        // The display name falls back from remark name to nickname to user name; a
                        // blank remark name with nickname 'Tom' gives 'Tom'.
                        String userName=friend.remarkName;//备注名
                        if (TextUtils.isEmpty(userName)){//如果备注名为空，就用昵称代替
                            userName=friend.nickName;
                        }
                        if (TextUtils.isEmpty(userName)){//如果昵称为空，就用用户名代替
                            userName=friend.userName;
                        }
                        ForwardFragment.mForardData.setName(userName);//设置昵称
                        ForwardFragment.mForardData.setLogo(friend.avatar);//设置头像
                        ForwardFragment.mForardData.setGroup(false);//设置是否群组
                        ForWardDialog forWardDialog = ForWardDialog.newInstance(mForwardData);
                        forWardDialog.show(getChildFragmentManager(), forWardDialog.getClass().getSimpleName());
                    }else{//如果不是转发进来的
                        toDetial(friend);
                    }
                    break;
                case PARAM_SEARCH_GROUP:
                    ImGroup iMsgGroup = (ImGroup) mImGroupAdapter.getItem(i);
                    // mInGroup of 1 marks a member, who gets the group detail page through a Chat
                    // of type 1; any other value opens the browse page with only the group id.
                    if(iMsgGroup.mInGroup==1) {
                        Chat chat = new Chat(1, iMsgGroup.groupId, iMsgGroup.groupName);
                        targetFragment4P(GDetialFragment.class.getName(), chat);
                    }else{// 没有加入该群
                        targetFragment4S(GroupBrowserFragment.class.getName(),iMsgGroup.groupId);
                    }
                    break;

            }
        });
    }

    @Override
    public void onBackPressed() {

        exit();
    }

    private void exit() {
        // Returns RESULT_OK to the caller; the transition override comes after finish so it sets
        // the exit animation.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.search_exit, R.anim.search_enter);
    }

    @Override
    public void showData() {
        // Notifies the adapter that matches the mode, since only that adapter is bound to the
        // list.
        switch (mType) {
            case PARAM_SEARCH_CONTACT:
                mFriendsAdapter.notifyDataSetChanged();
                break;
            case PARAM_SEARCH_GROUP:
                LogUtil.i("SearchPresenter","============");
                mImGroupAdapter.notifyDataSetChanged();
                break;
            case PARAM_SEARCH_ONLINE:
                mFriendsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void toDetial(Friends friend) {
        Account account=AppApplication.getInstance().getAccount();
        // A tap on the signed-in user's own entry, where account equals innerAccount, opens the
        // personal info activity by class name; every other friend, and every friend when no
        // account is signed in, opens DetailFragment.
        if (account!=null&& TextUtils.equals(friend.account,account.innerAccount)){
            //点击自己头像，直接进入个人信息
            ActivityRouter.startActivity(mActivity,"com.app.my.personal_info.PersonalInfoActivity");
        }else{
        targetFragment4P(DetailFragment.class.getName(), friend);
        }
    }

    @Override
    public void showLocalData() {
        // Empty local results hide the list and offer the online-search row instead; otherwise the
        // list is shown and refreshed.
        if (mFriendsAdapter.getCount() == 0) {//当本地搜索不到的时候显示线上搜索
            mBinding.searchList.setVisibility(View.GONE);
            showSearch(true);
        } else {
            showSearch(false);
            mBinding.searchList.setVisibility(View.VISIBLE);
            mFriendsAdapter.notifyDataSetChanged();
        }
    }

}
