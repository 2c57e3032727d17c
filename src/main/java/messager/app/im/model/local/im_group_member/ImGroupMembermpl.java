/*
 * Keeps the members of each group in the local greenDAO database, scoped by the owning account and
 * the group id. It reads them back by search, by account, in full or capped at fifty. As in the
 * group store, each method rejects null arguments at once with an error Observable, and otherwise
 * runs its query lazily inside Observable.create, emitting the result or an ImGroupMemberException
 * and then completing. Saves fill the pinyin fields from the nickname so the search can match
 * pinyin. They also reuse the id of a stored row for the same owner, group and account, so
 * insertOrReplace overwrites that row. Reading a single member removes duplicate rows for its key
 * and keeps the last.
 */
package messager.app.im.model.local.im_group_member;

import com.google.gson.Gson;

import common.app.im.exception.db.ImGroupMemberException;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.DaoSession;
import common.app.im.model.db.dao.GroupMemberDao;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.GroupMember;
import common.app.utils.LogUtil;
import common.app.utils.PinyinUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import messager.app.im.model.local.ImLocalContract;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class ImGroupMembermpl implements ImLocalContract.IGroupMember {
    private static final String TAG = "ImGroupMembermpl";
    /**
     * The session and DAO are fetched from DBHelper during construction, so the database must be
     * set up before this class is created.
     */
    private DaoSession mDaoSession = DBHelper.getInstance();

    /**
     * Raw handle used for the explicit transaction in saveGroupMembers.
     */
    private Database mDatabase = DBHelper.getDatabase();

    private GroupMemberDao mGroupMemberDao = mDaoSession.getGroupMemberDao();



    @Override
    public Observable<List<GroupMember>> searchGroupmember(final String searchContent, final String gid, final String dataOwner) {
        if (null == dataOwner || null == searchContent || null ==gid  ) {
            return Observable.error(new IllegalArgumentException("searchGroupmember error ,dataOwner 、gid or searchContent should not be null"));
        }

        return Observable.create(new ObservableOnSubscribe<List<GroupMember>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GroupMember>> e) {
                try {
                    // Dropping cached entities makes the query return objects built from the
                    // current rows.
                    mGroupMemberDao.detachAll();
                    e.onNext(mGroupMemberDao.queryBuilder().whereOr(
                            GroupMemberDao.Properties.Account.like("%" + searchContent + "%"),
                            GroupMemberDao.Properties.FirstPinyin.like("%" + searchContent + "%"),
                            GroupMemberDao.Properties.Pinyin.like("%" + searchContent + "%"),
                            GroupMemberDao.Properties.NickName.like("%" + searchContent + "%")
                            ).where(
                                    GroupMemberDao.Properties.Owner.eq(dataOwner),
                                    GroupMemberDao.Properties.Gid.eq(gid)
                    ).build().forCurrentThread().list());
                } catch (Exception e1) {
                    e.onError(new ImGroupMemberException(String.format("searchGroupmember  error , " +
                            " content: %s owner: %s " + e1.getMessage(), searchContent, dataOwner)));
                }finally {
                    e.onComplete();
                }

            }
        });
    }

    @Override
    public Observable<List<GroupMember>> getAllGroupMember(final String gid, final String dataOwner) {
        if (null == dataOwner || null == gid ) {
            return Observable.error(new IllegalArgumentException("getAllGroupMember error ,dataOwner  or gid   should not be null"));
        }
        return Observable.create(new ObservableOnSubscribe<List<GroupMember>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GroupMember>> e) {
                try {
                    mGroupMemberDao.detachAll();
                    e.onNext(mGroupMemberDao.queryBuilder().where(
                            GroupMemberDao.Properties.Owner.eq(dataOwner),
                            GroupMemberDao.Properties.Gid.eq(gid)
                    ).build().forCurrentThread().list());
                } catch (Exception e1) {
                    e.onError(new ImGroupMemberException("getAllGroupMember error"+e1.getMessage()));
                }finally {
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<Friends> getUserWalletAddress(String userId) {
        return null;
    }

    @Override
    public Observable<GroupMember> getGroupMember(final String gid, final String account, final String dataOwner) {
        if ( null == dataOwner|| null == gid  || null == account ) {
            return Observable.error(new IllegalArgumentException("getGroupMember error ,dataOwner  or gid   should not be null"));
        }

        return Observable.create(new ObservableOnSubscribe<GroupMember>() {

            @Override
            public void subscribe(ObservableEmitter<GroupMember> e) {
                try {

                    mGroupMemberDao.detachAll();
                    List<GroupMember> find = mGroupMemberDao.queryBuilder().where(
                            GroupMemberDao.Properties.Owner.eq(dataOwner),
                            GroupMemberDao.Properties.Gid.eq(gid),
                            GroupMemberDao.Properties.Account.eq(account)
                    ).build().forCurrentThread().list();

                    // unique() throws when more than one row matches, so it is reached only after
                    // the first query has shown at most one row.
                    if (find.size() <= 1){
                        GroupMember groupMember =   mGroupMemberDao.queryBuilder().where(
                                GroupMemberDao.Properties.Owner.eq(dataOwner),
                                GroupMemberDao.Properties.Gid.eq(gid),
                                GroupMemberDao.Properties.Account.eq(account)
                        ).build().forCurrentThread().unique();
                        if(groupMember == null){
                            e.onNext(new GroupMember());
                        }else {
                            e.onNext(groupMember);
                        }

                    }else {
                        // duplicates: keep only the last row
                        GroupMember needDel;
                        // With rows at positions 0, 1 and 2, this deletes 0 and 1; the row at 2 is
                        // the only one left and is the one emitted below.
                        for (int i = 0;i < find.size()-1 ;i++){
                            needDel = find.get(i);
                            mGroupMemberDao.delete(needDel);
                        }
                        LogUtil.d("zzz",new Gson().toJson(find));
                        e.onNext(find.get(find.size()-1));
                    }


                } catch (Exception e1) {
                    e.onError(new ImGroupMemberException("getGroupMember error"+e1.getMessage()));
                }finally {
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<Boolean> saveGroupMember(final GroupMember member, final String gid, final String dataOwner) {
        if (null == dataOwner || null == gid || null == member || null == member.getAccount()) {
            return Observable.error(new IllegalArgumentException("saveGroupMember error ,dataOwner 、member or gid   should not be null"));
        }

        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                try {
                    List<GroupMember> find = mGroupMemberDao.queryBuilder().where(

                            GroupMemberDao.Properties.Owner.eq(dataOwner),
                            GroupMemberDao.Properties.Gid.eq(gid),
                            GroupMemberDao.Properties.Account.eq(member.getAccount())
                    ).build().forCurrentThread().list();
                    if(find.size() > 0){
                        GroupMember needDel;
                        for (int i = 0;i < find.size()-1 ;i++){
                            needDel = find.get(i);
                            mGroupMemberDao.delete(needDel);
                        }
                        LogUtil.d("zzz",new Gson().toJson(find));
                        member.id = find.get(find.size()-1).id;
                    }
                    // Pinyin comes from nickName and the initials come from that pinyin, which
                    // keeps the columns searchGroupmember matches in step with the name. The order
                    // matters, because the second call reads the result of the first.
                    member.setPinyin(PinyinUtil.formatAbbrToPinYin(member.nickName));

                    member.setFirstPinyin(PinyinUtil.firstPinYin(member.getPinyin()));
                    member.setGid(gid);
                    member.setOwner(dataOwner);
                    LogUtil.i(TAG,member.toString());
                    mGroupMemberDao.insertOrReplace(member);
                    e.onNext(true);
                } catch (Exception e1) {
                    e.onError(new ImGroupMemberException("saveGroupMember error  "+e1.getMessage()));
                }finally {
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<Boolean> saveGroupMembers(final List<GroupMember> memberList, final String gid, final String dataOwner) {
        if (null == dataOwner || null == gid) {
            return Observable.error(new IllegalArgumentException("saveGroupMembers error ,dataOwner  or gid   should not be null"));
        }
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                mDatabase.beginTransaction();
                try {
                    List<GroupMember> find = mGroupMemberDao.queryBuilder().where(

                            GroupMemberDao.Properties.Owner.eq(dataOwner),
                            GroupMemberDao.Properties.Gid.eq(gid)
                    ).build().forCurrentThread().list();
                    for (int i = 0; i < memberList.size(); i++) {
                        GroupMember member = memberList.get(i);
                        // This is a linear scan per member, so the cost grows with the number of
                        // incoming members times the number of stored rows.
                        for (int j = 0; j < find.size(); j++) {
                            if (member.getAccount().equals(find.get(j).account)) {
                                member.id = find.get(j).id;
                                break;
                            }
                        }
                        member.setGid(gid);
                        member.setPinyin(PinyinUtil.formatAbbrToPinYin(member.nickName));
                        member.setFirstPinyin(PinyinUtil.firstPinYin(member.getPinyin()));
                        member.setOwner(dataOwner);
                        mGroupMemberDao.insertOrReplace(member);
                    }
                    mDatabase.setTransactionSuccessful();
                } catch (Exception e1) {
                    e.onError(new ImGroupMemberException(gid+"saveGroupMember error"+e1.getMessage()));
                }finally {
                    mDatabase.endTransaction();
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<List<GroupMember>> getTopGroupMembers(final String gid, final String dataOwner) {
        if (null == dataOwner || null == gid ) {
            return Observable.error(new IllegalArgumentException("getTopGroupMembers error ,dataOwner  or gid   should not be null"));
        }
        return Observable.create(new ObservableOnSubscribe<List<GroupMember>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GroupMember>> e) {
                try {
                    mGroupMemberDao.detachAll();

                    List<GroupMember> members = mGroupMemberDao.queryBuilder().where(
                            GroupMemberDao.Properties.Owner.eq(dataOwner),
                            GroupMemberDao.Properties.Gid.eq(gid)
                    ).limit(50).build().forCurrentThread().list();
                    LogUtil.i("GDetialPresenter","" + members.size());
                    e.onNext(members);
                } catch (Exception e1) {
                    e.onError(new ImGroupMemberException("getAllGroupMember error"+e1.getMessage()));
                }finally {
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<Boolean> delAllMembers(final String gid, final String dataOwner) {
        if (null == dataOwner || null == gid ) {
            return Observable.error(new IllegalArgumentException("delAllMembers error ,dataOwner  or gid  should not be null"));
        }
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                try {
                    QueryBuilder qb = mGroupMemberDao.queryBuilder()
                            .where(
                                    GroupMemberDao.Properties.Gid.eq(gid),
                                    GroupMemberDao.Properties.Owner.eq(dataOwner)
                            );
                    // Deleting without detaching leaves cached entities in place; the readers here
                    // call detachAll before they query, so those stale objects are not returned.
                    qb.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
                    e.onNext(true);

                } catch (Exception e1) {
                    e.onError(new ImGroupMemberException("delAllMembers error"+e1.getMessage()));
                }finally {
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<Boolean> delMemberByIds(final String gid, final String dataOwner, final String ids) {
        if (null == dataOwner || null == gid || null == ids) {
            return Observable.error(new IllegalArgumentException("delMemberByIds error ," +
                    "dataOwner 、ids or gid  should not be null"));
        }
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                try {
                    mGroupMemberDao.detachAll();
                    QueryBuilder qb = mGroupMemberDao.queryBuilder()
                            .where(
                                    GroupMemberDao.Properties.Gid.eq(gid),
                                    GroupMemberDao.Properties.Owner.eq(dataOwner),
                                    GroupMemberDao.Properties.Account.in(new ArrayList(Arrays.asList(ids)))
                            );
                    qb.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
                    e.onNext(true);

                } catch (Exception e1) {
                    e.onError(new ImGroupMemberException("delMemberByIds error"+e1.getMessage()));
                }finally {
                    e.onComplete();
                }
            }
        });
    }

}
