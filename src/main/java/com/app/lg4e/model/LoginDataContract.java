/*
 * Declares the login and account operations the login screens depend on: password, SMS, verified
 * and third-party login, registration and its checks, verification codes, password recovery, and
 * locally stored accounts. Apart from getCurrentAccount, which returns its value directly, each
 * method returns nothing. It hands its result or error to the NextSubscriber passed in, so callers
 * react inside that subscriber rather than to a return value.
 */
package com.app.lg4e.model;

import com.app.lg4e.pojo.RegisterInfo;
import com.app.my.beans.BindBean;
import com.app.pojo.RegisterResultBean;

import common.app.im.base.NextSubscriber;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface LoginDataContract {

    void getRegisterRule(NextSubscriber<String> subscriber);
     void checkMobile(String mobile, NextSubscriber<Boolean> subscriber);
     /**
      * The geetest values are passed through unchanged. This layer never computes or checks
      * them.
      */
     void login(String user, String password, String geetestC,String geetestV, String geetestS,NextSubscriber<Account> subscriber);
     /**
      * The loginUser is passed apart from params, so the name recorded for the account does not
      * have to be a key in the map.
      */
     void verifyLogin(String loginUser, Map<String,String> params, NextSubscriber<Account> subscriber);
     void register(Map params, NextSubscriber<RegisterResultBean> subscriber);
     void registerCheck(Map params, NextSubscriber<Boolean> subscriber);

     /**
      * The only synchronous member: it returns the account at once instead of through a
      * subscriber.
      */
     Account getCurrentAccount();

     void getAccounts(NextSubscriber<List<Account>> subscriber);

     void deleteByAccount(Account account, NextSubscriber<Boolean> subscriber) ;

    void loginBySms(String mobile, String smsCode, NextSubscriber<Account> subscriber);

     void insertOrUpdateAccount(Account account, NextSubscriber<Boolean> subscriber) ;

     /**
      * Overload that takes the account to restore. The no-argument autoLogin below finds the
      * account itself.
      */
     void autoLogin(Account account,NextSubscriber<String> subscriber) ;

    void bindUser(Map params, NextSubscriber<Boolean> subscriber);

    void getVerify(String mobile, int type, NextSubscriber<Boolean> subscriber);

    void getEmailVerify(String mobile, int type, NextSubscriber<Boolean> subscriber);

    void verifySmsCodeValid(String mobile, String smsCode, NextSubscriber<Boolean> subscriber);

    void verifySmsCode(String mobile, String smsCode, NextSubscriber<Boolean> subscriber);

    void verifyEmailCode(String email, String emailCode, NextSubscriber<Boolean> subscriber);
    void verifyPhone(Map<String,String> infoMap, NextSubscriber<BindBean> subscriber);
    /**
     * The smstype is forwarded as given, alongside the SMS code.
     */
    void findPwd(String mobile, String password, String code, String type, String smstype, NextSubscriber<Boolean> subscriber);
    void findPwdByEmail(String email, String password, String code, String type,NextSubscriber<Boolean> subscriber);
    void findPwdByMibao(String mobile, String password, String payPwd, String type,NextSubscriber<Boolean> subscriber);

    void mobileRequire(NextSubscriber<RegisterInfo> subscriber);
    void getIntroducer(Map<String,String> params, NextSubscriber<List<String>> subscriber);

    void threeBind(Map<String,String> params,NextSubscriber<Account> subscriber);
    void getUserInfo(String name, String headUrl, NextSubscriber<UserInfo> subscribe);

    void getGeetestConf(NextSubscriber<JSONObject> subscriber);
    void getThirdPartyInfo(Map params, NextSubscriber<Account> subscriber);


    /**
     * Takes no account, because the implementation looks up the account to restore. The subscriber
     * receives a String.
     */
    void autoLogin(NextSubscriber<String> subscriber);


}
