/*
 * Static access only: the private constructor blocks instances, and queryAll loads every FileInfo
 * row through the shared DBHelper.
 */
package common.app.pojo;

import common.app.im.model.db.DBHelper;

import java.util.List;

/**
 * 待发送文件表（FILE_INFO）的读取.
 */
public class FileDao {

    private FileDao() {
    }

    public static List<FileInfo> queryAll() {
        return DBHelper.getInstance().getFileInfoDao().loadAll();
    }
}
