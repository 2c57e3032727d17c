package com.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.app.Jobs;
import com.app.base.activity.MainActivity;
import com.app.host.Host;
import com.app.lg4e.ui.fragment.bind.BindFragment;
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

/** Account jobs from the login screen: registration, password and SMS login, forgotten password, QQ binding. */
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
        host.step("tap:goto_regist");
        host.step("type:register_phone=18612340001");
        host.step("tap:register4code");
        host.step("type:register_code=" + server.server().lastCode("18612340001"));
        host.step("type:register_name=小明");
        host.step("tap:register_agree");
        host.step("tap:register_next");
        host.step("type:reset_pwd=abc12345");
        host.step("type:reset_pwd2=abc12345");
        host.step("type:pay_pwd=123456");
        host.step("type:repay_pwd=123456");
        host.step("tap:reset_pwd_ok");
        host.settle(2000);
        assertMeTabShows(host, "小明");
    }

    @Test
    public void registerRefusesAWrongSmsCodeAndATakenPhone() throws Exception {
        Jobs.register(server.server(), "18612340009", "abc12345", "123456", "已注册");
        Host host = Jobs.start();
        Jobs.tab(host, "我的");
        host.step("tap:goto_regist");
        host.step("type:register_phone=18612340009");
        host.step("tap:register4code");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        host.step("type:register_phone=18612340008");
        host.step("tap:register4code");
        String wrong = "000000".equals(server.server().lastCode("18612340008")) ? "111111" : "000000";
        host.step("type:register_code=" + wrong);
        host.step("tap:register_agree");
        host.step("tap:register_next");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageThenTheRightOneLogsIn() throws Exception {
        Jobs.register(server.server(), "18612340002", "abc12345", "123456", "小红");
        Host host = Jobs.start();
        Jobs.tab(host, "我的");
        host.step("type:weichat_login_name=18612340002");
        host.step("type:weichat_login_pwd=wrong999");
        host.step("tap:weichat_login");
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        host.step("tap:register_agree");
        host.step("tap:weichat_login");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        host.step("type:weichat_login_pwd=abc12345");
        host.step("tap:weichat_login");
        host.settle(2000);
        assertMeTabShows(host, "小红");
    }

    @Test
    public void smsLoginWithTheCodeSent() throws Exception {
        Jobs.register(server.server(), "18612340003", "abc12345", "123456", "短信用户");
        Host host = Jobs.start();
        Jobs.tab(host, "我的");
        host.step("tap:weichat_login_phone");
        host.step("type:ver_phone=18612340003");
        host.step("tap:ver4code");
        host.step("tap:info_ok");
        host.step("type:ver_code=" + server.server().lastCode("18612340003"));
        host.step("tap:ver_login");
        host.settle(2000);
        assertMeTabShows(host, "短信用户");
    }

    @Test
    public void forgottenLoginPasswordIsResetBySmsAndTheNewOneLogsIn() throws Exception {
        Jobs.register(server.server(), "18612340004", "abc12345", "123456", "忘记密码");
        Host host = Jobs.start();
        Jobs.tab(host, "我的");
        host.step("tap:weichat_login_find_pwd");
        host.step("type:retrieve_phone=18612340004");
        host.step("tap:retrieve4code");
        host.step("tap:info_ok");
        host.step("type:retrieve_code=" + server.server().lastCode("18612340004"));
        host.step("tap:retrieve_next");
        host.step("type:reset_pwd=new12345");
        host.step("type:reset_pwd2=new12345");
        host.step("tap:reset_pwd_ok");
        host.settle(2000);
        assertMeTabShows(host, "忘记密码");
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
        host.step("tap:register_agree");
        host.step("tap:qq_login_oauth");
        host.step("tap:tb_bind");
        assertTrue(host.describe(), ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BindFragment));
        host.step("type:bind_phone=18612340005");
        host.step("type:input_pwd=abc12345");
        host.step("tap:bind_next");
        host.settle(2000);
        assertMeTabShows(host, "绑定用户");
    }
}
