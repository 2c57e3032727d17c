/*
 * Holds one comment on a post as public fields with a getter and setter for each. The from_ fields
 * name who wrote the comment and the to_ fields name who it replies to. The item is marked as the
 * current user's own only when is_owner is the string "1".
 */
package common.app.my.beans;

/**
 * 动态的评论
 */
public class FriendCircleChatBean {
    public String reply_id;
    public String uid;
    public String logo;
    public String content;
    public String from_username;
    public String from_nickname;
    public String to_username;
    public String to_nickname;
    /**
     * Compare with "1" as a string; any other value, null included, counts as someone else's
     * comment.
     */
    public String is_owner;//"1"表示我发的
    public String w_time;

    public FriendCircleChatBean() {
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom_username() {
        return from_username;
    }

    public void setFrom_username(String from_username) {
        this.from_username = from_username;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public String getTo_username() {
        return to_username;
    }

    public void setTo_username(String to_username) {
        this.to_username = to_username;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(String is_owner) {
        this.is_owner = is_owner;
    }

    public String getW_time() {
        return w_time;
    }

    public void setW_time(String w_time) {
        this.w_time = w_time;
    }

}
