/*
 * Checked exception built only from a detail message.
 */
package common.app.im.exception.db;

/**
 * 搜索结果本地数据库操作失败.
 */
public class ImSearchEntityException extends Exception {

    public ImSearchEntityException(String detailMessage) {
        super(detailMessage);
    }
}
