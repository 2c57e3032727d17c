/*
 * Gson model holding a user's id, nick and avatar, an invite count and invite id, and a list of
 * target users, each with its own id, nick and avatar.
 */
package messager.app.im.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupInvitateInfo {

    /**
     * value is the key Gson writes on serialization, while alternate lets deserialization also
     * accept the snake_case key, so either user_id or mUserId fills this field.
     */
    @SerializedName(alternate = {"user_id"}, value = "mUserId")
    public String mUserId;
    @SerializedName(alternate = {"user_nick"}, value = "mUserNick")
    public String mUserNick;
    @SerializedName(alternate = {"user_avatar"}, value = "mUserAvatar")
    public String mUserAvatar;
    @SerializedName(alternate = {"invite_num"}, value = "mInviteNum")
    public String mInviteNum;
    /**
     * Declared as an int, so a numeric string such as "12" parses but a non-numeric invite_id
     * fails deserialization, while mInviteNum stays a string.
     */
    @SerializedName(alternate = {"invite_id"}, value = "mInviteId")
    public int mInviteId;
    @SerializedName(alternate = {"target_users"}, value = "mInvitateItemInfos")
    public List<InvitateItemInfo> mInvitateItemInfos;

    public static class InvitateItemInfo {
        @SerializedName(alternate = {"user_id"}, value = "mUserId")
        public String mUserId;
        @SerializedName(alternate = {"user_nick"}, value = "mUserNick")
        public String mUserNick;
        @SerializedName(alternate = {"user_avatar"}, value = "mUserAvatar")
        public String mUserAvatar;
    }
}
