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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServerRule;

/** The Me tab and what it opens: its menu, settings and logout, the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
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
        Jobs.tap(host, "user_setting");
        Jobs.tap(host, "app_logout");
        assertNull(AppApplication.getInstance().getAccount());
        assertTrue(host.describe(), ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LoginFragment));
    }

    @Test
    public void profileNicknameIsSavedAndShownOnTheMeTab() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340104", "旧名字");
        Jobs.tap(host, "userinfo_lin");
        host.step("tap:nicheng");
        host.step("type:input_text=新名字");
        host.step("tap:yes");
        Jobs.tap(host, "btn_update");
        assertEquals("个人资料修改成功", ShadowToast.getTextOfLatestToast());
        host.step("back");
        assertEquals("新名字", Jobs.text(host, "name"));
    }
}
