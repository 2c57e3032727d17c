/*
 * Plain bean for one comment or reply, as carried in BaseCommandBean pages. Besides the author's
 * id, nickname and avatar, it holds the text being replied to, like and reply counts, two flags
 * for the current user, and a time value. None of the accessors do anything beyond reading or
 * writing a single field.
 */
package common.app.pojo;

/**
 * 文章评论或回复
 */
public class CommandEntity {
    public String id;
    public String uid;
    public String nickname;
    public String logo;//头像
    public String content;
    public String to_nickname;//被回复人
    public String to_content;//被回复的内容
    /**
     * Nothing here changes like_num when is_ilike changes; the two are set separately.
     */
    public int like_num;
    public int reply_num;
    public int is_ilike;//1表示我已点赞
    public int is_i;//1表示是我发的
    public long w_time;

    public CommandEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getTo_content() {
        return to_content;
    }

    public void setTo_content(String to_content) {
        this.to_content = to_content;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        // Plain assignment with no lower bound, so a negative count is stored as given.
        this.like_num = like_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        // Also a plain assignment; the reply list itself is not held in this object.
        this.reply_num = reply_num;
    }

    public int getIs_ilike() {
        return is_ilike;
    }

    public void setIs_ilike(int is_ilike) {
        this.is_ilike = is_ilike;
    }

    public int getIs_i() {
        return is_i;
    }

    public void setIs_i(int is_i) {
        this.is_i = is_i;
    }

    public long getW_time() {
        return w_time;
    }

    public void setW_time(long w_time) {
        this.w_time = w_time;
    }

}
