/*
 * Carries an article's detail header: author name and avatar, a time value, the comment count, the
 * viewer's vote state and the vote totals. The totals are held as BigDecimal and may be null. The
 * two int helpers turn them into plain counts for display, treating null as 0.
 */
package common.app.pojo;

import java.math.BigDecimal;

/**
 * 文章详情
 */
public class ArticleInfoBean {
    public String id;
    public String title;
    public String author;
    public String avatar;
    public long w_time;
    public int remark_num;//评论数
    public int is_updown;//1 已赞 2 已踩 0 都没有
    /**
     * Nullable. Read it through getIntUp_num when a plain count is needed.
     */
    public BigDecimal up_num;
    public BigDecimal down_num;

    public ArticleInfoBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getW_time() {
        return w_time;
    }

    public void setW_time(long w_time) {
        this.w_time = w_time;
    }

    public int getRemark_num() {
        return remark_num;
    }

    public void setRemark_num(int remark_num) {
        this.remark_num = remark_num;
    }

    public int getIs_updown() {
        return is_updown;
    }

    public void setIs_updown(int is_updown) {
        this.is_updown = is_updown;
    }

    public BigDecimal getUp_num() {
        return up_num;
    }

    public void setUp_num(BigDecimal up_num) {
        this.up_num = up_num;
    }

    public BigDecimal getDown_num() {
        return down_num;
    }

    public void setDown_num(BigDecimal down_num) {
        this.down_num = down_num;
    }

    /**
     * up_num 按整数取值，服务器没给或不是数字时为 0.
     */
    public int getIntUp_num() {
        // intValue drops any fractional part, so 12.7 gives 12. Following BigDecimal.intValue, a
        // value beyond int range keeps only its low 32 bits instead of capping.
        return up_num == null ? 0 : up_num.intValue();
    }
    /**
     * down_num 按整数取值，服务器没给或不是数字时为 0.
     */
    public int getIntDown_num() {
        // Same conversion for down_num: null gives 0 and 3.0 gives 3.
        return down_num == null ? 0 : down_num.intValue();
    }

}
