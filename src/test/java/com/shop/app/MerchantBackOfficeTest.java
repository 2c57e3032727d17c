package com.shop.app;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.app.Jobs;
import com.app.host.Host;
import com.shop.app.merchants.merchants.ui.Classification;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerRule;

/**
 * Merchant back office: the seller adds a shop category, and it is in the category list. No screen of
 * the app opens the back office for an approved shop (BusinessActivity closes itself for it), so the
 * test opens the category screen as the back office's grid does.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantBackOfficeTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void sellerAddsShopCategory() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "13630000101", "店主");
        Jobs.call(server.server(), "13630000101", "abc12345", "user/register/Enter", "agreement", "1",
                "name", "测试小店", "truename", "李四", "card_no", "110101199001011234", "industry_id", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Classification.class);
        host.top().startActivity(intent);
        Jobs.calm(host);
        Jobs.step(host, "tap:add", "type:input_text=手机配件", "tap:yes");
        assertNotNull(host.describe(), host.find("手机配件"));
    }
}
