/*
 * Describes one chat target, single or group, and carries it between Android components as a
 * Parcelable. An id may arrive as number-like text or as a full JID with an @ domain. setId trims
 * a trailing .0, getId strips a JID down to its node part, and getBareJid builds the full JID from
 * the chat type. Group system tip messages reuse the same object through extra fields.
 * writeToParcel, the Parcel constructor and readFromParcel must all keep the same field order.
 */
package common.app.im.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Chat implements Parcelable {
    /**
     * Holds CHATTYPE_SINGLE or CHATTYPE_GROUP; isGroup and getBareJid branch on it.
     */
    private int type;
    /**
     * Stored as given apart from the .0 trim in setId, so it may hold either a plain id or a full
     * JID.
     */
    private String id;
    private String title;
    private String ico;
    private boolean bussines;
    private boolean isliveing;
    //群系统消息
    private String group_tips_content;
    private String invitateId;
    /**
     * Starts at -1, so a chat built without a tips constructor carries no GroupTipsType code. The
     * tips constructors overwrite it.
     */
    private int gTipsType = -1;
    private int isRobotGroup;// 是否为机器人群
    private int isFromGroupMember;// 是否来自群成员
    private String fromGroupId="";//群成员 所在的群Id
    private int fromOwnerOrManager; // 群成员是否群主或者管理员
    private int fromGroupCanFriends; // 群是否允许添加好友

    public void setType(int type) {
        this.type = type;
    }

    public Chat(int type, String id, String title) {
        this.type = type;
        // Going through setId keeps the .0 trim applied to the id in each public constructor.
        this.setId(id);
        this.title = title;
    }

    public Chat(int type, String id, String title, String ico) {
        this.type = type;
        this.setId(id);
        this.title = title;
        this.ico = ico;
    }

    public Chat(int type, String id, String title,  boolean bussines) {
        this.type = type;
        this.setId(id);
        this.title = title;
        this.bussines = bussines;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The two booleans come back from
     * single bytes, where any nonzero byte means true. A new field must be added here, in
     * writeToParcel and in readFromParcel together.
     */
    protected Chat(Parcel in) {
        type = in.readInt();
        id = in.readString();
        title = in.readString();
        ico = in.readString();
        bussines = in.readByte() != 0;
        isliveing = in.readByte() != 0;
        group_tips_content = in.readString();
        invitateId = in.readString();
        gTipsType = in.readInt();
        isRobotGroup = in.readInt();
        isFromGroupMember = in.readInt();
        fromGroupId = in.readString();
        fromOwnerOrManager = in.readInt();
        fromGroupCanFriends = in.readInt();
        mGroupOwner = in.readString();
        mGid = in.readString();
    }

    /**
     * Lets Android rebuild Chat objects, and arrays of them, from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Chat> CREATOR = new Creator<Chat>() {
        @Override
        public Chat createFromParcel(Parcel in) {
            return new Chat(in);
        }

        @Override
        public Chat[] newArray(int size) {
            return new Chat[size];
        }
    };

    public int getIsRobotGroup() {
        return isRobotGroup;
    }

    public void setIsRobotGroup(int isRobotGroup) {
        this.isRobotGroup = isRobotGroup;
    }

    public int getFromGroupCanFriends() {
        return fromGroupCanFriends;
    }

    public void setFromGroupCanFriends(int fromGroupCanFriends) {
        this.fromGroupCanFriends = fromGroupCanFriends;
    }

    public int getFromOwnerOrManager() {
        return fromOwnerOrManager;
    }

    public void setFromOwnerOrManager(int fromOwnerOrManager) {
        this.fromOwnerOrManager = fromOwnerOrManager;
    }

    public int getIsFromGroupMember() {
        return isFromGroupMember;
    }

    public void setIsFromGroupMember(int isFromGroupMember) {
        this.isFromGroupMember = isFromGroupMember;
    }

    public String getFromGroupId() {
        return fromGroupId;
    }

    public void setFromGroupId(String fromGroupId) {
        this.fromGroupId = fromGroupId;
    }

    public String getInvitateId() {
        return invitateId;
    }

    public void setInvitateId(String invitateId) {
        this.invitateId = invitateId;
    }

    /**
     * Codes for gTipsType that say which group membership change a tip describes. GroupTipsType
     * limits annotated parameters to these four values.
     */
    public  static final  int CREATE_GROUP = 0;
    public  static final  int  ADD_GROUP_MEMBER = 1;
    public  static final  int  DEL_GROUP_MEMBER = 2;
    public  static final  int  ADD_GROUP_MEMBER_QR = 3;


    public String getGroupOwner() {
        return mGroupOwner;
    }

    public void setGroupOwner(String groupOwner) {
        mGroupOwner = groupOwner;
    }

    @Override
    public String toString() {
        return "Chat{" +
                "type=" + type +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", ico='" + ico + '\'' +
                ", bussines=" + bussines +
                ", group_tips_content='" + group_tips_content + '\'' +
                ", invitateId='" + invitateId + '\'' +
                ", gTipsType=" + gTipsType +
                ", mGroupOwner='" + mGroupOwner + '\'' +
                ", mGid='" + mGid + '\'' +
                '}';
    }

    public Chat(String id, String title, String group_tips_content, @GroupTipsType int gTipsType) {
        // Tip chats are always group chats, whatever id is passed.
        this.type = CHATTYPE_GROUP;
        this.setId(id);
        this.title = title;
        this.group_tips_content = group_tips_content;
        this.gTipsType = gTipsType;
    }

    public Chat(String id, String title, String group_tips_content, @GroupTipsType int gTipsType, String invitateId, String groupowner) {
        this.type = CHATTYPE_GROUP;
        this.setId(id);
        this.title = title;
        this.group_tips_content = group_tips_content;
        this.gTipsType = gTipsType;
        this.invitateId = invitateId;
        this.mGroupOwner = groupowner;
    }

    /**
     * With SOURCE retention the check exists only for lint and at compile time. At run time
     * gTipsType is a plain int.
     */
    @IntDef({ADD_GROUP_MEMBER, DEL_GROUP_MEMBER, CREATE_GROUP,ADD_GROUP_MEMBER_QR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GroupTipsType {}

    public Chat(boolean isliveing, int type, String id, String title) {
        this.type = type;
        this.setId(id);
        this.title = title;
        this.isliveing = isliveing;
    }

    public void setId(String id$) {
        // String.valueOf gives the text that the suffix check runs on. A number-like id such as
        // 12345.0 becomes 12345, because everything from the first dot is cut. Ids that do not end
        // in .0 are stored unchanged.
        final String  id$String= String.valueOf(id$);
        if( id$String.endsWith(".0")){
            id=id$String.substring(0,id$String.indexOf("."));
        }else{
            id=id$String;
        }

    }

    public  static final  int CHATTYPE_SINGLE = 0;
    public  static final  int CHATTYPE_GROUP = 1;

    public int getType() {
        return type;
    }

    public String getId() {
        // A null or empty id gives an empty string rather than null. A full JID such as
        // 1001@host/phone is reduced to its node, 1001.
        if(TextUtils.isEmpty(this.id)){
            return  "";
        }else{
            return this.id.contains("@")?getUid(this.id):this.id;
        }
    }

    public  String getBareJid(){
        if(TextUtils.isEmpty(this.id)){
            return  "";
        }
       // An id that already contains @ is returned as is. Otherwise the suffix is chosen by type:
       // group ids get the multi-user chat domain, and all others get the single-chat domain.
       return  this.id.contains("@")?this.id:this.isGroup()?getMucBarejid(this.id):getChatBarejid(this.id);
    }
     /**
      * Null or empty input is returned unchanged, as are ids without @. Only JIDs go through
      * parseJID.
      */
     public  static String getUid(String  barejid){
        if(TextUtils.isEmpty(barejid)){
            return barejid;
        }
       return  !barejid.contains("@")?barejid:parseJID(barejid);
    }

    static String parseJID(String jid) {

        // Splits a JID into node, domain and resource, but only the node is returned. For
        // 1001@host/phone, the slash cut takes phone as the resource and leaves 1001@host; the @
        // split then gives node 1001 and domain host.
        String[] res = new String[3]; // node, domain, resource
        // Extract resource part of JID
        int slash = jid.indexOf('/');
        res[2] = (slash == -1) ? null : jid.substring(slash + 1);
        jid = (slash == -1) ? jid : jid.substring(0, slash);

        // Extract node part of JID
        int at = jid.indexOf('@');
        res[0] = (at == -1) ? null : jid.substring(0, at);
        res[1] = (at == -1) ? jid : jid.substring(at + 1);

        // intern returns the pooled copy of the node string. If no @ appears before the slash, the
        // result is null.
        return res[0] != null ? res[0].intern() : null;
    }


    public  static String getChatBarejid(String id){
        if(TextUtils.isEmpty(id)){
            return id;
        }
        // Appends the single-chat domain only when there is no @, so a full JID passes through
        // unchanged. getMucBarejid follows the same rule with the group domain.
        return !id.contains("@")?id+"@im.example":id;
    }
    public  static String getMucBarejid(String id){
        if(TextUtils.isEmpty(id)){
            return id;
        }
        return !id.contains("@")?id+"@muc.im.example":id;
    }

    public boolean isGroup() {
        return this.getType() == CHATTYPE_GROUP;
    }

    public String getTitle() {
        return title;
    }

    public String getIco() {
        return ico;
    }

    public boolean isBussines() {
        return bussines;
    }

    /**
     * 是否视屏直播
     */
    public boolean isLiveing() {
        return isliveing;
    }
    public void setIsliveing(boolean isliveing){
        this.isliveing = isliveing;
    }


    public String getGroup_tips_content() {
        return group_tips_content;
    }
    public  int getgTipsType(){return gTipsType;}
    private String mGroupOwner;
    private String mGid;

    public String getGid() {return  mGid;}

    /**
     * Sets only type, id and gid. Title, ico and the other fields keep their defaults, with
     * gTipsType left at -1.
     */
    public Chat(String gid,int type, String id) {
        this.type = type;
        this.setId(id);
        this.mGid = gid;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format. The Parcel constructor and readFromParcel read
        // fields back in the same sequence, and any mismatch shifts every later field.
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(ico);
        dest.writeByte((byte) (bussines ? 1 : 0));
        dest.writeByte((byte) (isliveing ? 1 : 0));
        dest.writeString(group_tips_content);
        dest.writeString(invitateId);
        dest.writeInt(gTipsType);
        dest.writeInt(isRobotGroup);
        dest.writeInt(isFromGroupMember);
        dest.writeString(fromGroupId);
        dest.writeInt(fromOwnerOrManager);
        dest.writeInt(fromGroupCanFriends);
        dest.writeString(mGroupOwner);
        dest.writeString(mGid);
    }

    /**
     * Refills this object in place from a Parcel, in the same order that writeToParcel uses. Like
     * the Parcel constructor, it assigns id directly, so the .0 trim is not applied again.
     */
    public void readFromParcel(Parcel dest) {
        type = dest.readInt();
        id = dest.readString();
        title = dest.readString();
        ico= dest.readString();
        bussines = dest.readByte() != 0;
        isliveing = dest.readByte() != 0;
        group_tips_content= dest.readString();
        invitateId= dest.readString();
        gTipsType = dest.readInt();
        isRobotGroup = dest.readInt();
        isFromGroupMember = dest.readInt();
        fromGroupId = dest.readString();
        fromOwnerOrManager = dest.readInt();
        fromGroupCanFriends = dest.readInt();
        mGroupOwner = dest.readString();
        mGid = dest.readString();
    }
}
