/*
 * Holds endpoint URL constants built by appending fixed paths to base addresses taken from
 * HttpMethods. HTTPURL takes BASE_URL, while IMGURl and BASE_URL_TBK both take BASE_SITE, so the
 * api_module endpoints and the others can resolve to different hosts. Each value is fixed once,
 * when the class is initialised.
 */
package common.app.model.net.okhttps;

import common.app.base.model.http.config.HttpMethods;

//常用协议定义
public class Common {
    //公司服务器地址
    public static final String HTTPURL = HttpMethods.BASE_URL;
    //资源服务器地址
    public static final String IMGURl = HttpMethods.BASE_SITE;
    //公司服务器地址
    public static final String BASE_URL_TBK = HttpMethods.BASE_SITE;

    public static final String SHANGPINMIAOSHU=HTTPURL+"basic/product/Desc";
    public static final String EDITGOUWUCHE =HTTPURL +"buyer/cart/Edit";
    public static final String MYHAOYOU =HTTPURL +"user/fans/FriendListsMy";
    public static final String UPLOADVIDEO =HTTPURL +"user/file/UploadVideo";

    //淘宝宝贝定义
    public static final String TAOBAOPRODUCT = BASE_URL_TBK+"api_module/taobaoke/buyer/tbk/TaobaoLikes";
    public static final String TAOBAODETAIL = HTTPURL+"buyer/tbk/TaobaoDetail";
    public static final String TAOBAOADDFAV = HTTPURL+"buyer/tbk/TaobaoAddFav";
    public static final String TAOBAODELFAV = HTTPURL+"buyer/tbk/TaobaoDelFav";
    public static final String TAOBAOFAVLIST = HTTPURL+"buyer/tbk/TaobaoFavList";
    public static final String TAOBAOITEM = HTTPURL+"buyer/tbk/TaobaoItem";
    public static final String TBKTAOBAOHOT = HTTPURL + "buyer/tbk/TaobaoHot";
    //淘宝口令
    public static final String TAOBAOPWD = BASE_URL_TBK+"api_module/taobaoke/buyer/tbk/TaobaoPwd";
    //获取邀请链接
    public static final String GET_INVITE_URL = BASE_URL_TBK+"api_module/taobaoke/buyer/tbk/GetInviteUrl";
    //提交意见反馈
    public static final String FEEDBACK1 = HTTPURL+"basic/feedback/Add";

    public static final String NAV_LIST = HTTPURL + "basic/nav/Lists";

    public static final String FANSFOLLOW = HTTPURL + "user/fans/Follow";

    /**
     * Only a relative path with no base address, unlike FANSSEARCH, which puts HTTPURL in front of
     * the same path, so a caller must add the base itself.
     */
    public static final String API_VIDOE_SEARCH_USER = "user/fans/Search";

    // 视频发布地址
    public static final String PUBLISH_VIDEO = HttpMethods.BASE_SITE + "api_module/shortvideo/shortvideo/operation/Insert";

    public static final String FANSSEARCH = Common.HTTPURL +"user/fans/Search";
    /**
     * FANSLISTSMY points at relation/Fans and FENSI_LIST at relation/Focus, so choose between them
     * by path.
     */
    public static final String FANSLISTSMY = HttpMethods.BASE_SITE +"api_module/shortvideo/shortvideo/relation/Fans";
    public static final String FENSI_LIST = HttpMethods.BASE_SITE +"api_module/shortvideo/shortvideo/relation/Focus";

    //上传的相关配置信息
    public static final String GET_VIDEO_CONFIG = HttpMethods.BASE_SITE +"api_module/shortvideo/shortvideo/config/Config";
    //获取上传的签名
    public static final String GET_UPLOAD_SIGN = HttpMethods.BASE_SITE +"api_module/shortvideo/shortvideo/config/GetSign";

    //获取成交订单列表
    public static final String GETDEALLIST = Common.HTTPURL +"trade/trade/GetDealOrderList";
    //取消未支付订单
    public static final String TRADCANCEL = Common.HTTPURL +"trade/trade/Cancel";
    //请求用户协议
    public static final String GETXIEYIURL = Common.HTTPURL +"user/user/GetAgreement";
}
