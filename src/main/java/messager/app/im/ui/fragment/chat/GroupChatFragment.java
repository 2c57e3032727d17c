/*
 * Shows the list of group conversations in a ListView with a search header and a footer of group
 * actions, and reacts to presenter callbacks. initView wires the header and footer, builds a
 * ChatPresenter and an EMChatAdapter over the same mConversions list, subscribes, and then
 * installs the title-bar popup and list listeners through initEvents. The presenter fills
 * mConversions and calls showData, which asks the adapter to notify. The static isOnResume and
 * needNotify flags are written here and by EMChatAdapter, and they defer that refresh until
 * onResume while the fragment is paused. Tapping a row opens ConversionFragment with a Chat built
 * from the chosen conversation.
 */
package messager.app.im.ui.fragment.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import common.app.ActivityRouter;
import common.app.base.base.BaseFragment;
import common.app.base.them.Eyes;
import common.app.im.event.Chat;
import common.app.im.event.NetNotices;
import common.app.im.ui.fragment.qrcode.QRCodeFragment;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.BottomGroupChatBinding;
import messager.app.databinding.CommonSearchBinding;
import messager.app.databinding.FragmentGroupChatBinding;
import messager.app.im.event.Search;
import messager.app.im.pojo.UnNumBean;
import messager.app.im.ui.dialog.chat.ChatDialog;
import messager.app.im.ui.fragment.chat.adapter.EMChatAdapter;
import messager.app.im.ui.fragment.chat.pojo.ConversionEntity;
import messager.app.im.ui.fragment.contact.item.new_invitation.NewInvitationFragment;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.group.NewGroupNameFragment;
import messager.app.im.ui.fragment.net_check.NetStateCheckFragment;
import messager.app.im.ui.fragment.new_chat.AllGroupChat;
import messager.app.im.ui.fragment.new_chat.MyGroupChat;
import messager.app.im.ui.fragment.search.NewSearchFragment;
import messager.app.im.ui.fragment.search.SearchFragment;

/**
 * 描述:群组聊天列表
 * 类名:GroupChatFragment
 */

public class GroupChatFragment extends BaseFragment<ChatContract.Presenter, FragmentGroupChatBinding> implements ChatContract.View {

    private static final String TAG = "ChatFragment";
    /**
     * Set by EMChatAdapter when a change arrives while this fragment is paused; onResume then asks
     * the presenter to refresh.
     */
    public static boolean needNotify = false;
    /**
     * True between onResume and onPause; EMChatAdapter only passes notifications on to this list
     * while this holds.
     */
    public static boolean isOnResume = false;

    private LinearLayout mCreateGroup;
    private PopupWindow mPopupWindow;
    private LinearLayout mOpendQrCode;
    private LinearLayout mAddFriends;
    private LinearLayout mLookGroup;
    private Search mSearch;
    private CommonSearchBinding searchHeader;
    private BottomGroupChatBinding bottomView;
    private ChatDialog mChatDialog;
    private EMChatAdapter mEMChatAdapter;
    /**
     * The same list instance is handed to the presenter and to the adapter, so the presenter's
     * edits become visible after a notify without any copying.
     */
    private List<ConversionEntity> mConversions = new ArrayList<ConversionEntity>();
    /**
     * Taken from the fragment's String parameter; when non-empty the top bar is hidden and no
     * status-bar padding is applied.
     */
    private String mChildFlag;

    @Override
    protected void initView(View view) {
        super.initView(view);
        searchHeader = CommonSearchBinding.inflate(LayoutInflater.from(mActivity));
        bottomView = BottomGroupChatBinding.inflate(LayoutInflater.from(mActivity));
        // Adding the header before setAdapter makes the search box list position 0, so the click
        // handlers shift row positions by getHeaderViewsCount.
        mBinding.chatList.addHeaderView(searchHeader.getRoot(), null, true);
        mBinding.chatList.addFooterView(bottomView.getRoot(), null, true);
        searchHeader.search.setText(R.string.enter_name_seach_shequn);
        searchHeader.search.setOnClickListener(v -> searchHeaderOnclick());
        if (ActivityRouter.isInstanceof(getActivity(), "com.app.base.activity.MainActivity")) {
            // Pads the top by the status bar height only inside the main activity, only when the
            // SDK level is not 22, and only when no child flag was given.
            if (Build.VERSION.SDK_INT != 22 && TextUtils.isEmpty(mChildFlag)) {
                mBinding.chatParent.setPadding(0, Eyes.getStatusBarHeight(getActivity()), 0, 0);
            }
        }
        // The adapter and the subscribe call below read mPresenter, so it must already be assigned
        // when this constructor returns.
        new ChatPresenter(this, mConversions, 1);
        mEMChatAdapter = new EMChatAdapter(this, mConversions, mPresenter, 0);
        mBinding.chatList.setHeaderDividersEnabled(false);
        mBinding.chatList.setAdapter(mEMChatAdapter);
        // Subscribing after setAdapter means presenter callbacks such as showData reach an adapter
        // that already exists.
        mPresenter.subscribe();
        if (!TextUtils.isEmpty(mChildFlag)) {
            mBinding.chatTopBar.setVisibility(View.GONE);
        }
        bottomView.createGroup.setOnClickListener(v -> {
            targetFragment(NewGroupNameFragment.class.getName());
        });
        bottomView.lookGroup.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MyGroupChat.class);
            getActivity().startActivity(intent);
        });
        bottomView.lookYoulike.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AllGroupChat.class);
            getActivity().startActivity(intent);
        });
        initEvents();
    }

    public static Intent getEmptyIntent(Context context) {
        return getEmptyIntent(context, GroupChatFragment.class.getName());
    }

    @Override
    protected void getBundleData(boolean isNewBundle) {
        // Always passes false, whatever isNewBundle says; mChildFlag is set only when the
        // parameter is a String, otherwise it stays null and counts as empty.
        super.getBundleData(false);
        if (mParamData != null && mParamData instanceof String)
            mChildFlag = (String) mParamData;
    }

    public static GroupChatFragment newInstance(String data) {
        Bundle args = new Bundle();
        args.putString("PARAM_DATA", data);
        GroupChatFragment fragment = new GroupChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnResume = true;
        // Catches up on a refresh that EMChatAdapter deferred while this fragment was paused.
        if (needNotify)
            mPresenter.refersh();
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnResume = false;
    }

    /**
     * 描述:聊天界面给类的接口数据
     *
     * @param data 返回数据
     */
    @Override
    public void succeed(Object data) {
        if (data instanceof NetNotices) {
            // An IM state of 0 is treated as disconnected, and any other value as connected.
            if (((NetNotices) data).getImState() == 0) {
                setNetFlag(false);
            } else {
                setNetFlag(true);
            }
        }
    }

    private void initEvents() {
        mBinding.chatTopBar.setMiddleTv(R.string.shequn, R.color.default_titlebar_title_color)
                .setRighterDrawableListener(R.drawable.chat_rigth_topjiahao, R.drawable.chat_rigth_topjiahao, v -> {
                    // Opens the popup only when it is not already showing, and dims the window
                    // first; the popup's dismiss listener restores full opacity.
                    if (!mPopupWindow.isShowing()) {
                        backgroundAlpha( 0.8f);
                        int[] location = new int[2];
                        v.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                        int popupWidth = getDimension(R.dimen.popu_width);
                        int popupHeight = getDimension(R.dimen.popu_height);
                        // The x value is the button's window x minus the popup width dimension,
                        // e.g. a button at x 1000 with a width of 300 gives 700; y is the fixed
                        // popup height dimension, not the button's y.
                        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, (location[0] - popupWidth), popupHeight);
                    }
                });
        // The click lambda above only runs after a tap, and by then this call has built
        // mPopupWindow.
        initPopuWindow();
        mBinding.chatList.setOnItemClickListener((parent, view, position, id) -> {
            int headerViewsCount = mBinding.chatList.getHeaderViewsCount();
            // List positions count the search header, so subtracting the header count turns them
            // into adapter indexes; with one header, position 3 becomes item 2.
            if (position >= headerViewsCount) {
                ConversionEntity conversionEntity = (ConversionEntity) mEMChatAdapter.getItem(position - headerViewsCount);
                if (conversionEntity == null) return;
                // Clears unread state on the conversation and on the last message's attribute
                // before the chat opens.
                conversionEntity.mConversation.markAllMessagesAsRead();//全部设置为已读
                conversionEntity.mConversation.getLastMessage().setAttribute("UPDATE_MESSAGE_UNREAD", false);//全部设置为已读
                // Group conversations are passed as type 1 and single chats as 0; the robot-group
                // flag is passed the same way.
                Chat chat = new Chat(conversionEntity.mConversation.isGroup() ? 1 : 0, conversionEntity.mConversation.conversationId(), conversionEntity.mName, conversionEntity.mIco);
                chat.setIsRobotGroup(conversionEntity.mConversation.isRobotGroup() ? 1 : 0);
                targetFragment4P(ConversionFragment.class.getName(), chat);
            }
        });
        mBinding.netError.setOnClickListener(v -> netErrOnclick());
        mBinding.chatList.setOnItemLongClickListener((parent, view, position, id) -> {
            int headerViewsCount = mBinding.chatList.getHeaderViewsCount();
            if (position >= headerViewsCount) {
                //说明长按的是item项
                ConversionEntity conversionEntity = (ConversionEntity) mEMChatAdapter.getItem(position - headerViewsCount);
                // Returning true consumes the long press, so no item click follows it, even for a
                // null entry.
                if (conversionEntity == null) return true;
                mChatDialog = ChatDialog.newInstance(conversionEntity.mConversation.conversationId(),
                        false,
                        conversionEntity.mConversation.isGroup(),
                        conversionEntity.mConversation.isTop());
                // Shown in the child fragment manager, with the dialog's simple class name as its
                // tag.
                mChatDialog.show(getChildFragmentManager(), mChatDialog.getClass().getSimpleName());
            } else if (1 == position) {
                netErrOnclick();
            }
            return true;
        });
    }

    private void netErrOnclick() {
        targetFragment(NetStateCheckFragment.class.getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Runs only after a search was launched from this fragment, since mSearch is
                // created there; the list container slides from minus the search height back to 0
                // over 100 ms, and fillAfter keeps it at the end position.
                if (mSearch != null) {
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -mSearch.height, 0);
                    translateAnimation.setDuration(100L);
                    translateAnimation.setFillAfter(true);
                    mBinding.chatParent.startAnimation(translateAnimation);
                }
                break;
        }
    }

    private void searchHeaderOnclick() {
        // A fresh Search is built for each launch and kept in mSearch, so that onActivityResult
        // can read its height.
        mSearch = new Search(0);
        mSearch.mSearchType = "PARAM_SEARCH_GROUP";
        targetFragment4PForResult(NewSearchFragment.class.getName(), mSearch);
        // Must follow the launch so that the enter and exit animations apply to that transition.
        mActivity.overridePendingTransition(R.anim.search_enter, R.anim.search_exit);
    }

    private void initPopuWindow() {
        // Inflated with a null parent, so the WRAP_CONTENT sizes set on the window decide its
        // size.
        View convertView = LayoutInflater.from(mActivity).inflate(R.layout.common_bubble_popup, null);
        mPopupWindow = new PopupWindow(mActivity);
        mPopupWindow.setContentView(convertView);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        Drawable transparent = ContextCompat.getDrawable(mActivity, R.drawable.popup_window_transparent);
        // A background drawable is set so that touches outside the popup can dismiss it.
        mPopupWindow.setBackgroundDrawable(transparent);
        mOpendQrCode = (LinearLayout) convertView.findViewById(R.id.tv_open_qrcode);
        mCreateGroup = (LinearLayout) convertView.findViewById(R.id.tv_create_group);
        mAddFriends = (LinearLayout) convertView.findViewById(R.id.tv_add_friends);
        mLookGroup = (LinearLayout) convertView.findViewById(R.id.tv_look_group);
        mAddFriends.setOnClickListener(v -> {
            targetFragment4S(NewInvitationFragment.class.getName(), "PARAM_SEARCH_CONTACT");
            mPopupWindow.dismiss();
        });
        mOpendQrCode.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            targetFragment(QRCodeFragment.class.getName());
        });
        mCreateGroup.setOnClickListener(v -> {
            // This menu item opens the same group search as the header.
            searchHeaderOnclick();
            mPopupWindow.dismiss();
        });
        mLookGroup.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            Search search = new Search(0);
            // This item opens SearchFragment for contacts rather than groups, with the same slide
            // transition.
            search.mSearchType = "PARAM_SEARCH_CONTACT";
            targetFragment4PForResult(SearchFragment.class.getName(), search);
            mActivity.overridePendingTransition(R.anim.search_enter, R.anim.search_exit);
        });
        // Restores full opacity on every dismissal, whether it comes from a menu item or from an
        // outside touch.
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1.0f));
    }

    /**
     * 描述:设置背景的透明度
     *
     * @param bgAlpha 透明度的值
     */
    public void backgroundAlpha(float bgAlpha) {
        // FLAG_DIM_BEHIND is added on each call and is not cleared here; what varies is the window
        // alpha, 0.8 while the popup shows and 1.0 after it closes.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void showData() {
        setEmptyView();
        mEMChatAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUnNum(UnNumBean mUnNumBean) {
    }

    private void setEmptyView() {
        // The footer's top view is shown once there are conversations, and this method does not
        // hide it again when the count drops to zero.
        if (mEMChatAdapter.getCount() > 0) {
            bottomView.chatTopView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNetFlag(boolean isConnected) {
        if (isConnected) {
            if (getActivity() != null && mBinding.netError != null) {
                mBinding.netError.setVisibility(View.GONE);
            }
        } else {
            if (getActivity() != null && mBinding.netError != null) {
                mBinding.netError.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 描述:重新刷新数据和Adapter
     */
    @Override
    public void refershListData() {
        //清空名称
        for (int i = 0; i < mConversions.size(); i++) {
            mConversions.get(i).mName = null;
        }
        mPresenter.refersh();
    }
}
