/*
 * Writes settings through SpUtil, discards the in-memory SharedPreferences cache and reads them
 * back, as after a process restart. The second test checks that getDkh gives null when the port is
 * absent, empty or not a number.
 */
package common.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.QueuedWork;

import common.app.AppApplication;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * SpUtil 的设置写进 SharedPreferences 文件，进程重启（内存里的缓存丢掉）后还能读回。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SpUtilTest {

    /** 写盘后丢掉 SharedPreferences 的内存缓存，下次读取从文件加载，相当于进程重启 */
    private static void restart() {
        // Waits for pending apply() writes to reach the files; dropping the cache before that
        // could reload old contents.
        QueuedWork.waitToFinish();
        // ContextImpl keeps loaded SharedPreferences in the static sSharedPrefsCache; clearing it
        // makes the next getSharedPreferences read the files again.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(SpUtilTest.class.getClassLoader(), "android.app.ContextImpl"),
                "sSharedPrefsCache", null);
    }

    @Test
    public void settingsSurviveRestart() {
        SpUtil.saveImIp("127.0.0.1");
        // The port is saved as a string and read back as an Integer.
        SpUtil.saveDkh("5222");
        SpUtil.saveShareWXAppid("wx-app");
        SpUtil.saveSpeakSetting("g1", true);
        SpUtil.saveYhjfSetting("u1", 3);
        SpUtil.saveCustomJinYanTime(Arrays.asList(10L, 60L));
        SpUtil.setShowImageBigError(false);
        SpUtil.setDayFirst();

        restart();

        assertEquals("127.0.0.1", SpUtil.getImIp());
        assertEquals(Integer.valueOf(5222), SpUtil.getDkh());
        assertEquals("wx-app", SpUtil.getShareWXAppid());
        assertTrue(SpUtil.getSpeakfSetting("g1"));
        // A group with no saved setting reads as false.
        assertFalse(SpUtil.getSpeakfSetting("g2"));
        assertEquals(3, SpUtil.getYhjfSetting("u1"));
        assertEquals(Arrays.asList(10L, 60L), SpUtil.getCustomJinYanTimes());
        assertFalse(SpUtil.getShowImageBigError());
        // After setDayFirst, isDayFirst must read false, even once reloaded from disk.
        assertFalse(SpUtil.isDayFirst());
    }

    @Test
    public void imPortIsNullWhenMissingOrNotNumber() {
        assertNull(SpUtil.getDkh());
        SpUtil.saveDkh("");
        assertNull(SpUtil.getDkh());
        SpUtil.saveDkh("abc");
        assertNull(SpUtil.getDkh());
    }
}
