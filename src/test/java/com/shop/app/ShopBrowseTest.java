/*
 * Checks buyer browsing on a fresh Host: search by the button or by the keyboard key, the product
 * page with its 进店 and home menu, the notice list's pull-to-refresh, and a shop's category list.
 * Most tests need no account. The last one creates a category for each of two sellers by API and
 * logs a buyer in, to check that a shop lists only its own categories.
 */
package com.shop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.app.Jobs;
import com.app.base.activity.MainActivity;
import com.app.host.Host;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.StoreDetails;
import com.shop.app.mall.allcategory.AllCategoriesActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServerRule;

/** Buyer browsing from the mall tab: a keyword typed into search lists the matching products; a product's page shows it
 *  and its 进店 opens the shop's page. */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowseTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void searchFromTheMallTabListsTheProductAndItsPageShowsIt() {
        Host host = Jobs.start();
        Jobs.step(host, "tap:search", "type:seach_edit=耳机", "tap:search");
        assertNotNull(host.describe(), host.find("蓝牙耳机 Pro"));
        // the product's row
        Jobs.step(host, "tap:chanpin");
        assertEquals(host.describe(), CommodityDetails.class, host.top().getClass());
        assertNotNull(host.describe(), host.find("蓝牙耳机 Pro"));
        assertNotNull(host.describe(), host.find("¥299"));
        // jindian is the 进店 button; it must open the product's shop page.
        Jobs.step(host, "tap:jindian");
        assertEquals(host.describe(), StoreDetails.class, host.top().getClass());
    }

    @Test
    public void theKeyboardsSearchKeyListsTheProduct() {
        Host host = Jobs.start();
        Jobs.step(host, "tap:search", "type:seach_edit=耳机");
        // the keyboard's search key, as the keyboard reports it to the field
        ((EditText) host.find("seach_edit")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.calm(host);
        assertNotNull(host.describe(), host.find("蓝牙耳机 Pro"));
    }

    @Test
    public void aProductPagesMenuGoesBackToTheHomeTab() {
        Host host = Jobs.start();
        // column opens the page's menu, whose product_gohome entry must lead back to MainActivity
        // showing the home tab's marquee.
        Jobs.step(host, "tap:search", "type:seach_edit=耳机", "tap:search", "tap:chanpin", "tap:column", "tap:product_gohome");
        assertEquals(host.describe(), MainActivity.class, host.top().getClass());
        assertNotNull(host.describe(), host.find("marquee_view"));
    }

    @Test
    public void theNoticeListEndsEachPullAndRefreshesAgain() {
        Host host = Jobs.start();
        // Two pulls in a row: the second can start only once the first has ended, and neither may
        // leave the refreshing label behind.
        Jobs.step(host, "tap:marquee_view", "pull:list_view", "pull:list_view");
        assertNull(host.describe(), host.find("正在刷新..."));
        assertNotNull(host.describe(), host.find("平台上线公告"));
    }

    @Test
    public void aStoresAllCategoriesListsThatStoresCategoriesForABuyer() throws Exception {
        // Each seller adds a category to its own store; only the first seller's category belongs
        // to 数码旗舰店, so the second must not appear there.
        Jobs.call(server.server(), "13900000001", "abc123", "supply/category/Insert", "category_name", "手机配件");
        Jobs.call(server.server(), "13900000002", "abc123", "supply/category/Insert", "category_name", "时令水果");
        Host host = Jobs.loggedIn(server.server(), "13640000002", "看分类");
        Jobs.tab(host, "商家");
        Jobs.step(host, "tap:数码旗舰店", "tap:store_all_class");
        assertEquals(host.describe(), AllCategoriesActivity.class, host.top().getClass());
        assertNotNull(host.describe(), host.find("手机配件"));
        assertNull(host.describe(), host.find("时令水果"));
    }
}
