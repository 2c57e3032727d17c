/*
 * Checked exception built from a message alone, without a cause.
 */
package common.app.im.exception.db;

/**
 * 群成员本地数据库操作失败.
 */
public class ImGroupMemberException extends Exception {

    public ImGroupMemberException(String detailMessage) {
        super(detailMessage);
    }
}
