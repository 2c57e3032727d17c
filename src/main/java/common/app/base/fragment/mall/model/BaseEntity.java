package common.app.base.fragment.mall.model;

/**
 * 不带类型的接口应答：status 为 1 表示成功，data 由调用方再按需要的类型解析
 */
public class BaseEntity {
    private int status;
    private String info;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
