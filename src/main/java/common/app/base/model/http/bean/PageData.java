/*
 * Holds only the list of one paged reply; other paging values in the JSON have no field here and
 * are not kept.
 */
package common.app.base.model.http.bean;

import java.util.List;

/**
 * 分页数据：{"current_page":1,"data":[...]}
 */
public class PageData<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
