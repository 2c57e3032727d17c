/*
 * Stores and reads chat picture records in a local greenDAO table, wrapping each operation in an
 * RxJava Observable whose body runs only when subscribed, on the subscriber's thread. All four
 * methods share one session, database handle and DAO taken at construction. The two save paths
 * delete any matching row and insert the new one inside one transaction. Reading and bulk deletion
 * filter by owner and chat id.
 */
package messager.app.im.model.local.im_pic;

import common.app.im.exception.db.ImPicException;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.DaoSession;
import common.app.im.model.db.dao.ImPicDao;
import common.app.im.model.entity.ImPic;
import common.app.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import messager.app.im.model.local.ImLocalContract;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class ImPicImpl implements ImLocalContract.IPic {
    private DaoSession mDaoSession;
    private Database mDatabase;
    private ImPicDao mImPicDao;

    /**
     * Takes the shared session and database from DBHelper once, and every method below reuses
     * these three fields, so the database must be ready before an instance is built.
     */
    public ImPicImpl() {
        mDaoSession = DBHelper.getInstance();
        mDatabase = DBHelper.getDatabase();
        mImPicDao = mDaoSession.getImPicDao();
    }

    @Override
    public Observable<Boolean> savePic(ImPic pic) {
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            try {
                // Delete and insert run in one transaction: if the insert throws,
                // setTransactionSuccessful is never reached and endTransaction rolls the delete
                // back, so the old row survives.
                mDatabase.beginTransaction();
                // replace any existing row for the same picture
                QueryBuilder<ImPic> qb = mImPicDao.queryBuilder();
                // Rows with the same owner, chat id, url and rDate are removed first, so saving
                // the same picture twice leaves a single row; a new picture matches nothing and
                // the delete changes nothing.
                qb.where(ImPicDao.Properties.Owner.eq(pic.owner), ImPicDao.Properties.ChatId.eq(pic.chatId), ImPicDao.Properties.Url.eq(pic.url), ImPicDao.Properties.ChatId.eq(pic.chatId), ImPicDao.Properties.RDate.eq(pic.rDate)).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
                mImPicDao.insert(pic);
                emitter.onNext(true);
                mDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                // After onError the create emitter is already terminated, so the onComplete in
                // finally is ignored and subscribers see only the error.
                emitter.onError(new ImPicException(String.format("savePic  error ,  msg: %s ", e.getMessage())));
            } finally {
                mDatabase.endTransaction();
                emitter.onComplete();
            }

        });
    }

    @Override
    public Observable<ImPic> savePicBackPack(ImPic pic) {
        return Observable.create(emitter -> {
            try {
                LogUtil.d("logImPicImpl", pic.toString());
                mDatabase.beginTransaction();
                QueryBuilder<ImPic> qb = mImPicDao.queryBuilder();
                qb.where(ImPicDao.Properties.Owner.eq(pic.owner), ImPicDao.Properties.ChatId.eq(pic.chatId), ImPicDao.Properties.Url.eq(pic.url), ImPicDao.Properties.ChatId.eq(pic.chatId), ImPicDao.Properties.RDate.eq(pic.rDate)).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
                mImPicDao.insert(pic);
                // Same delete-then-insert as savePic, but it marks the passed object with
                // mDealSuccess and emits that same instance instead of a flag.
                pic.mDealSuccess = true;
                emitter.onNext(pic);
                mDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                emitter.onError(new ImPicException(String.format("savePic  error ,  msg: %s ", e.getMessage())));
            } finally {
                mDatabase.endTransaction();
                emitter.onComplete();
            }

        });
    }

    @Override
    public Observable<List<ImPic>> getPics(String dataOwner, String chatId) {
        // The null check runs when the method is called, not on subscription, so a null argument
        // gives an Observable that errors at once without touching the database.
        if (chatId == null || dataOwner == null) {
            return Observable.error(new IllegalArgumentException("getPics error ,chatId or dataOwner should not be null"));
        }
        return Observable.create((ObservableOnSubscribe<List<ImPic>>) emitter -> {
            try {
                QueryBuilder<ImPic> qb = mImPicDao.queryBuilder();
                // Rows come back ordered by rDate ascending, and an empty chat yields an empty
                // list rather than an error; forCurrentThread binds the query to the subscribing
                // thread.
                List<ImPic> pics = qb.where(ImPicDao.Properties.Owner.eq(dataOwner), ImPicDao.Properties.ChatId.eq(chatId)).orderAsc(ImPicDao.Properties.RDate).build().forCurrentThread().list();
                emitter.onNext(pics);
            } catch (Exception e) {
                emitter.onError(new ImPicException(String.format("getPics  error ,  msg: %s ", e.getMessage())));
            }finally {
                emitter.onComplete();
            }

        });
    }

    @Override
    public Observable<Boolean> delPics(String dataOwner, String chatId) {
        if (chatId == null || dataOwner == null) {
            return Observable.error(new IllegalArgumentException("delPics error ,chatId or dataOwner should not be null"));
        }
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            try {
                // Removes every picture row for this owner and chat in one statement, and emits
                // true even when nothing matched; entities already loaded stay in the DAO's
                // identity cache because they are not detached.
                mImPicDao.queryBuilder().where(ImPicDao.Properties.Owner.eq(dataOwner), ImPicDao.Properties.ChatId.eq(chatId)).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
                emitter.onNext(true);
            } catch (Exception e) {
                emitter.onError(new ImPicException(String.format("delPics  error ,  msg: %s ", e.getMessage())));
            }finally {
                emitter.onComplete();
            }

        });
    }
}
