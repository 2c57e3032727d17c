/*
 * Checked exception with a message only; callers must catch or declare it.
 */
package common.app.im.exception.db;

/**
 * 好友本地数据库操作失败.
 */
public class ImFriendsException extends Exception {

    public ImFriendsException(String detailMessage) {
        super(detailMessage);
    }
}
