package com.shop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;

import java.util.List;

import com.app.Jobs;
import com.app.R;
import com.app.host.Host;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.my.Orders;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import common.app.mall.PaymentOptions;
import common.app.my.Photo;

import appserver.AppServerRule;

/** Buyer: a product put into the cart from its page is checked out from the cart tab with an address,
 *  paid from the wallet balance with the pay password, and the order list shows it paid with its total. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    /** A registered buyer with 1000 in the wallet and an address logs in; the product found by search
     *  goes into the cart, is checked out from the cart tab and the payment options show. */
    private static Host checkOut(String mobile) throws Exception {
        Jobs.register(server.server(), mobile, "abc12345", "123456", "买家" + mobile.substring(7));
        Jobs.recharge(server.server(), mobile, "abc12345", "1000");
        Jobs.call(server.server(), mobile, "abc12345", "user/address/insert", "contact", "张三", "tel", mobile,
                "province", "广东省", "city", "广州市", "county", "天河区", "town", "天河南街道", "address", "天河路2号");
        Host host = Jobs.login(Jobs.start(), mobile, "abc12345");
        Jobs.tab(host, "首页");
        Jobs.step(host, "tap:search", "type:seach_edit=耳机", "tap:search", "tap:chanpin");
        Jobs.step(host, "tap:business_detail_share", "type:number=1", "tap:addgouwuche", "back", "back", "back");
        Jobs.tab(host, "购物车");
        Jobs.step(host, "tap:all");
        assertEquals("¥299.00", Jobs.text(host, "allmoney"));
        Jobs.step(host, "tap:settlement");
        // 299.00 and 10.00 freight
        assertEquals("309", Jobs.text(host, "allmoney"));
        Jobs.step(host, "tap:go");
        assertEquals(host.describe(), PaymentOptions.class, host.top().getClass());
        return host;
    }

    @Test
    public void cartCheckoutPaidFromTheBalanceShowsInTheOrderListAsWaitingToBeSent() throws Exception {
        Host host = checkOut("13610000001");
        Jobs.step(host, "tap:余额", "tap:pay", "type:input_text=123456", "tap:yes");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(host.describe(), Orders.class, host.top().getClass());
        assertEquals("待发货", Jobs.text(host, "status"));
        assertNotNull(host.describe(), host.find("合计：¥309.00"));
        // the order's detail counts the shipping once and shows no label of a time not yet set
        Jobs.step(host, "tap:蓝牙耳机 Pro");
        assertEquals("合计：¥309.00", Jobs.text(host, "product_price_info"));
        assertNull(host.describe(), host.find("发货时间"));
    }

    @Test
    public void plusOnAClearedQuantityInTheCartLeavesItCleared() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "13610000005", "买家0005");
        Jobs.tab(host, "首页");
        Jobs.step(host, "tap:search", "type:seach_edit=耳机", "tap:search", "tap:chanpin");
        Jobs.step(host, "tap:business_detail_share", "type:number=1", "tap:addgouwuche", "back", "back", "back");
        Jobs.tab(host, "购物车");
        Jobs.step(host, "type:number=", "tap:jia");
        assertEquals(host.describe(), "", Jobs.text(host, "number"));
    }

    @Test
    public void addToCartOrBuyNowWithAClearedQuantityDoesNothing() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "13610000006", "买家0006");
        Jobs.tab(host, "首页");
        Jobs.step(host, "tap:search", "type:seach_edit=耳机", "tap:search", "tap:chanpin");
        Jobs.step(host, "tap:business_detail_share", "type:number=", "tap:addgouwuche");
        assertEquals(host.describe(), "", Jobs.text(host, "number"));
        Jobs.step(host, "back", "tap:business_detail_buy", "type:number=", "tap:goumai");
        assertEquals(host.describe(), CommodityDetails.class, host.top().getClass());
        assertEquals(host.describe(), "", Jobs.text(host, "number"));
    }

    @Test
    public void theThumbnailOfACartRowsSpecPopupOpensItsPicture() throws Exception {
        Jobs.register(server.server(), "13610000034", "abc12345", "123456", "买家0034");
        Jobs.call(server.server(), "13610000034", "abc12345", "buyer/cart/Add", "product_id", "3", "num", "1");
        Host host = Jobs.login(Jobs.start(), "13610000034", "abc12345");
        Jobs.tab(host, "购物车");
        Jobs.step(host, "tap:xuanzeguige", "tap:topimg");
        assertEquals(host.describe(), Photo.class, host.top().getClass());
        List<String> images = host.top().getIntent().getStringArrayListExtra("images");
        assertEquals(1, images.size());
        assertTrue(images.get(0), images.get(0).endsWith("img/p3.png"));
    }

    @Test
    public void aPersonalInvoiceAskedForAPaidOrderShowsItsTitleAndNoCompanyRow() throws Exception {
        Jobs.paidOrder(server.server(), "13610000003", "发票");
        Host host = Jobs.login(Jobs.start(), "13610000003", "abc12345");
        Jobs.step(host, "tap:all_order", "tap:开发票", "tap:个人", "type:edit_tt=李四", "tap:确定", "tap:查看发票");
        assertEquals(host.describe(), "李四", Jobs.text(host, "text_tt"));
        assertNull(host.describe(), host.find("text_sh"));
    }

    @Test
    public void aWrongPayPasswordIsRefusedOnThePaymentScreen() throws Exception {
        Host host = checkOut("13610000002");
        Jobs.step(host, "tap:余额", "tap:pay", "type:input_text=111111", "tap:yes");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(host.describe(), PaymentOptions.class, host.top().getClass());
    }

    @Test
    public void selectAllAfterTickingOneOfTwoUnpaidOrdersTicksBoth() throws Exception {
        String mobile = "13610000004";
        Jobs.register(server.server(), mobile, "abc12345", "123456", "买家" + mobile.substring(7));
        Jobs.call(server.server(), mobile, "abc12345", "user/address/insert", "contact", "张三", "tel", mobile,
                "province", "广东省", "city", "广州市", "county", "天河区", "town", "天河南街道", "address", "天河路2号");
        Jobs.call(server.server(), mobile, "abc12345", "buyer/order/Create", "ext_ids", "5", "nums", "1");
        Jobs.call(server.server(), mobile, "abc12345", "buyer/order/Create", "ext_ids", "5", "nums", "1");
        Host host = Jobs.login(Jobs.start(), mobile, "abc12345");
        Jobs.step(host, "tap:daifukuan", "tap:checkpay#1", "tap:check_all");
        ListView list = (ListView) host.find("list_view");
        int ticked = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.checkpay);
            if (box != null && box.isChecked()) {
                ticked++;
            }
        }
        assertEquals(host.describe(), 2, ticked);
    }
}
