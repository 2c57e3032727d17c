/*
 * Generic reply envelope filled by field name; isSuccess is the one place where status 1 is read
 * as success, and the callback's dispatchResult depends on it.
 */
package common.app.base.model.http.bean;

/**
 * 接口应答：{"status":1,"info":"...","data":...}，status 为 1 表示成功
 */
public class Result<T> {
    private int status;
    private String info;
    private T data;

    public Result() {
    }

    public boolean isSuccess() {
        // A reply with no status field keeps the default 0 and so counts as failure.
        return status == 1;
    }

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Result{status=" + status + ", info='" + info + "', data=" + data + '}';
    }
}
