package com.shop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.app.host.Host;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.CommodityList;
import com.shop.app.mall.Search;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.app.base.fragment.mall.model.ProductEntity;

import appserver.AppServerRule;

/** Buyer browsing: a keyword typed into search lists the matching products; a product's page shows it. */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowseTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void searchListsProductThenDetailShowsIt() {
        Host host = new Host();
        Intent search = new Intent(RuntimeEnvironment.getApplication(), Search.class);
        search.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(search);
        host.settle(1500);
        host.type("seach_edit", "耳机");
        host.tap("search");
        host.settle(3000);
        assertTrue(host.top() instanceof CommodityList);
        ListView list = ShopOrderTest.findList(host.top().getWindow().getDecorView());
        ProductEntity found = (ProductEntity) list.getAdapter().getItem(0);
        assertEquals("蓝牙耳机 Pro", found.getProduct_name());

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CommodityDetails.class);
        detail.putExtra("productId", found.getProduct_id());
        detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(detail);
        host.settle(3000);
        assertNotNull(host.find("蓝牙耳机 Pro"));
        assertNotNull(host.find("¥299"));
    }
}
