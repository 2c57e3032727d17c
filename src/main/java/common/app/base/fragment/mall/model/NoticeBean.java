package common.app.base.fragment.mall.model;

import java.util.List;

/**
 * 公告列表
 */
public class NoticeBean {
    public int current_page;
    public int total;
    public List<DataBean> data;

    public NoticeBean() {
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String id;
        public String title;
        public String content;
        public long w_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getW_time() {
            return w_time;
        }
    }

}
