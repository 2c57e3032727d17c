package com.shop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.AdapterView;

import com.app.Jobs;
import com.app.host.Host;
import com.shop.app.merchants.merchants.ui.MerchantOrderDetail;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServerRule;

/** Merchant back office of the online shop 数码旗舰店, reached as its owner shop1 would: Me tab, 商家入驻, a grid item. */
@RunWith(RobolectricTestRunner.class)
public class MerchantBackOfficeTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    /** shop1 logs in and opens the back office from the Me tab. */
    private static Host backOffice() {
        Host host = Jobs.login(Jobs.start(), "13900000001", "abc123");
        Jobs.step(host, "tap:商家入驻");
        return host;
    }

    @Test
    public void productManagementListsTheShopsProducts() {
        Host host = backOffice();
        assertEquals("数码旗舰店", Jobs.text(host, "nameTextView"));
        Jobs.step(host, "tap:商品管理");
        assertNotNull(host.describe(), host.find("蓝牙耳机 Pro"));
    }

    @Test
    public void editOnThePendingTabPutsCheckBoxesOnItsRows() {
        Host host = backOffice();
        Jobs.step(host, "tap:商品管理", "tap:tv_guid3", "tap:编辑#1");
        assertNotNull(host.describe(), host.find("智能手表 S2"));
        assertNotNull(host.describe(), host.find("selectCheckBox"));
    }

    @Test
    public void theOffShelfTabShowsAProductsStockAlsoWhileEditing() throws Exception {
        // 纯棉T恤: 200 in stock (80 + 70 + 50 over its sizes), none sold yet
        Jobs.call(server.server(), "13900000001", "abc123", "supply/product/OnOff", "id_str", "3", "is_show", "0");
        Host host = backOffice();
        Jobs.step(host, "tap:商品管理", "tap:tv_guid2");
        assertNotNull(host.describe(), host.find("纯棉T恤"));
        assertNotNull(host.describe(), host.find("库存：200"));
        Jobs.step(host, "tap:编辑#1");
        assertNotNull(host.describe(), host.find("selectCheckBox"));
        assertNotNull(host.describe(), host.find("库存：200"));
    }

    @Test
    public void orderManagementListsABuyersPaidOrder() throws Exception {
        Jobs.paidOrder(server.server(), "13640000001", "买家");
        Host host = backOffice();
        Jobs.step(host, "tap:订单管理", "tap:tv_guid3");
        assertEquals("待发货", Jobs.text(host, "zhuangtaiTextView"));
        assertNotNull(host.describe(), host.find("¥309.00"));
        Jobs.step(host, "tap:dingdanhaoTextView");
        assertEquals(MerchantOrderDetail.class, host.top().getClass());
    }

    @Test
    public void theOwnerAgreesToABuyersRefund() throws Exception {
        String id = Jobs.paidOrder(server.server(), "13640000002", "买家");
        Jobs.call(server.server(), "13640000002", "abc12345", "buyer/order/Refund", "id", id);
        Host host = backOffice();
        Jobs.step(host, "tap:退款退货", "tap:全部");
        assertEquals("待商家处理", Jobs.text(host, "zhuangtaiTextView"));
        Jobs.step(host, "tap:蓝牙耳机 Pro", "tap:同意退款", "tap:yes");
        assertEquals("退款成功", Jobs.text(host, "zhuangtaiTextView"));
    }

    @Test
    public void theReportCountsAnOrderPaidToday() throws Exception {
        Host host = backOffice();
        double before = Double.parseDouble(Jobs.text(host, "chengjiaoeTextView"));
        Jobs.paidOrder(server.server(), "13640000003", "买家");
        Jobs.step(host, "tap:运营报表");
        assertEquals(before + 309, Double.parseDouble(Jobs.text(host, "jineTextView")), 0.001);
    }

    @Test
    public void aFreightTemplateIsListedAndOpensWithItsPrices() {
        Host host = backOffice();
        Jobs.step(host, "tap:物流费", "tap:新增物流运费", "type:firstEditText=1", "type:shouzhongEditText=10",
                "type:lastEditText=1", "type:cizhongEditText=5", "tap:preservationButton", "type:input_text=普通快递", "tap:yes");
        Jobs.step(host, "tap:普通快递");
        assertEquals("10", Jobs.text(host, "shouzhongEditText"));
        assertEquals("5", Jobs.text(host, "cizhongEditText"));
    }

    @Test
    public void storeSettingsOpenWithTheShopsValuesAndSaveThem() {
        Host host = backOffice();
        Jobs.step(host, "tap:商家设置");
        assertEquals("数码旗舰店", Jobs.text(host, "nameEditText"));
        assertEquals("数码", Jobs.text(host, "hangyeTextView"));
        Jobs.step(host, "type:jieshaoEditText=正品数码，顺丰包邮", "tap:保存", "tap:商家设置");
        assertEquals("正品数码，顺丰包邮", Jobs.text(host, "jieshaoEditText"));
    }

    @Test
    public void storeSettingsMapReturnsThePickedPlace() {
        Host host = backOffice();
        Jobs.step(host, "tap:商家设置", "tap:dituTextView", "allow", "tap:天府广场附近");
        assertEquals("天府广场附近", Jobs.text(host, "dituTextView"));
        // the map opened again lists the places anew
        Jobs.step(host, "tap:dituTextView", "tap:天府广场");
        assertEquals("天府广场", Jobs.text(host, "dituTextView"));
    }

    @Test
    public void theProductFormTakesAFifthPhotoFromTheCamera() {
        Host host = backOffice();
        Jobs.step(host, "tap:商品管理", "tap:添加商品", "tap:确定");
        for (int i = 0; i < 5; i++) {
            Jobs.step(host, "tap:imgRelativeLayout", "tap:拍照", "camera");
        }
        assertNotNull("the fifth cell holds a photo", ((AdapterView<?>) host.find("gridviewimg")).getItemAtPosition(4));
    }

    @Test
    public void theOwnerPublishesANewProduct() throws Exception {
        Jobs.call(server.server(), "13900000001", "abc123", "supply/freight/FreightInsert", "freight_name", "包邮");
        Host host = backOffice();
        Jobs.step(host, "tap:商品管理", "tap:添加商品", "tap:确定", "tap:imgRelativeLayout", "tap:拍照", "camera",
                "type:nameEditText=保温杯", "tap:quyuTextView", "tap:普通商品", "tap:okButton");
        assertEquals("请选择商品分类", ShadowToast.getTextOfLatestToast());
        Jobs.step(host, "tap:leimu", "tap:手机", "tap:手机#3", "tap:guige", "type:editEditText#1=49.00",
                "type:editEditText#3=20", "tap:okButton", "tap:shangpinmiaoshu", "type:wv_container=不锈钢真空保温杯",
                "tap:完成", "tap:yunfei", "tap:包邮", "tap:okButton");
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        Jobs.step(host, "tap:商品管理");
        assertNotNull(host.describe(), host.find("保温杯"));
    }
}
