/*
 * Holder for a whole decoded reply with getters only; a status left at the default 0 makes isOk
 * false.
 */
package common.app.im.model.base;

/**
 * 接口应答：{"status":1,"info":"...","data":...}，isOk() 即 status 为 1
 */
public class ResponseBody<T> {
    private int status;
    private String info;
    private T data;

    public boolean isOk() {
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
