/*
 * Turns a clicked advert or navigation entry into a screen launch. The NavBean overload copies its
 * fields into an AdvertEntity and hands off to the AdvertEntity overload, which picks the target.
 * An http URL wins outright; otherwise the link_in keyword selects either a routed activity or a
 * wap page under HttpMethods.BASE_SITE, with link_objid supplying ids or parameters. Keywords
 * whose link_objid must be JSON are first vetted by check, and several keywords open the login
 * screen instead when no account is signed in. At most one screen is started per click.
 */
package common.app.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.R;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.base.model.http.config.HttpMethods;
import common.app.my.Web;
import common.app.pojo.AdClickUtilBean;

import java.util.HashMap;
import java.util.Map;

public class AdClickUtil {


    /**
     * 广告条转wap
     */
    public static void adclick(Context context,AdvertEntity bean) {
        // A null bean opens nothing.
        if (bean==null){
            return;
        }
        Intent intent=null;
        String session_id=(AppApplication.getInstance().getAccount()!=null)?AppApplication.getInstance().getAccount().getAccessToken():"";
        String accept_language=HttpMethods.getNowSettingLanguage();
        Gson gson=new Gson();
        // A null link_objid becomes an empty string and surrounding whitespace is dropped; check
        // and the JSON parses see this trimmed copy, while some branches below pass the raw
        // getLink_objid instead.
        String link_objid=bean.getLink_objid()==null?"":bean.getLink_objid().trim();

        // The URL beats link_in only when it is non-empty, longer than five characters and starts
        // with "http"; a non-http URL falls through to the keyword chain.
        if (!TextUtils.isEmpty(bean.getUrl())&&bean.getUrl().length()>5&&bean.getUrl().startsWith("http")) {
            intent= Web.getIntentWebActivity(context,bean.getUrl(),bean.getName(),null);
        }else{
            // With no qualifying URL, an empty link_in leaves nothing to open.
            if (TextUtils.isEmpty(bean.getLink_in())){
                return;
            }
            //店铺
            else if (bean.getLink_in().equals("store")){
                // check returns true for an empty or unparseable link_objid, so the store screen
                // opens only when the JSON parses; its uid becomes the shopId extra.
                if(check(link_objid)){
                    return;
                }
                intent = ActivityRouter.getIntent(context,"com.shop.app.mall.StoreDetails");
                AdClickUtilBean adClickUtilBean=gson.fromJson(link_objid,AdClickUtilBean.class);
                intent.putExtra("shopId",adClickUtilBean.uid);
            }
            //商品
            else if("product".equals(bean.getLink_in())){
                // Same guard as the store case, but here the parsed id, not uid, is sent as
                // productId.
                if(check(link_objid)){
                    return;
                }
                intent = ActivityRouter.getIntent(context,"com.shop.app.mall.CommodityDetails");
                AdClickUtilBean adClickUtilBean=gson.fromJson(link_objid,AdClickUtilBean.class);
                intent.putExtra("productId",adClickUtilBean.id);
            }
            //商品列表(搜索的结果)
            else if("productlists".equals(bean.getLink_in())) {
                intent = ActivityRouter.getIntent(context,"com.shop.app.mall.CommodityList");
                intent.putExtra("fromActivity","productlists");
                // No check here: the raw, untrimmed link_objid is passed as params without
                // parsing.
                intent.putExtra("params",bean.getLink_objid());
            }
            //分类
            else if ("category".equals(bean.getLink_in())) {
                    // link_objid is not parsed here, so a plain id does not throw; the raw
                    // link_objid is passed as "cid".
                    intent = ActivityRouter.getIntent(context,"com.shop.app.mall.Category");
                    intent.putExtra("cid",bean.getLink_objid());
            }
            //品牌街
            else if ("brand".equals(bean.getLink_in())) {
                intent = ActivityRouter.getIntent(context,"com.shop.app.mall.BrandActivity");
            }else if ("web".equals(bean.getLink_in())){
                // Reached only when the URL failed the first test, so the web activity receives
                // that short or non-http URL, which may be null or empty.
                intent=Web.getIntentWebActivity(context, bean.getUrl(), bean.getName(), null);
            }else if ("order".equals(bean.getLink_in())){
                intent = ActivityRouter.getIntent(context,"com.shop.app.my.Orders");
                intent.putExtra("pd",0);
            }else if ("storelists".equals(bean.getLink_in())){
                intent = ActivityRouter.getIntent(context,"com.shop.app.mall.ShopList");
            }else if ("cart".equals(bean.getLink_in())){
                // The cart is a fragment, so it is hosted through getEmptyContentIntent rather
                // than a plain activity intent.
                intent = ActivityRouter.getEmptyContentIntent(context,"com.shop.app.mall.shoppingcart.ShoppingCartFragment");
            }else if ("offline".equals(bean.getLink_in())){
                intent = ActivityRouter.getIntent(context,"com.shop.app.offlineshop.business.BusinessActivity");
            }
            //普通供应商
            else if("offlinestore".equals(bean.getLink_in())) {
                if(check(link_objid)){
                    return;
                }
                AdClickUtilBean adClickUtilBean=gson.fromJson(link_objid,AdClickUtilBean.class);
                // The uid from the JSON is appended to the supplier-detail wap path, so uid 12
                // gives BASE_SITE + "wap/#/offline/supplydetail/12"; from=offlinePage travels in
                // the map handed to the web activity.
                String url=HttpMethods.BASE_SITE+"wap/#/offline/supplydetail/"+adClickUtilBean.uid;
                Map<String,String> map=new HashMap();
                map.put("from","offlinePage");
                intent = Web.getIntentWebActivity(context, url, bean.getName(), map);
            }
            //普通供应商列表
            else if("offlinestorelists".equals(bean.getLink_in())) {
                    intent = ActivityRouter.getIntent(context,"com.shop.app.offlineshop.businesslist.OffLineShopList");
                    // The raw link_objid is sent unparsed as the mIndustryId extra.
                    intent.putExtra("mIndustryId",bean.getLink_objid());
            }//预约列表
            else if("productlistsbook".equals(bean.getLink_in())) {
                // The booking list needs an account: with none, the login fragment opens instead
                // and the method returns before the booking page is built.
                if(AppApplication.getInstance().getAccount() == null){
                    ActivityRouter.startEmptyContentActivity(context,"com.app.lg4e.ui.fragment.login.LoginFragment");
                    return;
                }
                String url = HttpMethods.BASE_SITE + "wap/#/booking/list";
                intent = Web.getIntentWebActivity(context, url,context.getString(R.string
                        .common_3_7_string_60), null);
            }else if("collect".equals(bean.getLink_in())){//众筹列表
                // As with booking, a missing account diverts to login; otherwise the crowdfund wap
                // list opens with from=zhongchouPage in its map.
                if(AppApplication.getInstance().getAccount() == null){
                    ActivityRouter.startEmptyContentActivity(context,"com.app.lg4e.ui.fragment.login.LoginFragment");
                    return;
                }
                Map<String,String> map=new HashMap();
                map.put("from","zhongchouPage");
                String url = HttpMethods.BASE_SITE + "wap/#/crowdfund/list";
                intent = Web.getIntentWebActivity(context, url,context.getString(R.string
                        .common_3_7_string_61), map);
            }else if("seckill".equals(bean.getLink_in())){//秒杀
                intent = ActivityRouter.getIntent(context,"com.shop.app.mall.miaosha.MiaoShaListActivity");
            }else if("groupby".equals(bean.getLink_in())){//拼团
                intent = ActivityRouter.getIntent(context,"com.shop.app.mall.groupbuy.GroupBuyListActivity");
            }else if("groupbuy".equals(bean.getLink_in())) {//拼团
                // Unlike "groupby" above, which opens a native list, "groupbuy" builds the wap URL
                // from the keyword itself, giving BASE_SITE + "wap/#/groupbuy".
                String url = HttpMethods.BASE_SITE + "wap/#/"+bean.getLink_in();
                intent = Web.getIntentWebActivity(context, url,bean.getName(), null);
            }else if("electvoucher".equals(bean.getLink_in())){//公众号平台
                String url = HttpMethods.BASE_SITE + "wap/#/ticket/publicityPlatform/";
                intent = Web.getIntentWebActivity(context, url,bean.getName(), null);
            }else if("dazhuanpan".equals(bean.getLink_in())){//大转盘
                // Requires an account like booking; the page URL is likewise built from the
                // keyword, giving BASE_SITE + "wap/#/dazhuanpan".
                if(AppApplication.getInstance().getAccount()==null){
                    ActivityRouter.startEmptyContentActivity(context,"com.app.lg4e.ui.fragment.login.LoginFragment");
                    return;
                }
                String url = HttpMethods.BASE_SITE + "wap/#/"+bean.getLink_in();
                intent = Web.getIntentWebActivity(context, url,bean.getName(), null);
            }else if(bean.getUrl()!=null&&(bean.getUrl().length()>5)){//直接跳转链接
                intent= Web.getIntentWebActivity(context,bean.getUrl(),bean.getName(),null);
            }else if("tbkindex".equals(bean.getLink_in())) {//淘宝客首页
                // The Taobaoke home needs an account; without one the login fragment opens and
                // nothing else starts.
                if(AppApplication.getInstance().getAccount() == null){
                    ActivityRouter.startEmptyContentActivity(context,"com.app.lg4e.ui.fragment.login.LoginFragment");
                    return;
                }
                intent = ActivityRouter.getIntent(context,"com.shop.app.taobaoke.tbkbasemall.MallFragmentTbkActivity");
            }else if("tbkproductlists".equals(bean.getLink_in())) {//淘宝客商品列表
                // Mirrors productlists but targets the Taobaoke list and also passes the entry
                // name as title.
                intent = ActivityRouter.getIntent(context,"com.shop.app.taobaoke.malltab.CommodityListTbk");
                intent.putExtra("fromActivity","productlists");
                intent.putExtra("title",bean.getName());
                intent.putExtra("params",bean.getLink_objid());
            }
        }
        // An unrecognised link_in leaves intent null, so the click does nothing.
        if (intent!=null){
            context.startActivity(intent);
        }
    }


    /**
     * Returns true when link_objid must be rejected: when it is null or empty, or when Gson throws
     * while parsing it into AdClickUtilBean. The parsed value is discarded, so callers parse the
     * same string again.
     */
    private static boolean check(String link_objid) {
        if (link_objid==null||link_objid.length()<1){
            return true;
        }
        Gson gson=new Gson();
        try{
            AdClickUtilBean adClickUtilBean=gson.fromJson(link_objid,AdClickUtilBean.class);
            return false;
        }catch(Exception e){
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Lets navigation entries share the advert routing: the name, logo, url, link_in and
     * link_objid of navBean are passed into a new AdvertEntity, and a null navBean opens nothing.
     */
    public static void adclick(Context context, NavBean navBean) {
        if (navBean == null) {
            return;
        }

        adclick(context, new AdvertEntity(navBean.getName(), navBean.getLogo(), navBean.getUrl(), navBean.getLink_in(), navBean
                .getLink_objid()));
    }

}
