/*
 * Holds the fields of a red-packet or transfer message read by Gson. Each field accepts either its
 * m-prefixed name or a server key such as flag, red_packet_id or money. The class has no logic of
 * its own.
 */
package messager.app.im.pojo.redpacket;

import com.google.gson.annotations.SerializedName;

public class PacketLost {
    /**
     * An int read from the server's flag key; this class does not interpret its values.
     */
    @SerializedName(value = "mMessgaeType", alternate = {"flag"})
    public int mMessgaeType;
    /**
     * 是否是普通转账消息
     */
    @SerializedName(value = "mIsTransfer", alternate = {"is_transfer"})
    public int mIsTransfer;
    /**
     * 红包id
     */
    @SerializedName(value = "mPayId", alternate = {"red_packet_id"})
    public int mPayId;
    /**
     * 红包类型
     * 0拼手气  1专属
     */
    @SerializedName(value = "mPacketType", alternate = {"type"})
    public int mPacketType;
    /**
     * 红包状态
     */
    @SerializedName(value = "mStatus", alternate = {"status"})
    public int mStatus;
    /**
     * 发送者id
     */
    @SerializedName(value = "mSendId", alternate = {"user_id"})
    public String mSendId;
    /**
     * 发送者昵称
     */
    @SerializedName(value = "mSendUserNmae", alternate = {"nickname"})
    public String mSendUserNmae;
    /**
     * 发送者logo
     */
    @SerializedName(value = "mSendIco", alternate = {"logo"})
    public String mSendIco;
    /**
     * 兑换guid/groupid
     */
    @SerializedName(value = "mGroupId", alternate = {"target_id"})
    public String mGroupId;
    /**
     * 唯一码
     */
    @SerializedName(value = "mFromUid", alternate = {"from_uid"})
    public String mFromUid;
    /**
     * Read from from_nickname, next to from_uid above.
     */
    @SerializedName(value = "mFromNmae", alternate = {"from_nickname"})
    public String mFromNmae;
    /**
     * 转账祝福语
     */
    @SerializedName(value = "mRemarket", alternate = {"remark"})
    public String mRemarket;
    /**
     * 消息来源
     */
    @SerializedName(value = "mChatType", alternate = {"target"})
    public int mChatType;
    /**
     * 钱包余额
     */
    @SerializedName(value = "mBalance", alternate = {"money"})
    public float mBalance;

}
