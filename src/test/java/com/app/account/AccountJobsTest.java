package com.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.Jobs;
import com.app.base.activity.MainActivity;
import com.app.host.Host;
import com.app.model.DataRepository;
import com.app.lg4e.ui.fragment.bind.BindFragment;
import com.app.my.BindAccount;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.FragmentActivity;

import appserver.AppServerRule;

/** Account jobs from the login screen: registration, password and SMS login, forgotten password, QQ binding;
 *  and from the account's settings: the mobile and e-mail bindings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @After
    public void tearDown() {
        Tencent.setAnswer(null);
    }

    private static void assertMeTabShows(Host host, String nickname) {
        assertEquals(host.describe(), MainActivity.class, host.top().getClass());
        Jobs.tab(host, "我的");
        assertEquals(nickname, Jobs.text(host, "name"));
    }

    @Test
    public void registerWithSmsCodeThenMeTabShowsTheNickname() {
        Host host = Jobs.start();
        Jobs.tab(host, "我的");
        Jobs.step(host, "tap:goto_regist", "type:register_phone=18612340001", "tap:register4code");
        Jobs.step(host, "type:register_code=" + server.server().lastCode("18612340001"), "type:register_name=小明",
                "tap:register_agree", "tap:register_next", "type:reset_pwd=abc12345", "type:reset_pwd2=abc12345",
                "type:pay_pwd=123456", "type:repay_pwd=123456", "tap:reset_pwd_ok");
        assertMeTabShows(host, "小明");
        assertEquals("ID:18612340001", Jobs.text(host, "bianhao"));
    }

    @Test
    public void registerRefusesAWrongSmsCodeAndATakenPhone() throws Exception {
        Jobs.register(server.server(), "18612340009", "abc12345", "123456", "已注册");
        Host host = Jobs.start();
        Jobs.tab(host, "我的");
        Jobs.step(host, "tap:goto_regist", "type:register_phone=18612340009", "tap:register4code");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        Jobs.step(host, "type:register_phone=18612340008", "tap:register4code");
        String wrong = "000000".equals(server.server().lastCode("18612340008")) ? "111111" : "000000";
        Jobs.step(host, "type:register_code=" + wrong, "tap:register_agree", "tap:register_next");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageThenTheRightOneLogsIn() throws Exception {
        Jobs.register(server.server(), "18612340002", "abc12345", "123456", "小红");
        Host host = Jobs.start();
        Jobs.tab(host, "我的");
        Jobs.step(host, "type:weichat_login_name=18612340002", "type:weichat_login_pwd=wrong999",
                "tap:weichat_login");
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        Jobs.step(host, "tap:register_agree", "tap:weichat_login");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        Jobs.step(host, "type:weichat_login_pwd=abc12345", "tap:weichat_login");
        assertMeTabShows(host, "小红");
    }

    @Test
    public void smsLoginWithTheCodeSent() throws Exception {
        Jobs.register(server.server(), "18612340003", "abc12345", "123456", "短信用户");
        Host host = Jobs.start();
        Jobs.tab(host, "我的");
        Jobs.step(host, "tap:weichat_login_phone", "type:ver_phone=18612340003");
        // the code button turns active once the server knows the number
        Jobs.calm(host);
        Jobs.step(host, "tap:ver4code", "tap:info_ok");
        Jobs.step(host, "type:ver_code=" + server.server().lastCode("18612340003"), "tap:ver_login");
        assertMeTabShows(host, "短信用户");
    }

    @Test
    public void forgottenLoginPasswordIsResetBySmsAndTheNewOneLogsIn() throws Exception {
        Host host = Jobs.start();
        Jobs.tab(host, "我的");
        // one method's fields at a time: the phone's first, the e-mail's after its switch
        Jobs.step(host, "tap:weichat_login_find_pwd");
        assertNull(host.describe(), host.find("retrieve_email"));
        Jobs.step(host, "tap:邮箱");
        assertNull(host.describe(), host.find("retrieve_phone"));
        Jobs.step(host, "type:retrieve_email=buyer1@example.com", "tap:手机号", "type:retrieve_phone=13700000001");
        // the code button turns active once the server knows the number
        Jobs.calm(host);
        Jobs.step(host, "tap:retrieve4code", "tap:info_ok");
        Jobs.step(host, "type:retrieve_code=" + server.server().lastCode("13700000001"), "tap:retrieve_next",
                "type:reset_pwd=new12345", "type:reset_pwd2=new12345", "tap:reset_pwd_ok");
        assertMeTabShows(host, "买家小王");
    }

    @Test
    public void mobileChangedFromTheBindingListShowsInTheList() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340010", "换手机");
        Jobs.step(host, "tap:user_setting", "tap:account_safe", "tap:绑定账号", "tap:bind#1", "tap:get_code");
        Jobs.step(host, "type:code=" + server.server().lastCode("18612340010"), "tap:bind_next",
                "type:phone=18612340011", "tap:get_code", "tap:info_ok");
        Jobs.step(host, "type:code=" + server.server().lastCode("18612340011"), "tap:bind_btn");
        assertEquals(host.describe(), BindAccount.class, host.top().getClass());
        assertNotNull(host.describe(), host.find("18612340011"));
    }

    @Test
    public void emailBoundFromTheBindingListAfterThePhoneCodeShowsInTheList() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340012", "绑邮箱");
        Jobs.step(host, "tap:user_setting", "tap:account_safe", "tap:绑定账号", "tap:bind#4", "tap:get_code");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        String wrong = "000000".equals(server.server().lastCode("18612340012")) ? "111111" : "000000";
        Jobs.step(host, "type:code=" + wrong, "tap:bind_next");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        Jobs.step(host, "type:code=" + server.server().lastCode("18612340012"), "tap:bind_next",
                "type:phone=bind12@example.com", "tap:get_code", "tap:info_ok");
        wrong = "000000".equals(server.server().lastCode("bind12@example.com")) ? "111111" : "000000";
        Jobs.step(host, "type:code=" + wrong, "tap:bind_btn");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        Jobs.step(host, "type:code=" + server.server().lastCode("bind12@example.com"), "tap:bind_btn");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(host.describe(), BindAccount.class, host.top().getClass());
        assertNotNull(host.describe(), host.find("bind12@example.com"));
        assertEquals("更换", Jobs.text(host, "bind#4"));
    }

    @Test
    public void weChatCodeIsHandedOnForItsAccessTokenWithoutCrashing() {
        Jobs.newProcess();
        DataRepository.getInstance().getAccessToken("wx-code-1");
    }

    @Test
    public void qqLoginOfANewQqAccountBindsAnExistingAccount() throws Exception {
        Jobs.register(server.server(), "18612340005", "abc12345", "123456", "绑定用户");
        Tencent.setAnswer((action, params, listener) -> {
            try {
                if (Tencent.ACTION_LOGIN.equals(action)) {
                    listener.onComplete(new JSONObject("{\"openid\":\"QQ-OPENID-5\",\"access_token\":\"t\",\"expires_in\":\"7776000\",\"ret\":0}"));
                } else {
                    listener.onComplete(new JSONObject("{\"ret\":0,\"nickname\":\"企鹅\",\"gender\":\"男\",\"figureurl_qq_2\":\"\"}"));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        Host host = Jobs.start();
        Jobs.tab(host, "我的");
        Jobs.step(host, "tap:register_agree", "tap:qq_login_oauth", "tap:tb_bind");
        assertTrue(host.describe(), ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BindFragment));
        Jobs.step(host, "type:bind_phone=18612340005", "type:input_pwd=abc12345", "tap:bind_next");
        assertMeTabShows(host, "绑定用户");
    }
}
