/*
 * Stores, queries and deletes group rows in the local greenDAO database and sends group search to
 * a remote service. Each row is tagged with the account that owns it, so several accounts' groups
 * can share one table. Every local method checks its arguments at once and returns an error
 * Observable on null. Otherwise it defers the database work until subscription through
 * Observable.create, then emits the result or an ImGroupException and completes. Writes that
 * change the group set notify content observers through the resolver: bulk and single saves signal
 * the imgroup URI, and a delete signals a per-group URI under imgroup/del.
 */
package messager.app.im.model.local.im_group;

import android.net.Uri;

import common.app.Injection;
import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.base.model.http.config.HttpMethods;
import common.app.im.exception.db.ImGroupException;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.DaoSession;
import common.app.im.model.db.dao.ImGroupDao;
import common.app.im.model.entity.ImGroup;
import common.app.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import messager.app.im.model.local.ImLocalContract;
import messager.app.im.model.net.service.SeachGroupService;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ImGroupmpl implements ImLocalContract.IGroup {
    private static final String TAG = "ImGroupmpl";
    /**
     * The session and database come from DBHelper when the instance is built, so DBHelper must
     * already be set up by then; the DAO below is taken from this session.
     */
    private DaoSession mDaoSession =DBHelper.getInstance();

    /**
     * Raw database handle, used only to wrap saveOnlineGroups in an explicit transaction.
     */
    private Database mDatabase = DBHelper.getDatabase();

    private ImGroupDao mGroupDao = mDaoSession.getImGroupDao();

    /**
     * Retrofit proxy for the remote group search, created once per instance and used only by
     * searchGroupOnLine.
     */
    SeachGroupService mSettingService =
            HttpMethods.getInstance().getIMRetrofit().create(SeachGroupService.class);



    @Override
    public Observable<Boolean> saveOnlineGroups(List<ImGroup> groupList, final String dataOwner) {
        if (null == dataOwner) {
            return Observable.error(new IllegalArgumentException("getGroupById error ,dataOwner should not be null " + dataOwner));
        }
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                mDatabase.beginTransaction();
                try {
                    //先删除掉
                    QueryBuilder qb = mGroupDao.queryBuilder()
                            .where(
                                    ImGroupDao.Properties.RowOwner.eq(dataOwner)
                            );
                    // Removes rows by SQL without touching greenDAO's cached entities; the readers
                    // call detachAll before querying, so stale cached objects do not reach their
                    // results.
                    qb.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

                    for (int i = 0; i < groupList.size() ; i++) {
                        ImGroup group = groupList.get(i);
                        // Stamping the owner on each entity keeps the inserted rows visible to the
                        // owner-filtered queries in this class.
                        group.setRowOwner(dataOwner);
                        mGroupDao.insert(group);
                    }
                    mDatabase.setTransactionSuccessful();
                    e.onNext(true);
                    notifyChange();
                } catch (Exception e1) {
                    e.onError(new ImGroupException(String.format("saveGroups  error , " +
                            " msg: %s ", e1.getMessage())));
                } finally {
                    mDatabase.endTransaction();
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<List<ImGroup>> getAllGroup(final String dataOwner) {
        if (null == dataOwner) {
            return Observable.error(new IllegalArgumentException("getAllGroup error ,dataOwner should not be null " + dataOwner));
        }
        return Observable.create(new ObservableOnSubscribe<List<ImGroup>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ImGroup>> e) {
                try {
                    // Clearing the identity scope makes the query build fresh entity objects from
                    // the rows, instead of returning cached instances that a delete may have left
                    // behind.
                    mGroupDao.detachAll();
                    // forCurrentThread binds the query to whichever thread the subscription runs
                    // on, since greenDAO query objects are tied to one thread.
                    e.onNext( mGroupDao.queryBuilder()
                            .where(
                                    ImGroupDao.Properties.RowOwner.eq(dataOwner)
                            ).build().forCurrentThread().list());
                } catch (Exception e1) {
                    e.onError(new ImGroupException(String.format("getAllGroup  error , " +
                            " owner: %s " + e1.getMessage(), dataOwner)));
                }finally {
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<ImGroup> getGroupById(final String groupId, final String dataOwner) {
        if (null == groupId || null == dataOwner) {
            LogUtil.d(TAG, "dataOwner="+dataOwner+", "+groupId );
            return Observable.error(new IllegalArgumentException("getGroupById error ," +
                    "dataOwner or groupId should not be null " + dataOwner + " " + groupId));
        }
        return Observable.create(new ObservableOnSubscribe<ImGroup>() {
            @Override
            public void subscribe(ObservableEmitter<ImGroup> e) {
                try {
                    mGroupDao.detachAll();
                    List<ImGroup> groups =  mGroupDao.queryBuilder()
                            .where(
                                    ImGroupDao.Properties.GroupId.eq(groupId),
                                    ImGroupDao.Properties.RowOwner.eq(dataOwner)
                            ).build().forCurrentThread().list();
                    if(null == groups || groups.size() == 0){
                        e.onNext(new ImGroup());
                    }else {
                        e.onNext(groups.get(0));
                    }
                } catch (Exception e1) {
                    e.onError(new ImGroupException(String.format("getGroupByID  error ," +
                            "groupId: %s  owner: %s " + e1.getMessage(), groupId, dataOwner)));
                }finally {
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<Boolean> delGroup(final String groupId, final String dataOwner) {
        if (null == dataOwner || null == groupId) {
            return Observable.error(new IllegalArgumentException("delGroup error ,dataOwner or groupId should not be null " + dataOwner + " " + groupId));
        }
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                try {
                    QueryBuilder qb = mGroupDao.queryBuilder()
                            .where(
                                    ImGroupDao.Properties.GroupId.eq(groupId),
                                    ImGroupDao.Properties.RowOwner.eq(dataOwner)
                            );
                    qb.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
                    e.onNext(true);
                    notifyDel(groupId);
                } catch (Exception e1) {
                    e.onError(new ImGroupException(String.format("delGroup  error ," +
                            "groupId: %s  owner: %s " + e1.getMessage(), groupId, dataOwner)));
                } finally {
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<Boolean> saveGroup(final ImGroup group, final String dataOwner) {
        if (null == dataOwner || null == group || null == group.getGroupId()) {
            return Observable.error(new IllegalArgumentException("getGroupById error ," +
                    "dataOwner 、 group or group.groupId should not be null " + dataOwner + " " + group));
        }
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                try {
                    QueryBuilder qb = mGroupDao.queryBuilder()
                            .where(
                                    ImGroupDao.Properties.RowOwner.eq(dataOwner),
                                    ImGroupDao.Properties.GroupId.eq(group.getGroupId())
                            );
                    qb.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

                    group.setRowOwner(dataOwner);
                    mGroupDao.insert(group);
                    e.onNext(true);
                    notifyChange();
                } catch (Exception e1) {
                    LogUtil.d(TAG,"save error "+ group.id+e1);
                    e.onError(new ImGroupException(String.format("saveGroup  error , " +
                            " groupId: %s " + e1.getMessage(), group.id)));
                } finally {
                    e.onComplete();
                }
            }
        });
    }


    @Override
    public Observable<List<ImGroup>> searchImGroup(final String searchContent, final String dataOwner) {
        if (null == dataOwner || null == searchContent) {
            return Observable.error(new IllegalArgumentException("searchImGroup error ," +
                    "dataOwner or searchContent should not be null " + dataOwner + " " + searchContent));
        }
        return Observable.create(new ObservableOnSubscribe<List<ImGroup>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ImGroup>> e) {
                try {

                    mGroupDao.detachAll();
                    QueryBuilder qb = mGroupDao.queryBuilder().where(ImGroupDao.Properties.RowOwner.eq(dataOwner),
                                    ImGroupDao.Properties.GroupName.like("%" + searchContent + "%")
                            );
                    e.onNext(qb
                            .build().forCurrentThread().list());
                } catch (Exception e1) {
                    e.onError(new ImGroupException(String.format("searchImGroup  error , " +
                            " content: %s owner: %s " + e1.getMessage(), searchContent, dataOwner)));
                } finally {
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<List<ImGroup>> getGroups(String groupIds, String owner) {
        if (null == owner || null == groupIds) {
            return Observable.error(new IllegalArgumentException("getGroups error ," +
                    "dataOwner or searchContent should not be null " + owner + " " + groupIds));
        }
        return Observable.create(new ObservableOnSubscribe<List<ImGroup>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ImGroup>> e) {
                try {
                    e.onNext(  mGroupDao.queryBuilder().where(
                        ImGroupDao.Properties.GroupId.in(parseIdList(groupIds)),
                                ImGroupDao.Properties.RowOwner.eq(owner)
                        ).build().forCurrentThread().list());
                } catch (Exception e1) {
                    e.onError(new ImGroupException(String.format("getGroups  error , " +
                            " msg: %s ", e1.getMessage())));
                } finally {
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<Result<List<ImGroup>>> searchGroupOnLine(String groupName, String token) {
        // A TreeMap keeps the parameter keys in sorted order.
        Map parameter =new TreeMap();
        parameter.put("groupname",groupName);//搜索群
        Request request = HttpMethods.getInstance().getRequest(parameter);
        return mSettingService.searchGroupOnLine(request.map);
    }


    /**
     * Turns an id string such as ('a', 'b''c', d) into the list [a, b'c, d]. It drops one
     * surrounding pair of parentheses, splits the rest on every comma and trims each part. A part
     * wrapped in matching single or double quotes loses them, and its doubled quotes collapse to
     * one. Empty parts are skipped, so "" or "()" yields an empty list. A comma is always a
     * separator, even inside quotes.
     */
    private static List<String> parseIdList(String ids) {
        String s = ids.trim();
        if (s.startsWith("(") && s.endsWith(")")) {
            s = s.substring(1, s.length() - 1);
        }
        List<String> result = new ArrayList<>();
        for (String part : s.split(",")) {
            String id = part.trim();
            // The length check stops a lone quote character from counting as both the opening and
            // the closing quote.
            if (id.length() >= 2 && ((id.startsWith("'") && id.endsWith("'"))
                    || (id.startsWith("\"") && id.endsWith("\"")))) {
                char quote = id.charAt(0);
                id = id.substring(1, id.length() - 1)
                        .replace(String.valueOf(quote) + quote, String.valueOf(quote));
            }
            if (!id.isEmpty()) {
                result.add(id);
            }
        }
        return result;
    }

    private void notifyDel() {
        Uri notifiUri = Uri.parse("content://com.zskj.app.notify.provider/imgroup/del");
        Injection.provideContext().getContentResolver().notifyChange(notifiUri, null);
    }

    /**
     * Appends the group id as an extra path segment, so an observer can react to that one group's
     * removal.
     */
    private void notifyDel(String gid) {
        Uri notifiUri = Uri.parse("content://com.zskj.app.notify.provider/imgroup/del");
        Injection.provideContext().getContentResolver().notifyChange(Uri.withAppendedPath(notifiUri, gid), null);
    }

    /**
     * Signals the base imgroup URI after a save, so observers reload the group list.
     */
    private void notifyChange() {
        Uri notifiUri = Uri.parse("content://com.zskj.app.notify.provider/imgroup");
        Injection.provideContext().getContentResolver().notifyChange(notifiUri, null);
    }
}
