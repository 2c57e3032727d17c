/*
 * Groups the IM client's remote calls into six nested interfaces: friends and contacts, group
 * management, outgoing chat messages, red packets and transfers, IM settings, and common calls.
 * Every method in the friend, group, red packet, setting and common interfaces returns an RxJava
 * Observable, so callers subscribe to get the typed result, and many updates emit a Boolean. The
 * message interface mostly returns void; a few senders return an XsyMessage directly or through an
 * Observable, and sendMessage reports through SendResultCallBack. ImCommonImpl below implements
 * ImCommon by passing a path from ImCommonConstant and its parameters to
 * RequstData.getResponseBody.
 */
package messager.app.im.model.net;

import common.app.base.share.bean.ShareData;
import common.app.im.model.entity.BaseImGroup;
import common.app.im.model.entity.BlackUser;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.ImGroup;
import common.app.im.model.entity.ImGroupUnDao;
import common.app.im.model.entity.ImSetting;
import common.app.im.pojo.GoodsSend;
import common.app.im.pojo.Share2Con;
import common.app.pojo.ResultList;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import messager.app.im.model.entity.TencentSignBean;
import messager.app.im.model.net.im_chat.SendResultCallBack;
import messager.app.im.model.protocol.im_contact.PRContactList;
import messager.app.im.model.protocol.im_contact.PSContactList;
import messager.app.im.pojo.GroupArticleBean;
import messager.app.im.pojo.GroupInvitateInfo;
import messager.app.im.pojo.UnNumBean;
import messager.app.im.pojo.redpacket.PacketLost;
import messager.app.im.pojo.redpacket.RedPacketInfo;
import messager.app.im.pojo.redpacket.RedPactetRList;
import messager.app.im.pojo.redpacket.RedPactetSList;
import messager.app.im.pojo.redpacket.RedPaketSBack;
import messager.app.im.pojo.redpacket.TransferInfo;

import org.tigase.messenger.chat.XsyMessage;

/**
 * Has no members of its own; each nested interface is a separate contract, so an implementation
 * takes one, as ImCommonImpl does with ImCommon.
 */
public interface ImNetContract {
    /**
     * Friend, follow and per-user settings calls, mostly keyed by a user id string; each method
     * returns an Observable, so results reach the caller only by subscribing.
     */
    interface ImChatFriends {

        /**
         * Takes the keyword as the user typed it and emits a list of Friends rather than one
         * match.
         */
        Observable<List<Friends>> search(String orignKeyWord);

        /**
         * Request and response use the PSContactList and PRContactList protocol types instead of
         * Friends.
         */
        Observable<PRContactList> synLocalContact(PSContactList params);

        /**
         * getChatFriends, getChatFllowers and getChatFans take no arguments and emit the same
         * List<Friends> type, so only the method chosen tells the lists apart.
         */
        Observable<List<Friends>> getChatFriends();

        Observable<List<Friends>> getChatFllowers();

        Observable<List<Friends>> getChatFans();

        /**
         * Emits one Friends object for userId, not a list.
         */
        Observable<Friends> getUserInfo(String userId);

        /**
         * focusSomeOne and unFocusSomeOne form a pair on the same userId, and each emits a Boolean
         * for its outcome.
         */
        Observable<Boolean> focusSomeOne(String userId);

        Observable<Boolean> unFocusSomeOne(String userId);

        //黑名单相关
        Observable<Boolean> doSingleShiled(String userId);

        /**
         * Counterpart of doSingleShiled above; both take only the user id.
         */
        Observable<Boolean> doSingleUnShiled(String userId);

        Observable<List<Friends>> getAllFriends();

        /**
         * The other user's status arrives as a plain String, not a typed bean.
         */
        Observable<String> getTheOtherStatus(String userId);

        //更新背景
        Observable<Boolean> updateBackground(String conId, String pic);

        //修改备注
        Observable<Boolean> reMarkUserName(String conId, String memo);

        //好友关注处理
        Observable<Boolean> dealFriendsFocus(String conId, String pic);

        // 单独设置消息免打扰
        Observable<Boolean> doSingleDisturb(String userId);

        //取消对用户的消息免打扰设置
        Observable<Boolean> doSingleUnDisturb(String userId);
    }


    /**
     * Group calls keyed by a groupId string; several take a Map of request fields instead of named
     * arguments, so the caller must supply the keys.
     */
    interface ImChatGroup {
        // 获取已加入的群
        Observable<List<ImGroup>> getJionedGroup();

        // 获取已加入的群
        Observable<List<ImGroup>> getJionedGroup(String filter);

        /**
         * getDetialGroupInfo and getSingleGroupInfo both emit an ImGroup for a groupId.
         */
        Observable<ImGroup> getDetialGroupInfo(String groupId);

        // 创建群组
        Observable<ImGroup> createGroup(Map<String, String> infos);

        //删除群成员
        Observable<ImGroup> delGroupMembers(String groupId, String Ids);

        //退群
        Observable<ImGroup> leaveGroup(String groupId, String userId);

        //删除群
        Observable<Boolean> destoryGroup(String groupId);
        //添加群成员

        Observable<ImGroup> addGroupMembers(Map<String, String> infos);

        //获取所有的被屏蔽禁言的人

        Observable<List<GroupMember>> memberNotSpeakLists(String groupId);

        //获取群的爆点列表

        Observable<BaseImGroup> getAllGroupOnLine(int lonely);


        //获取群信息
        Observable<ImGroup> getSingleGroupInfo(String groupId);
        //群名称编辑

        Observable<Boolean> updateGroupName(String groupId, String Name);

        //群二维码

        Observable<ImGroup> groupQrInfo(String groupId);

        // 设置群设置
        Observable<Boolean> updateGroupSet(Map Set);

        //设置群成员角色
        Observable<Boolean> memberroleset(String groupId, String userId, String role);

        //设置群重要内容
        Observable<Boolean> updateGroupInfo(String groupId, String info);

        //更新群成员信息
        Observable<GroupMember> updateMemberGroup(String groupId, String members);

        //消息屏蔽
        Observable<Boolean> doShiled(String groupId);

        //消息取消屏蔽
        Observable<Boolean> doUnShiled(String groupId);

        //免打扰
        Observable<Boolean> doDisturb(String groupId);

        //取消免打扰
        Observable<Boolean> doUnDisturb(String groupId);

        //修改个人在群的用户昵称
        Observable<Boolean> updateNickName4Group(String groupId, String nickName);

        //转让群主

        Observable<Boolean> updateMaster4Group(String groupId, String uid);

        //设置各人群存背景
        Observable<Boolean> updateBackground(String groupId, String pic);

        //设置单个成员的禁言状态
        Observable<Boolean> memberSpeakSet(String groupId, String userId, String status);

        //设置单个成员的禁言状态
        Observable<Boolean> memberSpeakSet(String groupId, String userId, String status, String upId);

        //修改群头像

        Observable<Boolean> updateIco(String groupId, String pic);

        //群邀请情况

        Observable<Boolean> groupInvitateOwner(String groupId);
        //群邀请情况

        Observable<Boolean> groupfreeInvitate(String groupId);
        //群邀请情况

        Observable<Boolean> groupMemberInvitate(String groupId);
        //群审核情况

        Observable<ImGroup> groupAudit(String groupId, int redirect);

        /**
         * Takes the invite settings as a string map, unlike groupInvitateOwner, groupfreeInvitate
         * and groupMemberInvitate above, which take only groupId.
         */
        Observable<Boolean> groupInvitateType(Map<String, String> maps);

        // 获取群相册

        Observable<ResultList<GroupArticleBean>> getGroupArticles(Map infos);

        // 获取  群相册
        Observable<ResultList<GroupArticleBean>> getMyGroupArticles(Map infos);

        //删除群相册

        Observable<Boolean> delGroupArticle(Map infos);

        //群相册置顶

        Observable<Boolean> doTopGroupArticle(Map infos);

        //获取群邀请码

        Observable<GroupInvitateInfo> invitateInfo(String groupId);

        //获取群管理员列表

        Observable<List<Friends>> getGroupManager(String groupId);

        //获取群所有成员

        Observable<List<GroupMember>> getAllGroupMembers(String groupId);

        //获取 群头像
        Observable<String> getGroupAvatar(String groupId);

        //获取群成员信息

        Observable<GroupMember> getGroupIMemberbyId(String groupId, String memberId);

        //获取群和用户信息

        Observable<ImGroupUnDao> groupInfo(String groupId);

        //获取用户的群列表

        Observable<List<String>> getGroupIds(String conId);


        //获取未读数
        Observable<UnNumBean> getUnNum();
    }

    /**
     * Outgoing chat message builders; chatType selects single or group chat and to is the
     * conversation id. Most return void, so results arrive through message state or
     * sendMessage's callback.
     */
    interface ImChatDao {
        //自己组装聊天的基本数据 发送之前的处理
        void sendText(int chatType, String to, String content);

        //自己组装语音数据 发送之前的处理  如果是直接转发的可以 不组装
        void sendVoice(int chatType, String to, String voicePath, int time, String pic);

        //自己组组装数据 发送之前的处理 如果是 小视频 直接转发的则不需要组装
        void sendVideo(int chatType, String to, String videoPath, String thumbnailPath, int duration);

        //自己组装数据 发送之前的处理 如果是直接转发的则不需要组装
        void sendImage(int chatType, String to, String imagePath, boolean isYuanTu);

        /**
         * List form of sendImage: one call covers several local paths, with a single isYuanTu flag
         * for the whole list.
         */
        void sendImages(int chatType, String to, List<String> imagePaths, boolean isYuanTu);

        //发送文件 数据类型 发送之前的处理 如果是直接转发的则不需要组装
        void sendFile(int chatType, String to, String filePath);

        //发送地址 数据类型 发送之前的处理 如果是直接转发的则不需要组装

        void sendLocation(int chatType, String to, float latitude, float longitude, String address);

        // 发送系统消息 用户撤回 以及入群通知 出群通知  放在发送处理不方便
        void sendSystemMsg(int chatType, String to, String msg, String content);

        // 发送分享的消息
        void sendShare(int chatType, String to, Share2Con share2Con);

        // 重发 copy 修正
        void copyMsg(int chatType, String to, String content, String fromId);
        //转发

        void sendZhuanFaMsg(int chatType, String to, String content, String fromId);

        //在线文件 弹出菜单
        void sendOnlineVideo(int chatType, String to, String filePath, String fileSize, String fileName, String thumbUrl);

        /**
         * filePath, fileSize and fileName are strings, so any size formatting happens before this
         * call.
         */
        void sendOnlineFile(int chatType, String to, String filePath, String fileSize, String fileName);

        /**
         * The three live candy senders share the signature content plus candyId; only the method
         * chosen sets the message kind.
         */
        void sendLiveCandySend(int chatType, String to, String content, String candyId);


        void sendLiveCandyBack(int chatType, String to, String content, String candyId);

        void sendLiveCandyDelaySend(int chatType, String to, String content, String candyId);

        /**
         * The reward text is passed as its own argument after content.
         */
        void sendLiveRewardSend(int chatType, String to, String content, String rewardTxt);

        /**
         * productId comes before content here, unlike most senders, where content directly follows
         * to.
         */
        void sendLiveProductZhiDing(int chatType, String to, String productId, String content, String customAttr);

        void sendEnterRoom(int chatType, String to, String message, String content);

        /**
         * count is an int while the other gift fields are strings.
         */
        void sendLiveGift(int chatType, String to, String content, int count, String giftUrl, String giftType, String giftTime);

        void sendLocalNotice(int chatType, String to, String content);

        /**
         * sendInvateMember, sendDelMember and sendCreateGroup share the plain (chatType, to,
         * content) signature.
         */
        void sendInvateMember(int chatType, String to, String content);

        void sendDelMember(int chatType, String to, String content);

        void sendCreateGroup(int chatType, String to, String content);

        /**
         * Carries a fromId, as copyMsg, sendZhuanFaMsg and sendScreenShotMsg do.
         */
        void sendCollectMsg(int chatType, String to, String content, String fromId);

        /**
         * Red packet, transfer and meeting notices take to for the conversation id.
         */
        void sendReadPacketReceive(int chatType, String to, String content, String packetId);

        void sendGroupNameChange(int chatType, String to, String content);

        /**
         * Takes no content, only chatType and to.
         */
        void sendRelationChange(int chatType, String to);

        /**
         * packetId uses the same name that IRedPacket's getRedPacketInfo and drawRedPacket take.
         */
        void sendReadPacket(int chatType, String to, String content, String packetId);

        void sendTransfer(int chatType, String to, String content, String amount, String transferId);

        void sendTransferCollect(int chatType, String to, String content, String amount, String transferId);

        /**
         * The order differs: sendTransfer and sendTransferCollect take amount then transferId, but
         * this takes transferId then amount, and all of them are strings, so a swapped pair still
         * compiles.
         */
        void sendTransferReject(int chatType, String to, String content, String transferId, String amount);

        /**
         * Adds packetFrom to the sendReadPacketReceive arguments.
         */
        void sendGroupReadPacketReceive(int chatType, String to, String content, String packetId, String packetFrom);

        /**
         * ids is a single string, not a list, and comes before content.
         */
        void sendLikeMsg(int chatType, String to, String ids, String content);

        /**
         * The meeting methods take no chatType; they are always sent to the group.
         */
        void sendJoinMettingMsg(String to, String content, String roomName, String roomId);

        void sendStartMettingMsg(String to, String content, String roomName, String roomId);

        void sendEndMettingMsg(String to, String content, String roomName, String roomId);

        /**
         * con and content are both strings, with con first.
         */
        void sendBuyMsg(int chatType, String to, String con, String content);

        /**
         * Has the same four string arguments as the join, start and end meeting senders.
         */
        void sendoutMettingMsg(String to, String content, String roomName, String roomId);

        /**
         * Takes no chatType and passes inviteId and ownerId along with content.
         */
        void sendInvitateGroupConfim(String to, String inviteId, String ownerId, String content);

        void sendScreenShotMsg(int chatType, String to, String content, String fromId);

        //群聊 焦点人员

        void refershGroupUser(String userId, String groupId);

        /**
         * Overload with a String msgType; the boolean overload below uses isLocal, so argument
         * types pick the variant.
         */
        void sendVoiceMsg(String to, String content, boolean isVideo, String msgType);

        /**
         * isMute and isAll are separate flags next to targetId, so the caller sets both.
         */
        void sendSpeakText(int chatType, String to, String targetId, String fromId, String content, boolean isMute, boolean isAll);

        /**
         * shareData is a string here, while sendShare takes a Share2Con object.
         */
        void sendFocus(int chatType, String to, String shareData);

        /**
         * The first argument is target, then to, and there is no chatType.
         */
        void sendBlacklistText(String target, String to, String content, boolean isAdd);

        void sendVoiceMsg(String to, String content, boolean isVideo, boolean isLocal);

        void sendSelectGroupMemberText(int chatType, String to, String content, String atId);

        /**
         * Emits an XsyMessage through an Observable instead of returning void.
         */
        Observable<XsyMessage> sendProduct(String to, GoodsSend goodsSend, boolean isLocal);

        /**
         * Returns the XsyMessage synchronously and needs both msgId and stanzaId.
         */
        XsyMessage sendRevokeMessage(int chatType, String to, String msgId, String stanzaId);

        /**
         * Same shape as sendRevokeMessage, but keyed by msgDbId.
         */
        XsyMessage sendYhjfReadMessage(int chatType, String to, String msgDbId, String stanzaId);

        /**
         * The Yhjf senders follow sendText, sendVoice, sendImage and sendImages, each with an
         * extra int showTime at the end.
         */
        void sendYhjfText(int chatType, String to, String content, int showTime);

        /**
         * Unlike sendVoice, the fifth argument is voiceChange rather than pic.
         */
        void sendYhjfVoice(int chatType, String to, String voicePath, int time, String voiceChange, int showTime);

        void sendYhjfImage(int chatType, String to, String imagePath, boolean isYuanTu, int showTime);

        void sendYhjfImages(int chatType, String to, List<String> imagePaths, boolean isYuanTu, int showTime);

        //发送信息
        void sendMessage(XsyMessage chatMessage, int chatType, SendResultCallBack callBack);

    }

    /**
     * Red packet amounts are float, while sendTransfer takes amount as a String and count is a
     * String too, so callers convert values before calling.
     */
    interface IRedPacket {
        // 单聊红包
        Observable<RedPaketSBack> sendSingelRedPacket(String conId, float amount, String remark);

        // 群普通红包
        Observable<RedPaketSBack> sendGroupRedPacket(String groupId, float amount, String remark, String count);

        //群组手气红包
        Observable<RedPaketSBack> sendGroupRandomRedPacket(String groupId, float amount, String remark, String count);

        /**
         * Emits the same RedPaketSBack type as the red packet senders above.
         */
        Observable<RedPaketSBack> sendTransfer(String conId, String amount, String remark);

        Observable<Boolean> transferReject(String transferId);

        Observable<Boolean> letBalance2Wallet();

        //获取红包信息
        Observable<RedPacketInfo> getRedPacketInfo(String packetId);

        // 抢红包
        Observable<Boolean> drawRedPacket(String packetId);
        // 抢单qu 红包
        Observable<Boolean> drawSingleRedPacket(String packetId);

        //输入密码红包
        Observable<Boolean> packet(String packetId, String password);

        /**
         * Looks up by the transferId that the transfer messages in ImChatDao also carry.
         */
        Observable<TransferInfo> getTransferInfo(String transferId);

        Observable<List<PacketLost>> getLostList();

        /**
         * Both lists are paged by an int page with a type string, but received and sent lists use
         * separate result types.
         */
        Observable<RedPactetRList> getReceiveRedPacketList(String type,int page);
        Observable<RedPactetSList> getSendRedPacketList(String type,int page);

        Observable<Boolean> receiveConfirm(String vot_id);
        //获取签名

        Observable<TencentSignBean> getTenVideoSign(String userId);
    }

    /**
     * Most toggles are no-argument Open and Close pairs rather than one method with a flag;
     * disturbPattern has a no-argument form and a form with long startTime and endTime.
     */
    interface ISetting {
        // 获取Im基本设置
        Observable<ImSetting> getImSeeting();

        //获取黑名单
        Observable<List<BlackUser>> getBlackUser();

        //收到语音是否关闭
        Observable<Boolean> setVoiceAvailableClose();

        //收到语音是否开启
        Observable<Boolean> setVoiceAvailableOpen();

        //收到震动是否关闭
        Observable<Boolean> setVibrateAvailableClose();

        //收到震动是否开启
        Observable<Boolean> setVibrateAvailableOpen();

        //单个消息提示关闭
        Observable<Boolean> setSNoticeClose();

        //单个消息提示开启
        Observable<Boolean> setSNoticeOpen();

        //群消息提示关闭
        Observable<Boolean> setRNoticeClose();

        //群消息提示开启
        Observable<Boolean> setRNoticeOpen();

        //耳机模式关闭
        Observable<Boolean> setReceiver2VoiceClose();

        //耳机模式开启
        Observable<Boolean> setReceiver2VoiceOpen();

        //回车发送关闭
        Observable<Boolean> setEnter4SendMsgClose();

        //回车发送开启
        Observable<Boolean> setEnter4SendMsgOpen();

        // 默认时间设置免打扰
        Observable<Boolean> disturbPattern();

        //自定义时间设置免打扰
        Observable<Boolean> disturbPattern(long startTime, long endTime);

    }

    /**
     * ImCommonImpl below implements this interface.
     */
    interface ImCommon {

        Observable<ShareData> getSmsShare();

        /**
         * ImCommonImpl forwards params as the request fields.
         */
        Observable<Boolean> addGroupManager(Map<String, String> params);

        Observable<Boolean> checkGuidValid();
    }

}
