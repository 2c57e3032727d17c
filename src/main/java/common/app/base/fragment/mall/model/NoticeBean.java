/*
 * Typed ResultList of DataBean rows.
 */
package common.app.base.fragment.mall.model;

import common.app.pojo.ResultList;

/**
 * 公告列表
 */
public class NoticeBean extends ResultList<NoticeBean.DataBean> {

    /**
     * One row with id, title, content and w_time, read-only through getters.
     */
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
