/*
 * Checked exception holding just a message; no cause is attached.
 */
package common.app.im.exception.db;

/**
 * 群组本地数据库操作失败.
 */
public class ImGroupException extends Exception {

    public ImGroupException(String detailMessage) {
        super(detailMessage);
    }
}
