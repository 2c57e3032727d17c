/*
 * Serves the friend-request list from the local greenDAO database. Each method wraps its work in
 * Observable.create, so queries and writes run only on subscription and on the subscribing thread.
 * Results come through onNext, failures are wrapped in ImFriendsException, and onComplete is
 * called from finally. The update and delete methods open a transaction on mDatabase and call
 * notifyChange, which pings a fixed content URI so registered observers can reload. Rows are
 * scoped by the Owner column, matched against the owner or dataOwner argument.
 */
package messager.app.im.model.local.im_addfriends;

import android.net.Uri;
import android.text.TextUtils;

import common.app.Injection;
import common.app.im.exception.db.ImFriendsException;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AddNewFriendsDao;
import common.app.im.model.db.dao.DaoSession;
import common.app.im.model.entity.AddNewFriends;
import common.app.utils.PinyinUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import messager.app.im.model.local.ImLocalContract;

import org.greenrobot.greendao.database.Database;

/* 查询本地数据库
    */
public class ImAddNewFriendsImpl implements ImLocalContract.IAddNewFrineds {
    private static final String TAG = "ImFriendsImpl";
    private DaoSession mDaoSession;
    private AddNewFriendsDao mFriendsDao;
    private Database mDatabase;

    /**
     * The session, raw database and DAO are fetched once here; transactions go through mDatabase,
     * while reads and writes go through mFriendsDao.
     */
    public ImAddNewFriendsImpl() {
        mDaoSession = DBHelper.getInstance();
        mDatabase = DBHelper.getDatabase();
        mFriendsDao = mDaoSession.getAddNewFriendsDao();
    }

    @Override
    public Observable<List<AddNewFriends>> getAllNewFriends(String owner) {
        return Observable.create((ObservableOnSubscribe<List<AddNewFriends>>) emitter -> {
            try {
                // Newest first by Timestamp; on failure the error is emitted and the stream still
                // terminates.
                List<AddNewFriends> listMsg = mFriendsDao
                        .queryBuilder()
                        .where(AddNewFriendsDao.Properties.Owner.eq(owner))
                        .orderDesc(AddNewFriendsDao.Properties.Timestamp)
                        .build().forCurrentThread().list();
                emitter.onNext(listMsg);
            } catch (Exception e) {
                emitter.onError(new ImFriendsException(String.format("getFriends  error ,  msg: %s ", e.getMessage())));
            } finally {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<List<AddNewFriends>> getNewRequestFriends(String owner) {
        return Observable.create((ObservableOnSubscribe<List<AddNewFriends>>) emitter -> {
            try {
                // Keeps the owner's rows whose Relation is not 1, newest first, before read ones
                // are dropped below.
                List<AddNewFriends> listMsg = mFriendsDao
                        .queryBuilder()
                        .where(AddNewFriendsDao.Properties.Relation.notEq(1),
                                AddNewFriendsDao.Properties.Owner.eq(owner))
                        .orderDesc(AddNewFriendsDao.Properties.Timestamp)
                        .build().forCurrentThread().list();
                // Read rows are gathered first and removed afterwards, because removing inside the
                // index loop would skip the element after each removal. For example, isRead values
                // "1", "0" and null leave the last two rows, in their original order.
                List<AddNewFriends> listReadMsg = new ArrayList<>();

                if (listMsg != null && listMsg.size() > 0) {
                    for (int i = 0; i < listMsg.size(); i++) {
                        AddNewFriends msg = listMsg.get(i);
                        if ("1".equals(msg.isRead)) {
                            listReadMsg.add(msg);
                        }
                    }
                    if (listReadMsg.size() > 0) {
                        listMsg.removeAll(listReadMsg);
                    }
                }
                emitter.onNext(listMsg);
            } catch (Exception e) {
                emitter.onError(new ImFriendsException(String.format("getFriends  error ,  msg: %s ", e.getMessage())));
            } finally {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<List<AddNewFriends>> getNewFriends(String account, String owner) {
        return Observable.create((ObservableOnSubscribe<List<AddNewFriends>>) emitter -> {
            try {
                // No ordering is applied, and an unknown account yields an empty list rather than
                // an error.
                emitter.onNext(mFriendsDao
                        .queryBuilder()
                        .where(AddNewFriendsDao.Properties.Account.eq(account), AddNewFriendsDao.Properties.Owner.eq(owner))
                        .build().forCurrentThread().list());
            } catch (Exception e) {
                emitter.onError(new ImFriendsException(String.format("getFriends  error ,  msg: %s ", e.getMessage())));
            } finally {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<Boolean> updateNewFriendList(List<AddNewFriends> friends, String dataOwner) {
        // This is checked before create, so bad input fails at once without touching the database;
        // beyond this check, dataOwner appears only in the error message.
        if (friends == null || friends.size() == 0 || dataOwner == null) {
            return Observable.error(new IllegalArgumentException("updateNewFriendList error ,friends \u3001 dataOwner or friends.account should not be null"));
        }

        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            try {
                mDatabase.beginTransaction();
                // updateInTx matches rows by the entities' keys, and each owner column keeps
                // whatever its entity already holds.
                mFriendsDao.updateInTx(friends);
                mDatabase.setTransactionSuccessful();
                notifyChange();
                emitter.onNext(true);
            } catch (Exception e) {
                emitter.onError(new ImFriendsException(String.format("updateUserInfo  error ,  account: %s owner: %s "
                        + e.getMessage(), friends, dataOwner)));
            } finally {
                emitter.onComplete();
                // endTransaction commits only when setTransactionSuccessful was reached; otherwise
                // the work is rolled back.
                mDatabase.endTransaction();
            }
        });
    }

    @Override
    public Observable<AddNewFriends> updateNewFriend(AddNewFriends friends, String dataOwner) {
        // Acts as a replace-style upsert keyed by account and dataOwner, with both checked before
        // subscription.
        if (friends == null || friends.account == null || dataOwner == null) {
            return Observable.error(new IllegalArgumentException("updateUserInfo error ,friends \u3001 dataOwner or friends.account should not be null"));
        }

        return Observable.create((ObservableOnSubscribe<AddNewFriends>) emitter -> {
            try {
                mDatabase.beginTransaction();
                // detachAll clears the DAO's identity cache, so the query below returns stored
                // rows rather than cached entities.
                mFriendsDao.detachAll();

                List<AddNewFriends> oldFriends = mFriendsDao.queryBuilder()
                        .where(AddNewFriendsDao.Properties.Account.eq(friends.account)
                                , AddNewFriendsDao.Properties.Owner.eq(dataOwner))
                        .build()
                        .forCurrentThread()
                        .list();


                // Values are merged only from the first match; all matches are then deleted and
                // one row is inserted, leaving exactly one row per account and owner after
                // success.
                if (oldFriends != null && oldFriends.size() > 0) {
                    AddNewFriends oldUser = oldFriends.get(0);
                    // An existing time is kept when the caller sent none: an incoming 0 with a
                    // stored 1500 becomes 1500, while an incoming 2000 stays 2000.
                    if (friends.timestamp == 0 && oldUser.timestamp > 0) {
                        friends.timestamp = oldUser.timestamp;
                    }

                    // The read flag follows the same rule, so an update with an empty isRead keeps
                    // the stored read mark.
                    if (TextUtils.isEmpty(friends.isRead) && !TextUtils.isEmpty(oldUser.isRead)) {
                        friends.isRead = oldUser.isRead;
                    }
                    mFriendsDao.deleteInTx(oldFriends);
                }
                // Rows that still have no time get the current wall-clock millis.
                if (friends.timestamp == 0) {
                    friends.timestamp = System.currentTimeMillis();
                }

                // Pinyin is computed only when firstPinyin is missing, from remarkName when set
                // and nickName otherwise, and the abbreviation then feeds firstPinYin.
                if (friends.firstPinyin == null) {
                    friends.pinyin = PinyinUtil.formatAbbrToPinYin(TextUtils.isEmpty(friends.remarkName) ? friends.nickName : friends.remarkName);
                    friends.firstPinyin = PinyinUtil.firstPinYin(friends.pinyin);
                }

                // The owner is forced to dataOwner whatever the entity carried, and the same
                // instance is emitted after the insert.
                friends.owner = dataOwner;
                mFriendsDao.insert(friends);

                mDatabase.setTransactionSuccessful();
                notifyChange();
                emitter.onNext(friends);
            } catch (Exception e) {
                emitter.onError(new ImFriendsException(String.format("updateUserInfo  error ,  account: %s owner: %s " + e.getMessage(), friends.account, dataOwner)));
            } finally {
                emitter.onComplete();
                mDatabase.endTransaction();
            }
        });

    }

    @Override
    public Observable<Boolean> delNewFriend(AddNewFriends friends, String dataOwner) {
        // Only the owner is checked here; the account is read from friends inside the
        // subscription.
        if (dataOwner == null)
            return Observable.error(new IllegalArgumentException("saveOnlineFriends error ,dataOwner should not be null"));

        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            try {
                mDatabase.beginTransaction();

                // Deletes by account and owner in one statement, and
                // executeDeleteWithoutDetachingEntities leaves any cached instances in the DAO's
                // identity scope.
                mFriendsDao.queryBuilder()
                        .where(AddNewFriendsDao.Properties.Account.eq(friends.account),
                                AddNewFriendsDao.Properties.Owner.eq(dataOwner))
                        .buildDelete()
                        .forCurrentThread()
                        .executeDeleteWithoutDetachingEntities();

                mDatabase.setTransactionSuccessful();

                emitter.onNext(true);
            } catch (Exception e) {
                emitter.onError(new ImFriendsException("saveOnlineFriends  error" + e.getMessage()));
            } finally {
                // Ending the transaction and notifying both sit in finally, so observers are
                // pinged even when the delete failed and was rolled back.
                mDatabase.endTransaction();
                notifyChange();
                emitter.onComplete();
            }
        });
    }

    /**
     * Passing null as the observer excludes no registered observer from the notification.
     */
    private void notifyChange() {
        Uri uri = Uri.parse("content://com.zskj.app.notify.provider/friends_focus");
        Injection.provideContext().getContentResolver().notifyChange(uri, null);
    }
}
