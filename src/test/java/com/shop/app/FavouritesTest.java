/*
 * Robolectric tests of the buyer's favourites, visit history and daily sign-in, run against one
 * class-wide AppServerRule server. openProduct is the shared start for the product tests: it logs
 * a new account in, goes to the shops tab and opens a shop's product. It checks the stock line so
 * later steps act on the right page. The tests then return to the Me tab or the sign-in tab and
 * look for the product or the day's mark by text and id.
 */
package com.shop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.app.Jobs;
import com.app.host.Host;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import appserver.AppServerRule;

/** The buyer's own lists from the Me tab: a product favourited on its page, the products visited;
 *  and the daily sign-in tab. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    /** From the shops tab to 鲜果小铺's page and its product 新鲜苹果 5斤装. */
    private static Host openProduct(String mobile) throws Exception {
        Host host = Jobs.loggedIn(server.server(), mobile, "收藏");
        Jobs.tab(host, "商家");
        Jobs.step(host, "tap:dianpu", "tap:chanpin");
        // The stock line proves the product page is open before a test taps anything on it.
        assertNotNull(host.describe(), host.find("库存:300件"));
        return host;
    }

    @Test
    public void productFavouritedOnItsPageShowsInTheFavourites() throws Exception {
        Host host = openProduct("13640000002");
        Jobs.step(host, "tap:product_collection");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Two backs leave the product and the shop before the Me tab is chosen.
        Jobs.step(host, "back", "back");
        Jobs.tab(host, "我的");
        Jobs.step(host, "tap:shoucangLinearLayout");
        assertNotNull(host.describe(), host.find("新鲜苹果 5斤装"));
    }

    @Test
    public void productTickedInTheCartAndFavouritedShowsInTheFavourites() throws Exception {
        Host host = openProduct("13640000006");
        // One item is added with addgouwuche, then three backs return to the tabs so the cart tab
        // can be chosen.
        Jobs.step(host, "tap:business_detail_share", "type:number=1", "tap:addgouwuche", "back", "back", "back");
        Jobs.tab(host, "购物车");
        // the second 选择 is the product's row (the first, its shop's)
        Jobs.step(host, "tap:编辑", "tap:选择#2", "tap:colection", "tap:yes");
        // In edit mode colection moves the ticked product to the favourites once yes confirms.
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        Jobs.tab(host, "我的");
        Jobs.step(host, "tap:shoucangLinearLayout");
        assertNotNull(host.describe(), host.find("新鲜苹果 5斤装"));
    }

    @Test
    public void visitedProductShowsInTheHistory() throws Exception {
        Host host = openProduct("13640000003");
        Jobs.step(host, "back", "back");
        Jobs.tab(host, "我的");
        Jobs.step(host, "tap:zujiLinearLayout");
        assertNotNull(host.describe(), host.find("新鲜苹果 5斤装"));
        // The history row shows the product's price as well as its name.
        assertNotNull(host.describe(), host.find("¥39.90"));
    }

    @Test
    public void signInOnceThenASecondSignInTheSameDayIsRefused() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "13640000004", "签到");
        Jobs.tab(host, "签到");
        // The toast log is emptied so the count below sees only toasts of the first tap.
        ShadowToast.reset();
        Jobs.step(host, "tap:sign_btn");
        assertEquals("no refusal on the first sign-in", 0, ShadowToast.shownToastCount());
        View mark = host.find("itemState");
        assertNotNull("today's cell is marked\n" + host.describe(), mark);
        TextView day = ((View) mark.getParent()).findViewById(R.id.itemTv);
        // The marked cell's itemTv must hold today's day of the month from the device calendar, so
        // the mark sits on today and not another day.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), day.getText().toString());
        // A second tap the same day must be refused with 已签到.
        Jobs.step(host, "tap:sign_btn");
        assertEquals("已签到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachCalendarPageShowsItsOwnMonthsSignIns() {
        // buyer1 signed in on 2025-03-15 (seed)
        Host host = Jobs.login(Jobs.start(), "13700000001", "abc123");
        Jobs.tab(host, "签到");
        // The year and month pickers move to the month after the existing sign-in, then lastTv
        // steps back one month to it.
        Jobs.step(host, "tap:year_txt", "tap:2025", "tap:month_txt", "tap:4", "tap:lastTv");
        View mark = host.find("itemState");
        assertNotNull("March 2025 has its mark\n" + host.describe(), mark);
        assertEquals("15", ((TextView) ((View) mark.getParent()).findViewById(R.id.itemTv)).getText().toString());
        // nextTv returns to the month after, which has no sign-in, so no itemState may be found.
        Jobs.step(host, "tap:nextTv");
        assertNull(host.describe(), host.find("itemState"));
        Jobs.step(host, "tap:year_txt", "tap:2026");
        // The year label shows the picked year followed by 年.
        assertEquals("2026 年", Jobs.text(host, "year_txt"));
    }

    @Test
    public void signInMadeEarlierTodayIsRefusedAfterARestart() throws Exception {
        Jobs.register(server.server(), "13640000005", "abc12345", "123456", "已签");
        // The sign-in is made through the API before the app starts, so the refusal must come from
        // what the server holds, not from the app's own state.
        Jobs.call(server.server(), "13640000005", "abc12345", "user/sign/Sign");
        Host host = Jobs.login(Jobs.start(), "13640000005", "abc12345");
        Jobs.tab(host, "签到");
        Jobs.step(host, "tap:sign_btn");
        assertEquals("已签到", ShadowToast.getTextOfLatestToast());
    }
}
