/*
 * Stores the app's login accounts in a local greenDAO table and serves them through
 * LgLocalContract. The DAO comes once from the DBHelper singleton. getCurrentAccount runs
 * synchronously. Every other operation is wrapped in Observable.create, so its query runs only on
 * subscription, on the subscribing thread, and its failures reach subscribers as LoginException.
 * The newest row by CreateTime counts as the current account. insertOrUpdateAccount stamps each
 * saved account with the current time, so the account saved last is what the read methods return
 * next.
 */
package common.app.lg4e.model.impl.local;

import android.text.TextUtils;
import android.util.Log;

import common.app.im.exception.db.LoginException;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.lg4e.entity.Account;
import common.app.utils.LogUtil;

import io.reactivex.Observable;

import java.util.List;

public class AccountImpl implements LgLocalContract {

    private static final String TAG = "AccountDaoImpl";
    /**
     * Shared by every method and resolved once in the constructor, not per call.
     */
    private AccountDao mAccountDao;

    public AccountImpl() {
        mAccountDao = DBHelper.getInstance().getAccountDao();
    }

    /**
     * Returns the newest row by CreateTime. An empty table gives a blank Account rather than null;
     * null comes back only when the query throws.
     */
    @Override
    public Account getCurrentAccount() {
        Account account = null;

        try {
            // forCurrentThread gives a query instance bound to the calling thread, because
            // greenDAO query objects must not be shared across threads.
            List<Account> accountList =
                    mAccountDao
                            .queryBuilder()
                            .orderDesc(AccountDao.Properties.CreateTime)
                            .build()
                            .forCurrentThread()
                            .list();
            if (accountList.size() > 0) {
                account = accountList.get(0);
            } else {
                account = new Account();
            }

        } catch (Exception e) {
            // A database failure is hidden from the caller and shows up only as a null result.
            account = null;
        }
        return account;
    }

    /** 清除当前账号的登录状态和令牌，使得返回登录界面不会自动登录 */
    @Override
    public Observable<Boolean> reSetAccount() {
        // Only rows whose Current column equals 1 are touched. true is emitted even when no row
        // matches, so subscribers cannot tell whether anything changed.
        return Observable.create(
                emitter -> {
                    try {
                        List<Account> accountList =
                                mAccountDao
                                        .queryBuilder()
                                        .where(AccountDao.Properties.Current.eq("1"))
                                        .build()
                                        .forCurrentThread()
                                        .list();
                        if (accountList != null && accountList.size() > 0) {
                            for (int i = 0; i < accountList.size(); i++) {
                                accountList.get(i).setCurrent(0);
                                accountList.get(i).setAccessToken("");
                            }
                            // updateInTx writes all the changed rows in a single transaction.
                            mAccountDao.updateInTx(accountList);
                        }
                        emitter.onNext(true);
                    } catch (Exception e) {

                        emitter.onError(new LoginException("reSetAccount error " + e.getMessage()));
                    } finally {
                        emitter.onComplete();
                    }
                });
    }

    /**
     * Makes the same newest-by-CreateTime pick as getCurrentAccount, but errors arrive as
     * LoginException instead of null. An empty table still yields a blank Account.
     */
    @Override
    public Observable<Account> getAutoLoginAccount() {
        return Observable.create(
                e -> {
                    try {
                        List<Account> accountList =
                                mAccountDao
                                        .queryBuilder()
                                        .orderDesc(AccountDao.Properties.CreateTime)
                                        .build()
                                        .forCurrentThread()
                                        .list();
                        e.onNext(accountList.size() > 0 ? accountList.get(0) : new Account());
                    } catch (Exception ex) {
                        e.onError(
                                new LoginException("getAutoLoginAccount error " + ex.getMessage()));
                    } finally {
                        e.onComplete();
                    }
                });
    }

    /**
     * Emits the whole table as one list, newest first. An empty table emits an empty list, not an
     * error.
     */
    @Override
    public Observable<List<Account>> getAccounts() {
        return Observable.create(
                e -> {
                    try {
                        List<Account> accountList =
                                mAccountDao
                                        .queryBuilder()
                                        .orderDesc(AccountDao.Properties.CreateTime)
                                        .build()
                                        .forCurrentThread()
                                        .list();
                        e.onNext(accountList);
                    } catch (Exception ex) {
                        e.onError(new LoginException("getAccounts error " + ex.getMessage()));
                    } finally {
                        e.onComplete();
                    }
                });
    }

    /**
     * Removes every row whose Account column equals account.account, duplicates included. A null
     * argument throws inside the lambda and reaches subscribers as LoginException.
     */
    @Override
    public Observable<Boolean> deleteByAccount(Account account) {
        return Observable.create(
                e -> {
                    try {
                        // Deleting this way does not detach Account objects that greenDAO has
                        // already loaded into its session cache.
                        mAccountDao
                                .queryBuilder()
                                .where(AccountDao.Properties.Account.eq(account.account))
                                .buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                        e.onNext(true);
                    } catch (Exception ex) {
                        e.onError(
                                new LoginException("deleteByAccount error " + ex.getMessage()));
                    } finally {
                        e.onComplete();
                    }
                });
    }

    @Override
    public Observable<Boolean> insertOrUpdateAccount(Account acco) {
        return Observable.create(
                e -> {
                    try {
                        // The update is done as delete-then-insert, keyed on innerAccount: any
                        // existing row with the same innerAccount is removed before this one is
                        // inserted.
                        mAccountDao
                                .queryBuilder()
                                .where(AccountDao.Properties.InnerAccount.eq(acco.innerAccount))
                                .buildDelete()
                                .forCurrentThread()
                                .executeDeleteWithoutDetachingEntities();

                        // An account counts as current only when it carries a token. An
                        // accessToken of "abc" gives current 1; null or "" gives 0.
                        acco.current = !TextUtils.isEmpty(acco.accessToken) ? 1 : 0;
                        // Stamping the current time makes this row the newest, so the
                        // CreateTime-ordered reads return it next.
                        acco.createTime = System.currentTimeMillis();
                        if (TextUtils.isEmpty(acco.loginUser)) {
                            acco.loginUser = acco.userName;
                        }

                        mAccountDao.insert(acco);

                        e.onNext(true);
                        LogUtil.i("AccountDaoImpl", "===============" + acco.toString());
                    } catch (Exception ex) {
                        LogUtil.i("AccountDaoImpl", Log.getStackTraceString(ex));
                        // The failing account's toString is appended so the error shows which
                        // record could not be saved.
                        e.onError(
                                new LoginException(
                                        "insertOrUpdateAccount error "
                                                + ex.getMessage()
                                                + "\t"
                                                + acco.toString()));
                    } finally {
                        e.onComplete();
                    }
                });
    }

    /**
     * Performs the same read as getAutoLoginAccount, except that a failure is only logged.
     * Subscribers then get completion with no item and no error.
     */
    @Override
    public Observable<Account> getLoginAccount() {
        return Observable.create(
                e -> {
                    try {
                        List<Account> accounts =
                                mAccountDao
                                        .queryBuilder()
                                        .orderDesc(AccountDao.Properties.CreateTime)
                                        .build()
                                        .forCurrentThread()
                                        .list();
                        e.onNext(accounts.size() > 0 ? accounts.get(0) : new Account());
                    } catch (Exception ex) {
                        LogUtil.i("AccountDaoImpl", Log.getStackTraceString(ex));
                    } finally {
                        e.onComplete();
                    }
                });
    }
}
