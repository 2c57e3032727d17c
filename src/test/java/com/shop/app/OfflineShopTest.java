package com.shop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.app.host.Host;
import com.shop.app.offlineshop.buinessdetail.OffLineShopDetails;
import com.shop.app.offlineshop.businesslist.OffLineShopList2;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerRule;

/** Offline shops: the local shop list shows the shop, and its page shows its name and address. */
@RunWith(RobolectricTestRunner.class)
public class OfflineShopTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void shopListThenShopPage() {
        Host host = new Host();
        Intent list = new Intent(RuntimeEnvironment.getApplication(), OffLineShopList2.class);
        list.putExtra("keyword", "鲜果");
        list.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(list);
        host.settle(3000);
        android.widget.ListView shops = ShopOrderTest.findList(host.top().getWindow().getDecorView());
        assertEquals("鲜果小铺", ((com.shop.app.offlineshop.bean.OfflineShopBean) shops.getAdapter().getItem(0)).getName());

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), OffLineShopDetails.class);
        detail.putExtra("shopId", "2");
        detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(detail);
        host.settle(3000);
        assertNotNull(host.find("鲜果小铺"));
        assertNotNull(host.find("北京市北京市朝阳区建国路8号"));
    }
}
