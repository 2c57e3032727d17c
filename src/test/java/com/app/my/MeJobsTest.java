package com.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.Jobs;
import com.app.host.Host;
import com.app.lg4e.ui.fragment.login.LoginFragment;

import common.app.AppApplication;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServerRule;

/** The Me tab and what it opens: its menu, settings and logout, profile, addresses, passwords, real name, my QR. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void meTabShowsTheAccountAndTheMenuOfItsScreens() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340101", "我的名字");
        assertEquals("我的名字", Jobs.text(host, "name"));
        assertEquals("ID:18612340101", Jobs.text(host, "bianhao"));
        for (String item : new String[]{"我的动态", "我的技能", "技能商城", "客服中心", "切换样式"}) {
            assertNotNull(item, host.find(item));
        }
    }

    @Test
    public void menuPatternTurnsTheMenuIntoAList() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340102", "样式");
        RecyclerView menu = (RecyclerView) host.find("me_menu");
        assertTrue(menu.getLayoutManager() instanceof GridLayoutManager);
        host.step("tap:切换样式");
        host.step("tap:listImageView");
        assertTrue(((RecyclerView) host.find("me_menu")).getLayoutManager().getClass().getSimpleName(),
                !(((RecyclerView) host.find("me_menu")).getLayoutManager() instanceof GridLayoutManager));
    }

    @Test
    public void settingsLogoutEndsTheSessionAndShowsTheLoginScreen() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340103", "退出");
        host.step("tap:user_setting");
        host.step("tap:app_logout");
        assertNull(AppApplication.getInstance().getAccount());
        assertTrue(host.describe(), ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LoginFragment));
    }

    @Test
    public void profileNicknameIsSavedAndShownOnTheMeTab() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340104", "旧名字");
        host.step("tap:userinfo_lin");
        host.step("tap:nicheng");
        host.step("type:input_text=新名字");
        host.step("tap:yes");
        host.step("tap:btn_update");
        assertEquals("个人资料修改成功", ShadowToast.getTextOfLatestToast());
        host.step("back");
        assertEquals("新名字", Jobs.text(host, "name"));
    }

    @Test
    public void addressWithAnAreaIsAddedAndListed() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340105", "收货人");
        host.step("tap:user_setting");
        host.step("tap:address_setting");
        host.step("tap:xinzeng");
        host.step("type:name=张三");
        host.step("type:mobile=13712345678");
        host.step("tap:dizhi");
        host.step("tap:广东省");
        host.step("tap:广州市");
        host.step("tap:天河区");
        host.step("tap:天河南街道");
        host.step("type:detail=天河路1号");
        host.step("tap:xinzeng");
        assertEquals("地址添加成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(host.describe(), host.find("张三"));
    }

    @Test
    public void loginPasswordIsChangedAndPayPasswordResetBySms() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340106", "改密码");
        host.step("tap:user_setting");
        host.step("tap:account_safe");
        host.step("tap:xiugaimima");
        host.step("tap:denglumimaxiugai");
        host.step("type:oldPwd=wrong999");
        host.step("type:newPwd=new12345");
        host.step("type:reNewPwd=new12345");
        host.step("tap:update");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        host.step("type:oldPwd=abc12345");
        host.step("tap:update");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        host.step("tap:zhifumimaxiugai");
        host.step("tap:wangjimima");
        host.step("tap:retrieve4code");
        host.step("tap:info_ok");
        host.step("type:retrieve_code=" + server.server().lastCode("18612340106"));
        host.step("type:newPwd=654321");
        host.step("tap:retrieve_next");
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameVerificationAsksForTheIdCardPhotos() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340107", "实名");
        host.step("tap:user_setting");
        host.step("tap:account_safe");
        host.step("tap:authent");
        host.step("type:name=王小明");
        host.step("type:cardno=110101199003074514");
        host.step("tap:approve");
        assertEquals("请上传证件照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myQrCodeShowsTheUser() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340108", "二维码");
        host.step("tap:userinfo_lin");
        host.step("tap:erweima");
        assertEquals("二维码", Jobs.text(host, "name"));
        assertNotNull(((android.widget.ImageView) host.find("qrcode")).getDrawable());
    }
}
