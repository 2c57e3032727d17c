package com.shop.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.app.host.Host;
import com.shop.app.mall.CashierActivity;
import com.shop.app.mall.ReceiptCodeActivity;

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

    private static void open(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(intent);
    }

    @Test
    public void buyerScansSellerCodeAndPays() throws Exception {
        ShopSession.login(server, "13811110003");
        ShopSession.post("user/register/Enter", ShopSession.form("agreement", "1", "name", "收款小店",
                "truename", "王五", "card_no", "110101199001015678", "industry_id", "1"));
        Host host = new Host();
        Intent receipt = new Intent(RuntimeEnvironment.getApplication(), ReceiptCodeActivity.class);
        receipt.putExtra("type", 1);
        open(receipt);
        host.settle(2000);
        Bitmap code = ((BitmapDrawable) ((ImageView) host.find("qrcode")).getDrawable()).getBitmap();
        assertTrue(QrCodeUtils.analyzeBitmap(code).contains("qrtype=quickpay"));

        ShopSession.login(server, "13811110004");
        open(ActivityRouter.getEmptyContentIntent(RuntimeEnvironment.getApplication(),
                "common.app.im.ui.fragment.qrcode.QRCodeFragment"));
        host.settle(1500);
        Activity scanner = host.top();
        host.find("start_view").performClick();
        ShadowActivity.IntentForResult camera = shadowOf(scanner).getNextStartedActivityForResult();
        Intent photo = new Intent();
        photo.putExtra("data", code);
        shadowOf(scanner).receiveResult(camera.intent, Activity.RESULT_OK, photo);
        host.settle(3000);
        assertTrue(host.top() instanceof CashierActivity);
        assertNotNull(host.find("收款小店"));

        host.type("join_money", "25.5");
        host.tap("btnSubmit");
        host.settle(3000);
        assertTrue(host.top() instanceof PaymentOptions);
        assertNotNull(host.find("确认支付 ¥25.50"));
    }
}
