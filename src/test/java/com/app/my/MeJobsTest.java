package com.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.Jobs;
import com.app.base.fragment.me.api.MeApiEvent;
import com.app.base.fragment.me.api.MeBusData;
import com.app.host.Host;
import com.app.lg4e.ui.fragment.login.LoginFragment;
import com.shop.app.base.fragment.mall.api.MallBusData;

import common.app.AppApplication;
import common.app.base.model.EventData;
import common.app.my.Web;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import appserver.AppServerRule;

/** What the Me tab opens: its menu pattern, settings and logout, profile, addresses, passwords, real name, my QR. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void menuPatternTurnsTheMenuIntoAList() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340102", "样式");
        RecyclerView menu = (RecyclerView) host.find("me_menu");
        assertTrue(menu.getLayoutManager() instanceof GridLayoutManager);
        Jobs.step(host, "tap:切换样式", "tap:listImageView");
        assertTrue(((RecyclerView) host.find("me_menu")).getLayoutManager().getClass().getSimpleName(),
                !(((RecyclerView) host.find("me_menu")).getLayoutManager() instanceof GridLayoutManager));
    }

    @Test
    public void settingsLogoutEndsTheSessionAndShowsTheLoginScreen() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340103", "退出");
        Jobs.step(host, "tap:user_setting", "tap:app_logout");
        assertNull(AppApplication.getInstance().getAccount());
        assertTrue(host.describe(), ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LoginFragment));
    }

    @Test
    public void profileNicknameIsSavedAndShownOnTheMeTab() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340104", "旧名字");
        Jobs.step(host, "tap:userinfo_lin", "tap:昵称", "type:input_text=新名字", "tap:yes", "tap:btn_update");
        assertEquals("个人资料修改成功", ShadowToast.getTextOfLatestToast());
        Jobs.step(host, "back");
        assertEquals("新名字", Jobs.text(host, "name"));
    }

    @Test
    public void profileSexIsKeptAfterReopening() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340131", "性别");
        Jobs.step(host, "tap:userinfo_lin", "tap:性别", "tap:女", "tap:btn_update", "back", "tap:userinfo_lin");
        assertEquals("女", Jobs.text(host, "tv_gander"));
    }

    @Test
    public void addressWithAnAreaIsAddedAndListed() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340105", "收货人");
        Jobs.step(host, "tap:user_setting", "tap:收货地址", "tap:xinzeng", "type:name=张三",
                "type:mobile=13712345678", "tap:dizhi", "tap:广东省", "tap:广州市", "tap:天河区", "tap:天河南街道",
                "type:detail=天河路1号", "tap:xinzeng");
        assertEquals("地址添加成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(host.describe(), host.find("张三"));
    }

    @Test
    public void loginPasswordIsChangedAndPayPasswordResetBySmsThenChanged() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340106", "改密码");
        Jobs.step(host, "tap:user_setting", "tap:account_safe", "tap:修改密码", "tap:denglumimaxiugai",
                "type:oldPwd=wrong999", "type:newPwd=new12345", "type:reNewPwd=new12345", "tap:update");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        Jobs.step(host, "type:oldPwd=abc12345", "tap:update");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        Jobs.step(host, "tap:zhifumimaxiugai", "tap:wangjimima", "tap:retrieve4code", "tap:info_ok");
        Jobs.step(host, "type:retrieve_code=" + server.server().lastCode("18612340106"), "type:newPwd=654321",
                "tap:retrieve_next");
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // 修改支付密码 with the old one: 原密码, then 新密码 and its repeat
        Jobs.step(host, "type:oldPwd=654321", "type:newPwd=112233", "type:reNewPwd=112233", "tap:set");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void securityQuestionsAreSetAfterThePhoneCheck() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340109", "密保");
        Jobs.step(host, "tap:user_setting", "tap:account_safe", "tap:密保问题");
        assertEquals("186****0109", Jobs.text(host, "userphone"));
        Jobs.step(host, "type:login_pwd=abc12345", "type:paypwd=123456", "tap:register4code", "tap:info_ok");
        Jobs.step(host, "type:register_code=" + server.server().lastCode("18612340109"), "tap:register_next",
                "type:ask1=您母亲的姓名是？", "type:daan1=李梅", "type:ask2=您的出生地是？", "type:daan2=北京",
                "type:ask3=您小学的名称是？", "type:daan3=实验小学", "tap:register_next");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameVerificationNeedsTheIdCardPhotosThenIsSubmitted() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340107", "实名");
        Jobs.step(host, "tap:user_setting", "tap:account_safe", "tap:authent");
        assertNull("no reviewer's comments for a new user", host.find("comments"));
        Jobs.step(host, "type:name=王小明",
                "type:cardno=110101199003074514", "tap:approve");
        assertEquals("请上传证件照片", ShadowToast.getTextOfLatestToast());
        Jobs.step(host, "tap:zimg", "tap:btn1", "camera", "tap:bimg", "tap:btn1", "camera", "tap:approve");
        assertTrue(host.describe(), host.texts().stream().anyMatch(t -> t.startsWith("资料提交成功")));
    }

    @Test
    public void aPaidOrderIsCountedOverItsStateInTheOrderRow() throws Exception {
        Jobs.paidOrder(server.server(), "18612340110", "订单");
        Host host = Jobs.login(Jobs.start(), "18612340110", "abc12345");
        assertEquals("1", Jobs.text(host, "wait_send_count"));
        int[] count = new int[2], label = new int[2], first = new int[2];
        host.find("wait_send_count").getLocationOnScreen(count);
        host.find("待发货").getLocationOnScreen(label);
        host.find("待付款").getLocationOnScreen(first);
        // the count stands over its own label, and the states' labels stand in one row
        assertTrue(host.describe(), count[1] < label[1] && label[1] == first[1]);
        assertEquals(host.find("待发货").getParent(), host.find("wait_send_count").getParent());
    }

    @Test
    public void twoAnswersSentFromWorkerThreadsBeforeTheScreenRunsBothReachTheObserver() throws Exception {
        Host host = Jobs.start();
        MeBusData<EventData> me = new MeBusData<>();
        MallBusData<EventData> mall = new MallBusData<>();
        List<String> meSeen = new ArrayList<>(), mallSeen = new ArrayList<>();
        me.observe((LifecycleOwner) host.top(), e -> meSeen.add(e.tag));
        mall.observe((LifecycleOwner) host.top(), e -> mallSeen.add(e.tag));
        for (String tag : new String[]{MeApiEvent.EVENT_USERINFO, MeApiEvent.EVENT_WALLETINFO}) {
            Thread worker = new Thread(() -> {
                me.postData(new EventData<>(tag, 1, null));
                mall.postData(new EventData<>(tag, 1, null));
            });
            worker.start();
            worker.join();
        }
        host.settle(100);
        assertEquals(Arrays.asList(MeApiEvent.EVENT_USERINFO, MeApiEvent.EVENT_WALLETINFO), meSeen);
        assertEquals(Arrays.asList(MeApiEvent.EVENT_USERINFO, MeApiEvent.EVENT_WALLETINFO), mallSeen);
    }

    @Test
    public void offlineOrderOpensTheOfflineOrderList() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340141", "线下订单");
        Jobs.step(host, "tap:xianxiadingdan");
        String url = host.top().getIntent().getStringExtra(Web.KEY_URL);
        assertTrue(url, url.endsWith("/wap/#/offline/takeout/order/list"));
    }

    @Test
    public void myQrCodeShowsTheUser() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340108", "二维码");
        Jobs.step(host, "tap:userinfo_lin", "tap:我的二维码");
        assertEquals("二维码", Jobs.text(host, "name"));
        assertNotNull(((android.widget.ImageView) host.find("qrcode")).getDrawable());
    }

    @Test
    public void myQrCodeScannedBeforeLoginAsksForTheLogin() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "18612340111", "名片");
        Jobs.step(host, "tap:userinfo_lin", "tap:我的二维码");
        Bitmap code = ((BitmapDrawable) ((android.widget.ImageView) host.find("qrcode")).getDrawable()).getBitmap();
        File picture = File.createTempFile("card", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Jobs.step(host, "back", "back", "tap:user_setting", "tap:app_logout", "back");
        host = new Host().launch();
        Jobs.step(host, "tap:saoyisao", "tap:start_view", "camera:" + picture);
        assertTrue(host.describe(), ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LoginFragment));
    }
}
