package com.shop.app;

import static org.junit.Assert.assertEquals;

import com.app.Jobs;
import com.app.R;
import com.app.host.Host;
import com.shop.app.merchants.merchants.ui.ApplicationStoreActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServerRule;

/** Merchant sign-up from the Me tab: a new user reaches the store application; the owner of an offline shop is turned away
 *  (an online shop's owner reaches the back office: MerchantBackOfficeTest). */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void newUserOpensTheStoreApplicationFromTheMeTab() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "13630000001", "开店");
        Jobs.step(host, "tap:商家入驻");
        assertEquals("您还没有开通商家", Jobs.text(host, "tips"));
        Jobs.step(host, "tap:approve");
        assertEquals(ApplicationStoreActivity.class, host.top().getClass());
        Jobs.step(host, "tap:approve");
        assertEquals("the shop's logo comes first", "请上传店铺头像", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meTabTurnsAwayTheOwnerOfAnOfflineShop() {
        Host host = Jobs.login(Jobs.start(), "13900000002", "abc123");
        Jobs.step(host, "tap:商家入驻");
        assertEquals(host.top().getString(R.string.notsupport), ShadowToast.getTextOfLatestToast());
    }
}
