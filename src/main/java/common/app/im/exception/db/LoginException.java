/*
 * Checked exception holding only a message, no wrapped cause.
 */
package common.app.im.exception.db;

/**
 * 登录账号本地数据库操作失败.
 */
public class LoginException extends Exception {

    public LoginException(String detailMessage) {
        super(detailMessage);
    }
}
