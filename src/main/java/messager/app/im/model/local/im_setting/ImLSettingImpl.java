/*
 * Manages two per-owner local tables through greenDAO: the blocked-user list and a settings row.
 * Each operation is an RxJava Observable whose work runs on subscription. Saving the block list
 * upserts by account inside one transaction and fills in pinyin for searching, while searching and
 * listing filter by owner. Settings are read as the owner's unique row and written by deleting
 * that row and inserting the new one.
 */
package messager.app.im.model.local.im_setting;

import android.text.TextUtils;

import common.app.im.exception.db.ImBlackUserException;
import common.app.im.exception.db.ImFriendsException;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.BlackUserDao;
import common.app.im.model.db.dao.DaoSession;
import common.app.im.model.db.dao.ImSettingDao;
import common.app.im.model.entity.BlackUser;
import common.app.im.model.entity.ImSetting;
import common.app.utils.LogUtil;
import common.app.utils.PinyinUtil;

import io.reactivex.Observable;

import java.util.List;

import messager.app.im.model.local.ImLocalContract;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class ImLSettingImpl implements ImLocalContract.ISetting {
    private DaoSession mDaoSession;
    private Database mDatabase;
    private BlackUserDao mBlackUserDao;
    private ImSettingDao mImSettingDao;
    private static final String TAG = "ImFriendsImpl";

    /**
     * Both DAOs come from the same shared session, so block-list and settings work go through one
     * database handle.
     */
    public ImLSettingImpl() {
        mDaoSession = DBHelper.getInstance();
        mDatabase = DBHelper.getDatabase();
        mBlackUserDao = mDaoSession.getBlackUserDao();
        mImSettingDao = mDaoSession.getImSettingDao();
    }
    @Override
    public Observable<Boolean> saveBlackUser(List<BlackUser> blackUserList, String dataOwnerId) {

        if (dataOwnerId == null) {
            return Observable.error(new IllegalArgumentException("saveBlackUser error ,dataOwner should not be null"));
        }
        return Observable.create(e -> {
            mDatabase.beginTransaction();
            // detachAll before the loop drops cached BlackUser objects, so the lookup below
            // reflects the stored rows rather than a cached instance.
            mBlackUserDao.detachAll();
            try {
                for (int i = 0; i < blackUserList.size(); i++) {
                    BlackUser blackUser = blackUserList.get(i);
                    // Entries without an account are skipped silently, because they cannot be
                    // matched against stored rows.
                    if (blackUser.account != null) {
                        // Looks up this account's existing row for the owner; unique() throws if
                        // more than one row matches, which sends the whole batch to the catch and
                        // rolls it back.
                        BlackUser bs = mBlackUserDao.queryBuilder().where(BlackUserDao.Properties.Account.eq(blackUser.account), BlackUserDao.Properties.Owner.eq(dataOwnerId)).build().forCurrentThread().unique();
                        // Pinyin is computed from nickName only when firstPinYin is empty, so
                        // values the caller already supplied are kept.
                        if (TextUtils.isEmpty(blackUser.firstPinYin)) {
                            blackUser.pinyin = PinyinUtil.formatAbbrToPinYin(blackUser.nickName);
                            blackUser.firstPinYin = PinyinUtil.firstPinYin(blackUser.pinyin);
                        }
                        blackUser.owner = dataOwnerId;
                        // Upsert: with no stored row the entry is inserted; otherwise it takes the
                        // stored id and overwrites that row, so account "a" stored at id 7 is
                        // updated in place at id 7 rather than duplicated.
                        if (bs == null || bs.account == null) {
                            mBlackUserDao.insert(blackUser);
                        } else {
                            blackUser.setId(bs.id);
                            mBlackUserDao.update(blackUser);
                        }
                    }
                }
                mDatabase.setTransactionSuccessful();
                e.onNext(true);
            } catch (Exception e1) {
                e.onError(new ImBlackUserException("saveBlackUser  error" + e1.getMessage()));
            } finally {
                mDatabase.endTransaction();
                e.onComplete();
            }

        });
    }

    @Override
    public Observable<List<BlackUser>> searchBlackUser(String content, String dataOwnerId) {
        return Observable.create(e -> {
            try {
                mBlackUserDao.detachAll();
                QueryBuilder<BlackUser> qb = mBlackUserDao.queryBuilder();
                // Rows match when account, firstPinYin, pinyin or nickName contains content, and
                // the results are restricted to this owner's rows.
                List<BlackUser> list = qb.whereOr(BlackUserDao.Properties.Account.like("%" + content + "%"), BlackUserDao.Properties.FirstPinYin.like("%" + content + "%")
                        , BlackUserDao.Properties.Pinyin.like("%" + content + "%"), BlackUserDao.Properties.NickName.like("%" + content + "%"))
                        .where(BlackUserDao.Properties.Owner.eq(dataOwnerId)).build().forCurrentThread().list();
                e.onNext(list);
            } catch (Exception e1) {
                e.onError(new ImFriendsException(String.format("searchBlackUser  error ,  content: %s owner: %s " + e1.getMessage(), content, dataOwnerId)));
            } finally {
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<List<BlackUser>> getBlackUser(String dataOwnerId) {
        if (dataOwnerId == null) {
            return Observable.error(new IllegalArgumentException("getBlackUser error ,dataOwner should not be null"));
        }
        return Observable.create(e -> {
            try {
                // Emits the owner's whole block list, which may be empty.
                e.onNext(mBlackUserDao.queryBuilder().where(BlackUserDao.Properties.Owner.eq(dataOwnerId)).build().forCurrentThread().list());
            } catch (Exception e1) {
                e.onError(new ImBlackUserException("getBlackUser  error" + e1.getMessage()));
                e1.printStackTrace();
            } finally {
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<ImSetting> getImSeeting(String dataOwnerId) {
        if (dataOwnerId == null) {
            return Observable.error(new IllegalArgumentException("getImSeeting error ,dataOwner should not be null"));
        }
        return Observable.create(e -> {
            try {
                // unique() returns null when the owner has no settings row and throws if there are
                // several.
                ImSetting setting = mImSettingDao.queryBuilder().where(ImSettingDao.Properties.Owner.eq(dataOwnerId)).build().forCurrentThread().unique();
                // With no row nothing is emitted, so the Observable completes empty and
                // subscribers receive no value instead of null.
                if (setting != null) {
                    e.onNext(setting);
                }
            } catch (Exception e1) {
                e.onError(new ImBlackUserException("getImSeeting  error" + e1.getMessage()));
            } finally {
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<Boolean> updateImSeeting(ImSetting imSetting, String dataOwnerId) {
        if (dataOwnerId == null) {
            return Observable.error(new IllegalArgumentException("updateImSeeting error ,dataOwner should not be null"));
        }
        // No try block here: RxJava routes an exception thrown inside the create body to onError.
        return Observable.create(e -> {
            // The owner's current settings row is deleted first, so the insert below replaces it.
            mImSettingDao.queryBuilder().where(ImSettingDao.Properties.Owner.eq(dataOwnerId)).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
            // Clearing the id lets insert create a row with a new key instead of reusing the key
            // of a previously loaded entity.
            imSetting.id = null;
            LogUtil.i(TAG, imSetting.toString());
            mImSettingDao.insert(imSetting);
            e.onNext(true);
            e.onComplete();
        });
    }
}
