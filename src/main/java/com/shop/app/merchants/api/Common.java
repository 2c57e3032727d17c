/*
 * Holds the endpoint addresses that merchant requests use, as string constants grouped by area:
 * registration, store reports, categories, products, specs, freight, orders, refunds and user
 * info. Most are a path added to HttpMethods.BASE_URL, and two offline registration entries use
 * BASE_URL2. The freight group and some registration entries are bare paths with no base in front.
 * Each prefixed constant is a plain concatenation, so a base changed in HttpMethods carries into
 * all constants built on it.
 */
package com.shop.app.merchants.api;

import common.app.base.model.http.config.HttpMethods;

public class Common {
    /**
     * Base for most constants below. Each is this value followed directly by a path with no
     * leading slash, and no separator is inserted between them.
     */
    public static final String HTTPURL = HttpMethods.BASE_URL;
    /**
     * Second base, used by the two full addresses here whose names end in _OFFLINE.
     */
    public static final String HTTPURL_OFFLINE = HttpMethods.BASE_URL2;
    public static final String IMGURl = HttpMethods.BASE_SITE;

    public static final String HANGYE = HTTPURL + "basic/industry/Lists";

    public static final String SHANGJIARUZHU = HTTPURL + "user/register/Enter";
    /**
     * Unlike the entry above, this carries no base prefix. getShopInfo in MerchantsApiRepository
     * hands the bare path to toRequestApi as it is.
     */
    public static final String YANZHENGSHANGJIA = "user/register/EnterInfo";

    /**
     * Same path as YANZHENGSHANGJIA, but placed after the second base rather than left bare.
     */
    public static final String YANZHENGSHANGJIA_OFFLINE = HTTPURL_OFFLINE + "user/register/EnterInfo";
    /**
     * Same bare value as YANZHENGSHANGJIA. The getOfflineShopInfo methods in both repositories
     * send this constant, and MerchantsOfflineApiRepository pairs it with the Retrofit from
     * getRetrofit2 instead of adding a base to the string.
     */
    public static final String YANZHENGSHANGJIA_OFFLINE2 = "user/register/EnterInfo";
    public static final String SHANGJIARUZHU_OFFLINE = HTTPURL_OFFLINE + "user/register/Enter";

    //商家数据报表
    public static final String SHANGJIASHUJUBAOBIAO = HTTPURL + "supply/report/GetSupplyReport";
    /**
     * Store-side supply/ addresses for the shop index, categories and product publishing follow,
     * all as full addresses on HTTPURL.
     */
    public static final String DIANPUSHOUYEXINXI = HTTPURL + "supply/supply/GetSupplyIndex";
    public static final String SHANGJIAFENLEI = HTTPURL + "supply/category/Lists";
    public static final String ADDSHANGJIAFENLEI = HTTPURL + "supply/category/Insert";
    public static final String EDITSHANGJIAFENLEI = HTTPURL + "supply/category/Update";
    public static final String DELETESHANGJIAFENLEI = HTTPURL + "supply/category/Delete";
    public static final String SHANGPINLIEBIAO = HTTPURL + "supply/product/Lists";
    public static final String SEARCHLEIMU = HTTPURL + "supply/product/GetCategoryLower";
    public static final String FENLEIGUIGE = HTTPURL + "supply/product/GetSpecByCategory";
    public static final String FABUSHANGPIN = HTTPURL + "supply/product/Insert";
    //获取价格字段
    public static final String GETJIAGETIXI = HTTPURL + "supply/product/GetPriceField";
    //获取发布吧商品配置
    public static final String GETPEIZHI = HTTPURL + "supply/product/Add";
    //获取运费
    public static final String YUNFEILIEOBIAO = "supply/freight/FreightList";
    //删除运费
    public static final String FREIGHTDELETE = "supply/freight/FreightDelete";
    //获取运费详情
    public static final String FREIGHTINFO = "supply/freight/FreightInfo";
    //获取运费详情配置
    public static final String FREIGHTCONFIG = "supply/freight/FreightConfig";
    //添加运费
    public static final String FREIGHTINSERT = "supply/freight/FreightInsert";
    //修改运费
    public static final String FREIGHTUPDATE = "supply/freight/FreightUpdate";
    //获取大区
    public static final String GETDAQU = "supply/freight/FreightRegion";
    //商品详情
    public static final String PRODUCT_DETAIL = HTTPURL + "supply/product/GetProductDetail";

    /**
     * More supply/ endpoints on HTTPURL follow, for shop data, product editing and shelf state,
     * orders and money records.
     */
    public static final String GETSHOPDATA = HTTPURL + "supply/supply/GetSupplyInfo";
    public static final String EDITSHOPDATA = HTTPURL + "supply/supply/SetSupplyInfo";
    public static final String EDITSHANGPIN = HTTPURL + "supply/product/Update";
    public static final String DELETESHANGPIN = HTTPURL + "supply/product/Delete";
    public static final String SHANGXIAJIA = HTTPURL + "supply/product/OnOff";
    public static final String FENLEIZHI = HTTPURL + "supply/product/UpdateScategory";
    public static final String SHANGJIADINGDAN = HTTPURL + "supply/sorder/Lists";
    public static final String DINGDANSHULIANG = HTTPURL + "supply/sorder/GetStatusCount";
    public static final String HUOKUANJILU = HTTPURL + "user/money/Lists";
    /**
     * Order detail is read from a buyer/ path, not a supply/ one like the other order calls around
     * it.
     */
    public static final String DINGDANXIANGQING = HTTPURL + "buyer/order/view";
    public static final String DINGDANFAHUO = HTTPURL + "supply/sorder/Send";
    public static final String GUANBIDINGDAN = HTTPURL + "supply/sorder/CloseOrder";
    //删除运费模板
    public static final String DELETEMOBAN = HTTPURL + "supply/freight/Delete";
    //插入规格
    public static final String CHARUGUIGE = HTTPURL + "supply/product/InsertSpecAndSpecValue";
    //商家规格
    public static final String SHANGJIAGUIGE = HTTPURL + "supply/product/GetSpecBySupply";
    //更新规格名称
    public static final String GENGXINGUIGENAME = HTTPURL + "supply/product/UpdateSpecName";
    //删除规格
    public static final String DELETEGUIGE = HTTPURL + "supply/product/DeleteSpecAndSpecValue";
    //添加规格值
    public static final String ADDGUIGEZHI = HTTPURL + "supply/product/InsertSpecValue";
    //删除规格值
    public static final String DELETEGUIGEZHI = HTTPURL + "supply/product/DeleteSpecValue";
    /**
     * These basic/ endpoints sit outside the supply/ area.
     */
    public static final String TOPSHOUCANG = HTTPURL + "basic/product/GetFavorite";
    public static final String SHOPCHANGPINLIST = HTTPURL + "basic/product/Listss";
    public static final String GETXIEYIURL = HTTPURL + "user/user/GetAgreement";
    //退款
    //退款信息
    public static final String REFUNDINFO = HTTPURL + "supply/refund/Info";
    //退款列表
    public static final String REFUNDLISTS = HTTPURL + "basic/refund/Lists";
    //详情
    public static final String REFUNDVIEW = HTTPURL + "basic/refund/View";
    /**
     * Like the list and detail above it, the refund log is under basic/. The refund actions that
     * follow are under supply/refund.
     */
    public static final String REFUNDLOGS = HTTPURL + "basic/refund/Logs";
    //同意并退款
    public static final String AGREERETURNREFUND = HTTPURL + "supply/refund/AgreeReturnRefund";
    //拒绝退款
    public static final String REFUSEREFUND = HTTPURL + "supply/refund/RefuseRefund";
    //拒绝买手确认
    public static final String REFUSECONFIRM = HTTPURL + "supply/refund/RefuseConfirm";
    //拒绝原因
    public static final String SELLERSAY = HTTPURL + "supply/refund/SellerSay";
    //同意交易仅退款
    public static final String AGREEONLYREFUND = HTTPURL + "supply/refund/AgreeOnlyRefund";
    //商家拒绝后确认
    public static final String CONFIRM = HTTPURL + "supply/refund/Confirm";
    //获取拒绝原因
    public static final String GETREFUSEREASON = HTTPURL + "supply/refund/GetRefuseReason";
    //买手留言
    public static final String GUESTBOOK = HTTPURL + "supply/refund/Guestbook";

    //获取用户信息
    public static final  String GETUSERINFO=HTTPURL+"user/user/GetUserInfo";



}
