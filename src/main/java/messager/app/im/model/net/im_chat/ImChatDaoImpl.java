/*
 * Builds chat messages for the IM client and either sends them or stores them on this device only.
 * Each public method creates an XsyMessage (text, command, voice, image, video, location, file or
 * URL file) and tags it with attributes whose keys and values are the String constants declared
 * here, MSG_TYPE above all. The message then goes to sendMessage, which sets the chat type and
 * passes it to the client's chat manager, or to updateMessage, which saves it without sending.
 * Both then notify a content URI ending in the recipient id. Image and video methods first
 * compress through Tiny and build and send the message inside its callback. The only instance
 * state is a Gson used to turn goods and share objects into JSON.
 */
package messager.app.im.model.net.im_chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import common.app.Injection;
import common.app.im.pojo.GoodsSend;
import common.app.im.pojo.Share2Con;
import common.app.utils.AllUtils;
import common.app.utils.LogUtil;
import common.app.utils.digest.ChatEDUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import messager.app.im.model.net.ImNetContract;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.XsyImCallBack;
import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

/**
 * The constants are the strings that actually travel as attribute keys and MSG_TYPE values, and
 * some differ from their field names, so code that compares received values must use the value,
 * not the name.
 */
public class ImChatDaoImpl implements ImNetContract.ImChatDao {
    /**
     * General id slot reused by many methods: it holds a transfer id, packet id, meeting room id,
     * product id, muted member id, or the stanza id in revoke and read commands.
     */
    public static final String CUSTOM_MSG_ID="CUSTOM_MSG_ID";
    public static final String VOICE_CHANGE="VOICE_CHANGE";
    public static final String MESSAGE_PACK_FROM="MESSAGE_PACK_FROM";//红包发送发userid
    public static final String UPDATE_MESSAGE_UNREAD="UPDATE_MESSAGE_UNREAD";
    public static final String MESSAGE_FOCUS_TYPE="MESSAGE_FOCUS_TYPE";
    /**
     * The value is "MESSAGE_GROUP_AT", not the field name; MESSAGE_GROUP_AT_MEMBER is the key that
     * carries the mentioned id.
     */
    public static final String MESSAGE_SELECT_GROUP_MEMBER ="MESSAGE_GROUP_AT";//select
    public static final String MESSAGE_GROUP_AT_MEMBER="MESSAGE_GROUP_AT_MEMBER";//select
    public static final String MESSAGE_RELATION_CHANGE ="MESSAGE_RELATION_CHANGE";
    public static final String MESSAGE_SHARE_TYPE ="MESSAGE_SHARE_TYPE";
    public static final String MESSAGE_SHARE_DATA ="MESSAGE_SHARE_DATA";
    public static final String MESSAGE_PRODUCT_TYPE ="MESSAGE_PRODUCT_TYPE";//商品橱窗
    public static final String MESSAGE_PRODUCT_TYPE_LOCAL ="MESSAGE_PRODUCT_TYPE_LOCAL";
    /**
     * The value differs from the field name. sendLocalNotice uses this type and passes it only to
     * updateMessage, so the notice is saved locally.
     */
    public static final String MESSAGE_SAFE_NOTCIE="MESSAGE_lcoal_NOTCIE";//安全话术
    public static final String CREATE_GROUP="CREATE_GROUP";//创建群
    public static final String MESSAGE_ADD_GROUP="MESSAGE_ADD_GROUP";
    public static final String REFERSH_GROUP_USER="REFERSH_GROUP_USER";//刷新群
    public static final String REFERSH_GROUP_ID="REFERSH_GROUP_ID";//刷新群
    public static final String REFERSH_USER_ID="REFERSH_USER_ID";//刷新群
    public static final String GROUP_NAME_CHANGE="GROUP_NAME_CHANGE";
    /**
     * The value ends in "_REQUEST" without "_CALL", like the video constant below.
     */
    public static final String MESSAGE_VOICE_CALL_REQUEST="MESSAGE_VOICE_REQUEST";//语音请求
    public static final String MESSAGE_VIDEO_CALL_REQUEST="MESSAGE_VIDEO_REQUEST";
    public static final String MESSAGE_CALL_REQUEST_REJECT="MESSAGE_CALL_REQUEST_REJECT";
    public static final String MESSAGE_BLACKLIST="MESSAGE_BLACKLIST";//拉黑
    public static final String MESSAGE_BLACKLIST_REMOVE="MESSAGE_BLACKLIST_REMOVE";//拉黑
    public static final String MESSAGE_FORBIDDEN="MESSAGE_FORBIDDEN";
    public static final String MESSAGE_FORBIDDEN_ALL_REMOVE="MESSAGE_FORBIDDEN_ALL_REMOVE";
    public static final String MESSAGE_FORBIDDEN_ALL="MESSAGE_FORBIDDEN_ALL";
    public static final String MESSAGE_FORBIDDEN_REMOVE="MESSAGE_FORBIDDEN_REMOVE";
    public static final String MESSAGE_FORBIDDEN_FROM="MESSAGE_FORBIDDEN_FROM";
    public static final String MESSAGE_GROUP_ADVER="MESSAGE_GROUP_ADVER";//公告
    /**
     * The value "NEW_PUSH" shares nothing with the field name.
     */
    public static final String MESSAGE_PUSH="NEW_PUSH";
    /**
     * Both this value and the one below end in "_ACTION", which the field names leave out.
     */
    public static final String DELE_GROUP_MEMBER="DELE_GROUP_MEMBER_ACTION";//群成员删除
    public static final String LEVAVE_GROUP="LEVAVE_GROUP_MEMBER_ACTION";//离开群
    public static final String GROUP_INVITE_ACTION="GROUP_INVITE_ACTION";//邀请好友
    public static final String READ_PACKET="READ_PACKET_ACTION";//接收红包
    public static final String READ_PACKET_BACK="READ_PACKET_BACK";//接收红包
    public static final String LIVE_REWARD_SEND="LIVE_REWARD_SEND";
    public static final String LIVE_CANDY_SEND="LIVE_CANDY_SEND";
    public static final String LIVE_CANDY_SEND_DELAY="LIVE_CANDY_SEND_DELAY";
    public static final String READ_PACKET_BACK_REJCET="READ_PACKET_BACK_REJCET";
    public static final String GROUP_INVITE_NEED_CONFIRM="GROUP_INVITE_NEED_CONFIRM";
    public static final String GROUP_INVITE_CONFIRM="GROUP_INVITE_CONFIRM";
    public static final String GROUP_INVITE_ID="GROUP_INVITE_ID";
    public static final String MESSAGE_HAS_READ_BURN="MESSAGE_HAS_READ_BURN";
    public static final String READ_PACKET_CONFIRM="READ_PACKET_CONFIRM";
    public static final String READ_PACKET_HANDLE="READ_PACKET_HANDLE";
    public static final String GROUP_INVITE_OWNER="GROUP_INVITE_OWNER";
    public static final String LIVE_CANDY_BACK="LIVE_CANDY_BACK";
    public static final String MESSAGE_BURN_AFTER_READING="MESSAGE_BURN_AFTER_READING";//阅后即焚消息
    public static final String MSG_MESSAGE_COPY="MSG_MESSAGE_COPY";
    public static final String MSG_MESSAGE_SCREENSHOT="MSG_MESSAGE_SCREENSHOT";//截屏消息
    public static final String MESSAGE_URL_SAVE="MESSAGE_URL_SAVE";//online path保存
    public static final String MSG_MESSAGE_START_METTING="MSG_MESSAGE_START_METTING";
    public static final String MSG_MESSAGE_END_METTING="MSG_MESSAGE_END_METTING";
    public static final String MSG_MESSAGE_OUT_METTING="MSG_MESSAGE_OUT_METTING";
    public static final String MSG_MESSAGE_JOIN_METTING="MSG_MESSAGE_JOIN_METTING";
    public static final String MSG_MESSAGE_GROUP_COLLECT="MSG_MESSAGE_GROUP_COLLECT";
    public static final String MSG_MESSAGE_GROUP_FORWARD="MSG_MESSAGE_GROUP_FORWARD";
    /**
     * Key under which almost every method here stores the message kind. The receiving side tells,
     * say, a transfer from a meeting notice by this value.
     */
    public static final String MSG_TYPE="MSG_TYPE";
    public static final String MSG_CUSTOM_ATTR="MSG_CUSTOM_ATTR";
    public static final String MSG_SHOW_TIME="MSG_SHOW_TIME";
    /**
     * The value carries a "MESSAGE_" prefix that the field name lacks.
     */
    public static final String MSG_BURN_FIRST_READ_TIME="MESSAGE_BURN_FIRST_READ_TIME";
    public static final String REVOKE_ACTION="REVOKE_ACTION";
    /**
     * One Gson made in the constructor and reused for the goods and share payloads.
     * sendLiveCandySend builds its own Gson just for logging.
     */
    private Gson mGson;
    /**
     * sendYhjfImage stores image width and height under these keys as decimal strings.
     */
    public static final String IMAGEWIDTH = "imageWidth";
    public static final String IMAGEHEIGHT = "imageHeight";
    private static final String TAG="hah";
    public static final String METTING_ROOM_NAME="METTING_ROOM_NAME";

    /**
     * The transfer methods below use TRANSFER_BANLANCE_TAG as the key for the amount, not this
     * constant.
     */
    public static final String TRANSFER_BANLANCE="TRANSFER_BANLANCE";//转账
    public static final String TRANSFER_MONEY_COLLECTION_REJECT="TRANSFER_MONEY_COLLECTION_REJECT";//拒绝转账
    public static final String TRANSFER_BANLANCE_TAG="TRANSFER_BANLANCE_TAG";//转账
    public static final String TRANSFER_MONEY_COLLECTION="TRANSFER_MONEY_COLLECTION";//收款
    public static final String LIVE_TYPE_LIKE="LIVE_TYPE_LIKE";
    public static final String LIVE_TYPE_ENTER="LIVE_TYPE_ENTER";
    public static final String LIVE_TYPE_SEND_GIFT="LIVE_TYPE_SEND_GIFT";
    public static final String LIVE_SYSMSG="LIVE_SYSMSG";
    public static final String LIVE_PRODUCT_BUYING="LIVE_PRODUCT_BUYING";
    public static final String LIVE_PRODUCT_ZHIDING="LIVE_PRODUCT_ZHIDING";

    /**
     * Unlike the other constants, these gift keys are lowercase. sendLiveGift stores all four of
     * them, the count converted to a string.
     */
    public static final String LIVE_GIFT_URL="live_gift_url";
    public static final String LIVE_GIFT_NUM="live_gift_num";
    public static final String LIVE_GIFT_TIME="live_gift_time";
    public static final String LIVE_GIFT_TYPE="live_gift_type";

    public static final String LIVE_NORMAL_REDPACKET="LIVE_NORMAL_REDPACKET";

    /**
     * Only the shared Gson is created here; no connection or client state is held by the instance.
     */
    public ImChatDaoImpl() {
        mGson = new Gson();
    }

    @Override
    public void sendSelectGroupMemberText(int chatType, String to, String content, String atId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, MESSAGE_SELECT_GROUP_MEMBER);
        message.setAttribute(MESSAGE_GROUP_AT_MEMBER, atId);
        sendMessage(chatType, message);
    }

    @Override
    public void sendVoiceMsg(String to, String content, boolean isVideo, boolean isLocal) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        // The key depends on isVideo and the value is the boolean true, so a receiver checks which
        // of the two keys is present. Chat type 0 makes it a single chat.
        message.setAttribute(isVideo ? "is_video_call" : "is_voice_call", true);
        // When isLocal is set, the call notice is stored locally only and nothing goes over the
        // network.
        if (isLocal) {
            updateMessage(0,message);
        } else {
            sendMessage(0, message);
        }
    }

    @Override
    public void sendVoiceMsg(String to, String content, boolean isVideo,String msgType) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(isVideo ? "is_video_call" : "is_voice_call", true);
        message.setAttribute(MSG_TYPE, msgType);
        // Integer plus String concatenates, so the room value is the text "1024" followed by the
        // recipient id, for example "1024abc" when to is "abc". No addition takes place.
        message.setAttribute("MESSAGE_CALL_ROOM",1024+to);
        sendMessage(0,message);
    }

    @Override
    public Observable<XsyMessage> sendProduct(String to, GoodsSend goodsEntity, boolean isLocal) {
        XsyMessage message = XsyMessage.createTxtSendMessage(goodsEntity.goodTitle, to);
        // isLocal picks both the type tag and the delivery. The local product type is only saved on
        // this device, while the normal type is actually sent. The goods object travels as JSON in
        // MESSAGE_SHARE_DATA either way.
        if (isLocal) {
            message.setAttribute(MSG_TYPE, MESSAGE_PRODUCT_TYPE_LOCAL);
        } else {
            message.setAttribute(MSG_TYPE, MESSAGE_PRODUCT_TYPE);
        }
        message.setAttribute(MESSAGE_SHARE_DATA, mGson.toJson(goodsEntity));
        if (isLocal) {
            updateMessage(0,message);
        } else {
            sendMessage(0,message);
        }
        return Observable.just(message);
    }

    @Override
    public void sendInvitateGroupConfim(String to, String inviteId, String ownerId, String content) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, GROUP_INVITE_NEED_CONFIRM);
        message.setAttribute(GROUP_INVITE_ID, inviteId);
        message.setAttribute(GROUP_INVITE_OWNER, ownerId);
        sendMessage(1,message);
    }

    @Override
    public void sendFocus(int chatType, String to, String shareData) {
        XsyMessage message = XsyMessage.createTxtSendMessage(shareData, to);
        message.setAttribute(MSG_TYPE, MESSAGE_FOCUS_TYPE);
        sendMessage(chatType,message);
    }

    @Override
    public void sendShare(int chatType, String to, Share2Con share2Con) {
        XsyMessage message = XsyMessage.createTxtSendMessage(share2Con.mDigst, to);
        message.setAttribute(MSG_TYPE, MESSAGE_SHARE_TYPE);
        message.setAttribute(MESSAGE_SHARE_DATA, mGson.toJson(share2Con));
        sendMessage(chatType,message);
    }

    @Override
    public void sendRelationChange(int chatType, String to) {
        // A command message with an empty id. Only the MESSAGE_RELATION_CHANGE type tells the peer
        // to reload the relation.
        sendCmdMessage(chatType,to,"",MESSAGE_RELATION_CHANGE);

    }

    @Override
    public void sendLocalNotice(int chatType, String to, String content) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, MESSAGE_SAFE_NOTCIE);
        updateMessage(chatType,message);
    }

    // Stores the message locally without sending it
    private XsyMessage updateMessage(int chatType, XsyMessage message) {
        // Repeats getChatType's rule inline: 1 means group, any other value a single chat.
        if (chatType == 1) {
            message.setChatType(XsyMessage.ChatType.GroupChat);
        } else {
            message.setChatType(XsyMessage.ChatType.Chat);
        }
        // saveMessage stores without sending. The notify below still fires, so an open
        // conversation view shows the local message the same way as a sent one.
        XsyIMClient.getInstance().chatManager().saveMessage(message);
       Uri uri= Uri.withAppendedPath(Uri.parse("content://com.zskj.app.notify.provider/msg/id"), message.getTo());
       notifyChange(uri);
        return message;
    }

    @Override
    public void sendTransferCollect(int chatType, String to, String content, String amount,String transferId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE,TRANSFER_MONEY_COLLECTION);
        message.setAttribute(TRANSFER_BANLANCE_TAG,amount);
        message.setAttribute(CUSTOM_MSG_ID,transferId);
        sendMessage(chatType,message);
    }

    @Override
    public void sendTransferReject(int chatType, String to, String content, String transferId,String amount) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE,TRANSFER_MONEY_COLLECTION_REJECT);
        message.setAttribute(TRANSFER_BANLANCE_TAG,amount);
        message.setAttribute(CUSTOM_MSG_ID,transferId);
        sendMessage(chatType,message);
    }

    @Override
    public void sendTransfer(int chatType, String to, String content, String amount,String transferId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE,TRANSFER_BANLANCE);
        message.setAttribute(TRANSFER_BANLANCE_TAG,amount);
        message.setAttribute(CUSTOM_MSG_ID,transferId);
        sendMessage(chatType,message);
    }

    @Override
    public void copyMsg(int chatType, String to, String content, String fromId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE,MSG_MESSAGE_COPY);
        message.setAttribute(CUSTOM_MSG_ID,fromId);
        sendMessage(chatType,message);
    }

    @Override
    public void sendScreenShotMsg(int chatType, String to, String content, String fromId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE,MSG_MESSAGE_SCREENSHOT);
        message.setAttribute(CUSTOM_MSG_ID,fromId);
        sendMessage(chatType,message);
    }

    @Override
    public void sendStartMettingMsg(String to, String content, String roomName,String roomId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE,ImChatDaoImpl.MSG_MESSAGE_START_METTING);
        message.setAttribute(CUSTOM_MSG_ID,roomId);
        message.setAttribute(METTING_ROOM_NAME,roomName);
        // Meeting notices are always sent as group messages. The room name and the room id travel
        // as attributes.
        sendMessage(1,message);
    }

    @Override
    public void sendEndMettingMsg(String to, String content, String roomName,String roomId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE,ImChatDaoImpl.MSG_MESSAGE_END_METTING);
        message.setAttribute(CUSTOM_MSG_ID,roomId);
        message.setAttribute(METTING_ROOM_NAME,roomName);
        sendMessage(1,message);

    }

    @Override
    public void sendJoinMettingMsg(String to, String content, String roomName,String roomId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE,MSG_MESSAGE_JOIN_METTING);
        message.setAttribute(CUSTOM_MSG_ID,roomId);
        message.setAttribute(METTING_ROOM_NAME,roomName);
        sendMessage(1,message);
    }

    @Override
    public void sendoutMettingMsg(String to, String content, String roomName,String roomId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE,MSG_MESSAGE_OUT_METTING);
        message.setAttribute(CUSTOM_MSG_ID,roomId);
        message.setAttribute(METTING_ROOM_NAME,roomName);
        sendMessage(1,message);

    }

    @Override
    public void sendCollectMsg(int chatType, String to, String content, String fromId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, MSG_MESSAGE_GROUP_COLLECT);
        message.setAttribute(CUSTOM_MSG_ID, fromId);
        sendMessage(chatType, message);
    }

    @Override
    public void sendZhuanFaMsg(int chatType, String to, String content, String fromId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, MSG_MESSAGE_GROUP_FORWARD);
        message.setAttribute(CUSTOM_MSG_ID, fromId);
        sendMessage(chatType, message);
    }

    @Override
    public void sendCreateGroup(int chatType, String to, String content) {
       XsyMessage message= XsyMessage.createTxtSendMessage(content,to);
       message.setAttribute(MSG_TYPE,CREATE_GROUP);
       sendMessage(chatType,message);
    }

    @Override
    public void sendGroupNameChange(int chatType, String to, String content) {
        XsyMessage message= XsyMessage.createTxtSendMessage(content,to);
        message.setAttribute(MSG_TYPE,GROUP_NAME_CHANGE);
        sendMessage(chatType,message);
    }

    @Override
    public void sendReadPacketReceive(int chatType, String to, String content, String packetId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, READ_PACKET_BACK);
        message.setAttribute(CUSTOM_MSG_ID, packetId);
        sendMessage(chatType, message);
    }

    @Override
    public void sendLiveCandySend(int chatType, String to, String content, String candyId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, LIVE_CANDY_SEND);
        message.setAttribute(CUSTOM_MSG_ID, candyId);
        sendMessage(chatType, message);
        LogUtil.i(TAG,"==============="+new Gson().toJson(message));
    }

    @Override
    public void sendLiveCandyDelaySend(int chatType, String to, String content, String candyId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, LIVE_CANDY_SEND_DELAY);
        message.setAttribute(CUSTOM_MSG_ID, candyId);
        sendMessage(chatType, message);
        LogUtil.i(TAG,"===============");
    }
    @Override
    public void sendLiveCandyBack(int chatType, String to, String content, String candyId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, LIVE_CANDY_BACK);
        message.setAttribute(CUSTOM_MSG_ID, candyId);
        sendMessage(chatType, message);
        LogUtil.i(TAG,"===============");
    }
    @Override
    public void sendLiveRewardSend(int chatType, String to, String content, String id) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, LIVE_REWARD_SEND);
        sendMessage(chatType, message);
        LogUtil.i(TAG,"===============");
    }

    @Override
    public void sendGroupReadPacketReceive(int chatType, String to, String content, String packetId, String packetFrom) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, READ_PACKET_BACK);
        message.setAttribute(CUSTOM_MSG_ID, packetId);
        message.setAttribute(MESSAGE_PACK_FROM, packetFrom);
        sendMessage(chatType, message);
    }

    @Override
    public void sendInvateMember(int chatType, String to, String content) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, GROUP_INVITE_ACTION);
        sendMessage(chatType, message);
    }

    @Override
    public void sendDelMember(int chatType, String to, String content) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, DELE_GROUP_MEMBER);
        sendMessage(chatType, message);
    }

    @Override
    public void sendReadPacket(int chatType, String to, String content, String packetId) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, READ_PACKET);
        message.setAttribute(CUSTOM_MSG_ID, packetId);
        sendMessage(chatType, message);
    }

    @Override
    public void sendText(int chatType, String to, String content) {
        // Null or empty content returns before any message is built, so nothing is sent or
        // notified.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        sendMessage(chatType,XsyMessage.createTxtSendMessage(content, to));
    }

    @Override
    public void sendMessage(XsyMessage message, int chatType, SendResultCallBack callBack) {
        setSendCallBack(message, callBack);
        sendMessage(chatType,message);
    }

    @Override
    public void sendVoice(int chatType, String to, String voicePath, int time, String agree) {
        File file = new File(voicePath);
        // A missing path, or one that names a directory, is dropped without any error or callback.
        if (file.exists() && file.isFile()) {
            XsyMessage message = XsyMessage.createVoiceSendMessage(voicePath, time, to);
            sendMessage(chatType,message);
        }
    }

    @Override
    public void sendYhjfText(int chatType, String to, String content, int showTime) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, MESSAGE_BURN_AFTER_READING);
        message.setAttribute(MSG_SHOW_TIME, showTime);
        sendMessage(chatType,message);
    }

    @Override
    public void sendYhjfVoice(int chatType, String to, String voicePath, int time, String voiceChange,int showTime) {
        File file = new File(voicePath);
        if(file.exists() && file.isFile()){
            // The voiceChange value is passed to the message factory, and it is also copied into
            // VOICE_CHANGE only when non-empty, so receivers can tell an altered voice by whether
            // that attribute is present.
            XsyMessage message = XsyMessage.createVoiceSendMessage(voicePath, time, to,voiceChange);
            message.setAttribute(MSG_TYPE, MESSAGE_BURN_AFTER_READING);
            message.setAttribute(MSG_SHOW_TIME, showTime);
            if(!TextUtils.isEmpty(voiceChange)){
                message.setAttribute(VOICE_CHANGE,voiceChange);
            }
            sendMessage(chatType,message);
        }
    }

    @Override
    public void sendYhjfImage(final int chatType, final String to, final String imagePath, boolean isTc, final int showTime) {
        File file = new File(imagePath);
        if(file.exists() && file.isFile()){
            // The try only guards the calls made here while starting the compression. An exception
            // inside the callback body is not caught by it.
            try {
                File file2 = new File(imagePath);
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // ARGB_8888 keeps full color with alpha in the decoded bitmap while compressing.
                options.config = Bitmap.Config.ARGB_8888;
                File[] files = new File[]{file2};
                Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                        // If compression fails, the uncompressed original is used, so the image is
                        // still sent. For example isSuccess false with imagePath "a.jpg" continues
                        // with "a.jpg".
                        String finalImagePath = isSuccess?outfile[0]:imagePath;
                        // encryptFile is keyed by the recipient id, and its returned path, not the
                        // source path, is what the message points at.
                        String path = ChatEDUtils.encryptFile(to, finalImagePath);
                        // The dimensions are read from the path returned by encryptFile. They
                        // become the IMAGEWIDTH and IMAGEHEIGHT strings, for example outWidth 1080
                        // gives "1080".
                        BitmapFactory.Options options = AllUtils.getImageWH(path);
                        XsyMessage message = XsyMessage.createImageSendMessage(path, true, to);
                        message.setAttribute(IMAGEWIDTH, ""+options.outWidth);
                        message.setAttribute(IMAGEHEIGHT, ""+options.outHeight);
                        message.setAttribute(MSG_TYPE, MESSAGE_BURN_AFTER_READING);
                        message.setAttribute(MSG_SHOW_TIME, showTime);
                        sendMessage(chatType,message);
                    }
                });
            } catch (Exception ex) {
                LogUtil.i(TAG,Log.getStackTraceString(ex));
            }
        }
    }

    @Override
    public void sendYhjfImages(int chatType, String to, List<String> imagePaths, boolean isTc, int showTime) {
        for (int i = 0; imagePaths != null && i < imagePaths.size(); i++) {
            sendYhjfImage(chatType,to, imagePaths.get(i), isTc, showTime);
        }
    }

    @Override
    public void sendBlacklistText(String messageId, String to, String content, boolean isAdd) {
        // Here "to" serves as both the recipient and the MESSAGE_FORBIDDEN_FROM value, and the
        // message always goes as a single chat.
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        if(isAdd){
            message.setAttribute(MSG_TYPE, MESSAGE_BLACKLIST);
        }else{
            message.setAttribute(MSG_TYPE, MESSAGE_BLACKLIST_REMOVE);
        }
        message.setAttribute(CUSTOM_MSG_ID, messageId);
        message.setAttribute(MESSAGE_FORBIDDEN_FROM, to);
        sendMessage(0,message);
    }

    @Override
    public void sendSpeakText(int chatType, String to, String targetId, String fromId, String content, boolean isMute, boolean isAll) {
        // The recipient is to, the affected member id goes under CUSTOM_MSG_ID and the acting user
        // under MESSAGE_FORBIDDEN_FROM.
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        // isAll and isMute together pick one of four type tags: mute or unmute everyone, or a
        // single member.
        if (isAll) {
            // For example isAll true and isMute false gives MESSAGE_FORBIDDEN_ALL_REMOVE, while
            // isAll false and isMute true gives MESSAGE_FORBIDDEN.
            if(isMute){
                message.setAttribute(MSG_TYPE, MESSAGE_FORBIDDEN_ALL);
            }else{
                message.setAttribute(MSG_TYPE, MESSAGE_FORBIDDEN_ALL_REMOVE);
            }
        } else {
            if(isMute){
                message.setAttribute(MSG_TYPE, MESSAGE_FORBIDDEN);
            }else{
                message.setAttribute(MSG_TYPE, MESSAGE_FORBIDDEN_REMOVE);
            }
        }
        message.setAttribute(CUSTOM_MSG_ID, targetId);
        message.setAttribute(MESSAGE_FORBIDDEN_FROM, fromId);
        sendMessage(chatType,message);
    }

    @Override
    public void sendVideo(final int chatType, final String to, final String videoPath, final String thumbnailPath, final int duration) {
        File file = new File(videoPath);
        if (file.exists() && file.isFile()) {
            try {
                File file2 = new File(thumbnailPath);
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // The same ARGB_8888 setting as for burn images is used for the thumbnail.
                options.config = Bitmap.Config.ARGB_8888;
                File[] files = new File[]{file2};
                // Only the thumbnail at thumbnailPath is compressed and passed through encryptFile; the
                // video file at videoPath is sent as is. The existence check above covers the video,
                // not the thumbnail. The message is sent from the callback, after this method has
                // already returned.
                Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                        // A failed compression falls back to the original thumbnail path before
                        // encryption.
                        String finalImagePath = isSuccess?outfile[0]:thumbnailPath;
                        String thumbPath = ChatEDUtils.encryptFile(to, finalImagePath);
                        // The factory gets the original video path, the encrypted thumbnail path
                        // and the caller's duration.
                        XsyMessage message = XsyMessage.createVideoSendMessage(videoPath, thumbPath, duration, to);
                        sendMessage(chatType,message);
                    }
                });
            } catch (Exception ex) {
                // Unlike the image methods, a setup failure here is logged at error level and also
                // printed to standard error.
                LogUtil.e(TAG,Log.getStackTraceString(ex));
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void sendImage(int chatType, String to, String imagePath, boolean isTc) {
        File file = new File(imagePath);
        if (file.exists() && file.isFile()) {
            try {
                String path=ChatEDUtils.encryptFile(to,imagePath);
                XsyMessage message = XsyMessage.createImageSendMessage(path, true, to);
                sendMessage(chatType,message);
            } catch (Exception ex) {
                LogUtil.i(TAG,Log.getStackTraceString(ex));
            }
        }
    }

    @Override
    public void sendImages(int chatType, String to, List<String> imagePaths, boolean isTc) {
        // A null list sends nothing, and each path is checked and sent separately by sendImage.
        for (int i = 0; imagePaths != null && i < imagePaths.size(); i++) {
            sendImage(chatType,to, imagePaths.get(i), isTc);
        }
    }

    @Override
    public void sendLocation(int chatType, String to, float latitude, float longitude, String address) {
        // Coordinates are floats and go with the address text straight into the location factory.
        // No validation is done.
        sendMessage(chatType, XsyMessage.createLocationSendMessage(latitude, longitude, address, to));
    }

    @Override
    public void sendFile(int chatType, String to, String filePath) {
        // The empty check comes first so that new File is never built from a null or empty path.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            XsyMessage message = XsyMessage.createFileSendMessage(filePath, to);
            sendMessage(chatType,message);
        }
    }

    @Override
    public void sendOnlineFile(int chatType, String to, String filePath, String fileSize, String fileName) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            // The name falls back to the last path segment, for example "docs/report.pdf" gives
            // "report.pdf".
            int index = filePath.lastIndexOf("/");
            if (index != -1) {
                fileName = filePath.substring(index + 1);
            }
            // A path with no slash, or one that ends in a slash, leaves the name empty, so the
            // current time in milliseconds becomes the name instead.
            if (TextUtils.isEmpty(fileName)) {
                fileName = "" + System.currentTimeMillis();
            }
        }
        XsyMessage message = XsyMessage.createUrlFileSendMessage(filePath, fileSize, fileName, to);
        sendMessage(chatType,message);
    }

    @Override
    public void sendOnlineVideo(int chatType, String to, String filePath, String fileSize, String fileName, String thumbUrl) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            int index = filePath.lastIndexOf("/");
            if (index != -1) {
                fileName = filePath.substring(index + 1);
            }
            if (TextUtils.isEmpty(fileName)) {
                fileName = "" + System.currentTimeMillis();
            }
        }
        XsyMessage message = XsyMessage.createUrlVideoSendMessage(filePath, fileSize, fileName, to, thumbUrl);
        sendMessage(chatType,message);
    }

    @Override
    public XsyMessage sendRevokeMessage(int chatType, String to, String msgId, String stanzaId) {
        // The revoke is a command message that names the target by stanzaId under CUSTOM_MSG_ID.
        // The sent message is returned to the caller.
        return sendCmdMessage(chatType,to,stanzaId,REVOKE_ACTION);
    }

    @Override
    public XsyMessage sendYhjfReadMessage(int chatType, String to, String msgDbId, String stanzaId) {
        // Read receipt for a burn-after-reading message, built as a command message the same way
        // as a revoke, with the stanza id as the reference.
        return sendCmdMessage(chatType, to, stanzaId, MESSAGE_HAS_READ_BURN);
    }

    /**
     * Shared builder for command messages: empty body, the given type and id as attributes. It
     * returns whatever sendMessage returns, which is the same message.
     */
    private XsyMessage sendCmdMessage(int chatType, String to, String id,String type){
        XsyMessage message = XsyMessage.createCmdSendMessage("", to);
        message.setAttribute(MSG_TYPE, type);
        message.setAttribute(CUSTOM_MSG_ID, id);
        return sendMessage(chatType,message);
    }

    // 1 means group chat, anything else a single chat
    private XsyMessage.ChatType getChatType(int chatType) {
        if (chatType == 1) {
            return XsyMessage.ChatType.GroupChat;
        }
        return XsyMessage.ChatType.Chat;
    }

    @Override
    public void refershGroupUser(String userId, String groupId) {
        XsyMessage message = XsyMessage.createCmdSendMessage("=========", groupId);
        message.setAttribute(MSG_TYPE, REFERSH_GROUP_USER);
        message.setAttribute(REFERSH_GROUP_ID, groupId);
        message.setAttribute(REFERSH_USER_ID, userId);
        MessageBody body=new MessageBody();
        message.addBody(body);
        sendMessage(1, message);
    }

    private XsyMessage sendMessage(int chatType, XsyMessage message) {
        // A null message is ignored, and no notify happens either.
        if (message == null) {
            return null;
        }
        // This overwrites any chat type set earlier, so the int argument is what decides.
        message.setChatType(getChatType(chatType));
        XsyIMClient.getInstance().chatManager().sendMessage(message);
        // The recipient id is appended as one path segment of the notify URI, so observers of one
        // conversation are told about changes to it.
        Uri uri= Uri.withAppendedPath(Uri.parse("content://com.zskj.app.notify.provider/msg/id"), message.getTo());
        notifyChange(uri);
        return message;
    }

    private void notifyChange(Uri uri) {
        // Uses the application context from Injection, so the call does not depend on any activity
        // being alive. No specific observer is passed, so every matching observer is told.
        Context context = Injection.provideContext().getApplicationContext();
        context.getContentResolver().notifyChange(uri, null);
    }

    private void setSendCallBack(XsyMessage message,SendResultCallBack callBack){
        // With either argument null nothing is attached, and the message still sends without
        // status reporting.
        if (message != null && callBack != null) {
            message.setMessageStatusCallback(new XsyImCallBack() {
                @Override
                public void onSuccess() {
                    if (callBack != null) {
                        callBack.onSuccess(message);
                    }
                }

                @Override
                public void onError(int code, String error) {
                    if (callBack != null) {
                        callBack.onFail();
                    }
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    @Override
    public void sendLiveProductZhiDing(int chatType, String to, String productId, String content, String customAttr) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, LIVE_PRODUCT_ZHIDING);
        message.setAttribute(CUSTOM_MSG_ID, productId);
        message.setAttribute(MSG_CUSTOM_ATTR, customAttr);
        sendMessage(chatType, message);
        LogUtil.i(TAG,"===============");
    }

    @Override
    public void sendSystemMsg(int chatType, String to, String shopId, String content) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, LIVE_SYSMSG);
        sendMessage(chatType, message);
        LogUtil.i(TAG,"===============");
    }

    @Override
    public void sendBuyMsg(int chatType, String to, String extra1, String content) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content, to);
        message.setAttribute(MSG_TYPE, LIVE_PRODUCT_BUYING);
        sendMessage(chatType, message);
        LogUtil.i(TAG,"===============");
    }

    @Override
    public void sendLikeMsg(int chatType, String to,String extra1,String content) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content,to);
        message.setAttribute(MSG_TYPE, LIVE_TYPE_LIKE);
        sendMessage(chatType, message);
        LogUtil.i(TAG,"===============");
    }

    @Override
    public void sendEnterRoom(int chatType, String to,String extra1,String content) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content,to);
        message.setAttribute(MSG_TYPE, LIVE_TYPE_ENTER);
        sendMessage(chatType, message);
        LogUtil.i(TAG,"===============");
    }

    @Override
    public void sendLiveGift(int chatType, String to, String content, int count, String giftUrl, String giftType, String giftTime) {
        XsyMessage message = XsyMessage.createTxtSendMessage(content,to);
        message.setAttribute(MSG_TYPE, LIVE_TYPE_SEND_GIFT);
        message.setAttribute(LIVE_GIFT_URL, giftUrl);
        // The count becomes a decimal string, for example 3 gives "3". giftType and giftTime are
        // stored as passed in.
        message.setAttribute(LIVE_GIFT_NUM, "" + count);
        message.setAttribute(LIVE_GIFT_TYPE, giftType);
        message.setAttribute(LIVE_GIFT_TIME, giftTime);
        sendMessage(chatType, message);
    }

}
