package messager.app.im.ui.fragment.conversion;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.event.Chat;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImGroup;
import common.app.im.model.entity.ImPic;
import common.app.im.pojo.GoodsSend;

import messager.app.im.pojo.NameIco;
import messager.app.im.pojo.redpacket.RedPacketInfo;

import org.tigase.messenger.chat.XsyMessage;

/**
 * Contract pairing the conversation screen with its presenter; the presenter receives a View and
 * registers itself through setPresenter, so each side holds the other.
 */
public class ConversionContract {
    /**
     * Requests from the conversation screen; most send methods take a type that selects single or
     * group chat and a toId naming the peer or room.
     */
    public interface Presenter extends BasePresenter {
        /**
         * 加载群或用户信息
         *
         * @param account
         */
        void getContact(String account, boolean isGroup);

        /**
         * 加载用户昵称头像
         *
         * @param id
         */
        void getUserName(TextView view, String id);

        /**
         * 保存图片到本地相册
         *
         * @param pic
         * @param msg
         */
        void savePic(ImPic pic, XsyMessage msg);

        /**
         * 发送图片
         *
         * @param type  消息类型 {@link Chat#CHAT_TYPE_SINGLE} {@link Chat#CHAT_TYPE_GROUP}
         * @param toId  要发送给谁
         * @param img   图片地址
         * @param isYuantu 是否原图
         */
        void sendImage(int type, String toId, String img, boolean isYuantu);

        /**
         * 发送语音
         *
         * @param type
         * @param toId
         * @param voicepath
         * @param duration
         */
        void sendVoice(int type, String toId, String voicepath, int duration);

        /**
         * 发送视频
         *
         * @param type
         * @param toId
         * @param videoPath
         * @param picPath
         * @param duration
         */
        void sendVideo(int type, String toId, String videoPath, String picPath, int duration);

        /**
         * 发送文本信息
         *
         * @param type    消息类型
         * @param toId    要发送给谁
         * @param content 消息内容
         */
        void sendText(int type, String toId, String content);

        /**
         * 发送本地地址
         *
         * @param type
         * @param toId
         * @param longitude
         * @param latitude
         * @param image
         */
        void sendLocation(int type, String toId, long longitude, long latitude, String image);

        /**
         * 发送文件消息
         *
         * @param type
         * @param toId
         * @param content
         */
        void sendFile(int type, String toId, String content);

        /**
         * 发送本地消息
         *
         * @param type
         * @param toId
         * @param title
         */
        void sendLocalNotice(int type, String toId, String title);

        /**
         * 删除群成员
         *
         * @param type
         * @param toId
         * @param accounts
         */
        void sendDelMember(int type, String toId, String accounts);

        /**
         * 邀请群成员
         *
         * @param type
         * @param toId
         * @param contents
         */
        void sendInvateMember(int type, String toId, String contents);

        /**
         * 创建群组
         *
         * @param type
         * @param toId
         * @param name 群名
         */
        void sendCreateGroup(int type, String toId, String name);

        /**
         * 发送红包消息
         *
         * @param type
         * @param toId
         * @param content
         * @param packetId
         */
        void sendReadPacket(int type, String toId, String content, String packetId);

        /**
         * 发送商品
         *
         * @param toId
         * @param goods
         */
        void sendProduct(String toId, GoodsSend goods, boolean isLocal);

        /**
         * Sends the notice that a group red packet was received; messageId ties it to the original
         * packet message in the room.
         */
        void sendGroupReadPacketReceive(int type, String room, String messageId, String packetId, String fromName);

        /**
         * 转账领取发送转账领取消息
         */
        void sendTransferCollect(int type, String id, String extra, String value, String toName);

        /**
         * Same arguments as sendTransferCollect, but reports the transfer as rejected.
         */
        void sendTransferReject(int type, String id, String extra, String value, String toName);

        /**
         * 发送红包领取消息
         *
         * @param toId
         * @param packetId
         * @param packetTitle
         */
        void sendReadPacketReceive(int type, String toId, String packetId, String packetTitle);

        /**
         * Looks up a user's name for a revoked-message tip and fills the given cache; it writes
         * into the view only if the view's tag still matches the account.
         */
        void loadName(String groupid, TextView textView, ArrayMap<String, NameIco> names);

        /**
         * Resolves sender name and avatar for a group message and stores the result in the
         * supplied cache keyed by sender.
         */
        void setNameIco(TextView textView, ImageView imageView, XsyMessage xsyMessage, ArrayMap<String, NameIco> names);

        /**
         * Must be called before content-change notices arrive, since the observer reads the chat's
         * id and type.
         */
        void setChat(Chat chat);

        void getRedPacket(XsyMessage msg, String packetId);

        /**
         * Refreshes the stored no-speak setting for the group; an empty group id does nothing.
         */
        void checkJinYanState(String canSpeckTipGroup);

        /**
         * Variant that writes into one existing NameIco instead of a cache map.
         */
        void setNameIco(TextView tvName, ImageView ivHeader, XsyMessage xsyMessage, NameIco ico);

        void getNameIco(String userId, NameIco ico);

        void getTheOtherStatus(String mChatId);

        /**
         * groupChat equal to 1 marks a group conversation; copy is forwarded unchanged with the
         * revoke.
         */
        void revokeMsg(int chatType, String to, String msgId,String stanzaId);

        void sendInvitateGroupConfim(String msg, String room, String fromid,String fromname);

        void sendCollectMsg(int chatType, String to, String content, String fromId);

        void sendZhuanFaMsg(int chatType, String to, String content, String fromId);

        void sendScreenShotMsg(int chatType, String to, String content,String fromId);
    }


    /**
     * Callbacks the presenter uses to update the conversation screen; all are called after
     * asynchronous loads finish.
     */
    public interface View extends BaseFragmentView<Presenter> {

        /**
         * 更新群，用户信息
         *
         * @param friends
         */
        void setFirendsInfo(Friends friends);

        void setGroupInfo(ImGroup group);

        /**
         * 更新界面
         */
        void updateView();

        /**
         * Opens red packet details once the packet info has loaded.
         */
        void toRedPacketDetial(XsyMessage xsyMessage, String packetId, RedPacketInfo redpack);

        void refershView();

        /**
         * Called with the message produced after a product is sent, along with the same isLocal flag
         * the caller passed in.
         */
        void showYwDelMsg(XsyMessage xsyMessage, boolean isLocal);

        /**
         * err is empty when the group reports the user is no longer a member, or carries the
         * server's group-error text.
         */
        void onGroupInfoError(String err, String mChatId);
    }


}
