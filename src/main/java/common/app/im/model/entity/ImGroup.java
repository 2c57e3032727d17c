/*
 * Holds one chat group as the app receives it from JSON through Gson and passes it between Android
 * components as a Parcelable. The annotated fields accept several alternate JSON key spellings, so
 * payloads that name the same value differently all fill one field. Some accessors compute values
 * from stored fields instead of returning a field directly: allowInvites, inviteNeedConfirm,
 * getSmallGroupName, getMAvatarOrigin and getAuth_see. writeToParcel, readFromParcel and the
 * Parcel constructor all use one fixed field order. A field added to the parcel must go into all
 * three at the same position.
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


public class ImGroup implements Parcelable {
    /**
     * Boxed so it can stay null when unset. It is parcelled with writeValue, which can carry a
     * null where writeInt could not.
     */
    public Long id;
    /**
     * Gson serializes this as groupId. When reading, it also accepts group_id or gid, so payloads
     * using any of the three keys fill this field.
     */
    @SerializedName(value = "groupId", alternate = {"group_id", "gid"})
    public String groupId;

    @SerializedName(value = "groupName", alternate = {"name", "group_name"})
    public String groupName;

    @SerializedName(value = "gType", alternate = "type")
    public String gType; //    0验证群   1公开群   2私有群

    /**
     * Computed from auth alone, not from the allowinvites field. For example, auth 0 gives 0,
     * while auth 1, 2 or any other value gives 1.
     */
    public int allowInvites() {
        if (auth == 0)
            return 0;
        return 1;
    } //1公开邀请   0私有邀请

    /**
     * Also computed from auth only. auth 0 or 1 gives 1, and any other value, such as 2, gives 0.
     * The stored invite_need_confirm field is never consulted here.
     */
    public int inviteNeedConfirm() {
        if (auth == 0)
            return 1;
        if (auth == 1)
            return 1;
        return 0;
    } // 0无需邀请确认

    /**
     * Stored value filled from JSON, the setter or the parcel. It is kept apart from
     * allowInvites(), so the two can differ for the same group.
     */
    public int allowinvites;

    public int getCan_friend() {
        return can_friend;
    }

    public void setCan_friend(int can_friend) {
        this.can_friend = can_friend;
    }

    public int invite_need_confirm;

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    /**
     * Both allowInvites() and inviteNeedConfirm() derive their results from this value. It is
     * parcelled as a plain int directly after gType.
     */
    public int auth; //  1被邀请人同意 0 管理员同意 2  任何人都不同意

    @SerializedName(value = "groupLogo", alternate = {"avatar"})
    public String groupLogo;

    @SerializedName(value = "groupDesc", alternate = {"desc"})
    public String groupDesc;

    @SerializedName(value = "groupOwner", alternate = {"owner"})
    public String groupOwner;

    /**
     * Filled only from the w_time key. It is a boxed Long so a missing time stays null, and it is
     * parcelled with writeValue for the same reason.
     */
    @SerializedName("w_time")
    public Long createTime;

    @SerializedName(value = "isShield", alternate = {"is_shield"})
    public int isShield;

    /**
     * JSON keys not_disturb and is_not_disturb also land here, so any of the three spellings sets
     * the same flag.
     */
    @SerializedName(value = "isBother", alternate = {"not_disturb", "is_not_disturb"})
    public int isBother;

    /**
     * Starts as an empty string so a newly built group holds a non-null value. A parcel read
     * replaces it with whatever was written, including null.
     */
    public String managers = "";
    public int is_show_member_info; //是否显示所有成员选项
    public int can_friend, visitor_auth;
    public int is_top;

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public String getManagers() {
        return managers;
    }

    public void setManagers(String managers) {
        this.managers = managers;
    }

    public int getIs_show_member_info() {
        return is_show_member_info;
    }

    public void setIs_show_member_info(int is_show_member_info) {
        this.is_show_member_info = is_show_member_info;
    }

    public int getVisitor_auth() {
        return visitor_auth;
    }

    public void setVisitor_auth(int visitor_auth) {
        this.visitor_auth = visitor_auth;
    }

    public ImGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public ImGroup() {
    }

    /**
     * getMemberCount, getmMemberCount and getMMemberCount all read this one field, and their three
     * setters all write it.
     */
    @SerializedName(alternate = {"member_count", "group_member_number"}, value = "mMemberCount")
    public int mMemberCount;
    public String rowOwner;
    @SerializedName("nick_str")
    public String invitePeople;
    /**
     * Has no JSON mapping. It travels through the parcel as a single byte, 1 for true and 0 for
     * false.
     */
    public boolean mIsQr;
    public boolean ischoose = false;
    public String mErrorInfo;

    @SerializedName("group_notice")
    public String groupNotice;
    @SerializedName("avatar_origin")
    public String mAvatarOrigin;
    @SerializedName(alternate = {"showname", "nickname"}, value = "nickName")
    public String nickName;

    public String background;

    /**
     * Boxed so JSON can leave it null. getAuth_see turns a null into 0, and the parcel carries it
     * with writeValue so a null is kept.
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
     * Parcelled with writeTypedList and rebuilt with GroupMember.CREATOR, so GroupMember must stay
     * Parcelable. A null list is written as null and read back as null.
     */
    @SerializedName("members")
    public List<GroupMember> mUserList;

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

    /**
     * Cuts names longer than 9 UTF-16 units to their first 9 plus "...". For example, a
     * 12-character name "ABCDEFGHIJKL" becomes "ABCDEFGHI...", while a name of exactly 9
     * characters is returned unchanged. groupName must be non-null, since length() is called on it
     * directly.
     */
    public String getSmallGroupName() {
        String name = groupName;
        if (groupName.length() > 9) {
            name = groupName.substring(0, 9) + "...";
        }
        return name;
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
     * Covers only part of the state. Fields such as auth, managers, background, groupNotice,
     * nickName and is_top do not appear. mUserList prints through the list's own toString.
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
     * Prefers the original-size avatar and falls back to groupLogo when it is null or empty. For
     * example, mAvatarOrigin "" with groupLogo "a.png" returns "a.png". If both are unset, the
     * result is null.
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
     * Never returns null, because a missing value is reported as 0. The field itself keeps its
     * null.
     */
    public Integer getAuth_see() {
        return auth_see == null ? 0 :auth_see;
    }

    public void setAuth_see(Integer auth_see) {
        this.auth_see = auth_see;
    }



    public String getGroupNotice() {
        return groupNotice;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
    }



    /**
     * Android looks up this public static field to rebuild instances. createFromParcel hands the
     * parcel to the protected constructor, which reads fields in writeToParcel's order.
     */
    public static final Creator<ImGroup> CREATOR = new Creator<ImGroup>() {
        @Override
        public ImGroup createFromParcel(Parcel source) {
            return new ImGroup(source);
        }

        @Override
        public ImGroup[] newArray(int size) {
            return new ImGroup[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the wire format. The constructor and readFromParcel read in
     * exactly this sequence, and any mismatch shifts every later value into the wrong field.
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
        dest.writeInt(this.is_show_member_info);
        dest.writeInt(this.visitor_auth);
        dest.writeString(this.managers);
        dest.writeInt(this.can_friend);
        dest.writeInt(this.is_top);
        dest.writeString(this.groupLogo);
        dest.writeString(this.groupDesc);
        dest.writeString(this.groupOwner);
        dest.writeValue(this.createTime);
        dest.writeInt(this.isShield);
        dest.writeString(this.background);
        dest.writeInt(this.isBother);
        dest.writeInt(this.mMemberCount);
        dest.writeString(this.rowOwner);
        // Parcel has no boolean write here, so each flag goes out as one byte and is read back as
        // byte != 0.
        dest.writeByte(this.mIsQr ? (byte) 1 : (byte) 0);
        dest.writeByte(this.ischoose ? (byte) 1 : (byte) 0);
        dest.writeString(this.mErrorInfo);
        dest.writeString(this.mAvatarOrigin);
        dest.writeString(this.groupNotice);
        dest.writeInt(this.mInGroup);
        dest.writeString(this.invitePeople);
        dest.writeString(this.mInviteId);
        dest.writeString(this.nickName);
        // Must stay in this slot, between nickName and auth_see, to match both readers.
        dest.writeTypedList(this.mUserList);
        dest.writeValue(this.auth_see);
        dest.writeString(this.searchKeyWord);
    }

    /**
     * Refills an existing instance from a parcel instead of creating a new one. Its steps must
     * match the constructor and writeToParcel one for one, so a field change has to be made in all
     * three.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.groupId = source.readString();
        this.groupName = source.readString();
        this.gType = source.readString();
        this.auth = source.readInt();
        this.allowinvites = source.readInt();
        this.invite_need_confirm = source.readInt();
        this.is_show_member_info = source.readInt();
        this.visitor_auth = source.readInt();
        this.managers = source.readString();
        this.can_friend = source.readInt();
        this.is_top = source.readInt();
        this.groupLogo = source.readString();
        this.groupDesc = source.readString();
        this.groupOwner = source.readString();
        this.createTime = (Long) source.readValue(Long.class.getClassLoader());
        this.isShield = source.readInt();
        this.background = source.readString();
        this.isBother = source.readInt();
        this.mMemberCount = source.readInt();
        this.rowOwner = source.readString();
        this.mIsQr = source.readByte() != 0;
        this.ischoose = source.readByte() != 0;
        this.mErrorInfo = source.readString();
        this.mAvatarOrigin = source.readString();
        this.groupNotice = source.readString();
        this.mInGroup = source.readInt();
        this.invitePeople = source.readString();
        this.mInviteId = source.readString();
        this.nickName = source.readString();
        this.mUserList = source.createTypedArrayList(GroupMember.CREATOR);
        this.auth_see = (Integer) source.readValue(Integer.class.getClassLoader());
        this.searchKeyWord = source.readString();
    }

    /**
     * Used by CREATOR. It reads the same sequence writeToParcel wrote, starting with the nullable
     * id through readValue.
     */
    protected ImGroup(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.gType = in.readString();
        this.auth = in.readInt();
        this.allowinvites = in.readInt();
        this.invite_need_confirm = in.readInt();
        this.is_show_member_info = in.readInt();
        this.visitor_auth = in.readInt();
        this.managers = in.readString();
        this.can_friend = in.readInt();
        this.is_top = in.readInt();
        this.groupLogo = in.readString();
        this.groupDesc = in.readString();
        this.groupOwner = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.isShield = in.readInt();
        this.background = in.readString();
        this.isBother = in.readInt();
        this.mMemberCount = in.readInt();
        this.rowOwner = in.readString();
        this.mIsQr = in.readByte() != 0;
        this.ischoose = in.readByte() != 0;
        this.mErrorInfo = in.readString();
        this.mAvatarOrigin = in.readString();
        this.groupNotice = in.readString();
        this.mInGroup = in.readInt();
        this.invitePeople = in.readString();
        this.mInviteId = in.readString();
        this.nickName = in.readString();
        this.mUserList = in.createTypedArrayList(GroupMember.CREATOR);
        this.auth_see = (Integer) in.readValue(Integer.class.getClassLoader());
        this.searchKeyWord = in.readString();
    }

}
