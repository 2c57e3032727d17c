package com.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.webkit.WebView;

import com.app.Jobs;
import com.app.host.Host;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServerRule;

/** Money jobs from the Me tab: recharge, wallet overview and detail, transfer, bank cards, withdrawal,
 *  quick-pay records and an offline shop's coupon check-off. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    /** From the Me tab: recharges by web pay; the test pays the order as the pay page's bank would. */
    private static void recharge(Host host, String amount) {
        host.step("tap:me_wallet");
        host.step("tap:zhanghuchongzhi");
        host.step("type:number=" + amount);
        host.step("tap:zhifufangshi");
        host.step("tap:网页支付");
        host.step("tap:agress");
        host.step("tap:tijiao");
        String url = ((WebView) host.find("web")).getUrl();
        server.server().setPaid(url.substring(url.lastIndexOf('/') + 1));
        host.step("back");
        host.step("tap:已完成支付");
    }

    @Test
    public void rechargeByWebPayShowsTheRecordAndTheNewBalance() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340201", "充值");
        recharge(host, "100");
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(host.describe(), host.find("+100.00"));
        host.step("back");
        host.step("back");
        assertEquals("100.00", Jobs.text(host, "yue"));
    }

    @Test
    public void rechargeNeedsAnAmountAndAPayWay() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340202", "充值失败");
        host.step("tap:me_wallet");
        host.step("tap:zhanghuchongzhi");
        host.step("tap:agress");
        host.step("tap:tijiao");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transferSendsMoneyToAnotherUserWithThePayPassword() throws Exception {
        Jobs.register(server.server(), "18612340203", "abc12345", "123456", "转账");
        Jobs.approve(server.server(), "18612340203", "abc12345", "王小明", "110101199003074514");
        Host host = Jobs.login(Jobs.start(), "18612340203", "abc12345");
        recharge(host, "100");
        host.step("back");
        host.step("back");
        host.step("tap:zhanghuzhuanzhang");
        host.step("type:new_userid=buyer1");
        host.step("type:number=10");
        host.step("type:beizhu=还钱");
        host.step("tap:go");
        host.step("type:input_text=111111");
        host.step("tap:yes");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        host.step("tap:go");
        host.step("type:input_text=123456");
        host.step("tap:yes");
        assertNotNull(host.describe(), host.find("用户：buyer1"));
        host.step("back");
        host.step("back");
        assertEquals("90.00", Jobs.text(host, "yue"));
    }

    @Test
    public void walletDetailListsTheRechargeAndAddsABankCardForWithdrawal() throws Exception {
        Jobs.register(server.server(), "18612340204", "abc12345", "123456", "提现");
        Jobs.approve(server.server(), "18612340204", "abc12345", "王小明", "110101199003074514");
        Host host = Jobs.login(Jobs.start(), "18612340204", "abc12345");
        recharge(host, "100");
        host.step("back");
        host.step("back");
        host.step("tap:yue");
        assertNotNull(host.describe(), host.find("+100.00"));
        host.step("tap:tixian");
        host.step("tap:xuanze");
        host.step("tap:add");
        host.step("type:bankcardname=王小明");
        host.step("type:idcard_code=110101199003074514");
        host.step("tap:yinhangleixing");
        host.step("tap:中国工商银行");
        host.step("tap:bank_city_lin");
        host.step("tap:广东省");
        host.step("tap:广州市");
        host.step("type:bankcard=6222020200112233445");
        host.step("type:bankphone=18612340204");
        host.step("tap:add");
        host.step("tap:xuanze");
        host.step("tap:中国工商银行");
        host.step("type:wallet=50");
        host.step("tap:request");
        host.step("type:input_text=123456");
        host.step("tap:yes");
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickPayRecordsListAPaymentToAShop() throws Exception {
        Jobs.register(server.server(), "18612340205", "abc12345", "123456", "买单");
        Jobs.call(server.server(), "18612340205", "abc12345", "buyer/quickorder/CreateQuickOrder", "uid", "1", "pay_total", "20");
        Host host = Jobs.login(Jobs.start(), "18612340205", "abc12345");
        host.step("tap:kuaisumaidan");
        assertNotNull(host.describe(), host.find("数码旗舰店"));
    }

    @Test
    public void couponCheckOffOfAnOfflineShopRefusesAnUnknownCode() {
        Host host = Jobs.login(Jobs.start(), "13900000002", "abc123");
        host.step("tap:验证券码");
        host.step("type:input_edit=00000000");
        host.step("tap:check_btn");
        assertEquals("券码无效", ShadowToast.getTextOfLatestToast());
    }
}
