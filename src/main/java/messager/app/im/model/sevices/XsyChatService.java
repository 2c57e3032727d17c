/*
 * Runs the instant-messaging session as a foreground Android service and turns client callbacks
 * into app-wide events, notifications, local storage changes and content-observer updates. A start
 * intent carries the login name and password, onStartCommand logs in, and a successful login adds
 * the connection, group and contact listeners, then syncs friends, groups, group members and room
 * joins into local storage under the owner account. Incoming message batches go through
 * showNotice: each message is either deleted, posted as a bus event, or passed to
 * processNormalMsg, which updates call, meeting and setting state and asks the notifier to show
 * it. Shared state (the owner id, the chat manager, the revoke map and the first-logout flag)
 * lives in fields. onDestroy removes every listener that onCreate and the login callback added,
 * and clears the bus subscription.
 */
package messager.app.im.model.sevices;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import common.app.AppApplication;
import common.app.RxBus;
import common.app.im.base.NextSubscriber;
import common.app.im.event.AccountError;
import common.app.im.event.ChatNunEvent;
import common.app.im.event.Notice;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.ImGroup;
import common.app.im.model.entity.ImSetting;
import common.app.lg4e.entity.Account;
import common.app.lg4e.model.impl.local.AccountImpl;
import common.app.lg4e.model.impl.local.LgLocalContract;
import common.app.my.RxNotice;
import common.app.utils.LogUtil;
import common.app.utils.NetUtils;
import common.app.utils.NotificationUtil;
import common.app.utils.RxSchedulers;
import common.app.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import messager.app.R;
import messager.app.im.XsyImManager;
import messager.app.im.XsyInitData;
import messager.app.im.model.ImDataRepository;
import messager.app.im.model.local.ImLocalContract;
import messager.app.im.model.local.im_addfriends.ImAddNewFriendsImpl;
import messager.app.im.model.local.im_friends.ImFriendsImpl;
import messager.app.im.model.local.im_group.ImGroupmpl;
import messager.app.im.model.local.im_group_member.ImGroupMembermpl;
import messager.app.im.model.local.im_setting.ImLSettingImpl;
import messager.app.im.model.net.ImNetContract;
import messager.app.im.model.net.im_friends.ImChatFriendsImpl;
import messager.app.im.model.net.im_group.ImChatGroupImpl;
import messager.app.im.model.net.im_redpacket.ImRedPacketImpl;
import messager.app.im.model.net.im_setting.ImSettingImpl;
import messager.app.im.pojo.BlackListStautsEvent;
import messager.app.im.pojo.DelXsyMsg;
import messager.app.im.pojo.EaseNotifier;
import messager.app.im.pojo.JinYanStautsEvent;
import messager.app.im.pojo.JoinMettingBean;
import messager.app.im.pojo.RefershGroupUser;
import messager.app.im.pojo.VoiceVideoCall;
import messager.app.im.pojo.redpacket.PacketLost;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.trtcvideo.TRTCMainActivity;
import messager.app.im.utils.CommonUtil;
import messager.app.im.utils.GlobalSettingsProvider;
import messager.app.im.utils.VideoVoiceMeetingUtil;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.XsyImCallBack;
import org.tigase.messenger.XsyImConnectionListener;
import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyChatManager;
import org.tigase.messenger.chat.XsyContactSubcribListener;
import org.tigase.messenger.chat.XsyConversationListener;
import org.tigase.messenger.chat.XsyImConversation;
import org.tigase.messenger.chat.XsyMessage;
import org.tigase.messenger.chat.XsyMessageListener;
import org.tigase.messenger.chat.XsyMessageStateListener;
import org.tigase.messenger.group.GroupChangeListener;
import org.tigase.messenger.utils.XsyChatUtils;

/**
 * A started-and-bound service. onCreate adds the message, conversation and message-state listeners
 * before any login and subscribes to the RxBus. onStartCommand starts the foreground notification
 * and logs in. Only the login success callback adds the connection, group-change and contact
 * listeners. onDestroy removes all six, so any new listener must be added to both places to avoid
 * leaking across restarts.
 */
public class XsyChatService extends Service {

    private static final String TAG = "logEaseService";
    public static final String PARAM_LG_NAME = "PARAM_LG_NAME";
    public static final String PARAM_LG_PWD = "PARAM_LG_PWD";
    /**
     * Checked in initData to decide whether dealRedTransferLost runs after login.
     */
    private final boolean USE_PREVENT_LOSS = false;

    /**
     * Fetched again from the client singleton each time notifyUnReadCount runs, so it holds
     * whichever chat manager the client had at the most recent count.
     */
    private XsyChatManager mEMChatManager;
    private CompositeDisposable mDisposable;
    private XsyInitData mInitData;
    private Context mContext;
    private ImDataRepository mDataRepository;
    private String mName;
    private String mPwd;

    /**
     * Base URI for conversation-level change notifications. Per-conversation URIs are built by
     * appending a peer id or group id, so observers registered on a specific conversation are told
     * only about that one.
     */
    Uri mConversionUri = Uri.parse("content://com.zskj.app.notify.provider/msg/id");

    /**
     * Keyed by stanza id. showNotice removes a matching entry and turns that message into a revoke
     * notice, so each stored id changes at most one incoming message.
     */
    private HashMap<String, Integer> revokeMsgIds = new HashMap<>();


    /**
     * On API 26 and above the service must be started with startForegroundService. That call
     * requires startForeground soon after, which is why onStartCommand calls setForeground before
     * anything else. Any exception from starting the service is logged and dropped, so callers get
     * no signal that login did not begin.
     */
    static public void startEaseService(Context context, String name, String pwd) {
        try {
            Log.d("zzz", "聊天登录");
            Intent intent = new Intent(context, XsyChatService.class);
            intent.putExtras(getBundle(name, pwd));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            Log.d("zzz", "聊天登录报错" + e.getMessage());
        }

    }

    /**
     * The two keys written here are the same constants that onStartCommand reads back. A null name
     * or password is stored as null and reaches the client login unchanged.
     */
    static public Bundle getBundle(String name, String pwd) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_LG_NAME, name);
        bundle.putString(PARAM_LG_PWD, pwd);
        return bundle;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Each bind returns a new MyBinder, but every binder hands back this same service instance
        // through getService.
        return new MyBinder();
    }

    /**
     * Passing null as the observer means no observer is skipped: every ContentObserver registered
     * on this URI (or on an ancestor registered with notifyForDescendants) is called.
     */
    private void notifyChange(Uri uri) {
        mContext.getContentResolver().notifyChange(uri, null);
    }

    private void notifyUnReadCount() {
        // The counting runs on the IM client's own executor rather than the calling thread, so
        // callers on the main thread do not block on the message store. The result reaches the UI
        // only through the ChatNunEvent posted on RxBus.
        XsyIMClient.getInstance().execute(() -> {
            try {
                mEMChatManager = XsyIMClient.getInstance().chatManager();
                // In split mode personal and group counts are reported separately; for example 3
                // personal and 5 group unread messages post ChatNunEvent(3, 5). Otherwise one
                // total, say 8, is posted as ChatNunEvent(8, 0), so the second slot is 0 whenever
                // the split is off.
                if (XsyIMClient.getInstance().isSpliteChatGroup()) {
                    //单独区分群组未读消息
                    int personalUnreadMsgCount = mEMChatManager.getPersonalUnreadMessageCount();
                    int groupUnreadMsgCount = mEMChatManager.getGroupUnreadMessageCount();
                    RxBus.getInstance().post(new ChatNunEvent(personalUnreadMsgCount, groupUnreadMsgCount));
                } else {
                    int i = mEMChatManager.getUnreadMessageCount();
                    RxBus.getInstance().post(new ChatNunEvent(i, 0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Handles one batch in list order. For each message it does the revoke conversion, then
     * meeting and speak events, then blacklist events, then the group screenshot/collect/forward
     * filter, and finally either deletion or normal processing. The unread count is refreshed once
     * per batch, and only if at least one message took the normal path. After that, each collected
     * conversation URI is notified; two messages from the same conversation add the same URI
     * twice, so that conversation is notified twice.
     */
    private void showNotice(List<XsyMessage> messages) {
        boolean _hasNotice = false;

        List<Uri> _notify = new ArrayList();
        for (int i = 0; i < messages.size(); i++) {
            final XsyMessage message = messages.get(i);
            final String msgId = message.getStanza_id();
            // The entry is removed when it is used, so a later copy of the same stanza id is not
            // converted again. The message becomes a TXT message carrying the revoke type, which
            // lets the UI show it as a revoke notice.
            if (revokeMsgIds.containsKey(msgId)) {
                revokeMsgIds.remove(msgId);
                message.setAttribute("MSG_TYPE", "REVOKE_ACTION");
                message.setType(XsyMessage.Type.TXT);
            }
            // The meeting chain is keyed on message.getTo(). A start message saves the
            // JoinMettingBean as JSON under that key and an end message saves an empty string, so
            // a later reader of SpUtil can tell whether a meeting is running there. Join and out
            // messages only post a bean, with an empty second argument and false, and leave the
            // stored state alone.
            if (ConversionUtils.isStartMettingMsg(message)) {
                JoinMettingBean joinMettingBean = new JoinMettingBean(message.getTo(), message.getFrom(), message.getFrom(), true, message.getSenderNickName());
                LogUtil.d("zzz", "开始会议");
                SpUtil.saveMeeting(message.getTo(), new Gson().toJson(joinMettingBean));
                RxBus.getInstance().post(joinMettingBean);
            } else if (ConversionUtils.isEndMettingMsg(message)) {
                LogUtil.d("zzz", "结束会议");
                SpUtil.saveMeeting(message.getTo(), "");
                RxBus.getInstance().post(new JoinMettingBean(message.getTo(), message.getFrom(), message.getFrom(), false, message.getSenderNickName()));
            } else if (ConversionUtils.isJoinMettingMsg(message)) {
                JoinMettingBean joinMettingBean = new JoinMettingBean(message.getTo(), "", message.getFrom(), false, message.getSenderNickName());
                RxBus.getInstance().post(joinMettingBean);
            } else if (ConversionUtils.isOutMettingMsg(message)) {
                JoinMettingBean joinMettingBean = new JoinMettingBean(message.getTo(), "", message.getFrom(), false, message.getSenderNickName());
                RxBus.getInstance().post(joinMettingBean);
            } else if (ConversionUtils.isSpeakNoice(message)) {
                RxBus.getInstance().post(new JinYanStautsEvent(message.getStringAttribute("CUSTOM_MSG_ID", ""), XsyChatUtils.getUid(message.conversationId()), false, true));
            } else if (ConversionUtils.isSpeakAllNoice(message)) {
                RxBus.getInstance().post(new JinYanStautsEvent(message.getStringAttribute("CUSTOM_MSG_ID", ""), XsyChatUtils.getUid(message.conversationId()), true, true));
            } else if (ConversionUtils.isSpeakJieJinNoice(message)) {
                RxBus.getInstance().post(new JinYanStautsEvent(message.getStringAttribute("CUSTOM_MSG_ID", ""), XsyChatUtils.getUid(message.conversationId()), false, false));
            } else if (ConversionUtils.isSpeakAllJieJinNoice(message)) {
                RxBus.getInstance().post(new JinYanStautsEvent(message.getStringAttribute("CUSTOM_MSG_ID", ""), XsyChatUtils.getUid(message.conversationId()), true, false));
            }

            // This chain is separate from the one above, so a message can post both a speak or
            // meeting event and a blacklist event. processNormalMsg checks the same blacklist
            // conditions again and also saves the setting.
            if (ConversionUtils.isBlacklistNoice(message)) {
                RxBus.getInstance().post(new BlackListStautsEvent(XsyChatUtils.getUid(message.conversationId()), true));
            } else if (ConversionUtils.isBlacklistRemoveNoice(message)) {
                RxBus.getInstance().post(new BlackListStautsEvent(XsyChatUtils.getUid(message.conversationId()), false));
            }

            //只处理群消息
            if (message.getChatType() == XsyMessage.ChatType.GroupChat &&
                    (ConversionUtils.isScreenShotMsg(message) || ConversionUtils.isCollectMsg(message) || ConversionUtils.isZhuanFaMsg(message))) {
                Account account = AppApplication.getInstance().getAccount();
                if (account == null) {
                    continue;
                }
                String CUSTOM_MSG_ID = message.getStringAttribute("CUSTOM_MSG_ID", "");
                if (!CUSTOM_MSG_ID.equals(account.innerAccount)) {
                    processNeedDelMsg(message);
                    continue;
                }
            }

            // A message is deleted if it is marked for deletion or is a speak notice meant for
            // another member. Otherwise a TopChat message goes to processTopChatMsg. Every other
            // message goes through processNormalMsg and sets _hasNotice, even when no URI comes
            // back.
            Uri notify = null;
            if (!ConversionUtils.isneedDelneedDelMsg(message)
                    && !ConversionUtils.isOtherSpeakNotice(message)
                    && !ConversionUtils.isOtherSpeakJieJinNotice(message)) {
                // TopChat messages neither set _hasNotice nor add a URI, so on their own they
                // trigger no unread refresh and no conversation notification.
                if (message.getChatType() == XsyMessage.ChatType.TopChat) {
                    processTopChatMsg(message);
                } else {
                    notify = processNormalMsg(message);
                    if (notify != null) {
                        _notify.add(notify);
                    }
                    // Group invites are also recorded as unread invites under the group's uid,
                    // which comes from conversationId.
                    if (message.getChatType() == XsyMessage.ChatType.GroupChat && ConversionUtils.isGroupInvite(message)) {
                        SpUtil.saveInviteGroupUnreadMsg(XsyChatUtils.getUid(message.conversationId()));
                    }
                    _hasNotice = true;
                }
            } else {
                processNeedDelMsg(message);
            }

        }
        // The refresh is queued on the client executor, so it runs after this loop has returned.
        if (_hasNotice) {
            notifyUnReadCount();
        }
        if (_notify.size() > 0) {
            for (int i = 0; i < _notify.size(); i++) {
                Uri uri = _notify.get(i);
                notifyChange(uri);
            }
        }
    }

    /**
     * Only hands the message on through RxBus as an RxNotice of type 25 with the message in
     * mData2. Nothing is stored or counted here, so any handling is up to subscribers of that
     * type.
     */
    private void processTopChatMsg(XsyMessage message) {
        LogUtil.i(TAG, "收到topchatMsg:" + message.toString());
        RxNotice event = new RxNotice(25);
        event.mData2 = message;
        RxBus.getInstance().post(event);
    }

    /**
     * The message is removed from the conversation found through conversationId, by its msg id,
     * and then the conversation list is told to reload. If the client has no conversation for that
     * id, nothing is removed and no change is notified.
     */
    private void processNeedDelMsg(XsyMessage message) {
        if (message == null) {
            return;
        }
        XsyImConversation msgConversation = XsyIMClient.getInstance().chatManager().getConversation(message.conversationId());
        if (msgConversation != null) {
            msgConversation.removeMessage(message.getMsgId());
            notifyChange(Uri.parse("content://com.zskj.app.notify.provider/conversion"));
        }
    }

    /**
     * Returns the URI of the conversation this message belongs to, and runs its side effects for
     * friend requests, speak and blacklist settings, calls and meetings. The notification itself
     * happens later: getUserInfo or getSingleGroupInfo calls back, and only then does the notifier
     * see the message. So the sender nickname set there is not yet on the message when this method
     * returns.
     */
    private Uri processNormalMsg(XsyMessage message) {
        if (message == null) {
            return null;
        }
        /**
         * 处理群广告
         */
        if (ConversionUtils.isGroupAdvtMsg(message)) {
            // The group ad is first removed from the conversation it arrived in, which is found
            // from the sender's bare jid. It is then put back as copies into group conversations,
            // either the groups listed in MESSAGE_GROUP_ID or all groups of the owner.
            String conversationId = XsyChatUtils.getChatBarejid(message.getFrom());
            XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(conversationId);
            if (conversation != null) {
                conversation.removeMessage(message.getMsgId());
            }

            // MESSAGE_GROUP_ID is a comma-separated list. For example "g1,g2" gives two copies,
            // one inserted into the muc conversation of g1 and one into that of g2. Each copy is
            // made with copyMessage and has its msg id and stanza id blanked before insertion, so
            // the copies do not share the original's ids.
            final String s = message.getStringAttribute("MESSAGE_GROUP_ID", "");
            if (!TextUtils.isEmpty(s)) {
                String[] strings = s.split(",");
                Observable.create((ObservableOnSubscribe<String>) e -> {
                    for (int i = 0; i < strings.length; i++) {
                        XsyMessage groupMessage = copyMessage(message);
                        groupMessage.setMsgId("");
                        groupMessage.setStanza_id("");
                        String groupId = strings[i];
                        groupMessage.setChatType(XsyMessage.ChatType.GroupChat);
                        groupMessage.setTo(groupId);
                        String msg_from_id = XsyChatUtils.getMucBarejid(groupId);
                        XsyImConversation conversation1 = XsyIMClient.getInstance().chatManager().getConversation(msg_from_id);
                        if (conversation1 != null) {
                            conversation1.insertMessage(groupMessage);
                        }
                    }
                }).compose(RxSchedulers.computation_computation())
                        .subscribe();
            } else {
                // An empty MESSAGE_GROUP_ID means every group stored locally for mOwner receives a
                // copy. mOwner is set in initData after login, so this branch reads groups under
                // whatever owner was set at that point. After inserting, the conversation list URI
                // is notified even when no groups were found.
                new ImGroupmpl().getAllGroup(mOwner)
                        .doOnNext(imGroups -> {
                            if (imGroups != null && imGroups.size() > 0) {
                                for (int i1 = 0; i1 < imGroups.size(); i1++) {
                                    XsyMessage groupMessage = copyMessage(message);
                                    groupMessage.setMsgId("");
                                    groupMessage.setStanza_id("");
                                    ImGroup imGroup = imGroups.get(i1);
                                    groupMessage.setChatType(XsyMessage.ChatType.GroupChat);
                                    groupMessage.setTo(imGroup.groupId);
                                    String msg_from_id = XsyChatUtils.getMucBarejid(imGroup.groupId);
                                    XsyImConversation conversation1 = XsyIMClient.getInstance().chatManager().getConversation(msg_from_id);
                                    if (conversation1 != null) {
                                        conversation1.insertMessage(groupMessage);
                                    }
                                }
                            } else {
                                LogUtil.d(TAG, "imGroups = null || size = 0");
                            }
                            notifyChange(Uri.parse("content://com.zskj.app.notify.provider/conversion"));
                        })
                        .compose(RxSchedulers.computation_computation())
                        .subscribe();
            }
        }


        // A received focus message is handled like a server subscription request: the sender's jid
        // goes through the same onReceiveSubscribe path that the contact listener uses.
        if (ConversionUtils.isReceive(message) && ConversionUtils.isFocus(message) && mAddFriendsListener != null) {
            String fromJid = message.getFrom();
            mAddFriendsListener.onReceiveSubscribe(fromJid);
        }

        // Speak notices addressed to this user save a per-target flag under getTo (true when set,
        // false when lifted) and post RxNotice 24 so open screens reload it.
        if (ConversionUtils.isMySpeakNotice(message)) {
            SpUtil.saveSpeakSetting(message.getTo(), true);
            RxBus.getInstance().post(new RxNotice(24));
        } else if (ConversionUtils.isMySpeakJiejinNotice(message)) {
            SpUtil.saveSpeakSetting(message.getTo(), false);
            RxBus.getInstance().post(new RxNotice(24));
        }

        // The blacklist state is saved under getTo. RxNotice 241 carries 1 when the blacklist is
        // added and 0 when it is removed.
        if (ConversionUtils.isBlacklistNoice(message)) {
            SpUtil.saveBlackSetting(message.getTo(), true);
            RxBus.getInstance().post(new RxNotice(241, 1));
        } else if (ConversionUtils.isBlacklistRemoveNoice(message)) {
            SpUtil.saveBlackSetting(message.getTo(), false);
            RxBus.getInstance().post(new RxNotice(241, 0));
        }

        if (!ConversionUtils.isReadPacket(message)) {
            ConversionUtils.isSendTransfer(message);
        }

        if (XsyMessage.ChatType.Chat == message.getChatType()) {
            if (!ConversionUtils.isReadPacketBack(message)) {
                ConversionUtils.isTransferBack(message);
            }
        } else {
            if (ConversionUtils.isReadPacketBack(message)) {
                ConversionUtils.isMySendRedPacket(message, XsyIMClient.getInstance().getCurrentUser());
            }
        }

        //收到音视频
        if (ConversionUtils.isVideoCallRequest(message) || ConversionUtils.isVoiceCallRequest(message)) {
            // Call requests are acted on only when received live and less than 30 seconds old. For
            // example, a request stamped 10,000 ms ago passes (10,000 < 30,000), while one stamped
            // 45,000 ms ago or marked offline is ignored entirely.
            if (!message.isOffline() && System.currentTimeMillis() - message.getMsgTime() < 30 * 1000) {
                // If a call or live session is already running, a reject reply is sent back to the
                // caller. Otherwise the room number is getTo parsed through BigDecimal to int,
                // with mode 3 for video and 5 for voice. A non-numeric getTo makes BigDecimal
                // throw NumberFormatException, which this method does not catch.
                if (TRTCMainActivity.ISVIDEO || SpUtil.getLiveing()) {
                    ImDataRepository.getInstance().sendVoiceMsg(message.getFrom(), "正在通话中", true, "MESSAGE_CALL_REQUEST_REJECT");
                } else {
                    if (ConversionUtils.isVideoCallRequest(message)) {
                        VideoVoiceMeetingUtil.getInstance().startJoinRoomInternal(mContext, new BigDecimal("" + message.getTo()).intValue(), message.getFrom(), 3);
                    } else {
                        VideoVoiceMeetingUtil.getInstance().startJoinRoomInternal(mContext, new BigDecimal("" + message.getTo()).intValue(), message.getFrom(), 5);
                    }
                }
            }
        } else if (ConversionUtils.isCallRequestReject(message)) {
            String uid = message.getFrom();
            RxBus.getInstance().post(new VoiceVideoCall(uid, false));
        }

        if (ConversionUtils.isStartMettingMsg(message)) {
            // Meetings are auto-joined under the same rules as calls: the message must be live,
            // under 30 seconds old, and no call or live session may already be running.
            if (!message.isOffline() && System.currentTimeMillis() - message.getMsgTime() < 30 * 1000 && !TRTCMainActivity.ISVIDEO && !SpUtil.getLiveing()) {
                VideoVoiceMeetingUtil.getInstance().startJoinMeetingRoomInternal(mContext, message.getFrom(), message.getTo(), 3);
            }
        }

        Uri uri;
        // For one-to-one chat the conversation key is the peer. That is getFrom for received
        // messages and getTo for messages this account sent, so both directions update the same
        // conversation URI.
        if (XsyMessage.ChatType.Chat == message.getChatType()) {
            String msg_from_id = message.getFrom();
            if (message.direct() == XsyMessage.Direct.SEND) {
                msg_from_id = message.getTo();
            }
            uri = Uri.withAppendedPath(mConversionUri, msg_from_id);
            // The friend lookup is asynchronous. A friend marked top pins the conversation, and a
            // notification is raised only when isBother is 0. Lookup errors are dropped, so a
            // failed lookup means no notification.
            mDataRepository.getUserInfo(msg_from_id, new NextSubscriber<Friends>() {
                @Override
                public void dealData(Friends friends) {
                    if (friends.is_top > 0) {
                        String bareJid = XsyChatUtils.getMucBarejid(message.getFrom());
                        XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(bareJid);
                        if (conversation != null) {
                            conversation.setTop(true);
                        }
                    }
                    if (friends.isBother == 0) {
                        // The display name prefers the remark, then the nickname, then the user
                        // name. For example, user name "a", nickname "b" and an empty remark give
                        // "b", and an empty result stays "". Robot messages have the name replaced
                        // by the system notice string.
                        String name = TextUtils.isEmpty(friends.getUserName()) ? "" : friends.getUserName();
                        name = TextUtils.isEmpty(friends.getNickName()) ? name : friends.getNickName();
                        name = TextUtils.isEmpty(friends.getRemarkName()) ? name : friends.getRemarkName();
                        message.setSenderNickName(name);
                        if (ConversionUtils.isRobotMessage(message)) {
                            message.setSenderNickName(XsyChatService.this.getString(R.string.system_notice));
                        }
                        mInitData.getNotifier().onNewMsg(message);
                    }
                }

                @Override
                protected void dealError(Throwable ex) {
                }
            });
        } else {
            String msg_from_id = message.getTo();
            // For group messages the key is getTo. An @-mention sets the AT flag on the group
            // conversation and writes it back through updateConversationExtData so the flag is
            // stored and not only held in memory.
            if (ConversionUtils.isAtMeGroupMsg(message)) {
                String groupId = XsyChatUtils.getMucBarejid(msg_from_id);
                XsyImConversation msgConversation = XsyIMClient.getInstance().chatManager().getConversation(groupId);
                if (msgConversation != null) {
                    msgConversation.setAT(true);
                    XsyIMClient.getInstance().chatManager().updateConversationExtData(msgConversation);
                }
            }
            uri = Uri.withAppendedPath(mConversionUri, msg_from_id);
            // Group notifications use the group name as the sender nickname and follow the same
            // top and isBother rules as one-to-one chat.
            mDataRepository.getSingleGroupInfo(msg_from_id, new NextSubscriber<ImGroup>() {
                @Override
                public void dealData(ImGroup group) {
                    if (group.is_top > 0) {
                        String bareJid = XsyChatUtils.getMucBarejid(msg_from_id);
                        XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(bareJid);
                        if (conversation != null) {
                            conversation.setTop(true);
                        }
                    }
                    if (group.isBother == 0) {
                        String name = group.getGroupName();
                        message.setSenderNickName(name);
                        if (ConversionUtils.isRobotMessage(message)) {
                            message.setSenderNickName(XsyChatService.this.getString(R.string.system_notice));
                        }
                        mInitData.getNotifier().onNewMsg(message);
                    }
                }

                @Override
                protected void dealError(Throwable ex) {
                }
            });
        }
        return uri;
    }

    /**
     * A copy of the message (through its Parcelable form), so a copy can be changed and stored on
     * another thread while the caller goes on reading the original.
     */
    private static XsyMessage copyMessage(XsyMessage message) {
        Parcel parcel = Parcel.obtain();
        message.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        XsyMessage copy = XsyMessage.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * Both subscription and observation use the computation scheduler.
     */
    public static <T> ObservableTransformer<T, T> io_computation() {
        return ob -> ob
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation());
    }

    /**
     * Each message emitted is written through the chat manager on the subscribe thread. The change
     * notice is then sent on the main thread to the msg URI keyed by getFrom for chat or getTo for
     * groups. Errors are logged, not rethrown.
     */
    private void updateMessage(Observable<XsyMessage> xsyMessageObservable) {
        xsyMessageObservable
                .doOnNext(xsyMessage -> XsyIMClient.getInstance().chatManager().updateMessage(xsyMessage))
                .compose(RxSchedulers.io_main())
                .subscribe(xsyMessage -> {
                    if (XsyMessage.ChatType.Chat == xsyMessage.getChatType()) {
                        notifyChange(Uri.withAppendedPath(Uri.parse("content://com.zskj.app.notify.provider/msg/id"), xsyMessage.getFrom()));
                    } else {
                        notifyChange(Uri.withAppendedPath(Uri.parse("content://com.zskj.app.notify.provider/msg/id"), xsyMessage.getTo()));
                    }
                }, throwable -> LogUtil.i(TAG, Log.getStackTraceString(throwable)));
    }

    private void updateMessages(List<XsyMessage> messages) {
        // Each message is written through the chat manager in list order. Its conversation key
        // (getFrom for chat, getTo otherwise) goes into a HashSet, so three messages from two
        // peers leave two keys.
        Observable.create((ObservableOnSubscribe<Set<String>>) e -> {
            Set<String> set = new HashSet<>();
            for (int i = 0; i < messages.size(); i++) {
                XsyMessage message = messages.get(i);
                XsyIMClient.getInstance().chatManager().updateMessage(message);
                if (XsyMessage.ChatType.Chat == message.getChatType()) {
                    set.add(message.getFrom());
                } else {
                    set.add(message.getTo());
                }
            }
        }).compose(RxSchedulers.io_main())
                .subscribe(strings -> {
                    for (String from : strings
                    ) {
                        notifyChange(Uri.withAppendedPath(Uri.parse("content://com.zskj.app.notify.provider/msg/id"), from));
                    }
                }, throwable -> {
                    LogUtil.i(TAG, Log.getStackTraceString(throwable));
                });
    }


    /**
     * Builds the notification text from the message type only, never from the content. A received
     * location returns location_recv at once, while a sent one gets location_prefix. Any type not
     * listed is reported on stderr and gives "", so the notifier shows empty text rather than
     * failing.
     */
    private String getMessageDigest(XsyMessage message) {
        String digest = "";
        switch (message.getType()) {
            case LOCATION: // 位置消息
                if (message.direct() == XsyMessage.Direct.RECEIVE) {
                    digest = getString(R.string.location_recv);
                    return digest;
                } else {
                    digest = getString(R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                digest = getString(R.string.picture);
                break;
            case VOICE:// 语音消息
                digest = getString(R.string.voice_msg);
                break;
            case VIDEO: // 视频消息
                digest = getString(R.string.video);
                break;
            case TXT: // 文本消息
                digest = getString(R.string.txt);

                break;
            case FILE: // 普通文件消息
                digest = getString(R.string.file);
                break;
            default:
                System.err.println("error, unknow type");
                return "";
        }
        return digest;
    }


    /**
     * The client calls this for every incoming batch. Normal messages go straight to showNotice;
     * command messages are dispatched below. The read, delivered, recalled and changed callbacks
     * have empty bodies.
     */
    private XsyMessageListener mXsyMessageListener = new XsyMessageListener() {
        @Override
        public void onMessageReceived(List<XsyMessage> list) {
            showNotice(list);
        }

        @Override
        public void onCmdMessageReceived(List<XsyMessage> list) {
            // The null check in the loop condition lets a null list pass without work. The command
            // type is read from the MSG_TYPE attribute first and falls back to the body's action
            // when the attribute is empty.
            for (int i = 0; list != null && i < list.size(); i++) {
                XsyMessage message = list.get(i);
                MessageBody body = message.getBody();
                String from = message.getFrom();
                String to = message.getTo();
                String messageId = message.getMsgId();
                String msgType = message.getStringAttribute("MSG_TYPE");
                if (TextUtils.isEmpty(msgType)) {
                    msgType = body.action();
                }
                if ("REFERSH_GROUP_USER".equals(msgType)) {
                    // A member-refresh command reloads one member of one group through the
                    // repository and posts RefershGroupUser with the group id and the reloaded
                    // member. Errors are dropped.
                    String gid = message.getStringAttribute("REFERSH_GROUP_ID");
                    String refreshUserId = message.getStringAttribute("REFERSH_USER_ID");
                    ImDataRepository.getInstance().updateMemberGroup(gid, refreshUserId, new NextSubscriber<GroupMember>() {
                        @Override
                        public void dealData(GroupMember member) {
                            RxBus.getInstance().post(new RefershGroupUser(gid, member));
                        }

                        @Override
                        protected void dealError(Throwable ex) {
                        }
                    });
                } else if ("REVOKE_ACTION".equals(msgType)) {
                    try {
                        // The revoked message is found by CUSTOM_MSG_ID inside the conversation
                        // keyed by the sender's bare jid for chat, or by the muc bare jid of getTo
                        // for groups. It is marked REVOKE_ACTION and written back. A missing
                        // conversation or message throws inside the try, which prints the error
                        // and skips the notification.
                        String msg_id = message.getStringAttribute("CUSTOM_MSG_ID");
                        String msg_from_id;
                        if (message.getChatType() == XsyMessage.ChatType.Chat) {
                            msg_from_id = XsyChatUtils.getChatBarejid(from);
                        } else if (message.getChatType() == XsyMessage.ChatType.GroupChat) {
                            msg_from_id = XsyChatUtils.getMucBarejid(to);
                        } else {
                            msg_from_id = XsyChatUtils.getChatBarejid(from);
                        }
                        XsyImConversation conversation = XsyIMClient.getInstance().chatManager().
                                getConversation(msg_from_id);
                        final XsyMessage tmpMessage = conversation.getMessage(msg_id, false);
                        tmpMessage.setAttribute("MSG_TYPE", "REVOKE_ACTION");
                        conversation.updateMessage(tmpMessage);
                        if (message.getChatType() == XsyMessage.ChatType.GroupChat) {
                            notifyChange(Uri.withAppendedPath(Uri.parse("content://com.zskj.app.notify.provider/msg/id"), message.getTo()));
                        } else {
                            notifyChange(Uri.withAppendedPath(Uri.parse("content://com.zskj.app.notify.provider/msg/id"), message.getFrom()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("MESSAGE_RELATION_CHANGE".equals(msgType)) {
                    ImDataRepository.getInstance().getOnlineUserInfo(from, new NextSubscriber<Friends>() {
                        @Override
                        public void dealData(Friends friends) {
                        }

                        @Override
                        protected void dealError(Throwable ex) {
                        }
                    });
                }
            }
        }

        @Override
        public void onMessageRead(List<XsyMessage> list) {

        }

        @Override
        public void onMessageDelivered(List<XsyMessage> list) {

        }

        @Override
        public void onMessageRecalled(List<XsyMessage> list) {
        }

        @Override
        public void onMessageChanged(XsyMessage xsyMessage, Object o) {

        }

    };

    /**
     * Friend-request handling. A request from someone who is not yet a friend is stored as a
     * new-friends record under mOwner, on the computation scheduler. Lookup and save errors are
     * dropped.
     */
    private XsyContactSubcribListener mAddFriendsListener = new XsyContactSubcribListener() {
        @Override
        public void onReceiveSubscribe(String from) {
            ImDataRepository.getInstance().getOnlineUserInfo(from, new NextSubscriber<Friends>() {
                @Override
                public void dealData(Friends friends) {
                    if (!friends.isMyFriends()) {
                        new ImAddNewFriendsImpl().updateNewFriend(friends.getNewFriends(), mOwner)
                                .compose(RxSchedulers.computation_computation())
                                .subscribe(b -> {
                                }, e -> {
                                });
                    }
                }

                @Override
                protected void dealError(Throwable ex) {

                }
            });
        }

        @Override
        public void onReceiveSubscribed(String s) {
            ImDataRepository.getInstance().getOnlineUserInfo(s, new NextSubscriber<Friends>() {
                @Override
                public void dealData(Friends friends) {
                }

                @Override
                protected void dealError(Throwable ex) {

                }
            });
        }

        @Override
        public void onSubscribeReject(String s) {
            ImDataRepository.getInstance().getOnlineUserInfo(s, new NextSubscriber<Friends>() {

                @Override
                public void dealData(Friends friends) {
                }

                @Override
                protected void dealError(Throwable ex) {

                }
            });
        }
    };

    /**
     * Keeps local group and member tables in step with server group events. Removal and
     * destruction delete local rows. Member join, member exit and auto-accepted invitations fetch
     * the group and its full member list again and save them.
     */
    private GroupChangeListener mEMGroupChangeListener = new GroupChangeListener() {
        @Override
        public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {

        }

        @Override
        public void onRequestToJoinReceived(String s, String s1, String s2, String s3) {

        }

        @Override
        public void onRequestToJoinAccepted(String s, String s1, String s2) {

        }

        @Override
        public void onRequestToJoinDeclined(String s, String s1, String s2, String s3) {

        }

        @Override
        public void onInvitationAccepted(String s, String s1, String s2) {

        }

        @Override
        public void onInvitationDeclined(String s, String s1, String s2) {

        }

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            // Leaving the room is attempted first, and a failure there is only printed. The local
            // member rows are deleted only when deleting the group row reports true, so a failed
            // group delete leaves the members in place.
            LogUtil.d(TAG, "onUserRemoved()" + groupId + ",groupName:" + groupName);
            String uid = XsyChatUtils.getUid(groupId);
            ImLocalContract.IGroup group = new ImGroupmpl();
            ImLocalContract.IGroupMember member = new ImGroupMembermpl();
            try {
                XsyIMClient.getInstance().groupManager().leaveGroup(uid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            group.delGroup(uid, mOwner)
                    .doOnNext(b -> {
                        if (b) {
                            member.delAllMembers(uid, mOwner)
                                    .subscribe(aBoolean -> handleSuccess(aBoolean), e -> fail(e));
                        }
                    })
                    .compose(RxSchedulers.io_main())
                    .subscribe(new NextSubscriber<Boolean>() {
                        @Override
                        public void dealData(Boolean aBoolean) {

                        }

                        @Override
                        protected void dealError(Throwable ex) {
                        }
                    });

        }

        // Same local cleanup as a removal, without leaving the room, and run on the computation
        // and main schedulers.
        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            LogUtil.d(TAG, "onGroupDestroyed()" + groupId + ",groupName:" + groupName);
            String uid = XsyChatUtils.getUid(groupId);
            ImLocalContract.IGroup group = new ImGroupmpl();

            ImLocalContract.IGroupMember member = new ImGroupMembermpl();
            group.delGroup(uid, mOwner)
                    .doOnNext(b -> {
                        if (b) {
                            member.delAllMembers(uid, mOwner)
                                    .subscribe(aBoolean -> handleSuccess(aBoolean), e -> fail(e));
                        }
                    })
                    .compose(RxSchedulers.computation_main())
                    .subscribe(new NextSubscriber<Boolean>() {
                        @Override
                        public void dealData(Boolean aBoolean) {

                        }

                        @Override
                        protected void dealError(Throwable ex) {
                        }
                    });

        }

        @Override
        public void onMemberJoined(String s, String s1) {
            String uid = XsyChatUtils.getUid(s);
            String uid2 = XsyChatUtils.getUid(s1);
            // A join with no member uid is ignored. The network is asked only when the member is
            // missing locally (null or empty account). A known member causes no traffic at all.
            if (TextUtils.isEmpty(uid2)) {
                return;
            }
            ImNetContract.ImChatGroup netRemote = new ImChatGroupImpl();
            ImLocalContract.IGroup localRemote = new ImGroupmpl();
            ImLocalContract.IGroupMember localMember = new ImGroupMembermpl();
            localMember.getGroupMember(uid, uid2, mOwner)
                    .doOnNext(groupMember -> {
                        // The group info save and the member list save run as separate
                        // subscriptions. Either can fail and be logged without stopping the other.
                        if (groupMember == null || TextUtils.isEmpty(groupMember.account)) {//证明群成员不存在
                            netRemote.getSingleGroupInfo(uid)
                                    .doOnNext(s2 -> {
                                        localRemote.saveGroup(s2, mOwner)
                                                .compose(RxSchedulers.computation_computation())
                                                .subscribe(aBoolean -> handleSuccess(aBoolean), e -> fail(e));
                                        netRemote.getAllGroupMembers(uid)
                                                .doOnNext(list -> localMember
                                                        .saveGroupMembers(list, uid, mOwner)
                                                        .subscribe(aBoolean -> handleSuccess(aBoolean), e -> fail(e)))
                                                .compose(RxSchedulers.computation_computation())
                                                .subscribe(aBoolean -> handleSuccess(aBoolean), e -> fail(e));
                                    }).compose(RxSchedulers.computation_computation()).subscribe(new NextSubscriber<ImGroup>() {
                                @Override
                                public void dealData(ImGroup s2) {
                                }

                                @Override
                                protected void dealError(Throwable ex) {
                                }
                            });
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .subscribe(groupMember -> {

                    }, throwable -> {
                    });
        }

        @Override
        public void onMemberExited(String s, String s1) {
            // An exit always refreshes the group info and the full member list from the network,
            // with no local check first, so the exited member drops out when the list is replaced.
            String uid = XsyChatUtils.getUid(s);
            String uid2 = XsyChatUtils.getUid(s1);
            ImNetContract.ImChatGroup netRemote = new ImChatGroupImpl();
            ImLocalContract.IGroupMember localMember = new ImGroupMembermpl();
            ImLocalContract.IGroup localRemote = new ImGroupmpl();
            netRemote.getSingleGroupInfo(uid).doOnNext(s2 -> {
                localRemote.saveGroup(s2, mOwner)
                        .compose(RxSchedulers.computation_computation())
                        .subscribe(aBoolean -> handleSuccess(aBoolean), e -> fail(e));

                netRemote.getAllGroupMembers(uid)
                        .doOnNext(list -> localMember
                                .saveGroupMembers(list, uid, mOwner)
                                .subscribe(aBoolean -> handleSuccess(aBoolean), e -> fail(e)))
                        .compose(RxSchedulers.computation_computation())
                        .subscribe(aBoolean -> handleSuccess(aBoolean), e -> fail(e));
            }).compose(RxSchedulers.computation_computation()).subscribe(new NextSubscriber<ImGroup>() {
                @Override
                public void dealData(ImGroup s2) {
                }

                @Override
                protected void dealError(Throwable ex) {
                }
            });
        }

        @Override
        public void onAnnouncementChanged(String s, String s1) {

        }

        @Override
        public void onSharedFileAdded(String s, String s1) {

        }

        @Override
        public void onSharedFileDeleted(String s, String s1) {

        }

        @Override
        public void onAdminAdded(String s, String s1) {

        }

        @Override
        public void onAdminRemoved(String s, String s1) {

        }

        @Override
        public void onOwnerChanged(String s, String s1, String s2) {

        }

        @Override
        public void onMuteListAdded(String s, List<String> list, long l) {

        }

        @Override
        public void onMuteListRemoved(String s, List<String> list) {

        }

        @Override
        public void onAutoAcceptInvitationFromGroup(String groupId, String groupName, String inviter) {
            // An auto-accepted invitation stores the new group and its members, using the same
            // network-to-local steps as a member exit.
            LogUtil.i(TAG, "========onAutoAcceptInvitationFromGroup=========");
            String uid = XsyChatUtils.getUid(groupId);
            ImNetContract.ImChatGroup netRemote = new ImChatGroupImpl();
            ImLocalContract.IGroup localRemote = new ImGroupmpl();
            ImLocalContract.IGroupMember localMember = new ImGroupMembermpl();
            netRemote.getSingleGroupInfo(uid).doOnNext(s2 -> {
                localRemote.saveGroup(s2, mOwner)
                        .compose(RxSchedulers.computation_computation())
                        .subscribe(aBoolean -> handleSuccess(aBoolean), e -> fail(e));
                netRemote.getAllGroupMembers(uid)
                        .doOnNext(list -> localMember
                                .saveGroupMembers(list, uid, mOwner)
                                .subscribe(aBoolean -> handleSuccess(aBoolean), e -> fail(e)))
                        .compose(RxSchedulers.computation_computation())
                        .subscribe(aBoolean -> handleSuccess(aBoolean), e -> fail(e));
            }).compose(RxSchedulers.computation_computation()).subscribe(new NextSubscriber<ImGroup>() {
                @Override
                public void dealData(ImGroup s2) {
                }

                @Override
                protected void dealError(Throwable ex) {
                }
            });
        }

        // Logs the full stack trace of a failed group or member save. Used only by this listener's
        // subscriptions.
        private void fail(Throwable t) {
            LogUtil.i(TAG, Log.getStackTraceString(t));
        }

        private void handleSuccess(Object o) {
        }
    };
    /**
     * Any conversation change from the client reloads the whole conversation list.
     */
    private XsyConversationListener mConversationListener = new XsyConversationListener() {
        @Override
        public void onCoversationUpdate() {
            notifyChange(Uri.parse("content://com.zskj.app.notify.provider/conversion"));
        }
    };

    private XsyMessageStateListener mXsyMessageStateListener = new XsyMessageStateListener() {
        @Override
        public void onMessageStateUpdate(String messageId) {
            notifyChange(Uri.withAppendedPath(Uri.parse("content://com.zskj.app.notify.provider/msg/id"), messageId));
        }
    };

    /**
     * Lets bound clients call this service instance directly; the binder holds no state of its
     * own.
     */
    public class MyBinder extends Binder {
        public XsyChatService getService() {
            return XsyChatService.this;
        }
    }

    /**
     * Set in onCreate. initData and the connection listener use it to read the current account.
     */
    AppApplication mApplication = null;

    /**
     * Runs before any login. Message, conversation and state listeners are added first, so
     * messages from an already-connected client reach showNotice even before onStartCommand logs
     * in again. RxBus events are collected into mDisposable so onDestroy can clear them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = XsyChatService.this;
        TRTCMainActivity.ISVIDEO = false;
        LogUtil.i(TAG, "EaseService onCreate()========22222=====");
        mDataRepository = ImDataRepository.getInstance();
        mApplication = AppApplication.getInstance();
        XsyIMClient.getInstance().chatManager().addMessageListener(mXsyMessageListener);
        XsyIMClient.getInstance().chatManager().addConversationListener(mConversationListener);
        XsyIMClient.getInstance().chatManager().addMessageStateListener(mXsyMessageStateListener);
        mInitData = XsyInitData.getInstance();
        addSubscription(subscribeEvents());

        // Gives the notifier its content. The displayed text is the type digest. getLatestText and
        // getTitle return null and getSmallIcon returns 0, which leaves those parts of the
        // notification to the notifier's own defaults.
        mInitData.getNotifier().setNotificationInfoProvider(new EaseNotifier.XsyImNotificationInfoProvider() {

            @Override
            public String getDisplayedText(XsyMessage message) {
                return getMessageDigest(message);
            }

            @Override
            public String getLatestText(XsyMessage message, int fromUsersNum, int messageNum) {
                return null;
            }

            @Override
            public int getSmallIcon(XsyMessage message) {
                return 0;
            }

            @Override
            public String getTitle(XsyMessage message) {
                return null;
            }

            @Override
            public Intent getLaunchIntent(XsyMessage message) {
                // Tapping opens the chat screen. Robot chat messages whose body contains
                // "groupchat" open the robot group screen. Other chat messages open the normal
                // chat with the sender. Group messages open the group keyed by getTo.
                if (XsyMessage.ChatType.Chat == message.getChatType()) {
                    if (ConversionUtils.isRobotMessage(message)) {
                        MessageBody msgBody = message.getBody();
                        if (msgBody != null && !TextUtils.isEmpty(msgBody.getBody())) {
                            if (msgBody.getBody().contains("groupchat")) {
                                return ConversionFragment.getRobotGroupIntent(mContext, message.getFrom(), message.getFrom());
                            }
                        }
                    }
                    return ConversionFragment.getNoramlIntent(mContext, message.getFrom(), message.getFrom());
                } else {
                    return ConversionFragment.getGroupIntent(mContext, message.getTo(), message.getTo());
                }
            }
        });
        /**
         * 加载有关IM设置
         */
        ImNetContract.ISetting remoteSet = new ImSettingImpl();
        ImLocalContract.ISetting localSet = new ImLSettingImpl();
        // The IM settings are fetched from the network, saved locally under mOwner and cached in
        // XsyInitData. A settings provider is then installed that reads from that fetched object.
        // mOwner is only set after login, so this save runs with the owner as it is at that
        // moment.
        remoteSet.getImSeeting()
                .doOnNext(iImSetting -> {
                    localSet.updateImSeeting(iImSetting, mOwner);

                    /**
                     * 放聊天settings到XsyInitData中 保存到内存
                     */
                    XsyInitData.getInstance()
                            .setImSetting(iImSetting);
                    /**
                     * 设置setting的回调接口
                     */
                    XsyInitData
                            .getInstance()
                            .setSettingsProvider(new GlobalSettingsProvider() {

                                // Each flag counts as on only when its value is exactly 1; for
                                // example 0 or 2 both read as off.
                                @Override
                                public boolean isRNoticeOpen() {
                                    if (1 == iImSetting.rNotice) {
                                        return true;
                                    }
                                    return false;
                                }

                                @Override
                                public boolean isSNoticeOpen() {
                                    if (1 == iImSetting.sNotice) {
                                        return true;
                                    }
                                    return false;
                                }

                                @Override
                                public boolean isVoiceOpen() {
                                    if (1 == iImSetting.voiceAvailable) {
                                        return true;
                                    }
                                    return false;
                                }

                                @Override
                                public boolean isVibrateOpen() {
                                    if (1 == iImSetting.vibrateAvailable) {
                                        return true;
                                    }
                                    return false;
                                }

                                @Override
                                public boolean isDisturbPattern() {
                                    if (1 == iImSetting.disturbPattern) {
                                        return true;
                                    }
                                    return false;
                                }

                                @Override
                                public boolean isReceiver2VoiceOpen() {
                                    if (1 == iImSetting.receiver2Voice) {
                                        return true;
                                    }
                                    return false;
                                }

                                @Override
                                public boolean isEnter4SendMsg() {
                                    if (1 == iImSetting.enter4SendMsg) {
                                        return true;
                                    }
                                    return false;
                                }

                                @Override
                                public boolean canTalkStrange() {
                                    if (1 == iImSetting.canTalkStrange) {
                                        return true;
                                    }
                                    return false;
                                }

                                @Override
                                public boolean autoTransfer() {
                                    if (1 == iImSetting.autoTransfer) {
                                        return true;
                                    }
                                    return false;
                                }

                                // A new two-element array is built on every call, holding
                                // beginTime at index 0 and endTime at index 1, so callers may
                                // change it without affecting the setting.
                                @Override
                                public long[] getDisturbPatternTime() {
                                    long[] data = new long[2];
                                    data[0] = iImSetting.beginTime;
                                    data[1] = iImSetting.endTime;
                                    return data;
                                }
                            });

                })
                .compose(RxSchedulers.io_main())
                .subscribe(new NextSubscriber<ImSetting>() {
                    @Override
                    public void dealData(ImSetting iImSetting) {

                    }

                    @Override
                    protected void dealError(Throwable ex) {
                    }
                });

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForeground must come first so the startForegroundService deadline is met even when
        // there is no intent. mIsFirst is reset so imLogout can act once per start. A null intent,
        // as after a sticky restart, skips login.
        setForeground();
        mIsFirst = true;
        if (intent == null) {
            return super.onStartCommand(intent, Service.START_STICKY, startId);
        }
        mName = intent.getStringExtra(PARAM_LG_NAME);
        mPwd = intent.getStringExtra(PARAM_LG_PWD);
        xsyImLogin();
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    /**
     * The logged-in account's innerAccount, set in initData. Every local group, member, friend and
     * setting store call uses it as the owner key, so data from different accounts stays apart.
     */
    String mOwner;

    private void xsyImLogin() {
        // On success the three server-side listeners are added, the friend/group sync starts and
        // Notice 4 is posted. Progress 100 posts the same Notice 4. On error the code logs and
        // blocks the callback thread for two seconds.
        XsyIMClient.getInstance().login(mName, mPwd, new XsyImCallBack() {
            @Override
            public void onSuccess() {

                XsyIMClient.getInstance().addConnectionListener(mConListener);
                XsyIMClient.getInstance().groupManager().addGroupChangeListener(mEMGroupChangeListener);
                XsyIMClient.getInstance().chatManager().addContactSubcribListener(mAddFriendsListener);
                initData();
                RxBus.getInstance().post(new Notice(4));
            }

            @Override
            public void onProgress(int i, String s) {
                if (100 == i) {
                    RxBus.getInstance().post(new Notice(4));
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.i(TAG, i + "onError" + s);
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {

                }

            }
        });
    }

    private void initData() {
        // mOwner must be set before the sync starts, because each save in the chain reads it. new
        // Handler() binds to the calling thread's Looper, so initData has to run on a thread that
        // has one. The unread count is refreshed two seconds later.
        mOwner = mApplication.getAccount().innerAccount;
        initFriends();//然后初始化群，和群成员
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyUnReadCount();
            }
        }, 2000);
        //红包
        if (USE_PREVENT_LOSS) {
            dealRedTransferLost();
        }
    }

    /**
     * Fetches the joined groups. Inside one doOnNext on the io scheduler it saves the list, starts
     * a member fetch for each group and asks the client to join every room. If the group fetch
     * fails, none of these steps happen.
     */
    private void initGroup() {
        ImNetContract.ImChatGroup netRemote = new ImChatGroupImpl();
        ImLocalContract.IGroup localRemote = new ImGroupmpl();
        /**
         * 拿到我的群列表
         */
        netRemote.getJionedGroup()
                .doOnNext(s -> {//步骤一，把群列表存了
                    localRemote.saveOnlineGroups(s, mOwner)
                            .subscribe();
                    //步骤2，把每一个群成员从网络拿下来存起来
                    initGroupMembers(netRemote, s, mOwner);
                    /**
                     * 当登录聊天服务器成功后应该把自己的所有群组信息主动连接到服务器
                     */
                    initJoinGroups(s);

                })
                .compose(RxSchedulers.io_main())
                .subscribe(new NextSubscriber<List<ImGroup>>() {
                    @Override
                    public void dealData(List<ImGroup> imGroups) {
                    }

                    @Override
                    protected void dealError(Throwable ex) {
                    }
                });
    }

    /**
     * 当登录聊天服务器成功后应该把自己的所有群组信息主动连接到服务器
     */
    private void initJoinGroups(List<ImGroup> s) {
        // A null or empty list makes no join call. Otherwise a single joinRoom call carries all
        // ids; for example three groups give one call with three ids.
        if (s != null && s.size() > 0) {
            List<String> groupIds = new ArrayList<>();
            for (int i = 0; i < s.size(); i++) {
                groupIds.add(s.get(i).groupId);
            }
            XsyIMClient.getInstance().groupManager().joinRoom(groupIds);
        }
    }


    private void initGroupMembers(ImNetContract.ImChatGroup netRemote, List<ImGroup> s, String owner) {

        /**
         * 根据群列表，去找群成员
         */
        ImLocalContract.IGroupMember localRemote = new ImGroupMembermpl();
        // Each group gets its own network fetch and save, with no scheduler applied here. One
        // group failing is logged and does not stop the others.
        for (int i = 0; i < s.size(); i++) {
            final ImGroup imGroup = s.get(i);
            netRemote.getAllGroupMembers(imGroup.groupId)
                    .doOnNext(list -> localRemote
                            .saveGroupMembers(list, imGroup.groupId, owner)
                            .subscribe(aBoolean -> {
                            }, throwable -> {
                                LogUtil.d(TAG, throwable + "");
                            }))
                    .subscribe(b -> {
                    }, throwable -> {
                    });
        }
    }

    private void initFriends() {
        ImNetContract.ImChatFriends remoteFriends = new ImChatFriendsImpl();
        ImLocalContract.IFrineds localFriends = new ImFriendsImpl();
        // Friends are saved inside doOnNext. The group sync starts only from dealData on the main
        // thread, so groups and members load only after the friend fetch succeeds.
        remoteFriends.getAllFriends()
                .doOnNext(list -> localFriends
                        .saveOnlineFriends(list, mOwner)
                        .subscribe())
                .compose(RxSchedulers.io_main())
                .subscribe(new NextSubscriber<List<Friends>>() {
                    @Override
                    public void dealData(List<Friends> friends) {
                        initGroup();
                    }

                    @Override
                    protected void dealError(Throwable ex) {
                    }
                });
    }

    private void imLogout() {
        Account account = mApplication.getAccount();
        // The account error is posted and the client logged out before the lock, on every call.
        // The lock and mIsFirst make sure only the first call since the last onStartCommand clears
        // the token, stops the service and saves the account. A second disconnect callback racing
        // in therefore does not repeat those steps.
        RxBus.getInstance().post(new AccountError(getString(R.string.error_login), getString(R.string.err_user_login_another_device), 10002));
        XsyImManager.getInstance().imLogout();
        mLock.lock();
        if (mIsFirst) {
            mIsFirst = false;
            LgLocalContract local = new AccountImpl();
            account.accessToken = "";
            stopSelf();
            // The save result is passed to success, where a Boolean matches neither branch and is
            // ignored. Errors go to faliure.
            local.insertOrUpdateAccount(account)
                    .compose(RxSchedulers.io_main())
                    .subscribe(this::success, this::faliure);
        }
        mLock.unlock();
    }

    private EMConListener mConListener = new EMConListener();

    private class EMConListener implements XsyImConnectionListener {

        /**
         * Code 207 does nothing. Code 206 checks with the server whether the session is still
         * valid, but only when the account still has an access token, and logs out when the check
         * says false or fails with one of the two listed messages. Any other code posts Notice 6
         * if the network is up and Notice 5 if it is not.
         */
        @Override
        public void onDisconnected(int error) {
            if (error == 207) {
            } else if (error == 206) {// 显示帐号在其他设备登录
                Account account = mApplication.getAccount();
                if (account != null && !TextUtils.isEmpty(account.accessToken)) {
                    mDataRepository.checkGuidValid(new NextSubscriber<Boolean>() {
                        @Override
                        public void dealData(Boolean result) {
                            if (!result) {
                                imLogout();
                            }
                        }

                        @Override
                        protected void dealError(Throwable ex) {
                            String info = ex.getMessage();
                            if (!TextUtils.isEmpty(info) && "用户无效或已禁用".equals(info)
                                    || "请登录".equals(info)) {
                                imLogout();
                            }
                        }
                    });
                }
                LogUtil.i(TAG, "==========USER_LOGIN_ANOTHER_DEVICE===========");
            } else {
                if (NetUtils.isNetworkConnected(XsyChatService.this)) {//弹框
                    RxBus.getInstance().post(new Notice(6));
                } else {//网络断开
                    RxBus.getInstance().post(new Notice(5));
                }
            }
        }

        @Override
        public void onConnected() {

        }
    }

    @Override
    public void onDestroy() {
        // Clears every RxBus subscription collected through addSubscription. It then removes the
        // six listeners added in onCreate and on login success, and drops the foreground
        // notification along with the foreground state.
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.clear();
        }
        LogUtil.d(TAG, "EaseService onDestroy()");
        if (mXsyMessageListener != null) {
            XsyIMClient.getInstance().chatManager().removeMessageListener(mXsyMessageListener);
        }
        XsyIMClient.getInstance().chatManager().removeConversationListener(mConversationListener);
        XsyIMClient.getInstance().chatManager().removeMessageStateListener(mXsyMessageStateListener);
        XsyIMClient.getInstance().chatManager().removeContactSubcribListener(mAddFriendsListener);
        XsyIMClient.getInstance().groupManager().removeGroupChangeListener(mEMGroupChangeListener);
        XsyIMClient.getInstance().removeConnectionListener(mConListener);
        stopForeground(true);
    }

    public void setForeground() {
        // Uses notification id 1. An exception while building or posting the notification is
        // swallowed, so the service then keeps running without foreground status.
        try {
            startForeground(1, NotificationUtil.getInstance().getNotification(getApplicationContext(),
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE), "系统运行中", "聊天服务", "1"));
        } catch (Exception e) {
        }
    }

    protected final void addSubscription(Disposable subscription) {
        // Null subscriptions are ignored. The composite is created on first use, so onDestroy has
        // to check it for null.
        if (subscription == null)
            return;

        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(subscription);
    }

    protected final Disposable subscribeEvents() {
        // Subscribes to every RxBus event. success picks out the Notice and DelXsyMsg types it
        // handles and ignores the rest, and errors go to fail.
        return RxBus.getInstance()
                .toObservable()
                .subscribe(this::success, this::fail);
    }

    private void success(Object result) {
        if (result instanceof Notice) {
            Notice notice = (Notice) result;
            if (notice.mType == 0) {
                return;
            }
            // Notice 105 recomputes the unread counts. Type 0 returns early, and other types fall
            // through the switch with no effect.
            switch (notice.mType) {
                case 105:
                    notifyUnReadCount();
                    break;
            }

        } else if (result instanceof DelXsyMsg) {
            DelXsyMsg delXsyMsg = (DelXsyMsg) result;
            // A delete request removes the message from the conversation keyed by its
            // conversationId. A null message or a missing conversation makes this a no-op.
            final XsyMessage message = delXsyMsg.mMessage;
            if (message != null) {
                String msg_from_id = message.conversationId();

                XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(msg_from_id);
                if (conversation != null) {
                    conversation.removeMessage(message.getMsgId());
                }
            }


        }
    }

    private void dealRedTransferLost() {
        ImRedPacketImpl imRedPacket = new ImRedPacketImpl();
        // Fetches the list of lost transfer and packet records. Records with mMessgaeType 1 take
        // the receive path and all others the send path. Both paths add conversation URIs to one
        // list without duplicates, so each conversation is notified once after the whole list is
        // handled.
        imRedPacket.getLostList()
                .doOnNext(s -> {
                    List<Uri> mContentUris = new ArrayList<>();
                    for (int i = 0; i < s.size(); i++) {
                        PacketLost packetLost = s.get(i);
                        if (1 == packetLost.mMessgaeType) {//收到的
                            dealReceiveLost(packetLost, mContentUris);
                        } else {
                            dealSendLost(packetLost, mContentUris);
                        }
                    }
                    for (int i = 0; i < mContentUris.size(); i++) {
                        notifyChange(mContentUris.get(i));
                    }
                })
                .compose(RxSchedulers.computation_computation())
                .subscribe();
    }

    private void dealReceiveLost(PacketLost packetLost, List<Uri> mContentUris) {
        if (1 == packetLost.mIsTransfer) {
            XsyMessage message;
            // When this user is the sender, the rebuilt message is a sent text addressed to
            // mGroupId. Otherwise it is a received text from mSendId. A null message ends
            // processing of this record.
            if (XsyIMClient.getInstance().getCurrentUser().equals(packetLost.mSendId)) {
                message = XsyMessage.createTxtSendMessage(packetLost.mRemarket, packetLost.mGroupId);
            } else {
                message = XsyMessage.createReceiveMessage(XsyMessage.Type.TXT, packetLost.mSendId);
            }
            if (message == null) {
                return;
            }
            String bank = "";
            String transfer_tag = "TRANSFER_BANLANCE";
            MessageBody messageBody;
            // mStatus 3 builds a reject notice and mStatus 1 a balance message with the remark.
            // Any other status builds a collection notice. The same text goes into both the body
            // and bank so that the duplicate check below compares like with like.
            if (3 == packetLost.mStatus) {
                transfer_tag = "TRANSFER_MONEY_COLLECTION_REJECT";
                messageBody = new MessageBody(getString(R.string.transfer_detial_send_rejct));
                bank = getString(R.string.transfer_detial_send_rejct);
                message.setAttribute("MSG_TYPE", transfer_tag);
            } else if (1 == packetLost.mStatus) {
                bank = packetLost.mRemarket;
                transfer_tag = "TRANSFER_BANLANCE";
                messageBody = new MessageBody(packetLost.mRemarket);
                message.setAttribute("MSG_TYPE", transfer_tag);

            } else {
                bank = getString(R.string.transfer_detial_receive_receive);
                transfer_tag = "TRANSFER_MONEY_COLLECTION";
                messageBody = new MessageBody(getString(R.string.transfer_detial_receive_receive));
                message.setAttribute("MSG_TYPE", transfer_tag);
            }
            message.addBody(messageBody);
            message.setAttribute("TRANSFER_BANLANCE_TAG", CommonUtil.formatBalance(packetLost.mBalance));
            message.setAttribute("CUSTOM_MSG_ID", packetLost.mPayId);
            message.setChatType(XsyMessage.ChatType.Chat);
            ConversionUtils.ckeckReceive(message);
            message.setAcked(true);
            // The duplicate check looks for an existing message with the same text, the same
            // CUSTOM_MSG_ID fragment, the same MSG_TYPE fragment and the same sender. For payId
            // "p1" the fragment is "CUSTOM_MSG_ID":"p1" in quotes. A match skips saving, so
            // processing the lost list twice adds each record only once.
            String packetId = "\"CUSTOM_MSG_ID\":\"" + packetLost.mPayId + "\"";
            String bankId = "\"MSG_TYPE\":\"" + transfer_tag + "\"";
            String mFromId = packetLost.mSendId;
            XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(message.conversationId());
            if (conversation != null && conversation.checkMsgHasAdd(bank, packetId, bankId, mFromId)) {
                LogUtil.d(TAG, "转账 已经添加过了 " + packetLost.mSendId + ", " + packetLost.mPayId + ", " + packetLost.mChatType);
                return;
            }
            XsyIMClient.getInstance().chatManager().saveMessage(message);
            Uri mContentUri = Uri.withAppendedPath(mConversionUri, packetLost.mSendId);
            if (!mContentUris.contains(mContentUri)) {
                mContentUris.add(mContentUri);
            }
        } else {
            XsyMessage message;
            if (XsyIMClient.getInstance().getCurrentUser().equals(packetLost.mSendId)) {
                message = XsyMessage.createTxtSendMessage(packetLost.mRemarket, packetLost.mGroupId);
            } else {
                message = XsyMessage.createReceiveMessage(XsyMessage.Type.TXT, packetLost.mSendId);
            }
            if (message == null) {
                return;
            }
            MessageBody messageBody;
            messageBody = new MessageBody(packetLost.mRemarket);
            message.addBody(messageBody);
            message.setAttribute("CUSTOM_MSG_ID", packetLost.mPayId);
            String bank = packetLost.mRemarket;
            String packetId = "\"CUSTOM_MSG_ID\":\"" + packetLost.mPayId + "\"";
            String mFromId = packetLost.mSendId;
            // When mChatType is 2 the packet is rebuilt as a GroupChat message to mGroupId and the
            // group conversation URI is collected. Otherwise it is a Chat message and the sender's
            // URI is collected. Both use the READ_PACKET_ACTION type in the duplicate check.
            if (2 == packetLost.mChatType) {
                message.setTo(packetLost.mGroupId);
                message.setAttribute("MSG_TYPE", "READ_PACKET_ACTION");
                message.setChatType(XsyMessage.ChatType.GroupChat);
                ConversionUtils.ckeckReceive(message);
                message.setAcked(true);
                String transferId = "\"MSG_TYPE\":\"READ_PACKET_ACTION\"";
                XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(message.conversationId());
                if (conversation != null && conversation.checkMsgHasAdd(bank, packetId, transferId, mFromId)) {
                    LogUtil.d(TAG, "群红包 已经添加过了 " + packetLost.mSendId + ", " + packetLost.mPayId + ", " + packetLost.mChatType);
                    return;
                }
                XsyIMClient.getInstance().chatManager().saveMessage(message);
                Uri mContentUri = Uri.withAppendedPath(mConversionUri, packetLost.mGroupId);
                if (!mContentUris.contains(mContentUri)) {
                    mContentUris.add(mContentUri);
                }
            } else {
                message.setAttribute("MSG_TYPE", "READ_PACKET_ACTION");
                message.setChatType(XsyMessage.ChatType.Chat);
                message.setAcked(true);
                ConversionUtils.ckeckReceive(message);
                message.setAcked(true);
                String transferId = "\"MSG_TYPE\":\"READ_PACKET_ACTION\"";
                XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(message.conversationId());
                if (conversation != null && conversation.checkMsgHasAdd(bank, packetId, transferId, mFromId)) {
                    LogUtil.d(TAG, "个人红包 已经添加过了 " + packetLost.mSendId + ", " + packetLost.mPayId + ", " + packetLost.mChatType);
                    return;
                }
                XsyIMClient.getInstance().chatManager().saveMessage(message);
                Uri mContentUri = Uri.withAppendedPath(mConversionUri, packetLost.mSendId);
                if (!mContentUris.contains(mContentUri)) {
                    mContentUris.add(mContentUri);
                }
            }


        }

    }

    private void dealSendLost(PacketLost packetLost, List<Uri> mContentUris) {
        if (1 == packetLost.mIsTransfer) {
            // A transfer receipt is rebuilt as a received collection message from mFromUid to this
            // user. It carries the formatted balance and pay id, and is checked for duplicates
            // with the same four-part match as the receive path.
            XsyMessage message = XsyMessage.createReceiveMessage(XsyMessage.Type.TXT);
            String bank = getString(R.string.transfer_detial_receive_receive);
            MessageBody messageBody = new MessageBody(bank);
            message.setFrom(packetLost.mFromUid);
            message.setTo(XsyIMClient.getInstance().getCurrentUser());
            message.addBody(messageBody);
            message.setAttribute("MSG_TYPE", "TRANSFER_MONEY_COLLECTION");
            message.setAttribute("TRANSFER_BANLANCE_TAG", CommonUtil.formatBalance(packetLost.mBalance));
            message.setAttribute("CUSTOM_MSG_ID", packetLost.mPayId);
            message.setChatType(XsyMessage.ChatType.Chat);
            ConversionUtils.confirmReceive(message);
            message.setAcked(true);
            String packetId = "\"CUSTOM_MSG_ID\":\"" + packetLost.mPayId + "\"";
            String bankId = "\"MSG_TYPE\":\"TRANSFER_MONEY_COLLECTION\"";
            String mFromId = packetLost.mFromUid;
            XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(message.conversationId());
            if (conversation != null && conversation.checkMsgHasAdd(bank, packetId, bankId, mFromId)) {
                LogUtil.d(TAG, "转账回执 已经添加过了 " + packetLost.mSendId + ", " + packetLost.mPayId + ", " + packetLost.mChatType);
                return;
            }
            XsyIMClient.getInstance().chatManager().saveMessage(message);
            Uri mContentUri = Uri.withAppendedPath(mConversionUri, packetLost.mFromUid);
            if (!mContentUris.contains(mContentUri)) {
                mContentUris.add(mContentUri);
            }
        } else {
            XsyMessage message = XsyMessage.createReceiveMessage(XsyMessage.Type.TXT);
            // The body and the text passed to the duplicate check are built from the same string,
            // so a second pass over the same record finds the first copy.
            MessageBody body = new MessageBody("领取了" + packetLost.mSendUserNmae + "的红包");
            String text = "领取了" + packetLost.mSendUserNmae + "的红包";
            message.addBody(body);
            message.setFrom(packetLost.mFromUid);
            message.setAttribute("MSG_TYPE", "READ_PACKET_BACK");
            message.setAttribute("CUSTOM_MSG_ID", packetLost.mPayId);
            String packetId = "\"CUSTOM_MSG_ID\":\"" + packetLost.mPayId + "\"";
            String mFromId = packetLost.mFromUid;
            // When mChatType is 2 the receipt goes to the group and records the original packet
            // sender in MESSAGE_PACK_FROM. Otherwise it is addressed to this user as a chat
            // message.
            if (2 == packetLost.mChatType) {
                message.setChatType(XsyMessage.ChatType.GroupChat);
                message.setTo(packetLost.mGroupId);
                ConversionUtils.confirmReceive(message);
                message.setAcked(true);
                message.setAttribute("MESSAGE_PACK_FROM", packetLost.mSendId);
                String bankId = "\"MSG_TYPE\":\"READ_PACKET_BACK\"";
                XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(message.conversationId());
                if (conversation != null && conversation.checkMsgHasAdd(text, packetId, bankId, mFromId)) {
                    LogUtil.d(TAG, "群红包回执 已经添加过了 " + packetLost.mSendId + ", " + packetLost.mPayId + ", " + packetLost.mChatType);
                    return;
                }
                XsyIMClient.getInstance().chatManager().saveMessage(message);
                Uri mContentUri = Uri.withAppendedPath(mConversionUri, packetLost.mGroupId);
                if (!mContentUris.contains(mContentUri)) {
                    mContentUris.add(mContentUri);
                }
            } else {
                message.setChatType(XsyMessage.ChatType.Chat);
                message.setTo(XsyIMClient.getInstance().getCurrentUser());
                ConversionUtils.confirmReceive(message);
                String bankId = "\"MSG_TYPE\":\"READ_PACKET_BACK\"";
                XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(message.conversationId());
                if (conversation != null && conversation.checkMsgHasAdd(text, packetId, bankId, mFromId)) {
                    LogUtil.d(TAG, "个人红包回执 已经添加过了 " + packetLost.mSendId + ", " + packetLost.mPayId + ", " + packetLost.mChatType);
                    return;
                }
                XsyIMClient.getInstance().chatManager().saveMessage(message);
                // The chat receipt is saved once before the check. Only a message not marked for
                // deletion is then acked, saved again and has its conversation URI collected, so a
                // deletable receipt stays stored but causes no notification.
                if (!ConversionUtils.isneedDelneedDelMsg(message)) {
                    message.setAcked(true);
                    XsyIMClient.getInstance().chatManager().saveMessage(message);
                    Uri mContentUri = Uri.withAppendedPath(mConversionUri, packetLost.mFromUid);
                    if (!mContentUris.contains(mContentUri)) {
                        mContentUris.add(mContentUri);
                    }
                }
            }
        }

    }

    /**
     * Error handler for the RxBus subscription. It logs the throwable's string form only.
     */
    private void fail(Throwable throwable) {
        LogUtil.i(TAG, "" + throwable);
    }

    /**
     * Guards the check-and-clear of mIsFirst in imLogout, so concurrent disconnect callbacks
     * cannot both pass the check.
     */
    private Lock mLock = new ReentrantLock();
    /**
     * Set true on every onStartCommand and cleared by the first imLogout after it.
     */
    private boolean mIsFirst = true;

    private void faliure(Throwable cause) {

    }
}
