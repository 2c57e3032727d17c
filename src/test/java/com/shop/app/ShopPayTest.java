/*
 * Checks quick pay between two accounts in one process. A seller logged in by ShopSession opens
 * ReceiptCodeActivity, and the code's bitmap is read off its ImageView. A buyer is then logged in,
 * and the same bitmap is handed to the QR scanner as a camera result. ShopSession.login replaces
 * the app's account, so the order of the logins decides who acts. host.settle gives each screen
 * time to load before the tests check where the scan leads and the amount PaymentOptions shows.
 */
package com.shop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.Jobs;
import com.app.host.Host;
import com.shop.app.mall.CashierActivity;
import com.shop.app.mall.ReceiptCodeActivity;
import com.shop.app.mall.personalreceipt.PersonalReceiptActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import common.app.ActivityRouter;
import common.app.base.share.qr.QrCodeUtils;
import common.app.mall.PaymentOptions;

import appserver.AppServerRule;

/** Quick pay: a seller shows the receipt code, a buyer scans it, enters the amount and reaches payment. */
@RunWith(RobolectricTestRunner.class)
public class ShopPayTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    /** Each test runs in a new process, as Jobs.start gives every other test. */
    @Before
    public void newProcess() {
        Jobs.newProcess();
    }

    private static void open(Intent intent) {
        // The activities are started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(intent);
    }

    /** The logged-in person scans the code with the scanner's camera. */
    private static void scan(Host host, Bitmap code) {
        // Opens the QR scanner fragment, named by its class, inside an empty-content activity,
        // then waits for it to show.
        open(ActivityRouter.getEmptyContentIntent(RuntimeEnvironment.getApplication(),
                "common.app.im.ui.fragment.qrcode.QRCodeFragment"));
        host.settle(1500);
        Activity scanner = host.top();
        // start_view asks for a picture. The request is taken from the scanner's shadow and
        // answered with RESULT_OK, carrying the code in the data extra, as a camera would.
        host.find("start_view").performClick();
        ShadowActivity.IntentForResult camera = shadowOf(scanner).getNextStartedActivityForResult();
        Intent photo = new Intent();
        photo.putExtra("data", code);
        shadowOf(scanner).receiveResult(camera.intent, Activity.RESULT_OK, photo);
        // The wait lets the scanner decode the picture and open the next screen.
        host.settle(3000);
    }

    /** The seller enters as a new shop and shows its receipt code; returns the code's picture. */
    private static Bitmap receiptCodeOfANewShop(Host host, String seller, String name, String truename,
            String cardNo) throws Exception {
        ShopSession.login(server, seller);
        // Enter turns the logged-in account into a shop with these details; industry_id 1 is
        // passed as is.
        ShopSession.post("user/register/Enter", ShopSession.form("agreement", "1", "name", name,
                "truename", truename, "card_no", cardNo, "industry_id", "1"));
        Intent receipt = new Intent(RuntimeEnvironment.getApplication(), ReceiptCodeActivity.class);
        // type 1 asks for the shop's receipt code; the personal-code test opens the activity
        // without it.
        receipt.putExtra("type", 1);
        open(receipt);
        host.settle(2000);
        // Expects the code view to hold a BitmapDrawable; any other drawable fails the cast.
        return ((BitmapDrawable) ((ImageView) host.find("qrcode")).getDrawable()).getBitmap();
    }

    @Test
    public void buyerScansSellerCodeAndPays() throws Exception {
        Host host = new Host();
        Bitmap code = receiptCodeOfANewShop(host, "13811110003", "收款小店", "王五", "110101199001015678");
        // The code is decoded to check that it is a quick-pay code before any buyer scans it.
        assertTrue(QrCodeUtils.analyzeBitmap(code).contains("qrtype=quickpay"));

        // Logging the buyer in replaces the seller as the app's account.
        ShopSession.login(server, "13811110004");
        scan(host, code);
        assertTrue(host.top() instanceof CashierActivity);
        assertNotNull(host.find("收款小店"));

        host.type("join_money", "25.5");
        host.tap("btnSubmit");
        host.settle(3000);
        assertTrue(host.top() instanceof PaymentOptions);
        // The typed 25.5 comes back with two decimals, as ¥25.50.
        assertNotNull(host.find("确认支付 ¥25.50"));
    }

    @Test
    public void anAmountChangedAfterComingBackFromPaymentStaysOnTheCashier() throws Exception {
        Host host = new Host();
        Bitmap code = receiptCodeOfANewShop(host, "13811110007", "改价小店", "赵六", "110101199001017890");

        ShopSession.login(server, "13811110008");
        scan(host, code);
        host.type("join_money", "25.5");
        host.tap("btnSubmit");
        host.settle(3000);
        assertTrue(host.top() instanceof PaymentOptions);
        // Going back from payment asks for confirmation; 确定 leaves, and a second back reaches the
        // cashier.
        host.back();
        host.tap("确定");
        host.settle(1000);
        host.back();
        host.settle(1000);
        assertTrue(host.describe(), host.top() instanceof CashierActivity);
        // Typing a new amount must not move on by itself; after 2000 of settling the cashier is
        // still on top.
        host.type("join_money", "30");
        host.settle(2000);
        assertTrue(host.describe(), host.top() instanceof CashierActivity);
    }

    @Test
    public void payerOfAPersonalCodeWithAnAmountPaysThatAmount() throws Exception {
        ShopSession.login(server, "13811110005");
        Host host = new Host();
        open(new Intent(RuntimeEnvironment.getApplication(), ReceiptCodeActivity.class));
        host.settle(2000);
        // 设置 opens the amount form; xinzeng saves 12.50, and the code is then read again with the
        // amount in it.
        host.tap("设置");
        host.settle(1000);
        host.type("xiaofei_price", "12.50");
        host.tap("xinzeng");
        host.settle(2000);
        Bitmap code = ((BitmapDrawable) ((ImageView) host.find("qrcode")).getDrawable()).getBitmap();

        ShopSession.login(server, "13811110006");
        scan(host, code);
        assertTrue(host.top() instanceof PersonalReceiptActivity);
        // The payer's screen shows the amount carried by the code, not one the payer typed.
        assertEquals("12.50", ((TextView) host.find("pay_price")).getText().toString());
        host.tap("xinzeng");
        host.settle(3000);
        assertNotNull(host.describe(), host.find("确认支付 ¥12.50"));
    }
}
