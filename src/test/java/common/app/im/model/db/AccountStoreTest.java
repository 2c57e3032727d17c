/*
 * Drives AccountImpl against the local database under Robolectric to check which saved account is
 * marked current. Each AccountImpl call returns an Observable that is read with blockingFirst, so
 * every write has finished before the next step. The checks then query the Account table directly
 * through DBHelper's AccountDao.
 */
package common.app.im.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import common.app.Injection;
import common.app.im.model.db.dao.AccountDao;
import common.app.lg4e.entity.Account;
import common.app.lg4e.model.impl.local.AccountImpl;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * 登录后保存的账号：带令牌的是当前账号（current=1），退出登录后不再有当前账号.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountStoreTest {

    private AccountImpl mAccounts;

    @Before
    public void setUp() {
        Injection.mApplication = RuntimeEnvironment.getApplication();
        mAccounts = new AccountImpl();
    }

    /**
     * The account and userName fields both hold the login name; innerAccount is what a later save
     * of the same user matches on.
     */
    private static Account account(String innerAccount, String userName, String token) {
        Account account = new Account();
        account.innerAccount = innerAccount;
        account.account = userName;
        account.userName = userName;
        account.nickName = "昵称" + userName;
        account.accessToken = token;
        return account;
    }

    private static List<Account> currentAccounts() {
        // Reads the Current column straight from the DAO, bypassing AccountImpl.
        return DBHelper.getInstance().getAccountDao().queryBuilder()
                .where(AccountDao.Properties.Current.eq("1")).list();
    }

    @Test
    public void loggedInAccountIsTheOneMarkedCurrent() {
        assertTrue(mAccounts.insertOrUpdateAccount(account("1001", "alice", "token-a")).blockingFirst());
        // Saved with an empty token, this account must not become the current one.
        assertTrue(mAccounts.insertOrUpdateAccount(account("1002", "bob", "")).blockingFirst());
        // 同一个内部账号再登录一次：替换旧行，而不是多出一行
        assertTrue(mAccounts.insertOrUpdateAccount(account("1001", "alice", "token-a2")).blockingFirst());

        List<Account> current = currentAccounts();
        // Exactly one current row, even though a second account was saved after the first.
        assertEquals(1, current.size());
        assertEquals("1001", current.get(0).innerAccount);
        assertEquals("token-a2", current.get(0).getAccessToken());
        // account() never sets loginUser, so the store must fill it from the saved account.
        assertEquals("alice", current.get(0).loginUser);
        // Two rows, not three: the second save for inner account 1001 replaced its first row.
        assertEquals(2, mAccounts.getAccounts().blockingFirst().size());
    }

    @Test
    public void logoutClearsTheCurrentMarkAndToken() {
        mAccounts.insertOrUpdateAccount(account("1001", "alice", "token-a")).blockingFirst();

        assertTrue(mAccounts.reSetAccount().blockingFirst());

        assertEquals(0, currentAccounts().size());
        DBHelper.getInstance().clear();
        Account stored = mAccounts.getAutoLoginAccount().blockingFirst();
        assertEquals("1001", stored.getInnerAccount());
        // Logout keeps the row but leaves an empty token, not null.
        assertEquals("", stored.getAccessToken());
    }
}
