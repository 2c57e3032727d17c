/*
 * Wraps the account-settings HTTP endpoints (robot name, addresses, areas, password, profile,
 * real-name approval, bank cards, phone and email binding, third-party binding, password check,
 * sign-in) and the local record of the logged-in account. Most public methods build a request map
 * with getRequest and hand it to the matching SettingService call, so a call returns an Observable
 * without sending anything until it is subscribed. Some calls attach a doOnNext step that, on a
 * successful result, patches the in-memory Account from AppApplication and passes it to
 * saveLoginAccountToDb. That method writes the account to the database on an IO thread. The
 * local-only logout path uses reSetAccount to clear the current-login flag and access token, then
 * logs out of IM.
 */
package com.app.model.impl;

import android.text.TextUtils;

import com.app.ImManager;
import com.app.lg4e.pojo.AppVersion;
import com.app.model.ModelContact;
import com.app.model.net.service.SettingService;
import com.app.pojo.ApproveInfo;
import com.app.pojo.ApproveState;
import com.app.pojo.Bank;
import com.app.pojo.BindStatus;
import com.app.pojo.Guid;

import common.app.AppApplication;
import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.base.model.impl.BaseImpl;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.lg4e.entity.Account;
import common.app.pojo.Address;
import common.app.pojo.Area;
import common.app.pojo.BankCard;
import common.app.utils.LogUtil;
import common.app.utils.digest.EAICoderUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SettingImpl extends BaseImpl implements ModelContact.SettingAble {

    /**
     * Retrofit proxy made in the constructor; every network method in this class goes through it.
     */
    SettingService mSettingService;
    /**
     * Used only by saveLoginAccountToDb; reSetAccount fetches its own AccountDao from DBHelper
     * instead.
     */
    private AccountDao mAccountDao;

    /**
     * Relies on mRetrofit from BaseImpl already being set up when this constructor runs.
     */
    public SettingImpl() {
        this.mSettingService = mRetrofit.create(SettingService.class);
        this.mAccountDao = DBHelper.getInstance().getAccountDao();
    }

    @Override
    public Observable<Result<AppVersion>> getVersion() {
        // Endpoints without parameters still go through getRequest, and only its map is handed to
        // the service.
        Request request = getRequest(null, null);
        return mSettingService.getVersion(request.map);
    }

    /**
     * 修改机器人昵称
     */
    @Override
    public Observable<Result> setRobotName(String name) {
        // Key and value arrays are paired by position, so "robot_name" is sent with the given
        // name.
        Request request = getRequest(
                new String[]{"robot_name"},
                new String[]{name}
        );

        return mSettingService.setRobotName(request.map)
                .doOnNext(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) {
                        if (result != null && result.isSuccess()) {
                            //修改机器人昵称成功
                            Account account = AppApplication.getInstance().getAccount();
                            if (account != null) {
                                // The in-memory account is changed first; saveLoginAccountToDb
                                // then writes it in the background.
                                account.setRobot(name);
                                saveLoginAccountToDb(account);
                            }
                        }
                    }
                });
    }

    /**
     * 获取地址列表
     */
    @Override
    public Observable<Result<List<Address>>> getAdrList() {
        Request request = getRequest(null, null);
        return mSettingService.getAdrList(request.map);
    }

    /**
     * 删除一个收货人
     *
     * @param id 地址的id
     */
    @Override
    public Observable<Result> delAddr(String id) {
        // Sends only the address id; the local account record is not touched.
        Request request = getRequest(
                new String[]{"id"},
                new String[]{id}
        );
        return mSettingService.delAddr(request.map);
    }

    /**
     * 设置默认地址
     *
     * @param id 地址的id
     */
    @Override
    public Observable<Result> setDeafultAddr(String id) {
        Request request = getRequest(
                new String[]{"id"},
                new String[]{id}
        );
        // Like delAddr, this sends just the id and leaves local data unchanged.
        return mSettingService.setDeafultAddr(request.map);
    }

    /**
     * 修改一个收货人信息
     */
    @Override
    public Observable<Result> updateAddr(Address address) {
        // The address must have non-null province, city, county and town objects, because the name
        // and id of each are read here. The two arrays must keep the same length and order, with
        // id first. is_default is sent as its String.valueOf text.
        Request request = getRequest(
                new String[]{
                        "id",
                        "province",
                        "city",
                        "county",
                        "town",
                        "province_code",
                        "city_code",
                        "county_code",
                        "town_code",
                        "address",
                        "contact",
                        "tel",
                        "zipcode",
                        "is_default"
                },
                new String[]{
                        address.getId(),
                        address.getProvince().getName(),
                        address.getCity().getName(),
                        address.getCounty().getName(),
                        address.getTown().getName(),
                        address.getProvince().getId(),
                        address.getCity().getId(),
                        address.getCounty().getId(),
                        address.getTown().getId(),
                        address.getDetail(),
                        address.getName(),
                        address.getMobile(),
                        address.getZipcode(),
                        String.valueOf(address.getIs_default())
                }
        );
        return mSettingService.updateAddr(request.map);
    }

    /**
     * 添加一个收货人
     */
    @Override
    public Observable<Result> addAddr(Address address) {
        // Same fields as updateAddr except id, since the server assigns the id of a new address.
        Request request = getRequest(
                new String[]{
                        "province",
                        "city",
                        "county",
                        "town",
                        "province_code",
                        "city_code",
                        "county_code",
                        "town_code",
                        "address",
                        "contact",
                        "tel",
                        "zipcode",
                        "is_default"
                },
                new String[]{
                        address.getProvince().getName(),
                        address.getCity().getName(),
                        address.getCounty().getName(),
                        address.getTown().getName(),
                        address.getProvince().getId(),
                        address.getCity().getId(),
                        address.getCounty().getId(),
                        address.getTown().getId(),
                        address.getDetail(),
                        address.getName(),
                        address.getMobile(),
                        address.getZipcode(),
                        String.valueOf(address.getIs_default())
                }
        );
        return mSettingService.addAddr(request.map);
    }

    /**
     * 获取省，市，县级,市,街道信息
     */
    @Override
    public Observable<Result<List<Area>>> getAreaChild(String code, String level) {
        // Code and level are sent unchanged. A caller walks down the area tree by passing a
        // parent's code to get its children.
        Request request = getRequest(
                new String[]{"code", "level"},
                new String[]{code, level}
        );
        return mSettingService.getAreaChild(request.map);
    }

    /**
     * 修改密码
     */
    @Override
    public Observable<Result<Guid>> updatePwd(String oldPwd, String newPwd, String rePwd, String type, String smscode) {
        //将密码分别加密
        String oldPwdEnript = EAICoderUtil.getRSAPublicCode(oldPwd);
        String newPwdEnript = EAICoderUtil.getRSAPublicCode(newPwd);
        String rePwdEnript = EAICoderUtil.getRSAPublicCode(rePwd);

        // Only the RSA-encoded forms of the three passwords go into the map; type and the SMS code
        // are sent as given.
        Request request = getRequest(
                new String[]{"oldPwd", "newPwd", "rePwd", "type", "verify_sms"},
                new String[]{oldPwdEnript, newPwdEnript, rePwdEnript, type, smscode}
        );

        return mSettingService.updatePwd(request.map)
                .doOnNext(new Consumer<Result<Guid>>() {
                    @Override
                    public void accept(Result<Guid> result) {
                        //修改密码成功
                        if (result != null && result.isSuccess()) {
                            // A successful reply with a non-empty guid replaces the stored access
                            // token. For example, a guid of "abc" becomes the account's access
                            // token and is saved. A null or empty guid leaves the old token in
                            // place.
                            if (result.getData() != null && !TextUtils.isEmpty(result.getData().getGuid())) {
                                //获取新的accessToken
                                Account account = AppApplication.getInstance().getAccount();
                                if (account != null) {
                                    account.setAccessToken(result.getData().getGuid());
                                    saveLoginAccountToDb(account);
                                }
                            }

                        }
                    }
                });
    }

    /**
     * 修改会员信息
     */
    @Override
    public Observable<Result> updateUserInfo(Account account) {
        // All thirteen profile and location fields are read from the passed account, so a field
        // that was not changed should still hold its current value.
        Request request = getRequest(
                new String[]{
                        "avatar",
                        "nickname",
                        "sex",
                        "birthday",
                        "province",
                        "city",
                        "county",
                        "town",
                        "province_code",
                        "city_code",
                        "county_code",
                        "town_code",
                        "address"
                },
                new String[]{
                        account.getIco(),
                        account.getNickName(),
                        account.getGender(),
                        account.getBirthday(),
                        account.getProvince(),
                        account.getCity(),
                        account.getCounty(),
                        account.getTown(),
                        account.getProvince_code(),
                        account.getCity_code(),
                        account.getCounty_code(),
                        account.getTown_code(),
                        account.getAddress()
                }
        );

        return mSettingService.updateUserInfo(request.map)
                .doOnNext(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) {
                        //修改个人资料成功
                        if (result != null && result.isSuccess()) {
                            // Also requires non-null response data. Only avatar, nickname, gender
                            // and birthday are copied, and only when non-empty, so an empty
                            // nickname keeps the old one. The location fields are sent but not
                            // mirrored locally.
                            if (result.getData() != null) {
                                Account loginAccount = AppApplication.getInstance().getAccount();
                                if (loginAccount != null) {
                                    //修改头像
                                    if (!TextUtils.isEmpty(account.getIco())) {
                                        loginAccount.setIco(account.getIco());
                                    }
                                    //修改昵称
                                    if (!TextUtils.isEmpty(account.getNickName())) {
                                        loginAccount.setNickName(account.getNickName());
                                    }
                                    //修改性别
                                    if (!TextUtils.isEmpty(account.getGender())) {
                                        loginAccount.setGender(account.getGender());
                                    }
                                    //修改生日
                                    if (!TextUtils.isEmpty(account.getBirthday())) {
                                        loginAccount.setBirthday(account.getBirthday());
                                    }

                                    // Saves the login account that was patched, not the account
                                    // argument.
                                    saveLoginAccountToDb(loginAccount);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 实名认证
     */
    @Override
    public Observable<Result> userApprove(ApproveInfo approveInfo) {
        // Uses the object overload of getRequest, which builds the map from the ApproveInfo
        // itself.
        Request request = getRequest(
                approveInfo
        );
        return mSettingService.userApprove(request.map);
    }

    /**
     * 获取会员实名认证状态
     */
    @Override
    public Observable<Result<ApproveState>> getApproveState(String type) {
        Request request = getRequest(
                new String[]{"type"},
                new String[]{type}
        );
        // The type is passed straight through as the only parameter.
        return mSettingService.getApproveState(request.map);
    }

    @Override
    public Observable<Result<List<Bank>>> getBankList() {
        Request request = getRequest(null, null);
        return mSettingService.getBankList(request.map);
    }

    @Override
    public Observable<Result<BankCard>> getBankCardList() {
        Request request = getRequest(null, null);
        return mSettingService.getBankCardList(request.map);
    }

    @Override
    public Observable<Result> setDefaultBankCard(String id) {
        // Bank-card endpoints send an id, or the card object, and do not change local state.
        Request request = getRequest(new String[]{"id"}, new String[]{id});
        return mSettingService.setDefaultBankCard(request.map);
    }

    @Override
    public Observable<Result> addBankCard(BankCard.Card card) {
        // The card object is passed to getRequest whole rather than as key/value arrays.
        Request request = getRequest(card);
        return mSettingService.addBankCard(request.map);
    }

    @Override
    public Observable<Result> delBankCard(String id) {
        Request request = getRequest(new String[]{"id"}, new String[]{id});
        return mSettingService.delBankCard(request.map);
    }

    /**
     * 退出登录
     */
    @Override
    public Observable<Result> logout() {
        // No network request is made. The work runs each time the Observable is subscribed, on the
        // subscriber's thread.
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> e) throws Exception {
                Result r = new Result();
                try {
                    //清除用户相关数据
                    reSetAccount();

                    //退出IM
                    ImManager.getInstance().imLogout();

                    // Status 1 means both the data reset and the IM logout finished without
                    // throwing an Exception.
                    r.setStatus(1);
                } catch (Exception e1) {
                    // Any Exception from either step is turned into status 0 instead of an error
                    // signal.
                    r.setStatus(0);
                }
                // Each subscription receives exactly one Result and then onComplete, whatever the
                // status.
                e.onNext(r);
                e.onComplete();

            }
        });

    }

    /**
     * 绑定手机
     */
    @Override
    public Observable<Result> bindMobile(Map map) {
        Request request = getRequest(map);
        return mSettingService.bindMobile(request.map)
                .doOnNext(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) {
                        if (result != null && result.isSuccess()) {
                            // The local login name changes only if the map held a "mobile" key.
                            // Its value's toString becomes the account's account field.
                            if (map.containsKey("mobile")) {
                                //绑定手机成功
                                Account account = AppApplication.getInstance().getAccount();
                                if (account != null) {
                                    account.setAccount(map.get("mobile").toString());

                                    saveLoginAccountToDb(account);
                                }
                            }

                        }
                    }
                });
    }

    /**
     * 绑定邮箱
     */
    @Override
    public Observable<Result> bindEmail(Map map) {
        Request request = getRequest(map);
        // Unlike bindMobile, a successful email binding does not update the local account.
        return mSettingService.bindEmail(request.map);
    }

    /**
     * 获取绑定登录信息
     */
    @Override
    public Observable<Result<List<BindStatus>>> getBindStatus(Map map) {
        // The caller's map is passed through getRequest unchanged in shape; the same holds for the
        // three methods below.
        Request request = getRequest(map);
        return mSettingService.getBindStatus(request.map);
    }

    /**
     * 取消绑定第三方
     */
    @Override
    public Observable<Result> unBindThirdLogin(Map map) {
        Request request = getRequest(map);
        return mSettingService.unBindThirdLogin(request.map);
    }

    /**
     * 验证密码
     */
    @Override
    public Observable<Result<Boolean>> checkPwd(Map map) {
        Request request = getRequest(map);
        return mSettingService.checkPwd(request.map);
    }

    /**
     * 签到
     */
    @Override
    public Observable<Result> doSign(Map map) {
        Request request = getRequest(map);
        return mSettingService.doSign(request.map);
    }

    /**
     * 清除用户相关数据
     */
    private void reSetAccount() {
        // Finds every row flagged current = "1", in case more than one is marked.
        AccountDao dao = DBHelper.getInstance().getAccountDao();
        List<Account> accounts = dao
                .queryBuilder()
                .where(AccountDao.Properties.Current.eq("1"))
                .build()
                .forCurrentThread()
                .list();
        // Each current row is unflagged and its access token set to an empty string. All rows are
        // then written in one transaction by updateInTx.
        if (accounts != null && accounts.size() > 0) {
            for (int i = 0; i < accounts.size(); i++) {
                //取消当前登录并清空accessToken
                accounts.get(i).setCurrent(0);
                accounts.get(i).setAccessToken("");
            }
            dao.updateInTx(accounts);
        }

        // The in-memory login account is cleared only after the database update. An exception
        // before this line skips it and makes logout report status 0.
        AppApplication.getInstance().clearLoginAccount();
    }

    /**
     * 校验Account是否合法
     */
    private boolean validate(Account account) {
        // Checks only for null; empty strings pass, so an empty access token still validates.
        if (account == null) return false;
        if (account.getAccessToken() == null) return false;
        if (account.getInnerAccount() == null) return false;
        if (account.getAccount() == null) return false;
        if (account.getNickName() == null) return false;
        if (account.getCreateTime() == null) return false;
        return true;
    }

    /**
     * 保存登录账户到数据库
     */
    private void saveLoginAccountToDb(Account account) {
        // A null account is ignored before any database work is scheduled.
        if(account==null){return;}

        // The write runs on an IO scheduler, so the caller continues before the database changes.
        // The subscription is not kept, and nothing reports back when the write finishes.
        Observable.fromArray(account).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Account>() {
            @Override
            public void accept(Account account) throws Exception {

                // Rows matching either the inner account or the login name are collected; there
                // can be several.
                List<Account> accounts = mAccountDao
                        .queryBuilder()
                        .whereOr(AccountDao.Properties.InnerAccount.eq(account.getInnerAccount()),
                                AccountDao.Properties.Account.eq(account.getAccount()))
                        .build()
                        .forCurrentThread()
                        .list();

                //将其它账户置current=0
                List<Account> existAccount = mAccountDao
                        .queryBuilder()
                        .where(AccountDao.Properties.Current.eq("1"))
                        .build()
                        .forCurrentThread()
                        .list();
                // Every current row is unflagged before validation. If the account then fails
                // validate, no row is left marked current.
                if (existAccount != null && existAccount.size() > 0) {
                    for (int i = 0; i < existAccount.size(); i++) {
                        existAccount.get(i).setCurrent(0);
                    }
                    mAccountDao.updateInTx(existAccount);
                }

                //操作本地数据库
                account.setCreateTime(System.currentTimeMillis() / 1000);
                // createTime is set to the current Unix time in seconds just before validation.
                if (validate(account)) {
                    account.setCurrent(1);//当前登录用户

                    // The validated account also becomes the in-memory login account, on the IO
                    // thread.
                    AppApplication.getInstance().setAccount(account);

                    LogUtil.d("log", "save Account=" + account.toString());

                    // No matching row means insert. One match reuses its id and updates that row.
                    // For example, two matches, one by inner account and one by login name, are
                    // both deleted and the account is inserted as a new row.
                    if (accounts == null || accounts.size() == 0) {
                        LogUtil.d("log", "insert account");
                        mAccountDao.insert(account);
                    } else {
                        LogUtil.d("log", "update account");
                        if (accounts.size() == 1) {
                            account.setId(accounts.get(0).getId());//设置id
                            mAccountDao.update(account);
                        } else {
                            mAccountDao.deleteInTx(accounts);
                            mAccountDao.insert(account);
                        }
                    }
                }
            }
        });

    }

}
