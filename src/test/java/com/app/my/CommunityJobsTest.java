/*
 * Drives the app's Me tab end to end against a local app server. Each test logs in a new user,
 * replays taps, typing and prompts through Jobs.step, then checks the screen, the latest toast or
 * saved preferences.
 */
package com.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.app.Jobs;
import com.app.host.Host;

import common.app.base.model.http.config.HttpMethods;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServerRule;

/** Jobs of the Me tab's menu and settings: moments, skills, customer service, about, feedback and the API setting. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    /**
     * A class rule, so one server serves every test here; each test therefore uses its own phone
     * number.
     */
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void momentIsPublishedAndListed() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340301", "动态");
        // Steps are "tap:" a text or view id, and "type:" a view id followed by "=" and the text.
        Jobs.step(host, "tap:我的动态", "tap:发布", "tap:发表", "type:content=今天天气不错", "tap:发布");
        assertNotNull(host.describe(), host.find("今天天气不错"));
        // a comment on it shows under it at once
        Jobs.step(host, "tap:pop", "tap:评论", "type:chattext=出去走走", "tap:go");
        assertNotNull(host.describe(), host.find("出去走走"));
    }

    @Test
    public void momentWithAPlacePickedOnTheMapIsListedWithIt() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340331", "位置");
        Jobs.step(host, "tap:我的动态", "tap:发布", "tap:发表", "type:content=广场散步", "tap:suozaiweizhi", "allow",
                "tap:天府广场");
        // The picked place shows in the form (weizhi) before publishing and in the listed moment
        // (position) after.
        assertEquals("天府广场", Jobs.text(host, "weizhi"));
        Jobs.step(host, "tap:发布");
        assertEquals("天府广场", Jobs.text(host, "position"));
    }

    @Test
    public void onePhotoMomentIsListedWithItsPhoto() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340332", "照片");
        // The "camera" step answers the capture the 拍照 choice starts.
        Jobs.step(host, "tap:我的动态", "tap:发布", "tap:发表", "tap:item_grida_image", "tap:拍照", "camera",
                "tap:发布");
        assertNotNull(host.describe(), host.find("img"));
    }

    @Test
    public void mySkillsAreChosenAndSaved() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340302", "技能");
        Jobs.step(host, "tap:我的技能", "tap:保存");
        // Saving before any skill is chosen is rejected.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // skill_name_tv: the grid's last tile, the one that opens the field for a new skill
        Jobs.step(host, "tap:摄影", "tap:skill_name_tv", "type:input_skill_etv=滑板", "tap:add_skill_btn", "tap:保存");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Reopening the page shows the new skill, so the save reached the server.
        Jobs.step(host, "tap:我的技能");
        assertNotNull(host.describe(), host.find("滑板"));
    }

    @Test
    public void skillCenterListsAnotherUsersExchange() throws Exception {
        // A second account posts an exchange straight through the API, so the list shows another
        // user's entry.
        Jobs.register(server.server(), "18612340305", "abc12345", "123456", "老师");
        Jobs.call(server.server(), "18612340305", "abc12345", "user/skillexchange/Insert", "skill_goodat_str", "书法",
                "skill_want_str", "摄影", "img_str", "", "remark", "书法换摄影，周末有空");
        Host host = Jobs.loggedIn(server.server(), "18612340306", "学生");
        Jobs.step(host, "tap:技能商城");
        assertNotNull(host.describe(), host.find("书法换摄影，周末有空"));
    }

    @Test
    public void customerServiceListsThePlatformService() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340303", "客服");
        Jobs.step(host, "tap:客服中心");
        assertNotNull(host.describe(), host.find("平台客服"));
    }

    @Test
    public void feedbackFromAboutNeedsTenCharactersAndIsSent() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340304", "反馈");
        // "闪退了" is three characters, under the ten the form asks for.
        Jobs.step(host, "tap:user_setting", "tap:about", "tap:问题反馈", "type:note_ev=闪退了", "tap:btnSubmit");
        assertEquals("问题描述至少需要10个字", ShadowToast.getTextOfLatestToast());
        // Fourteen characters pass the length check; the missing image is checked next.
        Jobs.step(host, "type:note_ev=打开订单页面时应用闪退了两次", "tap:btnSubmit");
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        Jobs.step(host, "tap:image_iv", "tap:btn1", "camera", "tap:btnSubmit");
        assertEquals("反馈成功，感谢您的支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nineQuickTapsOnTheAboutLogoOpenTheApiSettingWhichSavesTheSite() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340307", "接口");
        Jobs.step(host, "tap:user_setting", "tap:about");
        // Ten taps are made directly, with no settling between them, so they count as quick.
        for (int i = 0; i < 10; i++) {
            host.tap("iv_logo");
        }
        // Lets the setting screen the taps opened settle before typing into it.
        Jobs.calm(host);
        Jobs.step(host, "type:api_site=127.0.0.1:18081", "tap:api_save");
        assertEquals("请输入以 http:// 或 https:// 开头的地址", ShadowToast.getTextOfLatestToast());
        Jobs.step(host, "type:api_site=http://127.0.0.1:18081", "tap:api_save");
        // The address is stored with a trailing slash added.
        assertEquals("http://127.0.0.1:18081/", RuntimeEnvironment.getApplication()
                .getSharedPreferences(HttpMethods.SP_NAME, Context.MODE_PRIVATE).getString(HttpMethods.KEY_BASE_SITE, null));
    }
}
