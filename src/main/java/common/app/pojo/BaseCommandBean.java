package common.app.pojo;

import java.util.List;

/**
 * 评论分页列表
 */
public class BaseCommandBean {
    public int current_page;
    public int total;
    public List<CommandEntity> data;

    public BaseCommandBean() {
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

    public List<CommandEntity> getData() {
        return data;
    }

    public void setData(List<CommandEntity> data) {
        this.data = data;
    }

}
