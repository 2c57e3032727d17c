/*
 * Implements the API contract. Most methods pair parameter names with values through
 * BaseImpl.getRequest and pass the resulting map to the Retrofit service created from mRetrofit.
 * Two methods also touch local state. logout clears the current flag on account rows through
 * AccountDao and clears the application's login account, then emits a locally built Result.
 * updateUserInfo, after a successful response, copies changed profile fields onto the in-memory
 * account and saves it with saveLoginAccountToDb on an io thread. The Observable.create work in
 * logout runs only when the repository subscribes.
 */
package common.app.model.impl;

import android.text.TextUtils;

import common.app.AppApplication;
import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.base.model.impl.BaseImpl;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mall.db.City;
import common.app.model.net.service.CommonApiService;
import common.app.pojo.Address;
import common.app.pojo.LogUploadConfig;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;
import common.app.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class CommonApiImpl extends BaseImpl implements CommonApiAble {

    CommonApiService mCommonApiService;

    /**
     * mRetrofit comes from BaseImpl; the service proxy is created once for each instance.
     */
    public CommonApiImpl() {
        mCommonApiService = mRetrofit.create(CommonApiService.class);
    }

    @Override
    public Observable<Result<UserInfo>> getUserInfo(String userId, String username) {
        // Only username goes into the request; userId is not used.
        Request request = getRequest(new String[]{"username"}, new String[]{username});
        return mCommonApiService.getUserInfo(request.map);
    }

    @Override
    public Observable<Result<List<City>>> getAreaChild(String code, String level) {
        Request request = getRequest(new String[]{"code", "level"}, new String[]{code, level});
        return mCommonApiService.getAreaChild(request.map);
    }

    @Override
    public Observable<Result> logout() {


        // The body runs at subscription time. Because exceptions are caught, it always emits
        // exactly one Result and then completes, and it never calls onError.
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> emitter) throws Exception {

                Result result = new Result();
                try {
                    reSetAccount();
                    // Status 1 means the flags were cleared. Status 0 is set if reSetAccount
                    // threw, and in that case the application's login account may not have been
                    // cleared.
                    result.setStatus(1);

                } catch (Exception e) {
                    result.setStatus(0);
                }

                emitter.onNext(result);
                emitter.onComplete();

            }
        });

    }

    @Override
    public Observable<Result<Object>> checkImReg() {
        // null key and value arrays mean no named parameters of its own are added to the request.
        Request request = getRequest(null, null);
        return mCommonApiService.checkImReg(request.map);
    }

    /**
     * Finds every row whose Current equals "1", sets each to 0 and writes them back in one
     * transaction. It then clears the application's login account, which happens even when no row
     * matched.
     */
    private void reSetAccount() {
        AccountDao accountDao = DBHelper.getInstance().getAccountDao();
        List<Account> list = accountDao.queryBuilder().where(AccountDao.Properties.Current.eq("1")).build().forCurrentThread().list();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCurrent(0);
            }
            accountDao.updateInTx(list);
        }
        AppApplication.getInstance().clearLoginAccount();
    }

    @Override
    public Observable<Result<OrderPayRule>> getPrePayConf(String tname, String ids) {
        Request request = getRequest(new String[]{"tname", "ids"}, new String[]{tname, ids});
        return mCommonApiService.getPrePayConf(request.map);
    }

    @Override
    public Observable<Result> getPayStatus(String payNo) {
        Request request = getRequest(new String[]{"pay_no"}, new String[]{payNo});
        return mCommonApiService.getPayStatus(request.map);
    }

    @Override
    public Observable<Result<PayParams>> payOrder(Map params) {
        Request request = getRequest(params);
        return mCommonApiService.payOrder(request.map);
    }

    @Override
    public Observable<Result<LogUploadConfig>> checkLogUpload() {
        Request request = getRequest(null, null);
        return mCommonApiService.checkLogUpload(request.map);
    }

    @Override
    public Observable<Result<RechargeWay.RecharRule>> getRecharRule() {
        // The type is fixed to "app", so every call requests the same rule set.
        Request request = getRequest(new String[]{"type"}, new String[]{"app"});
        return mCommonApiService.getRecharRule(request.map);
    }

    @Override
    public Observable<Result<PayParams>> createPayNo(RechargeWay way) {
        // Uses the getRequest overload that takes an object rather than name and value arrays.
        Request request = getRequest(way);
        return mCommonApiService.createPayNo(request.map);
    }

    @Override
    public Observable<Result<List<Address>>> getAdrList() {
        Request request = getRequest(null, null);
        return mCommonApiService.getAdrList(request.map);
    }

    @Override
    public Observable<Result<List<Number>>> getStatusCount(String status) {
        Request request = getRequest(new String[]{"status"}, new String[]{status});
        return mCommonApiService.getStatusCount(request.map);
    }

    @Override
    public Observable<Result> updateUserInfo(Account account) {
        // Parallel arrays: key i is paired with value i, for example "sex" with getGender() and
        // "synopsis" with getSynopsis(). Adding or reordering a field must change both arrays
        // together.
        Request request = getRequest(new String[]{"avatar", "nickname", "sex", "birthday", "province", "city", "county", "town", "province_code", "city_code", "county_code", "town_code", "address", "synopsis"}
                , new String[]{account.getIco(), account.getNickName(), account.getGender(), account.getBirthday(),
                        account.getProvince(), account.getCity(), account.getCounty(), account.getTown(),
                        account.getProvince_code(), account.getCity_code(), account.getCounty_code(), account.getTown_code(),
                        account.getAddress(), account.getSynopsis()});
        // doOnNext runs this side effect on each response before the subscriber's consumer
        // receives it.
        return mCommonApiService.updateUserInfo(request.map).doOnNext(res -> {

            // Local state changes only when the response is non-null, isSuccess is true and the
            // data is non-null.
            if (res != null && res.isSuccess() && res.getData() != null) {
                Account currentAccount = AppApplication.getInstance().getAccount();
                if (currentAccount != null) {
                    // Only the non-empty avatar, nickname, gender and birthday are copied. The
                    // address and region fields are sent to the server but are not copied onto the
                    // local account.
                    if (!TextUtils.isEmpty(account.getIco())) {
                        currentAccount.setIco(account.getIco());
                    }
                    if (!TextUtils.isEmpty(account.getNickName())) {
                        currentAccount.setNickName(account.getNickName());
                    }
                    if (!TextUtils.isEmpty(account.getGender())) {
                        currentAccount.setGender(account.getGender());
                    }
                    if (!TextUtils.isEmpty(account.getBirthday())) {
                        currentAccount.setBirthday(account.getBirthday());
                    }
                    saveLoginAccountToDb(currentAccount);
                }
            }

        });
    }

    @Override
    public Observable<Result> getSmsVerify(String mobile) {
        // Empty key and value arrays, so the mobile argument is not part of the request; it goes
        // to the separate GetSmsCode service method.
        Request request = getRequest(new String[]{}, new String[]{});
        return mCommonApiService.GetSmsCode(request.map);
    }

    @Override
    public Observable<Result> getSmsVerify(String mobile, String mobileCode, String type) {
        // The values follow the order of the keys, with mobile_code normalized by
        // mobileCodeDigits.
        Request request = getRequest(new String[]{"mobile", "mobile_code", "type"}, new String[]{mobile, mobileCodeDigits(mobileCode), type});
        return mCommonApiService.getSmsVerify(request.map);
    }

    /**
     * The country code to send: the given one, else the logged-in account's, else "".
     */
    private String mobileCodeDigits(String mobileCode) {
        // null or "" triggers the fallback. With no logged-in account the result is "". Example: a
        // given "+86" becomes "86".
        if (TextUtils.isEmpty(mobileCode)) {
            if (AppApplication.getInstance().getAccount() != null) {
                mobileCode = AppApplication.getInstance().getAccount().country_code + "";
            } else {
                mobileCode = "";
            }
        }

        // Removes every '+' character and nothing else.
        return mobileCode.replace("+", "");
    }

    @Override
    public Observable<Result> verifySmsCode(String mobile, String verify, String mobileCode, String type) {
        Request request = getRequest(new String[]{"mobile", "verify", "mobile_code", "type"}, new String[]{mobile, verify, mobileCodeDigits(mobileCode), type});
        return mCommonApiService.verifySmsCode(request.map);
    }

    @Override
    public Observable<Result> getEmailVerify(String email, String type) {
        Request request = getRequest(new String[]{"email", "type"}, new String[]{email, type});
        return mCommonApiService.getEmailVerify(request.map);
    }

    @Override
    public Observable<Result> verifyEmailCode(String email, String verify, String type) {
        Request request = getRequest(new String[]{"email", "verify", "type"}, new String[]{email, verify, type});
        return mCommonApiService.verifyEmailCode(request.map);
    }


    /**
     * 保存当前登录帐号到数据库
     *
     * @param data
     */
    private void saveLoginAccountToDb(Account data) {

        // A null account is ignored without any database work.
        if (data == null) return;

        final Account account = data;

        AccountDao mAccountDao = DBHelper.getInstance().getAccountDao();
        // The account is emitted on the io scheduler, so this method returns at once and the
        // database writes finish asynchronously, after doOnNext has already passed the response
        // on.
        Observable.fromArray(account)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(Account account) throws Exception {
                        // Collects the rows that match either the inner account or the account
                        // value; these decide between insert and update below.
                        List<Account> list = mAccountDao.queryBuilder().whereOr(AccountDao.Properties.InnerAccount.eq(account.getInnerAccount()), AccountDao.Properties.Account.eq(account.getAccount())).build().forCurrentThread().list();
                        List<Account> listOld = mAccountDao.queryBuilder().where(AccountDao.Properties.Current.eq("1")).build().forCurrentThread().list();
                        // Every row's current flag is cleared first, so that at most the saved
                        // account ends up current.
                        if (listOld != null && listOld.size() > 0) {
                            for (int i = 0; i < listOld.size(); i++) {
                                listOld.get(i).setCurrent(0);
                            }
                            mAccountDao.updateInTx(listOld);
                        }
                        // Seconds since the epoch. For example, 12_345_678 ms becomes 12_345.
                        account.setCreateTime(System.currentTimeMillis() / 1000);

                        boolean validate = (validate(account));
                        // On a failed check the method returns after the flags were already
                        // cleared and before setAccount, so no row is marked current.
                        if (!validate) {
                            return;
                        }

                        account.setCurrent(1);

                        // The application's in-memory account is replaced by this object before
                        // the database write.
                        AppApplication.getInstance().setAccount(account);
                        LogUtil.d("log", "save Account=" + account.toString());

                        // No match inserts a new row. One match reuses that row's id and updates
                        // it. Several matches are all deleted and a single new row is inserted,
                        // leaving exactly one.
                        if (list == null || list.size() == 0) {
                            LogUtil.d("log", "insert account");
                            mAccountDao.insert(account);
                        } else {
                            LogUtil.d("log", "update account");
                            if (list.size() == 1) {
                                account.setId(list.get(0).getId());
                                mAccountDao.update(account);
                            } else {
                                mAccountDao.deleteInTx(list);
                                mAccountDao.insert(account);
                            }
                        }
                    }
                });
    }

    /**
     * Fails on a null account or a null access token, inner account, account, nickname or create
     * time. Empty strings pass, because only null is checked.
     */
    private boolean validate(Account account) {
        if (account != null) {
            if (account.getAccessToken() == null) {
                return false;
            }
            if (account.getInnerAccount() == null) {
                return false;
            }
            if (account.getAccount() == null) {
                return false;
            }
            if (account.getNickName() == null) {
                return false;
            }
            if (account.getCreateTime() == null) {
                return false;
            }
        } else {
            return false;
        }

        return true;

    }
}
