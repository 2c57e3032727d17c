package com.shop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.app.host.Host;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.shop.app.my.Orders;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.app.ActivityRouter;
import common.app.mall.PaymentOptions;

import appserver.AppServerRule;

/** Buyer: a product put into the cart is checked out, and the order is in the order list with its total. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    private static void open(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(intent);
    }

    static android.widget.ListView findList(android.view.View v) {
        if (v instanceof android.widget.ListView) {
            return (android.widget.ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void cartCheckoutThenOrderListed() throws Exception {
        ShopSession.login(server, "13811110001");
        ShopSession.post("user/address/insert", ShopSession.form("contact", "张三", "tel", "13811110001",
                "province", "广东省", "city", "广州市", "county", "天河区", "town", "天河南街道", "address", "天河路2号"));
        Host host = new Host();

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CommodityDetails.class);
        detail.putExtra("productId", "2");
        open(detail);
        host.settle(3000);
        host.tap("business_detail_share");
        host.settle(1000);
        host.type("number", "1");
        host.tap("addgouwuche");
        host.settle(2000);

        open(ActivityRouter.getEmptyContentIntent(RuntimeEnvironment.getApplication(),
                "com.shop.app.mall.shoppingcart.ShoppingCartFragment"));
        host.settle(3000);
        host.tap("all");
        assertEquals("¥299.00", ((TextView) host.find("allmoney")).getText().toString());
        host.tap("settlement");
        host.settle(3000);
        assertTrue(host.top() instanceof ConfirmOrderNewActivity);
        host.tap("go");
        host.settle(3000);
        assertTrue(host.top() instanceof PaymentOptions);

        open(new Intent(RuntimeEnvironment.getApplication(), Orders.class));
        host.settle(3000);
        // the first page lists all orders
        androidx.fragment.app.Fragment all = ((Orders) host.top()).getSupportFragmentManager().getFragments().get(0);
        android.widget.ListView list = findList(all.getView());
        com.shop.app.pojo.Order.OrderInfo order = (com.shop.app.pojo.Order.OrderInfo) list.getAdapter().getItem(0);
        assertEquals("309.00", order.sellPriceTotal);
        assertEquals("蓝牙耳机 Pro", order.ext.get(0).productName);
        assertEquals(0, order.status);
    }
}
