/*
 * Generic page envelope with page counters and the items of one page. Subclasses such as
 * BaseCommandBean fix the item type.
 */
package common.app.pojo;

import java.util.List;

/**
 * 分页列表（current_page 从 1 开始）
 */
public class ResultList<T> {
    public int current_page;
    public int per_page;
    /**
     * Since pages count from 1, a page whose current_page equals last_page is the final one.
     */
    public int last_page;
    public int total;
    /**
     * Null until it is set or filled in by parsing, which is a different state from an empty page.
     */
    public List<T> data;

    public ResultList() {
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

}
