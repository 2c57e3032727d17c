/*
 * Names event keys as string constants, grouped as orders and cart, mall entries, counts and
 * categories, then addresses, notices, coupons, collections and history. All thirty values differ,
 * so an equality test on a key picks out exactly one constant.
 */
package com.shop.app.base.fragment.mall.api;

public class ApiEvent {
    public static final String EVENT_CREATEORDER = "create_order";
    public static final String EVENT_ZITI = "ziti_info";
    public static final String EVENT_QUICKORDER = "get_quickorder";
    public static final String EVENT_DELETESHOPPINGCART = "del_shoppingcart";
    public static final String EVENT_EDITSHOPPINGCART = "edit_shoppingcart";
    public static final String EVENT_GETSHANGPINGUIGE = "getproduct_guige";
    public static final String EVENT_GETADDRDATA = "get_addrdata";
    public static final String EVENT_CHANGE_VIEWPAGE = "event_change_viewpage";
    public static final String EVENT_CHANGE_CATEGORY = "changecategory";

    /**
     * Values in this group are single lower-case words with no underscore, so a key has to match
     * that spelling exactly.
     */
    public static final String EVENT_BANNER = "banner";
    public static final String EVENT_MALLMENU = "mallmenu";
    public static final String EVENT_MALLADV = "malladv";
    public static final String EVENT_MALLNEW = "mallnew";
    public static final String EVENT_MALLYOULIKE = "mallyoulike";
    public static final String EVENT_MALLVIEWPAGEPRODUCT = "mallviewpageproduct";
    public static final String EVENT_MALLONECLASS = "malloneclass";

    /**
     * EVENT_MALLNUM follows the no-underscore form of the group above, while the three after it
     * use underscores.
     */
    public static final String EVENT_MALLNUM = "mallnum";
    public static final String EVENT_SHOPPINGCARTLIST = "shoppingcart_list";
    public static final String EVENT_SHOPPINGCARTCLASS = "shoppingcart_class";
    public static final String EVENT_ALLCATEGORY = "all_category";

    /**
     * EVENT_MALLNOTICE is the only value in this last group without an underscore.
     */
    public static final String EVENT_OTHERINFO = "get_otherinfo";
    public static final String EVENT_GETDEFAULTADDR = "get_defaultaddr";
    public static final String EVENT_MALLNOTICE = "mallnotice";
    public static final String EVENT_GETQUANLIST = "get_quanlist";
    public static final String EVENT_SUBMITORDER = "submit_order";
    public static final String EVENT_NOTICE_DETAIL = "notice_detail";
    public static final String EVENT_DELCOLLECT = "del_collect";
    public static final String EVENT_COLLECTLIST = "collect_list";
    public static final String EVENT_HISTORY = "history_list";
    public static final String EVENT_DELHISTORYBYID = "delhistory_byid";
}
