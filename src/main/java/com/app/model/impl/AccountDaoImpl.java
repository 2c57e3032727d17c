/*
 * Local database access for stored accounts, backed by the account DAO taken from the DBHelper
 * singleton when the object is built. Reads and inserts are wrapped in Observable.fromCallable, so
 * they run only when subscribed and on the subscriber's thread, while deleteAccount and
 * updateAccount act at once on the calling thread.
 */
package com.app.model.impl;

import com.app.model.ModelContact;

import common.app.base.model.http.bean.Result;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.lg4e.entity.Account;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.Callable;

public class AccountDaoImpl implements ModelContact.AccountDao {
    /**
     * Fetched once at construction, so DBHelper must be ready before this object is created.
     */
    private AccountDao mDao = DBHelper.getInstance().getAccountDao();

    @Override
    public Observable<List<Account>> getAccounts() {
        return Observable.fromCallable(new Callable<List<Account>>() {
            @Override
            public List<Account> call() throws Exception {
                return mDao.loadAll();
            }
        });


    }

    @Override
    public void deleteAccount(Long key) {
        mDao.deleteByKey(key);
    }

    @Override
    public Observable<Long> insertAccount(Account account) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // insertOrReplace overwrites a row with the same key instead of failing.
                return mDao.insertOrReplace(account);
            }
        });

    }

    @Override
    public void updateAccount(Account account) {
        mDao.update(account);
    }

    @Override
    public Observable<Result<Account>> getLoginAccount() {
        return Observable.fromCallable(new Callable<Result<Account>>() {
            @Override
            public Result<Account> call() throws Exception {
                // unique() expects at most one row flagged current; saveLoginAccountToDb keeps
                // that true by clearing other flags before setting one.
                Account account = mDao.queryBuilder().where(AccountDao.Properties.Current.eq("1")).build().forCurrentThread().unique();
                Result<Account> result = new Result<>();
                result.setData(account);
                // Callers test the status: 1 with the account when found, otherwise 0 with null
                // data.
                if (account != null) {
                    result.setStatus(1);
                } else {
                    result.setStatus(0);
                }
                return result;
            }
        });
    }
}
