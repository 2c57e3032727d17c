/*
 * Holds a transfer's status, receiver and sender ids, amount and two timestamps as Gson reads
 * them, with a toString that lists every field.
 */
package messager.app.im.pojo.redpacket;

import com.google.gson.annotations.SerializedName;

public class TransferInfo {
    @SerializedName(value = "mPacketStaus", alternate = {"status"})
    public int mPacketStaus;
    @SerializedName(value = "mNickname", alternate = {"nickname"})
    public String mNickname;
    @SerializedName(value = "mReceiveID", alternate = {"target_id"})
    public String mReceiveID;
    /**
     * Gson fills mBalance from the key mBlessing or from money; the field name itself is not used
     * as a key.
     */
    @SerializedName(value = "mBlessing", alternate = {"money"})
    public float mBalance;
    @SerializedName(value = "mSendID", alternate = {"send_uid"})
    public String mSendID;
    /**
     * Timestamps from w_time and u_time, kept as long values.
     */
    @SerializedName(value = "mBeginTime", alternate = {"w_time"})
    public long mBeginTime;
    @SerializedName(value = "mEndTime", alternate = {"u_time"})
    public long mEndTime;

    @Override
    public String toString() {
        return "TransferInfo{" +
                "mPacketStaus=" + mPacketStaus +
                ", mNickname='" + mNickname + '\'' +
                ", mReceiveID='" + mReceiveID + '\'' +
                ", mBalance=" + mBalance +
                ", mSendID='" + mSendID + '\'' +
                ", mBeginTime=" + mBeginTime +
                ", mEndTime=" + mEndTime +
                '}';
    }
}
