/*
 * Carries one article from a group's circle as public fields with getters and setters, plus an int
 * view of its view count for display.
 */
package messager.app.im.pojo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 群圈子里的文章
 */
public class GroupArticleBean {
    public String article_id;
    public String group_id;
    public String user_id;
    public String title;
    public String author;
    /**
     * Image references of the article; the list may be null when none were sent.
     */
    public List<String> imgs;
    public BigDecimal look_num;//浏览数
    public int is_top;//1表示置顶
    /**
     * w_time and u_time are kept as raw longs; nothing here converts or compares them.
     */
    public long w_time;
    public long u_time;

    public GroupArticleBean() {
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public BigDecimal getLook_num() {
        return look_num;
    }

    public void setLook_num(BigDecimal look_num) {
        this.look_num = look_num;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public long getW_time() {
        return w_time;
    }

    public void setW_time(long w_time) {
        this.w_time = w_time;
    }

    public long getU_time() {
        return u_time;
    }

    public void setU_time(long u_time) {
        this.u_time = u_time;
    }

    /**
     * 浏览数按整数取值，服务器没给时为 0.
     */
    public int getIntLook_num() {
        // intValue drops any fractional part, so 12.7 reads as 12; a missing value reads as 0
        // rather than throwing.
        return look_num == null ? 0 : look_num.intValue();
    }

}
