/*
 * Renders system notices in a conversation list as one centred text line, choosing the wording
 * from the kind of notice the message carries. onSetUpView tests the message against the
 * ConversionUtils predicates in a fixed order and runs the handler for the first match. Handlers
 * either write text into mNotice, sometimes with a red tappable tail span that opens another
 * fragment, or remove the message from its conversation, hide the row and ask the adapter to
 * refresh. Some handlers fetch user or group-member names through mImDataRepository and write the
 * text later in the callback, caching names in the adapter's group-info map.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import common.app.AppApplication;
import common.app.Injection;
import common.app.im.base.NextSubscriber;
import common.app.im.event.Chat;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.ImGroup;
import common.app.lg4e.entity.Account;
import common.app.utils.SpanString;

import messager.app.R;
import messager.app.im.pojo.NameIco;
import messager.app.im.ui.fragment.addfriends.AddFriendsFragment;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.fragment.red_envelopes.detial.RedEnvelopesDetialFragment;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyImConversation;
import org.tigase.messenger.chat.XsyMessage;

public class ConRowNotice extends BaseConRow {

    /**
     * The single text view every handler writes into; most handlers clear its compound drawables
     * first, while showGroupNotice adds a left icon instead.
     */
    private TextView mNotice;

    private final String TAG = "ConRowNotice";

    private boolean isFirst = true;

    ImGroup imGroup;

    /**
     * Parent container of the notice; handlers set it to GONE to collapse the whole row when a
     * notice must not show or has just been deleted.
     */
    private LinearLayout mLinearLayout;


    /**
     * mPosition, kept by the base row from this argument, is what handleReadpacket later hands to
     * ConversionFragment.delMsg.
     */
    public ConRowNotice(Fragment context, XsyMessage emMessage, int position, ConversionAdapter adapter) {
        super(context, emMessage, position, adapter);
    }


    @Override
    protected void onInflateView() {
        // The layout is inflated with this row as its parent, so the lookups in onFindViewById
        // only work after this step.
        mInflater.inflate(R.layout.msg__notification, this);
    }

    @Override
    protected void onFindViewById() {
        mLinearLayout = findViewById(R.id.notice_parent);
        mNotice = (TextView) findViewById(R.id.tvNotification);

    }

    @Override
    protected void onUpdateView() {
        // Refreshes the adapter's whole message list rather than redrawing only this row.
        mAdapter.refershMessage();
    }




    /**
     * Taps on the row itself do nothing; the clickable parts are the text spans or the listener
     * that delFocus puts on mNotice.
     */
    @Override
    protected void onBubbleClick() {
    }

    /**
     * The row, container and text are made visible first so that a handler that hid them earlier
     * does not leave them hidden; only then may a handler hide them again.
     */
    @Override
    protected void onSetUpView() {
        setVisibility(VISIBLE);
        mLinearLayout.setVisibility(VISIBLE);
        mNotice.setVisibility(VISIBLE);

        // Order decides the handler: the first predicate that matches wins, and a message matching
        // none keeps the text the layout gave it.
        if (ConversionUtils.isInvitatedConfirm(mEMMessage)) {
            handleinvitate();
        } else if (ConversionUtils.isInvitatedConfirmed(mEMMessage)) {
            handleinvitated();
        } else if (ConversionUtils.isReadPacketNoice(mEMMessage)) {
            handleReadpacket();
        } else if (ConversionUtils.isGreateGroup(mEMMessage)) {
            // The argument 0 shows the creation text as is, and 1 rewrites the inviter part of an
            // invite text; see handleGroupCreateOrAdd.
            handleGroupCreateOrAdd(0);
        } else if (ConversionUtils.isGroupInvite(mEMMessage)) {
            handleGroupCreateOrAdd(1);
        } else if (ConversionUtils.isRevoke(mEMMessage)) {
            revokeMessage();
        } else if (ConversionUtils.isGroupNameChange(mEMMessage) || ConversionUtils.isLocalMessage(mEMMessage)) {
            commDeal();
        } else if (ConversionUtils.isFocus(mEMMessage)) {
            delFocus();
        } else if (ConversionUtils.isCopiedMsg(mEMMessage)) {
            copiedMsg();
        } else if (ConversionUtils.isFiredMsg(mEMMessage)) {
            firedMsg();
        } else if (ConversionUtils.isScreenShotMsg(mEMMessage)) {
            screenShotMsg();
        } else if (ConversionUtils.isStartMettingMsg(mEMMessage)) {
            mettingMsg(true);
        } else if (ConversionUtils.isEndMettingMsg(mEMMessage)) {
            mettingMsg(false);
        } else if (ConversionUtils.isCollectMsg(mEMMessage)) {
            collectMsg();
        } else if (ConversionUtils.isZhuanFaMsg(mEMMessage)) {
            zhuanfaMsg();
        } else if (ConversionUtils.isSpeakNoice(mEMMessage) || ConversionUtils.isSpeakAllNoice(mEMMessage)
                || ConversionUtils.isSpeakJieJinNoice(mEMMessage) || ConversionUtils.isSpeakAllJieJinNoice(mEMMessage)) {
            handleSpeak();
        }
    }

    /**
     * Appends a fixed suffix to the invite text and makes that suffix the tappable span through
     * showInvitateGroupNotice.
     */
    private void handleinvitated() {
        showInvitateGroupNotice(",已确认");
    }

    /**
     * The rewrite is only for the current user's own messages whose body contains the literal
     * marker; anyone else's message, an empty body or a missing marker falls back to commDeal.
     * With type 1, a body "X邀请Y" becomes "你邀请Y".
     */
    private void handleGroupCreateOrAdd(int type) {
        if (!XsyIMClient.getInstance().getCurrentUser().equals(mEMMessage.getFrom())) {
            commDeal();
            return;
        }
        MessageBody body = mEMMessage.getBody();
        if (body == null || TextUtils.isEmpty(body.getMessage())) {
            commDeal();
            return;
        }
        String message = body.getMessage();
        int index = message.indexOf("邀请");
        if (index != -1) {
            if (type == 0) {
                mNotice.setText(message);
            } else {
                // The prefix before "邀请" is swapped for "你" as literal text. With index 0 the
                // prefix is empty and "你" is inserted at the start.
                mNotice.setText("你" + message.substring(index));
            }
            // Applies the same styling as commDeal: no drawables, notification background, white
            // text.
            mNotice.setCompoundDrawables(null, null, null, null);
            mNotice.setBackgroundResource(R.drawable.shape_msg_notification_bg);
            mNotice.setTextColor(mActivity.getResources().getColor(R.color.white));
        } else {
            commDeal();
        }

    }

    /**
     * Three viewers are told apart: the sender sees the plain text, the group owner named by
     * GROUP_INVITE_OWNER sees the text with a tappable unconfirmed suffix, and any other member
     * gets the container hidden.
     */
    private void handleinvitate() {
        String login = XsyIMClient.getInstance().getCurrentUser();
        String from = mEMMessage.getFrom();
        String owner = mEMMessage.getStringAttribute("GROUP_INVITE_OWNER", "");
        boolean isOwner = owner.equals(XsyIMClient.getInstance().getCurrentUser());

        if (login.equals(from)) {
            commDeal();
            // commDeal does not touch the container, so it is shown again here.
            mLinearLayout.setVisibility(VISIBLE);
        } else if (isOwner) {
            mLinearLayout.setVisibility(VISIBLE);
            showInvitateGroupNotice(","+ConversionUtils.getString(R.string.weiqueren));
        } else {
            mLinearLayout.setVisibility(GONE);
        }
    }


    /**
     * The span covers exactly the appended suffix. For a body of length 10 and a suffix of length
     * 4, the span runs from 10 to 14. The click handler reads the invite attributes again at tap
     * time, refuses taps after the expiry window, and only opens ConversionFragment when the group
     * id is non-empty, the message still passes isInvitatedConfirm and the current user is the
     * owner.
     */
    private void showInvitateGroupNotice(String strmsg) {
        String message = mEMMessage.getBody().getMessage() + strmsg;
        int length = message.length();
        SpannableString msp = SpanString.getTouchableSpanString(message, length - strmsg.length(), length, R.color.red_FC4343,
                R.color.red_FC4343, view -> {
                    String groupId = mEMMessage.getStringAttribute("GROUP_INVITE_ID", "");
                    String owner = mEMMessage.getStringAttribute("GROUP_INVITE_OWNER", "");
                    // The expiry window is 86,400,000 ms, one full day; tapping after that only
                    // shows a toast.
                    boolean expire =  System.currentTimeMillis() - mEMMessage.getMsgTime() > 86400000L;
                    if (expire){
                        Toast.makeText(mActivity, R.string.confirm_timeout_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // For messages routed through handleinvitated this predicate was false at
                    // setup time, so a tap there only goes through the expiry check unless the
                    // message has changed.
                    boolean isgroup = !TextUtils.isEmpty(groupId) && ConversionUtils.isInvitatedConfirm(mEMMessage);
                    boolean isOwner = owner.equals(XsyIMClient.getInstance().getCurrentUser());
                    if (isgroup && isOwner) {
                        // The target conversation is a Chat built with id 0 and the name "robot",
                        // flagged as a robot group before navigating.
                        Chat robot = new Chat(0,"robot","");
                        robot.setIsRobotGroup(1);
                        mFragment.targetFragment4P(ConversionFragment.class.getName(),robot);
                    }
                });
        mNotice.setCompoundDrawables(null, null, null, null);
        mNotice.setText(msp);
        mFragment.setTouchableSpan(mNotice);
        mNotice.setVisibility(VISIBLE);
    }

    /**
     * On the receiving side, the sender's profile is loaded and the display name prefers the
     * remark name, then the nickname, then the user name. On the sending side, the recipient's
     * profile gives the name from the remark name, falling back to the nickname only.
     */
    private void delFocus() {
        if (ConversionUtils.isReceive(mEMMessage)) {
            XsyIMClient.getInstance().getCurrentUser();
            mImDataRepository.getUserInfo(mEMMessage.getFrom(), new NextSubscriber<Friends>() {
                @Override
                public void dealData(Friends friends) {
                    String name;
                    if (!TextUtils.isEmpty(friends.remarkName)) {
                        name = friends.remarkName;
                    } else if (!TextUtils.isEmpty(friends.nickName)) {
                        name = friends.nickName;
                    } else {
                        name = friends.userName;
                    }
                    String message = null;
                    SpannableString msp = null;
                    // Once the relation reads 1, the message is marked HAS_FRIENDS and stored
                    // through updateMessage, and it is written only while the flag is still false.
                    // Later renders then show the added-friend text even if the relation is not 1
                    // anymore.
                    if (1 == friends.relation) {//1:好友
                        if (!mEMMessage.getBooleanAttribute("HAS_FRIENDS", false)) {
                            mEMMessage.setAttribute("HAS_FRIENDS", true);
                             XsyIMClient.getInstance().chatManager().updateMessage(mEMMessage);
                        }
                        message = Injection.provideContext().getString(R.string.addnewfriends_some_one, name);
                        mNotice.setOnClickListener(null);
                    } else {
                        if (!mEMMessage.getBooleanAttribute("HAS_FRIENDS", false)) {
                            message = Injection.provideContext().getString(R.string.focus_some_one1, name);
                            int length = message.length();
                            // The last five characters are coloured with no span click handler;
                            // the tap is handled by the listener on the whole view, which starts
                            // the add-friends screen.
                            msp = SpanString.getTouchableSpanString(message, length - 5, length, R.color.red_FC4343,
                                    R.color.red_FC4343, null);
                            mNotice.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mContext.startActivity(AddFriendsFragment.getIntent(mContext));
                                }
                            });
                        } else {
                            message = Injection.provideContext().getString(R.string.addnewfriends_some_one, name);
                            mNotice.setOnClickListener(null);
                        }
                    }

                    // The spanned version wins when it exists, so the colouring is kept; otherwise
                    // the plain string is used.
                    if (msp != null) {
                        mNotice.setText(msp);
                    } else {
                        mNotice.setText(message);
                    }
                    mNotice.setCompoundDrawables(null, null, null, null);
                }
            });

        } else {
            mImDataRepository.getUserInfo(mEMMessage.getTo(), new NextSubscriber<Friends>() {
                @Override
                public void dealData(Friends friends) {
                    String name = TextUtils.isEmpty(friends.remarkName) ? friends.nickName : friends.remarkName;
                    String message = Injection.provideContext().getString(R.string.addfriends_some_one, name);
                    mNotice.setText(message);
                    mNotice.setCompoundDrawables(null, null, null, null);
                }
            });
        }

    }


    /**
     * Maps relation 0 to 2 and every other relation value to 1.
     */
    private int getFocusRelation(Friends friends) {
        if (friends.getRelation() == 0) {//如果单方向关注
            return 2;
        }
        return 1;
    }


    private void revokeMessage() {
        mNotice.setCompoundDrawables(null, null, null, null);
        // In a group the sender's name comes from the adapter's cached group info when present.
        // Otherwise a generic revoke text is shown, the view is tagged with the sender id, and the
        // presenter's loadName is given the view and the map to fill in the name.
        if (mAdapter.isGroup()) {//群会话
            if (mAdapter.getGroupInfo().containsKey(mEMMessage.getFrom())) {
                String nameMsg = mContext.getString(R.string.revoke_group_msg);
                NameIco nameIco = mAdapter.getGroupInfo().get(mEMMessage.getFrom());
                mNotice.setText(String.format(nameMsg, nameIco.name));
            } else {
                mNotice.setTag(mEMMessage.getFrom());
                mNotice.setText(R.string.revoke_msg);
                mAdapter.getPresenter().loadName(mEMMessage.getFrom(), mNotice, mAdapter.getGroupInfo());
            }

        } else {//单聊
            // In a single chat only the direction matters: the receiver sees one fixed text, the
            // sender another.
            if (ConversionUtils.isReceive(mEMMessage)) {//我是接收方
                mNotice.setText(R.string.revoke_single_msg);
            } else {
                mNotice.setText(R.string.revoke_single_msg_me);
            }
        }
    }

    /**
     * When isneedDelneedDelCopiedMsg holds, the notice is removed from its conversation, the row
     * is hidden and the list refreshed. If the conversation cannot be found, the method returns
     * and leaves the row visible. Otherwise only single chats get a fixed tip, and in groups this
     * method sets no text.
     */
    private void copiedMsg() {
        Log.v("fsefsefsfs",ConversionUtils.isneedDelneedDelCopiedMsg(mEMMessage)+"---copy---"+mEMMessage.getBody().getMessage());
        if (ConversionUtils.isneedDelneedDelCopiedMsg(mEMMessage)) {//删除
            XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(mEMMessage.conversationId());
            if(conversation == null){
                return;
            }
            conversation.removeMessage(mEMMessage.getMsgId());
            if (mLinearLayout!= null)
            mLinearLayout.setVisibility(GONE);
            mAdapter.refershMessage();
        } else {
            if (mLinearLayout!= null)
            mLinearLayout.setVisibility(VISIBLE);
            mNotice.setCompoundDrawables(null, null, null, null);
            if (!mAdapter.isGroup()) {
                mNotice.setText(R.string.tv_copied_tip2);
            }
        }

    }

    /**
     * Works like copiedMsg, but the deciding test is whether this device sent the message: the
     * sender's own copy is deleted. Receivers in a group see the body with the literal phrase
     * swapped for the localized string, and receivers in a single chat see a fixed text.
     */
    private void screenShotMsg() {
        if (ConversionUtils.isSend(mEMMessage)) {//删除
            XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(mEMMessage.conversationId());
            if(conversation == null){
                return;
            }
            conversation.removeMessage(mEMMessage.getMsgId());
            if (mLinearLayout!= null)
            mLinearLayout.setVisibility(GONE);
            mAdapter.refershMessage();
        } else {
            mNotice.setCompoundDrawables(null, null, null, null);
          if (mAdapter.isGroup()) {
               String message = mEMMessage.getBody().getMessage();
               // String.replace swaps every occurrence of the phrase, not only the first.
               if(mEMMessage.getBody().getMessage().contains("截图了")){
                   message = mEMMessage.getBody().getMessage().replace("截图了",getContext().getString(R.string.jietule));
               }
               mNotice.setText(message);
           } else {
                mNotice.setText(R.string.tv_msg_screenshot);
            }
        }
    }


    /**
     * Same delete-or-show pattern as screenShotMsg: the sender's copy is removed, and receivers
     * see the group body with the phrase localized, or a fixed single-chat text.
     */
    private void collectMsg() {
        if (ConversionUtils.isSend(mEMMessage)) {//删除
            XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(mEMMessage.conversationId());
            if(conversation == null){
                return;
            }
            conversation.removeMessage(mEMMessage.getMsgId());
            if (mLinearLayout!= null)
            mLinearLayout.setVisibility(GONE);
            mAdapter.refershMessage();
        } else {
            mNotice.setCompoundDrawables(null, null, null, null);

            if (mAdapter.isGroup()) {
                String message = mEMMessage.getBody().getMessage();
                if(mEMMessage.getBody().getMessage().contains("收藏消息了")){
                    message = mEMMessage.getBody().getMessage().replace("收藏消息了",getContext().getString(R.string.shoucang_msg));
                }
                mNotice.setText(message);
            } else {
                mNotice.setText(R.string.duifang_shoucang_msg);
            }
        }
    }

    /**
     * Same pattern again for forwarded-message notices, with its own literal phrase and its own
     * single-chat string.
     */
    private void zhuanfaMsg() {
        if (ConversionUtils.isSend(mEMMessage)) {//删除
            XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(mEMMessage.conversationId());
            if(conversation == null){
                return;
            }
            conversation.removeMessage(mEMMessage.getMsgId());
            if (mLinearLayout!= null)
            mLinearLayout.setVisibility(GONE);
            mAdapter.refershMessage();
        } else {
            mNotice.setCompoundDrawables(null, null, null, null);

            if (mAdapter.isGroup()) {
                String message = mEMMessage.getBody().getMessage();
                if(mEMMessage.getBody().getMessage().contains("转发消息了")){
                    message = mEMMessage.getBody().getMessage().replace("转发消息了",getContext().getString(R.string.zhuanfa_msg));
                }
                mNotice.setText(message);
            } else {
                mNotice.setText(R.string.duifang_zhuanfa_msg);
            }
        }
    }


    /**
     * Only single chats get text; in groups this method sets none.
     */
    private void firedMsg() {
        mNotice.setCompoundDrawables(null, null, null, null);
        if (!mAdapter.isGroup())
            mNotice.setText(R.string.tv_msg_fired);
    }


    /**
     * Returns without touching the text when the conversation is missing, and sets text only in
     * groups. For a start notice, a body ending with the literal phrase has it replaced by the
     * localized string, and any other body gets the localized string appended. An end notice shows
     * a fixed finish text.
     */
    private void mettingMsg(boolean state) {
        XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(mEMMessage.conversationId());
        if(conversation == null){
            return;
        }
        mNotice.setCompoundDrawables(null, null, null, null);
        if (mAdapter.isGroup()) {
            String message = mEMMessage.getBody().getMessage();
            if (state) {
                if(message.endsWith("发起了群会议")){
                message = message.replace("发起了群会议",ConversionUtils.getString(R.string.faqi_huiyi));
                mNotice.setText(message);
            }else{
                mNotice.setText(message+ConversionUtils.getString(R.string.faqi_huiyi));

            }
            }else{
                mNotice.setText(R.string.qun_metting_finish);

            }
        }

    }

    private void handleSpeak() {
        mNotice.setCompoundDrawables(null, null, null, null);

        // isme is true when CUSTOM_MSG_ID contains the account's innerAccount as a substring, so
        // an id field holding several ids matches any of them. An absent account or an empty id
        // leaves it false.
        String uid = mEMMessage.getStringAttribute("CUSTOM_MSG_ID", "");
        boolean isme = false;
        Account account = AppApplication.getInstance().getAccount();
        String userId = "";
        if (account != null) {
            userId = account.innerAccount;
        }
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(userId) && uid.contains(userId)) {
            isme = true;
        }
        // Receivers see personal mute or unmute notices only when isme holds, while group-wide
        // notices show to everyone. Any other case blanks the text so the row shows nothing.
        if (ConversionUtils.isReceive(mEMMessage)) {
            if (ConversionUtils.isSpeakNoice(mEMMessage) && isme) {
                mNotice.setText(R.string.im_you_jinyaned);
            } else if (ConversionUtils.isSpeakAllNoice(mEMMessage)) {
                mNotice.setText(R.string.im_all_jinyan);
            } else if (ConversionUtils.isSpeakJieJinNoice(mEMMessage) && isme) {
                mNotice.setText(R.string.im_you_no_jinyan);
            } else if (ConversionUtils.isSpeakAllJieJinNoice(mEMMessage)) {
                mNotice.setText(R.string.im_all_no_jinyan);
            }else{
                mNotice.setText("");

            }
        } else {
            // On the sending side the personal notices prefix the body's getBody value to the
            // localized muted or unmuted suffix.
            if (ConversionUtils.isSpeakNoice(mEMMessage)) {
                mNotice.setText(mEMMessage.getBody().getBody() + ConversionUtils.getString(R.string.im_has_jinyan));
            } else if (ConversionUtils.isSpeakAllNoice(mEMMessage)) {
                mNotice.setText(R.string.im_all_jinyan);
            } else if (ConversionUtils.isSpeakJieJinNoice(mEMMessage)) {
                mNotice.setText(mEMMessage.getBody().getBody() + ConversionUtils.getString(R.string.im_has_no_jinyan));
            } else if (ConversionUtils.isSpeakAllJieJinNoice(mEMMessage)) {
                mNotice.setText(R.string.im_all_no_jinyan);
            }else{
                mNotice.setText("");

            }
        }
    }

    /**
     * 公用处理
     */
    private void commDeal() {
        // Shows the raw message body with the notification background and white text. The
        // container's visibility is left unchanged, which is why some callers set it themselves.
        MessageBody body = mEMMessage.getBody();
        String message = body.getMessage();
        mNotice.setText(message);
        mNotice.setCompoundDrawables(null, null, null, null);
        mNotice.setBackgroundResource(R.drawable.shape_msg_notification_bg);
        mNotice.setTextColor(mActivity.getResources().getColor(R.color.white));
    }


    /**
     * When isneedDelneedDelMsg holds, the message is removed and the row hidden, as in copiedMsg.
     * Otherwise group notices are prefixed with the actor's name: the cached name for a known
     * sender, the localized "you" for one's own message, or a name fetched asynchronously. Single
     * chats format the read_packet_back string with the peer's name and "you" when received, or
     * show the body when sent.
     */
    private void handleReadpacket() {
        if (ConversionUtils.isneedDelneedDelMsg(mEMMessage)) {//删除
            XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(mEMMessage.conversationId());
            if(conversation == null){
                return;
            }
            conversation.removeMessage(mEMMessage.getMsgId());
            if (mLinearLayout!= null)
            mLinearLayout.setVisibility(GONE);
            mAdapter.refershMessage();
        } else {
            if (mLinearLayout!= null)
            mLinearLayout.setVisibility(VISIBLE);
            if (mAdapter.isGroup()) {
                String message = mEMMessage.getBody().getMessage();
                if (ConversionUtils.isReceive(mEMMessage)) {//对方
                    if (mAdapter.getGroupInfo().get(mEMMessage.getFrom()) == null) {
                        // An unknown sender is looked up only when the packet is the current
                        // user's own. The member is fetched with getTo as the group and getFrom as
                        // the member. If that yields no account, the plain user profile is used.
                        // Either result is cached in group info and the text is written from the
                        // callback, so the early return leaves the text unset until then.
                        if (ConversionUtils.isMySendRedPacket(mEMMessage, XsyIMClient.getInstance().getCurrentUser())) {
                            mImDataRepository.getGroupFriend(mEMMessage.getTo(), mEMMessage.getFrom(), new NextSubscriber<GroupMember>() {
                                // A failed member lookup is swallowed, and the row keeps whatever
                                // text it had.
                                @Override
                                protected void dealError(Throwable e) {
                                }

                                @Override
                                public void dealData(GroupMember member) {
                                    if (member == null || TextUtils.isEmpty(member.account)) {
                                        mImDataRepository.getUserInfo(mEMMessage.getFrom(), new NextSubscriber<Friends>() {
                                            @Override
                                            public void dealData(Friends friends) {
                                                if (friends != null) {
                                                    String name = "";
                                                    if (!TextUtils.isEmpty(friends.remarkName)) {
                                                        name = friends.remarkName;
                                                    } else if (!TextUtils.isEmpty(friends.nickName)) {
                                                        name = friends.nickName;
                                                    } else {
                                                        name = friends.userName;
                                                    }
                                                    NameIco nameIco = new NameIco();
                                                    nameIco.ico = friends.avatar;
                                                    nameIco.tag = false;
                                                    nameIco.name = name;
                                                    mAdapter.getGroupInfo().put(mEMMessage.getFrom(), nameIco);
                                                    MessageBody body = mEMMessage.getBody();
                                                    String string = body.getMessage();
                                                    showGroupNotice(name + string);
                                                }

                                            }
                                        });
                                    } else {
                                        String name = "";
                                        if (TextUtils.isEmpty(member.nickName)) {
                                            name = member.userName;
                                        } else {
                                            name = member.nickName;
                                        }
                                        NameIco nameIco = new NameIco();
                                        nameIco.ico = member.avatar;
                                        nameIco.tag = false;
                                        nameIco.name = name;
                                        mAdapter.getGroupInfo().put(mEMMessage.getFrom(), nameIco);
                                        MessageBody body = mEMMessage.getBody();
                                        String string = body.getMessage();
                                        showGroupNotice(name + string);
                                    }


                                }
                            });
                            return;
                        }
                        // A notice from an unknown sender about someone else's packet is deleted
                        // through the fragment and its row hidden.
                        if (mFragment instanceof ConversionFragment) {
                            ((ConversionFragment) mFragment).delMsg(mPosition, mEMMessage);
                        }
                        mLinearLayout.setVisibility(GONE);
                        return;
                    } else {
                        mLinearLayout.setVisibility(VISIBLE);
                        message = mAdapter.getGroupInfo().get(mEMMessage.getFrom()).name + message;
                    }

                } else {//自己的消息
                    mLinearLayout.setVisibility(VISIBLE);
                    message = ConversionUtils.getString(R.string.you) + message;
                }
                showGroupNotice(message);
            } else {//单聊
                mLinearLayout.setVisibility(VISIBLE);
                if (ConversionUtils.isReceive(mEMMessage)) {
                    String message = String.format(mActivity.getString(R.string.read_packet_back), mAdapter.getPersonInfo().name, ConversionUtils.getString(R.string.you));
                    showGroupNotice(message);
                } else {
                    String message = mEMMessage.getBody().getMessage();
                    showGroupNotice(message);
                }
            }
        }
    }

    /**
     * Every occurrence of the current account's nickname is replaced with the localized "you". The
     * last two characters become the red tappable span: a 12-character message gets a span from 10
     * to 12. A tap opens the red-envelope detail for CUSTOM_MSG_ID when that id is non-empty, and
     * the row also gets the red-packet icon on its left.
     */
    private void showGroupNotice(String message) {
        Account account = AppApplication.getInstance().getAccount();
        if (account != null && !TextUtils.isEmpty(account.nickName)) {
            message = message.replace(account.nickName, ConversionUtils.getString(R.string.you));
        }
        int length = message.length();
        SpannableString msp = SpanString.getTouchableSpanString(message, length - 2, length, R.color.red_FC4343,
                R.color.red_FC4343, view -> {
                    String id = mEMMessage.getStringAttribute("CUSTOM_MSG_ID", "");
                    if (!TextUtils.isEmpty(id)) {
                        mFragment.targetFragment4S(RedEnvelopesDetialFragment.class.getName(), id);
                    }
                });
        mNotice.setText(msp);
        mFragment.setTouchableSpan(mNotice);
        mFragment.setLeftDrawable(mNotice, R.drawable.im_red_packet_ack_message_icon);
        mNotice.setVisibility(VISIBLE);
    }


}
