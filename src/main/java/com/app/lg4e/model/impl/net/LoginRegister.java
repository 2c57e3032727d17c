/*
 * Implements LgNetContract by mapping each call to one server path and handing the parameters and
 * the expected result type to RequstData.getResponseBody, whose Observable is returned directly.
 * Calls come in two forms. Some forward a caller-built Map unchanged. Others pair a fixed array of
 * parameter names with an array of values, matched by index. Calls that carry a password pass the
 * plain password through EAICoderUtil.getRSAPublicCode before sending. The class holds only a
 * static constant, so calls share no state.
 */
package com.app.lg4e.model.impl.net;

import com.app.lg4e.pojo.RegisterInfo;
import com.app.my.beans.BindBean;
import com.app.pojo.RegisterResultBean;
import com.google.gson.reflect.TypeToken;

import common.app.im.model.base.RequstData;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.utils.digest.EAICoderUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoginRegister implements LgNetContract {

    private static final String TAG   = "LoginRegister";
    @Override
    public Observable<Account> getThirdPartyInfo(Map param) {
        return RequstData.getResponseBody("user/login/GetBindOrSocialInfo",
                param, Account.class);
    }

    @Override
    public Observable<Boolean> bindUser(Map param) {
        return RequstData.getResponseBody("user/login/BindUserBySocial",
                param, Boolean.class);
    }

    @Override
    public Observable<RegisterInfo> mobileRequire() {
        return RequstData.getResponseBody("user/register/GetRegisterInfo",
                RegisterInfo.class);
    }

    @Override
    public Observable<String> autoLogin() {
        return RequstData.getResponseBody("user/login/AutoLogin",
                String.class);
    }

    @Override
    public Observable<Boolean> findPwd(String to, String pwd, String code,
                                       String type, String smstype) {
        // The password is encoded once and sent as both password and repwd, so the two always
        // match.
        String passWord = EAICoderUtil.getRSAPublicCode(pwd);
        // The name and value arrays line up by index: to goes out as mobile, code as verify and
        // smstype as verify_type. mode is fixed to 1, while findPwdMibao uses 3 and findPwdEmail
        // uses 2, and email is sent empty here.
        return RequstData.getResponseBody("user/password/FindPwd",
                new String[]{"type", "mode", "mobile", "email", "password", "repwd", "verify", "verify_type"},
                new String[]{type, "1", to, "", passWord, passWord, code, smstype},
                Boolean.class);
    }
    @Override
    public Observable<Boolean> findPwdMibao(String account, String pwd, String payPwd, String type) {
        String passWord = EAICoderUtil.getRSAPublicCode(pwd);
        // Mode 3 sends an empty verify. payPwd goes out under the name code without encoding; only
        // the login password passes through getRSAPublicCode.
        return RequstData.getResponseBody("user/password/FindPwd",
                new String[]{"type", "mode", "account", "password", "repwd", "verify", "code"},
                new String[]{type, "3", account, passWord, passWord, "", payPwd},
                Boolean.class);
    }

    @Override
    public Observable<Boolean> findPwdEmail(String email, String pwd, String code, String type) {
        String passWord = EAICoderUtil.getRSAPublicCode(pwd);
        // Mode 2 puts the email under account and sends no verify_type, unlike findPwd.
        return RequstData.getResponseBody("user/password/FindPwd",
                new String[]{"type", "mode", "account", "password", "repwd", "verify"},
                new String[]{type, "2", email, passWord, passWord, code},
                Boolean.class);
    }

    @Override
    public Observable<List<String>> getIntroducer(Map param) {
        // An anonymous TypeToken subclass, created by the trailing braces, carries the full
        // List<String> type. A plain Class object would lose the element type at runtime.
        return RequstData.getResponseBody("user/user/GetIntroducer",
                param, new TypeToken<List<String>>() {
                });
    }

    @Override
    public Observable<String> getRegisterRule() {
        // The single type parameter is fixed to register, so this always asks GetAgreement for the
        // same agreement.
        return RequstData.getResponseBody("user/user/GetAgreement",
                new String[]{"type"},
                new String[]{"register"},
                String.class);
    }

    @Override
    public Observable<Boolean> checkMobile(String mobile) {
        return RequstData.getResponseBody("user/user/CheckMobileExist",
                new String[]{"mobile"},
                new String[]{mobile},
                Boolean.class);
    }

    @Override
    public Observable<Account> login(String account, String password, String geetestC, String geetestV, String geetestS) {
        // Only the password is encoded. guid is always sent empty, and the three geetest values
        // are forwarded unchanged.
        String passWord = EAICoderUtil.getRSAPublicCode(password);
        return RequstData.getResponseBody("user/login/Login",
                new String[]{"name", "passwd", "guid", "geetest_challenge", "geetest_validate", "geetest_seccode"},
                new String[]{account, passWord, "", geetestC, geetestV, geetestS},
                Account.class);
    }

    @Override
    public Observable<Account> verifyLogin(Map<String, String> param) {
        // No encoding is applied here, so any password in the Map is sent exactly as the caller
        // put it.
        return RequstData.getResponseBody("user/login/Login",
                param,
                Account.class);
    }


    @Override
    public Observable<RegisterResultBean> register(Map param) {
        return RequstData.getResponseBody("user/register/Register",
                param,
                RegisterResultBean.class);
    }

    @Override
    public Observable<Boolean> registerCheck(Map param) {
        return RequstData.getResponseBody("user/register/RegisterCheck",
                param,
                Boolean.class);
    }

    @Override
    public Observable<Account> loginBySms(String account, String verify) {
        return RequstData.getResponseBody("user/login/LoginBySms",
                new String[]{"name", "verify"},
                new String[]{account, verify},
                Account.class);
    }

    @Override
    public Observable<Boolean> getVerify(String number, int reg) {
        // reg + "" turns the int into its decimal string; reg 1 is sent as is_new "1".
        return RequstData.getResponseBody("user/verify/GetMobileVerify",
                new String[]{"account", "is_new"},
                new String[]{number, reg + ""},
                Boolean.class);
    }

    @Override
    public Observable<Boolean> getEmailVerify(String email, int reg) {
        // Same parameter shape as getVerify, with the email sent under account.
        return RequstData.getResponseBody("user/verify/GetEmailVerify",
                new String[]{"account", "is_new"},
                new String[]{email, reg + ""},
                Boolean.class);
    }

    @Override
    public Observable<Boolean>
    verifySmsCode(String account, String code) {
        // Sends the number under account, whereas verifySmsCodeValid sends it under mobile to a
        // different path.
        return RequstData.getResponseBody("user/verify/CheckMobileVerify",
                new String[]{"account", "verify"},
                new String[]{account, code},
                Boolean.class);
    }

    @Override
    public Observable<Boolean>
    verifySmsCodeValid(String phone, String code) {
        return RequstData.getResponseBody("user/verify/CheckSmsVerifyValid",
                new String[]{"mobile", "verify"},
                new String[]{phone, code},
                Boolean.class);
    }

    @Override
    public Observable<Boolean>
    verifyEmailCode(String mail, String code) {
        return RequstData.getResponseBody("user/verify/CheckEmailVerify",
                new String[]{"account", "verify"},
                new String[]{mail, code},
                Boolean.class);
    }

    @Override
    public Observable<BindBean> verifyPhone(Map<String, String> param) {
        // The Map goes to the pre-check path, and the reply is parsed as BindBean rather than
        // Account.
        return RequstData.getResponseBody("user/login/BindUserBySocialPreCheck",
                param, BindBean.class);
    }

    @Override
    public Observable<Account> threeBind(Map<String, String> param) {
        // The Map goes to the DoBind path, and the reply is parsed as a full Account.
        return RequstData.getResponseBody("user/login/BindUserBySocialDoBind",
                param, Account.class);
    }

    @Override
    public Observable<UserInfo> getUserInfo(String chattype, String username) {
        // Only username is put into the request.
        return RequstData.getResponseBody("user/user/getUserInfo",
                new String[]{"username"},
                new String[]{username},
                UserInfo.class);
    }

    @Override
    public Observable<JSONObject> getGeetestConf() {
        // Both arrays are null, so no named parameters are passed. The reply is requested as an
        // org.json JSONObject instead of a Gson bean.
        return RequstData.getResponseBody("basic/geetest/GetConfig",
                null, null, JSONObject.class);
    }
}
