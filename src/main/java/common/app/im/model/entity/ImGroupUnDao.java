/*
 * Holds one chat group with the same JSON key mapping and the same derived helpers as ImGroup. It
 * has no is_show_member_info, can_friend, visitor_auth, is_top, managers, ischoose or groupNotice
 * fields, and it adds announcement. Gson fills it from payloads that may use alternate key names,
 * and the Parcelable methods move it between Android components. Its parcel layout differs from
 * ImGroup's, with fewer fields and background placed after the member list. A parcel written by
 * one class therefore cannot be read by the other's CREATOR. The writer and the Parcel constructor
 * must keep the same order.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 群组model.
 */


public class ImGroupUnDao implements Parcelable{
    public Long id;
    @SerializedName(value = "groupId", alternate = {"group_id", "gid"})
    public String groupId;

    @SerializedName(value = "groupName", alternate = {"name", "group_name"})
    public String groupName;

    @SerializedName(value = "gType", alternate = "type")
    public String gType; //    0验证群   1公开群   2私有群

    /**
     * Depends only on auth: 0 gives 0, and every other value gives 1. The stored allowinvites
     * field is independent of this result.
     */
    public int allowInvites() {
        if (auth == 0)
            return 0;
        return 1;
    } //1公开邀请   0私有邀请

    /**
     * auth 0 or 1 gives 1, and any other value, such as 2, gives 0. The invite_need_confirm field
     * is not read.
     */
    public int inviteNeedConfirm() {
        if (auth == 0)
            return 1;
        if (auth == 1)
            return 1;
        return 0;
    } // 0无需邀请确认

    public int allowinvites;

    public int invite_need_confirm;

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    /**
     * Read by allowInvites() and inviteNeedConfirm(). It is parcelled as an int directly after
     * gType.
     */
    public int auth; //  1被邀请人同意 0 管理员同意 2  任何人都不同意

    @SerializedName(value = "groupLogo", alternate = {"avatar"})
    public String groupLogo;
    @SerializedName(value = "groupDesc", alternate = {"desc"})
    public String groupDesc;
    @SerializedName(value = "groupOwner", alternate = {"owner"})
    public String groupOwner;
    @SerializedName("w_time")
    public Long createTime;
    @SerializedName(value = "isShield", alternate = {"is_shield"})
    public int isShield;
    @SerializedName(value = "isBother", alternate = {"not_disturb", "is_not_disturb"})
    public int isBother;
    /**
     * The getters getMemberCount, getmMemberCount and getMMemberCount all return this same field.
     */
    @SerializedName(alternate = {"member_count", "group_member_number"}, value = "mMemberCount")
    public int mMemberCount;
    public String rowOwner;

    @SerializedName("nick_str")
    public String invitePeople;
    /**
     * Not mapped from JSON. It is parcelled as a byte, 1 or 0.
     */
    public boolean mIsQr;

    public String mErrorInfo;
    /**
     * 群头像原图
     */
    @SerializedName("avatar_origin")
    public String mAvatarOrigin;
    @SerializedName(alternate = {"showname", "nickname"}, value = "nickName")
    public String nickName;

    public String background;

    /**
     * Nullable so an absent JSON value stays null. getAuth_see reports that case as 0.
     */
    public Integer auth_see;

    /**
     * 邀请人.
     */
    @SerializedName(alternate = "invite_id", value = "mInviteId")
    public String mInviteId;
    /**
     * 是否在群组内.
     */
    @SerializedName("in_group")
    public int mInGroup;
    /**
     * Rebuilt from the parcel with GroupMember.CREATOR. A null list stays null across a round
     * trip.
     */
    @SerializedName("members")
    public List<GroupMember> mUserList;

    /**
     * Has no JSON annotation and is not written to the parcel. After a parcel round trip it comes
     * back null.
     */
    public String announcement;

    public String searchKeyWord;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getgType() {
        return gType;
    }

    public void setgType(String gType) {
        this.gType = gType;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public void setGroupLogo(String groupLogo) {
        this.groupLogo = groupLogo;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(String groupOwner) {
        this.groupOwner = groupOwner;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getIsBother() {
        return isBother;
    }

    public void setIsBother(int isBother) {
        this.isBother = isBother;
    }

    public int getMemberCount() {
        return mMemberCount;
    }

    public void setMemberCount(int memberCount) {
        this.mMemberCount = memberCount;
    }

    public String getRowOwner() {
        return rowOwner;
    }

    public void setRowOwner(String rowOwner) {
        this.rowOwner = rowOwner;
    }

    public String getInvitePeople() {
        return invitePeople;
    }

    public void setInvitePeople(String invitePeople) {
        this.invitePeople = invitePeople;
    }

    public List<GroupMember> getUserList() {
        return mUserList;
    }

    public void setUserList(List<GroupMember> userList) {
        this.mUserList = userList;
    }

    /**
     * Prints the label "ImGroup{" and the same field set as ImGroup.toString, so log output from
     * the two types looks alike.
     */
    @Override
    public String toString() {
        return "ImGroup{" +
                "id=" + id +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", gType='" + gType + '\'' +
                ", allowinvites=" + allowinvites +
                ", invite_need_confirm=" + invite_need_confirm +
                ", groupLogo='" + groupLogo + '\'' +
                ", groupDesc='" + groupDesc + '\'' +
                ", groupOwner='" + groupOwner + '\'' +
                ", createTime=" + createTime +
                ", isShield=" + isShield +
                ", isBother=" + isBother +
                ", mMemberCount=" + mMemberCount +
                ", rowOwner='" + rowOwner + '\'' +
                ", invitePeople='" + invitePeople + '\'' +
                ", mInviteId='" + mInviteId + '\'' +
                ", mUserList=" + mUserList +
                ", mAvatarOrigin=" + mAvatarOrigin +
                '}';
    }

    public ImGroupUnDao(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public ImGroupUnDao() {
    }

    /**
     * Required public static factory. createFromParcel delegates to the protected constructor,
     * which expects this class's own field order, not ImGroup's.
     */
    public static final Creator<ImGroupUnDao> CREATOR = new Creator<ImGroupUnDao>() {
        @Override
        public ImGroupUnDao createFromParcel(Parcel source) {
            return new ImGroupUnDao(source);
        }

        @Override
        public ImGroupUnDao[] newArray(int size) {
            return new ImGroupUnDao[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGType() {
        return gType;
    }

    public void setGType(String gType) {
        this.gType = gType;
    }

    public int getAllowinvites() {
        return allowinvites;
    }

    public void setAllowinvites(int allowinvites) {
        this.allowinvites = allowinvites;
    }

    public int getInvite_need_confirm() {
        return invite_need_confirm;
    }

    public void setInvite_need_confirm(int invite_need_confirm) {
        this.invite_need_confirm = invite_need_confirm;
    }


    public int getmMemberCount() {
        return mMemberCount;
    }

    public void setmMemberCount(int mMemberCount) {
        this.mMemberCount = mMemberCount;
    }

    public int getMMemberCount() {
        return mMemberCount;
    }

    public void setMMemberCount(int mMemberCount) {
        this.mMemberCount = mMemberCount;
    }

    /**
     * Returns mAvatarOrigin unless it is null or empty, and otherwise returns groupLogo. For
     * example, a null mAvatarOrigin with groupLogo "b.png" gives "b.png".
     */
    public String getMAvatarOrigin() {
        if(mAvatarOrigin != null && !TextUtils.isEmpty(mAvatarOrigin)){
            return mAvatarOrigin;
        }
        return groupLogo;
    }

    public void setMAvatarOrigin(String mAvatarOrigin) {
        this.mAvatarOrigin = mAvatarOrigin;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * Substitutes 0 for a null auth_see, so callers always receive a value.
     */
    public Integer getAuth_see() {
        return auth_see == null ? 0 :auth_see;
    }

    public void setAuth_see(Integer auth_see) {
        this.auth_see = auth_see;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    /**
     * Defines this class's parcel layout. background comes after mUserList here, unlike in
     * ImGroup. The constructor below must read in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.gType);
        dest.writeInt(this.auth);
        dest.writeInt(this.allowinvites);
        dest.writeInt(this.invite_need_confirm);
        dest.writeString(this.groupLogo);
        dest.writeString(this.groupDesc);
        dest.writeString(this.groupOwner);
        dest.writeValue(this.createTime);
        dest.writeInt(this.isShield);
        dest.writeInt(this.isBother);
        dest.writeInt(this.mMemberCount);
        dest.writeString(this.rowOwner);
        // The boolean travels as a single byte and is read back as byte != 0.
        dest.writeByte(this.mIsQr ? (byte) 1 : (byte) 0);
        dest.writeString(this.mErrorInfo);
        dest.writeString(this.mAvatarOrigin);
        dest.writeInt(this.mInGroup);
        dest.writeString(this.invitePeople);
        dest.writeString(this.mInviteId);
        dest.writeString(this.nickName);
        dest.writeTypedList(this.mUserList);
        dest.writeString(this.background);
        // writeValue keeps a null auth_see distinct from 0 across the parcel.
        dest.writeValue(this.auth_see);
        dest.writeString(this.searchKeyWord);
    }

    /**
     * Reads fields in writeToParcel's order. Inserting or moving a read without changing the
     * writer would push every later value into the wrong field.
     */
    protected ImGroupUnDao(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.gType = in.readString();
        this.auth = in.readInt();
        this.allowinvites = in.readInt();
        this.invite_need_confirm = in.readInt();
        this.groupLogo = in.readString();
        this.groupDesc = in.readString();
        this.groupOwner = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.isShield = in.readInt();
        this.isBother = in.readInt();
        this.mMemberCount = in.readInt();
        this.rowOwner = in.readString();
        this.mIsQr = in.readByte() != 0;
        this.mErrorInfo = in.readString();
        this.mAvatarOrigin = in.readString();
        this.mInGroup = in.readInt();
        this.invitePeople = in.readString();
        this.mInviteId = in.readString();
        this.nickName = in.readString();
        this.mUserList = in.createTypedArrayList(GroupMember.CREATOR);
        this.background = in.readString();
        this.auth_see = (Integer) in.readValue(Integer.class.getClassLoader());
        this.searchKeyWord = in.readString();
    }

}
