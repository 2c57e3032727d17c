/*
 * Holds the backend endpoint paths the mall screens call, as string constants with no behavior of
 * their own. Nearly all are relative paths in a module/controller/action shape, such as
 * user/address/Info, and the code that uses them joins them to a base address. ADD_FEEDBACK alone
 * already carries HttpMethods.BASE_URL, and SEND_PUSH_DATA alone starts with a slash, so those two
 * are joined differently from the rest. Several constants hold the same path, so when a path
 * changes, every constant that holds it must be checked.
 */
package common.app.base.fragment.mall.api;

import common.app.base.model.http.config.HttpMethods;

/**
 * Every member except ADD_FEEDBACK is a string-literal constant. Java inlines such constants into
 * the classes that read them, so those callers keep the old value until they are recompiled.
 */
public class HttpUtil {

    /**
     * This is the only path with a leading slash, so any code that joins it to a base address has
     * to handle that slash.
     */
    public static final String SEND_PUSH_DATA = "/api/msgPush/setToken";
    public static final String GetAll_Category = "supply/category/Lists";
    public static final String APP_VERSION = "basic/version/GetVersion";
    public static final String QUICK_SUPPLY_INFO = "supply/supply/GetSupplyInfo";

    /**
     * The action is Listss, not Lists, so this is a separate path from the Lists endpoints;
     * CATEGORY_LISTS below uses the same action name under another module.
     */
    public static final String PRODUCT_LIST = "basic/product/Listss";//商品列表

    /**
     * It carries the same trailing comment as PRODUCT_LIST but points to a different module and
     * action.
     */
    public static final String PRODUCT_LIST_tbk = "buyer/tbk/TaobaoAll";//商品列表

    /**
     * This holds the same path as GETSHANGPINGUIGE, so changing one leaves the other on the old
     * value.
     */
    public static final String PRODUCT_INFO = "basic/product_ext/Info";//商品信息
    public static final String PRODUCT_PF_EXT = "supply/product/GetSpecByCloudbuy"; // 批发详情
    public static final String PRODUCT_GUIZE = "user/promotion/Info";  // 云易购规则
    /**
     * This is a single bare segment with no module or controller part, unlike every other path
     * here.
     */
    public static final String EXEC_ALL = "execAll";
    public static final String NAV_LIST = "basic/nav/Lists";//首页导航
    public static final String ADVERT_LIST = "basic/atvert/Lists";//首页广告
    public static final String CATEGORY_LIST = "basic/category/Lists";//商品分类

    /**
     * It differs from CATEGORY_LIST only by the extra s in the action segment.
     */
    public static final String CATEGORY_LISTS = "basic/category/Listss";//商品分类

    public static final String BRAND_LIST = "basic/brand/Lists";//品牌列表
    public static final String QUICKORDER = "buyer/quickorder/CreateQuickOrder";//供应商订单
    public static final String SHOPPINGCAR_ADD = "buyer/cart/Add";//添加购物车
    public static final String GOUWUCHELIST = "buyer/cart/lists";//购物车列表
    public static final String GOUWUCHECLASSLIST = "buyer/cart/GetNums";//购物车class
    public static final String EDITGOUWUCHE = "buyer/cart/Edit";//编辑购物车
    public static final String DELETEGOUWUCHE = "buyer/cart/Delete";//删除购物车
    public static final String DINGDAN = "buyer/order/Preview";//订单确认
    public static final String GETZITI = "buyer/order/GetValidDelivery";//自提信息
    public static final String DINGDANTIJIAO = "buyer/order/Create";//订单提交
    public static final String GETMORENDIZHI = "user/address/DefaultAddress";//获取默认地址
    public static final String GETDIZHI = "user/address/Info";//获取地址
    public static final String GET_ADDRESS_LISTS = "user/address/lists";//地址列表
    public static final String GETOTHERINFO = "user/user/GetOtherInfo";// 获取会员详细信息
    /**
     * This has the same value as PRODUCT_INFO, so both constants name one endpoint.
     */
    public static final String GETSHANGPINGUIGE = "basic/product_ext/Info";//获取商品规格
    public static final String HOTCITY_LIST = "basic/area/GetHotArea";//热门城市
    public static final String AREA_LIST = "basic/area/GetAllArea";//全部地区
    public static final String INDUSTRY_LIST = "basic/industry/Lists";//热门行业
    public static final String GET_CHILEAREA = "basic/area/GetChildArea";//地址二级列表
    /**
     * The base URL is joined in when the class loads, so this is already a full address and must
     * not be prefixed with the base again.
     */
    public static final String ADD_FEEDBACK = HttpMethods.BASE_URL + "user/feedback/Add";

    public static final String GETAUTHINFO = "user/phonenumber/GetAuthInfo";//获取用户手机号码（token）
    public static final String ONELOGIN = "user/phonenumber/Login";//一键登陆

    public static final String GET_INVOICEHIS = "user/invoice/HeaderLast";//获取最近的发票抬头
    public static final String GETORDERINVOICE = "user/invoice/InvoiceApplyView";//发票申请的信息
    public static final String ORDERSENDINVOICE = "user/invoice/InvoiceApply";//发票申请
    public static final String PRODUCT_INDEX_LIST = "basic/product/Index";//首页列表
    /**
     * IndexTwo is a different action from the Index used by PRODUCT_INDEX_LIST.
     */
    public static final String PRODUCT_INDEX_LIST2 = "basic/product/IndexTwo";//首页列表
    public static final String PRODUCT_DETAIL = "supply/product/GetProductDetail";//商品详情更新-----供货商
    public static final String PRODUCT_DETAIL_SUPPLY = "supply/product/GetSupplyProductInfo";//商品详情更新-----调取供货商接口
    public static final String PRODUCT_DETAIL_IMG = "basic/product/Desc";//商品图片描述
    public static final String PRODUCT_COMMAND = "buyer/evaluate/GetEvaluationByType";//商品评论
    public static final String GET_TUANGOU = "supply/shareorder/Lists";// 获取团购列表
    /**
     * It has the same trailing comment as GET_TUANGOU, but the module and controller differ.
     */
    public static final String GET_MIAOSHA = "buyer/groupbuy/Lists";//获取团购列表
    public static final String GET_USER_QUICKORDER = "user/quickorder/GetQuickOrderList";//获取用户快速订货
    public static final String GET_USER_QRCODE = "user/quickorder/CreateQrcode";//获取用户二维码
    public static final String GET_SUPPLY_RECOMMAND = "supply/product/GetRecommendProductList";//获取供货商推荐
    public static final String GET_BUSINESS_QRCODE = "supply/quickorder/CreateQrcode";//获取供货商订货二维码


    public static final String GET_QUAN_LIST = "user/deductioncoupon/GetValidDeductionCouponList";//获取抵扣券

    public static final String CREATEENTERORDER = "user/register/CreateEnterOrder";

    public static final String PRODUCT_BAR_CODE = "product/saomaproduct/GetProductByBarcode";//按条码获取商品

    public static final String CREATE_POSTER = "basic/qrcode/CreatePoster";//获取二维码分享

    /*     历史浏览 */
    public static final String GET_HISTORYLIST = "user/history/getHistoryList"; // 获取
    public static final String DEL_HISTORYBYID = "user/history/DelHistory";  // 删除
    public static final String GET_COLLECTLIST_NEW = "user/favorite/GetFavoriteList"; //获取收藏
    public static final String COLLECTION_DEL = "user/favorite/Delete"; //删除浏览收藏

    public static final String GET_MALL_NUM = "basic/product/ProductSum"; // 云易购间数

    /*    VIP возврат средств*/
    public static final String GET_RECHARGE_INFO = "user/electvoucher/UserGetRechargeInfo"; //电子券帐户
    public static final String GET_WITHDRAW = "user/electvoucher/UserWithDraw"; //VIP出金记录提交
    public static final String GET_RULES = "user/user/GetAgreement"; //规则
    public static final String GET_OUTLOGS = "user/electvoucher/UserOutLogs"; //出金记录
    /*  paypwd 支付密码  */
    public static final String CHECK_PWDQUESTION = "user/password/CheckPwdQuestion"; // 检验密保
    public static final String GET_PWDQUESTION = "user/password/GetPwdQuestion"; // 获取密保
    public static final String GET_DEFQUESTION = "user/password/GetPwdQuestionDefault"; // 获取默认密保
    public static final String SET_PWDQUESTION = "user/password/SetPwdQuestion"; // 设置密保
    public static final String CHECKSET = "user/password/CheckSet"; //检验是否设置

    //   notice公告
    public static final String GET_ACTIVE = "basic/atvert/GetActive"; // 激活页的轮播图
    /**
     * This is the same path as APP_VERSION.
     */
    public static final String GET_VERSION = "basic/version/GetVersion"; //获取版本信息
    public static final String GET_NOTICE_INFO = "basic/notice/Info"; // 公告信息
    public static final String GET_SYS_NOTICE = "basic/notice/Record"; // 用户的系统公告信息
    public static final String GET_SINGLE_ARTICLE = "user/user/GetSingleArticle"; // 文章
    public static final String GET_CATEGORY_PROPERTY = "basic/product/GetCategoryPropertySearchConditions"; //商品的筛选条件
    public static final String GET_SHOP_CONFIG = "basic/config/GetShopConfig";
    public static final String NOTICE_LIST  = "basic/notice/Lists";
    public static final String MY_SERVICE  = "user/user/Myservice";
    public static final String COLLECTION = "user/favorite/SetFavorite";
    public static final String SHARE = "user/share/GetShareData";//分享

    public static final String LIVE_BIUAUTH = "livevideo/rooms/BiuAuth";//直播间授权
    /*     供应商新增接口 */
    public static final String SUPPLY_DETAIL = "supply/supply/GetSupplyIndex";// 供应商详情
    /**
     * This is the same path as QUICK_SUPPLY_INFO.
     */
    public static final String SUPPLY_INFO = "supply/supply/GetSupplyInfo";// 供应商信息
    public static final String SUPPLY_LIST = "supply/supply/Lists";// 供应商列表
    public static final String GET_SUPPLY_ELEV_RECORDES = "supply/electvoucher/GetSupplyOrderList"; //排单记录
    public static final String GET_SUPPLY_BONUS_INFO = "supply/electvoucher/GetSupplyBonusInfo";  //资金流水
}
