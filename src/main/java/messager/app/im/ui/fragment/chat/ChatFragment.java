package messager.app.im.ui.fragment.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import common.app.ActivityRouter;
import common.app.base.base.BaseFragment;
import common.app.base.them.Eyes;
import common.app.im.event.Chat;
import common.app.im.event.NetNotices;
import common.app.im.ui.fragment.qrcode.QRCodeFragment;
import common.app.im.ui.view.RoundNumber;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentChatBinding;
import messager.app.im.event.Search;
import messager.app.im.pojo.UnNumBean;
import messager.app.im.ui.dialog.chat.ChatDialog;
import messager.app.im.ui.fragment.chat.adapter.EMChatAdapter;
import messager.app.im.ui.fragment.setting.ImSettingFragment;
import messager.app.im.ui.fragment.chat.pojo.ConversionEntity;
import messager.app.im.ui.fragment.collect.MyCollectsFragment;
import messager.app.im.ui.fragment.contact.ContactFragment;
import messager.app.im.ui.fragment.contact.item.new_invitation.NewInvitationFragment;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.group.NewGroupNameFragment;
import messager.app.im.ui.fragment.net_check.NetStateCheckFragment;
import messager.app.im.ui.fragment.new_chat.MyGroupChat;
import messager.app.im.ui.fragment.red_envelopes.all.YearRedPacketFragment;
import messager.app.im.ui.fragment.search.SearchFragment;

/**
 * 聊天根fragment，加载整个聊天菜单
 */
public class ChatFragment extends BaseFragment<ChatContract.Presenter, FragmentChatBinding> implements ChatContract.View {
    private static final String TAG = ChatFragment.class.getSimpleName();

    /**
     * 产生自身的实例
     */
    public static ChatFragment newInstance(String childTag) {
        Bundle args = new Bundle();
        args.putString("PARAM_DATA", childTag);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private List<ConversionEntity> mConversions = new ArrayList<>();
    private EMChatAdapter mEMChatAdapter;


    @Override
    protected void getBundleData(boolean isRestore) {
        // Always passes false regardless of isRestore, so arguments are read the same way after a
        // restore.
        super.getBundleData(false);
        //是否带参数
        if (mParamData instanceof String) {
            mChildFlag = ((String) mParamData);
        }
    }

    public static Intent getEmptyIntent(Context context) {
        return getEmptyIntent(context, ChatFragment.class.getName());
    }


    private String mChildFlag;


    @Override
    protected void initView(View contentView) {
        super.initView(contentView);


        // Only the top-level use inside the main activity, with no child flag, pads the layout by
        // the status bar height; Android 5.1 is excluded.
        if (ActivityRouter.isInstanceof(getActivity(), "com.app.base.activity.MainActivity") && Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (TextUtils.isEmpty(mChildFlag)) {
                mBinding.chatParent.setPadding(0, Eyes.getStatusBarHeight(getActivity()), 0, 0);
            }
        }

        // The presenter is expected to attach itself to this view, setting mPresenter before the
        // adapter and subscribe use it below.
        new ChatPresenter(this, mConversions, 0);
        mEMChatAdapter = new EMChatAdapter(this, mConversions, mPresenter, 1);
        mBinding.chatList.setAdapter(mEMChatAdapter);
        mPresenter.subscribe();
        if (!TextUtils.isEmpty(mChildFlag)) {
            mBinding.chatTopBar.setVisibility(View.GONE);
        }
        mBinding.chatTopBar.setMiddleTv(R.string.chat_middle_tb, R.color.default_titlebar_title_color)
                .setLeftTv(R.string.im_chat_setting, R.color.default_titlebar_title_color, v -> startActivity(ImSettingFragment.getIntent(mActivity)))
                .setRighterDrawableListener(R.drawable.chat_rigth_topjiahao, R.drawable.chat_rigth_topjiahao, v -> {
                    if (!mPopupWindow.isShowing()) showPop(v);
                });
        initPopuWindow();

        //联系人
        mBinding.lianxiren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                targetFragment(ContactFragment.class.getName());
            }
        });
        mBinding.addLianxiren.setOnClickListener(view -> targetFragment4S(NewInvitationFragment.class.getName(), "PARAM_SEARCH_CONTACT"));
        //列表item事件处理
        mBinding.chatList.setOnItemClickListener((parent, view, position, id) -> {
            int count = mBinding.chatList.getHeaderViewsCount();
            // Positions below the header count are header rows; subtracting the count maps the
            // list position to the adapter index.
            if (position >= count) {
                // 将该会话设置为已阅读
                ConversionEntity item = (ConversionEntity) mEMChatAdapter.getItem(position - count);
                // Marking read before opening lets the list show no unread badge when the user
                // returns.
                item.mConversation.markAllMessagesAsRead();
                // 刷新数据
                if (item.mConversation.getLastMessage() != null) {
                    item.mConversation.getLastMessage().setAttribute("UPDATE_MESSAGE_UNREAD", false);
                }

                // 打开该会话
                Chat chat = new Chat(item.mConversation.isGroup() ? 1 : 0, item.mConversation.conversationId(), item.mName, item.mIco);
                chat.setIsRobotGroup(item.mConversation.isRobotGroup() ? 1 : 0);
                targetFragment4P(ConversionFragment.class.getName(), chat);
            }
        });

        mBinding.netError.setOnClickListener(v -> netErrOnclick());
        // 长按相应事件
        mBinding.chatList.setOnItemLongClickListener((parent, view, position, id) -> {
            int count = mBinding.chatList.getHeaderViewsCount();
            if (position >= count) {
                ConversionEntity item = (ConversionEntity) mEMChatAdapter.getItem(position - count);
                mChatDialog = ChatDialog.newInstance(item.mConversation.conversationId(), false, item.mConversation.isGroup(), item.mConversation.isTop());
                mChatDialog.show(getChildFragmentManager(), mChatDialog.getClass().getSimpleName());
            } else if (position == 0) {
                netErrOnclick();
            }
            // Returning true consumes the long press so a normal click is not also fired.
            return true;
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        isOnResume = true;
        // needNotify is static, so a flag set elsewhere triggers a refresh on the next resume of
        // any instance.
        if (needNotify) {
            mPresenter.refersh();
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        isOnResume = false;
    }
    @Override
    public void succeed(Object data) {
        if (data instanceof NetNotices) {
            // An IM state of 0 is treated as disconnected; any other value as connected.
            if(((NetNotices) data).getImState()==0){
                setNetFlag(false);
            }else{
                setNetFlag(true);
            }
        }
    }

    private void netErrOnclick()  {
        targetFragment(NetStateCheckFragment.class.getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 联系人搜索跳转
     */
    private void searchHeaderOnclick() {
        Search e = new Search(0);
        e.mSearchType = "PARAM_SEARCH_CONTACT";
        targetFragment4PForResult(SearchFragment.class.getName(), e);
        mActivity.overridePendingTransition(R.anim.search_enter, R.anim.search_exit);
    }

    /**
     * 显示未读数
     */
    @Override
    public void showUnNum(UnNumBean bean) {
        if (bean == null)
            return;
        // The badge views exist only after initPopuWindow has run; before that the counts are
        // dropped.
        if(shequn_num==null)
            return;
        if (bean.invites > 0) {
            shequn_num.setMessage("" + bean.invites);
            shequn_num.setVisibility(View.VISIBLE);
        } else {
            shequn_num.setVisibility(View.GONE);
        }
        // Returns after the invite badge is updated, so the invite count still shows when only the
        // contact badge is missing.
        if(contact_num==null)
            return;

        if (bean.fans > 0) {
            contact_num.setMessage("" + bean.fans);
            contact_num.setVisibility(View.VISIBLE);
        } else {
            contact_num.setVisibility(View.GONE);
        }
    }

    private LinearLayout mCreateGroup, mAddFriends, mOpendQrCode, mLookGroup;
    private PopupWindow mPopupWindow;
    private ChatDialog mChatDialog;
    private RoundNumber shequn_num, contact_num;
    /**
     * Static, so the value is shared by every instance of this fragment.
     */
    public static boolean isOnResume = false;
    public static boolean needNotify = false;
    private View searchHeader;

    private void showPop(View anchor) {
        // 设置背景颜色变暗
        backgroundAlpha(0.8f);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = getDimension(R.dimen.popu_width);
        int y = getDimension(R.dimen.popu_height);
        // Places the popup to the left of the anchor by the popup width dimension, at a fixed
        // vertical offset instead of the anchor's y.
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - x, y);
    }

    /**
     * Builds the popup once; showUnNum relies on the badge views found here.
     */
    private void initPopuWindow() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.common_bubble_popup, null);
        PopupWindow popupWindow = new PopupWindow(mActivity);
        popupWindow.setContentView(view);
        //设置外围可以点击
        popupWindow.setOutsideTouchable(true);
        //设置大小
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置颜色
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.popup_window_transparent));
        mPopupWindow = popupWindow;
        mCreateGroup = view.findViewById(R.id.tv_create_group);
        mAddFriends = view.findViewById(R.id.tv_add_friends);
        mOpendQrCode = view.findViewById(R.id.tv_open_qrcode);
        mLookGroup = view.findViewById(R.id.tv_look_group);
        shequn_num = view.findViewById(R.id.shequn_num);
        contact_num = view.findViewById(R.id.contact_num);
        mCreateGroup.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            targetFragment(NewGroupNameFragment.class.getName());
        });
        mAddFriends.setOnClickListener(v -> targetFragment4S(NewInvitationFragment.class.getName(), "PARAM_SEARCH_CONTACT"));
        mOpendQrCode.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            targetFragment(QRCodeFragment.class.getName());
        });
        // 设置PopupWindow退出监听
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));

        mLookGroup.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            Intent intent = new Intent(getActivity(), MyGroupChat.class);
            getActivity().startActivity(intent);
        });
        view.findViewById(R.id.lianxiren).setOnClickListener(v -> {
            targetFragment4S(NewInvitationFragment.class.getName(), "PARAM_SEARCH_CONTACT");
            mPopupWindow.dismiss();
        });
        view.findViewById(R.id.pengyouquan).setOnClickListener(v -> {
            Intent i = ActivityRouter.getIntent(getActivity(), "com.app.my.dynamic.MyDynamic");
            getActivity().startActivity(i);
        });
        view.findViewById(R.id.hongbaojilv).setOnClickListener(v -> targetFragment(YearRedPacketFragment.class.getName()));
        view.findViewById(R.id.shoucang).setOnClickListener(v -> targetFragment(MyCollectsFragment.class.getName()));
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dim-behind must be set for the alpha below to darken the window; the flag is never
        // cleared, only alpha reset to 1.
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

    private void setEmptyView() {
        // With no conversations, the list is hidden and the empty view shown instead.
        if (mEMChatAdapter.getCount() <= 0) {
            mBinding.chatList.setVisibility(View.GONE);
            mBinding.chatEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.chatList.setVisibility(View.VISIBLE);
            mBinding.chatEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 网络状态监听
     */
    @Override
    public void setNetFlag(boolean netstates) {
        // 是否已连接网络
        if (netstates) {
            // 安全判断 防止受到其他地方调用此方法 造成错误
            if (getActivity() != null && mBinding.netError != null) {
                mBinding.netError.setVisibility(View.GONE);
            }

        } else {// 没有网络
            if (getActivity() != null && mBinding.netError != null) {
                mBinding.netError.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refershListData() {
        // Clearing cached names forces each row to look its name up again on the refresh below.
        for (int i = 0; i < mConversions.size(); i++) {
            mConversions.get(i).mName = null;
        }
        mPresenter.refersh();
    }


}
