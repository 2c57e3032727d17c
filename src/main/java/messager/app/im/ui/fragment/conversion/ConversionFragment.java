/*
 * Runs one single or group chat screen. getBundleData turns the parameter into a Chat; a GoodsSend
 * becomes a single chat with the seller, plus a product card that initData sends. initView builds
 * the presenter, the ConversionAdapter list and the EmojiFragment input bar, and initData then
 * subscribes the presenter and requests contact details. The ConversionContract.View callbacks
 * fill mFriends or mImGroup, the title and the background, and refresh the adapter; collect later
 * reads those two fields for its title and icon. A long press opens ContextMenu, whose result
 * onActivityResult dispatches by resultCode, while multi-select actions arrive as RxNotice events
 * in succeed.
 */
package messager.app.im.ui.fragment.conversion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.RxBus;
import common.app.base.base.BaseFragment;
import common.app.im.base.NextSubscriber;
import common.app.im.event.Chat;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImGroup;
import common.app.im.pojo.GoodsSend;
import common.app.im.utils.ShowImageUtils;
import common.app.lg4e.entity.Account;
import common.app.my.RxNotice;
import common.app.utils.FileUtils;
import common.app.utils.SpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentConversionBinding;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.BlackListStautsEvent;
import messager.app.im.pojo.JinYanStautsEvent;
import messager.app.im.pojo.RefershGroupUser;
import messager.app.im.pojo.redpacket.RedPacketInfo;
import messager.app.im.ui.dialog.conmenu.ContextMenu;
import messager.app.im.ui.dialog.readpacket.DrawRedPacketDialog;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.fragment.conversion.forward.ForwardFragment;
import messager.app.im.ui.fragment.detial.group.GDetialFragment;
import messager.app.im.ui.fragment.detial.single.DetailFragment;
import messager.app.im.ui.fragment.emoji.EmojiFragment;
import messager.app.im.ui.fragment.group.circle.GroupCircleFragment;
import messager.app.im.ui.fragment.red_envelopes.detial.RedEnvelopesDetialFragment;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyImConversation;
import org.tigase.messenger.chat.XsyMessage;

/**
 * 聊天界面（单聊、群聊）：参数为 Chat（或 GoodsSend：联系卖家并带上商品卡片）。
 * 消息列表由 ConversionAdapter 显示，底部输入栏为 EmojiFragment（发送走它自己的 SendPresenter），
 * 长按消息打开 ContextMenu（复制、删除、转发、收藏、撤回、多选），红包行经 presenter 取到红包信息后打开
 * DrawRedPacketDialog 或红包详情。群聊时标题显示人数，长按头像 @ 该成员。
 */
public class ConversionFragment extends BaseFragment<ConversionContract.Presenter, FragmentConversionBinding>
        implements ConversionContract.View, ConversionAdapter.MessageItemClickListener, ConversionAdapter.IToButtom {

    private static final String TAG = "ConversionFragment";
    /**
     * ContextMenu 的请求码（ConRowText 也用 3）
     */
    private static final int REQUEST_CONTEXT_MENU = 3;
    /**
     * Intent extra key under which ContextMenu returns the adapter position of the long-pressed
     * message; onActivityResult reads it with -1 as the default.
     */
    private static final String POSITION = "MSG_POSITION";
    /**
     * Two minutes in milliseconds (2 * 60 * 1000 = 120000); revoke refuses messages older than
     * this.
     */
    private static final long REVOKE_LIMIT = 2 * 60 * 1000;

    /**
     * ContextMenu 返回的 resultCode
     */
    private static final int MENU_COPY = 1;
    private static final int MENU_DELETE = 2;
    private static final int MENU_FORWARD = 3;
    private static final int MENU_SAVE_IMAGE = 5;
    private static final int MENU_REVOKE = 8;
    private static final int MENU_COLLECT = 26;
    private static final int MENU_SAVE_VIDEO = 27;
    private static final int MENU_SELECT_MORE = 30;

    /**
     * Set only in getBundleData; initView closes the activity when it is null or has an empty id,
     * so the other methods treat it as non-null.
     */
    private Chat mChat;
    /**
     * Non-null only when the screen was opened with a GoodsSend; initData then sends its product
     * card once.
     */
    private GoodsSend mGoodsSend;
    private ConversionAdapter mAdapter;
    private EmojiFragment mEmojiFragment;
    private Friends mFriends;
    private ImGroup mImGroup;
    /**
     * Local product-card messages recorded by showYwDelMsg(isLocal = true); the next non-local
     * call removes them all from the conversation and empties the list.
     */
    private final List<XsyMessage> mLocalGoodsMsgs = new ArrayList<>();
    /**
     * Set while the list is not idle, so that reaching index 0 loads history only after a real
     * scroll gesture; it is cleared before each load.
     */
    private boolean mUserScrolled;

    public static Intent getNoramlIntent(Context context, String id, String name) {
        return newTaskIntent(context, new Chat(Chat.CHATTYPE_SINGLE, id, name));
    }

    public static Intent getGroupIntent(Context context, String id, String name) {
        return newTaskIntent(context, new Chat(Chat.CHATTYPE_GROUP, id, name));
    }

    /**
     * 群助手（机器人）的单聊会话
     */
    public static Intent getRobotGroupIntent(Context context, String id, String name) {
        Chat chat = new Chat(Chat.CHATTYPE_SINGLE, id, name);
        // Same single chat as getNoramlIntent, with the robot-group flag set to 1.
        chat.setIsRobotGroup(1);
        return newTaskIntent(context, chat);
    }

    private static Intent newTaskIntent(Context context, Chat chat) {
        Intent intent = getParIntent(context, chat, ConversionFragment.class.getName());
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as the application; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void getBundleData(boolean isRestore) {
        super.getBundleData(isRestore);
        if (mParamData instanceof Chat) {
            mChat = (Chat) mParamData;
        } else if (mParamData instanceof GoodsSend) {
            mGoodsSend = (GoodsSend) mParamData;
            // A goods entry always opens a single chat, keyed by the seller's account and shown
            // with the seller's nickname.
            mChat = new Chat(Chat.CHATTYPE_SINGLE, mGoodsSend.account, mGoodsSend.nickName, true);
        }
    }

    public Chat getChat() {
        return mChat;
    }

    public ConversionAdapter getAdapter() {
        return mAdapter;
    }

    private boolean isGroup() {
        return ConversionUtils.isGroup(mChat);
    }

    private int chatType() {
        // Chat type code passed to EmojiFragment and to every presenter send call: 1 for group, 0
        // for single.
        return isGroup() ? 1 : 0;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // With no chat id there is nothing to load, so the host activity closes and no presenter
        // is created; initData then returns early because mPresenter is still null.
        if (mChat == null || TextUtils.isEmpty(mChat.getId())) {
            mActivity.finish();
            return;
        }
        // The constructed object is not stored here, yet the next line reads mPresenter, so this
        // constructor must set mPresenter through this view.
        new ConversionPresenter(this);
        mPresenter.setChat(mChat);

        // The title shows the chat id until a title is known; setFirendsInfo or setGroupInfo
        // replaces it later. The right-hand text opens the detail page.
        mBinding.conversionTopbar.setLeftTv(v -> onBackPressed())
                .setMiddleTv(TextUtils.isEmpty(mChat.getTitle()) ? mChat.getId() : mChat.getTitle(),
                        R.color.default_titlebar_title_color)
                .setRighterTvTextOnclick(R.string.chat_info, R.color.default_titlebar_title_color, v -> toDetail());

        mAdapter = new ConversionAdapter(this, mPresenter, mChat, this);
        mAdapter.setItemClickListener(this);
        mBinding.lvConList.setAdapter(mAdapter);
        // 滑到顶部时从本地库加载更早的消息
        mBinding.lvConList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView v, int scrollState) {
                // Any non-idle state marks a user scroll; the idle state that follows at the first
                // row triggers exactly one loadHistory.
                if (scrollState != SCROLL_STATE_IDLE) {
                    mUserScrolled = true;
                } else if (mUserScrolled && v.getFirstVisiblePosition() == 0) {
                    mUserScrolled = false;
                    loadHistory();
                }
            }

            @Override
            public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // The input bar is keyed by chat type and id, and it is bound to the message list so it
        // can work with the list's content.
        mEmojiFragment = EmojiFragment.getInstance(chatType(), mChat.getId());
        mEmojiFragment.setChat(mChat);
        mEmojiFragment.bindToContentView(mBinding.lvConList);
        mEmojiFragment.bindToListView(mBinding.lvConList);
        // The callback must be registered before commitNow, because commitNow creates the child
        // view synchronously and the callback would otherwise be missed; arrangeInputBar then runs
        // as soon as the EmojiFragment view exists.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, View v, android.os.Bundle savedInstanceState) {
                if (f == mEmojiFragment) {
                    arrangeInputBar();
                }
            }
        }, false);
        // commitNow attaches the fragment before initView returns, so its view exists before
        // initData starts the presenter.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frame_emoji_container, mEmojiFragment, EmojiFragment.class.getSimpleName())
                .commitNow();

        // Only group chats show the menu bar; one button opens the group circle for this group id,
        // and the other jumps to the newest message.
        if (isGroup()) {
            mBinding.groupMenuLin.setVisibility(View.VISIBLE);
            mBinding.pengyouquan.setOnClickListener(v ->
                    targetFragment4S(GroupCircleFragment.class.getName(), mChat.getId()));
            mBinding.xiaoxi.setOnClickListener(v -> scrollToBottom());
        }
    }

    /**
     * 输入栏只占自己的高度，其余留给消息列表；表情分页和页签放进表情面板（面板收起时一起收起）
     */
    private void arrangeInputBar() {
        View root = mEmojiFragment.getView();
        if (root == null) {
            return;
        }
        // Wrap-content height lets the input bar take only its own height inside the container,
        // which leaves the remaining space to the message list.
        root.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup panel = root.findViewById(R.id.ll_emotion_layout);
        View pager = root.findViewById(R.id.vp_emotionview_layout);
        View tabs = root.findViewById(R.id.recyclerview_horizontal);
        // Stops when any of the three views is missing, or when the pager already sits directly in
        // the panel.
        if (panel == null || pager == null || tabs == null || pager.getParent() == panel) {
            return;
        }
        ((ViewGroup) pager.getParent()).removeView(pager);
        ((ViewGroup) tabs.getParent()).removeView(tabs);
        // The pager and tabs are first detached from their old parents, because a view can have
        // only one parent. They are then stacked vertically: the pager takes all leftover height
        // (weight 1) and the tabs get a fixed strip.
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (40 * getResources().getDisplayMetrics().density)));
        panel.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
        // Returns when initView bailed out before the presenter was created.
        if (mChat == null || mPresenter == null) {
            return;
        }
        mPresenter.subscribe();
        // isGroup chooses between a friend lookup and a group lookup for the same id.
        mPresenter.getContact(mChat.getId(), isGroup());
        if (isGroup()) {
            mPresenter.checkJinYanState(mChat.getId());
            // Group chats also re-check the mute state and post any pending group tip carried by
            // the Chat.
            sendGroupTips();
        }
        if (mGoodsSend != null) {
            // Sends the product card only on entries made through a GoodsSend.
            mPresenter.sendProduct(mChat.getId(), mGoodsSend, true);
        }
    }

    /**
     * 建群、拉人、踢人、扫码进群后打开本页时，Chat 带着要发到群里的提示
     */
    private void sendGroupTips() {
        String tips = mChat.getGroup_tips_content();
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        // Every branch passes chat type 1 (group). Invites by member and by QR code send the same
        // invite message, and any other tip type sends nothing.
        switch (mChat.getgTipsType()) {
            case Chat.CREATE_GROUP:
                mPresenter.sendCreateGroup(1, mChat.getId(), tips);
                break;
            case Chat.ADD_GROUP_MEMBER:
            case Chat.ADD_GROUP_MEMBER_QR:
                mPresenter.sendInvateMember(1, mChat.getId(), tips);
                break;
            case Chat.DEL_GROUP_MEMBER:
                mPresenter.sendDelMember(1, mChat.getId(), tips);
                break;
            default:
                break;
        }
    }

    private void toDetail() {
        if (isGroup()) {
            targetFragment4P(GDetialFragment.class.getName(), mChat);
        } else {
            targetFragment4P(DetailFragment.class.getName(), mChat);
        }
    }

    private void loadHistory() {
        // Pages older messages only once the adapter has a conversation and at least one row.
        if (mAdapter != null && mAdapter.getEMConversation() != null && mAdapter.getCount() > 0) {
            mAdapter.loadMore();
        }
    }

    private void scrollToBottom() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            // Selects the last row (count - 1); an empty list is left as it is.
            mBinding.lvConList.setSelection(mAdapter.getCount() - 1);
        }
    }

    /* ---------------- ConversionAdapter.IToButtom ---------------- */

    @Override
    public void toButtom(XsyImConversation emConversation) {
        // Posted to the list's queue, so the selection applies after the list has laid out newly
        // added rows.
        mBinding.lvConList.post(this::scrollToBottom);
    }

    /* ---------------- ConversionContract.View ---------------- */

    @Override
    public void setFirendsInfo(Friends friends) {
        // Ignores empty results and results that arrive when initView never built the adapter.
        if (friends == null || mAdapter == null) {
            return;
        }
        mFriends = friends;
        String name = ConversionUtils.getFriendsShowName(friends);
        if (!TextUtils.isEmpty(name)) {
            mBinding.conversionTopbar.setMiddleTv(name, R.color.default_titlebar_title_color);
        }
        // Writes the friend's display name and avatar into the adapter's shared person info, which
        // the final notifyDataSetChanged redraws into every row.
        mAdapter.getPersonInfo().name = name;
        mAdapter.getPersonInfo().ico = friends.avatar;
        mAdapter.getPersonInfo().tag = false;
        mEmojiFragment.setFriends(friends);
        // Stores whether this friend is shielded (isShield == 1) under the friend's account, then
        // posts RxNotice 241 on RxBus.
        SpUtil.saveBlackSetting(friends.account, friends.isShield == 1);
        RxBus.getInstance().post(new RxNotice(241));
        showBackground(friends.background);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setGroupInfo(ImGroup group) {
        if (group == null || mAdapter == null) {
            return;
        }
        mImGroup = group;
        // Falls back to the chat id when the group has no name, and appends the formatted member
        // count when it is positive; for example, "Team" with 12 members becomes "Team" plus
        // member_count filled with "12".
        String title = TextUtils.isEmpty(group.groupName) ? mChat.getId() : group.groupName;
        if (group.mMemberCount > 0) {
            title = title + String.format(getString(R.string.member_count), String.valueOf(group.mMemberCount));
        }
        mBinding.conversionTopbar.setMiddleTv(title, R.color.default_titlebar_title_color);
        mEmojiFragment.setImGroup(group);
        showBackground(group.background);
        mAdapter.notifyDataSetChanged();
    }

    private void showBackground(String url) {
        // An empty URL hides the background view instead of loading an image into it.
        if (TextUtils.isEmpty(url)) {
            mBinding.chatBackground.setVisibility(View.GONE);
        } else {
            mBinding.chatBackground.setVisibility(View.VISIBLE);
            ShowImageUtils.loadAvatar(getContext(), url, mBinding.chatBackground);
        }
    }

    @Override
    public void updateView() {
        if (mAdapter != null) {
            mAdapter.refershMessage();
        }
    }

    @Override
    public void refershView() {
        if (mAdapter == null) {
            return;
        }
        // Empties the adapter's group info collection before reloading the messages.
        if (mAdapter.getGroupInfo() != null) {
            mAdapter.getGroupInfo().clear();
        }
        mAdapter.refershMessage();
    }

    @Override
    public void toRedPacketDetial(XsyMessage xsyMessage, String packetId, RedPacketInfo redpack) {
        // 单聊里自己发的红包只能看详情
        if (redpack == null || (!isGroup() && ConversionUtils.isSend(xsyMessage))) {
            targetFragment4S(RedEnvelopesDetialFragment.class.getName(), packetId);
            return;
        }
        DrawRedPacketDialog dialog = DrawRedPacketDialog.getInstance(packetId, redpack, isGroup());
        // The detail page opens whether or not the packet was opened; the receipt notice is sent
        // only when the open succeeded.
        dialog.setDraw(openSuc -> {
            if (openSuc) {
                sendRedPacketReceived(packetId, redpack);
            }
            targetFragment4S(RedEnvelopesDetialFragment.class.getName(), packetId);
        });
        dialog.show(getChildFragmentManager(), DrawRedPacketDialog.class.getSimpleName());
    }

    /**
     * 领到红包后发“领取了 X 的红包”通知
     */
    private void sendRedPacketReceived(String packetId, RedPacketInfo info) {
        // Names the packet's sender by nickname, or by uid when the nickname is empty.
        String sender = TextUtils.isEmpty(info.mNickname) ? info.mUid : info.mNickname;
        if (isGroup()) {
            // The group notice uses type 1 and also carries the sender's uid; the single-chat
            // notice uses type 0 and formats "you" together with the sender.
            mPresenter.sendGroupReadPacketReceive(1, mChat.getId(),
                    String.format(getString(R.string.con_read_packet_group), sender), packetId, info.mUid);
        } else {
            mPresenter.sendReadPacketReceive(0, mChat.getId(),
                    String.format(getString(R.string.read_packet_back), getString(R.string.you), sender), packetId);
        }
    }

    @Override
    public void showYwDelMsg(XsyMessage xsyMessage, boolean isLocal) {
        if (xsyMessage == null) {
            return;
        }
        if (isLocal) {
            // 本地商品卡片，发出后删掉
            mLocalGoodsMsgs.add(xsyMessage);
        } else {
            // A non-local call removes every recorded local card by message id and always clears
            // the list, even when the adapter has no conversation.
            XsyImConversation conversation = mAdapter.getEMConversation();
            for (XsyMessage local : mLocalGoodsMsgs) {
                if (conversation != null) {
                    conversation.removeMessage(local.getMsgId());
                }
            }
            mLocalGoodsMsgs.clear();
        }
        updateView();
    }

    @Override
    public void onGroupInfoError(String err, String mChatId) {
        // Ignores errors meant for another chat id, or errors that arrive after the binding is
        // gone. Otherwise the block overlay replaces the input bar so nothing more can be typed.
        if (!TextUtils.equals(mChatId, mChat.getId()) || mBinding == null) {
            return;
        }
        mBinding.chatBlock.getRoot().setVisibility(View.VISIBLE);
        mBinding.frameEmojiContainer.setVisibility(View.GONE);
        showMsg(TextUtils.isEmpty(err) ? getString(R.string.error_send_not_in_the_group) : err);
    }

    /* ---------------- ConversionAdapter.MessageItemClickListener ---------------- */

    @Override
    public boolean onBubbleClick(XsyMessage message, int position) {
        // 各行自己处理点击（看图、放语音、打开文件、红包……）
        return false;
    }

    @Override
    public void onBubbleLongClick(XsyMessage message, int position) {
        // System and server notices get no context menu.
        if (message == null || ConversionUtils.isNoice(message) || ConversionUtils.isServerNoice(message)) {
            return;
        }
        // ContextMenu receives the position, the message type ordinal and the received flag, and
        // returns one of the MENU_* codes to onActivityResult with the position in POSITION.
        startActivityForResult(new Intent(mActivity, ContextMenu.class)
                        .putExtras(ContextMenu.getBundle(position, message.getType().ordinal(), ConversionUtils.isReceive(message))),
                REQUEST_CONTEXT_MENU);
    }

    @Override
    public void onResendClick(XsyMessage message, int position) {
        if (message == null) {
            return;
        }
        // The status is set back to INPROGRESS before the message is sent again, so the refreshed
        // row shows it as sending.
        message.setStatus(XsyMessage.Status.INPROGRESS);
        XsyIMClient.getInstance().chatManager().sendMessage(message);
        updateView();
    }

    @Override
    public void onUserAvatarClick(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Chat chat = new Chat(Chat.CHATTYPE_SINGLE, userId, "");
        // Opening a member from a group records the group id, so the detail page knows which group
        // the member came from.
        if (isGroup()) {
            chat.setIsFromGroupMember(1);
            chat.setFromGroupId(mChat.getId());
        }
        targetFragment4P(DetailFragment.class.getName(), chat);
    }

    @Override
    public void onUserAvatarLongClick(String userId, String ico) {
        if (isGroup() && mEmojiFragment != null) {
            // Hands the avatar and Chat.getUid(userId) to the input bar's @ mention; single chats
            // ignore the long press.
            mEmojiFragment.showAt(ico, Chat.getUid(userId));
        }
    }

    /* ---------------- 长按菜单与多选 ---------------- */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, an empty result and a missing adapter are all ignored.
        if (requestCode != REQUEST_CONTEXT_MENU || data == null || mAdapter == null) {
            return;
        }
        int position = data.getIntExtra(POSITION, -1);
        XsyMessage message = (XsyMessage) mAdapter.getItem(position);
        if (message == null) {
            return;
        }
        switch (resultCode) {
            case MENU_COPY:
                copy(message);
                break;
            case MENU_DELETE:
                delMsg(position, message);
                break;
            case MENU_FORWARD:
                forward(message);
                break;
            case MENU_SAVE_IMAGE:
            case MENU_SAVE_VIDEO:
                save(message);
                break;
            case MENU_REVOKE:
                revoke(message);
                break;
            case MENU_COLLECT:
                // Collecting goes through the same list-based path as multi-select, with a
                // one-element list.
                List<XsyMessage> list = new ArrayList<>();
                list.add(message);
                collect(list);
                break;
            case MENU_SELECT_MORE:
                showMoreSelect(true, position);
                break;
            default:
                break;
        }
    }

    private void copy(XsyMessage message) {
        MessageBody body = message.getBody();
        if (body == null) {
            return;
        }
        // Copies the body's message text and confirms with a toast; a message without a body
        // copies nothing.
        clipboardText(body.getMessage());
        showMsg(R.string.con_copy_success);
    }

    /**
     * 删除一条消息（本地）
     */
    public void delMsg(int position, XsyMessage message) {
        if (message == null) {
            return;
        }
        // The removal works on the adapter's conversation when it has one, and otherwise on the
        // client conversation for this chat's bare JID. The position argument is not read.
        XsyImConversation conversation = mAdapter == null ? null : mAdapter.getEMConversation();
        if (conversation == null) {
            conversation = XsyIMClient.getInstance().chatManager().getConversation(mChat.getBareJid());
        }
        if (conversation != null) {
            conversation.removeMessage(message.getMsgId());
        }
        updateView();
    }

    private void forward(XsyMessage message) {
        // After opening the forward page, this also sends a notice to this chat naming the current
        // user as the forwarder.
        targetFragment4P(ForwardFragment.class.getName(), message);
        mPresenter.sendZhuanFaMsg(chatType(), mChat.getId(), String.format(getString(R.string.con_forward_notice), myName()), myId());
    }

    private void forward(ArrayList<XsyMessage> messages) {
        startActivity(ActivityRouter.getParContentIntent(getActivity(), ForwardFragment.class.getName(), messages));
        mPresenter.sendZhuanFaMsg(chatType(), mChat.getId(), String.format(getString(R.string.con_forward_notice), myName()), myId());
    }

    private void revoke(XsyMessage message) {
        // Example: a message 150000 ms old is past 120000, so only the timeout toast appears and
        // nothing is sent to the presenter.
        if (System.currentTimeMillis() - message.getMsgTime() > REVOKE_LIMIT) {
            showMsg(R.string.con_revoke_timeout);
            return;
        }
        String stanzaId = message.getStanza_id();
        // The presenter receives the stanza id in both id arguments.
        mPresenter.revokeMsg(chatType(), mChat.getId(), stanzaId, stanzaId);
    }

    private void collect(List<XsyMessage> messages) {
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean ok) {
                if (Boolean.TRUE.equals(ok)) {
                    showMsg(R.string.con_collect_success);
                    mPresenter.sendCollectMsg(chatType(), mChat.getId(),
                            String.format(getString(R.string.con_collect_notice), myName()), myId());
                }
            }

            @Override
            protected void dealError(Throwable e) {
                showMsg(e.getMessage());
            }
        };
        // Title and icon come from the group if loaded, else from the friend, else from the Chat
        // itself.
        String title = mImGroup != null ? mImGroup.groupName
                : mFriends != null ? ConversionUtils.getFriendsShowName(mFriends) : mChat.getTitle();
        String ico = mImGroup != null ? mImGroup.groupLogo : mFriends != null ? mFriends.avatar : mChat.getIco();
        ImDataRepository.getInstance().insertCollects(messages, mChat.getBareJid(), title, ico, subscriber);
    }

    private void save(XsyMessage message) {
        MessageBody body = message.getBody();
        // Uses the local URL when present, otherwise the file path; a missing body, an empty path
        // or a missing file all end with the failure toast.
        String path = body == null ? null : !TextUtils.isEmpty(body.getLocalUrl()) ? body.getLocalUrl() : body.getFilePath();
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            showMsg(R.string.con_save_fail);
            return;
        }
        // Images are decoded and written out by FileUtils.fileSaveToPublic; other media is copied
        // into the app's external Movies folder, replacing any file with the same name.
        if (message.getType() == XsyMessage.Type.IMAGE) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            String saved = bitmap == null ? null : FileUtils.fileSaveToPublic(bitmap);
            showMsg(saved == null ? getString(R.string.con_save_fail) : String.format(getString(R.string.picture_has_save_to), saved));
        } else {
            File dir = mActivity.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES);
            File to = new File(dir, new File(path).getName());
            try {
                java.nio.file.Files.copy(new File(path).toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                showMsg(String.format(getString(R.string.picture_has_save_to), to.getAbsolutePath()));
            } catch (Exception e) {
                showMsg(R.string.con_save_fail);
            }
        }
    }

    private void showMoreSelect(boolean show, int position) {
        // Switches the adapter and the input bar's multi-select menu together, so both enter and
        // leave selection mode at the same time.
        mAdapter.setSelectMore(show, position);
        mAdapter.setAllSelect(0);
        mAdapter.notifyDataSetChanged();
        mEmojiFragment.showMoreSelectMenu(show);
    }

    private ArrayList<XsyMessage> selectedMessages() {
        ArrayList<XsyMessage> selected = new ArrayList<>();
        for (XsyMessage message : mAdapter.getmMessages()) {
            // Keeps messages that are both ticked and allowed by the adapter's selection rule.
            if (message.isMoreSelected() && mAdapter.isCanSelectAllMsg(message)) {
                selected.add(message);
            }
        }
        return selected;
    }

    private String myId() {
        Account account = AppApplication.getInstance().getAccount();
        // Returns an empty string when no account is logged in; myName does the same and prefers
        // the nickname over the user name.
        return account == null ? "" : account.innerAccount;
    }

    private String myName() {
        Account account = AppApplication.getInstance().getAccount();
        if (account == null) {
            return "";
        }
        return TextUtils.isEmpty(account.nickName) ? account.userName : account.nickName;
    }

    @Override
    public void succeed(Object event) {
        if (mAdapter == null) {
            return;
        }
        // Multi-select notices count only while selection mode is on. Types 26, 27 and 28 delete,
        // collect and revoke the selection, and 280 forwards it.
        if (event instanceof RxNotice && mAdapter.isShowMoreSelect()) {
            int type = ((RxNotice) event).mType;
            if (type == 26 || type == 27 || type == 28 || type == 280) {
                ArrayList<XsyMessage> selected = selectedMessages();
                if (selected.isEmpty()) {
                    showMsg(R.string.con_select_msg);
                    return;
                }
                if (type == 26) {
                    for (XsyMessage message : selected) {
                        // Each message is deleted on its own; -1 fills the position argument that
                        // delMsg does not read.
                        delMsg(-1, message);
                    }
                } else if (type == 27) {
                    collect(selected);
                } else if (type == 28) {
                    for (XsyMessage message : selected) {
                        // Only messages this user sent are revoked, and each one still faces the
                        // two-minute limit in revoke.
                        if (ConversionUtils.isSend(message)) {
                            revoke(message);
                        }
                    }
                } else {
                    forward(selected);
                }
                // Selection mode ends after any action; with nothing selected the method returns
                // earlier and stays in the mode.
                showMoreSelect(false, 0);
            }
        } else if (event instanceof JinYanStautsEvent) {
            JinYanStautsEvent jinYan = (JinYanStautsEvent) event;
            // A mute change for this group makes the presenter re-check the mute state.
            if (isGroup() && TextUtils.equals(jinYan.getGroupId(), mChat.getId())) {
                mPresenter.checkJinYanState(mChat.getId());
            }
        } else if (event instanceof BlackListStautsEvent) {
            BlackListStautsEvent black = (BlackListStautsEvent) event;
            if (!isGroup() && TextUtils.equals(black.getUid(), mChat.getId())) {
                // Stores the new shield setting for this friend and posts RxNotice 241, the same
                // pair that setFirendsInfo uses.
                SpUtil.saveBlackSetting(black.getUid(), black.isJinYan());
                RxBus.getInstance().post(new RxNotice(241));
            }
        } else if (event instanceof RefershGroupUser) {
            RefershGroupUser refresh = (RefershGroupUser) event;
            if (isGroup() && TextUtils.equals(Chat.getUid(refresh.id), mChat.getId()) && mAdapter.getGroupInfo() != null) {
                if (refresh.mGroupMember != null) {
                    // Drops that member's cached entry by account, so the rows rebuild from fresh
                    // data on the redraw.
                    mAdapter.getGroupInfo().remove(refresh.mGroupMember.account);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes in this order: the input bar can consume it first, then an open selection mode
        // is closed, and only then does the page exit.
        if (mEmojiFragment != null && mEmojiFragment.isAdded() && mEmojiFragment.isInterceptBackPress()) {
            return;
        }
        if (mAdapter != null && mAdapter.isShowMoreSelect()) {
            showMoreSelect(false, 0);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean needAutoHide() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Lets the adapter release its resources before the fragment's views are torn down.
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        super.onDestroyView();
    }
}
