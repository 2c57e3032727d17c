/*
 * Sends the mall's HTTP requests through the inherited toRequestApi method and delivers every
 * answer as an event on the MallBusData passed into each call, keyed by a fixed string. Callers
 * share one lazily created instance from getInstance. Each public method fills a parameter map and
 * names an endpoint path. It then supplies an ApiNetResponse whose callbacks turn the reply into
 * events: postData with the key and status 1 on success, and postSingleData with the key and an
 * error message on failure or exception. getHome batches several home-page lookups into one call
 * and posts under the same keys that getBanner, getMenu, getNotice, getNewProductsList, getMallNum
 * and getCategory use, so a screen listening by key handles both paths.
 */
package com.shop.app.base.fragment.mall.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.base.fragment.mall.adapter.bean.ShopCarClassBean;
import com.shop.app.base.fragment.mall.model.HomeMallNum;
import com.shop.app.mall.bean.BaseAdverEntity;
import com.shop.app.mall.bean.CategoryBean;
import com.shop.app.mall.bean.ConfirmOrderBean;
import com.shop.app.mall.bean.ProductExtBean;
import com.shop.app.mall.bean.PushWholesale;
import com.shop.app.mall.bean.QuanBean;
import com.shop.app.mall.bean.SinceBean;
import com.shop.app.mall.bean.pushExt;
import com.shop.app.merchants.beans.ClassificationBean;
import com.shop.app.my.beans.AddressBean;
import com.shop.app.my.beans.Collection1Bean_list;
import com.shop.app.my.beans.Collection2Bean_list;
import com.shop.app.my.beans.HistoryproductsBean;
import com.shop.app.my.beans.NoticeDetailBean;
import com.shop.app.my.beans.ShoppingCartBean;
import com.shop.app.pojo.MallHomeAllbean;

import common.app.base.fragment.mall.model.NavBean;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.EventData;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;
import common.app.mall.bean.QuickOrderEntity;
import common.app.pojo.ExexAllBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The public methods all return void, so a result reaches the caller only through the events
 * posted on the MallBusData it passed in. The only instance state is the page-size field below.
 */
public class ApiMallRepository extends HttpDataRepositoryBase {

    /**
     * The shared instance, created on the first getInstance call and never reset by the code here.
     */
    private static ApiMallRepository mDataRepository;

    /**
     * Private so that getInstance is the only way to get a repository, which also keeps the limit
     * field shared by all callers.
     */
    private ApiMallRepository() {}

    public static ApiMallRepository getInstance() {
        // The unlocked check lets calls made after creation skip the lock and cost only a field
        // read.
        if (mDataRepository == null) {
            synchronized (ApiMallRepository.class) {
                // Checked again after taking the class lock, so a thread that waited while another
                // thread built the instance finds it here and does not build a second one.
                if (mDataRepository == null) {
                    mDataRepository = new ApiMallRepository();
                }
            }
        }
        return mDataRepository;
    }

    /**
     * Bundles several home-page lookups into one "execAll" request. The map keys "adver", "nav",
     * "notice" and "cate" name the sub-requests. The reply carries each answer under its own
     * getter, and each part is checked on its own. A missing or unsuccessful part falls back to an
     * empty value, or for the banner is not posted, so one failed part does not hide the others.
     */
    public void getHome(final MallBusData<EventData> event) {
        // The outer map pairs a sub-request name with an ExexAllBean holding an endpoint path and
        // that endpoint's own parameters.
        Map<String, ExexAllBean> map = new HashMap<>();
        HashMap<String,Object> stringStringHashMap = new HashMap<>();
        // Only two advert slots are asked for here, against the six that getBanner requests.
        stringStringHashMap.put("flag_str", "mobile_index_slide,mobile_index_banner");
        map.put("adver", new ExexAllBean("basic/atvert/Lists",stringStringHashMap));

        //菜单
        HashMap<String,Object> map1 = new HashMap<>();
        map1.put("type", "mobile_index");
        // Allows up to 100 menu entries, where getMenu sends 24; both values go out as text.
        map1.put("limit", "100");
        map.put("nav",new ExexAllBean("basic/nav/Lists",map1));
        //公告
        HashMap<String,Object> map2 = new HashMap<>();
        // The notice sub-request carries no filter, so its parameter map stays empty, as in
        // getNotice.
        map.put("notice",new ExexAllBean("basic/notice/Lists",map2));
        //一级
        HashMap<String,Object> map3 = new HashMap<>();
        // These are the same parameters getCategory sends to the same path.
        map3.put("category_id", "0");
        map.put("cate",new ExexAllBean("basic/category/Lists",map3));
        Map<String, Object> map5 = new HashMap<>();
        // The whole sub-request map is serialized to one JSON string with the inherited Gson and
        // sent as the single "payload" parameter. Four lookups therefore travel in one "execAll"
        // round trip instead of four.
        map5.put("payload", mGson.toJson(map));
        toRequestApi("execAll", map5, new ApiNetResponse<MallHomeAllbean>(null) {
            // Events go out in a fixed order: banner, mallmenu, mallnotice, mallnew, mallnum,
            // malloneclass, each with status 1. A null reply skips banner and posts the empty
            // fallback for the other five.
            @Override
            public void onSuccess(MallHomeAllbean nmallHomebean) {
                // Banner is the one part with no else branch. When the advert part is missing or
                // unsuccessful, no "banner" event is posted at all, and a listener keeps whatever
                // it had.
                if (nmallHomebean != null&&nmallHomebean.getAdver()!=null&&nmallHomebean.getAdver().isSuccess()) {
                    event.postData(new EventData<>("banner", 1, nmallHomebean.getAdver().getData()));
                }

                if (nmallHomebean != null&&nmallHomebean.getNav()!=null&&nmallHomebean.getNav().isSuccess()) {
                    // Posts the nav part's data as is, with the same key that getMenu uses.
                    event.postData(new EventData<>("mallmenu", 1, nmallHomebean.getNav().getData()));
                } else {
                    // An empty list, not an error, so "mallmenu" listeners get a list on every
                    // successful execAll reply.
                    event.postData(new EventData<>("mallmenu", 1, new ArrayList<NavBean>()));
                }

                //公告
                if (nmallHomebean != null&&nmallHomebean.getNotice()!=null&&nmallHomebean.getNotice().isSuccess()) {
                    // The notice part is a page. The first getData unwraps the part and the second
                    // takes the item list out of the page, which matches what getNotice posts.
                    event.postData(new EventData<>("mallnotice", 1, nmallHomebean.getNotice().getData().getData()));
                } else {
                    event.postData(new EventData<>("mallnotice", 1, new ArrayList<NoticeBean.DataBean>()));
                }

                //商品列表
                if (nmallHomebean != null&&nmallHomebean.getProduct()!=null&&nmallHomebean.getProduct().isSuccess()) {
                    // "product" and "homemallnum" are not among the four names in the request map
                    // above. When the reply does not carry them, this branch and the next post
                    // their empty fallbacks.
                    event.postData(new EventData<>("mallnew", 1, nmallHomebean.getProduct().getData().getData()));
                } else {
                    event.postData(new EventData<>("mallnew", 1, new ArrayList<ProductEntity>()));
                }

                //个数
                if (nmallHomebean != null&&nmallHomebean.getHomemallnum()!=null&&nmallHomebean.getHomemallnum().isSuccess()) {
                    // Same key and payload type as getMallNum, so one listener serves both paths.
                    event.postData(new EventData<>("mallnum", 1, nmallHomebean.getHomemallnum().getData()));
                } else {
                    event.postData(new EventData<>("mallnum", 1, new HomeMallNum()));
                }
                //一级
                if (nmallHomebean != null&&nmallHomebean.getCate()!=null&&nmallHomebean.getCate().isSuccess()) {
                    // The payload is whatever the cate part's getData holds, while getCategory
                    // posts a List<CategoryBean> under the same key. The fallback here is an empty
                    // ClassificationBean list. A "malloneclass" listener therefore receives
                    // whichever shape the triggering call produced.
                    event.postData(new EventData<>("malloneclass", 1, nmallHomebean.getCate().getData()));
                } else {
                    event.postData(new EventData<>("malloneclass", 1, new ArrayList<ClassificationBean>()));
                }
            }

            // When the whole execAll call fails, only "malloneclass" gets an error event. Banner,
            // menu, notice, product and count listeners receive nothing in that case.
            @Override
            public void onFaile(String error, MallHomeAllbean data, Throwable t) {
                event.postSingleData(new EventData<>("malloneclass", error));
            }

            @Override
            public void onError(Throwable e) {
                // Exceptions are reported the same way, under the one key, with the throwable's
                // message, which Java allows to be null.
                event.postSingleData(new EventData<>("malloneclass", e.getMessage()));
            }
        });
    }

    /**
     * 获取商城广告数据
     * @param event
     */
    public void getBanner(final MallBusData<EventData> event) {
        // flag_str is a comma-separated list of advert slot names, so all six slots come back in
        // one reply.
        Map<String, Object> map = new HashMap<>();
        map.put("flag_str", "mobile_index_like,mobile_index_slide,mobile_index_left_down,mobile_index_left_up,mobile_index_right_down,mobile_index_right_up");
        toRequestApi("basic/atvert/Lists", map, new ApiNetResponse<BaseAdverEntity>(null) {
            @Override
            public void onSuccess(BaseAdverEntity baseAdverEntity) {
                // The whole BaseAdverEntity is posted, not its getData() as in getHome, and a null
                // reply is posted as null with no fallback.
                event.postData(new EventData<>("banner", 1, baseAdverEntity));
            }

            @Override
            public void onFaile(String error, BaseAdverEntity data, Throwable t) {
                // postSingleData carries only the key and a message, with no status code. Every
                // failure callback in this class follows this pattern.
                event.postSingleData(new EventData<>("banner", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("banner", e.getMessage()));
            }
        });
    }

    /**
     * 获取商城菜单
     * @param event
     */
    public void getMenu(final MallBusData<EventData> event) {
        // A 24-entry menu request; the reply is posted under "mallmenu", the key getHome also uses
        // for its nav part.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "mobile_index");
        map.put("limit", "24");
        toRequestApi("basic/nav/Lists", map, new ApiNetResponse<List<NavBean>>(null) {
            @Override
            public void onSuccess(List<NavBean> navBeans) {
                // A null list is swapped for an empty one, so success listeners never unbox a null
                // list.
                if (navBeans != null) {
                    event.postData(new EventData<>("mallmenu", 1, navBeans));
                } else {
                    event.postData(new EventData<>("mallmenu", 1, new ArrayList<NavBean>()));
                }
            }

            @Override
            public void onFaile(String error, List<NavBean> data, Throwable t) {
                event.postSingleData(new EventData<>("mallmenu", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("mallmenu", e.getMessage()));
            }
        });
    }

    /**
     * 商城公告
     * @param event
     */
    public void getNotice(final MallBusData<EventData> event) {
        // No page number or filter is sent, so the server's answer for an unparameterized request
        // is used.
        toRequestApi("basic/notice/Lists", new HashMap<String, Object>(), new ApiNetResponse<PageData<NoticeBean.DataBean>>(null) {
            @Override
            public void onSuccess(PageData<NoticeBean.DataBean> listPageData) {
                // Only the page's item list is posted. Any paging information in the wrapper is
                // dropped.
                if(listPageData.getData()!=null) {
                    event.postData(new EventData<>("mallnotice", 1, listPageData.getData()));
                }else{
                    event.postData(new EventData<>("mallnotice", 1, new ArrayList<NoticeBean.DataBean>()));
                }
            }

            @Override
            public void onFaile(String error, PageData<NoticeBean.DataBean> data, Throwable t) {
                event.postSingleData(new EventData<>("mallnotice", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("mallnotice", e.getMessage()));
            }
        });
    }

    /**
     * 全部分类
     * @param event
     */
    public void getAllCategory(String tree,String categoryId,final MallBusData<EventData> event) {
        // The request carries three fields: the store from the tree argument, parent_id from
        // categoryId, and the fixed tree value.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", tree);
        map.put("parent_id", categoryId);
        map.put("tree", "no");
        // tree is the store, sent as "uid", and the "tree" field itself is always "no". The caller's
        // tree argument therefore picks the store; it does not switch tree mode on.
        toRequestApi("supply/category/Lists", map, new ApiNetResponse<ClassificationBean>(null) {
            @Override
            public void onSuccess(ClassificationBean classificationBeans) {
                // A null reply becomes an empty ClassificationBean, so "all_category" listeners
                // get a non-null object on success.
                if (classificationBeans != null) {
                    event.postData(new EventData<>("all_category", 1, classificationBeans));
                } else {
                    event.postData(new EventData<>("all_category", 1, new ClassificationBean()));
                }
            }

            @Override
            public void onFaile(String error, ClassificationBean data, Throwable t) {
                event.postSingleData(new EventData<>("all_category", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("all_category", e.getMessage()));
            }
        });
    }

    /**
     * mode 1 批发预览, 2 second 活动, 3 shareOrder
     * @param mode
     * @param options
     * @param ext_ids
     * @param address_id
     * @param event
     */
    public void createOrder(int mode,String options,String id,String address_id,String nums,String ext_ids,final MallBusData<EventData> event) {
        // The parameters depend on mode. Mode 1 uses options and id, every other mode uses nums
        // and ext_ids, and address_id is sent in all cases.
        Map<String, Object> map = new HashMap<>();
        if (mode == 1){
            // Mode 1 wraps the parsed options and the id into one PushWholesale and sends it
            // re-serialized under "params" with preview_name "wholesale". nums and ext_ids are not
            // sent in this mode.
            PushWholesale push = new PushWholesale();
            // The TypeToken keeps the element type so Gson builds pushExt objects. Text that is
            // not valid JSON makes Gson throw here, before any request is made.
            List<pushExt> list = new Gson().fromJson(options,new TypeToken<List<pushExt>>(){}.getType());
            push.setExt(list);
            push.setId(id);
            map.put("preview_name","wholesale");
            map.put("params",new Gson().toJson(push));
            map.put("address_id",address_id);
        }else{
            // Example for mode 2 with nums "1", ext_ids "7" and address_id "3": the map becomes
            // {nums:"1", ext_ids:"7", address_id:"3", active:"second"}, and options and id are
            // ignored.
            map.put("nums",nums);
            map.put("ext_ids",ext_ids);
            map.put("address_id", address_id);

            // Modes 3 and 2 each add one marker field. Any mode other than 1, 2 or 3 sends just
            // the three plain fields.
            if (mode == 3){
                map.put("purchaseType", "shareOrder");
            } else if (mode == 2) {
                map.put("active", "second");
            }
        }

        // The request goes to the preview path; the order itself is created through
        // buyer/order/Create in submitOrder. The reply is posted under "create_order" and becomes
        // an empty ConfirmOrderBean when null.
        toRequestApi("buyer/order/Preview", map, new ApiNetResponse<ConfirmOrderBean>(null) {
            @Override
            public void onSuccess(ConfirmOrderBean confirmOrderBean) {
                if (confirmOrderBean != null) {
                    event.postData(new EventData<>("create_order", 1, confirmOrderBean));
                } else {
                    event.postData(new EventData<>("create_order", 1, new ConfirmOrderBean()));
                }
            }

            @Override
            public void onFaile(String error, ConfirmOrderBean data, Throwable t) {
                event.postSingleData(new EventData<>("create_order", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("create_order", e.getMessage()));
            }
        });
    }

    /**
     * No parameters are sent. The reply is posted under "get_defaultaddr", with an empty
     * AddressBean in place of null.
     */
    public void getDefaultAddr(final MallBusData<EventData> event) {
        toRequestApi("user/address/DefaultAddress", new HashMap<String, Object>(), new ApiNetResponse<AddressBean>(null) {
            @Override
            public void onSuccess(AddressBean addressBean) {
                if (addressBean != null) {
                    event.postData(new EventData<>("get_defaultaddr", 1, addressBean));
                } else {
                    event.postData(new EventData<>("get_defaultaddr", 1, new AddressBean()));
                }
            }

            @Override
            public void onFaile(String error, AddressBean data, Throwable t) {
                event.postSingleData(new EventData<>("get_defaultaddr", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("get_defaultaddr", e.getMessage()));
            }
        });
    }

    /**
     * Fetches one address by id under its own key, "get_addrdata", so it cannot be mistaken for
     * the default-address answer even if both are in flight.
     */
    public void getAddrData(String id,final MallBusData<EventData> event) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        toRequestApi("user/address/Info", map, new ApiNetResponse<AddressBean>(null) {
            @Override
            public void onSuccess(AddressBean addressBean) {
                if (addressBean != null) {
                    event.postData(new EventData<>("get_addrdata", 1, addressBean));
                } else {
                    event.postData(new EventData<>("get_addrdata", 1, new AddressBean()));
                }
            }

            @Override
            public void onFaile(String error, AddressBean data, Throwable t) {
                event.postSingleData(new EventData<>("get_addrdata", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("get_addrdata", e.getMessage()));
            }
        });
    }

    /**
     * The caller's map is forwarded unchanged, so the caller must build every field the create
     * endpoint needs.
     */
    public void submitOrder(Map<String, Object> map,final MallBusData<EventData> event) {
        toRequestApi("buyer/order/Create", map, new ApiNetResponse<Object>(null) {
            @Override
            public void onSuccess(Object o) {
                // The reply type is untyped. A null becomes a bare Object, so "submit_order"
                // listeners always get a non-null payload on success.
                if (o != null) {
                    event.postData(new EventData<>("submit_order", 1, o));
                } else {
                    event.postData(new EventData<>("submit_order", 1, new Object()));
                }
            }

            @Override
            public void onFaile(String error, Object data, Throwable t) {
                event.postSingleData(new EventData<>("submit_order", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("submit_order", e.getMessage()));
            }
        });
    }

    /**
     * Both values are sent as the caller's strings, with ids going out under the key ext_ids.
     */
    public void getQuanList(String pay_amount,String ids,final MallBusData<EventData> event) {
        Map<String, Object> map = new HashMap<>();
        map.put("pay_amount",pay_amount);
        map.put("ext_ids",ids);
        toRequestApi("user/deductioncoupon/GetValidDeductionCouponList", map, new ApiNetResponse<List<QuanBean>>(null) {
            @Override
            public void onSuccess(List<QuanBean> quanBeans) {
                // A null coupon list becomes an empty one, so "get_quanlist" listeners can iterate
                // without a null check.
                if (quanBeans != null) {
                    event.postData(new EventData<>("get_quanlist", 1, quanBeans));
                } else {
                    event.postData(new EventData<>("get_quanlist", 1, new ArrayList<QuanBean>()));
                }
            }

            @Override
            public void onFaile(String error, List<QuanBean> data, Throwable t) {
                event.postSingleData(new EventData<>("get_quanlist", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("get_quanlist", e.getMessage()));
            }
        });
    }

    /**
     * 获取购物车数量
     * @param event
     */
    public void getShoppingCartClass(final MallBusData<EventData> event) {
        // An empty TreeMap is sent, so the request carries no parameters. The reply is a list of
        // ShopCarClassBean posted under "shoppingcart_class".
        toRequestApi("buyer/cart/GetNums", new TreeMap<String, Object>(), new ApiNetResponse<List<ShopCarClassBean>>(null) {
            @Override
            public void onSuccess(List<ShopCarClassBean> shopCarClassBeans) {
                if (shopCarClassBeans != null) {
                    event.postData(new EventData<>("shoppingcart_class", 1, shopCarClassBeans));
                } else {
                    event.postData(new EventData<>("shoppingcart_class", 1, new ArrayList<ShopCarClassBean>()));
                }
            }

            @Override
            public void onFaile(String error, List<ShopCarClassBean> data, Throwable t) {
                event.postSingleData(new EventData<>("shoppingcart_class", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("shoppingcart_class", e.getMessage()));
            }
        });
    }

    /**
     * The type argument is sent as product_type. The reply is one ShoppingCartBean under
     * "shoppingcart_list", empty when null.
     */
    public void getShoppingCartList(String type,final MallBusData<EventData> event) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_type",type);
        toRequestApi("buyer/cart/lists", map, new ApiNetResponse<ShoppingCartBean>(null) {
            @Override
            public void onSuccess(ShoppingCartBean shoppingCartBean) {
                if (shoppingCartBean != null) {
                    event.postData(new EventData<>("shoppingcart_list", 1, shoppingCartBean));
                } else {
                    event.postData(new EventData<>("shoppingcart_list", 1, new ShoppingCartBean()));
                }
            }

            @Override
            public void onFaile(String error, ShoppingCartBean data, Throwable t) {
                event.postSingleData(new EventData<>("shoppingcart_list", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("shoppingcart_list", e.getMessage()));
            }
        });
    }

    /**
     * 删除购物车商品
     * @param event
     */
    public void delShoppingCart(String ids,final MallBusData<EventData> event) {
        Map<String, Object> map = new HashMap<>();
        // The ids argument is sent unchanged under the key "id". Any joining of several ids is
        // left to the caller.
        map.put("id",ids);
        toRequestApi("buyer/cart/Delete", map, new ApiNetResponse<Boolean>(null) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean != null) {
                    event.postData(new EventData<>("del_shoppingcart", 1, aBoolean));
                } else {
                    // A null Boolean is posted as false, so listeners can unbox the payload
                    // without a null check.
                    event.postData(new EventData<>("del_shoppingcart", 1, false));
                }
            }

            @Override
            public void onFaile(String error, Boolean data, Throwable t) {
                event.postSingleData(new EventData<>("del_shoppingcart", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("del_shoppingcart", e.getMessage()));
            }
        });
    }

    /**
     * 修改购物车
     * @param event
     */
    public void editShoppingCart(String id,String num,String ext_id,final MallBusData<EventData> event) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("num",num);
        // ext_id is sent under the key new_peid, next to the cart row id and the new quantity.
        map.put("new_peid",ext_id);
        toRequestApi("buyer/cart/Edit", map, new ApiNetResponse<Object>(null) {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    event.postData(new EventData<>("edit_shoppingcart", 1, o));
                } else {
                    event.postData(new EventData<>("edit_shoppingcart", 1, new Object()));
                }
            }

            @Override
            public void onFaile(String error, Object data, Throwable t) {
                event.postSingleData(new EventData<>("edit_shoppingcart", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("edit_shoppingcart", e.getMessage()));
            }
        });
    }

    /**
     * 获取详情规格
     * @param event
     */
    public void getProductGuiGe(String id,String act_type,final MallBusData<EventData> event) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        // act_type is sent under the key "spec". The reply is a ProductExtBean, empty when null.
        map.put("spec",act_type);
        toRequestApi("basic/product_ext/Info", map, new ApiNetResponse<ProductExtBean>(null) {
            @Override
            public void onSuccess(ProductExtBean productExtBean) {
                if (productExtBean != null) {
                    event.postData(new EventData<>("getproduct_guige", 1, productExtBean));
                } else {
                    event.postData(new EventData<>("getproduct_guige", 1, new ProductExtBean()));
                }
            }

            @Override
            public void onFaile(String error, ProductExtBean data, Throwable t) {
                event.postSingleData(new EventData<>("getproduct_guige", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("getproduct_guige", e.getMessage()));
            }
        });
    }

    /**
     * 获取公告详情
     * @param event
     */
    public void getNoticeDetail(String id,final MallBusData<EventData> event) {
        HashMap<String,Object> hashmap = new HashMap<>();
        // Only the notice id is sent. The detail goes out under "notice_detail", distinct from the
        // "mallnotice" list key.
        hashmap.put("id",id);
        toRequestApi("basic/notice/Info", hashmap, new ApiNetResponse<NoticeDetailBean>(null) {
            @Override
            public void onSuccess(NoticeDetailBean noticeDetailBean) {
                if (noticeDetailBean != null) {
                    event.postData(new EventData<>("notice_detail", 1, noticeDetailBean));
                } else {
                    event.postData(new EventData<>("notice_detail", 1, new NoticeDetailBean()));
                }
            }

            @Override
            public void onFaile(String error, NoticeDetailBean data, Throwable t) {
                event.postSingleData(new EventData<>("notice_detail", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("notice_detail", e.getMessage()));
            }
        });
    }

    /**
     * 获取收藏列表
     * @param event
     */
    public void getCollect1List(String pane,String type,final MallBusData<EventData> event) {
        HashMap<String,Object> map = new HashMap<>();
        // The pane argument is sent as "page" and type as "favType", both as given.
        map.put("page",pane);
        map.put("favType",type);
        // Same path and parameters as getCollect2List; only the type the reply is parsed into
        // differs.
        toRequestApi("user/favorite/GetFavoriteList", map, new ApiNetResponse<Collection1Bean_list>(null) {
            @Override
            public void onSuccess(Collection1Bean_list collection1Bean) {
                if (collection1Bean != null) {
                    // Both collect methods post under "collect_list", so the payload class tells a
                    // listener which of the two ran.
                    event.postData(new EventData<>("collect_list", 1, collection1Bean));
                } else {
                    // Unlike most methods here, a null reply is posted as null, so "collect_list"
                    // listeners must handle a null payload.
                    event.postData(new EventData<>("collect_list", 1, null));
                }
            }

            @Override
            public void onFaile(String error, Collection1Bean_list data, Throwable t) {
                event.postSingleData(new EventData<>("collect_list", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("collect_list", e.getMessage()));
            }
        });
    }

    /**
     * 获取收藏列表
     * @param event
     */
    public void getCollect2List(String pane,String type,final MallBusData<EventData> event) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",pane);
        map.put("favType",type);
        // The request is identical to getCollect1List's. The reply is parsed as
        // Collection2Bean_list.
        toRequestApi("user/favorite/GetFavoriteList", map, new ApiNetResponse<Collection2Bean_list>(null) {
            @Override
            public void onSuccess(Collection2Bean_list collection1Bean) {
                if (collection1Bean != null) {
                    event.postData(new EventData<>("collect_list", 1, collection1Bean));
                } else {
                    event.postData(new EventData<>("collect_list", 1, null));
                }
            }

            @Override
            public void onFaile(String error, Collection2Bean_list data, Throwable t) {
                event.postSingleData(new EventData<>("collect_list", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("collect_list", e.getMessage()));
            }
        });
    }

    /**
     * 删除收藏
     * @param event
     */
    public void delCollectById(String id,String type,final MallBusData<EventData> event) {
        HashMap<String,Object> map = new HashMap<>();
        // The id argument is sent as favId alongside favType, both as strings.
        map.put("favId",id);
        map.put("favType",type);
        toRequestApi("user/favorite/Delete", map, new ApiNetResponse<Object>(null) {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    event.postData(new EventData<>("del_collect", 1, o));
                } else {
                    event.postData(new EventData<>("del_collect", 1, new Object()));
                }
            }

            @Override
            public void onFaile(String error, Object data, Throwable t) {
                event.postSingleData(new EventData<>("del_collect", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("del_collect", e.getMessage()));
            }
        });
    }

    /**
     * 获取历史记录
     * @param event
     */
    public void getHistoryRecord(String pane,final MallBusData<EventData> event) {
        HashMap<String,Object> map = new HashMap<>();
        // Only the page is sent. The reply is posted under "history_list" and is an empty
        // HistoryproductsBean when null.
        map.put("page",pane);
        toRequestApi("user/history/getHistoryList", map, new ApiNetResponse<HistoryproductsBean>(null) {
            @Override
            public void onSuccess(HistoryproductsBean historyproductsBean) {
                if (historyproductsBean != null) {
                    event.postData(new EventData<>("history_list", 1, historyproductsBean));
                } else {
                    event.postData(new EventData<>("history_list", 1, new HistoryproductsBean()));
                }
            }

            @Override
            public void onFaile(String error, HistoryproductsBean data, Throwable t) {
                event.postSingleData(new EventData<>("history_list", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("history_list", e.getMessage()));
            }
        });
    }

    /**
     * 通过id删除历史记录
     * @param event
     */
    public void delHistoryById(String id,final MallBusData<EventData> event) {
        HashMap<String,Object> map = new HashMap<>();
        // The id argument is sent under the plural key "ids" unchanged.
        map.put("ids",id);
        toRequestApi("user/history/DelHistory", map, new ApiNetResponse<Object>(null) {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    event.postData(new EventData<>("delhistory_byid", 1, o));
                } else {
                    event.postData(new EventData<>("delhistory_byid", 1, new Object()));
                }
            }

            @Override
            public void onFaile(String error, Object data, Throwable t) {
                event.postSingleData(new EventData<>("delhistory_byid", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("delhistory_byid", e.getMessage()));
            }
        });
    }

    /**
     * 获取用户信息
     * @param event
     */
    public void getOtherInfo(String id,final MallBusData<EventData> event) {
        HashMap<String,Object> map = new HashMap<>();
        // The id argument is sent as "username". The reply is a UserInfo under "get_otherinfo",
        // empty when null.
        map.put("username",id);
        toRequestApi("user/user/GetOtherInfo", map, new ApiNetResponse<UserInfo>(null) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    event.postData(new EventData<>("get_otherinfo", 1, userInfo));
                } else {
                    event.postData(new EventData<>("get_otherinfo", 1, new UserInfo()));
                }
            }

            @Override
            public void onFaile(String error, UserInfo data, Throwable t) {
                event.postSingleData(new EventData<>("get_otherinfo", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("get_otherinfo", e.getMessage()));
            }
        });
    }

    /**
     * 创建快捷订单
     * @param event
     */
    public void getQuickOrder(String supplyName,String price,String remark,int type,final MallBusData<EventData> event) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("supply_name",supplyName);
        map.put("pay_total",price);
        // type is stored as an Integer, while every other value in this map is a String.
        map.put("type",type);
        // TextUtils.isEmpty is true for both null and "", so a blank remark leaves the key out of
        // the request entirely.
        if(!TextUtils.isEmpty(remark))
            map.put("remark",remark);
        toRequestApi("buyer/quickorder/CreateQuickOrder", map, new ApiNetResponse<QuickOrderEntity>(null) {
            @Override
            public void onSuccess(QuickOrderEntity quickOrderEntity) {
                if (quickOrderEntity != null) {
                    event.postData(new EventData<>("get_quickorder", 1, quickOrderEntity));
                } else {
                    event.postData(new EventData<>("get_quickorder", 1, new QuickOrderEntity()));
                }
            }

            @Override
            public void onFaile(String error, QuickOrderEntity data, Throwable t) {
                event.postSingleData(new EventData<>("get_quickorder", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("get_quickorder", e.getMessage()));
            }
        });
    }

    /**
     * 获取自提地址
     * @param event
     */
    public void getZiTi(String addrId,String goodId,String goodNum,String suid,String duid,final MallBusData<EventData> event) {
        // The arguments are renamed on the way out: addrId to addrid, goodId to peids, goodNum to
        // nums; suid and duid keep their names.
        HashMap<String,Object> map = new HashMap<>();
        map.put("addrid",addrId);
        map.put("peids",goodId);
        map.put("nums",goodNum);
        map.put("suid",suid);
        map.put("duid",duid);
        toRequestApi("buyer/order/GetValidDelivery", map, new ApiNetResponse<List<SinceBean>>(null) {
            @Override
            public void onSuccess(List<SinceBean> sinceBeans) {
                // A null list becomes an empty list under "ziti_info".
                if (sinceBeans != null) {
                    event.postData(new EventData<>("ziti_info", 1, sinceBeans));
                } else {
                    event.postData(new EventData<>("ziti_info", 1, new ArrayList<SinceBean>()));
                }
            }

            @Override
            public void onFaile(String error, List<SinceBean> data, Throwable t) {
                event.postSingleData(new EventData<>("ziti_info", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("ziti_info", e.getMessage()));
            }
        });
    }

    /**
     * 获取今日新品列表
     * @param event
     */
    public void getNewProductsList(final MallBusData<EventData> event) {
        // Requests page 1 of today's products with no limit, so the server decides the page size.
        HashMap<String,Object> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("page", "1");
        stringStringHashMap.put("product_date", "today");
        // This is the same path as both getMoreProductsList overloads, with different filters.
        toRequestApi("basic/product/Listss", stringStringHashMap, new ApiNetResponse<PageData<ProductEntity>>(null) {
            @Override
            public void onSuccess(PageData<ProductEntity> productEntityPageData) {
                if (productEntityPageData.getData() != null) {
                    // Posts under "mallnew", the key getHome uses for its product part.
                    event.postData(new EventData<>("mallnew", 1, productEntityPageData.getData()));
                } else {
                    event.postData(new EventData<>("mallnew", 1, new ArrayList<ProductEntity>()));
                }
            }

            @Override
            public void onFaile(String error, PageData<ProductEntity> data, Throwable t) {
                event.postSingleData(new EventData<>("mallnew", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("mallnew", e.getMessage()));
            }
        });
    }

    /**
     * 获取产品列表
     */
    public void getMoreProductsList(Map map, ApiNetResponse<PageData<ProductEntity>> pageDataApiNetResponse) {
        // The raw Map is forwarded as is and the caller's own callback receives the reply. This
        // overload posts no MallBusData event.
        toRequestApi("basic/product/Listss", map, pageDataApiNetResponse);
    }

    /**
     * Page size for the paged overload below. Because the repository is a singleton, one value
     * serves every caller.
     */
    private int limit = 10;

    /**
     * 获取分类id下的产品列表
     * @param event
     */
    public void getMoreProductsList(final MallBusData<EventData> event,int page,String cid) {
        // Example: page 2 with an empty cid sends {page:"2", limit:"10", recommend:"1",
        // _order:"rand"}; page 2 with cid "5" sends {page:"2", limit:"10", cid:"5"}.
        HashMap<String, Object> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("page", page + "");
        stringStringHashMap.put("limit", limit + "");
        // A null or empty cid means no category filter. The else branch then asks for recommended
        // products with "_order" set to "rand".
        if(!TextUtils.isEmpty(cid))
        stringStringHashMap.put("cid", cid);
        else{
            stringStringHashMap.put("recommend", "1");
            stringStringHashMap.put("_order", "rand");
        }
        toRequestApi("basic/product/Listss", stringStringHashMap, new ApiNetResponse<PageData<ProductEntity>>(null) {
            @Override
            public void onSuccess(PageData<ProductEntity> productEntityPageData) {
                // The page's item list is posted under "mallviewpageproduct", with an empty list
                // when the page holds none.
                if (productEntityPageData.getData() != null) {
                    event.postData(new EventData<>("mallviewpageproduct", 1, productEntityPageData.getData()));
                } else {
                    event.postData(new EventData<>("mallviewpageproduct", 1, new ArrayList<ProductEntity>()));
                }
            }

            @Override
            public void onFaile(String error, PageData<ProductEntity> data, Throwable t) {
                event.postSingleData(new EventData<>("mallviewpageproduct", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("mallviewpageproduct", e.getMessage()));
            }
        });
    }

    /**
     * 首页数量
     * @param event
     */
    public void getMallNum(final MallBusData<EventData> event) {
        // No parameters are sent. A null reply becomes an empty HomeMallNum under "mallnum", the
        // same fallback getHome uses.
        toRequestApi("basic/product/ProductSum", new HashMap<String, Object>(), new ApiNetResponse<HomeMallNum>(null) {
            @Override
            public void onSuccess(HomeMallNum homeMallNum) {
                if (homeMallNum != null) {
                    event.postData(new EventData<>("mallnum", 1, homeMallNum));
                } else {
                    event.postData(new EventData<>("mallnum", 1, new HomeMallNum()));
                }
            }

            @Override
            public void onFaile(String error, HomeMallNum data, Throwable t) {
                event.postSingleData(new EventData<>("mallnum", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("mallnum", e.getMessage()));
            }
        });
    }

    /**
     * 一级分类
     * @param event
     */
    public void getCategory(final MallBusData<EventData> event) {
        HashMap<String,Object> map = new HashMap<>();
        // Same category id value as getHome's "cate" sub-request.
        map.put("category_id", "0");
        toRequestApi("basic/category/Lists", map, new ApiNetResponse<List<CategoryBean>>(null) {
            @Override
            public void onSuccess(List<CategoryBean> categoryBeans) {
                if (categoryBeans != null) {
                    // Posts a List<CategoryBean> under "malloneclass". getHome posts its cate part
                    // under this key, so listeners see either payload depending on which call ran.
                    event.postData(new EventData<>("malloneclass", 1, categoryBeans));
                } else {
                    event.postData(new EventData<>("malloneclass", 1, new ArrayList<CategoryBean>()));
                }
            }

            @Override
            public void onFaile(String error, List<CategoryBean> data, Throwable t) {
                event.postSingleData(new EventData<>("malloneclass", error));
            }

            @Override
            public void onError(Throwable e) {
                event.postSingleData(new EventData<>("malloneclass", e.getMessage()));
            }
        });
    }
}
