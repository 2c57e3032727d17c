package com.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.Jobs;
import com.app.my.WithdrawalsList;
import com.app.my.authentication.AuthenticationMVVM;
import com.app.my.wallet.walletdetail.WalletDetailActivity;
import com.app.my.wallet.walletdetail.WalletQrDialog;
import com.app.host.Host;
import com.shop.app.mall.ReceiptCodeActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import common.app.ActivityRouter;

import appserver.AppServerRule;

/** Money jobs from the Me tab: recharge, wallet overview and detail, transfer, bank cards, withdrawal,
 *  quick-pay records and an offline shop's coupon check-off. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void rechargeByWebPayShowsTheRecordAndTheNewBalance() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340201", "充值");
        Jobs.step(host, "tap:me_wallet", "tap:充值", "type:number=100", "tap:zhifufangshi", "tap:网页支付",
                "tap:agress", "slide:sb", "tap:tijiao");
        // the pay page's bank is paid
        String url = ((WebView) host.find("web")).getUrl();
        server.server().setPaid(url.substring(url.lastIndexOf('/') + 1));
        Jobs.step(host, "back", "tap:已完成支付");
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(host.describe(), host.find("+100.00"));
        Jobs.step(host, "back", "back");
        assertEquals("100.00", Jobs.text(host, "yue"));
    }

    @Test
    public void webPayPageOffersTheAppOnlyToPagesOfItsOwnSite() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340211", "网页支付");
        Jobs.step(host, "tap:me_wallet", "tap:充值", "type:number=100", "tap:zhifufangshi", "tap:网页支付",
                "tap:agress", "slide:sb", "tap:tijiao");
        WebView web = (WebView) host.find("web");
        String payPage = web.getUrl();
        assertFalse("the pay page reads no files of the phone", web.getSettings().getAllowFileAccess());
        // the pay page goes on to its bank's site: WebView starts that page
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        web.loadUrl("https://bank.example/pay?no=" + payPage.substring(payPage.lastIndexOf('/') + 1));
        host.settle(500);
        AssertionError refused = null;
        try {
            host.perform("page:androidapp.toApp=Index");
        } catch (AssertionError e) {
            refused = e;
        }
        assertNotNull("the bank's page was offered the app's bridge", refused);
        // back on the pay site, its page reaches the app again
        web.loadUrl(payPage);
        host.settle(500);
        Jobs.step(host, "page:androidapp.toApp=Index");
        assertEquals(ActivityRouter.getMainActivityName(), host.top().getClass().getName());
    }

    @Test
    public void rechargeNeedsAnAmountAndAPayWay() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340202", "充值失败");
        Jobs.step(host, "tap:me_wallet", "tap:zhanghuchongzhi", "tap:agress", "tap:tijiao");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Jobs.step(host, "type:number=100", "tap:tijiao");
        assertEquals("no pay way chosen", "请输入充值金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transferSendsMoneyToAnotherUserWithThePayPassword() throws Exception {
        Jobs.register(server.server(), "18612340203", "abc12345", "123456", "转账");
        Jobs.recharge(server.server(), "18612340203", "abc12345", "100");
        Host host = Jobs.login(Jobs.start(), "18612340203", "abc12345");
        Jobs.step(host, "tap:me_wallet", "tap:转账", "tap:去认证");
        assertEquals("not verified yet", AuthenticationMVVM.class, host.top().getClass());
        Jobs.step(host, "back");
        Jobs.approve(server.server(), "18612340203", "abc12345", "王小明", "110101199003074514");
        Jobs.step(host, "tap:转账", "type:new_userid=buyer1", "type:number=10",
                "type:beizhu=还钱", "tap:go", "type:input_text=111111", "tap:yes");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        Jobs.step(host, "tap:go", "type:input_text=123456", "tap:yes");
        assertNotNull(host.describe(), host.find("用户：buyer1"));
        Jobs.step(host, "back", "back");
        assertEquals("90.00", Jobs.text(host, "yue"));
    }

    @Test
    public void transferAsksForAnAmountWhenOnlyADecimalPointIsTyped() throws Exception {
        Jobs.register(server.server(), "18612340209", "abc12345", "123456", "小数点");
        Jobs.approve(server.server(), "18612340209", "abc12345", "王小明", "110101199003074514");
        Host host = Jobs.login(Jobs.start(), "18612340209", "abc12345");
        Jobs.step(host, "tap:me_wallet", "tap:转账", "type:new_userid=buyer1", "type:number=.", "tap:go");
        assertEquals("请输入转账金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walletDetailListsTheRechargeAndAddsABankCardForWithdrawal() throws Exception {
        Jobs.register(server.server(), "18612340204", "abc12345", "123456", "提现");
        Jobs.approve(server.server(), "18612340204", "abc12345", "王小明", "110101199003074514");
        Jobs.recharge(server.server(), "18612340204", "abc12345", "100");
        Host host = Jobs.login(Jobs.start(), "18612340204", "abc12345");
        Jobs.step(host, "tap:me_wallet", "tap:yue");
        assertEquals("余额", Jobs.text(host, "yue_title"));
        assertEquals("100.00", Jobs.text(host, "yue"));
        assertNotNull(host.describe(), host.find("+100.00"));
        Jobs.step(host, "tap:tixian", "tap:xuanze", "tap:add", "type:bankcardname=王小明",
                "type:idcard_code=110101199003074514", "tap:yinhangleixing", "tap:中国工商银行", "tap:bank_city_lin",
                "tap:广东省", "tap:广州市", "type:bankcard=6222020200112233445", "type:bankphone=18612340204", "tap:add");
        Jobs.step(host, "tap:xuanze", "tap:6222020200112233445", "type:wallet=50", "tap:get_sms", "tap:info_ok");
        Jobs.step(host, "type:wallet_sms=" + server.server().lastCode("18612340204"), "tap:request",
                "type:input_text=123456", "tap:yes");
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(WithdrawalsList.class, host.top().getClass());
    }

    @Test
    public void cancellingAWithdrawalListsThePendingOneOnce() throws Exception {
        Jobs.register(server.server(), "18612340210", "abc12345", "123456", "撤销");
        Jobs.approve(server.server(), "18612340210", "abc12345", "王小明", "110101199003074514");
        Jobs.recharge(server.server(), "18612340210", "abc12345", "100");
        Jobs.call(server.server(), "18612340210", "abc12345", "user/bank/Insert", "bankcard", "6222020200112233445",
                "bank_id", "1", "bankaddress", "广州");
        String card = Jobs.call(server.server(), "18612340210", "abc12345", "user/bank/Lists").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        for (String number : new String[] {"20", "30"}) {
            Jobs.call(server.server(), "18612340210", "abc12345", "user/takecash/Insert", "number", number,
                    "bankcardid", card, "pass2", "123456");
        }
        Host host = Jobs.login(Jobs.start(), "18612340210", "abc12345");
        Jobs.step(host, "tap:me_wallet", "tap:yue", "tap:tixian", "tap:提现记录", "tap:cancelBtn", "tap:yes");
        // the other withdrawal is still pending
        assertNotNull(host.describe(), host.find("ll_itme"));
        assertNull(host.describe(), host.find("ll_itme#2"));
    }

    @Test
    public void walletDetailShowsItsSecondPageOnPullUpAndWithdrawalOpensOncePerTap() throws Exception {
        Jobs.register(server.server(), "18612340208", "abc12345", "123456", "翻页");
        Jobs.approve(server.server(), "18612340208", "abc12345", "王小明", "110101199003074514");
        for (int i = 0; i < 11; i++) {
            Jobs.recharge(server.server(), "18612340208", "abc12345", "10");
        }
        Host host = Jobs.login(Jobs.start(), "18612340208", "abc12345");
        Jobs.step(host, "tap:me_wallet", "tap:yue");
        ListView rows = (ListView) host.find("wallet_history_list");
        assertEquals("the first page", 10, rows.getAdapter().getCount());
        // the person scrolls to the end of the list and pulls it up
        View pull = host.find("refresh_views");
        for (int k = 0; k < 2; k++) {
            host.drag(pull, pull.getHeight() - 10, -800);
            Jobs.calm(host);
        }
        assertEquals("both pages, each once", 11, rows.getAdapter().getCount());
        Jobs.step(host, "tap:tixian", "back", "tap:tixian", "back");
        assertEquals(WalletDetailActivity.class, host.top().getClass());
    }

    @Test
    public void transferInDialogShowsTheAddressAndClosesByItsButton() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340212", "转入");
        Jobs.step(host, "tap:me_wallet", "tap:yue");
        // as 转入 of a coin wallet opens it with the deposit address
        WalletQrDialog dialog = new WalletQrDialog(host.top(), "0x5A3F00C1D2E4");
        dialog.show();
        Jobs.calm(host);
        assertEquals("0x5A3F00C1D2E4", Jobs.text(host, "wallet_address"));
        Jobs.step(host, "tap:wallet_qr_close");
        assertFalse(dialog.isShowing());
        assertEquals(WalletDetailActivity.class, host.top().getClass());
    }

    @Test
    public void bankCardAddedFromTheBankCardsScreenIsListed() throws Exception {
        Jobs.register(server.server(), "18612340206", "abc12345", "123456", "银行卡");
        Jobs.approve(server.server(), "18612340206", "abc12345", "王小明", "110101199003074514");
        Host host = Jobs.login(Jobs.start(), "18612340206", "abc12345");
        Jobs.step(host, "tap:user_setting", "tap:account_safe", "tap:bangdingyinhangka");
        assertNull("a verified user sees no verification prompt", host.find("shimingrenzheng"));
        Jobs.step(host, "tap:添加银行卡", "type:bankcardname=王小明", "type:idcard_code=110101199003074514",
                "tap:yinhangleixing", "tap:中国工商银行", "tap:bank_city_lin", "tap:广东省", "tap:广州市",
                "type:bankcard=6222020200112233445", "type:bankphone=18612340206", "tap:add");
        assertNotNull(host.describe(), host.find("**** **** **** 3445"));
    }

    @Test
    public void personalReceiptCodeShowsTheNameOverOneQrCode() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340207", "收款人");
        Jobs.step(host, "tap:个人收款码");
        assertEquals("the Me item opens the screen it names", ReceiptCodeActivity.class, host.top().getClass());
        Jobs.step(host, "back", "tap:me_wallet", "tap:个人收款");
        assertEquals("收款人", Jobs.text(host, "user_name"));
        assertNotNull(((ImageView) host.find("qrcode")).getDrawable());
        assertNull("one QR code", host.find("down_img"));
        Jobs.step(host, "tap:历史记录");
        assertNotNull(host.describe(), host.find("余额收款记录"));
    }

    @Test
    public void quickPayRecordsListAPaymentToAShop() throws Exception {
        Jobs.register(server.server(), "18612340205", "abc12345", "123456", "买单");
        Jobs.call(server.server(), "18612340205", "abc12345", "buyer/quickorder/CreateQuickOrder", "uid", "1", "pay_total", "20");
        Host host = Jobs.login(Jobs.start(), "18612340205", "abc12345");
        Jobs.step(host, "tap:kuaisumaidan");
        assertNotNull(host.describe(), host.find("数码旗舰店"));
    }

    @Test
    public void couponCheckOffOfAnOfflineShopRefusesAnUnknownCode() {
        Host host = Jobs.login(Jobs.start(), "13900000002", "abc123");
        Jobs.step(host, "tap:验证券码", "type:input_edit=00000000", "tap:check_btn");
        assertEquals("券码无效", ShadowToast.getTextOfLatestToast());
    }
}
