/*
 * Declares the network calls behind login, registration, password recovery, verification codes and
 * social account binding, each returning an RxJava Observable of the parsed server result.
 * LoginRegister implements every method by sending to one server path through RequstData. Methods
 * that take a raw Map forward it as the request parameters without change. Methods with typed
 * String arguments build their parameter names themselves.
 */
package com.app.lg4e.model.impl.net;

import com.app.lg4e.pojo.RegisterInfo;
import com.app.my.beans.BindBean;
import com.app.pojo.RegisterResultBean;

import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface LgNetContract {
    Observable<Account> getThirdPartyInfo(Map param);

    Observable<Boolean> bindUser(Map param);

    Observable<RegisterInfo> mobileRequire();

    Observable<String> autoLogin();

    Observable<Boolean> findPwd(String to, String pwd, String code,
                                String type, String smstype);

    Observable<Boolean> findPwdMibao(String account, String pwd, String payPwd, String type);

    Observable<Boolean> findPwdEmail(String email, String pwd, String code, String type);

    Observable<List<String>> getIntroducer(Map param);

    Observable<String> getRegisterRule();

    Observable<Boolean> checkMobile(String mobile);

    /**
     * The three geetest values are sent as geetest_challenge, geetest_validate and
     * geetest_seccode, next to the account and password.
     */
    Observable<Account> login(String account, String password, String geetestC, String geetestV, String geetestS);


    Observable<RegisterResultBean> register(Map param);

    Observable<Boolean> registerCheck(Map param);

    Observable<Account> loginBySms(String account, String verify);

    /**
     * reg is sent as the is_new parameter in its decimal string form.
     */
    Observable<Boolean> getVerify(String number, int reg);

    Observable<Boolean> getEmailVerify(String email, int reg);

    Observable<Boolean>
    verifySmsCode(String account, String code);

    Observable<Boolean>
    verifySmsCodeValid(String phone, String code);

    Observable<Boolean>
    verifyEmailCode(String email, String code);

    Observable<BindBean> verifyPhone(Map<String, String> param);

    /**
     * Hits the same server path as login, but the caller builds the whole parameter Map.
     */
    Observable<Account> verifyLogin(Map<String, String> param);

    Observable<Account> threeBind(Map<String, String> param);

    Observable<UserInfo> getUserInfo(String chattype, String username);

    Observable<JSONObject> getGeetestConf();
}
