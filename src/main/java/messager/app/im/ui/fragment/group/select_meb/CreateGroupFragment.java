/*
 * Lets the user pick friends, either to create a new group or to invite them into an existing one,
 * and hands the choice to the presenter. initView shows a loading spinner and builds the adapters.
 * The presenter receives the same mFriends and mSearchFriends lists the adapters display, so later
 * callbacks (showData, showSearchData) only notify adapters. In invite mode, existing member ids
 * are fetched first (getGroupData, then showInvite, then getData); create mode calls subscribe
 * directly. Every way of picking (main list, search list, either icon strip) edits the one shared
 * mFriendsSelected list, and createGroup sends it to the presenter.
 */
package messager.app.im.ui.fragment.group.select_meb;

import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.im.event.Notice;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImGroup;
import common.app.utils.LogUtil;
import common.app.utils.SpanString;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentCreateGroupBinding;
import messager.app.im.pojo.GroupType;
import messager.app.im.ui.fragment.contact.item.invitation.InvitationFragment;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.group.GroupNameFragment;
import messager.app.im.ui.fragment.group.adpater.GroupCreateAdapter;
import messager.app.im.ui.fragment.group.adpater.Search4GroupAdapter;
import messager.app.im.ui.fragment.group.adpater.SelectIcoAdapter;
import messager.app.im.ui.view.RecyclerViewDivider;
import messager.app.im.ui.view.RightIndexView;

/**
 * 创建群
 */
public class CreateGroupFragment
             extends  BaseFragment<CreateGroupContact.Presenter,FragmentCreateGroupBinding>
             implements CreateGroupContact.View {

    private static final String TAG = "CreateGroupFragment";

    // SEARCHING表示搜索状态,SEARCH_INTEND表示非搜索状态
    private static final int SEARCHING = 256;
    /**
     * These two values are only compared against mSearchStatus; their numbers carry no other
     * meaning here.
     */
    private static final int SEARCH_INTEND = 257;

    /**
     * 已选好友
     */
    private List<Friends> mFriendsSelected=new ArrayList<>();
    /**
     * 当前搜索状态
     */
    private int mSearchStatus=SEARCH_INTEND;
    /**
     * 好友数据
     */
    private List<Friends> mFriends=new ArrayList<>();

    /**
     * Search results, filled through the presenter and shown by mSearch4GroupAdapter; cleared here
     * after a result is picked.
     */
    private List<Friends> mSearchFriends=new ArrayList<>();

    /**
     * Alphabet index entries: A to Z plus "#", 27 items, filled in initEvents.
     */
    private ArrayList<String> firstList = new ArrayList<>();
    private List<Friends> selectData = new ArrayList<>();


    @Override
    protected void getBundleData(boolean savedInstanceState) {
        super.getBundleData(true);

        // Anything other than a GroupType leaves mGroupType null, which makes isInvite false, so
        // the screen falls back to create mode.
        if(mParamData instanceof GroupType){
            mGroupType=(GroupType)mParamData;
        }
    }

    /**
     * GROUP_CREATE:创建群
     * GROUP_INVITE:邀请群
     */
    public static final String GROUP_CREATE ="GROUP_CREATE";
    /**
     * Matched against mGroupType.mType in isInvite; any other type string behaves as group
     * creation.
     */
    public static final String GROUP_INVITE ="GROUP_INVITE";

    /**
     * 群类型
     */
    private GroupType mGroupType;

    /**
     * 好友列表adapter
     */
    private GroupCreateAdapter mGroupAdapter;

    /**
     * 线性布局,单一列
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Two icon strips, one for the normal layout and one for the search layout, both reading
     * mFriendsSelected.
     */
    private SelectIcoAdapter mIconListRvAdapter;
    private LinearLayoutManager mIconListRvManager;
    private SelectIcoAdapter mIconSearchListRvAdapter;
    private LinearLayoutManager mIconSearchListRvManager;
    private Search4GroupAdapter mSearch4GroupAdapter;

    /**
     * 数据加载动画
     */
    private AnimationDrawable mAnim;

    /**
     * 显示加载提示
     */
    private void showLoading(boolean show)
    {
        // showLoading(false) stops mAnim, which only the true branch assigns, so a true call must
        // come first; initView makes it before showData can arrive.
        if (show)
        {
            mBinding.createGroupNormal.setVisibility(View.GONE);

            mBinding.createGroupLoadingAnim.setVisibility(View.VISIBLE);
            mBinding.createGroupLoadingMsg.setVisibility(View.VISIBLE);
            mBinding.createGroupLoading.setVisibility(View.VISIBLE);

            mBinding.createGroupLoadingAnim.setImageResource(R.drawable.waitting);
            // Read back after setImageResource so mAnim is the animation just set.
            mAnim = (AnimationDrawable)mBinding.createGroupLoadingAnim.getDrawable();
            mAnim.start();
        }
        else
        {
            mAnim.stop();

            mBinding.createGroupNormal.setVisibility(View.VISIBLE);

            mBinding.createGroupLoadingAnim.setVisibility(View.GONE);
            mBinding.createGroupLoadingMsg.setVisibility(View.GONE);
            mBinding.createGroupLoading.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initView(View view) {
        super.initView(view);

        //加载提示
        showLoading(true);

        mBinding.createGroupSearch.setHint(SpanString.getHintSpannableString(getActivity(),R.string.search, R.dimen.hintsize));

        // The search adapter gets the selection list too, so it can reflect what is already
        // picked.
        mSearch4GroupAdapter = new Search4GroupAdapter(mSearchFriends,mFriendsSelected);
        mBinding.createGroupSearchList.setAdapter(mSearch4GroupAdapter);


        mBinding.createGroupTopbar.setLeftTv(v->onBackPressed() ).setMiddleTv(R.string.create_group, R.color.default_titlebar_title_color);

        // Hidden until showData, which shows or hides them according to whether any friends were
        // loaded.
        setVisibe(false,mBinding.friendsHeader.tvFriendsHeader,mBinding.tvCenterTip,mBinding.vgRightContainer);

        ///////////////////////////////////////
        // presenter
        new CreateGroupPresenter(this, mFriends, mSearchFriends);

        //////////////////////////////////////
        // adapter
        mGroupAdapter = new GroupCreateAdapter(mFriends,mActivity,mFriendsSelected);

        //线性布局
        mLayoutManager=new LinearLayoutManager(mActivity);
        //设置布局管理器
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        //////
        //添加分割线
        RecyclerViewDivider mDivider = new RecyclerViewDivider(LinearLayoutManager.VERTICAL, 0x00e8e8e8,mActivity);
        // The divider is added before the adapter is attached.
        mBinding.recyclerView.addItemDecoration(mDivider);
        //设置adapter
        mBinding.recyclerView.setAdapter(mGroupAdapter);

        //////////
        //init group data
        if (isInvite()) {
            // Invite mode loads the group's current members first; showInvite marks them and only
            // then requests the friend list.
            mPresenter.getGroupData(mGroupType.mGIdl);
        }else{
            mPresenter.subscribe();
        }

        // Horizontal strip of the selected friends; tapping one removes it (see initEvents).
        mIconListRvAdapter = new SelectIcoAdapter(mActivity,mFriendsSelected);
        mIconListRvManager = new LinearLayoutManager(mActivity);
        mIconListRvManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerViewIco.setLayoutManager(mIconListRvManager);
        mBinding.recyclerViewIco.setAdapter(mIconListRvAdapter);

        mIconSearchListRvAdapter = new SelectIcoAdapter(mActivity,mFriendsSelected);
        mIconSearchListRvManager = new LinearLayoutManager(mActivity);
        mIconSearchListRvManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.createGroupSearchRv.setLayoutManager(mIconSearchListRvManager);
        mBinding.createGroupSearchRv.setAdapter(mIconSearchListRvAdapter);

        //事件
        initEvents();
    }

    /**
     * 建群,和邀请好友合用
     */
    private void createGroup(){
        // With nothing selected only a tip is shown and the presenter is not called.
        if(mFriendsSelected.size()>0){
            if(isInvite()){
                // The group id and the free-join flag both come from the GroupType passed in.
                mPresenter.invite2Group(mGroupType.mGIdl,mFriendsSelected, mGroupType.mCanFreeJoin);
            }else{
                //创建新群
                mPresenter.createGroup(mFriendsSelected);
            }
            LogUtil.i(TAG,mFriendsSelected.toString());
        }else{
            showMsg(R.string.create_group_tips);
        }
    }

    @Override
    public void succeed(Object obj) {

        //当前已是群内,之前的页面关闭
        if(obj instanceof  Notice){
            Notice notice = (Notice) obj;
            // Only these two notice types close the activity; other objects and other types are
            // ignored.
            if( 9 == notice.mType || 8 == notice.mType ){
                mActivity.finish();
            }
        }
    }

    /**
     * 是否邀请好友
     * @return boolean
     */
    private boolean isInvite()
    {
        // mType must be non-null whenever a GroupType is passed, since equals is called on it.
        return (mGroupType!=null && mGroupType.mType.equals(GROUP_INVITE));
    }

    /**
     * 初始化事件
     */
    private void initEvents() {
        // Both the search-layout OK button and the normal-layout count button submit the same
        // selection.
        mBinding.createGroupSearchOk.setOnClickListener(view->createGroup());
        mBinding.recyclerViewIcoCount.setOnClickListener(view->createGroup());

        // notifyIco refreshes the strip, the main list's check marks and the count text together.
        mIconListRvAdapter.setOnItemClickListener((view,position,item)->{
            mFriendsSelected.remove(item);
            notifyIco();
        });

        // In search mode only the search OK label and the search strip are refreshed.
        mIconSearchListRvAdapter.setOnItemClickListener((view,position,item)->{
            mFriendsSelected.remove(item);
            mBinding.createGroupSearchOk.setText( String.format(getString(R.string.select_ok), String.valueOf(mFriendsSelected.size())) );
            mIconSearchListRvAdapter.notifyDataSetChanged();
        });

        mBinding.createGroupEmpty.setOnClickListener(view->{
            targetFragment(InvitationFragment.class.getName());
        });

        // Cleared before the focus listener is attached, so the screen opens in the normal layout.
        mBinding.createGroupSearch.clearFocus();
        initTextListener();
        //监听查询
        mBinding.createGroupSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus empties the whole selection and switches to the search layout;
                // losing focus is not handled here.
                if (hasFocus) {
                    mSearchStatus = SEARCHING;
                    mFriendsSelected.clear();
                    searchViewStatus();
                    showSearchView(true);
                }
            }
        });



        //adapter选择点击事件
        mGroupAdapter.setOnItemClickListener((position, data) -> {

            // Tapping a friend toggles membership in the shared selection.
            if(mFriendsSelected.contains(data)){
                mFriendsSelected.remove(data);
                notifyIco();
            }else{
                mFriendsSelected.add(data);
                notifyIco();
            }
        });

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //找到此刻在屏幕顶部的item
                View view = recyclerView.findChildViewUnder(0f, 1f);
                // A list item's content description holds the text for the sticky header, taken
                // from the item touching the top edge.
                if (view != null && view.getContentDescription() != null) {
                    mBinding.friendsHeader.tvFriendsHeader.setText(String.valueOf(view.getContentDescription()));
                }

                // Looks at the item just below the header; its tag is an int section marker.
                View sectionView = recyclerView.findChildViewUnder(0f,mBinding.friendsHeader.tvFriendsHeader.getMeasuredHeight()+1);
                if(sectionView != null && sectionView.getTag() != null){
                    int position = (int) sectionView.getTag();
                    int dealt = sectionView.getTop() - mBinding.friendsHeader.tvFriendsHeader.getMeasuredHeight();
                    // Marker 1 pushes the header up as the next section arrives, e.g. header
                    // height 40 and item top 25 give a translation of -15; a top of 0 or less
                    // resets it.
                    if(position == 1){
                        if(sectionView.getTop()>0){
                            mBinding.friendsHeader.tvFriendsHeader.setTranslationY(dealt);
                        }else{
                            mBinding.friendsHeader.tvFriendsHeader.setTranslationY(0);
                        }
                    }else if(position == 2){
                        mBinding.friendsHeader.tvFriendsHeader.setTranslationY(0);
                    }
                }
            }
        });

        // Only applies if friends are already loaded at this point; otherwise the scroll listener
        // sets the header text.
        if (mFriends != null && mFriends.size() > 0) {
            mBinding.friendsHeader.tvFriendsHeader.setText(mFriends.get(0).getPinyin());
        }

        //初始化右侧字母表
        for (int i = 0; i < 26; i++) {
            // 'A' + i yields the letters A through Z.
            firstList.add(String.valueOf((char) ('A' + i)));
        }
        firstList.add("#");
        mBinding.vgRightContainer.setData(firstList);

        //字母滚动监听
        mBinding.vgRightContainer.setOnRightTouchMoveListener(new RightIndexView.OnRightTouchMoveListener() {
            @Override
            public void showTip(int t, String str, boolean s) {
                if (s) {
                    mBinding.tvCenterTip.setVisibility(View.VISIBLE);
                    LogUtil.i(TAG,str);
                    mBinding.tvCenterTip.setText(str);
                } else {
                    mBinding.tvCenterTip.setVisibility(View.INVISIBLE);
                }

                // Runs whether or not the tip is shown, jumping to the first friend whose first
                // pinyin equals the touched letter.
                int size = mFriends.size();
                for (int i = 0; i < size; i++) {
                    if (mFriends.get(i).getFirstPinyin().equals(str)) {
                        //recyclerView停止滚动
                        mBinding.recyclerView.stopScroll();
                        int findFirstIndex = mLayoutManager.findFirstVisibleItemPosition();
                        int findLastIndex = mLayoutManager.findLastVisibleItemPosition();

                        // Targets above the viewport and below it use scrollToPosition. Targets
                        // already visible scroll by their child's top, so they land at the top.
                        // Example: first visible 10 and i = 13 use child 3's top.
                        if (i <= findFirstIndex) {
                            mBinding.recyclerView.scrollToPosition(i);
                        } else if (i <= findLastIndex) {
                            int top = mBinding.recyclerView.getChildAt(i - findFirstIndex).getTop();
                            mBinding.recyclerView.scrollBy(0, top);
                        } else {
                            mBinding.recyclerView.scrollToPosition(i);
                        }
                        // Only the first match is used.
                        break;
                    }
                }
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 更新选择框
     */
    private void notifyIco(){
        //更新
        mBinding.recyclerViewIcoParent.setVisibility(mFriendsSelected.size()>0?View.VISIBLE:View.GONE);
        // The main list is refreshed too, so its check marks follow removals made from the strip.
        mIconListRvAdapter.notifyDataSetChanged();
        mGroupAdapter.notifyDataSetChanged();
        //明确有几个人
        mBinding.recyclerViewIcoCount.setText(String.format(getString(R.string.select_ok), String.valueOf(mFriendsSelected.size())));
    }

    /**
     * 搜索界面状态,列表和搜索,显示隐藏
     */
    private void searchViewStatus(){
        // Switches between the normal list and the search layout according to mSearchStatus.
        if(SEARCH_INTEND == mSearchStatus){
            mBinding.createGroupNormal.setVisibility(View.VISIBLE);
            mBinding.createGroupSearchParent.setVisibility(View.GONE);
            mBinding.createGroupSearch.clearFocus();
        }else{
            mBinding.createGroupNormal.setVisibility(View.GONE);
            mBinding.createGroupSearchParent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed(){
        // Adds the exit transition after the default back handling.
        super.onBackPressed();
        //关闭屏幕效果
        mActivity.overridePendingTransition(R.anim.down_up_exit, R.anim.down_up_enter);
    }

    /**
     * Existing members are handed to the adapter before the friend list is requested, so they can
     * be marked as soon as it shows.
     */
    @Override
    public void showInvite(List<String> data) {
        //设置已有成员
        mGroupAdapter.setMemberSId(data);

        //获取好友数据
        mPresenter.getData();
    }

    @Override
    public void showData() {
        // Ends the loading state started in initView.
        showLoading(false);
        mGroupAdapter.notifyDataSetChanged();
        // With friends, the header, index and search box are shown; with none, only the empty view
        // and message are shown.
        if(mFriends.size()>0){//正常
            setVisibe(true,mBinding.friendsHeader.tvFriendsHeader,mBinding.vgRightContainer,mBinding.createGroupSearch);
            setVisibe(false,mBinding.createGroupEmpty,mBinding.createGroupEmptyMsg);
        }else{//空
            setVisibe(false,mBinding.friendsHeader.tvFriendsHeader,mBinding.vgRightContainer,mBinding.createGroupSearch);
            setVisibe(true,mBinding.createGroupEmpty,mBinding.createGroupEmptyMsg);
        }
    }

    @Override
    @Deprecated
    public void toGroupCon(ImGroup imGroup) {
        // A null or empty invitePeople is passed on as "" in the Chat built below.
        LogUtil.i("ConversionFragment", imGroup.invitePeople);
        Chat chat;
        //群聊
        chat = new Chat(imGroup.getGroupId(), imGroup.getGroupName(),
                        TextUtils.isEmpty(imGroup.invitePeople) ? "" : imGroup.invitePeople,
                        1, imGroup.mInviteId, imGroup.groupOwner);
        // Opens the group conversation and finishes this activity, with the same exit transition
        // as back.
        targetFragment4P(ConversionFragment.class.getName(),chat);
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.down_up_exit,R.anim.down_up_enter);
    }

    @Override
    public void resetStatus() {
        // Re-enables the top bar's right button.
        mBinding.createGroupTopbar.getRighter().setEnabled(true);
    }

    @Override
    public void showSearchData() {
        // Results were written into mSearchFriends, so only a notify is needed.
        mSearch4GroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void toGroupNameFragment(String type) {
        //去创建群
        targetFragment4S(GroupNameFragment.class.getName(), type);
    }

    /**
     * Shows the views or hides them with GONE; INVISIBLE is never used.
     */
    private void setVisibe(boolean visibe,View... view){
        for(int i=0;i<view.length;i++){
            if(visibe)view[i].setVisibility(View.VISIBLE);
            else view[i].setVisibility(View.GONE);
        }
    }

    private void initTextListener() {
        //列表事件
        mBinding.createGroupSearchList.setOnItemClickListener((parent, view, position, id) -> {
            LogUtil.i(TAG,"=========================111111==================");

            // 如果已经勾选,点击自动取消勾选
            Friends item = (Friends) parent.getAdapter().getItem(position);
            if (mFriendsSelected.contains(item)) {
                mFriendsSelected.remove(item);
            }else{
                mFriendsSelected.add(item);
            }

            // Clearing the text fires afterTextChanged with empty input, which skips searching, so
            // the results cleared next stay empty.
            mBinding.createGroupSearch.setText("");
            mSearchFriends.clear();
            mSearch4GroupAdapter.notifyDataSetChanged();
            mBinding.createGroupSearchOk.setText( String.format(getString(R.string.select_ok), String.valueOf(mFriendsSelected.size())) );
            mIconSearchListRvAdapter.notifyDataSetChanged();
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
                // Input is trimmed, so whitespace alone never searches; emptying the box leaves
                // the previous results in place.
                String input =  mBinding.createGroupSearch.getText().toString().trim();
                if(!TextUtils.isEmpty(input)){
                    mPresenter.searchFriends(input);
                }
            }
        });
    }

    /**
     * Swaps the normal content for the search layout or back.
     */
    private void showSearchView(boolean show){
        if(show){
            mBinding.createGroupNormal.setVisibility(View.GONE);
            mBinding.createGroupSearchParent.setVisibility(View.VISIBLE);
        }else{
            mBinding.createGroupNormal.setVisibility(View.VISIBLE);
            mBinding.createGroupSearchParent.setVisibility(View.GONE);
        }
    }
}
