/*
 * Plain event holding a dialog title, message and numeric error code in public mutable fields,
 * with a toString for logging.
 */
package common.app.im.event;

/**
 * 账号异常（在别的设备登录、需要设置密码等），MainActivity 收到后弹框
 */
public class AccountError {
    public String title;
    public String message;
    public int errorCode;//10002 在别的设备登录；4692/4693/4694 需要处理账号

    /**
     * Stores the values as given, nulls included.
     */
    public AccountError(String title, String message, int errorCode) {
        this.title = title;
        this.message = message;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "AccountError{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", errorCode=" + errorCode +
                '}';
    }

}
