/*
 * Three tests walk the IM settings screens and the diagnostics page. The two settings tests toggle
 * switches by view id and then read the server's saved chat settings back through `setting()`, so
 * a switch counts only once it has reached the server. The diagnostics test waits for the status
 * text that `NetStateCheckFragment` fills in and checks the sections it reports.
 */
package messager.app.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import messager.app.im.ImTestBase;
import messager.app.im.ui.fragment.chat.ChatFragment;
import messager.app.im.ui.fragment.net_check.NetStateCheckFragment;
import messager.app.im.ui.fragment.setting.ImSettingFragment;
import messager.app.im.ui.fragment.setting.item.chat.ImSettingChatFragment;
import messager.app.im.ui.fragment.setting.item.disturb.ImSettingDisturbFragment;
import messager.app.im.ui.fragment.setting.item.privacy.ImSettingPrivacyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The IM settings reached from the conversation list (chat settings saved on the server, the
 * privacy page), and the IM diagnostics page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ImTestBase {

    @Test
    public void settingsAreReachedAndSaved() throws Exception {
        open(ChatFragment.class, null);
        // The settings entry is reached from the conversation list by its visible label, not
        // opened directly.
        host.tap("聊天设置");
        host.settle(1000);
        shown(ImSettingFragment.class);

        click("im_seeting_msg_chat");
        shown(ImSettingChatFragment.class);
        click("im_setting_chat_enter_slide");
        // The check reads the server's copy, so a toggle that changed only the local switch would
        // time out here.
        await("enter-to-send saved", () -> setting().contains("\"is_enter_msg\":1"));

        // Going back returns to `ImSettingFragment`, whose privacy item is clicked next.
        host.back();
        host.settle(1000);
        click("im_seeting_msg_privacy");
        shown(ImSettingPrivacyFragment.class);
    }

    @Test
    public void doNotDisturbShowsTheWindowItSaves() {
        open(ImSettingDisturbFragment.class, null);
        click("im_setting_disturb_slide");
        // The two values are seconds since midnight: 32400 = 9 × 3600 (09:00) and 75600 = 21 ×
        // 3600 (21:00). The labels below show them in 12-hour form, morning and evening.
        await("the window is saved", () -> setting().contains("\"not_disturb_begin\":32400")
                && setting().contains("\"not_disturb_end\":75600"));
        TextView begin = (TextView) host.find("im_setting_disturb_time_begin");
        TextView end = (TextView) host.find("im_setting_disturb_time_end");
        assertEquals("上午 09:00", begin.getText().toString());
        assertEquals("晚上 09:00", end.getText().toString());
    }

    @Test
    public void diagnosticsReportNetworkAndLogin() {
        NetStateCheckFragment check = open(NetStateCheckFragment.class, null);
        TextView state = check.getView().findViewById(messager.app.R.id.status);
        // The report is written into the `status` view as the checks run, so the test waits for
        // the running-status heading before reading the full text.
        await("the checks ran", () -> state.getText().toString().contains("聊天服务运行状态"));
        String report = state.getText().toString();
        assertTrue(report, report.contains("网络环境检测") && report.contains("当前登录用户"));
    }

    /**
     * Each call asks the server afresh for the current settings as text. Checked exceptions become
     * `AssertionError` so this can be called inside `await` conditions, which cannot throw them.
     */
    private String setting() {
        try {
            return postIm("chat/chatUser", me.accessToken).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
