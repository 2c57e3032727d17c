/*
 * Declares the local account store behind the login flow. It offers one synchronous lookup of the
 * current account, plus Observable operations to reset, read, list, delete and save accounts, each
 * emitting its result on subscription.
 */
package common.app.lg4e.model.impl.local;

import common.app.lg4e.entity.Account;

import io.reactivex.Observable;

import java.util.List;

public interface LgLocalContract {

    /**
     * 得到当前账户
     */
    Account getCurrentAccount();

    /**
     * 账号重设
     */
    Observable<Boolean> reSetAccount();

    /**
     * 得到自动登录的账号
     */
    Observable<Account> getAutoLoginAccount();

    /**
     * 获取所有登录过的账号
     */
    Observable<List<Account>> getAccounts();

    /**
     * 删除指定账号
     */
    Observable<Boolean> deleteByAccount(Account account);

    /**
     * 插入或更新账户
     */
    Observable<Boolean> insertOrUpdateAccount(Account account);

    /**
     * 得到登录成功的账号
     */
    Observable<Account> getLoginAccount();
}
