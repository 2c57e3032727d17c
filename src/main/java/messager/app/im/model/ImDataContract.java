package messager.app.im.model;

import common.app.base.model.http.bean.Result;
import common.app.base.share.bean.ShareData;
import common.app.im.base.NextSubscriber;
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
import common.app.pojo.ResultList;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

import messager.app.im.model.entity.TencentSignBean;
import messager.app.im.model.protocol.im_contact.PRContactList;
import messager.app.im.model.protocol.im_contact.PSContactList;
import messager.app.im.pojo.GroupArticleBean;
import messager.app.im.pojo.GroupInvitateInfo;
import messager.app.im.pojo.UnNumBean;
import messager.app.im.pojo.redpacket.RedPacketInfo;
import messager.app.im.pojo.redpacket.RedPactetRList;
import messager.app.im.pojo.redpacket.RedPactetSList;
import messager.app.im.pojo.redpacket.RedPaketSBack;
import messager.app.im.pojo.redpacket.TransferInfo;

import org.tigase.messenger.chat.XsyMessage;

/**
 * @类 描 述 : 对外暴露的接口
 */
public interface ImDataContract {

    /**
     * Source-only retention marks chatType parameters for lint checks; nothing about it survives
     * into the compiled class, so it cannot be read at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatType{}//聊天类型
    int CHAT = 0;//聊天
    /**
     * The values are not in declaration order: CHATROOM is 2 and GROUPCHAT is 1. Adding a type
     * needs a new unused number, not the next position.
     */
    int CHATROOM = 2;//聊天房
    int GROUPCHAT = 1;//群聊天


    /**
     * @类 映射: 收藏
     */
    interface ImCollects {

        /**
         * 获取相关的聊天记录
         */
        void getMesseges(String fromId,DisposableObserver<List<XsyMessage>> subscribe);

        /**
         * 删除收藏
         */
        void deleteCollect(ImCollectList collect,DisposableObserver<Boolean> subscribe);

        /**
         * 获取收藏
         */
        void getMyCollects(DisposableObserver<List<ImCollectList>> subscribe);


        /**
         * 搜索收藏
         */
        void searchMyCollects(String keyword,String collectName, DisposableObserver<List<ImCollectList>> subscribe);
        
        /**
         * 保存收藏
         */
        void insertCollects(List<XsyMessage> messages, String self, String collectId, String collectName, DisposableObserver<Boolean> subscribe);

        /**
         * 保存多选消息
         */
        void saveMessages(List<XsyMessage> messages, DisposableObserver<Boolean> subscribe);
    }

    /**
     * @类 映射: 联系人
     */
    interface LContactD {

        /**
         * 获取手机中所有联系人
         */
        void getAllContacts(DisposableObserver<List<LocalContact>> subscribe);


        /**
         * Looks up a single local contact by phone number and delivers it to the observer.
         */
        void getContact( String phone,DisposableObserver<LocalContact> observer);

        /**
         * 相关的数据通过网络接口验证完成之后保存
         */
        void saveContact(List<LocalContact> list, DisposableObserver<Boolean> subscribe);


        /**
         * Single-item overload of saveContact; the parameter name differs from the list version
         * but the observer is used the same way.
         */
        void saveContact(LocalContact item,DisposableObserver<Boolean> subscribeL);

        /**
         * 获取本地联系人，并且是已经注册了的
         */
        void getRegisterContact(DisposableObserver<List<LocalContact>> subscribe);
    }


    /**
     * @类 映射: 聊天相关，聊天记录的插入，发送
     */
    interface ChatDao {
        /**
         * Every send method here returns void and takes no observer, so callers get no completion
         * or failure signal from the call itself.
         */
        void sendTransfer(@ChatType int chatType,String to,String content,String amount,String transferId);

        /**
         * chatType should be one of CHAT, GROUPCHAT or CHATROOM; to is read as a user, group or
         * room id according to that type.
         */
        void sendText(@ChatType int chatType,String to,String content);

        /**
         * duration carries the clip length alongside the video path and thumbnail path.
         */
        void sendVideo(@ChatType int chatType,String to,String videoPath,String thumbnailPath,int duration);

        /**
         * path is a local file path passed through for sending.
         */
        void sendFile(@ChatType int chatType,String to,String filePath);

        /**
         * time carries the recording length for the voice message.
         */
        void sendVoice(@ChatType int chatType,String to,String voicePath,int time);

        /**
         * This overload tags the message with msgType; the other sendVoiceMsg takes a boolean
         * isLocal instead, so check the fourth argument's type when calling.
         */
        void sendVoiceMsg(String to, String content, boolean isVideo, String msgType);

        /**
         * origin selects whether the image is sent as the original file.
         */
        void sendImage(@ChatType int chatType,String to,String imagePath,boolean origin);

        /**
         * Sends several image paths at once; origin applies to the whole list.
         */
        void sendImages(@ChatType int chatType,String to,List<String> imagePaths,boolean origin);

        void sendSpeakText(int chatType,String to,String targetId,String fromId,String content,boolean isMute,boolean isAll);
        
        /**
         * showTime is passed through with the text; its values are not defined in this contract.
         */
        void sendYhjfText(int chatType, String to, String content, int showTime);
        
        /**
         * Same as sendYhjfText but for one image; isOriginal matches origin in sendImage.
         */
        void sendYhjfImage(int chatType, String to, String imagePath, boolean isOriginal, int showTime);
        
        /**
         * List form of sendYhjfImage; isOriginal and showTime apply to every image in the list.
         */
        void sendYhjfImages(int chatType, String to, List<String> imagePaths, boolean isOriginal, int showTime);

        /**
         * time gives the recording length for voicePath; voiceChange is passed through unchanged.
         */
        void sendYhjfVoice(int chatType, String to, String voicePath, int time, String voiceChange, int showTime);

        /**
         * packetId ties the message to a red packet fetched through IRedPacket.
         */
        void sendReadPacket(int chatType, String to, String content,String packetId);

        /**
         * candyId goes into CUSTOM_MSG_ID; a non-empty remark takes the delayed send.
         */
        void sendLiveCandySend(int chatType, String to, String content,String candyId,String remark);

        /**
         * Counterpart of sendLiveCandySend, referring to the same candyId.
         */
        void sendLiveCandyBack(int chatType, String to, String content,String candyId);

        /**
         * No id; only the content text is sent.
         */
        void sendLocalNotice(int chatType, String to, String content);

        /**
         * content is the reward notice text; remark is not sent.
         */
        void sendLiveRewardSend(int chatType, String to, String content,String remark);

        /**
         * amount and transferId should match the transfer being rejected.
         */
        void sendTransferReject(int chatType, String to, String content,String transferId,String amount);

        /**
         * count is an int here, unlike the String amounts in the transfer methods.
         */
        void sendLiveGift(int chatType, String to, String content,int count,String giftUrl,String giftType,String giftTime);

        /**
         * Counterpart of sendTransfer and sendTransferReject for the same transferId.
         */
        void sendTransferCollect(int chatType, String to, String content,String amount,String transferId);

        /**
         * Overload of the msgType version: the fourth argument is a boolean isLocal, so a bare
         * true/false literal picks this one.
         */
        void sendVoiceMsg(String to, String content, boolean isVideo, boolean isLocal);

        /**
         * content is the notice text.
         */
        void sendInvateMember(int chatType, String to, String content);

        /**
         * Same form as sendInvateMember, for a removed member.
         */
        void sendDelMember(int chatType, String to, String content);

        /**
         * shareData is the text of the follow notice.
         */
        void sendFocus(int chatType, String to, String shareData);

        /**
         * content is the enter-room notice text; nickname is not sent.
         */
        void sendEnterRoom(int chatType, String to, String nickname, String content);

        /**
         * productId, content and customAttr are all carried in the message itself.
         */
        void sendLiveProductZhiDing(int chatType, String to, String productId, String content, String customAttr);

        /**
         * content is the text of the group-creation notice.
         */
        void sendCreateGroup(int chatType, String to, String content);

        /**
         * content is the notice text announcing the new group name.
         */
        void sendGroupNameChange(int chatType, String to, String content);
        
        /**
         * Takes packetId and packetFrom, the user id of the red packet's sender.
         */
        void sendGroupReadPacketReceive(int chatType, String to, String content, String packetId, String packetFrom);

        /**
         * Single-chat form of sendGroupReadPacketReceive, with no packetFrom.
         */
        void sendReadPacketReceive(int chatType, String to, String content, String packetId);
        
        /**
         * Sends a message that is already built; all the typed helpers above fill in fields that
         * this method leaves to the caller.
         */
        void sendMessage(XsyMessage message);
        
        /**
         * Unlike the other send methods, this one takes no chatType and reports the sent
         * XsyMessage through the observer.
         */
        void sendProduct(String to, GoodsSend product, boolean isLocal,DisposableObserver<XsyMessage> observer);

        /**
         * share2Con holds all the shared content.
         */
        void sendShare(int chatType, String to, Share2Con share2Con);

        /**
         * stanzaId picks the message to revoke; newMsg receives the resulting message so the caller
         * can update its view.
         */
        void sendRevokeMessage(int chatType, String to, String msgId, String stanzaId, Consumer<XsyMessage> newMsg);

        /**
         * No chatType is taken; inviteId names the invitation and ownerId the group owner who
         * confirms it.
         */
        void sendInvitateGroupConfim(String to, String inviteId, String ownerId,String content);

        /**
         * content is the like notice text; extra is not sent.
         */
        void sendLikeMsg(int chatType, String to, String extra, String content);

        /**
         * atId names the selected member mentioned in the text.
         */
        void sendSelectGroupMemberText(int chatType, String to, String content, String atId);

        /**
         * Coordinates are float, not double, so they lose precision when passed in.
         */
        void sendLocation(int chatType, String to, float latitude, float longitude, String address);

        /**
         * content is the purchase notice text; context is not sent.
         */
        void sendBuyMsg(int chatType, String to, String context, String content);

        /**
         * isAdd picks the blacklist notice (true) or the blacklist-removed notice (false).
         */
        void sendBlacklistText(String userId, String to, String content, boolean isAdd);

        /**
         * content is the system message text; name is not sent.
         */
        void sendSystemMsg(int chatType, String to, String name, String content);
    }


    /**
     * @类 映射: 通用的IM操作,也就是不归属于任何类
     */
    interface ImCommon {

        /**
         * 校验 guid 是否有效
         */
        void checkGuidValid(NextSubscriber<Boolean> observer);

        /**
         * 获取分享资料
         */
        void getSmsShare(DisposableObserver<ShareData> subscribe);

        /**
         * 添加群管理
         */
        void addGroupManager(Map<String, String> param, NextSubscriber<Boolean> subscribe);

    }

    /**
     * @类 映射: 搜索记录
     */
    interface ISearchEntity {

        /**
         * 搜索本地相关的搜索记录
         */
        void searchEntity(String keyWords, DisposableObserver<List<SearchEntity>> subscribe);

        /**
         * 保存搜索记录
         */
        void saveSearchEntity(List<SearchEntity> list, DisposableObserver<Boolean> subscribe);

    }

    /**
     * @类 映射: 群成员相关的接口
     */
    interface IGroupMember {

        /**
         * 搜索群的成员
         */
        void searchGroupmember(String grouId, String keyWords, DisposableObserver<List<GroupMember>> subscribe);

    }

    /**
     * @类 映射: IM 聊天相关的收藏图片
     */
    interface IPic {

        /**
         * 获取在群中的本地相关的收藏图片
         */
        void getPics(String grouId, DisposableObserver<List<ImPic>> subscribe);

        /**
         * 插入本地的收藏图片
         */
        void savePic(ImPic pic, DisposableObserver<Boolean> subscribe);

        /**
         * 插入本地的收藏图片
         */
        void savePicBackPack(ImPic pic, DisposableObserver<ImPic> subscribe);

        /**
         * 删除本地的收藏图片
         */
        void delPics(String id, DisposableObserver<Boolean> subscribe);

    }

    /**
     * @类 映射: IM 红包与转账相关的操作
     */
    interface IRedPacket {

        /**
         * 根据ID获取单个红包的信息
         */
        void getRedPacketInfo(String orderId, DisposableObserver<RedPacketInfo> subscribe);

        /**
         * 获取收到红包列表
         */
        void getReceiveRedPacketList(String userId, int page, DisposableObserver<RedPactetRList> subscribe);

        /**
         * 获取发送红包列表
         */
        void getSendRedPacketList(String userId, int page, DisposableObserver<RedPactetSList> subscribe);


        /**
         * 获取腾讯云签名
         */
        void getTenVideoSign(String userId, DisposableObserver<TencentSignBean> subscribe);

        /**
         * 发送群聊拼手气红包
         */
        void sendGroupRandomRedPacket(String groupId,float amount,String remark,String count, DisposableObserver<RedPaketSBack> observer);

        /**
         * 发送群聊红包
         */
        void sendGroupRedPacket(String groupId,float amount, String remark,String count, DisposableObserver<RedPaketSBack> observer);

        /**
         * 领取单聊红包
         */
        void packet(String packId, String userId, DisposableObserver<Boolean> observer);

        /**
         * 领取红包红包确认
         */
        void receiveConfirm(String orderId, DisposableObserver<Boolean> observer);

        /**
         * 发送单聊红包
         */
        void sendSingelRedPacket(String toId, float amount, String remark, DisposableObserver<RedPaketSBack> observer);

        /**
         * 单个红包领取
         */
        void drawSingleRedPacket(String orderId, DisposableObserver<Boolean> observer);

        /**
         * 红包批量领取
         */
        void drawRedPacket(String toId, DisposableObserver<Boolean> observer);

        /**
         * 发送转账信息
         */
        void sendTransfer(String toId, String amount, String remark, DisposableObserver<RedPaketSBack> observer);


        /**
         * transferId and amount should match the transfer being declined; fromId and toId are
         * passed as given, in that order.
         */
        void transferReject(String transferId, String fromId, String toId,String amount, DisposableObserver<Boolean> observer);


        /**
         * 获取转账信息
         */
        void getTransferInfo(String orderId, DisposableObserver<TransferInfo> observer);

    }
    /**
     * @类 映射: IM 设置中相关的操作
     */
    interface ISetting {

        /**
         * 获取IM设置
         */
        void getImSeeting(DisposableObserver<ImSetting> subscribe);

        /**
         * 获取黑名单
         */
        void getBlackUser(DisposableObserver<List<BlackUser>> subscribe);

        /**
         * 搜索黑名单
         */
        void searchBlackUser(String keyWords, DisposableObserver<List<BlackUser>> subscribe);



        /**
         * 设置领取语音消息偏好
         */
        void setReceiver2Voice(ImSetting setting, DisposableObserver<Boolean> subscribe);
        
        /**
         * 设置声音播放
         */
        void setVoiceAvailable(ImSetting setting, DisposableObserver<Boolean> subscribe);
        
        /**
         * 设置震动播放
         */
        void setVibrateAvailable(ImSetting setting, DisposableObserver<Boolean> subscribe);

        /**
         * 设置是否回车发送消息
         */
        void setEnter4SendMsg(ImSetting setting, DisposableObserver<Boolean> subscribe);

        /**
         * 设置通知相关偏好
         */
        void setRNotice(ImSetting setting, DisposableObserver<Boolean> subscribe);

        /**
         * 设置个人详情偏好
         */
        void setSNotice(ImSetting setting, DisposableObserver<Boolean> subscribe);

        /**
         * 设置接受消息模式
         */
        void setDisturbPattern(ImSetting setting, DisposableObserver<Boolean> subscribe);


    }

    /**
     * @类 映射: IM 群聊相关的操作
     */
    interface ImChatGroup {
        /**
         * 获取本地保存的所有群id,当出现找不到群，导致页面的群为空时，进行比较
         */
        void getGroupIds(String userId, NextSubscriber<List<String>> subscribe);
        
        /**
         * 创建群
         */
        void createGroup(Map<String, String> param, DisposableObserver<ImGroup> subscribe);

        /**
         * 刷新群员的信息
         *
         * @param userId            可能是群中的用户
         * @param groupId           用户绑定的群号ID
         */
        void refershGroupUser(String userId, String groupId);

        /**
         * 保存群员(将群成员独立于群，也是为了群员查找更加方便)
         */
        void saveGroupMember(GroupMember groupMember, String groupId, NextSubscriber<Boolean> subscribe);

        /**
         * 获取群成员
         */
        void getGroupFriend(String groupId, String userId, DisposableObserver<GroupMember> subscriber);

        /**
         * 通过网络获取群相关的信息
         */
        void groupInfo(String groupId, DisposableObserver<ImGroupUnDao> subscribe);

        /**
         * 通过网络获取群相关的信息
         */
        void groupQrInfo(String groupId, DisposableObserver<ImGroup> subscribe);

        /***
         * 通过id获取当前群的详情
         */
        void getDetialGroupInfo(String id, DisposableObserver<ImGroup> subscribe);

        /**
         * 根据传入的userid和 群id获取 , 当前群成员是否提交了邀请信息，如果提交了，
         * 那么在ui上就变成同意加群
         * <p>
         * 如果没有的话，就显示邀请加群的按钮
         */
        void invitateInfo(String userId, DisposableObserver<GroupInvitateInfo> subscribe);

        /**
         * 解散群
         */
        void destoryGroup(String groupId,DisposableObserver<Boolean> subscribe);

        /**
         * 群管理权转让
         */
        void groupInvitateOwner(String groupId, NextSubscriber<Boolean> subscribe);

        /**
         * The map is a raw type, so its keys and values are not checked at compile time.
         */
        void doTopGroupArticle(Map map, DisposableObserver<Boolean> subscribe);

        /**
         * 群自由邀请设置
         */
        void groupfreeInvitate(String groupId, NextSubscriber<Boolean> subscribe);


        /**
         * 群成员邀请设置
         */
        void groupMemberInvitate(String groupId, NextSubscriber<Boolean> subscribe);
        /**
         * 修改群名称
         */
        void updateGroupName(ImGroup group, String groupName,DisposableObserver<Boolean> subscribe);

        /**
         * 改变群同意好友范畴
         */
        void setCanFriend(ImGroup group, int canFriend,DisposableObserver<Boolean> subscribe);

        /**
         * 修改群组的详情
         */
        void updateGroupInfo(String groupId, String owner_id,DisposableObserver<Boolean> subscribe);

        /**
         * 修改群成员能否查看群聊隐私
         */
        void setGroupAuthSee(ImGroup group, int authSee,DisposableObserver<Boolean> subscribe);

        /**
         * 修改群成员的群昵称
         */
        void updateNickName4Group(String groupid,String nickName, DisposableObserver<Boolean> subscribe);

        /**
         * 修改群主
         */
        void updateMaster4Group(String groupid,String userId, DisposableObserver<Boolean> subscribe);

        /**
         * 设置群组的头像
         */
        void changeGroupIco(ImGroup group, DisposableObserver<Boolean> subscribe);

        /**
         * 获取群头像
         */
        void getGroupAvatar(String groupNo, DisposableObserver<String> subscribe);


        /**
         * 设置群组的背景
         */
        void changeGroupBackGround(ImGroup group, DisposableObserver<Boolean> subscribe);
        
        /**
         * 设置群组背景
         */
        void setGroupBg(ImGroup group, String portrait, DisposableObserver<Boolean> subscribe);

        /**
         * 改变群消息接受方式
         */
        void doDisturb(ImGroup group,DisposableObserver<Boolean> subscribe);

        /**
         * Deprecated; doDisturb, which takes an ImGroup, is the non-deprecated way to change how
         * group messages are received.
         */
        @Deprecated
        void doShiled(String groupId, DisposableObserver<Boolean> subscribe);

        /**
         * 改变群消息接受方式
         */
        void doUnDisturb(ImGroup group,DisposableObserver<Boolean> subscribe);

        /**
         * Deprecated counterpart of doUnDisturb, taking only the group id.
         */
        @Deprecated
        void doUnShiled(String groupId, DisposableObserver<Boolean> subscribe);
        
        /**
         * 获取本地群列表
         */
        void getAllGroup(int page, DisposableObserver<BaseImGroup> subscribe);
        
        /**
         * 删除群成员
         */
        void delGroupMembers(String grouId, String userId, DisposableObserver<ImGroup> subscribe);
        
        /**
         * 添加群成员
         */
        void addGroupMembers(Map<String, String> map, int addType, DisposableObserver<ImGroup> subscribe);
        
        /**
         * 获取加入的群
         */
        void getJionedGroup(DisposableObserver<List<ImGroup>> subscribe);
        /**
         * 获取加入的群
         */
        void getJionedGroup(String userId,DisposableObserver<List<ImGroup>> subscribe);
        
        /**
         * 群禁止新成员禁言
         */
        void memberSpeakSet(String groupId, String type, String memberId, DisposableObserver<Boolean> subscribe);
        
        /**
         * 设置群成员角色
         */
        void memberroleset(String groupId, String owerId, String memberId, DisposableObserver<Boolean> subscribe);
        
        /**
         * 修改群成员的权限
         */
        void updateMemberGroup(String groupid,String userId, DisposableObserver<GroupMember> subscribe);
        
        /**
         * 获取群所有成员
         */
        void getAllGroupMembers(String groupID, DisposableObserver<List<GroupMember>> subscribe);
        
        /**
         * 获取群管理
         */
        void getGroupManager(String groupID, DisposableObserver<List<Friends>> subscribe);


        /**
         * 搜索本地群
         */
        void searchImGroup(String keyWord, DisposableObserver<List<ImGroup>> subscribe);

        /**
         * 在线搜索群
         */
        void searchGroupOnLine(String keyWord, DisposableObserver<Result<List<ImGroup>>> subscribe);

        /**
         * 群审核通过
         */
        void groupAudit(String groupID, int id, DisposableObserver<ImGroup> subscribe);

        /**
         * 获取用户相关的群，
         */
        void getGroups(String userId, DisposableObserver<List<ImGroup>> subscribe);

        /**
         * 获取我所有的群文章
         */
        void getMyGroupArticles(Map map, DisposableObserver<ResultList<GroupArticleBean>> subscribe);

        /**
         * 删除群文章
         */
        void delGroupArticle(Map map, DisposableObserver<Boolean> subscribe);

        /**
         * 获取群文章
         */
        void getGroupArticles(Map map, DisposableObserver<ResultList<GroupArticleBean>> subscribe);

        /**
         * 获取单个群组的详情
         */
        void getSingleGroupInfo(String groupID, DisposableObserver<ImGroup> subscribe);

        /**
         * 在线更新群信息
         */
        void updateOnlineGroupInfo(String groupID, DisposableObserver<ImGroup> subscribe);


        /**
         * 获取未读数
         */
        void getUnNum(DisposableObserver<UnNumBean> subscribe);
        

        /**
         * 离开群组
         */
        void leaveGroup(String groupID, DisposableObserver<Boolean> observer);
        
        
        
    }

    /**
     * @类 映射 IM联系人的接口
     */
    interface ImChatFriends {
        /**
         * 同意好友申请
         */
        void agreeAddFriends(String code, DisposableObserver<Boolean> observer);

        /**
         * 修改备注
         */
        void reMarkUserName(Friends markName, String newMarkName, DisposableObserver<Boolean> observer);

        /**
         * 消息置顶
         */
        void doSingleShiled(Friends friends, DisposableObserver<Boolean> observer);

        /**
         * 取消消息置顶
         */
        void doSingleUnShiled(Friends friends, DisposableObserver<Boolean> observer);

        /**
         * 消息免打扰
         */
        void doSingleDisturb(Friends friends, DisposableObserver<Boolean> observer);

        /**
         * 修改好友的背景
         */
        void changeFriendBackGround(Friends friends, DisposableObserver<Boolean> observer);

        /**
         * 取消免打扰
         */
        void doSingleUnDisturb(Friends friends, DisposableObserver<Boolean> observer);

        /**
         * 不同意好友申请
         */
        void disAgreeAddFriends(String code, DisposableObserver<Boolean> observer);

        /**
         * 获取所有好友的信息
         */
        void getChatFriends(DisposableObserver<List<Friends>> observer);

        /**
         * 获取关注列表
         */
        void getChatFllowers(DisposableObserver<List<Friends>> observer);

        /**
         * 获取粉丝列表
         */
        void getChatFans(DisposableObserver<List<Friends>> observer);
        
        
        /**
         * 关注好友
         *
         * @param type    0 绑定好友，2关注好友
         */
        void focusSomeOne(Friends friends, int type, DisposableObserver<Boolean> observer);

        /**
         * 关注好友
         */
        void focusSomeOne(String userId, DisposableObserver<Boolean> observer);
        
        /**
         * 取消关注好友
         *
         * @param type    0 绑定好友，2关注好友
         */
        void unFocusSomeOne(Friends friends, int type, DisposableObserver<Boolean> observer);

        /**
         * 取消关注好友
         */
        void unFocusSomeOne(String userId, DisposableObserver<Boolean> observer);

        /*本地联系人的关注*/
        void localFocus(LocalContact localContact, DisposableObserver<Boolean> subscribe);


        /**
         * 获取好友的信息, 可见好友需要含有userId参数
         */
        void getOnlineUserInfo(String userId, DisposableObserver<Friends> observer);

        /**
         * Besides getOnlineUserInfo, this one returns one Friends for a userId.
         */
        void getUserInfo(String userId, DisposableObserver<Friends> observer);


        /**
         * 获取好友的信息, 可见好友需要含有userId参数
         */
        void getFriends(String userId, DisposableObserver<List<Friends>> observer);

        /**
         * 搜索本地的好友信息
         */
        void searchLocalFriends(String search, DisposableObserver<List<Friends>> observer);

        /**
         * 搜索用户
         */
        void search(String userId, DisposableObserver<List<Friends>> observer);
        
        /**
         * 搜索好友
         */
        void searchFriends(String userId, DisposableObserver<List<Friends>> observer);
        
        /**
         * 搜索关注
         */
        void searchFocus(String userId, DisposableObserver<List<Friends>> observer);
        
        /**
         * 搜索粉丝
         */
        void searchFans(String userId, DisposableObserver<List<Friends>> observer);

        /**
         * 同步本地通讯录
         */
        void synLocalContact(PSContactList request, DisposableObserver<PRContactList> subscribe);

    }


    /**
     * @类 映射 IM 本地保存的添加好友的列表
     */
    interface ImAddNewFriends {


        /**
         * Reads the locally saved list of friend requests.
         */
        void getNewRequestFriends(DisposableObserver<List<AddNewFriends>> subscribe);
        /**
         * Writes back the whole list passed in and reports whether the save succeeded.
         */
        void updateNewFriendList( List<AddNewFriends> addNewFriends,DisposableObserver<Boolean> subscribe);
    }
}
