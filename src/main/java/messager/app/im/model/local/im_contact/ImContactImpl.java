/*
 * Stores and reads phone-book contacts in a local greenDAO table. Each call is wrapped in an
 * RxJava Observable that touches the database only when subscribed. Before a number is used as the
 * match key, whitespace, a +86 prefix and dashes are stripped from it, so both save paths find an
 * earlier row by its normalised number. Reads clear the shared DaoSession cache first, so they
 * return rows loaded from the table. Only the single-contact save broadcasts a content-change
 * notification.
 */
package messager.app.im.model.local.im_contact;

import android.net.Uri;
import android.text.TextUtils;

import common.app.Injection;
import common.app.im.exception.db.ImLocalContactException;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.DaoSession;
import common.app.im.model.db.dao.LocalContactDao;
import common.app.im.model.entity.LocalContact;
import common.app.utils.PinyinUtil;

import io.reactivex.Observable;

import java.util.List;

import messager.app.im.model.local.ImLocalContract;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.WhereCondition;

public class ImContactImpl implements ImLocalContract.IContact {

    private static final String TAG = "LContactDImpl";

    /**
     * All three handles come from DBHelper when the instance is built. Clearing mDaoSession also
     * drops the entities cached for mContactDao, because the DAO belongs to that session.
     */
    private DaoSession mDaoSession = DBHelper.getInstance();

    private LocalContactDao mContactDao = mDaoSession.getLocalContactDao();

    private Database mDatabase = DBHelper.getDatabase();

    @Override
    public Observable<Boolean> saveContact(LocalContact contact) {

        // This check runs before any Observable exists, so the subscriber gets the error without a
        // database call. An empty phone still passes here.
        if (contact == null || contact.phone == null) {
            return Observable.error(new IllegalArgumentException("saveContact error ,contact or contact.phone should not be null"));
        }

        return Observable.create(emitter -> {
            try {
                //去除空格
                contact.phone = contact.phone.replaceAll("\\s+", "");
                //去除86和 -
                contact.phone = contact.phone.replace("+86", "").replace("-", "");

                // Every row with the normalised number is deleted before the insert, so afterwards
                // exactly one row carries it. For example, stored rows "1380000" and "1380000"
                // plus an incoming "138-0000" end as a single row.
                mContactDao.queryBuilder().where(LocalContactDao.Properties.Phone.eq(contact.phone))
                        .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
                mContactDao.insert(contact);
                notifyChange();
                // onComplete follows the value here, as in the other methods.
                emitter.onNext(true);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(new ImLocalContactException("saveContact error!"+e.getMessage()));
            }
        });
    }


    @Override
    public Observable<Boolean> saveContacts(List<LocalContact> contacts) {
        return Observable.create(emitter -> {
            try {
                // The whole batch is one transaction. endTransaction in finally rolls the batch
                // back unless setTransactionSuccessful was reached.
                mDatabase.beginTransaction();
                // The query is built once with a placeholder phone and rebound for each contact
                // through setParameter(0, ...). forCurrentThread ties it to the emitting thread.
                Query<LocalContact> query = mContactDao.queryBuilder()
                        .where(LocalContactDao.Properties.Phone.eq("")).build()
                        .forCurrentThread();

                LocalContact contact;
                // A null list runs zero iterations. Null contacts and contacts with a null or
                // empty phone are skipped without error.
                for (int i = 0; contacts != null && i < contacts.size(); i++) {
                    contact = contacts.get(i);
                    if (contact != null && !TextUtils.isEmpty(contact.phone)) {
                        //去除空格
                        contact.phone = contact.phone.replaceAll("\\s+", "");
                        //去除86和 -
                        contact.phone = contact.phone.replace("+86", "").replace("-", "");

                        // The default makes sure the pinyin below is derived from a non-empty
                        // name.
                        if (TextUtils.isEmpty(contact.name)) {
                            contact.name = "Unknown";
                        }

                        query.setParameter(0, contact.phone);
                        List<LocalContact> list = query.list();
                        // An existing row with this number is updated in place and keeps its id.
                        // Only the first match is changed.
                        if (list != null && list.size() > 0) {
                            LocalContact localContact = list.get(0);
                            // An incoming 0 stays 0 and any other value is stored as 1. For
                            // example, 2 becomes 1.
                            localContact.isRegister = contact.isRegister == 0 ? contact.isRegister : 1;
                            localContact.isFocus = contact.isFocus;
                            localContact.account = contact.account;
                            localContact.avater = contact.avater;
                            localContact.name = contact.name;
                            // Pinyin is recomputed from the new name. "*" replaces an empty
                            // conversion, and the first-letter field is taken from that pinyin,
                            // also falling back to "*".
                            localContact.pinyin = PinyinUtil.formatAbbrToPinYin(contact.name);
                            if (TextUtils.isEmpty(localContact.pinyin)) {
                                localContact.pinyin = "*";
                            }
                            localContact.firstPinyin = PinyinUtil.firstPinYin(localContact.pinyin);
                            if (TextUtils.isEmpty(localContact.firstPinyin)) {
                                localContact.firstPinyin = "*";
                            }
                            // The nickname is copied only for registered contacts, so an
                            // unregistered update keeps the stored one.
                            if (contact.isRegister == 1) {
                                localContact.nickName = contact.nickName;
                            }
                            mContactDao.update(localContact);
                        } else {
                            // New contacts get the same pinyin derivation and "*" fallbacks before
                            // they are inserted.
                            contact.pinyin = PinyinUtil.formatAbbrToPinYin(contact.name);
                            if (TextUtils.isEmpty(contact.pinyin)) {
                                contact.pinyin = "*";
                            }
                            contact.firstPinyin = PinyinUtil.firstPinYin(contact.pinyin);
                            if (TextUtils.isEmpty(contact.firstPinyin)) {
                                contact.firstPinyin = "*";
                            }
                            mContactDao.insert(contact);
                        }
                    }
                }
                emitter.onNext(true);
                mDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                emitter.onError(new ImLocalContactException("saveContacts list error!"+e.getMessage()));
            } finally {
                mDatabase.endTransaction();
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<List<LocalContact>> getAllContacts() {
        return Observable.create(emitter -> {
            List<LocalContact> list;
            try {
                // Clearing the session makes the query build entities from the table instead of
                // reusing cached instances.
                mDaoSession.clear();
                // Registered contacts come first (isRegister descending), then the rest sort by
                // first pinyin ascending. An empty table yields an empty list.
                list = mContactDao.queryBuilder()
                        .orderDesc(LocalContactDao.Properties.IsRegister)
                        .orderAsc(LocalContactDao.Properties.FirstPinyin)
                        .build().forCurrentThread().list();

                emitter.onNext(list);
            } catch (Exception e) {
                emitter.onError(new ImLocalContactException("getAllContacts fail！"+e.getMessage()));
            } finally {
                emitter.onComplete();
            }

        });
    }

    @Override
    public Observable<LocalContact> getContact(String phone) {
        if(phone == null){
            return Observable.error(new IllegalArgumentException("getContact error ,phone should not be null"));
        }

        return Observable.create(emitter ->{
            LocalContact contact;
            try {
                mDaoSession.clear();
                // The phone is matched exactly as given and is not normalised the way saves are. A
                // stored "1380000" is therefore not found by "138-0000".
                WhereCondition condition = LocalContactDao.Properties.Phone.eq(phone);
                // unique() returns null for no match and throws when several rows match; the catch
                // turns that into onError.
                contact = mContactDao.queryBuilder()
                        .where(condition)
                        .build().forCurrentThread().unique();
                if (contact != null) {
                    emitter.onNext(contact);
                } else {
                    emitter.onError(new RuntimeException("getContact fail！"));
                }
            } catch (Exception e) {
                emitter.onError(new ImLocalContactException("getContact fail ！"+e.getMessage()));
            }finally {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<List<LocalContact>> getRegisterContact() {
        return Observable.create(emitter ->{
            List<LocalContact> list;
            try {
                mDaoSession.clear();
                // Only registered contacts with isFocus 0 are returned, ordered by first pinyin
                // descending.
                list = mContactDao.queryBuilder()
                        .where(LocalContactDao.Properties.IsRegister.eq(1)
                                ,LocalContactDao.Properties.IsFocus.eq(0))
                        .orderDesc(LocalContactDao.Properties.FirstPinyin).build().forCurrentThread().list();

                emitter.onNext(list);
            } catch (Exception e) {
                emitter.onError(new ImLocalContactException("getRegisterContact fail！"+e.getMessage()));
            } finally {
                emitter.onComplete();
            }

        });
    }

    private void checkNullContact() {
    }

    /**
     * Observers of this content URI are told the contact table changed, through the application
     * context supplied by Injection.
     */
    private void notifyChange(){
        Uri uri = Uri.parse("content://com.zskj.app.notify.provider/localcontact");
        Injection.provideContext().getContentResolver().notifyChange(uri, null);
    }

}
