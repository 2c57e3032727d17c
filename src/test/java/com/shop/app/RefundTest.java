/*
 * Checks after-sale flows on orders that Jobs.paidOrder makes and pays: asking for a refund,
 * seeing a refund the shop agreed to, confirming receipt with the pay password, and reviewing. The
 * shop's side is played through Jobs.call with the seller's login. Each test therefore sets up
 * server state by API first, then logs the buyer into a fresh Host. Each test uses its own buyer
 * mobile, which keeps the orders apart on the server the class shares.
 */
package com.shop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.app.Jobs;
import com.app.host.Host;
import com.google.gson.JsonObject;
import com.shop.app.my.Logistics;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import appserver.AppServerRule;

/** After-sale jobs from the Me tab's orders: refund of a paid order, the refund done, receipt and review. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    /** The order was sent by shop 1 (shop1 in its back office). */
    private static void sent(String id) throws IOException {
        // SF1000 becomes the order's courier number, which the receipt test reads back on the
        // Logistics page.
        Jobs.call(server.server(), "13900000001", "abc123", "supply/sorder/Send", "id", id, "com_id", "1", "com_no", "SF1000");
    }

    @Test
    public void buyerAsksForARefundOfAPaidOrder() throws Exception {
        Jobs.paidOrder(server.server(), "13620000001", "售后");
        Host host = Jobs.login(Jobs.start(), "13620000001", "abc12345");
        Jobs.step(host, "tap:all_order", "tap:refund_btn", "tap:yes");
        // The toast confirms the request went through; the row's status then reads 退款中.
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("退款中", Jobs.text(host, "status"));
        assertNull("no second refund while one is open", host.find("refund_btn"));
    }

    @Test
    public void buyerSeesTheOrderRefundedOnceTheShopAgreed() throws Exception {
        String id = Jobs.paidOrder(server.server(), "13620000002", "售后");
        // The refund is requested by API rather than on screen, so only the shop's agreement and
        // the buyer's view of it are under test here.
        Jobs.call(server.server(), "13620000002", "abc12345", "buyer/order/Refund", "id", id);
        // the shop agreed in its back office (RetreatList, Auditing: 同意退款)
        JsonObject refund = Jobs.call(server.server(), "13900000001", "abc123", "basic/refund/Lists", "role", "seller")
                .getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("data").get(0).getAsJsonObject();
        Jobs.call(server.server(), "13900000001", "abc123", "supply/refund/AgreeOnlyRefund",
                "refund_id", refund.get("refund_no").getAsString());
        Host host = Jobs.login(Jobs.start(), "13620000002", "abc12345");
        // Read right after login, before any navigation away from the first screen.
        assertEquals("money back in the wallet", "400.00", Jobs.text(host, "wallet_yue"));
        Jobs.step(host, "tap:all_order");
        assertEquals("已退款", Jobs.text(host, "status"));
    }

    @Test
    public void buyerConfirmsReceiptOfASentOrderAndReviewsIt() throws Exception {
        String id = Jobs.paidOrder(server.server(), "13620000003", "售后");
        sent(id);
        Host host = Jobs.login(Jobs.start(), "13620000003", "abc12345");
        Jobs.step(host, "tap:daishouhuo", "tap:查看物流");
        assertEquals(host.describe(), Logistics.class, host.top().getClass());
        assertEquals("SF1000", Jobs.text(host, "no"));
        // The pay password is typed into input_text; only 123456 passes, as the next test shows
        // with 111111.
        Jobs.step(host, "back", "tap:get_confirm_btn", "type:input_text=123456", "tap:yes");
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        Jobs.step(host, "tap:rate_btn", "type:ganshoutext=耳机很好用", "tap:evaluatebtn");
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // After the review the order is finished and offers no second review.
        assertEquals("已完成", Jobs.text(host, "status"));
        assertNull(host.find("rate_btn"));
        // the product's page shows the review
        Jobs.step(host, "back");
        // The product's page is reached again through the home tab's search.
        Jobs.tab(host, "首页");
        Jobs.step(host, "tap:search", "type:seach_edit=耳机", "tap:search", "tap:chanpin");
        assertNotNull(host.describe(), host.find("耳机很好用"));
    }

    @Test
    public void receiptNeedsThePayPasswordAndAReviewNeedsWords() throws Exception {
        String id = Jobs.paidOrder(server.server(), "13620000004", "售后");
        sent(id);
        Host host = Jobs.login(Jobs.start(), "13620000004", "abc12345");
        Jobs.step(host, "tap:daishouhuo", "tap:get_confirm_btn", "type:input_text=111111", "tap:yes");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // A refused password leaves the order unconfirmed, so get_confirm_btn is tapped again; the
        // review is then sent with no words.
        Jobs.step(host, "tap:get_confirm_btn", "type:input_text=123456", "tap:yes", "tap:rate_btn", "tap:evaluatebtn");
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
    }
}
