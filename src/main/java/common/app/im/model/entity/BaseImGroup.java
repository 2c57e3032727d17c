package common.app.im.model.entity;

import java.util.List;

/**
 * 我的群（分页）
 */
public class BaseImGroup {
    public int current_page;
    public int total;
    public List<ImGroup> data;

    public BaseImGroup() {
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

    public List<ImGroup> getData() {
        return data;
    }

    public void setData(List<ImGroup> data) {
        this.data = data;
    }

}
