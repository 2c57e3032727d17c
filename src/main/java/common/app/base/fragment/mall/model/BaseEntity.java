/*
 * Raw reply wrapper whose data stays a JSON tree until the caller parses it.
 */
package common.app.base.fragment.mall.model;

import com.google.gson.JsonElement;

/**
 * 不带类型的接口应答：status 为 1 表示成功，data 保留为 JSON，由调用方再按需要的类型解析
 */
public class BaseEntity {
    private int status;
    private String info;
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * JSON 的 null 也返回 null
     */
    public JsonElement getData() {
        // An explicit JSON null in data comes back as Java null, so callers need only one null
        // check before parsing.
        return data == null || data.isJsonNull() ? null : data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
