/*
 * Checked exception carrying a message; callers must catch or declare it.
 */
package common.app.im.exception.db;

/**
 * 聊天图片本地数据库操作失败.
 */
public class ImPicException extends Exception {

    public ImPicException(String detailMessage) {
        super(detailMessage);
    }
}
