/*
 * Checked exception carrying only a detail message, no cause.
 */
package common.app.im.exception.db;

/**
 * 黑名单本地数据库操作失败.
 */
public class ImBlackUserException extends Exception {

    public ImBlackUserException(String detailMessage) {
        super(detailMessage);
    }
}
