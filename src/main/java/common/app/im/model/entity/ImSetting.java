/*
 * Carries one user's chat preferences as ints and two long times: notification, content display,
 * sound, vibration, a do-not-disturb window, speaker playback, enter-to-send, stranger messages
 * and transfer acceptance. Gson fills each annotated field from either its own name or the
 * alternate server key. Parcel moves the object between components using the fixed field order
 * shared by writeToParcel and the Parcel constructor.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 个人的一些聊天的设置的实体
 */

public class ImSetting implements  Parcelable{
    /**
     * The id is boxed so it can be null, and writeValue and readValue carry that null across a
     * parcel.
     */
    public Long id;// 表SQLite自增id   IM_SETTINGS表
    /**
     * When parsing JSON, Gson accepts either rNotice or is_rec_msg for this field. Each annotated
     * field below pairs its own name with its listed alternate in the same way, while Gson writes
     * JSON only under the primary name.
     */
    @SerializedName(value = "rNotice", alternate = "is_rec_msg")
    public int rNotice = 1;//0表示关闭消息提示，1表示开启
    @SerializedName(value = "sNotice", alternate = "is_show_msg")
    public int sNotice = 1;//0表示聊天不显示消息内容，1表示显示
    @SerializedName(value = "voiceAvailable", alternate = "is_voice")
    public int voiceAvailable = 1;//声音
    @SerializedName(value = "vibrateAvailable", alternate = "is_vibrate")
    public int vibrateAvailable = 1; //震动
    /**
     * Defaults to 0, as do both window bounds below, so a new object has no window times set.
     */
    @SerializedName(value = "disturbPattern", alternate = "is_not_disturb")
    public int disturbPattern = 0;//免打扰，默认免打扰时间段是全天
    @SerializedName(value = "beginTime", alternate = "not_disturb_begin")
    public long beginTime = 0;//免打扰的开始时间
    @SerializedName(value = "endTime", alternate = "not_disturb_end")
    public long endTime = 0;//免打扰的结束时间
    @SerializedName(value = "receiver2Voice", alternate = "is_receiver_voice")
    public int receiver2Voice = 0;//是否通过扬声器播放语音
    @SerializedName(value = "enter4SendMsg", alternate = "is_enter_msg")
    public int enter4SendMsg = 0;//是否回车发送消息
    @SerializedName(value = "canTalkStrange", alternate = "is_can_talk")
    public int canTalkStrange = 1;//是否允许陌生人私信
    @SerializedName(value = "autoTransfer", alternate = "is_transfer_rec")
    public int autoTransfer = 1;//是否接收转账
    /**
     * This field has no SerializedName annotation, so Gson matches it only by the literal key
     * owner.
     */
    public String owner;//与登陆同名的标示用区别不同对象的IM_SETTINGS表

    /**
     * The field initializers give a new object its defaults: rNotice, sNotice, voiceAvailable,
     * vibrateAvailable, canTalkStrange and autoTransfer start at 1, and every other int or long
     * starts at 0.
     */
    public ImSetting() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout, and the Parcel constructor reads the
        // same sequence. Adding a field means inserting it at the same position in both methods;
        // otherwise every later value is read into the wrong field.
        dest.writeValue(this.id);
        dest.writeInt(this.rNotice);
        dest.writeInt(this.sNotice);
        dest.writeInt(this.voiceAvailable);
        dest.writeInt(this.vibrateAvailable);
        dest.writeInt(this.disturbPattern);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.receiver2Voice);
        dest.writeInt(this.enter4SendMsg);
        dest.writeInt(this.canTalkStrange);
        dest.writeInt(this.autoTransfer);
        dest.writeString(this.owner);
    }

    /**
     * Reads the fields back in writeToParcel order, replacing the initializer defaults with
     * whatever values were written.
     */
    protected ImSetting(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.rNotice = in.readInt();
        this.sNotice = in.readInt();
        this.voiceAvailable = in.readInt();
        this.vibrateAvailable = in.readInt();
        this.disturbPattern = in.readInt();
        this.beginTime = in.readLong();
        this.endTime = in.readLong();
        this.receiver2Voice = in.readInt();
        this.enter4SendMsg = in.readInt();
        this.canTalkStrange = in.readInt();
        this.autoTransfer = in.readInt();
        this.owner = in.readString();
    }

    /**
     * Lets Android rebuild ImSetting objects and arrays from a Parcel.
     */
    public static final Creator<ImSetting> CREATOR = new Creator<ImSetting>() {
        @Override
        public ImSetting createFromParcel(Parcel source) {
            return new ImSetting(source);
        }

        @Override
        public ImSetting[] newArray(int size) {
            return new ImSetting[size];
        }
    };

    /**
     * Prints every field, showing owner in quotes and a null id or owner as the text null.
     */
    @Override
    public String toString() {
        return "ImSetting{" +
                "id=" + id +
                ", rNotice=" + rNotice +
                ", sNotice=" + sNotice +
                ", voiceAvailable=" + voiceAvailable +
                ", vibrateAvailable=" + vibrateAvailable +
                ", disturbPattern=" + disturbPattern +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", receiver2Voice=" + receiver2Voice +
                ", enter4SendMsg=" + enter4SendMsg +
                ", canTalkStrange=" + canTalkStrange +
                ", autoTransfer=" + autoTransfer +
                ", owner='" + owner + '\'' +
                '}';
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRNotice() {
        return rNotice;
    }

    public void setRNotice(int rNotice) {
        this.rNotice = rNotice;
    }

    public int getSNotice() {
        return sNotice;
    }

    public void setSNotice(int sNotice) {
        this.sNotice = sNotice;
    }

    public int getVoiceAvailable() {
        return voiceAvailable;
    }

    public void setVoiceAvailable(int voiceAvailable) {
        this.voiceAvailable = voiceAvailable;
    }

    public int getVibrateAvailable() {
        return vibrateAvailable;
    }

    public void setVibrateAvailable(int vibrateAvailable) {
        this.vibrateAvailable = vibrateAvailable;
    }

    public int getDisturbPattern() {
        return disturbPattern;
    }

    public void setDisturbPattern(int disturbPattern) {
        this.disturbPattern = disturbPattern;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getReceiver2Voice() {
        return receiver2Voice;
    }

    public void setReceiver2Voice(int receiver2Voice) {
        this.receiver2Voice = receiver2Voice;
    }

    public int getEnter4SendMsg() {
        return enter4SendMsg;
    }

    public void setEnter4SendMsg(int enter4SendMsg) {
        this.enter4SendMsg = enter4SendMsg;
    }

    public int getCanTalkStrange() {
        return canTalkStrange;
    }

    public void setCanTalkStrange(int canTalkStrange) {
        this.canTalkStrange = canTalkStrange;
    }

    public int getAutoTransfer() {
        return autoTransfer;
    }

    public void setAutoTransfer(int autoTransfer) {
        this.autoTransfer = autoTransfer;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
