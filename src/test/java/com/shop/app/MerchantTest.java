/*
 * Robolectric tests of what 商家入驻 on the Me tab does for each kind of account. A new user without a
 * shop is led through the store application, and an offline shop's owner is refused with a toast.
 * The application test submits the form again and again, checking that each missing part is
 * reported in turn, logo, then name, then business licence, before the application is accepted.
 */
package com.shop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.app.Jobs;
import com.app.R;
import com.app.host.Host;
import com.shop.app.merchants.merchants.ui.ApplicationStoreActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServerRule;

/** Merchant sign-up from the Me tab: a new user sends the store application; the owner of an offline shop is turned away
 *  (an online shop's owner reaches the back office: MerchantBackOfficeTest). */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void newUserSendsTheStoreApplicationFromTheMeTab() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "13630000001", "开店");
        Jobs.step(host, "tap:商家入驻");
        assertEquals("您还没有开通商家", Jobs.text(host, "tips"));
        Jobs.step(host, "tap:approve");
        assertEquals(ApplicationStoreActivity.class, host.top().getClass());
        // Submitting the empty form must ask for the logo first.
        Jobs.step(host, "tap:approve");
        assertEquals("the shop's logo comes first", "请上传店铺头像", ShadowToast.getTextOfLatestToast());
        // The crop step follows the camera for the logo; the next refusal, for the shop name,
        // shows the logo was taken.
        Jobs.step(host, "tap:shopicon", "tap:拍照", "camera", "crop", "tap:approve");
        assertEquals("the cropped logo is taken", "请填写店铺名称！", ShadowToast.getTextOfLatestToast());
        // Everything but the business licence is filled here, so the refusal that follows names
        // only the licence.
        Jobs.step(host, "type:shangjiamingcheng=小王数码", "tap:hangye", "tap:数码", "type:xingmingEditText=王小明",
                "type:shenfenzhengEditText=110101199003074514", "tap:shenfenzhengImg", "tap:拍照", "camera",
                "tap:shenfenzhengsImg", "tap:拍照", "camera", "tap:dizhi", "tap:北京市", "tap:北京市", "tap:朝阳区",
                "tap:townTextView", "tap:建外街道", "type:addressEditText=建国路99号", "tap:okCheckBox", "tap:approve");
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        Jobs.step(host, "tap:yingyezhizhaoImg", "tap:拍照", "camera", "tap:approve");
        assertNotNull(host.describe(), host.find("入驻申请已提交，请等待平台审核"));
        Jobs.step(host, "tap:知道了", "back", "tap:商家入驻");
        // After 知道了 and back, 商家入驻 again must show the applied shop by its name.
        assertNotNull("the shop the application opened: " + host.describe(), host.find("小王数码"));
    }

    @Test
    public void meTabTurnsAwayTheOwnerOfAnOfflineShop() {
        Host host = Jobs.login(Jobs.start(), "13900000002", "abc123");
        Jobs.step(host, "tap:商家入驻");
        // The expected text is read from the notsupport string resource through the top activity
        // rather than written out.
        assertEquals(host.top().getString(R.string.notsupport), ShadowToast.getTextOfLatestToast());
    }
}
