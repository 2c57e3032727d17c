/*
 * Search screen that runs in one of four modes, taken from the Search parameter's mSearchType.
 * initView builds the list and adapter for that mode, creates a SearchPresenter sharing the
 * mFriendses and mGroups lists, and wires the listeners. Typing calls presenter search methods;
 * the presenter fills the shared lists and calls back showData or showLocalData, which refresh
 * adapters and visibility. A contact click opens details, or, when ForwardFragment holds pending
 * forward data, fills that data with the chosen friend and opens a forward dialog.
 */
package messager.app.im.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class NewSearchFragment extends BaseFragment<SearchContract.Presenter, FragmentSearchBinding> implements SearchContract.View {
    private static final String TAG = "SearchFragment";

    /**
     * Mode keys, matched against Search.mSearchType in getBundleData and in every mode switch
     * below.
     */
    public static final String PARAM_SEARCH_ONLINE = "PARAM_SEARCH_ONLINE";
    public static final String PARAM_SEARCH_GROUP = "PARAM_SEARCH_GROUP";
    public static final String PARAM_SEARCH_CONTACT = "PARAM_SEARCH_CONTACT";
    public static final String PARAM_SEARCH_CHAT_MESSAGE = "PARAM_SEARCH_CHAT_MESSAGE";
    /**
     * The same list instances are shared by the adapters and the presenter, so they must be
     * changed in place, never reassigned, or the list view stops seeing the results.
     */
    private List<Friends> mFriendses = new ArrayList<>();
    private List<ImGroup> mGroups = new ArrayList<>();
    private ImGroupAdapter mImGroupAdapter;
    private FriendsAdapter mFriendsAdapter;
    /**
     * Contact mode is used when no Search parameter arrives.
     */
    private String mType = PARAM_SEARCH_CONTACT;
    private Search mSearch;
    private ForwardData mForwardData;
    private int beforelength = 0;

    public NewSearchFragment() {
    }

    /**
     * The Search object travels as the fragment parameter and is read back in getBundleData.
     */
    public static Intent getIntent(Context context, Search search) {
        return getParIntent(context, search, NewSearchFragment.class.getName());
    }


    @Override
    protected void getBundleData(boolean isRefresh) {
        super.getBundleData(true);
        // Only a Search parameter sets the mode; any other parameter keeps contact mode.
        if (mParamData instanceof Search) {
            mSearch = (Search) mParamData;
            mType = mSearch.mSearchType;
        }
    }


    @Override
    protected void initView(View v) {
        super.initView(v);
        // The online-search row stays hidden until there is text to search for.
        showSearch(false);
        setLeftDrawable(mBinding.searchContent, R.drawable.common_search, DisplayUtils.dp2px(mActivity, 26));
        // Online mode hides the list; contact and group modes each get their own adapter;
        // chat-message mode shows the empty view through setEmptyView and reuses a FriendsAdapter.
        switch (mType) {
            case PARAM_SEARCH_ONLINE:
                mBinding.searchList.setVisibility(View.GONE);
                mBinding.xsearchButton.setVisibility(View.GONE);
                mBinding.searchEmpty.setVisibility(View.GONE);
                break;
            case PARAM_SEARCH_CONTACT:
                mBinding.searchList.setVisibility(View.VISIBLE);
                mBinding.xsearchButton.setVisibility(View.GONE);
                mFriendsAdapter = new FriendsAdapter(mActivity, mFriendses);
                mBinding.searchList.setAdapter(mFriendsAdapter);
                mBinding.searchEmpty.setVisibility(View.GONE);
                break;
            case PARAM_SEARCH_GROUP:
                mBinding.searchList.setVisibility(View.VISIBLE);
                mBinding.xsearchButton.setVisibility(View.GONE);
                mImGroupAdapter = new ImGroupAdapter(mActivity, mGroups);
                mBinding.searchList.setAdapter(mImGroupAdapter);
                mBinding.searchEmpty.setVisibility(View.GONE);
                break;
            case PARAM_SEARCH_CHAT_MESSAGE:
                mBinding.searchList.setVisibility(View.VISIBLE);
                mBinding.xsearchButton.setVisibility(View.VISIBLE);
                mBinding.searchEmpty.setVisibility(View.VISIBLE);
                mBinding.searchList.setEmptyView(mBinding.searchEmpty);
                mFriendsAdapter=new FriendsAdapter(mActivity,mFriendses);
                mBinding.searchList.setAdapter(mFriendsAdapter);
                break;
        }
        // The presenter gets this view and the exact lists the adapters display, so results it
        // adds appear after a notify.
        new SearchPresenter(this, mFriendses, mGroups);
        // Non-null forward data means this screen was opened to pick a forward target, which turns
        // contact clicks into forwarding instead of opening details.
        mForwardData = ForwardFragment.mForardData;
        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the search row that its click handler disables, so it is usable again after
        // returning from the search.
        mBinding.searchSearchText.setEnabled(true);
    }


    private void showSearch(boolean show) {
        if (show) {
            mBinding.onlineSearch.setVisibility(View.VISIBLE);
            mBinding.searchLine.setVisibility(View.VISIBLE);
        } else {
            mBinding.onlineSearch.setVisibility(View.GONE);
            mBinding.searchLine.setVisibility(View.GONE);
        }
    }

    private void initEvents() {
        mBinding.searchBack.setOnClickListener(v -> exit());
        mBinding.searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit re-enables the row that a click disabled.
                mBinding.searchSearchText.setEnabled(true);
                String content = mBinding.searchContent.getText().toString().trim();
                // Chat-message mode falls to the default branch, so typing in that mode starts no
                // search.
                switch (mType) {
                    case PARAM_SEARCH_ONLINE:
                        if (content.length() > 0) {
                            showSearch(true);
                            // The prefix "搜索：" is three characters long, so the span from 0 to 3
                            // colours only the prefix; for "abc" the text is "搜索：abc" with the
                            // first three characters coloured.
                            mBinding.searchSearchText.setText(SpanString.getSpannableString("搜索：" + content, 0, 3, (int) mBinding.searchSearchText.getTextSize(), R.color.default_titlebar_title_color));
                        } else {
                            showSearch(false);
                            mBinding.searchSearchText.setText("");
                        }

                        break;
                    case PARAM_SEARCH_CONTACT:
                        // beforelength is never reassigned and stays 0, so this is true exactly
                        // when the trimmed text is empty: "" gives 0<=0 and 0>=0, so the results
                        // clear, while "a" fails the first test and searches.
                        if (content.length() <= 0 && beforelength >= content.length()) {
                            mFriendses.clear();
                            mFriendsAdapter.notifyDataSetChanged();
                        } else {
                            mBinding.searchSearchText.setText(SpanString.getSpannableString("搜索：" + content, 0, 3, (int) mBinding.searchSearchText.getTextSize(), R.color.default_titlebar_title_color));
                            mFriendsAdapter.setSearchContent(content);
                            // Search.type picks the source: 0 local users, 1 friends, 2 focus, 3
                            // fans; any other value searches nothing.
                            switch (mSearch.type) {
                                case 0:
                                    mPresenter.inqueryLocalUser(content);
                                    break;
                                case 1:
                                    mPresenter.searchFriends(content);
                                    break;
                                case 2:
                                    mPresenter.searchFocus(content);
                                    break;
                                case 3:
                                    mPresenter.searchFans(content);
                                    break;
                            }
                        }

                        break;
                    case PARAM_SEARCH_GROUP:

                        if (content.length() <= 0 && beforelength >= content.length()) {
                            mGroups.clear();
                            mImGroupAdapter.notifyDataSetChanged();
                        } else {
                            mBinding.searchSearchText.setText(SpanString.getSpannableString("搜索：" + content, 0, 3, (int) mBinding.searchSearchText.getTextSize(), R.color.default_titlebar_title_color));
                            mImGroupAdapter.setSearchContent(content);
                            // Old results are cleared first, so stale groups are not shown while
                            // the online search runs.
                            mGroups.clear();
                            mImGroupAdapter.notifyDataSetChanged();
                            mPresenter.searchGroupOnLine(content);
                        }

                        break;
                    default:
                        break;
                }
            }
        });

        // Disabled on click to block repeat taps; afterTextChanged or onResume re-enables it.
        mBinding.searchSearchText.setOnClickListener(v -> {
            mBinding.searchSearchText.setEnabled(false);
            String content = mBinding.searchContent.getText().toString().trim();
            mPresenter.doOnlineSearch(content);
        });

        mBinding.searchList.setOnItemClickListener((parent, view, position, id) -> {
            switch (mType) {
                case PARAM_SEARCH_CONTACT: {
                    Friends friends = (Friends) mFriendsAdapter.getItem(position);
                    if (mForwardData != null) {
                        // Shielded or hidden friends cannot be forward targets; a toast is shown
                        // and the dialog is not opened.
                        if (friends.isShield == 1 || friends.hidden == 1) {
                            ToastUtil.showToast("黑名单中！！！");
                            return;
                        }
                        // Writes into the static forward object, which the dialog sees only while
                        // it is still the object captured in initView.
                        ForwardFragment.mForardData.setChatId(friends.account);
                        // Display name falls back from remark to nickname to user name; a blank
                        // remark with nickname "Bo" gives "Bo".
                        String name = friends.remarkName;
                        if (TextUtils.isEmpty(name)) {
                            name = friends.nickName;
                        }
                        if (TextUtils.isEmpty(name)) {
                            name = friends.userName;
                        }
                        ForwardFragment.mForardData.setName(name);
                        ForwardFragment.mForardData.setLogo(friends.avatar);
                        ForwardFragment.mForardData.setGroup(false);
                        ForWardDialog.newInstance(mForwardData).show(getChildFragmentManager(), "ForWardDialog");
                    } else {
                        toDetial(friends);
                    }
                }
                break;
                case PARAM_SEARCH_GROUP: {
                    ImGroup group = (ImGroup) mImGroupAdapter.getItem(position);
                    // Members open the group detail through a Chat with type 1; non-members get
                    // the group browser with only the group id.
                    if (group.mInGroup == 1) {
                        Chat chat = new Chat(1, group.groupId, group.groupName);
                        targetFragment4P(GDetialFragment.class.getName(), chat);
                    } else {
                        targetFragment4S(GroupBrowserFragment.class.getName(), group.groupId);
                    }
                }
                break;
            }

        });
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * The result code is set before finish so the caller receives it, and the transition override
     * runs after finish so it animates this screen's closing.
     */
    private void exit() {
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.search_exit, R.anim.search_enter);
    }

    @Override
    public void showData() {
        switch (mType) {
            // Online mode never creates mFriendsAdapter, so there is nothing to notify in that mode.
            case PARAM_SEARCH_ONLINE:
                if (mFriendsAdapter != null) {
                    mFriendsAdapter.notifyDataSetChanged();
                }
                break;
            // Group mode swaps the list for the empty view whenever the shared group list is null
            // or has no entries.
            case PARAM_SEARCH_GROUP: {
                LogUtil.i("SearchPresenter", "============");
                if (mGroups == null || mGroups.size() < 1) {
                    mBinding.searchEmpty.setVisibility(View.VISIBLE);
                    mBinding.searchList.setVisibility(View.GONE);
                } else {
                    mBinding.searchEmpty.setVisibility(View.GONE);
                    mBinding.searchList.setVisibility(View.VISIBLE);
                }
                mImGroupAdapter.notifyDataSetChanged();
            }
            break;
            case PARAM_SEARCH_CONTACT: {
                mFriendsAdapter.notifyDataSetChanged();
            }
            break;
        }

    }


    @Override
    public void toDetial(Friends friends) {
        // A friend whose account equals the logged-in inner account opens the user's own profile
        // activity; with no account, or any other friend, the detail fragment opens.
        Account account = AppApplication.getInstance().getAccount();
        if (account != null && TextUtils.equals(friends.account, account.innerAccount)) {
            ActivityRouter.startActivity(mActivity, "com.app.my.personal_info.PersonalInfoActivity");
        } else {
            targetFragment4P(DetailFragment.class.getName(), friends);
        }
    }

    @Override
    public void showLocalData() {

        // When the local lookup found nothing, the list is hidden and the online-search row is
        // shown so the user can search online.
        if (mFriendsAdapter.getCount() == 0) {
            mBinding.searchList.setVisibility(View.GONE);
            showSearch(true);
        } else {
            showSearch(false);
            mBinding.searchList.setVisibility(View.VISIBLE);
            mFriendsAdapter.notifyDataSetChanged();
        }
    }
}
