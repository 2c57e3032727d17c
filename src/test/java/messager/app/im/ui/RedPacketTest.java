/*
 * Money is moved by server requests and then confirmed through server.server().setPaid, which
 * marks the outside payment as done. The chat message that carries a packet or transfer is sent as
 * other, with MSG_TYPE and CUSTOM_MSG_ID attributes that name it. Incoming items are opened from
 * their chat rows and checked with other's token on the server and in other's XMPP history.
 * Outgoing items go through fromThePanel, which first sets my pay password and funds my balance,
 * and then through payFromTheBalance, where the typed password must match the one set.
 */
package messager.app.im.ui;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import common.app.im.event.Chat;
import common.app.lg4e.entity.Account;
import common.app.mall.PaymentOptions;
import common.app.utils.digest.EAICoderUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import messager.app.im.ImTestBase;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.red_envelopes.all.YearRedPacketFragment;
import messager.app.im.ui.fragment.red_envelopes.detial.RedEnvelopesDetialFragment;
import messager.app.im.ui.fragment.red_envelopes.send.SingleRedEnvelopesFragment;
import messager.app.im.ui.fragment.transfer.TransferSnedFragment;
import messager.app.im.ui.fragment.transfer.detial.TransferDetialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A paid red packet and a transfer from the other account, opened from their rows in the chat:
 * the packet is drawn (the sender hears of it), the transfer is received; a transfer of mine from the
 * chat's panel, paid from the balance, reaches the other, and so does a red packet of mine paid with
 * the pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest extends ImTestBase {

    @Test
    public void redPacketIsDrawnAndTheSenderHearsIt() throws Exception {
        // A single-recipient packet of 1.00 to me; its id ties the chat message below to the
        // packet.
        String id = paid(other, "user/redpacket/Send", "redpacket", "money", "1.00", "target", "1",
                "target_id", me.innerAccount, "count", "1", "type", "1", "remark", "恭喜发财");
        otherSends("恭喜发财", attributes("READ_PACKET_ACTION", id));
        open(ConversionFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));
        await("the red packet is listed", () -> host.texts().contains("恭喜发财"));

        // The row is opened with click(); the packet then shows in a dialog, whose avatar is
        // reached through tapInDialog.
        click("red_packet_parent");
        await("the packet opens", () -> host.find("open_red_packet_name") != null);
        tapInDialog("iv_avatar");
        await("its detail is shown", () -> isShown(RedEnvelopesDetialFragment.class));
        // Read with other's token: the sender's view of the packet must list my nickname once the
        // packet is drawn.
        await("drawn on the server", () -> info("user/redpacket/GetInfo", id).contains(me.nickName));
        // Any message in other's history that ends in 红包 counts as the notice.
        await("the sender hears of it", () -> count(otherSide(), "body LIKE ?", "%红包") > 0);
    }

    @Test
    public void sentLuckyPacketIsNamedSo() throws Exception {
        // Same request as the packet above but with type 2; the sent list must name it 拼手气红包.
        paid(me, "user/redpacket/Send", "redpacket", "money", "2.00", "target", "1",
                "target_id", other.innerAccount, "count", "1", "type", "2", "remark", "试试手气");
        open(YearRedPacketFragment.class, null);
        host.tap("更多");
        host.settle(800);
        host.tap("发出的红包");
        await("the packet is listed as 拼手气红包", () -> host.texts().contains("拼手气红包"));
    }

    @Test
    public void transferIsReceived() throws Exception {
        String id = paid(other, "user/redpacket/Transfer", "transfer", "money", "2.00", "target_id", me.innerAccount,
                "remark", "还你饭钱");
        otherSends("还你饭钱", attributes("TRANSFER_BANLANCE", id));
        open(ConversionFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));
        await("the transfer is listed", () -> host.texts().contains("还你饭钱"));

        click("transfer_parent");
        await("its detail is shown", () -> isShown(TransferDetialFragment.class));
        host.settle(1000);
        click("transfer_receive");
        // Either field of the transfer info counts as received: status 2 or is_received 1.
        await("received on the server", () -> info("user/redpacket/GetInfoTransfer", id).contains("\"status\":2")
                || info("user/redpacket/GetInfoTransfer", id).contains("\"is_received\":1"));
        // The notice body must equal the app's transfer_detial_receive_receive string exactly.
        await("the sender hears of it", () -> count(otherSide(), "body=?", app.getString(messager.app.R.string.transfer_detial_receive_receive)) > 0);
    }

    @Test
    public void redPacketFromThePanelIsPaidWithThePayPassword() throws Exception {
        ConversionFragment chat = fromThePanel("红包");
        await("the red packet form opens", () -> isShown(SingleRedEnvelopesFragment.class));
        // The labels and hints must be contiguous and in this order, as indexOfSubList requires;
        // the host description is printed on failure.
        assertTrue("amount, greeting, total, button:\n" + host.describe(), Collections.indexOfSubList(host.texts(),
                Arrays.asList("金额", "请输入金额 (hint)", "元", "恭喜发财，大吉大利 (hint)", "¥0.00", "塞钱进红包")) >= 0);
        host.type("single_read_envelop_et_money_amount", "5");
        host.type("single_read_envelop_ed_greeting", "周末快乐");
        host.tap("塞钱进红包");
        // Pays 5 out of the 10 recharged by fromThePanel, entering 123456.
        payFromTheBalance();
        await("the packet is in my chat", () -> ChatTest.hasMessage(chat, "周末快乐"));
        await("the other account gets it", () -> count(otherSide(), "body=?", "周末快乐") == 1);
    }

    @Test
    public void transferFromThePanelIsPaidFromTheBalance() throws Exception {
        ConversionFragment chat = fromThePanel("转账");
        await("the transfer screen opens", () -> isShown(TransferSnedFragment.class));
        host.type("transfer_sned_balance", "2");
        host.tap("transfer_sned_bt");
        payFromTheBalance();
        await("the transfer is in my chat", () -> ChatTest.hasMessage(chat, "转账给你"));
        await("the other account gets it", () -> count(otherSide(), "body=?", "转账给你") == 1);
        // 8.00 is the 10 recharged in fromThePanel less the 2 transferred; the wallet JSON must
        // show it as a string with two decimals.
        assertTrue(post("user/money/Wallet", me.accessToken).toString().contains("\"money\":\"8.00\""));
    }

    /**
     * I set a pay password (123456) and recharged 10 elsewhere, then open my chat with the other
     * account and its panel's item (红包, 转账).
     */
    private ConversionFragment fromThePanel(String item) throws Exception {
        // The password is sent RSA-encoded through EAICoderUtil as both newPwd and rePwd; the same
        // 123456 is typed into the pay dialog later.
        post("user/password/editPwd", me.accessToken, "type", "pay", "newPwd", EAICoderUtil.getRSAPublicCode("123456"),
                "rePwd", EAICoderUtil.getRSAPublicCode("123456"));
        JsonObject recharge = post("user/recharge/Insert", me.accessToken, "number", "10", "type", "WebPay");
        // Marks the WebPay recharge order paid, so the 10 is in my balance before the panel opens.
        server.server().setPaid(recharge.getAsJsonObject("data").get("out_trade_no").getAsString());
        ConversionFragment chat = open(ConversionFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));
        host.tap("iv_more_send");
        host.settle(800);
        host.tap(item);
        return chat;
    }

    /**
     * The payment options: the balance, paid with my pay password.
     */
    private void payFromTheBalance() {
        await("the payment options open", () -> host.top() instanceof PaymentOptions);
        host.tap("余额");
        host.tap("pay");
        // The pause lets the password dialog open after pay, before the password is typed.
        host.settle(800);
        host.type("input_text", "123456");
        host.tap("yes");
    }

    /**
     * Sends a red packet or transfer as the given account and pays it (outside payment confirmed).
     */
    private String paid(Account from, String path, String tname, String... kv) throws Exception {
        // kv is passed straight to the request, so each call supplies its own pairs; the created
        // id is read from data.id.
        JsonObject sent = post(path, from.accessToken, kv);
        String id = sent.getAsJsonObject("data").get("id").getAsString();
        // tname is redpacket or transfer, as given by the caller; the order is placed with alipay,
        // and its out_trade_no is then marked paid on the test server.
        JsonObject pay = post("user/cashier/Pay", from.accessToken, "tname", tname, "ids", id, "pay_check", "alipay");
        server.server().setPaid(pay.getAsJsonObject("data").get("out_trade_no").getAsString());
        return id;
    }

    private static Map<String, String> attributes(String type, String id) {
        Map<String, String> a = new HashMap<>();
        // Only these two attributes are set: MSG_TYPE carries the kind passed in, and
        // CUSTOM_MSG_ID carries the server id of the packet or transfer.
        a.put("MSG_TYPE", type);
        a.put("CUSTOM_MSG_ID", id);
        return a;
    }

    private String info(String path, String id) {
        try {
            // Queried as other, the sender; failures become an unchecked AssertionError, so the
            // method can be used inside await.
            return post(path, other.accessToken, "id", id).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks a view of the shown dialog by its id name (the generated layout may give it no size).
     */
    private void tapInDialog(String idName) {
        // Resolves the id name through resources at run time and then searches every window,
        // dialogs included; performClick needs no hit test, so a view with no size is still
        // clicked.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        for (android.view.View w : host.windows()) {
            android.view.View v = w.findViewById(id);
            if (v != null) {
                v.performClick();
                host.settle(800);
                return;
            }
        }
        // Reached only when no window has the view; the host description shows what was on screen.
        throw new AssertionError("no " + idName + ":\n" + host.describe());
    }

    private boolean isShown(Class<? extends androidx.fragment.app.Fragment> fragment) {
        try {
            // shown() throws AssertionError until the fragment is on screen, and that is caught
            // here as not yet.
            shown(fragment);
            return true;
        } catch (AssertionError notYet) {
            return false;
        }
    }
}
