/*
 * Serves as the single entry point from the messaging UI to the chat server and the on-device
 * stores. Each public method hands off to one of the network (ImNetContract) or local
 * (ImLocalContract) implementations held in the fields, then delivers results to a caller-supplied
 * observer through io_main. Send methods are fire-and-forget chains that report failures through
 * fail. Many write operations call the server first and update local data, keyed by the account id
 * from getAccount, only when the server answers true. A map keyed by stanza id tracks received
 * Yhjf messages until pareseYhjfMsgMap removes the expired ones.
 */
package messager.app.im.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import common.app.AppApplication;
import common.app.ErrorPush;
import common.app.Injection;
import common.app.base.model.http.bean.Result;
import common.app.base.share.bean.ShareData;
import common.app.im.base.NextSubscriber;
import common.app.im.event.Chat;
import common.app.im.model.entity.AddNewFriends;
import common.app.im.model.entity.BaseImGroup;
import common.app.im.model.entity.BlackUser;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.ImCollectList;
import common.app.im.model.entity.ImGroup;
import common.app.im.model.entity.ImGroupUnDao;
import common.app.im.model.entity.ImPic;
import common.app.im.model.entity.ImSetting;
import common.app.im.model.entity.LocalContact;
import common.app.im.model.entity.SearchEntity;
import common.app.im.pojo.GoodsSend;
import common.app.im.pojo.Share2Con;
import common.app.lg4e.entity.Account;
import common.app.model.CommonDataRepository;
import common.app.pojo.ResultList;
import common.app.utils.LogUtil;
import common.app.utils.NetUtils;
import common.app.utils.PinyinUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import messager.app.R;
import messager.app.im.model.entity.TencentSignBean;
import messager.app.im.model.local.ImLocalContract;
import messager.app.im.model.local.im_addfriends.ImAddNewFriendsImpl;
import messager.app.im.model.local.im_collects.ImCollectMsgsImpl;
import messager.app.im.model.local.im_collects.ImMyCollectsListImpl;
import messager.app.im.model.local.im_contact.ImContactImpl;
import messager.app.im.model.local.im_friends.ImFriendsImpl;
import messager.app.im.model.local.im_group.ImGroupmpl;
import messager.app.im.model.local.im_group_member.ImGroupMembermpl;
import messager.app.im.model.local.im_pic.ImPicImpl;
import messager.app.im.model.local.im_search.SearchEmtityImpl;
import messager.app.im.model.local.im_setting.ImLSettingImpl;
import messager.app.im.model.net.ImNetContract;
import messager.app.im.model.net.im_chat.ImChatDaoImpl;
import messager.app.im.model.net.im_chat.SendResultCallBack;
import messager.app.im.model.net.im_common.ImCommonImpl;
import messager.app.im.model.net.im_friends.ImChatFriendsImpl;
import messager.app.im.model.net.im_group.ImChatGroupImpl;
import messager.app.im.model.net.im_redpacket.ImRedPacketImpl;
import messager.app.im.model.net.im_setting.ImSettingImpl;
import messager.app.im.model.protocol.im_contact.PRContactList;
import messager.app.im.model.protocol.im_contact.PSContactList;
import messager.app.im.pojo.GroupArticleBean;
import messager.app.im.pojo.GroupInvitateInfo;
import messager.app.im.pojo.UnNumBean;
import messager.app.im.pojo.YhjfMsgInfo;
import messager.app.im.pojo.redpacket.RedPacketInfo;
import messager.app.im.pojo.redpacket.RedPactetRList;
import messager.app.im.pojo.redpacket.RedPactetSList;
import messager.app.im.pojo.redpacket.RedPaketSBack;
import messager.app.im.pojo.redpacket.TransferInfo;
import messager.app.im.ui.fragment.conversion.ConversionUtils;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyImConversation;
import org.tigase.messenger.chat.XsyMessage;
import org.tigase.messenger.utils.XsyChatUtils;

import tigase.jaxmpp.core.client.exceptions.JaxmppException;

/**
 * 总调度
 */
public class ImDataRepository implements ImDataContract.IGroupMember,
        ImDataContract.ChatDao,
        ImDataContract.ImChatGroup,
        ImDataContract.ImChatFriends,
        ImDataContract.LContactD,
        ImDataContract.ImCommon,
        ImDataContract.ISearchEntity,
        ImDataContract.ISetting,
        ImDataContract.IPic,
        ImDataContract.IRedPacket,
        ImDataContract.ImAddNewFriends,
        ImDataContract.ImCollects {
    private static final String TAG = ImDataRepository.class.getSimpleName();
    /**
     * Holds the one shared instance, created lazily by getInstance; every caller works through
     * this object, so the fields below are shared app-wide.
     */
    private static ImDataRepository mDataRepository;
    /**
     * Network-side chat sender behind every send* wrapper in this class; it is package-private,
     * unlike the other delegates, so classes in this package can reach it directly.
     */
    ImNetContract.ImChatDao mChatDao = new ImChatDaoImpl();
    /**
     * Server calls for groups; most of its results are copied into mIGroup and mGroupMembermpl
     * after success.
     */
    private ImNetContract.ImChatGroup mChatGroup = new ImChatGroupImpl();
    /**
     * Local group store; every call passes getAccount() so that stored groups stay separated per
     * logged-in user.
     */
    private ImLocalContract.IGroup mIGroup = new ImGroupmpl();
    /**
     * Local group-member store used by the refresh chains that follow group creation, deletion,
     * audit and member changes.
     */
    private ImLocalContract.IGroupMember mGroupMembermpl = new ImGroupMembermpl();
    private ImNetContract.ImChatFriends mChatFriends = new ImChatFriendsImpl();
    /**
     * Local friend store, updated after server-side relation, remark, shield and disturb changes
     * succeed.
     */
    private ImLocalContract.IFrineds mIFrineds = new ImFriendsImpl();
    /**
     * Local store of pending friend requests, read by getNewRequestFriends and updated by
     * getOnlineUserInfo and updateNewFriendList.
     */
    private ImLocalContract.IAddNewFrineds mIAddNewFrineds = new ImAddNewFriendsImpl();

    private ImLocalContract.IContact mIContact = new ImContactImpl();
    private ImNetContract.ImCommon mImCommon = new ImCommonImpl();
    private ImLocalContract.ISearchEntity mSearchEntity = new SearchEmtityImpl();

    /**
     * A second ImGroupMembermpl instance, separate from mGroupMembermpl; in this class only
     * searchGroupmember uses it.
     */
    private ImLocalContract.IGroupMember mIGroupMember = new ImGroupMembermpl();
    /**
     * Local settings store; updateLocal writes here only after the matching mNSetting call reports
     * true.
     */
    private ImLocalContract.ISetting mLSetting = new ImLSettingImpl();
    private ImNetContract.ISetting mNSetting = new ImSettingImpl();

    private ImLocalContract.IPic mIPic = new ImPicImpl();
    /**
     * Public network delegate for red packets, transfers and file packing; getTenVideoSign also
     * goes through it.
     */
    public ImNetContract.IRedPacket mRedPacket = new ImRedPacketImpl();


    /**
     * Local collect-list store; insertCollects writes to it only after mICollectMsgs has saved the
     * messages.
     */
    private ImLocalContract.IMyCollectList mIMyCollectList = new ImMyCollectsListImpl();
    private ImLocalContract.ICollectMsgs mICollectMsgs = new ImCollectMsgsImpl();

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private ImDataRepository() {
    }

    /**
     * Double-checked creation: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two racing first callers from each
     * building one.
     */
    public static ImDataRepository getInstance() {
        if (mDataRepository == null) {
            synchronized (ImDataRepository.class) {
                if (mDataRepository == null) {
                    mDataRepository = new ImDataRepository();
                }
            }
        }
        return mDataRepository;
    }

    /**
     * Shared transformer: upstream subscription runs on the computation scheduler and emissions
     * are delivered on the Android main thread. Where compose(io_main()) comes before a doOnNext,
     * as in updateMaster4Group, setGroupBg, agreeAddFriends and disAgreeAddFriends, that side
     * effect runs on the main thread instead.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return observable -> observable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Called straight through on the caller's thread, with no scheduler switch or error routing.
     */
    @Override
    public void sendVoiceMsg(String to, String content, boolean isVideo, boolean isLocal) {
        mChatDao.sendVoiceMsg(to,content,isVideo,isLocal);
    }

    /**
     * The observer subscribes directly, without io_main, so it is called on whatever thread the
     * chat DAO's observable emits on.
     */
    @Override
    public void sendProduct(String to, GoodsSend goodsSend, boolean isLocal, DisposableObserver<XsyMessage> observer) {
        Observable<XsyMessage> xsyMessageObservable=  mChatDao.sendProduct(to,goodsSend,isLocal);
        xsyMessageObservable.subscribe(observer);

    }

    @Override
    public void sendVoiceMsg(String to, String content, boolean isVideo, String msgType) {
        mChatDao.sendVoiceMsg(to,content,isVideo,msgType);
    }

    /**
     * Send-wrapper pattern used throughout: Observable.create runs the DAO call on a computation
     * thread and then completes without emitting. success is therefore never called here, while an
     * exception thrown by the DAO call is caught by create and passed to fail.
     */
    @Override
    public void sendInvitateGroupConfim(String to, String inviteId, String ownerId, String content) {
        Observable.create(e -> {
            mChatDao.sendInvitateGroupConfim(to,inviteId,ownerId,content);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Fetches a sign value for the given userSig through the red-packet delegate and delivers it
     * on the main thread.
     */
    @Override
    public void getTenVideoSign(String userSig, DisposableObserver<TencentSignBean> observer) {
        mRedPacket.getTenVideoSign(userSig)
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * Also reached internally from focusSomeOne, localFocus and agreeAddFriends, which all pass
     * chatType 0 and a formatted notice text.
     */
    @Override
    public void sendFocus(int chatType, String to, String shareData) {
        Observable.create(e -> {
            mChatDao.sendFocus(chatType, to, shareData);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Forwards all five arguments unchanged to the DAO on a computation thread; the log lines
     * before and after only bracket the call.
     */
    @Override
    public void sendLiveProductZhiDing(int chatType, String to, String productId, String content, String customAttr) {
        Observable.create(e -> {
            LogUtil.i("hah", "================ccccccccccccccc");
            mChatDao.sendLiveProductZhiDing(chatType, to, productId, content, customAttr);
            LogUtil.i("hah", "================1");
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Same create/complete wrapper; extra and content are passed to the DAO as given.
     */
    @Override
    public void sendSystemMsg(int chatType, String to, String extra, String content) {
        Observable.create(e -> {
            LogUtil.i("hah", "================ccccccccccccccc");
            mChatDao.sendSystemMsg(chatType, to, extra, content);
            LogUtil.i("hah", "================1");
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendBuyMsg(int chatType, String to, String extra, String content) {
        Observable.create(e -> {
            LogUtil.i("hah", "================ccccccccccccccc");
            mChatDao.sendBuyMsg(chatType, to, extra, content);
            LogUtil.i("hah", "================1");
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendLikeMsg(int chatType, String to, String extra, String content) {
        Observable.create(e -> {
            LogUtil.i("hah", "================ccccccccccccccc");
            mChatDao.sendLikeMsg(chatType, to, extra, content);
            LogUtil.i("hah", "================1");
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendEnterRoom(int chatType, String to, String extra, String content) {
        Observable.create(e -> {
            LogUtil.i("hah", "================ccccccccccccccc");
            mChatDao.sendEnterRoom(chatType, to, extra, content);
            LogUtil.i("hah", "================1");
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Passes the Share2Con object through untouched; building its fields is left to the DAO.
     */
    @Override
    public void sendShare(int chatType, String to, Share2Con share2Con) {
        Observable.create(e -> {
            mChatDao.sendShare(chatType, to, share2Con);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendLiveRewardSend(int chatType, String to, String content, String text) {
        Observable.create(e -> {
            LogUtil.i("hah", "================ccccccccccccccc");
            mChatDao.sendLiveRewardSend(chatType, to, content, text);
            LogUtil.i("hah", "================1");
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendLocalNotice(int chatType, String to, String content) {
        Observable.create(e -> {
            mChatDao.sendLocalNotice(chatType, to, content);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Runs on the caller's thread; unlike the send wrappers, any exception propagates to the
     * caller.
     */
    @Override
    public void refershGroupUser(String userId, String groupId) {
        mChatDao.refershGroupUser(userId, groupId);
    }

    @Override
    public void sendGroupNameChange(int chatType, String to, String content) {
        Observable.create(e -> {
            mChatDao.sendGroupNameChange(chatType, to, content);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendLiveGift(int chatType, String to, String content, int count, String giftUrl, String giftType, String giftTime) {
        Observable.create(e -> {
            LogUtil.i("hah", "================ccccccccccccccc");
            mChatDao.sendLiveGift(chatType, to, content, count, giftUrl, giftType, giftTime);
            LogUtil.i("hah", "================1");
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Transfer-collect notice; amount and transferId reach the DAO as strings in the order given.
     */
    @Override
    public void sendTransferCollect(int chatType, String to, String content, String amount, String transferId) {
        Observable.create(e -> {
            mChatDao.sendTransferCollect(chatType, to, content, amount, transferId);
            LogUtil.i("hah", "===============");
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Reached from transferReject after the server accepts a rejection, with chatType 0.
     */
    @Override
    public void sendTransferReject(int chatType, String to, String content, String transferId, String amount) {
        Observable.create(e -> {
            mChatDao.sendTransferReject(chatType, to, content, transferId, amount);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendTransfer(int chatType, String to, String content, String amount, String transferId) {
        Observable.create(e -> {
            mChatDao.sendTransfer(chatType, to, content, amount, transferId);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendCreateGroup(int chatType, String to, String content) {
        Observable.create(e -> {
            mChatDao.sendCreateGroup(chatType, to, content);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Red-packet receipt notice for a single chat or group, selected by chatType; packetId
     * identifies the packet to the DAO.
     */
    @Override
    public void sendReadPacketReceive(int chatType, String to, String content, String packetId) {
        Observable.create(e -> {
            LogUtil.i("hah", "================ccccccccccccccc");
            mChatDao.sendReadPacketReceive(chatType, to, content, packetId);
            LogUtil.i("hah", "================1");
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Group variant that also carries packetFrom, the sender of the packet, to the DAO.
     */
    @Override
    public void sendGroupReadPacketReceive(int chatType, String to, String content, String packetId, String packetFrom) {
        Observable.create(e -> {
            LogUtil.i("hah", "================ccccccccccccccc");
            mChatDao.sendGroupReadPacketReceive(chatType, to, content, packetId, packetFrom);
            LogUtil.i("hah", "================1");
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendInvateMember(int chatType, String to, String content) {
        Observable.create(e -> {
            mChatDao.sendInvateMember(chatType, to, content);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendDelMember(int chatType, String to, String content) {
        Observable.create(e -> {
            mChatDao.sendDelMember(chatType, to, content);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendReadPacket(int chatType, String to, String content, String packetId) {
        Observable.create(e -> {
            mChatDao.sendReadPacket(chatType, to, content, packetId);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendText(int chatType, String to, String content) {
        Observable.create(e -> {
            mChatDao.sendText(chatType, to, content);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Resends an existing XsyMessage: the chat type maps to 0 for XsyMessage.ChatType.Chat and 1
     * for anything else. For example, a group message gives 1, and the recipient and body text are
     * captured for the result callback.
     */
    @Override
    public void sendMessage(XsyMessage msg) {
        Observable.create(e -> {
            int type = msg.getChatType() == XsyMessage.ChatType.Chat ? 0 : 1;
            String id = msg.getTo();
            // A message without a body throws here; create catches the exception and it ends in
            // fail, not at the caller.
            String content = msg.getBody().getBody();
            mChatDao.sendMessage(msg, type, newSendCallBack(type, id, content));
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Builds a per-send callback that captures type, id and content, so the success path can hand
     * them to onSendSucess together with the message the DAO reports.
     */
    private SendResultCallBack newSendCallBack(int type, String id, String content) {
        return new SendResultCallBack() {
            @Override
            public void onSuccess(XsyMessage msg) {
                onSendSucess(type, id, content, msg);
            }

            @Override
            public void onFail() {

            }
        };
    }

    public void onSendSucess(int type, String id, String content, XsyMessage msg) {
        if (TextUtils.isEmpty(id))
            return;
    }

    /**
     * Yhjf text send; showTime is forwarded unchanged and later read back on the receiving side
     * through ConversionUtils.getYhjfShowTime in addYhjiMsg.
     */
    @Override
    public void sendYhjfText(int chatType, String to, String content, int showTime) {
        Observable.create(e -> {
            mChatDao.sendYhjfText(chatType, to, content, showTime);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Yhjf voice send carrying voicePath, duration time, voiceChange and showTime straight to the
     * DAO.
     */
    @Override
    public void sendYhjfVoice(int chatType, String to, String voicePath, int time, String voiceChange, int showTime) {
        Observable.create(e -> {
            mChatDao.sendYhjfVoice(chatType, to, voicePath, time, voiceChange, showTime);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendYhjfImage(int chatType, String to, String imagePath, boolean isOrgin, int showTime) {
        Observable.create(e -> {
            mChatDao.sendYhjfImage(chatType, to, imagePath, isOrgin, showTime);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Multi-image Yhjf send; the whole path list goes to the DAO in one call, and isOrgin is
     * applied to every image in it.
     */
    @Override
    public void sendYhjfImages(int chatType, String to, List<String> imagePaths, boolean isOrgin, int showTime) {
        Observable.create(e -> {
            mChatDao.sendYhjfImages(chatType, to, imagePaths, isOrgin, showTime);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Text send that also carries atId, the member or members selected in the group.
     */
    @Override
    public void sendSelectGroupMemberText(int chatType, String to, String content, String atId) {
        Observable.create(e -> {
            mChatDao.sendSelectGroupMemberText(chatType, to, content, atId);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Blacklist notice; isAdd tells the DAO whether the user is being added to or removed from the
     * list, and from is passed explicitly instead of being taken from the current account.
     */
    @Override
    public void sendBlacklistText(String from, String to, String content, boolean isAdd) {
        Observable.create(e -> {
            mChatDao.sendBlacklistText(from, to, content, isAdd);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Mute notice; isMute and isAll are forwarded as flags together with the target and sender
     * ids.
     */
    @Override
    public void sendSpeakText(int chatType, String to, String targetId, String fromId, String content, boolean isMute, boolean isAll) {
        Observable.create(e -> {
            mChatDao.sendSpeakText(chatType, to, targetId, fromId, content, isMute, isAll);
            e.onComplete();
        }).compose(io_main()).subscribe(o -> success(o),
                e -> fail(e));
    }

    /**
     * Plain voice send; the DAO's fifth argument is filled with an empty string, so callers cannot
     * set it through this method.
     */
    @Override
    public void sendVoice(int chatType, String to, String voicePath, int time) {
        Observable.create(e -> {
            mChatDao.sendVoice(chatType, to, voicePath, time, "");
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendVideo(int chatType, String to, String videoPath, String thumbnailPath, int duration) {
        Observable.create(e -> {
            mChatDao.sendVideo(chatType, to, videoPath, thumbnailPath, duration);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendImage(int chatType, String to, String imagePath, boolean isOrgin) {
        Observable.create(e -> {
            mChatDao.sendImage(chatType, to, imagePath, isOrgin);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendImages(int chatType, String to, List<String> imagePaths, boolean isOrgin) {
        Observable.create(e -> {
            mChatDao.sendImages(chatType, to, imagePaths, isOrgin);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Coordinates arrive as floats and are forwarded without conversion, along with the address
     * text.
     */
    @Override
    public void sendLocation(int chatType, String to, float latitude, float longitude, String address) {
        Observable.create(e -> {
            mChatDao.sendLocation(chatType, to, latitude, longitude, address);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendFile(int chatType, String to, String filePath) {
        Observable.create(e -> {
            mChatDao.sendFile(chatType, to, filePath);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    /**
     * Emits the DAO's revoke message to the consumer only when the DAO returns one; a null result
     * emits nothing, so the consumer is never called. The stream never completes.
     */
    @Override
    public void sendRevokeMessage(int chatType, String to, String msgId, String stanzaId,
                                  Consumer<XsyMessage> consumer) {
        Observable.<XsyMessage>create(e -> {
            XsyMessage msg = mChatDao.sendRevokeMessage(chatType, to, msgId,stanzaId);
            if (e == null || msg == null) {
                return;
            }
            e.onNext(msg);
        }).compose(io_main())
                .subscribe(consumer);

    }

    /**
     * 获取当前用户
     */
    private String getAccount() {
        AppApplication appApplication = AppApplication.getInstance();
        String userId = "";
        if (appApplication.getAccount() != null) {
            userId = appApplication.getAccount().innerAccount;
        }
        return userId;
    }

    @Override
    public void groupQrInfo(String sid, DisposableObserver<ImGroup> observer) {
        mChatGroup.groupQrInfo(sid)
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * After the server audit returns a group with an id, updates the matching invite messages,
     * saves the group locally and then refreshes its members. All of this runs in doOnNext before
     * io_main, so it stays on the computation thread, and the observer receives the group once it
     * has run.
     */
    @Override
    public void groupAudit(String invite_id, int audit_status, DisposableObserver<ImGroup> observer) {
        mChatGroup.groupAudit(invite_id, audit_status)
                .doOnNext(imGroup -> {
                    if (imGroup != null && imGroup.getGroupId() != null) {

                        if (!TextUtils.isEmpty(invite_id)) {
                            //修改邀请的状态
                            Log.d(TAG, "groupAudit() set invitedState" + Thread.currentThread());
                            // The conversation is looked up by the group's MUC bare JID, built
                            // from the group id.
                            XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(Chat.getMucBarejid(imGroup.getGroupId()));
                            if (conversation != null) {
                                // Loads every stored message without paging, so the scan below
                                // covers the whole history of the conversation.
                                List<XsyMessage> dbMessageList = conversation.getAllMessagesNoPage();
                                if (dbMessageList != null && dbMessageList.size() > 0) {
                                    for (int i = 0; i < dbMessageList.size(); i++) {
                                        XsyMessage msg = dbMessageList.get(i);
                                        // Only invite-confirm messages whose GROUP_INVITE_ID
                                        // equals invite_id are retyped and written back. Messages
                                        // for other invites in the same group keep their type.
                                        if (ConversionUtils.isInvitatedConfirm(msg)) {
                                            if (!TextUtils.isEmpty(msg.getStringAttribute("GROUP_INVITE_ID"))) {
                                                String inviteIdTmp = msg.getStringAttribute("GROUP_INVITE_ID");
                                                if (invite_id.equals(inviteIdTmp)) {
                                                    msg.setAttribute("MSG_TYPE", "GROUP_INVITE_CONFIRM");
                                                    XsyIMClient.getInstance().chatManager().updateMessage(msg);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Members are fetched and saved only when the local group save emits true;
                        // errors at every level go to fail and never reach the observer.
                        mIGroup.saveGroup(imGroup, getAccount())
                                .subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        mChatGroup.getAllGroupMembers(imGroup.groupId)
                                                .doOnNext(imGroups ->
                                                        mGroupMembermpl.saveGroupMembers(imGroups, imGroup.groupId, getAccount())
                                                                .subscribe(o -> success(o),
                                                                        e -> fail(e)))
                                                .subscribe(o -> success(o),
                                                        e -> fail(e));
                                    }
                                }, e -> fail(e));
                    }
                })
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * io_main is applied before doOnNext, so the group-manager calls run on the main thread. They
     * run only when the server returns true: first the new owner is set, then the current account
     * is re-added as a member.
     */
    @Override
    public void updateMaster4Group(String gId, String userId, DisposableObserver<Boolean> observer) {
        mChatGroup.updateMaster4Group(gId, userId)
                .compose(io_main())
                .doOnNext(b -> {
                    if (!b) {
                        return;
                    }
                    try {
                        Log.d("logXsyGroupManager", "setNewGroupOwner()" + gId + ",ids="+userId);
                        XsyIMClient.getInstance().groupManager().setNewGroupOwner(gId, userId);
                        XsyIMClient.getInstance().groupManager().setGroupMember(gId, getAccount());
                    } catch (JaxmppException e) {
                        Log.e("logXsyGroupManager", "" + e);
                    }
                })
                .subscribe(observer);
    }

    @Override
    public void invitateInfo(String invite_id, DisposableObserver<GroupInvitateInfo> observer) {
        mChatGroup.invitateInfo(invite_id)
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * On success, invite_id is passed as the argument to getSingleGroupInfo and the returned group
     * is saved locally. The observer receives only the Boolean from the server.
     */
    @Override
    public void groupInvitateOwner(String invite_id, NextSubscriber<Boolean> observer) {
        mChatGroup.groupInvitateOwner(invite_id)
                .doOnNext(b -> {
                    if (b) {
                        mChatGroup.getSingleGroupInfo(invite_id)
                                .doOnNext(imGroup -> mIGroup.saveGroup(imGroup, getAccount())
                                        .subscribe(o -> success(o),
                                                e -> fail(e)))
                                .subscribe(o -> success(o),
                                        e -> fail(e));
                    }
                })
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * Stamps the current account as owner on the returned member before saving it. The save runs
     * as its own stream on io_main, separate from the observer's stream.
     */
    @Override
    public void updateMemberGroup(String gId, String newOwnerId, DisposableObserver<GroupMember> observer) {
        mChatGroup.updateMemberGroup(gId, newOwnerId)
                .doOnNext(groupMember -> {
                    groupMember.owner = getAccount();
                    mGroupMembermpl.saveGroupMember(groupMember, gId, getAccount())
                            .compose(io_main())
                            .subscribe(o -> success(o),
                                    e -> fail(e));
                })
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * Same pattern as groupInvitateOwner: a true answer triggers a fetch of the single group for
     * invite_id and a local save.
     */
    @Override
    public void groupMemberInvitate(String invite_id, NextSubscriber<Boolean> observer) {
        mChatGroup.groupMemberInvitate(invite_id)
                .doOnNext(b -> {
                    if (b) {
                        mChatGroup.getSingleGroupInfo(invite_id)
                                .doOnNext(imGroup -> mIGroup.saveGroup(imGroup, getAccount())
                                        .subscribe(o -> success(o),
                                                e -> fail(e)))
                                .subscribe(o -> success(o),
                                        e -> fail(e));
                    }

                })
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * Here creater_id is the argument passed to getSingleGroupInfo for the refresh after a true
     * answer.
     */
    @Override
    public void groupfreeInvitate(String creater_id, NextSubscriber<Boolean> observer) {
        mChatGroup.groupfreeInvitate(creater_id)
                .doOnNext(b -> {
                    if (b) {
                        mChatGroup.getSingleGroupInfo(creater_id)
                                .doOnNext(imGroup -> mIGroup.saveGroup(imGroup, getAccount())
                                        .subscribe(o -> success(o),
                                                e -> fail(e)))
                                .subscribe(o -> success(o),
                                        e -> fail(e));
                    }
                })
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * The fetched group is stored locally only when mInGroup is 1. For any other value the
     * observer still receives the group, but the local copy is left as it was.
     */
    @Override
    public void updateOnlineGroupInfo(String gId, DisposableObserver<ImGroup> observer) {
        mChatGroup.getDetialGroupInfo(gId)
                .doOnNext(imGroup -> {
                    if (imGroup.mInGroup == 1) {
                        mIGroup.saveGroup(imGroup, getAccount())
                                .subscribe(o -> success(o),
                                        e -> fail(e));
                    }
                })
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * Changes the caller's GroupMember object in place, setting gid and owner, before saving it.
     */
    @Override
    public void saveGroupMember(GroupMember groupMember, String gId, NextSubscriber<Boolean> observer) {
        groupMember.gid = gId;
        groupMember.owner = getAccount();
        mGroupMembermpl.saveGroupMember(groupMember, gId, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getGroupIds(String innerId, NextSubscriber<List<String>> observer) {
        mChatGroup.getGroupIds(innerId)
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * Uploads the new logo reference to the server; only on true is the whole ImGroup saved
     * locally, and the observer receives that save's result. A false answer passes through
     * unchanged.
     */
    @Override
    public void changeGroupIco(ImGroup imGroup, DisposableObserver<Boolean> observer) {
        mChatGroup.updateIco(imGroup.groupId, imGroup.groupLogo)
                .flatMap((Function<Boolean, ObservableSource<Boolean>>) aBoolean -> {
                    if (aBoolean) {

                        return mIGroup.saveGroup(imGroup, getAccount());
                    }
                    return Observable.just(aBoolean);
                })
                .compose(io_main())
                .subscribe(observer);

    }

    /**
     * Runs in two stages. The file named by imGroup.getBackground() is uploaded first, and its
     * result decides the new background value; the server is then updated and the group saved
     * locally. The observer only hears from the second stage, once the upload callback has run.
     */
    @Override
    public void changeGroupBackGround(ImGroup imGroup, DisposableObserver<Boolean> observer) {
        Consumer<Result<String>> consumer = result -> {
            // A null result or an unsuccessful one clears the background to an empty string, and
            // that empty value is still sent to the server. A successful upload replaces the local
            // path with the value the upload returns.
            if (result == null) {
                imGroup.background = "";
            } else if (result.isSuccess()) {
                imGroup.background = result.getData();
            } else {
                imGroup.background = "";
            }
            mChatGroup.updateBackground(imGroup.groupId, imGroup.background)
                    .flatMap((Function<Boolean, ObservableSource<Boolean>>) aBoolean -> {
                        if (aBoolean) {
                            return mIGroup.saveGroup(imGroup, getAccount());
                        }
                        return Observable.just(aBoolean);
                    })
                    .compose(io_main())
                    .subscribe(observer);
        };
        // The just/doOnNext wrapper only moves the upload call onto a computation thread; this
        // outer subscription has no observer attached.
        Observable.just(imGroup.getBackground())
                .doOnNext(s -> CommonDataRepository.getInstance()
                        .uploadImFile("background", imGroup.getBackground(), consumer))
                .compose(io_main())
                .subscribe();
    }

    /**
     * Friend version of changeGroupBackGround: upload first, then the server update keyed by
     * friend.account, then a local friend save on true.
     */
    @Override
    public void changeFriendBackGround(Friends friend, DisposableObserver<Boolean> observer) {
        Consumer<Result<String>> consumer = result -> {
            if (result == null) {
                friend.background = "";
            } else if (result.isSuccess()) {
                friend.background = result.getData();
            } else {
                friend.background = "";
            }
            mChatFriends.updateBackground(friend.account, friend.background)
                    .flatMap((Function<Boolean, ObservableSource<Boolean>>) aBoolean -> {
                        if (aBoolean) {
                            return mIFrineds.saveFriend(friend, getAccount());
                        }
                        return Observable.just(aBoolean);
                    })
                    .compose(io_main())
                    .subscribe(observer);
        };

        Observable.just(friend.background)
                .doOnNext(s -> CommonDataRepository.getInstance()
                        .uploadImFile("background", friend.getBackground(), consumer))
                .compose(io_main())
                .subscribe();
    }

    @Override
    public void getGroups(String contain, DisposableObserver<List<ImGroup>> observer) {
        mIGroup.getGroups(contain, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * A stored record with a null id is replaced by a new empty GroupMember, so the observer
     * receives an object, never the partly filled lookup result.
     */
    @Override
    public void getGroupFriend(String gid, String fid, DisposableObserver<GroupMember> observer) {
        mGroupMembermpl.getGroupMember(gid, fid, getAccount())
                .flatMap(groupMember -> {
                    if (groupMember.getId() == null) {
                        return Observable.just(new GroupMember());
                    }
                    return Observable.just(groupMember);
                })
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void searchImGroup(String contain, DisposableObserver<List<ImGroup>> observer) {
        mIGroup.searchImGroup(contain, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void searchGroupOnLine(String contain, DisposableObserver<Result<List<ImGroup>>> observer) {
        mIGroup.searchGroupOnLine(contain, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * 创建群
     *
     * @param params
     */
    @Override
    public void createGroup(Map<String, String> params, DisposableObserver<ImGroup> observer) {
        mChatGroup.createGroup(params)
                .doOnNext(group ->
                        mIGroup.saveGroup(group, getAccount())
                                .subscribe(result ->
                                        mChatGroup.getAllGroupMembers(group.groupId)
                                                .doOnNext(groupMembers ->
                                                        mGroupMembermpl.saveGroupMembers(groupMembers, group.groupId, getAccount())
                                                                .subscribe(o -> success(o),
                                                                        e -> fail(e)))
                                                .subscribe(o -> success(o),
                                                        e -> fail(e))))
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * 以下为群busness
     */
    @Override
    public void getSingleGroupInfo(String gId, DisposableObserver<ImGroup> observer) {
        // Local first: a cached group with a non-null groupId is returned at once. Otherwise the
        // group comes from the server, and a result with a non-empty id is saved on the io
        // scheduler without holding up the observer.
        mIGroup.getGroupById(gId, getAccount())
                .flatMap((Function<ImGroup, ObservableSource<ImGroup>>) imGroup -> {
                    if (imGroup.groupId != null) {
                        return Observable.just(imGroup);
                    }
                    return mChatGroup.getSingleGroupInfo(gId)
                            .doOnNext(group -> {
                                if (group != null && !TextUtils.isEmpty(group.groupId)) {
                                    mIGroup.saveGroup(group, getAccount())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())
                                            .subscribe();
                                }
                            });
                })
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getDetialGroupInfo(String gId, DisposableObserver<ImGroup> observer) {
        // Attaches the top members from the local store to the group's mUserList inside doOnNext,
        // before the group reaches the observer.
        mIGroup.getGroupById(gId, getAccount())
                .doOnNext(imGroup -> mGroupMembermpl.getTopGroupMembers(gId, getAccount())
                        .subscribe(mUserList -> imGroup.mUserList = mUserList))
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void groupInfo(String gId, DisposableObserver<ImGroupUnDao> observer) {
        mChatGroup.groupInfo(gId)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void updateGroupInfo(String gId, String groupname, DisposableObserver<Boolean> observer) {
        mChatGroup.updateGroupInfo(gId, groupname)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getUnNum(DisposableObserver<UnNumBean> observer) {
        mChatGroup.getUnNum()
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getJionedGroup(DisposableObserver<List<ImGroup>> observer) {
        mIGroup.getAllGroup(getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getJionedGroup(String userId, DisposableObserver<List<ImGroup>> observer) {
        mChatGroup.getJionedGroup(userId)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getAllGroup(int page, DisposableObserver<BaseImGroup> observer) {
        mChatGroup.getAllGroupOnLine(page)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getAllGroupMembers(String gId, DisposableObserver<List<GroupMember>> observer) {
        // Starts from the local member list. When the network is connected, the stream
        // concatenates that list with the server list, so the observer's onNext runs twice: first
        // with cached members, then with fresh ones, which are also saved locally. Offline, only
        // the cached list is emitted.
        mGroupMembermpl.getAllGroupMember(gId, getAccount())
                .flatMap(groupMembers -> {
                    if (NetUtils.isNetworkConnected(Injection.provideContext())) {
                        LogUtil.i("GDetialPresenter", "============online");
                        Observable<List<GroupMember>> listObservable = mChatGroup.getAllGroupMembers(gId);
                        return Observable.concat(Observable.just(groupMembers), listObservable.doOnNext(groupMembers1 -> mGroupMembermpl.saveGroupMembers(groupMembers1, gId, getAccount())
                                        .subscribe(b -> {
                                                },
                                                e -> LogUtil.e(TAG, e + ""))));
                    }
                    LogUtil.i("GDetialPresenter", "============offline" + groupMembers.toString());
                    return Observable.just(groupMembers);
                })
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getGroupAvatar(String gId, DisposableObserver<String> observer) {
        mChatGroup.getGroupAvatar(gId)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void delGroupMembers(String gId, String ids, DisposableObserver<ImGroup> observer) {
        // The server returns the updated group after removing the members in ids. It is saved
        // locally, and only then is the member list fetched again and stored, so the local roster
        // reflects the removal.
        mChatGroup.delGroupMembers(gId, ids)
                .doOnNext(g -> {
                    LogUtil.i("Packet", "delGroupMembers" + g.toString());
                    mIGroup.saveGroup(g, getAccount())
                            .subscribe(b -> {
                                        LogUtil.i("Packet", "delGroupMembers" + b);
                                        mChatGroup.getAllGroupMembers(gId)
                                                .doOnNext(imGroups ->
                                                        mGroupMembermpl.saveGroupMembers(imGroups, gId, getAccount())
                                                                .subscribe(o -> success(o),
                                                                        e -> fail(e)))
                                                .subscribe(o -> success(o),
                                                        e -> fail(e));
                                    },
                                    e -> fail(e));
                })
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void addGroupMembers(Map<String, String> map, int from, DisposableObserver<ImGroup> observer) {
        mChatGroup.addGroupMembers(map)
                .doOnNext(imGroups -> {
                    // The local group and member refresh happens only when from equals 2. For any
                    // other value the observer still gets the group, but nothing is stored.
                    if (from == 2) {
                        mIGroup.saveGroup(imGroups, getAccount())
                                .subscribe(b ->
                                                mChatGroup.getAllGroupMembers(imGroups.groupId)
                                                        .subscribe(imGroups1 ->
                                                                mGroupMembermpl.saveGroupMembers(imGroups1, imGroups.groupId, getAccount())
                                                                        .subscribe(o -> success(o),
                                                                                e -> fail(e)), e -> fail(e)),
                                        e -> fail(e));
                    }
                })
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * Shared success sink for fire-and-forget subscriptions; it only writes a fixed log line and
     * ignores the value.
     */
    private void success(Object o) {
        LogUtil.i("Packet", "GDetialPresenter=====================");
    }

    /**
     * Shared error sink: sends the full stack trace through ErrorPush with fixed module and code
     * strings, then logs the same trace.
     */
    private void fail(Throwable e) {
        ErrorPush.pushAbnormal(Injection.provideContext().getApplicationContext(), 1, "Im","imdatarep", "100",
                "200", "", "", "" + Log.getStackTraceString(e));
        LogUtil.i("ImGroupMembermpl", Log.getStackTraceString(e));

    }

    @Override
    public void leaveGroup(String gId, DisposableObserver<Boolean> observer) {
        // Sends the current account along with the group id. A returned group with a non-null id
        // triggers removal of the local group and all of its members, and the stream emits true;
        // otherwise it emits false. The local deletions are started but not waited for.
        mChatGroup.leaveGroup(gId, getAccount())
                .flatMap((Function<ImGroup, ObservableSource<Boolean>>) group -> {
                    if (group.groupId != null) {
                        mIGroup.delGroup(gId, getAccount())
                                .subscribe(o -> success(o),
                                        e -> fail(e));
                        mGroupMembermpl.delAllMembers(gId, getAccount())
                                .subscribe(o -> success(o),
                                        e -> fail(e));
                        return Observable.just(true);
                    }
                    return Observable.just(false);
                })
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void destoryGroup(String gId, DisposableObserver<Boolean> observer) {
        // Every value the server call emits starts removal of the local group and its members; the
        // observer then receives the same Boolean.
        mChatGroup.destoryGroup(gId)
                .doOnNext(aBoolean -> {
                    mIGroup.delGroup(gId, getAccount())
                            .subscribe(o -> success(o),
                                    e -> fail(e));
                    mGroupMembermpl.delAllMembers(gId, getAccount())
                            .subscribe(o -> success(o),
                                    e -> fail(e));
                })
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    @Deprecated
    public void doShiled(String gId, DisposableObserver<Boolean> observer) {
        mChatGroup.doShiled(gId)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    @Deprecated
    public void doUnShiled(String gId, DisposableObserver<Boolean> observers) {
        mChatGroup.doUnShiled(gId)
                .compose(io_main())
                .subscribe(observers);
    }

    /**
     * Records isBother as 1 on the caller's group and saves it, but only after the server accepts;
     * doUnDisturb below sets 0 the same way.
     */
    @Override
    public void doDisturb(ImGroup imGroup, DisposableObserver<Boolean> observer) {
        mChatGroup.doDisturb(imGroup.groupId)
                .flatMap((Function<Boolean, ObservableSource<Boolean>>) aBoolean -> {
                    if (aBoolean) {
                        imGroup.setIsBother(1);
                        return mIGroup.saveGroup(imGroup, getAccount());
                    }
                    return Observable.just(aBoolean);
                })
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void updateNickName4Group(String groupId, String nickName, DisposableObserver<Boolean> observer) {
        mChatGroup.updateNickName4Group(groupId, nickName)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void doUnDisturb(ImGroup imGroup, DisposableObserver<Boolean> observer) {
        mChatGroup.doUnDisturb(imGroup.groupId)
                .flatMap((Function<Boolean, ObservableSource<Boolean>>) aBoolean -> {
                    if (aBoolean) {
                        imGroup.setIsBother(0);
                        return mIGroup.saveGroup(imGroup, getAccount());
                    }
                    return Observable.just(aBoolean);
                })
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void updateGroupName(ImGroup imGroup, String groupName, DisposableObserver<Boolean> observer) {
        // The new name is written onto imGroup only after the server accepts it, so the object
        // passed in is unchanged on false.
        mChatGroup.updateGroupName(imGroup.groupId, groupName)
                .flatMap((Function<Boolean, ObservableSource<Boolean>>) aBoolean -> {
                    if (aBoolean) {
                        imGroup.groupName = groupName;
                        return mIGroup.saveGroup(imGroup, getAccount());
                    }
                    return Observable.just(aBoolean);
                })
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * 以下为群function
     *
     * @param map
     * @param observer
     */
    @Override
    public void delGroupArticle(Map map, DisposableObserver<Boolean> observer) {
        mChatGroup.delGroupArticle(map)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getGroupArticles(Map map, DisposableObserver<ResultList<GroupArticleBean>> observer) {
        mChatGroup.getGroupArticles(map)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getMyGroupArticles(Map map, DisposableObserver<ResultList<GroupArticleBean>> observer) {
        mChatGroup.getMyGroupArticles(map)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void doTopGroupArticle(Map map, DisposableObserver<Boolean> observer) {
        mChatGroup.doTopGroupArticle(map)
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * group设置
     *
     * @param group
     * @param groupBg
     */
    @Override
    public void setGroupBg(ImGroup group, String groupBg, DisposableObserver<Boolean> subscriber) {
        // Sends only id and background as settings parameters. Because io_main comes before
        // doOnNext, the local save on success runs on the main thread.
        Map<String, String> params = new HashMap<>();
        params.put("id", group.groupId);
        params.put("background", groupBg);
        mChatGroup.updateGroupSet(params)
                .compose(io_main())
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        group.background = groupBg;
                        LogUtil.d(TAG, "saveGroupBg()");
                        mIGroup.saveGroup(group, getAccount())
                                .subscribe(
                                        o -> success(o),
                                        e -> fail(e));
                    }
                })
                .subscribe(subscriber);
    }

    @Override
    public void setGroupAuthSee(ImGroup group, int auth_see, DisposableObserver<Boolean> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("id", group.groupId);
        // auth_see goes out as text, so 1 is sent as "1"; the int is copied to the group only
        // after the server accepts.
        params.put("auth_see", auth_see + "");
        mChatGroup.updateGroupSet(params)
                .compose(io_main())
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        group.auth_see = auth_see;
                        LogUtil.d(TAG, "saveAuthSee()");
                        mIGroup.saveGroup(group, getAccount()).subscribe(
                                o -> success(o),
                                e -> fail(e));
                    }
                })
                .subscribe(subscriber);
    }

    @Override
    public void setCanFriend(ImGroup group, int isFriend, DisposableObserver<Boolean> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("id", group.groupId);
        // Same settings call with can_friend; the local group keeps its old value unless the
        // server answers true.
        params.put("can_friend", isFriend + "");
        mChatGroup.updateGroupSet(params)
                .compose(io_main())
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        group.can_friend = isFriend;
                        mIGroup.saveGroup(group, getAccount())
                                .subscribe(
                                        o -> success(o),
                                        e -> fail(e));
                    }
                })
                .subscribe(subscriber);
    }

    /**
     * 以下为FriendsFragment
     *
     * @param contain
     * @param subscriber
     */
    @Override
    public void getFriends(String contain, DisposableObserver<List<Friends>> subscriber) {
        mIFrineds.getFriends(contain, getAccount())
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void focusSomeOne(String friendsJid, DisposableObserver<Boolean> observer) {
        // On success, the user's current profile is fetched from the server and saved locally. The
        // observer receives the result of that local save, not the raw answer to the follow
        // request.
        mChatFriends.focusSomeOne(friendsJid)
                .flatMap((Function<Boolean, ObservableSource<Boolean>>) aBoolean -> {
                    if (aBoolean) {
                        return mChatFriends.getUserInfo(friendsJid)
                                .flatMap((Function<Friends, ObservableSource<Boolean>>) friends ->
                                        mIFrineds.saveFriend(friends, getAccount()));
                    }
                    return Observable.just(aBoolean);
                })
                .compose(io_main())
                .subscribe(observer);

    }

    @Override
    public void unFocusSomeOne(String friendsJid, DisposableObserver<Boolean> observer) {
        // Mirrors focusSomeOne(String): refresh and save the profile after a successful unfollow,
        // and report the save result.
        mChatFriends.unFocusSomeOne(friendsJid)
                .flatMap((Function<Boolean, ObservableSource<Boolean>>) aBoolean -> {
                    if (aBoolean) {
                        return mChatFriends.getUserInfo(friendsJid)
                                .flatMap((Function<Friends, ObservableSource<Boolean>>) friends ->
                                        mIFrineds.saveFriend(friends, getAccount()));
                    }
                    return Observable.just(aBoolean);
                })
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * 获取本地list
     */
    @Override
    public void searchLocalFriends(String contain, DisposableObserver<List<Friends>> observer) {
        mIFrineds.searchUser(contain, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void reMarkUserName(Friends friends, String newRemarkName, DisposableObserver<Boolean> subscriber) {
        // A null friend returns at once and the subscriber is never notified.
        if (friends == null)
            return;
        mChatFriends.reMarkUserName(friends.account, newRemarkName)
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        friends.setRemarkName(newRemarkName);

                        // The stored pinyin is rebuilt from the new remark name, and firstPinyin
                        // is then taken from that pinyin, so both follow the name shown to the
                        // user.
                        friends.pinyin = PinyinUtil.formatToPinYin(newRemarkName);
                        friends.firstPinyin = PinyinUtil.firstPinYin(friends.pinyin);
                        LogUtil.i("NewFriendsPresenter", friends.toString());
                        mIFrineds.updateUserInfo(friends, getAccount())
                                .subscribe(o -> success(o),
                                        e -> fail(e));
                    }
                })
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void synLocalContact(PSContactList s, DisposableObserver<PRContactList> observer) {
        mChatFriends.synLocalContact(s)
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * On success, sets the relation to relationType, sends the friend a notice text built from the
     * current user's name, and updates the friend locally. The notice goes as a single chat,
     * chatType 0.
     */
    @Override
    public void focusSomeOne(Friends friends, int relationType, DisposableObserver<Boolean> subscriber) {
        mChatFriends.focusSomeOne(friends.account)
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        friends.setRelation(relationType);
                        Account account = AppApplication.getInstance().getAccount();

                        String nickName = "";
                        // Falls back to the user name when the nickname is empty. If no account is
                        // logged in, account.getNickName() throws inside doOnNext and the
                        // subscriber receives the error.
                        if (TextUtils.isEmpty(account.getNickName())) {
                            nickName = account.getUserName();
                        } else {
                            nickName = account.getNickName();
                        }
                        String content = String.format(Injection.provideContext().getString(R.string.addnewfriends_some_one), nickName);
                        sendFocus(0, friends.account, content);

                        mIFrineds.updateUserInfo(friends, getAccount())
                                .subscribe(o -> success(o),
                                        e -> fail(e));
                    }
                })
                .compose(io_main())
                .subscribe(subscriber);
    }

    private String getNickName() {
        return AppApplication.getInstance().getAccount().nickName;
    }

    @Override
    public void localFocus(LocalContact friends, DisposableObserver<Boolean> subscriber) {
        // On success, sends the notice, marks the local contact with isFocus 1 and saves it,
        // ignoring that save's outcome, then fetches the profile and saves it as a friend. The
        // subscriber gets the friend save result.
        mChatFriends.focusSomeOne(friends.account)
                .flatMap((Function<Boolean, ObservableSource<Boolean>>) aBoolean -> {
                    if (aBoolean) {
                        Account account = AppApplication.getInstance().getAccount();

                        String nickName = "";
                        if (TextUtils.isEmpty(account.getNickName())) {
                            nickName = account.getUserName();
                        } else {
                            nickName = account.getNickName();
                        }
                        String content = String.format(Injection.provideContext().getString(R.string.addnewfriends_some_one), nickName);
                        sendFocus(0, friends.account, content);

                        friends.isFocus = 1;
                        saveContact(friends, new DisposableObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                        return mChatFriends.getUserInfo(friends.account)
                                .flatMap((Function<Friends, ObservableSource<Boolean>>) newFriends ->
                                        mIFrineds.saveFriend(newFriends, getAccount()));
                    }
                    return Observable.just(aBoolean);

                })
                .compose(io_main())
                .subscribe(subscriber);
    }

    /**
     * 取消关注某人
     */
    @Override
    public void unFocusSomeOne(Friends friends, int state, DisposableObserver<Boolean> subscriber) {
        // On success, the client sends a remove-contact message carrying the friend's account and
        // nickname, then the relation is set to state and stored locally.
        mChatFriends.unFocusSomeOne(friends.account)
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        XsyIMClient.getInstance().chatManager().sendRemoveContactMessage(friends.account, friends.nickName);
                        friends.setRelation(state);

                        mIFrineds.updateUserInfo(friends, getAccount())
                                .subscribe(o -> success(o),
                                        e -> fail(e));
                    }
                })
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void getChatFans(DisposableObserver<List<Friends>> observer) {
        mIFrineds.getAllFans(getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getChatFriends(DisposableObserver<List<Friends>> observer) {
        mIFrineds.getAllFriends(getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * Followed users come from the local store's getAllFocus list.
     */
    @Override
    public void getChatFllowers(DisposableObserver<List<Friends>> observer) {
        mIFrineds.getAllFocus(getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getUserInfo(String chatAccount, DisposableObserver<Friends> observer) {
        // The account is first passed through ConversionUtils.isRobotId, and the value it returns
        // is used for both the local and the server lookup.
        mIFrineds.getLUserInfo(ConversionUtils.isRobotId(chatAccount), getAccount())
                .flatMap((Function<Friends, ObservableSource<Friends>>) friends -> {
                    // A local record without an account counts as missing. The server observable
                    // is then subscribed once by saveFriends to store the result and returned so
                    // that the observer subscribes to it as well.
                    if (friends.account == null) {
                        LogUtil.d("zzz", "网络查询好友信息");
                        Observable<Friends> friendsObservable = mChatFriends.getUserInfo(ConversionUtils.isRobotId(chatAccount));
                        saveFriends(friendsObservable);
                        return friendsObservable;
                    }
                    return Observable.just(friends);
                })
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getOnlineUserInfo(String chatAccount, DisposableObserver<Friends> observer) {
        // Always saves the fetched profile locally. When the result has an account and
        // isMyFriends() is true, the stored new-friend requests from that account are read, and
        // onlineFriends.getNewFriends() is written back only if at least one exists.
        mChatFriends.getUserInfo(chatAccount)
                .doOnNext(onlineFriends -> {
                    mIFrineds.saveFriend(onlineFriends, getAccount()).subscribe();
                    if (onlineFriends != null && !TextUtils.isEmpty(onlineFriends.account) && onlineFriends.isMyFriends()) {
                        mIAddNewFrineds.getNewFriends(onlineFriends.account, getAccount())
                                .subscribeOn(Schedulers.io())
                                .subscribeOn(Schedulers.io())
                                .subscribe(addNewFriendsList -> {
                                            if (addNewFriendsList != null && addNewFriendsList.size() > 0)
                                                mIAddNewFrineds.updateNewFriend(onlineFriends.getNewFriends(), getAccount()).subscribe();
                                        },
                                        e -> {
                                        });
                    }
                })
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * Stores each friend the observable emits; emitted values and errors are both dropped, so
     * callers get no feedback from this path.
     */
    private void saveFriends(Observable<Friends> friendsObservable) {
        friendsObservable.doOnNext(friends ->
                mIFrineds.saveFriend(friends, getAccount()).subscribe())
                .subscribe(
                        friends -> {
                        },
                        e -> {
                        });
    }


    @Override
    public void doSingleShiled(Friends friends, DisposableObserver<Boolean> observer) {
        // On success, marks the friend as shielded (isShield 1), sends a relation-change notice to
        // the friend in single-chat mode and stores the change locally.
        mChatFriends.doSingleShiled(friends.account)
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        friends.setIsShield(1);
                        mChatDao.sendRelationChange(0, friends.account);
                        mIFrineds.updateUserInfo(friends, getAccount())
                                .subscribe(
                                        o -> success(o),
                                        e -> fail(e));
                        mChatDao.sendRelationChange(0, friends.account);

                    }
                })
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void doSingleUnShiled(Friends friends, DisposableObserver<Boolean> observer) {
        // Unshield version: isShield becomes 0, with the same relation-change notices and local
        // update.
        mChatFriends.doSingleUnShiled(friends.account)
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        friends.setIsShield(0);
                        mChatDao.sendRelationChange(0, friends.account);
                        mIFrineds.updateUserInfo(friends, getAccount())
                                .subscribe(o -> success(o),
                                        e -> fail(e));
                        mChatDao.sendRelationChange(0, friends.account);
                    }
                })
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void doSingleDisturb(Friends friends, DisposableObserver<Boolean> observer) {
        // Records isBother 1 for the friend locally once the server accepts; doSingleUnDisturb
        // below stores 0.
        mChatFriends.doSingleDisturb(friends.account)
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        friends.setIsBother(1);

                        mIFrineds.updateUserInfo(friends, getAccount())
                                .subscribe(o -> success(o),
                                        e -> fail(e));
                    }
                })
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void doSingleUnDisturb(Friends friends, DisposableObserver<Boolean> observer) {
        mChatFriends.doSingleUnDisturb(friends.account)
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        friends.setIsBother(0);
                        mIFrineds.updateUserInfo(friends, getAccount())
                                .subscribe(o -> success(o),
                                        e -> fail(e));
                    }
                })
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * Server-side user search; the local searchFriends, searchFocus and searchFans below filter
     * only the stored lists for the current account.
     */
    @Override
    public void search(String contain, DisposableObserver<List<Friends>> observer) {
        mChatFriends.search(contain)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void searchFriends(String contain, DisposableObserver<List<Friends>> observer) {
        mIFrineds.searchFriends(contain, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void searchFocus(String contain, DisposableObserver<List<Friends>> observer) {
        mIFrineds.searchFocus(contain, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void searchFans(String contain, DisposableObserver<List<Friends>> observer) {
        mIFrineds.searchFans(contain, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void agreeAddFriends(String fromId, DisposableObserver<Boolean> observer) {
        // Sends "1" to accept the request. io_main comes before doOnNext, so that step runs on the
        // main thread, while the local lookup of the requester is moved to the io scheduler.
        mChatFriends.dealFriendsFocus(fromId, "1")
                .compose(io_main())
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        Log.d(TAG, "update local friends()");
                        mIFrineds.getLUserInfo(fromId, getAccount())
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(friends -> {
                                    // Continues only if the requester exists locally with an
                                    // account. It then sends the agree-contact message, sets
                                    // relation 1 and sends a notice built from focus_some_one and
                                    // the current user's name, before storing the change.
                                    if (friends != null && !TextUtils.isEmpty(friends.account)) {
                                        Log.d(TAG, "friends" + friends.account + ", " + friends.relation);
                                        XsyIMClient.getInstance().chatManager().sendAgreeContactMessage(friends.account, friends.getNickName());
                                        friends.setRelation(1);
                                        Account account = AppApplication.getInstance().getAccount();
                                        // With no logged-in account, the method stops after the
                                        // agree message, so the relation change is never written
                                        // to the local store.
                                        if (account == null) {
                                            return;
                                        }

                                        String nickName = "";
                                        if (TextUtils.isEmpty(account.getNickName())) {
                                            nickName = account.getUserName();
                                        } else {
                                            nickName = account.getNickName();
                                        }
                                        String content = String.format(Injection.provideContext().getString(R.string.focus_some_one), nickName);
                                        sendFocus(0, friends.account, content);

                                        mIFrineds.updateUserInfo(friends, getAccount())
                                                .subscribe(o -> success(o),
                                                        e -> fail(e));
                                    }
                                }, e -> {
                                });
                    }
                })
                .subscribe(observer);
    }

    @Override
    public void disAgreeAddFriends(String fromId, DisposableObserver<Boolean> observer) {
        // Sends "0" to decline, and for every emitted value sends a remove-contact message that
        // uses fromId as both the account and the name.
        mChatFriends.dealFriendsFocus(fromId, "0")
                .compose(io_main())
                .doOnNext(aBoolean -> XsyIMClient.getInstance().chatManager().sendRemoveContactMessage(fromId, fromId))
                .subscribe(observer);

    }

    @Override
    public void saveContact(LocalContact contact, DisposableObserver<Boolean> observer) {
        mIContact.saveContact(contact)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void saveContact(List<LocalContact> contacts, DisposableObserver<Boolean> observer) {
        mIContact.saveContacts(contacts)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getAllContacts(DisposableObserver<List<LocalContact>> observer) {
        mIContact.getAllContacts()
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getContact(String friendsJid, DisposableObserver<LocalContact> observer) {
        mIContact.getContact(friendsJid)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getRegisterContact(DisposableObserver<List<LocalContact>> observer) {
        mIContact.getRegisterContact()
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getSmsShare(DisposableObserver<ShareData> observer) {
        mImCommon.getSmsShare()
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void addGroupManager(Map<String, String> map, NextSubscriber<Boolean> observer) {
        mImCommon.addGroupManager(map)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void checkGuidValid(NextSubscriber<Boolean> subscriber) {
        mImCommon.checkGuidValid()
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void saveSearchEntity(List<SearchEntity> entities, DisposableObserver<Boolean> observer) {
        mSearchEntity.saveSearchEntity(entities, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void searchEntity(String contain, DisposableObserver<List<SearchEntity>> observer) {
        mSearchEntity.searchEntity(contain, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void searchGroupmember(String gId, String contain, DisposableObserver<List<GroupMember>> observer) {
        mIGroupMember.searchGroupmember(gId, contain, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void searchBlackUser(String contain, DisposableObserver<List<BlackUser>> observer) {
        mLSetting.searchBlackUser(contain, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getBlackUser(DisposableObserver<List<BlackUser>> observer) {
        // Both sources are built here, but only one is subscribed: online, the server list is
        // saved locally and then delivered; offline, the locally stored list is delivered.
        Observable<List<BlackUser>> listObservable1 = mLSetting.getBlackUser(getAccount());
        Observable<List<BlackUser>> listObservable2 = mNSetting.getBlackUser();
        if (NetUtils.isNetworkConnected(Injection.provideContext())) {
            listObservable2
                    .doOnNext((Consumer<List<BlackUser>>) blackUsers -> mLSetting.saveBlackUser(blackUsers, getAccount())
                            .subscribe(o -> success(o),
                                    e -> fail(e)))
                    .compose(io_main())
                    .subscribe(observer);
        } else {
            listObservable1
                    .compose(io_main())
                    .subscribe(observer);
        }
    }

    @Override
    public void getImSeeting(DisposableObserver<ImSetting> observer) {
        mLSetting.getImSeeting(getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void setRNotice(ImSetting imSetting, DisposableObserver<Boolean> observer) {
        // Only an rNotice of exactly 1 selects the open call; 0 or any other value selects close.
        // The same rule applies to the setting methods below.
        Observable<Boolean> booleanObservable = 1 == imSetting.rNotice ? mNSetting.setRNoticeOpen() : mNSetting.setRNoticeClose();
        updateLocal(imSetting, observer, booleanObservable);
    }

    @Override
    public void setSNotice(ImSetting imSetting, DisposableObserver<Boolean> observer) {
        Observable<Boolean> booleanObservable = 1 == imSetting.sNotice ? mNSetting.setSNoticeOpen() : mNSetting.setSNoticeClose();
        updateLocal(imSetting, observer, booleanObservable);
    }

    @Override
    public void setVoiceAvailable(ImSetting imSetting, DisposableObserver<Boolean> observer) {
        Observable<Boolean> booleanObservable = 1 == imSetting.voiceAvailable ? mNSetting.setVoiceAvailableOpen() : mNSetting.setVoiceAvailableClose();
        updateLocal(imSetting, observer, booleanObservable);
    }

    @Override
    public void setVibrateAvailable(ImSetting imSetting, DisposableObserver<Boolean> observer) {
        Observable<Boolean> booleanObservable = 1 == imSetting.vibrateAvailable ? mNSetting.setVibrateAvailableOpen() : mNSetting.setVibrateAvailableClose();
        updateLocal(imSetting, observer, booleanObservable);
    }

    @Override
    public void setDisturbPattern(ImSetting imSetting, DisposableObserver<Boolean> observer) {
        // A disturbPattern of 1 sends the beginTime and endTime window to the server; any other
        // value calls the variant without arguments.
        Observable<Boolean> booleanObservable = 1 == imSetting.disturbPattern ? mNSetting.disturbPattern(imSetting.beginTime, imSetting.endTime) : mNSetting.disturbPattern();
        updateLocal(imSetting, observer, booleanObservable);
    }

    @Override
    public void setReceiver2Voice(ImSetting imSetting, DisposableObserver<Boolean> observer) {
        Observable<Boolean> booleanObservable = 1 == imSetting.receiver2Voice ? mNSetting.setReceiver2VoiceOpen() : mNSetting.setReceiver2VoiceClose();
        updateLocal(imSetting, observer, booleanObservable);
    }

    @Override
    public void sendLiveCandySend(int chatType, String to, String content, String candyId, String id) {
        Observable.create(e -> {
            LogUtil.i("hah", "================ccccccccccccccc" + chatType + "--" + to + "---" + candyId);
            // id only selects the DAO method, immediate when empty and delayed otherwise; it is
            // not forwarded to either call.
            if (TextUtils.isEmpty(id)) {
                mChatDao.sendLiveCandySend(chatType, to, content, candyId);
            } else {
                mChatDao.sendLiveCandyDelaySend(chatType, to, content, candyId);
            }
            LogUtil.i("hah", "================1");
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void sendLiveCandyBack(int chatType, String to, String content, String candyId) {
        Observable.create(e -> {
            LogUtil.i("hah", "================ccccccccccccccc");
            mChatDao.sendLiveCandyBack(chatType, to, content, candyId);
            LogUtil.i("hah", "================1");
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void setEnter4SendMsg(ImSetting imSetting, DisposableObserver<Boolean> observer) {
        Observable<Boolean> booleanObservable = 1 == imSetting.enter4SendMsg ? mNSetting.setEnter4SendMsgOpen() : mNSetting.setEnter4SendMsgClose();
        updateLocal(imSetting, observer, booleanObservable);
    }

    /**
     * Shared tail of every setting toggle: the local settings are updated only when the server
     * call emits true. On false the observer receives false unchanged and local data stays as it
     * was.
     */
    private void updateLocal(ImSetting imSetting, DisposableObserver<Boolean> observer, Observable<Boolean> booleanObservable) {
        booleanObservable.flatMap((Function<Boolean, ObservableSource<Boolean>>) aBoolean -> {
            if (aBoolean) {
                return mLSetting.updateImSeeting(imSetting, getAccount());
            }
            return Observable.just(aBoolean);
        })
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void savePic(ImPic imPic, DisposableObserver<Boolean> observer) {
        // Stamps the current account as owner on the caller's ImPic before saving, so getPics and
        // delPics, which filter by account, can find it.
        imPic.owner = getAccount();
        mIPic.savePic(imPic)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void savePicBackPack(ImPic imPic, DisposableObserver<ImPic> observer) {
        imPic.owner = getAccount();
        mIPic.savePicBackPack(imPic)
                .compose(io_main())
                .subscribe(observer);
    }


    @Override
    public void getPics(String module, DisposableObserver<List<ImPic>> observer) {
        mIPic.getPics(getAccount(), module)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void delPics(String module, DisposableObserver<Boolean> observer) {
        mIPic.delPics(getAccount(), module)
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * 打包文件
     *
     * @param pathPic
     * @param pathVoice
     * @param observer
     */
    @Override
    public void packet(String pathPic, String pathVoice, DisposableObserver<Boolean> observer) {
        mRedPacket.packet(pathPic, pathVoice)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void transferReject(String tranfId, String fromId, String transferId, String extra, DisposableObserver<Boolean> observer) {
        // When the server accepts the rejection, a single-chat reject notice goes to fromId with
        // extra as its content; the observer receives the server's Boolean.
        mRedPacket.transferReject(tranfId)
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        sendTransferReject(0, fromId, extra, tranfId, transferId);
                    }
                })
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getTransferInfo(String tranfId, DisposableObserver<TransferInfo> observer) {
        mRedPacket.getTransferInfo(tranfId)
                .compose(io_main())
                .subscribe(observer);

    }

    @Override
    public void sendTransfer(String amount, String title, String payType, DisposableObserver<RedPaketSBack> observer) {
        mRedPacket.sendTransfer(amount, title, payType)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void receiveConfirm(String tranfId, DisposableObserver<Boolean> observer) {
        mRedPacket.receiveConfirm(tranfId)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void sendSingelRedPacket(String toId, float amount, String remark, DisposableObserver<RedPaketSBack> observer) {
        mRedPacket.sendSingelRedPacket(toId, amount, remark)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void sendGroupRandomRedPacket(String groupId, float amount, String remark, String count, DisposableObserver<RedPaketSBack> observer) {
        mRedPacket.sendGroupRandomRedPacket(groupId, amount, remark, count)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void sendGroupRedPacket(String groupId, float amount, String remark, String count, DisposableObserver<RedPaketSBack> observer) {
        mRedPacket.sendGroupRedPacket(groupId, amount, remark, count)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getRedPacketInfo(String packetId, DisposableObserver<RedPacketInfo> observer) {
        mRedPacket.getRedPacketInfo(packetId)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getSendRedPacketList(String redPacketId, int page, DisposableObserver<RedPactetSList> observer) {
        mRedPacket.getSendRedPacketList(redPacketId, page)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getReceiveRedPacketList(String adminId, int page, DisposableObserver<RedPactetRList> observer) {
        mRedPacket.getReceiveRedPacketList(adminId, page)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void drawRedPacket(String packetId, DisposableObserver<Boolean> observer) {
        // A successful draw also starts a move of the balance to the wallet as a separate
        // fire-and-forget call. drawSingleRedPacket below does not do this.
        mRedPacket.drawRedPacket(packetId)
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        mRedPacket.letBalance2Wallet()
                                .subscribe(o -> success(o),
                                        e -> fail(e));
                    }
                })
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void drawSingleRedPacket(String packetId, DisposableObserver<Boolean> observer) {
        mRedPacket.drawSingleRedPacket(packetId)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getNewRequestFriends(DisposableObserver<List<AddNewFriends>> observer) {
        mIAddNewFrineds.getNewRequestFriends(getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void updateNewFriendList(List<AddNewFriends> addNewFriendsList, DisposableObserver<Boolean> observer) {
        mIAddNewFrineds.updateNewFriendList(addNewFriendsList, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * Yhjf tracking map keyed by stanza id. It is created on the first addYhjiMsg call, filled
     * there, read by getRemainShowTime and pruned by pareseYhjfMsgMap; the concurrent map lets
     * pruning iterate while new entries are added.
     */
    ConcurrentHashMap<String, YhjfMsgInfo> mYhjiMsgMap;

    /**
     * Returns 0 when the map is absent or empty, when the stanza id is not tracked, or when its
     * entry is null. Otherwise it returns the entry's own remaining show time.
     */
    public long getRemainShowTime(String stanzaId) {
        if (mYhjiMsgMap == null || mYhjiMsgMap.size() == 0) {
            return 0;
        }
        if (!mYhjiMsgMap.containsKey(stanzaId)) {
            return 0;
        }
        YhjfMsgInfo yhjfMsgInfo = mYhjiMsgMap.get(stanzaId);
        if (yhjfMsgInfo != null) {
            return yhjfMsgInfo.getRemainShowTime();
        }
        return 0;
    }

    /**
     * Ignores null messages and ones without a stanza id. An id that is already tracked returns
     * early, so the first recorded info for a stanza is kept and later calls never overwrite it.
     */
    public void addYhjiMsg(XsyMessage msg) {
        if (msg == null || TextUtils.isEmpty(msg.getStanza_id()))
            return;
        String id = msg.getStanza_id();
        if (mYhjiMsgMap == null) {
            mYhjiMsgMap = new ConcurrentHashMap<>();
        } else {
            if (mYhjiMsgMap.containsKey(id)) {
                return;
            }
        }
        // Only received Yhjf messages are stored; sent ones, or other types, pass the checks above
        // without being added, although the map may already have been created for them.
        if (ConversionUtils.isReceive(msg) && ConversionUtils.isYhjfMsg(msg)) {
            long sendTime = msg.getMsgTime();
            int showTime = ConversionUtils.getYhjfShowTime(msg);
            long fristShowTime = ConversionUtils.getYhjfFirsReadTime(msg);
            String msgDbId = msg.getMsgId();
            String conversionId = msg.conversationId();
            // Stores the send time, the first read time, the allowed show time, the database id,
            // the stanza id and the conversation id, which are everything the expiry pass needs
            // later without reloading the message.
            mYhjiMsgMap.put(id, new YhjfMsgInfo(sendTime, fristShowTime, showTime, msgDbId, id, conversionId));
        }
    }

    /**
     * Expiry pass. For each timed-out entry it deletes the stored message from its conversation,
     * sends a Yhjf read message, notifies listeners on a per-user content URI and removes the
     * entry; entries that have not timed out stay.
     */
    public void pareseYhjfMsgMap() {
        if (mYhjiMsgMap == null || mYhjiMsgMap.size() == 0)
            return;
        Iterator<String> iterator = mYhjiMsgMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            YhjfMsgInfo yhjfMsgInfo = mYhjiMsgMap.get(key);
            if (yhjfMsgInfo != null) {
                if (yhjfMsgInfo.isShowTimeOut()) {
                    String conId = yhjfMsgInfo.conversionId;
                    String msgDbId = yhjfMsgInfo.msgDbId;
                    // The delete and the read message are skipped when the conversation id or the
                    // database id is empty. The notification and the removal below still happen
                    // for every timed-out entry.
                    if (!TextUtils.isEmpty(conId) && !TextUtils.isEmpty(msgDbId)) {
                        XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(conId);
                        if (conversation != null) {
                            conversation.removeMessage(msgDbId);
                        }
                        // Only the stanza id is sent, as CUSTOM_MSG_ID; msgDbId is passed along but
                        // not sent.
                        sendYhjfReadMessage(0, conId, msgDbId, yhjfMsgInfo.statneId, message -> {

                        });
                    }
                    // The URI is the provider's msg/id path with the uid taken from the
                    // conversation id appended, so each observer is told only about the affected
                    // user.
                    String uid = XsyChatUtils.getUid(conId);
                    Uri uri = Uri.parse("content://com.zskj.app.notify.provider" + "/msg/id");
                    Uri withAppendedPath = Uri.withAppendedPath(uri, uid);
                    notifyChange(withAppendedPath);
                    // Removal goes through the key-set iterator, which the concurrent map supports
                    // while iterating, so the expired stanza is dropped without a separate lookup.
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Notifies on the application context's content resolver with no specific observer, so every
     * registered observer of that URI is told.
     */
    private void notifyChange(Uri uri) {
        Context context = Injection.provideContext().getApplicationContext();
        context.getContentResolver().notifyChange(uri, null);
    }

    /**
     * Same emit-if-non-null wrapper as sendRevokeMessage: the consumer is called only when the DAO
     * returns a message, and the stream never completes.
     */
    public void sendYhjfReadMessage(int chatType, String to, String msgDbId, String stanzaId, Consumer<XsyMessage> consumer) {
        Observable.<XsyMessage>create(e -> {
            XsyMessage msg = mChatDao.sendYhjfReadMessage(chatType, to, msgDbId, stanzaId);
            if (e == null || msg == null) {
                return;
            }
            e.onNext(msg);
        }).compose(io_main())
                .subscribe(consumer);

    }

    @Override
    public void getMesseges(String md5, DisposableObserver<List<XsyMessage>> observer) {
        mICollectMsgs.getMesseges(md5, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void saveMessages(List<XsyMessage> messages, DisposableObserver<Boolean> observer) {
        mICollectMsgs.saveMessages(messages, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void insertCollects(List<XsyMessage> messages,
            String collectId,
                               String collectTitle, String localId, DisposableObserver<Boolean> subscriber) {
        // Saves the messages first; only when that save reports true is the collect entry inserted
        // with collectId, collectTitle and localId. The subscriber gets the insert result and
        // hears nothing if the save reports false.
        saveMessages(messages, new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean aBoolean) {
                if (aBoolean) {
                    mIMyCollectList.insertMyCollects(messages, getAccount(), collectId, collectTitle, localId)
                            .compose(io_main())
                            .subscribe(subscriber);
                }
            }
        });
    }

    @Override
    public void searchMyCollects(String page, String pagesize, DisposableObserver<List<ImCollectList>> observer) {
        // page and pagesize pass through as strings to the local collect search, scoped to the
        // current account.
        mIMyCollectList.searchMyCollects(page, pagesize, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void getMyCollects(DisposableObserver<List<ImCollectList>> observer) {
        mIMyCollectList.getMyCollects(getAccount())
                .compose(io_main())
                .subscribe(observer);

    }

    @Override
    public void deleteCollect(ImCollectList collects, DisposableObserver<Boolean> observer) {
        mIMyCollectList.deleteMyCollects(collects, getAccount())
                .compose(io_main())
                .subscribe(observer);
    }


    public void sendScreenShotMsg(int chatType, String to, String content, String fromId) {
        Observable.create(e -> {
            // Screenshot notice; fromId is passed explicitly rather than taken from getAccount.
            mChatDao.sendScreenShotMsg(chatType, to, content, fromId);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    public void sendCollectMsg(int chatType, String to, String content, String fromId) {
        Observable.create(e -> {
            mChatDao.sendCollectMsg(chatType, to, content, fromId);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    public void sendStartMettingMsg(String to, String content, String roomName, String roomId) {
        Observable.create(e -> {
            // Meeting notices: start, end, join and leave all send content, roomName and roomId to
            // the recipient through the same create/complete wrapper.
            mChatDao.sendStartMettingMsg(to, content, roomName, roomId);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    public void sendEndMettingMsg(String to, String content, String roomName, String roomId) {
        Observable.create(e -> {
            mChatDao.sendEndMettingMsg(to, content, roomName, roomId);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    public void sendJoinMettingMsg(String to, String content, String roomName, String roomId) {
        Observable.create(e -> {
            mChatDao.sendJoinMettingMsg(to, content, roomName, roomId);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    public void sendOutMettingMsg(String to, String content, String roomName, String roomId) {
        Observable.create(e -> {
            mChatDao.sendoutMettingMsg(to, content, roomName, roomId);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    public void sendZhuanFaMsg(int chatType, String to, String content, String fromId) {
        Observable.create(e -> {
            mChatDao.sendZhuanFaMsg(chatType, to, content, fromId);
            e.onComplete();
        }).compose(io_main())
                .subscribe(o -> success(o),
                        e -> fail(e));
    }

    @Override
    public void getGroupManager(String gId, DisposableObserver<List<Friends>> observer) {
        mChatGroup.getGroupManager(gId)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void memberroleset(String gId, String id, String role, DisposableObserver<Boolean> observer) {
        mChatGroup.memberroleset(gId, id, role)
                .compose(io_main())
                .subscribe(observer);
    }

    @Override
    public void memberSpeakSet(String gId, String id, String speak, DisposableObserver<Boolean> observer) {
        mChatGroup.memberSpeakSet(gId, id, speak)
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * Overload outside the contract that also sends time with the speak setting.
     */
    public void memberSpeakSet(String gId, String id, String speak, String time, DisposableObserver<Boolean> observer) {
        mChatGroup.memberSpeakSet(gId, id, speak, time)
                .compose(io_main())
                .subscribe(observer);
    }

    /**
     * Server list of the group's members who are barred from speaking.
     */
    public void memberNotSpeakLists(String gId, DisposableObserver<List<GroupMember>> observer) {
        mChatGroup.memberNotSpeakLists(gId)
                .compose(io_main())
                .subscribe(observer);
    }
}
