/*
 * Checked exception with only a detail message and no cause.
 */
package common.app.im.exception.db;

/**
 * 通讯录联系人本地数据库操作失败.
 */
public class ImLocalContactException extends Exception {

    public ImLocalContactException(String detailMessage) {
        super(detailMessage);
    }
}
