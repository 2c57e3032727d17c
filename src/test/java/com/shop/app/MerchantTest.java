package com.shop.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.app.host.Host;
import com.shop.app.merchants.merchants.beans.ClassificationBean1;
import com.shop.app.merchants.merchants.ui.Classification;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerRule;

/** Merchant back office: the seller adds a shop category, and it is in the category list. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void sellerAddsShopCategory() throws Exception {
        ShopSession.login(server, "13811110002");
        ShopSession.post("user/register/Enter", ShopSession.form("agreement", "1", "name", "测试小店",
                "truename", "李四", "card_no", "110101199001011234", "industry_id", "1"));
        Host host = new Host();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Classification.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(intent);
        host.settle(2000);

        host.tap("add");
        host.type("input_text", "手机配件");
        host.tap("yes");
        host.settle(2000);

        ListView list = ShopOrderTest.findList(host.top().getWindow().getDecorView());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("手机配件", ((ClassificationBean1.ClassificationDataBean) list.getAdapter().getItem(0)).getCategory_name());
    }
}
