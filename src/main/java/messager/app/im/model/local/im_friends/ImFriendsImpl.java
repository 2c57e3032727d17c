/*
 * Keeps a per-owner local copy of a user's relations — friends, followed accounts and fans — in a
 * greenDAO Friends table. Reads, searches and writes are exposed as RxJava Observables that run
 * only when subscribed. Every query filters on the owner column, so data for different owners
 * stays apart, and the relation column picks the list. Most reads detach cached entities first.
 * Writes that replace a user delete that owner's row before inserting, fill pinyin fields when
 * they are absent, and post a content-change notification on the friends URI.
 */
package messager.app.im.model.local.im_friends;

import android.net.Uri;
import android.text.TextUtils;

import common.app.Injection;
import common.app.im.exception.db.ImFriendsException;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.DaoSession;
import common.app.im.model.db.dao.FriendsDao;
import common.app.im.model.entity.Friends;
import common.app.utils.LogUtil;
import common.app.utils.PinyinUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import messager.app.im.model.local.ImLocalContract;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ImFriendsImpl implements ImLocalContract.IFrineds {

    private static final String TAG = "ImFriendsImpl";

    /**
     * The session, database and DAO come from DBHelper when the instance is built. The
     * transactions on mDatabase cover the writes made through mFriendsDao.
     */
    private DaoSession mDaoSession = DBHelper.getInstance();

    private Database mDatabase = DBHelper.getDatabase();

    private FriendsDao mFriendsDao = mDaoSession.getFriendsDao();

    @Override
    public Observable<List<Friends>> getFriends(String ids, String dataOwner) {

        // ids is text that parseIds turns into a list of accounts for an IN condition. greenDAO
        // binds those accounts as query parameters.
        if (ids == null || dataOwner == null) {
            return Observable.error(new ImFriendsException("getFriends error ,ids or dataOwner should not be null"));
        }
        LogUtil.i("ImFriendsImpl", ids);
        return Observable.create(emitter -> {
            List<Friends> friendsList;
            try {
                // Unlike the other reads there is no detachAll here, so entities already held in
                // the session's identity scope come back as those cached objects.
                friendsList = mFriendsDao.queryBuilder()
                        .where(FriendsDao.Properties.Account.in(parseIds(ids))
                                , FriendsDao.Properties.Owner.eq(dataOwner))
                        .build().forCurrentThread().list();

                emitter.onNext(friendsList);
            } catch (Exception e) {
                emitter.onError(new ImFriendsException(String.format("getFriends  error ,  msg: %s ", e.getMessage())));
            } finally {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<List<Friends>> searchFriends(String searchContent, String dataOwner) {
        if (searchContent == null || dataOwner == null) {
            return Observable.error(new ImFriendsException("searchFriends error ,searchContent or dataOwner should not be null"));
        }
        // Delegates with relation 1. searchFocus and searchFans differ only in passing 2 and 3.
        return searchUserByRelation(searchContent, dataOwner, 1);
    }

    @Override
    public Observable<List<Friends>> searchFocus(String searchContent, String dataOwner) {

        if (searchContent == null || dataOwner == null) {
            return Observable.error(new ImFriendsException("searchFocus error ,searchContent or dataOwner should not be null"));
        }

        return searchUserByRelation(searchContent, dataOwner, 2);
    }

    @Override
    public Observable<List<Friends>> searchFans(String searchContent, String dataOwner) {
        if (searchContent == null || dataOwner == null) {
            return Observable.error(new ImFriendsException("searchFans error ,searchContent or dataOwner should not be null"));
        }

        return searchUserByRelation(searchContent, dataOwner, 3);
    }

    /**
     * @param relation      -1（所有）、 1（好友）、 2（关注）、 3（粉丝）
     */
    private Observable<List<Friends>> searchUserByRelation(String searchContent, String dataOwner, int relation) {
        return Observable.create(emitter -> {
            List<Friends> list;
            try {
                // The range check runs at subscription. Because 0 lies inside -1..3 it passes, and
                // it then matches rows stored with relation 0.
                if (relation < -1 || relation > 3) {
                    emitter.onError(new ImFriendsException(String.format("searchUserByRelation  relation error ,your relation is : %s ", relation)));
                    return;
                }

                mFriendsDao.detachAll();
                // The search text is wrapped in % on both sides, so a substring in any of the six
                // columns matches. A % or _ typed in searchContent acts as a LIKE wildcard, and an
                // empty string matches any row with one of those columns set.
                QueryBuilder<Friends> queryBuilder = mFriendsDao.queryBuilder()
                        .whereOr(FriendsDao.Properties.Account.like("%" + searchContent + "%"),
                                FriendsDao.Properties.Mobile.like("%" + searchContent + "%"),
                                FriendsDao.Properties.FirstPinyin.like("%" + searchContent + "%"),
                                FriendsDao.Properties.Pinyin.like("%" + searchContent + "%"),
                                FriendsDao.Properties.NickName.like("%" + searchContent + "%"),
                                FriendsDao.Properties.RemarkName.like("%" + searchContent + "%")
                        );

                // Further where conditions are ANDed with the OR group. -1 adds only the owner
                // filter, so every relation of that owner is searched.
                if (relation == -1) {
                    list = queryBuilder.where(FriendsDao.Properties.Owner.eq(dataOwner))
                            .build().forCurrentThread().list();
                } else {
                    list = queryBuilder.where(FriendsDao.Properties.Owner.eq(dataOwner), FriendsDao.Properties.Relation.eq(relation))
                            .build().forCurrentThread().list();
                }

                emitter.onNext(list);
            } catch (Exception e) {
                emitter.onError(new ImFriendsException(String.format("InquireFriends  error ,  content: %s owner: %s " + e.getMessage(), searchContent, dataOwner)));
            } finally {
                emitter.onComplete();
            }
        });
    }


    @Override
    public Observable<List<Friends>> getAllFriends(String dataOwner) {
        if (dataOwner == null) {
            return Observable.error(new ImFriendsException("getAllFriends error ,dataOwner should not be null"));
        }
        // Relation 1 is used for friends. getAllFans passes 3 and getAllFocus passes 2 to the same
        // helper.
        return getShowList(1, dataOwner);

    }

    @Override
    public Observable<List<Friends>> getAllFans(String dataOwner) {
        if (dataOwner == null) {
            return Observable.error(new ImFriendsException("getAllFans error ,dataOwner should not be null"));
        }
        return getShowList(3, dataOwner);

    }

    @Override
    public Observable<List<Friends>> getAllFocus(String dataOwner) {
        if (dataOwner == null) {
            return Observable.error(new ImFriendsException("getAllFocus error ,dataOwner should not be null"));
        }
        return getShowList(2, dataOwner);

    }


    @Override
    public Observable<Friends> getLUserInfo(String account, String dataOwner) {

        if (account == null || dataOwner == null) {
            return Observable.error(new ImFriendsException("getLUserInfo error ,account or dataOwner should not be null"));
        }

        return Observable.create(emitter -> {
            Friends friends;
            try {
                mFriendsDao.detachAll();
                friends = mFriendsDao.queryBuilder()
                        .where(FriendsDao.Properties.Account.eq(account), FriendsDao.Properties.Owner.eq(dataOwner))
                        .build().forCurrentThread().unique();

                // A missing user yields an empty Friends instead of an error, so subscribers must
                // expect null fields. Several matching rows make unique() throw, which ends in
                // onError.
                emitter.onNext(friends == null ? new Friends() : friends);
            } catch (Exception e) {
                emitter.onError(new ImFriendsException(String.format("getLUserInfo  error ,  account: %s owner: %s " + e.getMessage(), account, dataOwner)));
            } finally {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<Friends> updateUserInfo(Friends friends, String dataOwner) {
        if (friends == null || dataOwner == null || friends.account == null) {
            return Observable.error(new ImFriendsException("updateUserInfo error ,friends 、 dataOwner or friends.account should not be null"));
        }

        return Observable.create(emitter -> {
            try {
                mFriendsDao.detachAll();
                // The row is replaced by delete then insert. Fields left unset on the given object
                // are not carried over from the old row.
                mFriendsDao.queryBuilder()
                        .where(FriendsDao.Properties.Account.eq(friends.account), FriendsDao.Properties.Owner.eq(dataOwner))
                        .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

                // Pinyin is built only when firstPinyin is null, from remarkName when non-empty
                // and otherwise from nickName. A caller-supplied firstPinyin leaves pinyin
                // untouched.
                if(friends.firstPinyin == null){
                    friends.pinyin = PinyinUtil.formatAbbrToPinYin(TextUtils.isEmpty(friends.remarkName)? friends.nickName:friends.remarkName);
                    friends.firstPinyin = PinyinUtil.firstPinYin(friends.pinyin);
                }
                // Setting owner here makes the inserted row belong to dataOwner, whatever the
                // object held before.
                friends.owner = dataOwner;
                mFriendsDao.insert(friends);
                notifyChange();
                emitter.onNext(friends);
            } catch (Exception e) {
                emitter.onError(new ImFriendsException(String.format("updateUserInfo  error ,  account: %s owner: %s " + e.getMessage(), friends.account, dataOwner)));
            } finally {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<List<Friends>> searchUser(String searchConternt, String dataOwner) {
        if (searchConternt == null || dataOwner == null) {
            return Observable.error(new ImFriendsException("searchUser error ,searchConternt or dataOwner should not be null"));
        }

        return Observable.create(emitter -> {
            List<Friends> friendsList;
            try {
                mFriendsDao.detachAll();
                // This uses the same substring match as searchUserByRelation, but over four
                // columns (no pinyin) and across all relations.
                friendsList = mFriendsDao.queryBuilder()
                        .whereOr(FriendsDao.Properties.Account.like("%" + searchConternt + "%"),
                                FriendsDao.Properties.Mobile.like("%" + searchConternt + "%"),
                                FriendsDao.Properties.NickName.like("%" + searchConternt + "%"),
                                FriendsDao.Properties.RemarkName.like("%" + searchConternt + "%")
                        )
                        .where(FriendsDao.Properties.Owner.eq(dataOwner))
                        .build().forCurrentThread().list();

                emitter.onNext(friendsList);
            } catch (Exception e) {
                emitter.onError(new ImFriendsException(String.format("InquireFriends  error ,  content: %s owner: %s " + e.getMessage(), searchConternt, dataOwner)));
            } finally {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<Boolean> saveFriend(Friends friends, String dataOwner) {

        if (friends == null || dataOwner == null || friends.account == null) {
            return Observable.error(new ImFriendsException("saveFriend error ,friends 、 dataOwner or friends.account should not be null"));
        }

        return Observable.create(emitter -> {
            try {
                // Delete and insert share one transaction, so a failed insert rolls back and the
                // old row stays.
                mDatabase.beginTransaction();
                mFriendsDao.detachAll();
                mFriendsDao.queryBuilder()
                        .where(FriendsDao.Properties.Account.eq(friends.account), FriendsDao.Properties.Owner.eq(dataOwner))
                        .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

                if(friends.firstPinyin == null){
                    friends.pinyin = PinyinUtil.formatAbbrToPinYin(TextUtils.isEmpty(friends.remarkName)? friends.nickName:friends.remarkName);
                    friends.firstPinyin = PinyinUtil.firstPinYin(friends.pinyin);
                }
                friends.owner = dataOwner;
                mFriendsDao.insert(friends);

                emitter.onNext(true);
                mDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                emitter.onError(new ImFriendsException(String.format("saveFriend  error ,  account: %s owner: %s " + e.getMessage(), friends.account, dataOwner)));
            } finally {
                notifyChange();
                mDatabase.endTransaction();
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<Boolean> saveOnlineFriends(List<Friends> friendsList, String dataOwner) {
        if (dataOwner == null) {
            return Observable.error(new ImFriendsException("saveOnlineFriends error ,dataOwner should not be null"));
        }
        return Observable.create(emitter -> {
            // The delete sits inside the try, so a failed delete also reaches endTransaction.
            mDatabase.beginTransaction();
            try {
                //删除所有自己的数据
                mFriendsDao.queryBuilder().where(FriendsDao.Properties.Owner.eq(dataOwner))
                        .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

                Friends friends;
                // A null list or a null element throws here. The catch reports it, and
                // endTransaction rolls back the delete. An empty list leaves the owner with no
                // rows.
                for (int i = 0; i < friendsList.size(); i++) {
                    friends = friendsList.get(i);
                    if(friends.firstPinyin == null){
                        friends.pinyin = PinyinUtil.formatAbbrToPinYin(TextUtils.isEmpty(friends.remarkName)? friends.nickName:friends.remarkName);
                        friends.firstPinyin = PinyinUtil.firstPinYin(friends.pinyin);
                    }
                    friends.owner = dataOwner;
                    mFriendsDao.insert(friends);
                }
                mDatabase.setTransactionSuccessful();
                emitter.onNext(true);
            } catch (Exception e) {
                emitter.onError(new ImFriendsException("saveOnlineFriends  error" + e.getMessage()));
            } finally {
                mDatabase.endTransaction();
                // The notification is sent after endTransaction, so observers reading on change
                // see the table's final state.
                notifyChange();
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<Boolean> doFocusChange(String uid,int currRelation, String dataOwner) {
        if (dataOwner == null || uid == null) {
            return Observable.error(new ImFriendsException("doFocusChange error ,dataOwner or uid should not be null"));
        }

        return Observable.create(emitter -> {
            try {
                mFriendsDao.detachAll();
                // Only the relation of the single row for uid under this owner is rewritten, and
                // currRelation is stored without a range check. A missing row makes setRelation
                // throw, which surfaces as onError.
                Friends friends = mFriendsDao.queryBuilder()
                        .where(FriendsDao.Properties.Account.eq(uid)
                                , FriendsDao.Properties.Owner.eq(dataOwner))
                        .build().forCurrentThread().unique();

                friends.setRelation(currRelation);
                mFriendsDao.update(friends);
                notifyChange();
                emitter.onNext(true);
            } catch (Exception e) {
                emitter.onError(new ImFriendsException(String.format("doFocus  error ,   owner: %s " + e.getMessage(), dataOwner)));
            } finally {
                emitter.onComplete();
            }
        });
    }

    /**
     * 获取显示列表
     *
     * @param relation  -1（所有）、 1（好友）、 2（关注）、 3（粉丝）
     * @param dataOwner 信息持有者
     * @return list
     */
    private Observable<List<Friends>> getShowList(int relation, String dataOwner) {
        // The public callers already reject null, so this check matters only for direct internal
        // use.
        if (dataOwner == null) {
            return Observable.error(new ImFriendsException("getShowList error ,dataOwner  should not be null"));
        }
        return Observable.create(emitter -> {
            List<Friends> friendsList;
            try {
                mFriendsDao.detachAll();
                // Relation is compared for equality, with no special case for -1. Results come
                // back in no set order.
                friendsList = mFriendsDao.queryBuilder()
                        .where(FriendsDao.Properties.Relation.eq(relation)
                                , FriendsDao.Properties.Owner.eq(dataOwner))
                        .build().forCurrentThread().list();

                emitter.onNext(friendsList);
            } catch (Exception e) {
                emitter.onError(new ImFriendsException(String.format("getFans  error ,   owner: %s " + e.getMessage(), dataOwner)));
            } finally {
                emitter.onComplete();
            }
        });
    }

    /**
     * Turns text such as ('a', 'b''c', "d") into [a, b'c, d]. Surrounding parentheses are stripped
     * and the body is split on every comma, even inside quotes. Each part is trimmed, one matching
     * pair of single or double quotes is removed, and a doubled quote inside collapses to one.
     */
    private static List<String> parseIds(String ids) {
        String body = ids.trim();
        if (body.startsWith("(") && body.endsWith(")")) {
            body = body.substring(1, body.length() - 1);
        }
        List<String> result = new ArrayList<>();
        for (String part : body.split(",")) {
            String id = part.trim();
            // The length check keeps a lone quote character from being stripped to nothing; it
            // stays as given.
            if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'")) {
                id = id.substring(1, id.length() - 1).replace("''", "'");
            } else if (id.length() >= 2 && id.startsWith("\"") && id.endsWith("\"")) {
                id = id.substring(1, id.length() - 1).replace("\"\"", "\"");
            }
            // Empty parts, for example from "()" or a trailing comma, are dropped, so blank input
            // gives an empty list.
            if (!id.isEmpty()) {
                result.add(id);
            }
        }
        return result;
    }

    /**
     * Observers of this content URI are told the friends table changed.
     */
    private void notifyChange(){
        Uri uri = Uri.parse("content://com.zskj.app.notify.provider/friends");
        Injection.provideContext().getContentResolver().notifyChange(uri, null);
    }
}
