/*
 * Gson-mapped bean for group-related extra fields: invite and group ids, a group name, nick and
 * uid strings, and an int status.
 */
package messager.app.im.pojo;

import com.google.gson.annotations.SerializedName;

public class ExtsBean {

    /**
     * The serialized key invite_id matches the field name; the unannotated fields map by their own
     * field names under Gson's default naming.
     */
    @SerializedName("invite_id")
    private String invite_id;
    private String group_id;
    private String nick_str;
    private String uid_str;
    private String group_name;
    /**
     * Stays 0 when the JSON has no status, because the implicit no-arg constructor runs this
     * initializer before Gson fills the fields it finds.
     */
    private int status = 0;

    public String getInvite_id() {
        return invite_id;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getNick_str() {
        return nick_str;
    }

    public void setNick_str(String nick_str) {
        this.nick_str = nick_str;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUid_str() {
        return uid_str;
    }

    public void setUid_str(String uid_str) {
        this.uid_str = uid_str;
    }
}
