/*
 * Lets the user pick group members and then add them as managers or remove them, depending on the
 * ManageType argument. initView builds adapters over lists it shares by reference with
 * SetManagerPresenter: all members, search results and the selection. The presenter fills those
 * lists in place and then calls showData or showSearchData. Taps in the main list, the search list
 * or either icon row all edit the one mFriendsSelected list, and the title bar's confirm button
 * sends one role request per selected member. Focusing the search box switches to a separate
 * search layout and empties the selection. A letter index on the right scrolls the main list.
 */
package messager.app.im.ui.fragment.group.manager.select;

import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.app.base.base.BaseFragment;
import common.app.im.event.Notice;
import common.app.im.model.entity.GroupMember;
import common.app.mall.util.ToastUtil;
import common.app.utils.LogUtil;
import common.app.utils.SpanString;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentSetManagerBinding;
import messager.app.im.pojo.ManageType;
import messager.app.im.ui.fragment.contact.item.invitation.InvitationFragment;
import messager.app.im.ui.fragment.group.manager.adapter.SearchGroupMenberAdapter;
import messager.app.im.ui.fragment.group.manager.adapter.SelectGroupMemberAdapter;
import messager.app.im.ui.fragment.group.manager.adapter.SelectIcoGroupmemberAdapter;
import messager.app.im.ui.view.RecyclerViewDivider;
import messager.app.im.ui.view.RightIndexView;

/**
 * initView relies on SetManagerPresenter's constructor calling setPresenter on this view, because
 * it uses mPresenter right after constructing the presenter.
 */
public class SetManagerFragment extends BaseFragment<SetManagerContact.Presenter, FragmentSetManagerBinding> implements SetManagerContact.View {
    private static final String TAG = "CreateGroupFragment";

    /**
     * Kept so that showLoading(false) can stop the animation that showLoading(true) started.
     */
    private AnimationDrawable mAnim;
    /**
     * Two-state search mode: SEARCHING while the search layout is up, SEARCH_INTEND for the normal
     * list. The values only need to differ.
     */
    private static final int SEARCHING = 256;
    private static final int SEARCH_INTEND = 257;

    /**
     * Matched against ManageType.mType by isSecoin. SELECT_ADD puts the screen in add mode, and
     * any other value means remove mode.
     */
    public static final String SELECT_DELETE = "SELECT_DELETE";                               //移除管理员
    public static final String SELECT_ADD = "SELECT_ADD";                        //添加管理员

    /**
     * Set from the fragment argument in getBundleData. initView reads its group_id, so it must
     * hold a ManageType by then.
     */
    ManageType mGroupType;

    private SelectIcoGroupmemberAdapter mIconListRvAdapter;
    private SelectIcoGroupmemberAdapter mIconSearchListRvAdapter;

    private LinearLayoutManager mIconListRvManager;
    private LinearLayoutManager mIconSearchListRvManager;

    private SearchGroupMenberAdapter mSearch4GroupAdapter;
    private SelectGroupMemberAdapter mGroupAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The one selection list, handed to every selection-aware adapter, so an edit here shows
     * everywhere once they are notified. contains and remove go by GroupMember.equals.
     */
    private ArrayList<GroupMember> mFriendsSelected = new ArrayList<GroupMember>();
    private int mSearchStatus = SEARCH_INTEND;
    /**
     * Refilled in place by the presenter after sorting, and never reassigned, because the adapters
     * hold this same list object.
     */
    private List<GroupMember> mFriends = new ArrayList<GroupMember>();
    private List<GroupMember> mSearchFriends = new ArrayList<GroupMember>();

    private ArrayList<String> firstList = new ArrayList<>();

    @Override
    protected void getBundleData(boolean isReStart) {
        super.getBundleData(true);
        if (mParamData instanceof ManageType) {
            mGroupType = (ManageType) mParamData;

        }
    }

    /**
     * Swaps the normal content for the loading panel and back. The hide branch stops mAnim, so it
     * depends on an earlier show call having set it. initView shows the panel first, and showData
     * later hides it.
     */
    private void showLoading(boolean isShow) {
        if (isShow) {
            mBinding.createGroupNormal.setVisibility(View.GONE);
            mBinding.createGroupLoadingAnim.setVisibility(View.VISIBLE);
            mBinding.createGroupLoadingMsg.setVisibility(View.VISIBLE);
            mBinding.createGroupLoading.setVisibility(View.VISIBLE);
            mBinding.createGroupLoadingAnim.setImageResource(R.drawable.waitting);
            mAnim = (AnimationDrawable) mBinding.createGroupLoadingAnim.getDrawable();
            mAnim.start();
        } else {
            mAnim.stop();
            mBinding.createGroupNormal.setVisibility(View.VISIBLE);
            mBinding.createGroupLoadingAnim.setVisibility(View.GONE);
            mBinding.createGroupLoadingMsg.setVisibility(View.GONE);
            mBinding.createGroupLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters here. The presenter is built before mPresenter is used. The adapters that the
     * member result refreshes exist before getAllMember sends its request. The loading panel is
     * already up before showData can take it down.
     */
    @Override
    protected void initView(android.view.View view) {
        super.initView(view);

        showLoading(true);

        mBinding.createGroupSearch.setHint(SpanString.getHintSpannableString(getActivity(), R.string.search, R.dimen.hintsize));
        mSearch4GroupAdapter = new SearchGroupMenberAdapter(mSearchFriends, mFriendsSelected);

        mBinding.createGroupSearchList.setAdapter(mSearch4GroupAdapter);

        mBinding.groupSlecttopbar.setLeftTv(R.string.e_tag_select, R.color.default_titlebar_title_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mBinding.groupSlecttopbar.setRighterTextDrawableListener(R.drawable.white_r_bg, R.string.e_tag_select_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加管理员/移除管理员
                setMemberManager();
            }
        });


        // The sticky header, letter tip and index stay hidden until showData knows whether there
        // are any members.
        setVisibe(false, mBinding.friendsHeader.tvFriendsHeader, mBinding.tvCenterTip, mBinding.vgRightContainer);

        // The presenter gets the same list objects the adapters use, plus the add/remove flag, and
        // its constructor registers it with this view.
        new SetManagerPresenter(this, mFriends, mSearchFriends, isSecoin());
        mGroupAdapter = new SelectGroupMemberAdapter(mFriends, mActivity, mFriendsSelected);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinding.recyclerViewA.setLayoutManager(mLayoutManager);
        mBinding.recyclerViewA.addItemDecoration(new RecyclerViewDivider(LinearLayout.VERTICAL, 0xE8E8E8, mActivity));
        mBinding.recyclerViewA.setAdapter(mGroupAdapter);

        mPresenter.subscribe();
        mIconListRvAdapter = new SelectIcoGroupmemberAdapter(mActivity, mFriendsSelected);
        mIconListRvManager = new LinearLayoutManager(mActivity);
        mIconListRvManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerViewIco.setLayoutManager(mIconListRvManager);
        mBinding.recyclerViewIco.setAdapter(mIconListRvAdapter);

        mIconSearchListRvAdapter = new SelectIcoGroupmemberAdapter(mActivity, mFriendsSelected);
        mIconSearchListRvManager = new LinearLayoutManager(mActivity);
        mIconSearchListRvManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.createGroupSearchRv.setLayoutManager(mIconSearchListRvManager);
        mBinding.createGroupSearchRv.setAdapter(mIconSearchListRvAdapter);

        mPresenter.getAllMember(mGroupType.group_id);
        initEvents();
    }


    /**
     * 添加管理员/移除管理员
     */
    private void setMemberManager() {
        // Each request's reply reaches showManagerSucced on its own. With several members
        // selected, the first success finishes the activity, while each failure shows its own
        // toast. An empty selection sends nothing and only shows a hint.
        int i = 0;
        int size = mFriendsSelected.size();
        if (size > 0) {
            if (isSecoin()) {
                for (i = 0; i < size; i++) {
                    GroupMember mGroupMember = mFriendsSelected.get(i);
                    //role 1添加管理员，2移除管理员
                    mPresenter.setManager(mGroupType.group_id, mGroupMember.account, "1");

                }
            } else {
                for (i = 0; i < size; i++) {
                    GroupMember mGroupMember = mFriendsSelected.get(i);
                    mPresenter.setManager(mGroupType.group_id, mGroupMember.account, "2");

                }
            }

        } else {
            showMsg(R.string.create_group_tips);
            return;
        }
    }

    /**
     * Closes the screen when a Notice of type 8 or 9 arrives. Other events and other Notice types
     * are ignored.
     */
    @Override
    public void succeed(Object event) {
        if (event instanceof Notice) {
            Notice notice = (Notice) event;
            if (9 == notice.mType ||
                    8 == notice.mType) {
                mActivity.finish();
            }
        }
    }

    /**
     * Wires every listener. The main list and the search list toggle members in the selection,
     * both icon rows only remove from it, and gaining focus in the search box clears it.
     */
    private void initEvents() {
        mBinding.createGroupSearchOk.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
            }
        });
        mBinding.recyclerViewIcoCount.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
            }
        });
        mIconListRvAdapter.setOnItemClickListener(new SelectIcoGroupmemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View viewHolder, int position, GroupMember entity) {

                GroupMember g = entity;
                // Removes by equality, then refreshes through notifyIco, which also hides this
                // icon row once the selection is empty.
                mFriendsSelected.remove(g);
                notifyIco();
            }
        });
        mIconSearchListRvAdapter.setOnItemClickListener(new SelectIcoGroupmemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View viewHolder, int position, GroupMember entity) {

                GroupMember g = entity;
                mFriendsSelected.remove(g);
                // The search-side icon row updates only the two count labels and its own adapter.
                // It does not touch the main list or the visibility toggles that notifyIco
                // handles.
                mBinding.createGroupSearchOk.setText(String.format(getString(R.string.select_ok), String.valueOf(mFriendsSelected.size())));
                mBinding.groupSlecttopbar.setRighterTvText(String.format(getString(R.string.select_ok), String.valueOf(mFriendsSelected.size())));
                mIconSearchListRvAdapter.notifyDataSetChanged();
            }
        });

        mBinding.createGroupEmpty.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                targetFragment(InvitationFragment.class.getName());
            }
        });
        // Runs before the focus listener is attached, so it cannot trigger the switch into search
        // mode.
        mBinding.createGroupSearch.clearFocus();
        initTextListener();
        mBinding.createGroupSearch.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View view, boolean b) {
                // Only gaining focus acts: it enters SEARCHING, empties the selection so the
                // search session starts from nothing, and shows the search layout. Losing focus
                // does nothing here.
                if (b) {
                    mSearchStatus = SEARCHING;
                    mFriendsSelected.clear();

                    searchViewStatus();
                    showSearchView(true);
                }
            }
        });

        mGroupAdapter.setOnItemClickListener(new SelectGroupMemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, GroupMember entity) {

                GroupMember friend = entity;
                // Tapping toggles membership: a selected member is removed, and any other member
                // is appended, so the list keeps tap order.
                if (mFriendsSelected.contains(friend)) {
                    mFriendsSelected.remove(friend);
                    notifyIco();
                } else {
                    mFriendsSelected.add(friend);
                    notifyIco();
                }

            }
        });
        mBinding.recyclerViewA.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The child under y=1 is the top visible row. When its content description is set,
                // that text becomes the sticky header text.
                android.view.View stickyInfoView = recyclerView.findChildViewUnder(0, 1);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    mBinding.friendsHeader.tvFriendsHeader.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }

                // Probes one pixel below the header's height to find the row the header is about
                // to overlap.
                android.view.View transInfoView = recyclerView.findChildViewUnder(0, mBinding.friendsHeader.tvFriendsHeader.getMeasuredHeight() + 1);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    int tag = (Integer) transInfoView.getTag();
                    // dealtY is how far that row's top lies below the header's bottom. For
                    // example, a 40 px header and a row top at 25 give -15, which lifts the header
                    // 15 px as the next section pushes in.
                    int dealtY = transInfoView.getTop() - mBinding.friendsHeader.tvFriendsHeader.getMeasuredHeight();
                    // 1: first-letter header item, 2: plain item
                    if (tag == 1) {
                        // A tag 1 row still below the list top drags the header by dealtY. Once
                        // that row reaches the top, or for a tag 2 row, the header returns to its
                        // resting place.
                        if (transInfoView.getTop() > 0) {
                            mBinding.friendsHeader.tvFriendsHeader.setTranslationY(dealtY);
                        } else {
                            mBinding.friendsHeader.tvFriendsHeader.setTranslationY(0);
                        }
                    } else if (tag == 2) {
                        mBinding.friendsHeader.tvFriendsHeader.setTranslationY(0);
                    }
                }
            }
        });


        // Sets an initial header only if members are already loaded when this runs. Otherwise the
        // scroll listener sets it later.
        if (mFriends != null && mFriends.size() > 0) {
            mBinding.friendsHeader.tvFriendsHeader.setText(mFriends.get(0).getPinyin());
        }

        // Builds A to Z from the character codes, and with the "#" added below, the index has 27
        // entries.
        for (int i = 0; i < 26; i++) {
            firstList.add(String.valueOf((char) (i + 'A')));
        }
        //添加#号
        firstList.add("#");
        mBinding.vgRightContainer.setData(firstList);
        mBinding.vgRightContainer.setOnRightTouchMoveListener(new RightIndexView.OnRightTouchMoveListener() {
            @Override
            public void showTip(int position, String content, boolean display) {
                // The centre tip shows while the finger is on the index and hides on release. The
                // scroll below runs in both cases.
                if (display) {
                    mBinding.tvCenterTip.setVisibility(View.VISIBLE);
                    LogUtil.i(TAG, content);
                    mBinding.tvCenterTip.setText(content);
                } else {
                    mBinding.tvCenterTip.setVisibility(View.INVISIBLE);
                }
                // Scrolls to the first member whose first pinyin equals the touched letter. If no
                // member matches, nothing scrolls.
                for (int i = 0; i < mFriends.size(); i++) {
                    if (mFriends.get(i).getFirstPinyin().equals(content)) {
                        mBinding.recyclerViewA.stopScroll();
                        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
                        int lastItem = mLayoutManager.findLastVisibleItemPosition();
                        // Three cases, by where i lies against the visible range. At or above the
                        // first visible row, scrollToPosition puts it at the top. Inside the
                        // range, scrolling by its child's top aligns it with the list top; for
                        // example, first visible 10 and i 14 use child 4. Below the range,
                        // scrollToPosition only brings it into view.
                        if (i <= firstItem) {
                            mBinding.recyclerViewA.scrollToPosition(i);
                        } else if (i <= lastItem) {
                            int top = mBinding.recyclerViewA.getChildAt(i - firstItem).getTop();
                            mBinding.recyclerViewA.scrollBy(0, top);
                        } else {
                            mBinding.recyclerViewA.scrollToPosition(i);
                        }
                        break;
                    }
                }
            }
        });

    }

    /**
     * Refreshes everything tied to the selection. The icon row shows only while something is
     * selected, and the search box hides during that time. Both adapters redraw, and the confirm
     * label shows the count.
     */
    private void notifyIco() {

        mBinding.recyclerViewIcoParent.setVisibility(mFriendsSelected.size() > 0 ? View.VISIBLE : View.GONE);
        mBinding.createGroupSearch.setVisibility(mFriendsSelected.size() > 0 ? View.GONE : View.VISIBLE);


        mIconListRvAdapter.notifyDataSetChanged();

        mGroupAdapter.notifyDataSetChanged();
        mBinding.recyclerViewIcoCount.setVisibility(View.GONE);

        mBinding.groupSlecttopbar.setRighterTvText(String.format(getString(R.string.select_ok), String.valueOf(mFriendsSelected.size())));
    }

    /**
     * Applies mSearchStatus to the layout. Leaving search also drops focus from the box, so the
     * next tap gains focus again and the focus listener fires.
     */
    private void searchViewStatus() {
        if (SEARCH_INTEND == mSearchStatus) {
            mBinding.createGroupNormal.setVisibility(android.view.View.VISIBLE);
            mBinding.createGroupSearchParent.setVisibility(android.view.View.GONE);
            mBinding.createGroupSearch.clearFocus();

        } else {
            mBinding.createGroupNormal.setVisibility(android.view.View.GONE);
            mBinding.createGroupSearchParent.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mActivity.overridePendingTransition(R.anim.down_up_exit, R.anim.down_up_enter);
    }

    /**
     * The presenter calls this after refilling mFriends. An empty group hides the header, index
     * and search box and shows the empty view, and a click on the empty view opens
     * InvitationFragment.
     */
    @Override
    public void showData() {
        showLoading(false);
        mGroupAdapter.notifyDataSetChanged();

        if (mFriends.size() > 0) {
            setVisibe(true, mBinding.friendsHeader.tvFriendsHeader, mBinding.vgRightContainer, mBinding.createGroupSearch);
            setVisibe(false, mBinding.createGroupEmpty, mBinding.createGroupEmptyMsg);
        } else {
            setVisibe(false, mBinding.friendsHeader.tvFriendsHeader, mBinding.vgRightContainer, mBinding.createGroupSearch);
            setVisibe(true, mBinding.createGroupEmpty, mBinding.createGroupEmptyMsg);
        }
    }

    /**
     * Picks the add or the remove message set by mode. Success finishes the activity, and failure
     * only shows a toast.
     */
    @Override
    public void showManagerSucced(boolean b) {
        if (isSecoin()) {
            if (b) {
                ToastUtil.showToast(getString(R.string.group_manager_succ));
                mActivity.finish();
            } else {
                ToastUtil.showToast(getString(R.string.group_manager_fail));
            }
        } else {
            if (b) {
                ToastUtil.showToast(getString(R.string.group_manager_del_s));
                mActivity.finish();
            } else {
                ToastUtil.showToast(getString(R.string.group_manager_del_f));
            }
        }
    }
    @Override
    public void showSearchData() {
        mSearch4GroupAdapter.notifyDataSetChanged();
    }


    /**
     * GONE rather than INVISIBLE, so hidden views take up no layout space.
     */
    private void setVisibe(boolean isVisbale, android.view.View... views) {
        for (int i = 0; i < views.length; i++) {
            if (isVisbale) {
                views[i].setVisibility(android.view.View.VISIBLE);
            } else {
                views[i].setVisibility(android.view.View.GONE);
            }
        }
    }


    private void initTextListener() {

        mBinding.createGroupSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                LogUtil.i(TAG, "=========================111111==================");
                GroupMember friend = (GroupMember) parent.getAdapter().getItem(position);
                if (mFriendsSelected.contains(friend)) {
                    mFriendsSelected.remove(friend);
                } else {
                    mFriendsSelected.add(friend);
                }
                // If the toggle leaves nothing selected during a search, the screen falls back to
                // the normal layout.
                if (mFriendsSelected.size() == 0) {
                    if (SEARCHING == mSearchStatus) {
                        mSearchStatus = SEARCH_INTEND;
                        searchViewStatus();

                    }
                }

                // Clearing the text fires afterTextChanged with an empty string, which only
                // refreshes the adapter; it is refreshed again after mSearchFriends is cleared.
                mBinding.createGroupSearch.setText("");
                mSearchFriends.clear();
                mSearch4GroupAdapter.notifyDataSetChanged();

                mBinding.createGroupSearchOk.setText(String.format(getString(R.string.select_ok), String.valueOf(mFriendsSelected.size())));
                mBinding.groupSlecttopbar.setRighterTvText(String.format(getString(R.string.select_ok), String.valueOf(mFriendsSelected.size())));

                mIconSearchListRvAdapter.notifyDataSetChanged();

            }

        });
        mBinding.createGroupSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so a query of only spaces counts as empty and sends no
                // search.
                String textViewStr = mBinding.createGroupSearch.getText().toString().trim();

                if (!TextUtils.isEmpty(textViewStr)) {
                    mPresenter.searchFriends(textViewStr, mGroupType.group_id);
                } else {
                    mSearch4GroupAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Add mode only when the argument was a ManageType whose mType equals SELECT_ADD.
     */
    private boolean isSecoin() {
        return mGroupType != null && mGroupType.mType.equals(SELECT_ADD);
    }


    private void showSearchView(boolean show) {
        if (show) {
            mBinding.createGroupNormal.setVisibility(android.view.View.GONE);
            mBinding.createGroupSearchParent.setVisibility(android.view.View.VISIBLE);
        } else {
            mBinding.createGroupNormal.setVisibility(android.view.View.VISIBLE);
            mBinding.createGroupSearchParent.setVisibility(android.view.View.GONE);
        }
    }


}
