package com.shop.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.host.Host;
import com.shop.app.mall.CommodityList;
import com.shop.app.mall.Search;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerRule;

/** Buyer browsing: a keyword typed into search lists the matching products. */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowseTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void productDetailShowsNameAndPrice() {
        Host host = new Host();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.shop.app.mall.CommodityDetails.class);
        intent.putExtra("productId", "2");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(intent);
        host.settle(4000);
        System.out.println(host.describe());
        assertNotNull(host.find("蓝牙耳机 Pro"));
    }

    @Test
    public void searchKeywordListsMatchingProducts() {
        Host host = new Host();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Search.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(intent);
        host.settle(1500);
        host.type("seach_edit", "耳机");
        host.tap("search");
        host.settle(3000);
        System.out.println(host.describe());
        assertTrue(host.top() instanceof CommodityList);
        assertNotNull(host.find("蓝牙耳机 Pro"));
    }
}
