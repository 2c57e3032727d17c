/*
 * Drives the app through a Host against the class's app server to check the shop lists: the shops
 * tab, the mall's search, the home navigation and banner, and the nearby-shops lists with their
 * distance, district and relocate filters. Each test starts a Host or logs one in, then feeds
 * Jobs.step a sequence of step strings such as "tap:id", "type:id=text", "back", "allow" and
 * "at:lat,lng". It then checks the top activity's class and the texts it can find. host.describe()
 * is the message of almost every assertion, so a failing check reports what was on screen.
 */
package com.shop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.app.Jobs;
import com.app.host.Host;
import com.baidu.location.LocationClient;
import com.shop.app.mall.Search;
import com.shop.app.mall.ShopList;
import com.shop.app.mall.StoreDetails;
import com.shop.app.offlineshop.buinessdetail.OffLineShopDetails;
import com.shop.app.offlineshop.business.BusinessActivity;
import com.shop.app.offlineshop.businesslist.OffLineShopList;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import appserver.AppServerRule;

/** Shops from the start: the shops tab lists the seeded shops and opens a shop's page; the mall's
 *  search finds a shop by a keyword. */
@RunWith(RobolectricTestRunner.class)
public class OfflineShopTest {
    /**
     * JUnit builds this server once for the whole class, so every test reads the same seeded
     * shops; the one test that needs an account logs in with its own mobile.
     */
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void shopsTabListsTheShopsWithTheirAddressAndOpensAShopsPage() throws Exception {
        // Logs in on the class's server before the 商家 tab is opened.
        Host host = Jobs.loggedIn(server.server(), "13640000001", "逛店");
        Jobs.tab(host, "商家");
        // Each shop must show with its address line, so the rows carry more than the name.
        assertNotNull(host.describe(), host.find("数码旗舰店"));
        assertNotNull(host.describe(), host.find("天河区天河路1号"));
        assertNotNull(host.describe(), host.find("鲜果小铺"));
        assertNotNull(host.describe(), host.find("朝阳区建国路8号"));
        // the second row: 鲜果小铺
        Jobs.step(host, "tap:dianpu");
        // The page opened must be the fruit shop's page, showing its own product rather than the
        // first row's shop.
        assertEquals(host.describe(), StoreDetails.class, host.top().getClass());
        assertNotNull(host.describe(), host.find("鲜果小铺"));
        assertNotNull(host.describe(), host.find("新鲜苹果 5斤装"));
    }

    @Test
    public void mallSearchForAShopByKeywordListsOnlyTheMatchingShop() {
        Host host = Jobs.start();
        // seact_type then gouwuche changes what the search looks for before the keyword is typed;
        // the result must open ShopList, not a product list.
        Jobs.step(host, "tap:search", "tap:seact_type", "tap:gouwuche", "type:seach_edit=鲜果", "tap:search");
        assertEquals(host.describe(), ShopList.class, host.top().getClass());
        assertNotNull(host.describe(), host.find("鲜果小铺"));
        // The other shop must be absent, so the keyword filters the list rather than listing every
        // shop.
        assertNull(host.describe(), host.find("数码旗舰店"));
        Jobs.step(host, "tap:go_shop");
        assertEquals(host.describe(), StoreDetails.class, host.top().getClass());
        assertNotNull(host.describe(), host.find("鲜果小铺"));
    }

    @Test
    public void mallHomeNavsAndAdvertOpenTheShopListsAndTheAdvertisedShop() {
        Host host = Jobs.start();
        Jobs.step(host, "tap:店铺街");
        // 店铺街 lists every shop, so both seeded shops appear.
        assertEquals(host.describe(), ShopList.class, host.top().getClass());
        assertNotNull(host.describe(), host.find("数码旗舰店"));
        assertNotNull(host.describe(), host.find("鲜果小铺"));
        // back returns to the mall home before the next nav is tapped.
        Jobs.step(host, "back", "tap:商家列表");
        assertEquals(host.describe(), OffLineShopList.class, host.top().getClass());
        // its filter and search rows open what they say
        Jobs.step(host, "tap:全城", "tap:1km", "tap:搜索店铺");
        assertEquals(host.describe(), Search.class, host.top().getClass());
        // the banner turns to its second advert, 鲜果到家, and comes to rest on it
        Jobs.step(host, "back", "back");
        ViewPager banner = host.find("view_pager").findViewById(R.id.pager_banner);
        // Waits for at most 100 settles of 100, until the pager reports item 1 and has scrolled
        // exactly one page width, that is, until the swipe has ended. The tap below counts only
        // once the page is at rest; if it never rests, the loop still ends and the assertions
        // fail.
        for (int i = 0; i < 100 && (banner.getCurrentItem() != 1 || banner.getScrollX() != banner.getWidth()); i++) {
            host.settle(100);
        }
        Jobs.step(host, "tap:find_logo");
        assertEquals(host.describe(), StoreDetails.class, host.top().getClass());
        assertNotNull(host.describe(), host.find("鲜果小铺"));
    }

    @Test
    public void offlineShopHomeFromTheMallListsAShopOfTheChosenCityWithItsDistanceAndOpensItsDetails() {
        Host host = Jobs.start();
        Jobs.step(host, "tap:附近商家");
        // allow answers the app's permission request before the city is changed.
        host.allow();
        // located in 成都 (the location stand-in); the person picks 北京
        Jobs.step(host, "tap:business_address", "tap:北京市");
        assertEquals(host.describe(), BusinessActivity.class, host.top().getClass());
        // The distance is checked as the exact text, format included: two decimals and the KM
        // suffix.
        assertEquals(host.describe(), "距本地1521.65KM", Jobs.text(host, "business_distance"));
        Jobs.step(host, "tap:鲜果小铺");
        assertEquals(host.describe(), OffLineShopDetails.class, host.top().getClass());
        // The detail address puts the city names in front of the address line, which is why 北京市
        // appears twice.
        assertEquals(host.describe(), "北京市北京市朝阳区建国路8号", Jobs.text(host, "shopaddress"));
    }

    @Test
    public void offlineShopListsFilteredByDistanceAndDistrictListTheShopsThere() {
        Host host = Jobs.start();
        // the person stands 2 km from 鲜果小铺 (北京朝阳区, 水果生鲜 under 美食)
        RuntimeEnvironment.getApplication().getSharedPreferences(LocationClient.PREFS, Context.MODE_PRIVATE).edit()
                .putString(LocationClient.KEY_LATITUDE, "39.9087").putString(LocationClient.KEY_LONGITUDE, "116.4371").commit();
        Jobs.step(host, "tap:附近商家", "allow", "tap:美食", "tap:全城", "tap:3km");
        assertNotNull(host.describe(), host.find("鲜果小铺"));
        // The distance label now reads 3km, so tapping it reopens the menu to pick 1km. At 1km the
        // shop two kilometres away drops out and the empty label shows.
        Jobs.step(host, "tap:3km", "tap:1km");
        assertEquals(host.describe(), "1km", Jobs.text(host, "list_textpop1"));
        assertNull(host.describe(), host.find("鲜果小铺"));
        assertNotNull(host.describe(), host.find("暂无数据"));
        // the category 水果生鲜, then a district of 北京市
        Jobs.step(host, "tap:水果生鲜", "tap:全城", "tap:北京市", "tap:海淀区");
        // A district other than the shop's leaves the shop out; the label taps below reopen each
        // menu and switch to the shop's own district.
        assertNull(host.describe(), host.find("鲜果小铺"));
        Jobs.step(host, "tap:海淀区", "tap:北京市", "tap:朝阳区");
        assertNotNull(host.describe(), host.find("鲜果小铺"));
        assertNull(host.describe(), host.find("暂无数据"));
    }

    @Test
    public void offlineShopListsRelocateShowsWhereThePhoneIsNow() {
        Host host = Jobs.start();
        // at: sets where the phone reports itself before the list opens; the header shows the
        // street for that position.
        Jobs.step(host, "at:39.9087,116.4371", "tap:附近商家", "allow", "tap:美食");
        assertEquals(host.describe(), "当前位置:北京市东城区毛家湾胡同", Jobs.text(host, "list_address_user"));
        // the person walks to 三里屯 and taps the relocate icon beside 重新定位
        Jobs.step(host, "at:39.9335,116.4547", "tap:list_change_address");
        // The header must follow the new position once list_change_address is tapped.
        assertEquals(host.describe(), "当前位置:北京市朝阳区三里屯路", Jobs.text(host, "list_address_user"));
    }
}
