/*
 * Stores and reads per-user search history rows through a greenDAO DAO taken from the shared
 * DBHelper session. The constructor fetches the session, the LiveSeachHistory DAO and one
 * QueryBuilder once, and every read or delete afterwards builds a fresh query from the DAO. Rows
 * are kept apart by UserId, and reads come back newest first by Time in pages of 20.
 */
package common.app.seach.db;

import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.DaoSession;
import common.app.im.model.db.dao.LiveSeachHistoryDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class LiveSeachHistoryImpl {

    private DaoSession             mDaoSession;
    private LiveSeachHistoryDao    mDao;
    /**
     * Used only by delOne, to combine its two conditions; the queries themselves always start from
     * a new mDao.queryBuilder().
     */
    private QueryBuilder<LiveSeachHistory> qb;

    public LiveSeachHistoryImpl() {
        mDaoSession = DBHelper.getInstance();
        mDao = mDaoSession.getLiveSeachHistoryDao();
        qb = mDao.queryBuilder();
    }

    public void insert(LiveSeachHistory mLiveSeachHistory) {
        mDao.insert(mLiveSeachHistory);
    }

    /**
     * 加入集合
     */
    public void insertList(List<LiveSeachHistory> mList) {
        mDao.insertInTx(mList);
    }

    /**
     * 清空全部记录
     */
    public void delAll(String userId) {
        // Bulk delete of every row whose UserId matches, run as one SQL delete without detaching
        // entities the session may have cached.
        mDao.queryBuilder().where(LiveSeachHistoryDao.Properties.UserId.eq(userId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除选中记录
     */
    public void delOne(String userId,String searchName) {
        // Both UserId and Name must match, so every duplicate entry of the same search text for
        // that user is removed together.
        mDao.queryBuilder().where(qb.and(LiveSeachHistoryDao.Properties.UserId.eq(userId),LiveSeachHistoryDao.Properties.Name.eq(searchName))).buildDelete().executeDeleteWithoutDetachingEntities();
    }
    /**
     * 按页查询记录，每页20条
     */
    public List<LiveSeachHistory> queryHistory(String userId,int page){
        // Page is zero-based: page 0 gives rows 1–20 and page 2 gives offset 40, so rows 41–60,
        // with the largest Time first.
        return mDao.queryBuilder().where(LiveSeachHistoryDao.Properties.UserId.eq(userId)).orderDesc(LiveSeachHistoryDao.Properties.Time).offset(page*20).limit(20).list();
    }
}
