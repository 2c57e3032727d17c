/*
 * Bean for one article the user posted, with title, cover, content, review status and reviewer
 * remark. It also has two separate long time fields. There is no logic beyond the accessors.
 */
package common.app.pojo;

/**
 * 我发表的文章
 */
public class PostArticleListBean {
    public String id;
    public String title;
    public String cover;
    public String content;
    public String remark;//审核备注
    /**
     * Any value outside 0..2 is stored as given; this class does no checking.
     */
    public int audit;//0 待审核 1 通过 2 未通过
    public long w_time;
    /**
     * A separate field from w_time; neither is derived from the other.
     */
    public long u_time;

    public PostArticleListBean() {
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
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

}
