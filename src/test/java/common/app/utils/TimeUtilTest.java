/*
 * Checks TimeUtil and AllUtils formatting with the default time zone pinned to Asia/Shanghai, so
 * fixed instants give the same strings on any machine. tearDown restores the previous zone,
 * because TimeZone.setDefault changes it for the whole JVM. TimeUtil's formatters take
 * milliseconds, while AllUtils takes server seconds as a string.
 */
package common.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 列表、详情、聊天里显示的时间格式。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeUtilTest {
    private TimeZone mDefault;

    @Before
    public void setUp() {
        mDefault = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mDefault);
    }

    @Test
    public void serverSecondsFormatAsScreensShow() {
        long seconds = 1700000000L; // 2023-11-15 06:13:20 +08:00
        assertEquals("11-15 06:13", TimeUtil.getMMddHHMM(seconds * 1000L));
        assertEquals("2023-11-15 06:13", TimeUtil.getYYYYMMddHHMM(seconds * 1000L));
        assertEquals("2023-11-15", TimeUtil.getYYYYMMdd(seconds * 1000L));
        assertEquals("2023-11-15 06:13:20", AllUtils.times("" + seconds));
        assertEquals("2023-11-15", AllUtils.getTimeNYR("" + seconds));
        // 1700000000 minus 1699977600 is 22400 s, which is 6 h 13 min 20 s, the time of day shown
        // above; so this value is that day's local midnight.
        assertEquals(1699977600000L, TimeUtil.getStringToDate("2023-11-15", "yyyy-MM-dd"));
    }

    @Test
    public void relativeTimeForArticlesAndComments() {
        // Seconds, the unit getTimeFormatText expects as a string.
        long now = System.currentTimeMillis() / 1000;
        assertEquals("刚刚", TimeUtil.getTimeFormatText("" + (now - 10)));
        assertEquals("5分钟前", TimeUtil.getTimeFormatText("" + (now - 5 * 60)));
        assertEquals("3小时前", TimeUtil.getTimeFormatText("" + (now - 3 * 3600)));
        assertEquals("2天前", TimeUtil.getTimeFormatText("" + (now - 2 * 86400)));
        // A null time gives an empty string rather than an exception.
        assertEquals("", TimeUtil.getTimeFormatText(null));
    }

    @Test
    public void chatTimestampsAndGrouping() {
        Calendar c = Calendar.getInstance();
        // Only hour and minute are set; the seconds keep the current value, which the HH:mm output
        // does not show.
        c.set(Calendar.HOUR_OF_DAY, 9);
        c.set(Calendar.MINUTE, 5);
        assertEquals("09:05", TimeUtil.getTimestampString(c.getTime()));
        c.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals("昨天 09:05", TimeUtil.getTimestampString(c.getTime()));
        // isCloseEnough compares two millisecond times: one minute apart counts as close, ten
        // minutes does not.
        assertTrue(TimeUtil.isCloseEnough(0, 60 * 1000L));
        assertFalse(TimeUtil.isCloseEnough(0, 10 * 60 * 1000L));
    }
}
