/*
 * Packs everything needed to forward content to a chat into one Parcelable: the messages, the
 * target chat's id, name, logo and group flag, a type int, and optionally a ForwardBean or
 * Share2Con. writeToParcel, readFromParcel and the Parcel constructor all use one sequence: type,
 * chatId, name, logo, group byte, message list, Share2Con, then ForwardBean. Adding or reordering
 * a field means changing all three together, since Parcel reads are positional and any mismatch
 * shifts every later value.
 */
package messager.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import common.app.im.pojo.Share2Con;

import java.util.List;

import org.tigase.messenger.chat.XsyMessage;

public class ForwardData implements Parcelable {
    /**
     * Written with writeTypedList and read with createTypedArrayList, so a null list is written as
     * a null marker and comes back as null rather than empty.
     */
    private List<XsyMessage> messageList;
    private String chatId;
    private String name;
    private String logo;
    private boolean isGroup;
    private int type;
    /**
     * Fully qualified so it refers to the common.app.im.pojo type.
     */
    private common.app.im.pojo.ForwardBean mForwardBean;
    private Share2Con mShare2Con;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<XsyMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<XsyMessage> messageList) {
        this.messageList = messageList;
    }

    public Share2Con getmShare2Con() {
        return mShare2Con;
    }

    public void setmShare2Con(Share2Con mShare2Con) {
        this.mShare2Con = mShare2Con;
    }

    public common.app.im.pojo.ForwardBean getmForwardBean() {
        return mForwardBean;
    }

    public void setmForwardBean(common.app.im.pojo.ForwardBean mForwardBean) {
        this.mForwardBean = mForwardBean;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.chatId);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        // The flag travels as one byte, 1 for true and 0 for false, and readers treat any nonzero
        // byte as true.
        dest.writeByte(this.isGroup ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.messageList);
        dest.writeParcelable(this.mShare2Con, flags);
        dest.writeParcelable(this.mForwardBean, flags);
    }

    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.chatId = source.readString();
        this.name = source.readString();
        this.logo = source.readString();
        this.isGroup = source.readByte() != 0;
        // XsyMessage.CREATOR rebuilds each element; this must pair with the writeTypedList call in
        // writeToParcel.
        this.messageList = source.createTypedArrayList(XsyMessage.CREATOR);
        this.mShare2Con = source.readParcelable(Share2Con.class.getClassLoader());
        // Each nested Parcelable is read with its own class's loader so its class can be found,
        // and a null written by writeParcelable comes back as null.
        this.mForwardBean = source.readParcelable(common.app.im.pojo.ForwardBean.class.getClassLoader());
    }

    public ForwardData() {
    }

    /**
     * Performs the same reads as readFromParcel; CREATOR uses it to build a fresh instance.
     */
    protected ForwardData(Parcel in) {
        this.type = in.readInt();
        this.chatId = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.isGroup = in.readByte() != 0;
        this.messageList = in.createTypedArrayList(XsyMessage.CREATOR);
        this.mShare2Con = in.readParcelable(Share2Con.class.getClassLoader());
        this.mForwardBean = in.readParcelable(common.app.im.pojo.ForwardBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ForwardData> CREATOR = new Parcelable.Creator<ForwardData>() {
        @Override
        public ForwardData createFromParcel(Parcel source) {
            return new ForwardData(source);
        }

        @Override
        public ForwardData[] newArray(int size) {
            return new ForwardData[size];
        }
    };
}
