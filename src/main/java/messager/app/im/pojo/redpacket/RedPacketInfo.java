/*
 * Describes one red packet as the server returns it: its status, sender, blessing text, counts,
 * amounts and the list of users who drew from it. Gson fills it from either the m-prefixed keys or
 * the server keys, and it travels between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fifteen fields in the same order and with the same types,
 * with the DrawUser list last. DrawUser parcels its own three fields the same way.
 */
package messager.app.im.pojo.redpacket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedPacketInfo implements Parcelable {
    /**
     * 红包相关信息
     * 祝福语：
     * <p>
     * 发送者
     * 领取额度
     * 红包状态 // {0 继续领取 1抢光了 3 已过期  4已失效 5 领取失败} 2 领取红包 4 奖池不足
     * 3 红包已领取
     * 0 发包失败,检查余额
     * -1 未知错误
     */
    @SerializedName(value = "mPacketStaus", alternate = {"status"})
    public int mPacketStaus;
    /**
     * 发送者Uid
     */
    @SerializedName(value = "mUid", alternate = {"uid"})
    public String mUid;
    /**
     * 发送者头像
     */
    @SerializedName(value = "mIco", alternate = {"avatar"})
    public String mIco;
    /**
     * 发送者昵称
     */
    @SerializedName(value = "mNickname", alternate = {"nickname"})
    public String mNickname;
    /**
     * 是否已领取
     */
    @SerializedName(value = "mReceived", alternate = {"is_received"})
    public int mReceived;

    @SerializedName(value = "mBlessing", alternate = {"remark"})
    public String mBlessing;

    @SerializedName(value = "mPacketType", alternate = {"type"})
    public int mPacketType;

    /**
     * A count read from count_rec, stored apart from mAmount, which comes from count.
     */
    @SerializedName(value = "mCountRec", alternate = {"count_rec"})
    public int mCountRec;

    @SerializedName(value = "mAmount", alternate = {"count"})
    public int mAmount;

    /**
     * These amounts come from money and money_rec. They are written with writeFloat and read with
     * readFloat, so the type on both sides must stay float.
     */
    @SerializedName(value = "mAmountBalancce", alternate = {"money"})
    public float mAmountBalancce;

    @SerializedName(value = "mBalanceRec", alternate = {"money_rec"})
    public float mBalanceRec;

    /**
     * An int from is_can_rec, separate from mReceived, which comes from is_received.
     */
    @SerializedName(value = "mIsRec", alternate = {"is_can_rec"})
    public int mIsRec;
    /**
     * 消息目标类型
     */
    @SerializedName(value = "mIsGroup", alternate = {"target"})
    public int mIsGroup;
    /**
     * 获取金额
     */
    @SerializedName(value = "mGain", alternate = {"money_me"})
    public float mGain;
    /**
     * 领取人列表
     */
    @SerializedName(value = "mDrawUsers", alternate = {"list"})
    public List<DrawUser> mDrawUsers;

    @Override
    public String toString() {
        return "RedPacketInfo{" +
                "mPacketStaus=" + mPacketStaus +
                ", mUid='" + mUid + '\'' +
                ", mIco='" + mIco + '\'' +
                ", mNickname='" + mNickname + '\'' +
                ", mReceived=" + mReceived +
                ", mBlessing='" + mBlessing + '\'' +
                ", mPacketType=" + mPacketType +
                ", mCountRec=" + mCountRec +
                ", mAmount=" + mAmount +
                ", mAmountBalancce=" + mAmountBalancce +
                ", mBalanceRec=" + mBalanceRec +
                ", mIsRec=" + mIsRec +
                ", mIsGroup=" + mIsGroup +
                ", mGain=" + mGain +
                ", mDrawUsers=" + mDrawUsers +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints, strings and floats are written in declaration order. Parcel stores no field names,
        // so the constructor below reads them back purely by position.
        dest.writeInt(this.mPacketStaus);
        dest.writeString(this.mUid);
        dest.writeString(this.mIco);
        dest.writeString(this.mNickname);
        dest.writeInt(this.mReceived);
        dest.writeString(this.mBlessing);
        dest.writeInt(this.mPacketType);
        dest.writeInt(this.mCountRec);
        dest.writeInt(this.mAmount);
        dest.writeFloat(this.mAmountBalancce);
        dest.writeFloat(this.mBalanceRec);
        dest.writeInt(this.mIsRec);
        dest.writeInt(this.mIsGroup);
        dest.writeFloat(this.mGain);
        // Each element is written through DrawUser.writeToParcel.
        dest.writeTypedList(this.mDrawUsers);
    }

    /**
     * Lets Gson and callers create an instance before filling the public fields.
     */
    public RedPacketInfo() {
    }

    /**
     * Protected, so instances are built from a Parcel through CREATOR or by subclasses.
     */
    protected RedPacketInfo(Parcel in) {
        this.mPacketStaus = in.readInt();
        this.mUid = in.readString();
        this.mIco = in.readString();
        this.mNickname = in.readString();
        this.mReceived = in.readInt();
        this.mBlessing = in.readString();
        this.mPacketType = in.readInt();
        this.mCountRec = in.readInt();
        this.mAmount = in.readInt();
        this.mAmountBalancce = in.readFloat();
        this.mBalanceRec = in.readFloat();
        this.mIsRec = in.readInt();
        this.mIsGroup = in.readInt();
        this.mGain = in.readFloat();
        // createTypedArrayList rebuilds the list with DrawUser.CREATOR, matching the
        // writeTypedList call in writeToParcel.
        this.mDrawUsers = in.createTypedArrayList(DrawUser.CREATOR);
    }

    /**
     * Android looks up this field by the name CREATOR to unparcel RedPacketInfo and its arrays.
     */
    public static final Parcelable.Creator<RedPacketInfo> CREATOR = new Parcelable.Creator<RedPacketInfo>() {
        @Override
        public RedPacketInfo createFromParcel(Parcel source) {
            return new RedPacketInfo(source);
        }

        @Override
        public RedPacketInfo[] newArray(int size) {
            return new RedPacketInfo[size];
        }
    };

    /**
     * One drawer in the packet's list: avatar, nickname and the amount drawn, read from avatar,
     * nickname and money.
     */
    public static class DrawUser implements Parcelable {

        @SerializedName(value = "mIco", alternate = {"avatar"})
        public String mIco;

        @SerializedName(value = "mNickname", alternate = {"nickname"})
        public String mNickname;

        @SerializedName(value = "mBalance", alternate = {"money"})
        public float mBalance;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order avatar, nickname, amount must match the Parcel constructor below.
            dest.writeString(this.mIco);
            dest.writeString(this.mNickname);
            dest.writeFloat(this.mBalance);
        }

        public DrawUser() {
        }

        protected DrawUser(Parcel in) {
            this.mIco = in.readString();
            this.mNickname = in.readString();
            this.mBalance = in.readFloat();
        }

        public static final Creator<DrawUser> CREATOR = new Creator<DrawUser>() {
            @Override
            public DrawUser createFromParcel(Parcel source) {
                return new DrawUser(source);
            }

            @Override
            public DrawUser[] newArray(int size) {
                return new DrawUser[size];
            }
        };
    }
}
