/*
 * Keeps a searchable local table of SearchEntity rows. A save replaces the table's contents with
 * the given list, adding pinyin forms of each name. A search matches text against the account,
 * name and both pinyin columns for one owner. Both operations are RxJava Observables whose
 * database work runs on subscription, using the session, database and DAO taken at construction.
 */
package messager.app.im.model.local.im_search;

import common.app.im.exception.db.ImSearchEntityException;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.DaoSession;
import common.app.im.model.db.dao.SearchEntityDao;
import common.app.im.model.entity.SearchEntity;
import common.app.utils.PinyinUtil;

import io.reactivex.Observable;

import java.util.List;

import messager.app.im.model.local.ImLocalContract;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class SearchEmtityImpl implements ImLocalContract.ISearchEntity {
    private DaoSession mDaoSession;
    private Database mDatabase;
    private SearchEntityDao mSearchEntityDao;

    public SearchEmtityImpl() {
        mDaoSession = DBHelper.getInstance();
        mDatabase = DBHelper.getDatabase();
        mSearchEntityDao = mDaoSession.getSearchEntityDao();
    }

    @Override
    public Observable<Boolean> saveSearchEntity(List<SearchEntity> searchEntities, String dataOwner) {
        return Observable.create(e -> {
            mDatabase.beginTransaction();
            try {
                // deleteAll clears the whole table, including other owners' rows, so after a save
                // only the given list remains; if any insert fails, the transaction restores the
                // old rows.
                mSearchEntityDao.deleteAll();
                for (int i = 0; i < searchEntities.size(); i++) {
                    SearchEntity entity = searchEntities.get(i);
                    entity.rowOwner = dataOwner;
                    // pinyin is derived from name, and pinyinFirst from that pinyin, so a search
                    // can hit on pinyin text as well as the written name.
                    entity.pinyin = PinyinUtil.formatAbbrToPinYin(entity.name);
                    entity.pinyinFirst = PinyinUtil.firstPinYin(entity.pinyin);
                    mSearchEntityDao.insert(entity);
                }
                mDatabase.setTransactionSuccessful();
                e.onNext(true);
            } catch (Exception e1) {
                e.onError(new ImSearchEntityException(String.format("saveSearchEntity  error ,  msg: %s ", e1.getMessage())));
            } finally {
                mDatabase.endTransaction();
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<List<SearchEntity>> searchEntity(String searchContent, String dataOwner) {
        if (searchContent == null || dataOwner == null) {
            return Observable.error(new IllegalArgumentException("searchEntity error ,searchContent or dataOwner should not be null"));
        }
        return Observable.create(e -> {
            try {
                // Clearing the identity cache makes the query below build fresh entities from the
                // rows instead of returning cached objects that may differ from the table.
                mSearchEntityDao.detachAll();
                QueryBuilder<SearchEntity> qb = mSearchEntityDao.queryBuilder();
                // A row matches when any of the four columns contains the text, using SQL LIKE
                // with % on both sides, and the owner filter is ANDed with that OR group; for
                // "li", an owner's row whose name or pinyin contains "li" is returned.
                List<SearchEntity> list = qb.whereOr(SearchEntityDao.Properties.Account.like("%" + searchContent + "%"), SearchEntityDao.Properties.Name.like("%" + searchContent + "%"), SearchEntityDao.Properties.Pinyin.like("%" + searchContent + "%"), SearchEntityDao.Properties.PinyinFirst.like("%" + searchContent + "%")).where(SearchEntityDao.Properties.RowOwner.eq(dataOwner)).build().forCurrentThread().list();
                e.onNext(list);
            } catch (Exception e1) {
                e.onError(new ImSearchEntityException(String.format("InquireFriends  error ,  content: %s owner: %s " + e1.getMessage(), searchContent, dataOwner)));
            } finally {
                e.onComplete();
            }

        });
    }
}
