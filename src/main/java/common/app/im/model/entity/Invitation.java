/*
 * Describes one IM invitation for a given owner: who invited, their name and avatar, the reason
 * text, and an agree flag. Parcel transfer writes and reads the seven fields in one fixed order,
 * and toString prints all seven.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IM的邀请实体 对应表im_invitation
 */

public class Invitation implements Parcelable{
    public Long id;//表SQLite自增id
    public String owner;//当前登录用户与之同名的标示key  用以区分不同的用户对象  也唯一的确定  前人
    public String invitatorAccount;//邀请人账号  当action=20的时候 这个account标示被加群人的id  当action=21另当别论哦
    public String invitatorName;//邀请人昵称  当action=20的时候 这个name标示被群人的昵称  当action=21另当别论哦
    public String invitatorIco;//邀请人头像地址 后人的头像地址
    public String content;//邀请理由
    /**
     * A plain int that is 0 in a new object until it is set.
     */
    public int agree;//是否同意

    /**
     * The no-arg constructor leaves every string null and agree at 0, for callers that fill the
     * public fields directly.
     */
    public Invitation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below must read in exactly this order. id goes through writeValue so
        // that a null value survives.
        dest.writeValue(this.id);
        dest.writeString(this.owner);
        dest.writeString(this.invitatorAccount);
        dest.writeString(this.invitatorName);
        dest.writeString(this.invitatorIco);
        dest.writeString(this.content);
        dest.writeInt(this.agree);
    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them; reading out of order would
     * shift every later field.
     */
    protected Invitation(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.owner = in.readString();
        this.invitatorAccount = in.readString();
        this.invitatorName = in.readString();
        this.invitatorIco = in.readString();
        this.content = in.readString();
        this.agree = in.readInt();
    }

    /**
     * Android's hook for rebuilding Invitation objects and arrays from a Parcel.
     */
    public static final Creator<Invitation> CREATOR = new Creator<Invitation>() {
        @Override
        public Invitation createFromParcel(Parcel source) {
            return new Invitation(source);
        }

        @Override
        public Invitation[] newArray(int size) {
            return new Invitation[size];
        }
    };

    /**
     * Lists all seven fields, with strings in quotes and nulls shown as the text null.
     */
    @Override
    public String toString() {
        return "Invitation{" +
                "id=" + id +
                ", owner='" + owner + '\'' +
                ", invitatorAccount='" + invitatorAccount + '\'' +
                ", invitatorName='" + invitatorName + '\'' +
                ", invitatorIco='" + invitatorIco + '\'' +
                ", content='" + content + '\'' +
                ", agree=" + agree +
                '}';
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getInvitatorAccount() {
        return invitatorAccount;
    }

    public void setInvitatorAccount(String invitatorAccount) {
        this.invitatorAccount = invitatorAccount;
    }

    public String getInvitatorName() {
        return invitatorName;
    }

    public void setInvitatorName(String invitatorName) {
        this.invitatorName = invitatorName;
    }

    public String getInvitatorIco() {
        return invitatorIco;
    }

    public void setInvitatorIco(String invitatorIco) {
        this.invitatorIco = invitatorIco;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAgree() {
        return agree;
    }

    public void setAgree(int agree) {
        this.agree = agree;
    }
}
