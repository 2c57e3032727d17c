/*
 * Serves the buyer-side routes over the shared Store: the constructor adds product_ext rows for
 * each product that has none, built from its exts, and routes() registers the handlers on the
 * AppServer. Listing routes filter and sort through findProducts or findShops and shape rows with
 * entity, shopOut and extOut. Checkout runs picked (stock and on-shelf checks) then grouped for
 * the preview, while Create deducts stock, clears cart rows, writes one order per shop and a
 * payable through WalletApi. Status changes go through setStatus so statusname follows; orderPaid
 * and otherPaid record a payment, CloseOrder releases stock, and receive pays the shop owner.
 */
package appserver;

import appserver.AppServer.H;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The buyer's shop: home blocks, categories, products and specs, shops, favourites, history,
 * cart, order preview/create/list/detail and the order's life (close, receipt, refund, review),
 * invoices, sign-in, quick pay and the area list.
 *
 * Order status: 0 unpaid, 1 paid (to send), 2 sent, 3 received, 4 closed, 6 refund asked,
 * 7 refund agreed (return goods), 8 refunded, 9 refund refused.
 */
final class ShopApi {
    static final String[][] REFUND_REASONS = {{"1", "不想要了"}, {"2", "商品与描述不符"}, {"3", "质量问题"},
            {"4", "少件/漏发"}, {"5", "其他"}};
    static final String[] STATUS_NAMES = {"待付款", "待发货", "待收货", "已完成", "已关闭", "", "退款中", "退货中", "已退款",
            "拒绝退款", "退款关闭"};
    private final AppServer s;
    private final Store st;

    ShopApi(AppServer s) {
        this.s = s;
        this.st = s.store;
        initProducts(st);
    }

    // ---- products ----

    /** Seeded products carry their specs and spec combinations: they become product_ext rows. */
    static void initProducts(Store st) {
        for (JsonObject p : st.t("products").all()) {
            if (!st.t("product_ext").where(e -> J.i(e, "product_id") == J.i(p, "id")).isEmpty()) {
                continue;
            }
            JsonArray exts = p.has("exts") ? p.getAsJsonArray("exts") : new JsonArray();
            p.remove("exts");
            if (exts.size() == 0) {
                exts.add(J.obj("spec", "", "sell_price", J.str(p, "sell_price"), "stock", J.i(p, "stock")));
            }
            for (JsonElement e : exts) {
                addExt(st, p, e.getAsJsonObject());
            }
            normalize(st, p);
        }
    }

    static JsonObject addExt(Store st, JsonObject p, JsonObject e) {
        JsonObject x = J.obj("product_id", J.i(p, "id"), "spec_value", J.str(e, "spec"),
                "sell_price", J.m(J.money(e, "sell_price").signum() > 0 ? J.money(e, "sell_price") : J.money(p, "sell_price")),
                "market_price", J.str(p, "market_price"), "supply_price", J.str(p, "supply_price"),
                "stock", e.has("stock") ? J.i(e, "stock") : J.i(p, "stock"), "product_no", J.str(e, "product_no"),
                "product_weight", J.str(p, "product_weight"), "image", J.str(e, "image"));
        x.addProperty("spec_name", specName(p, J.str(e, "spec")));
        return st.t("product_ext").add(x);
    }

    /** Fills the fields every product answer carries. */
    static void normalize(Store st, JsonObject p) {
        for (String k : new String[]{"product_name", "image", "market_price", "supply_price", "score", "pv", "coupon",
                "active", "product_weight", "desc", "video", "brand_id"}) {
            if (!p.has(k)) {
                p.addProperty(k, "");
            }
        }
        if (!p.has("sell_num")) {
            p.addProperty("sell_num", 0);
        }
        if (!p.has("look_num")) {
            p.addProperty("look_num", 0);
        }
        if (!p.has("is_on")) {
            p.addProperty("is_on", 1);
        }
        if (!p.has("status")) {
            p.addProperty("status", 1);
        }
        if (!p.has("created")) {
            p.addProperty("created", J.now());
        }
        if (!p.has("specs")) {
            p.add("specs", new JsonArray());
        }
        if (!p.has("sell_type")) {
            p.addProperty("sell_type", 1);
        }
        if (!p.has("yunfei")) {
            p.addProperty("yunfei", "0.00");
        }
    }

    /** "颜色:红;尺码:L" for a spec key "1:11;2:21". */
    static String specName(JsonObject p, String key) {
        if (key == null || key.isEmpty() || !p.has("specs")) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String pair : key.split(";")) {
            String[] kv = pair.split(":");
            if (kv.length < 2) {
                continue;
            }
            for (JsonElement sp : p.getAsJsonArray("specs")) {
                JsonObject spo = sp.getAsJsonObject();
                if (!J.str(spo, "spec_id").equals(kv[0])) {
                    continue;
                }
                for (JsonElement v : spo.getAsJsonArray("values")) {
                    if (J.str(v.getAsJsonObject(), "id").equals(kv[1])) {
                        if (sb.length() > 0) {
                            sb.append(";");
                        }
                        sb.append(J.str(spo, "spec_name")).append(":").append(J.str(v.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        return sb.toString();
    }

    JsonObject product(Object id) {
        JsonObject p = st.t("products").get(id);
        if (p == null) {
            throw new Resp.Fail("商品不存在");
        }
        return p;
    }

    static List<JsonObject> exts(Store st, int productId) {
        return st.t("product_ext").where(e -> J.i(e, "product_id") == productId);
    }

    static int stockOf(Store st, JsonObject p) {
        int n = 0;
        for (JsonObject e : exts(st, J.i(p, "id"))) {
            n += J.i(e, "stock");
        }
        return n;
    }

    static JsonObject shop(Store st, Object key) {
        String k = String.valueOf(key);
        if (k.isEmpty()) {
            return null;
        }
        JsonObject s = st.t("shops").first(x -> J.str(x, "user_id").equals(k));
        return s != null ? s : st.t("shops").get(k);
    }

    /** A product's pictures as its readers split them (CommodityDetailsUtil, Releases): URLs joined by ",". */
    static String imageList(JsonObject p) {
        List<String> l = new ArrayList<>();
        if (p.has("images") && p.get("images").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("images")) {
                l.add(e.getAsString());
            }
        }
        if (l.isEmpty() && !J.str(p, "image").isEmpty()) {
            l.add(J.str(p, "image"));
        }
        return String.join(",", l);
    }

    static JsonObject shopOf(Store st, JsonObject p) {
        return st.t("shops").get(J.str(p, "supply_id"));
    }

    /** A product as the lists show it (ProductEntity). */
    static JsonObject entity(Store st, JsonObject p) {
        JsonObject sh = shopOf(st, p);
        List<JsonObject> ex = exts(st, J.i(p, "id"));
        JsonObject first = ex.isEmpty() ? new JsonObject() : ex.get(0);
        return J.obj("product_id", J.str(p, "id"), "id", J.str(p, "id"), "product_ext_id", J.str(first, "id"),
                "product_name", J.str(p, "product_name"), "image", J.str(p, "image"), "image_thumb", J.str(p, "image"),
                "look_num", J.i(p, "look_num"), "sell_num", J.i(p, "sell_num"), "product_no", J.str(first, "product_no"),
                "product_weight", J.str(p, "product_weight"), "spec_name", J.str(first, "spec_name"),
                "spec_value", J.str(first, "spec_value"), "stock", String.valueOf(stockOf(st, p)),
                "sell_price", J.str(p, "sell_price"), "market_price", J.str(p, "market_price"),
                "supply_price", J.str(p, "supply_price"), "pv", J.str(p, "pv"), "score", J.str(p, "score"),
                "coupon", J.str(p, "coupon"), "active", J.str(p, "active"), "user_id", J.str(sh, "user_id"),
                "username", J.str(sh, "username"), "sell_type", J.i(p, "sell_type"), "category_id", J.i(p, "category_id"),
                "symbol_price", "¥", "recommend_type", J.i(p, "recommend"), "supply_user_id", J.str(sh, "user_id"),
                "supply_id", J.str(sh, "id"), "supply_name", J.str(sh, "name"), "supply_tel", J.str(sh, "tel"),
                "is_on", J.i(p, "is_on"), "scategory_id", J.str(p, "scategory_id"));
    }

    static List<JsonObject> entities(Store st, List<JsonObject> ps) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : ps) {
            out.add(entity(st, p));
        }
        return out;
    }

    /** The category and all below it. */
    List<String> categoryTree(String id) {
        List<String> out = new ArrayList<>();
        out.add(id);
        for (int i = 0; i < out.size(); i++) {
            String c = out.get(i);
            for (JsonObject x : st.t("categories").where(k -> J.str(k, "parent_id").equals(c))) {
                out.add(J.str(x, "id"));
            }
        }
        return out;
    }

    /** basic/product/Listss: filters and order the list screens send. */
    /** True when the product has, for each prop id, one of the value ids (its specs). */
    private static boolean hasProps(JsonObject p, Map<String, List<String>> props) {
        for (Map.Entry<String, List<String>> en : props.entrySet()) {
            boolean ok = false;
            for (JsonElement sp : p.getAsJsonArray("specs")) {
                if (J.str(sp.getAsJsonObject(), "spec_id").equals(en.getKey())) {
                    for (JsonElement v : sp.getAsJsonObject().getAsJsonArray("values")) {
                        ok |= en.getValue().contains(J.str(v.getAsJsonObject(), "id"));
                    }
                }
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    List<JsonObject> findProducts(Req r) {
        String cid = r.any("cid", "category_id");
        List<String> cats = cid.isEmpty() || "0".equals(cid) ? null : categoryTree(cid);
        String kw = r.any("keyword", "keywords", "name", "product_name", "kw");
        List<String> brands = java.util.Arrays.asList(r.any("brand_id", "bid").split(","));
        String supply = r.any("supply_id", "uid", "suid", "user_id");
        String scat = r.any("scategory_id", "scid", "scateId");
        boolean today = "today".equals(r.s("product_date"));
        boolean rec = "1".equals(r.s("recommend"));
        // CommodityList: priceStart/priceEnd, stype, ppath ("pid:vid;..." of the filter drawer's props)
        BigDecimal min = !r.any("min_price", "priceStart").isEmpty() ? J.toMoney(r.any("min_price", "priceStart")) : null;
        BigDecimal max = !r.any("max_price", "priceEnd").isEmpty() ? J.toMoney(r.any("max_price", "priceEnd")) : null;
        String sellType = r.any("sell_type", "stype");
        Map<String, List<String>> props = new LinkedHashMap<>();
        for (String pv : r.s("ppath").split(";")) {
            String[] kv = pv.split(":");
            if (kv.length == 2) {
                props.computeIfAbsent(kv[0], k -> new ArrayList<>()).add(kv[1]);
            }
        }
        long dayStart = J.now() - J.now() % 86400;
        JsonObject sh = supply.isEmpty() ? null : shop(st, supply);
        List<JsonObject> ps = st.t("products").where(p -> J.i(p, "is_on") == 1
                && (cats == null || cats.contains(J.str(p, "category_id")))
                && (kw.isEmpty() || J.str(p, "product_name").contains(kw))
                && (brands.get(0).isEmpty() || brands.contains(J.str(p, "brand_id")))
                && hasProps(p, props)
                && (sh == null || J.str(p, "supply_id").equals(J.str(sh, "id")))
                && (supply.isEmpty() || sh != null)
                && (scat.isEmpty() || J.str(p, "scategory_id").equals(scat))
                && (!today || J.i(p, "created") >= dayStart)
                && (!rec || J.i(p, "recommend") == 1)
                && (sellType.isEmpty() || J.str(p, "sell_type").equals(sellType))
                && (min == null || J.money(p, "sell_price").compareTo(min) >= 0)
                && (max == null || max.signum() == 0 || J.money(p, "sell_price").compareTo(max) <= 0));
        String order = r.any("_order", "order", "sort");
        boolean desc = !"asc".equalsIgnoreCase(r.any("_by", "by", "sort_type")) && !"1".equals(r.s("_sort"));
        Comparator<JsonObject> cmp = null;
        if (order.contains("price")) {
            cmp = Comparator.comparing(p -> J.money(p, "sell_price"));
        } else if (order.contains("sell") || order.contains("sale")) {
            cmp = Comparator.comparingInt(p -> J.i(p, "sell_num"));
        } else if (order.contains("look")) {
            cmp = Comparator.comparingInt(p -> J.i(p, "look_num"));
        } else if (order.contains("time") || order.contains("new")) {
            cmp = Comparator.comparingInt(p -> J.i(p, "id"));
        } else if ("rand".equals(order)) {
            Collections.shuffle(ps, UserApi.RND);
        }
        if (cmp != null) {
            ps.sort(desc ? cmp.reversed() : cmp);
        }
        return ps;
    }

    private JsonObject specTree(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement sp : p.getAsJsonArray("specs")) {
            JsonObject spo = sp.getAsJsonObject();
            JsonArray vals = new JsonArray();
            for (JsonElement v : spo.getAsJsonArray("values")) {
                JsonObject vo = v.getAsJsonObject();
                vals.add(J.obj("spec_value_id", J.str(vo, "id"), "spec_value_name", J.str(vo, "name"),
                        "spec_value_image", J.str(vo, "image"), "ischoose", 0, "spec", J.i(spo, "spec_id")));
            }
            out.add(J.obj("spec_id", J.str(spo, "spec_id"), "spec_name", J.str(spo, "spec_name"), "spec_value", vals));
        }
        return J.obj("spec", out);
    }

    private JsonObject extOut(JsonObject p, JsonObject e) {
        JsonObject sh = shopOf(st, p);
        return J.obj("product_ext_id", J.str(e, "id"), "product_id", J.str(p, "id"), "product_no", J.str(e, "product_no"),
                "product_weight", J.str(e, "product_weight"), "spec_name", J.str(e, "spec_name"),
                "spec_value", J.str(e, "spec_value"), "stock", J.i(e, "stock"), "stock_virtual", J.i(e, "stock"),
                "sell_price", J.str(e, "sell_price"), "market_price", J.str(e, "market_price"),
                "supply_price", J.str(e, "supply_price"), "pv", J.str(p, "pv"), "score", J.str(p, "score"),
                "coupon", J.toMoney(J.str(p, "coupon")).doubleValue(), "user_id", J.str(sh, "user_id"),
                "username", J.str(sh, "username"), "sell_type", J.i(p, "sell_type"), "symbol_price", "¥",
                "spec_colorimg", J.str(e, "image"), "delivery_price", J.str(p, "yunfei"));
    }

    private JsonObject detail(JsonObject p, Req r) {
        JsonObject sh = shopOf(st, p);
        List<JsonObject> ex = exts(st, J.i(p, "id"));
        JsonObject first = ex.isEmpty() ? new JsonObject() : ex.get(0);
        JsonObject map = new JsonObject();
        for (JsonObject e : ex) {
            map.add(J.str(e, "spec_value"), extOut(p, e));
        }
        JsonObject info = J.obj("product_id", J.str(p, "id"), "product_ext_id", J.str(first, "id"),
                "product_name", J.str(p, "product_name"), "category_id", J.i(p, "category_id"), "image", J.str(p, "image"),
                "image_list", imageList(p),
                "video", J.str(p, "video"), "sell_price", J.str(p, "sell_price"), "market_price", J.str(p, "market_price"),
                "symbol_price", "¥", "score", J.str(p, "score"), "sell_type", J.i(p, "sell_type"),
                "coupon", J.toMoney(J.str(p, "coupon")).doubleValue(), "eva", evalScore(J.i(p, "id")),
                "look_num", J.str(p, "look_num"), "stock_virtual", stockOf(st, p), "can_add_cart", 1,
                "purchase_limit_max", J.i(p, "purchase_limit_max"), "spec_info", J.obj("product_map", map).toString(),
                "spec_value", J.str(first, "spec_value"), "wholesale_price_way", 0, "wholesale_unit", "");
        info.add("spec", specTree(p).get("spec"));
        List<JsonObject> evs = st.t("evaluations").whereDesc(e -> J.i(e, "product_id") == J.i(p, "id"));
        List<JsonObject> evOut = new ArrayList<>();
        for (JsonObject e : J.slice(evs, 1, 2)) {
            evOut.add(evalOut(e));
        }
        int good = 0;
        int normal = 0;
        int bad = 0;
        int img = 0;
        for (JsonObject e : evs) {
            int lev = J.i(e, "ms_lev");
            if (lev >= 4) {
                good++;
            } else if (lev == 3) {
                normal++;
            } else {
                bad++;
            }
            if (!J.str(e, "pic").isEmpty()) {
                img++;
            }
        }
        boolean fav = r.user != null && isFav(UserApi.uid(r), "0", J.str(p, "id"));
        String lev = String.valueOf(evalScore(J.i(p, "id")));
        return J.obj("productInfo", info,
                "supplyInfo", J.obj("id", J.str(sh, "user_id"), "name", J.str(sh, "name"), "logo", J.str(sh, "logo"),
                        "tel", J.str(sh, "tel")),
                "isFavorite", fav ? 1 : 0,
                "productEvaSum", J.obj("sum", String.valueOf(evs.size()), "img", String.valueOf(img), "good",
                        String.valueOf(good), "normal", String.valueOf(normal), "bad", String.valueOf(bad)),
                "productEvaluation", evOut, "productQrcode", "product:" + J.str(p, "id"),
                "promotion", J.obj("promotion", J.str(p, "active"), "purchase_limit_max", -1, "remain", J.i(p, "stock"),
                        "begin_time", 0, "end_time", 0, "current_time", J.now()), "sendAddress", J.str(sh, "city"), "showfield", new JsonArray(),
                "supplyEvaluation", J.obj("ms_lev", J.obj("score", lev), "wl_lev", J.obj("score", lev),
                        "fh_lev", J.obj("score", lev), "fw_lev", J.obj("score", lev)));
    }

    private float evalScore(int productId) {
        List<JsonObject> evs = st.t("evaluations").where(e -> J.i(e, "product_id") == productId);
        if (evs.isEmpty()) {
            return 5f;
        }
        float sum = 0;
        for (JsonObject e : evs) {
            sum += J.i(e, "ms_lev");
        }
        return sum / evs.size();
    }

    private JsonObject evalOut(JsonObject e) {
        JsonObject u = st.user(J.i(e, "user_id"));
        boolean priv = J.i(e, "is_private") == 1;
        return J.obj("nickname", priv ? "匿名用户" : J.str(u, "nickname"), "logo", priv ? "" : J.str(u, "logo"),
                "comments", J.str(e, "comments"), "pic", J.str(e, "pic"), "ms_lev", (float) J.i(e, "ms_lev"),
                "w_time", J.i(e, "w_time"), "reply", J.str(e, "reply"), "is_private", J.i(e, "is_private"),
                "zhui_content", J.str(e, "zhui_content"), "zhui_img", J.str(e, "zhui_img"),
                "zhui_time", e.has("zhui_time") ? J.i(e, "zhui_time") : "");
    }

    // ---- favourites, history, sign-in ----

    boolean isFav(int uid, String type, String id) {
        return st.t("favorites").first(f -> J.i(f, "user_id") == uid && J.str(f, "favType").equals(type)
                && J.str(f, "favId").equals(id)) != null;
    }

    static boolean signedToday(Store st, int uid) {
        long day = J.now() / 86400;
        return st.t("signs").first(x -> J.i(x, "user_id") == uid && J.i(x, "sign_time") / 86400 == day) != null;
    }

    // ---- cart ----

    private List<JsonObject> cart(int uid) {
        return st.t("carts").where(c -> J.i(c, "user_id") == uid);
    }

    /** The cart or preview grouping: shops, then one delivery group, then items (counts and totals computed). */
    private JsonObject grouped(List<JsonObject[]> items, boolean preview) {
        Map<String, List<JsonObject[]>> byShop = new LinkedHashMap<>();
        for (JsonObject[] it : items) {
            byShop.computeIfAbsent(J.str(it[0], "supply_id"), k -> new ArrayList<>()).add(it);
        }
        JsonArray shops = new JsonArray();
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal allMarket = BigDecimal.ZERO;
        BigDecimal allFreight = BigDecimal.ZERO;
        int allNum = 0;
        for (Map.Entry<String, List<JsonObject[]>> en : byShop.entrySet()) {
            JsonObject sh = st.t("shops").get(en.getKey());
            JsonArray list = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal market = BigDecimal.ZERO;
            BigDecimal freight = BigDecimal.ZERO;
            int num = 0;
            for (JsonObject[] it : en.getValue()) {
                JsonObject p = it[0];
                JsonObject e = it[1];
                int n = J.i(it[2], "num");
                BigDecimal line = J.money(e, "sell_price").multiply(BigDecimal.valueOf(n));
                total = total.add(line);
                market = market.add(J.money(e, "market_price").multiply(BigDecimal.valueOf(n)));
                freight = freight.max(J.money(p, "yunfei"));
                num += n;
                JsonObject o = extOut(p, e);
                o.addProperty("product_name", J.str(p, "product_name"));
                o.addProperty("image", J.str(e, "image").isEmpty() ? J.str(p, "image") : J.str(e, "image"));
                o.addProperty("total_num", String.valueOf(n));
                o.addProperty("total_sell_price", J.m(line));
                o.addProperty("total_market_price", J.m(J.money(e, "market_price").multiply(BigDecimal.valueOf(n))));
                o.addProperty("total_supply_price", J.m(J.money(e, "supply_price").multiply(BigDecimal.valueOf(n))));
                o.addProperty("total_score", "0");
                o.addProperty("total_pv", "0");
                o.addProperty("total_coupon", "0");
                o.addProperty("total_product_weight", "0");
                o.addProperty("sup_name", J.str(sh, "name"));
                o.addProperty("tel", J.str(sh, "tel"));
                o.addProperty("is_cod", "0");
                o.addProperty("logistics_type", "1");
                o.addProperty("active", J.str(p, "active"));
                o.add("spec", specTree(p).get("spec"));
                list.add(o);
            }
            JsonArray logis = new JsonArray();
            logis.add(J.obj("logis_id", "1", "logis_name", "快递", "isselect", true));
            JsonArray delivery = new JsonArray();
            delivery.add(J.obj("uid", J.str(sh, "user_id"), "name", J.str(sh, "name"), "product_list", list,
                    "yunfei_total", J.m(freight), "logis_type", logis));
            JsonObject g = J.obj("supply_id", J.str(sh, "id"), "sup_uid", J.str(sh, "user_id"),
                    "sup_uname", J.str(sh, "username"), "sup_name", J.str(sh, "name"), "total_num", String.valueOf(num),
                    "total_sell_price", J.m(total), "total_market_price", J.m(market), "total_supply_price", "0.00",
                    "total_pv", "0", "total_score", "0", "total_coupon", "0", "total_product_weight", "0",
                    "yunfei_total", J.m(freight), "delivery_list", delivery, "desc", "");
            shops.add(g);
            all = all.add(total);
            allMarket = allMarket.add(market);
            allFreight = allFreight.add(freight);
            allNum += num;
        }
        return J.obj("num_total", String.valueOf(allNum), "yunfei_total", J.m(allFreight),
                "sell_price_total", J.m(all), "market_price_total", J.m(allMarket),
                "supply_price_total", "0.00", "pv_total", "0", "score_total", "0", "coupon_total", "0",
                "product_weight_total", "0", "products", shops);
    }

    /** [product, ext, {num}] for ext ids and counts sent as "1,2" and "3,1". */
    private List<JsonObject[]> picked(String extIds, String nums) {
        String[] ids = extIds.split(",");
        String[] ns = nums.split(",");
        List<JsonObject[]> out = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            if (ids[i].trim().isEmpty()) {
                continue;
            }
            JsonObject e = st.t("product_ext").get(ids[i].trim());
            if (e == null) {
                throw new Resp.Fail("商品规格不存在");
            }
            JsonObject p = product(J.i(e, "product_id"));
            if (J.i(p, "is_on") != 1) {
                throw new Resp.Fail("商品[" + J.str(p, "product_name") + "]已下架");
            }
            int n = J.toInt(i < ns.length ? ns[i] : "1", 1);
            if (n < 1) {
                throw new Resp.Fail("购买数量错误");
            }
            if (n > J.i(e, "stock")) {
                throw new Resp.Fail("商品[" + J.str(p, "product_name") + "]库存不足");
            }
            out.add(new JsonObject[]{p, e, J.obj("num", n)});
        }
        if (out.isEmpty()) {
            throw new Resp.Fail("请选择商品");
        }
        return out;
    }

    private JsonObject address(int uid, String id) {
        JsonObject a = id.isEmpty() ? st.t("addresses").first(x -> J.i(x, "user_id") == uid && J.i(x, "is_default") == 1)
                : st.t("addresses").get(id);
        if (a == null || J.i(a, "user_id") != uid) {
            throw new Resp.Fail("请选择收货地址");
        }
        return a;
    }

    // ---- orders ----

    JsonObject myOrder(Req r) {
        int uid = UserApi.uid(r);
        JsonObject o = st.t("orders").get(r.any("id", "order_id", "oid"));
        if (o == null || J.i(o, "user_id") != uid) {
            throw new Resp.Fail("订单不存在");
        }
        return o;
    }

    static void setStatus(JsonObject o, int status) {
        o.addProperty("status", status);
        o.addProperty("statusname", status >= 0 && status < STATUS_NAMES.length ? STATUS_NAMES[status] : "");
        // the order list's rows (Order.OrderInfo) read it as "statusName"
        o.addProperty("statusName", J.str(o, "statusname"));
    }

    /** OrderInfo with its products. */
    static JsonObject orderOut(Store st, JsonObject o) {
        JsonObject out = J.without(o, "items", "address", "logistics", "refund");
        JsonObject rf = MerchantApi.refundOf(st, o);
        boolean canRefund = canRefund(st, o);
        JsonArray ext = new JsonArray();
        for (JsonElement it : o.getAsJsonArray("items")) {
            JsonObject x = it.getAsJsonObject().deepCopy();
            x.addProperty("status", J.i(o, "status"));
            // OrderDetailActivity: 1 the buyer may ask for a refund, 0 one was asked (its detail), other: no button
            x.addProperty("can_refund", rf != null && !"closed".equals(MerchantApi.refundState(rf)) ? 0 : canRefund ? 1 : 2);
            x.addProperty("refund_id", rf == null ? "" : J.str(rf, "id"));
            x.addProperty("refund_status_cn", rf != null && !"closed".equals(MerchantApi.refundState(rf))
                    ? MerchantApi.refundStateCn(rf) : canRefund ? "申请售后" : "");
            x.addProperty("can_eva_ext", J.i(o, "status") == 3 && J.str(x, "eval_id").isEmpty() ? 1 : 0);
            ext.add(x);
        }
        out.add("ext", ext);
        // the order list's buttons: refund (to send) and return goods (sent or received)
        out.addProperty("is_refund", canRefund && J.i(o, "status") == 1 ? 1 : 0);
        out.addProperty("is_reject", canRefund && J.i(o, "status") != 1 ? 1 : 0);
        out.addProperty("can_eva_ext", J.i(o, "status") == 3 && J.i(o, "is_eval") == 0 ? 1 : 0);
        return out;
    }

    /** A refund may be asked for a paid, sent or received order with no refund open or done. */
    static boolean canRefund(Store st, JsonObject o) {
        int status = J.i(o, "status");
        JsonObject rf = MerchantApi.refundOf(st, o);
        return (status == 1 || status == 2 || status == 3) && (rf == null || "closed".equals(MerchantApi.refundState(rf)));
    }

    /** Called when an order's payable is paid. */
    static void orderPaid(AppServer s, String id) {
        JsonObject o = s.store.t("orders").get(id);
        if (o != null && J.i(o, "status") == 0) {
            setStatus(o, 1);
            o.addProperty("pay_time", J.now());
            o.addProperty("ticket_no", String.format("%08d", UserApi.RND.nextInt(100000000)));
            for (JsonElement it : o.getAsJsonArray("items")) {
                JsonObject p = s.store.t("products").get(J.str(it.getAsJsonObject(), "product_id"));
                if (p != null) {
                    p.addProperty("sell_num", J.i(p, "sell_num") + J.i(it.getAsJsonObject(), "product_num"));
                }
            }
        }
    }

    /** A quick-pay order or a store opening fee was paid. */
    static void otherPaid(AppServer s, String tname, String ref) {
        Store st = s.store;
        if ("quick_order".equals(tname)) {
            JsonObject q = st.t("quick_orders").get(ref);
            if (q != null) {
                q.addProperty("status", 1);
                q.addProperty("pay_time", J.now());
                JsonObject seller = st.user(J.i(q, "to_user_id"));
                if (seller != null) {
                    WalletApi.move(st, seller, "money", J.money(q, "pay_total"), "income", "收款");
                }
            }
        } else if ("enter_order".equals(tname)) {
            MerchantApi.enterPaid(s, ref);
        }
    }

    private void releaseStock(JsonObject o) {
        for (JsonElement it : o.getAsJsonArray("items")) {
            JsonObject e = st.t("product_ext").get(J.str(it.getAsJsonObject(), "product_ext_id"));
            if (e != null) {
                e.addProperty("stock", J.i(e, "stock") + J.i(it.getAsJsonObject(), "product_num"));
            }
        }
    }

    private static boolean statusMatch(JsonObject o, String key) {
        int st = J.i(o, "status");
        switch (key) {
            case "":
            case "all":
                return true;
            case "waitPay":
                return st == 0;
            case "waitSend":
                return st == 1;
            case "waitConfirm":
                return st == 2;
            case "waitRate":
                return st == 3 && J.i(o, "is_eval") == 0;
            case "success":
                return st == 3;
            case "refund":
                return st >= 6;
            default:
                return String.valueOf(st).equals(key);
        }
    }

    private JsonObject logistics(JsonObject o) {
        JsonObject a = o.has("address") ? o.getAsJsonObject("address") : new JsonObject();
        JsonObject l = o.has("logistics") ? o.getAsJsonObject("logistics") : new JsonObject();
        return J.obj("id", J.str(o, "id"), "order_id", J.str(o, "id"), "user_id", J.str(o, "user_id"),
                "supply_id", J.str(o, "supply_id"), "rec_name", J.str(a, "contact"), "rec_tel", J.str(a, "tel"),
                "rec_addr", J.str(a, "province") + J.str(a, "city") + J.str(a, "county") + J.str(a, "town") + J.str(a, "address"),
                "comments", J.str(o, "desc"), "com_code", J.str(l, "com_code"), "com_name", J.str(l, "com_name"),
                "com_no", J.str(l, "com_no"), "com_id", J.str(l, "com_id"));
    }

    private JsonObject express(JsonObject o) {
        JsonObject l = o.has("logistics") ? o.getAsJsonObject("logistics") : new JsonObject();
        JsonArray steps = new JsonArray();
        if (J.i(o, "confirm_time") > 0) {
            steps.add(J.obj("time", J.i(o, "confirm_time"), "context", "已签收", "baseTime", J.date(J.i(o, "confirm_time"))));
        }
        if (J.i(o, "transmit_time") > 0) {
            steps.add(J.obj("time", J.i(o, "transmit_time"), "context", "卖家已发货，" + J.str(l, "com_name") + " "
                    + J.str(l, "com_no"), "baseTime", J.date(J.i(o, "transmit_time"))));
        }
        JsonObject first = o.getAsJsonArray("items").get(0).getAsJsonObject();
        JsonObject byDate = new JsonObject();
        for (JsonElement e : steps) {
            String day = J.str(e.getAsJsonObject(), "baseTime").substring(0, 10);
            if (!byDate.has(day)) {
                byDate.add(day, new JsonArray());
            }
            byDate.getAsJsonArray(day).add(e);
        }
        return J.obj("status", J.i(o, "status") >= 3 ? "已签收" : J.i(o, "status") == 2 ? "运输中" : "待发货",
                "company", J.str(l, "com_name"), "tel", "", "no", J.str(l, "com_no"),
                "product_info", J.obj("number_total", J.str(o, "number_total"), "image", J.str(first, "image")),
                "express", byDate);
    }

    void routes() {
        // -- home blocks --
        s.on("basic/atvert/Lists", r -> {
            JsonObject out = new JsonObject();
            for (String flag : r.any("flag_str", "flag").split(",")) {
                if (!flag.isEmpty()) {
                    out.add(flag, J.copies(st.t("adverts").where(a -> J.str(a, "flag").equals(flag))));
                }
            }
            return out;
        });
        s.on("basic/atvert/GetActive", r -> {
            List<JsonObject> l = st.t("adverts").where(a -> "mobile_active".equals(J.str(a, "flag")));
            return l.isEmpty() ? null : J.copy(l.get(0));
        });
        s.on("basic/banner/GetBanner", r -> J.copies(st.t("adverts").where(a -> J.str(a, "flag").equals(r.any("flag", "type")))));
        s.on("basic/poster/Lists", r -> J.page(new ArrayList<>(), r.page(), r.limit(10)));
        s.on("basic/nav/Lists", r -> {
            String type = r.s("type");
            return J.copies(J.slice(st.t("navs").where(n -> type.isEmpty() || J.str(n, "type").equals(type)), 1, r.limit(100)));
        });
        s.on("basic/notice/Lists", r -> J.page(st.t("notices").whereDesc(n -> true), r.page(), r.limit(10)));
        s.on("basic/notice/Info", r -> {
            JsonObject n = st.t("notices").get(r.s("id"));
            if (n == null) {
                throw new Resp.Fail("公告不存在");
            }
            return J.copy(n);
        });
        s.on("basic/notice/Record", r -> {
            JsonObject u = UserApi.me(r);
            int seen = J.i(u, "notice_seen");
            List<JsonObject> l = st.t("notices").whereDesc(n -> J.i(n, "id") > seen);
            if (l.isEmpty()) {
                return J.obj("code", 0, "data", null);
            }
            u.addProperty("notice_seen", J.i(l.get(0), "id"));
            return J.obj("code", 1, "data", J.obj("id", J.str(l.get(0), "id"), "content", J.str(l.get(0), "content")));
        });

        // -- categories and brands --
        s.on("basic/category/Lists", r -> {
            String parent = r.any("category_id", "parent_id", "pid");
            String p = parent.isEmpty() ? "0" : parent;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.t("categories").where(c -> J.str(c, "parent_id").equals(p))) {
                out.add(J.obj("category_id", J.str(c, "id"), "category_name", J.str(c, "name"), "logo", J.str(c, "logo"),
                        "pic", J.str(c, "logo"), "ischoose", 0, "parent_id", J.str(c, "parent_id")));
            }
            return out;
        });
        s.on("basic/category/Listss", r -> tree(r.any("category_id", "parent_id").isEmpty() ? "0"
                : r.any("category_id", "parent_id")));
        s.on("basic/brand/Lists", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : st.t("brands").all()) {
                l.add(J.obj("brand_id", J.str(b, "id"), "brand_name", J.str(b, "name"), "image", J.str(b, "image")));
            }
            return J.page(l, r.page(), r.limit(20));
        });
        // the filter drawer (ShaixuanPopBean): the specs and brands of the products the list would show
        s.on("basic/product/GetCategoryPropertySearchConditions", r -> {
            Map<String, JsonObject> props = new LinkedHashMap<>();
            Map<String, JsonObject> brands = new LinkedHashMap<>();
            for (JsonObject p : findProducts(r)) {
                for (JsonElement sp : p.getAsJsonArray("specs")) {
                    JsonObject spo = sp.getAsJsonObject();
                    JsonObject prop = props.computeIfAbsent(J.str(spo, "spec_id"), k -> J.obj("pid", k,
                            "name", J.str(spo, "spec_name"), "ext_prop_values", new JsonArray()));
                    for (JsonElement v : spo.getAsJsonArray("values")) {
                        JsonArray vals = prop.getAsJsonArray("ext_prop_values");
                        String vid = J.str(v.getAsJsonObject(), "id");
                        boolean seen = false;
                        for (JsonElement x : vals) {
                            seen |= J.str(x.getAsJsonObject(), "vid").equals(vid);
                        }
                        if (!seen) {
                            vals.add(J.obj("vid", vid, "name", J.str(v.getAsJsonObject(), "name")));
                        }
                    }
                }
                JsonObject b = st.t("brands").get(J.str(p, "brand_id"));
                if (b != null) {
                    brands.putIfAbsent(J.str(b, "id"), J.obj("brand_id", J.str(b, "id"), "brand_name", J.str(b, "name"),
                            "image", J.str(b, "image")));
                }
            }
            return J.obj("props", new ArrayList<>(props.values()), "brand_list", new ArrayList<>(brands.values()));
        });

        // -- products --
        s.on("basic/product/Listss", r -> J.page(entities(st, findProducts(r)), r.page(), r.limit(10)));
        s.on("basic/product/Lists", r -> J.page(entities(st, findProducts(r)), r.page(), r.limit(10)));
        s.on("basic/product/Index", r -> J.page(entities(st, findProducts(r)), r.page(), r.limit(10)));
        s.on("basic/product/IndexTwo", r -> J.page(entities(st, findProducts(r)), r.page(), r.limit(10)));
        s.on("product/product/GuessYouLikeLists", r -> J.page(entities(st, findProducts(r)), r.page(), r.limit(10)));
        s.on("basic/product/ProductSum", r -> {
            long dayStart = J.now() - J.now() % 86400;
            List<JsonObject> on = st.t("products").where(p -> J.i(p, "is_on") == 1);
            List<String> imgs = new ArrayList<>();
            for (JsonObject p : J.slice(on, 1, 3)) {
                imgs.add(J.str(p, "image"));
            }
            return J.obj("product_count", J.obj("product_total", on.size(), "product_new_total",
                    J.filter(on, p -> J.i(p, "created") >= dayStart).size()), "product_images", imgs);
        });
        s.on("basic/product/Desc", r -> J.str(product(r.any("product_id", "id")), "desc"));
        s.on("basic/product/GetFavorite", r -> isFav(UserApi.uid(r), "0", r.any("product_id", "id")) ? 1 : 0);
        s.on("basic/product_ext/Info", r -> {
            JsonObject p = product(r.any("id", "product_id"));
            String spec = r.any("spec", "ext_id");
            List<JsonObject> ex = exts(st, J.i(p, "id"));
            JsonObject e = null;
            for (JsonObject x : ex) {
                if (J.str(x, "id").equals(spec) || J.str(x, "spec_value").equals(spec)) {
                    e = x;
                }
            }
            if (e == null && spec.isEmpty() && !ex.isEmpty()) {
                e = ex.get(0);
            }
            if (e == null) {
                throw new Resp.Fail("该规格暂无商品");
            }
            return extOut(p, e);
        });
        s.on("supply/product/GetProductDetail", r -> {
            JsonObject p = product(r.any("id", "product_id"));
            if (J.i(p, "is_on") != 1 && (r.user == null || !String.valueOf(J.str(shopOf(st, p), "user_id"))
                    .equals(J.str(r.user, "id")))) {
                throw new Resp.Fail("商品已下架");
            }
            p.addProperty("look_num", J.i(p, "look_num") + 1);
            if (r.user != null) {
                int uid = UserApi.uid(r);
                st.t("history").removeWhere(h -> J.i(h, "user_id") == uid && J.str(h, "data_id").equals(J.str(p, "id")));
                st.t("history").add(J.obj("user_id", uid, "type", "0", "data_id", J.str(p, "id"), "w_time", J.now()));
            }
            return detail(p, r);
        });
        s.on("supply/product/GetSupplyProductInfo", r -> {
            JsonObject sh = shop(st, r.any("supply_id", "uid"));
            if (sh == null) {
                throw new Resp.Fail("店铺不存在");
            }
            long weekAgo = J.now() - 7 * 86400;
            List<JsonObject> ps = st.t("products").where(p -> J.str(p, "supply_id").equals(J.str(sh, "id")) && J.i(p, "is_on") == 1);
            return J.obj("productNumAll", ps.size(), "productNumNew", J.filter(ps, p -> J.i(p, "created") >= weekAgo).size(),
                    "favNumSupply", st.t("favorites").where(f -> "1".equals(J.str(f, "favType"))
                            && (J.str(f, "favId").equals(J.str(sh, "user_id")) || J.str(f, "favId").equals(J.str(sh, "id")))).size());
        });
        s.on("supply/product/GetRecommendProductList", r -> {
            JsonObject sh = shop(st, r.any("supply_id", "uid"));
            List<JsonObject> ps = st.t("products").where(p -> J.i(p, "is_on") == 1 && (sh == null
                    || J.str(p, "supply_id").equals(J.str(sh, "id"))));
            ps.sort(Comparator.comparingInt((JsonObject p) -> J.i(p, "sell_num")).reversed());
            return J.page(entities(st, ps), r.page(), r.limit(10));
        });
        s.on("user/promotion/Info", r -> J.obj("content", J.str(st.t("products").get(r.s("id")), "promotion")));
        s.on("product/saomaproduct/GetProductByBarcode", r -> {
            String code = r.any("barcode", "bar_code", "code");
            JsonObject want = shop(st, r.s("supply_id"));
            JsonObject e = st.t("product_ext").first(x -> J.str(x, "product_no").equals(code) && !code.isEmpty()
                    && (want == null || J.str(st.t("products").get(J.str(x, "product_id")), "supply_id").equals(J.str(want, "id"))));
            if (e == null) {
                throw new Resp.Fail("未找到该条码的商品");
            }
            JsonObject p = product(J.i(e, "product_id"));
            // QRCodeFragment's scan-to-buy puts these in the shop's offline cart
            JsonObject out = extOut(p, e);
            out.addProperty("product_name", J.str(p, "product_name"));
            out.addProperty("image", J.str(e, "image").isEmpty() ? J.str(p, "image") : J.str(e, "image"));
            out.addProperty("supply_id", J.str(shopOf(st, p), "id"));
            out.addProperty("supply_name", J.str(shopOf(st, p), "name"));
            return out;
        });

        // -- reviews --
        s.on("buyer/evaluate/GetEvaluationByType", r -> {
            String pid = r.any("product_id", "id", "pid");
            String type = r.s("type");
            String uid = r.any("uid", "supply_id", "supplyid");
            JsonObject sh = uid.isEmpty() ? null : shop(st, uid);
            List<JsonObject> evs = st.t("evaluations").whereDesc(e -> (pid.isEmpty() || J.str(e, "product_id").equals(pid))
                    && (sh == null || J.str(e, "supply_id").equals(J.str(sh, "id")))
                    && ("".equals(type) || "all".equals(type) || "0".equals(type)
                    || ("good".equals(type) || "1".equals(type)) && J.i(e, "ms_lev") >= 4
                    || ("normal".equals(type) || "2".equals(type)) && J.i(e, "ms_lev") == 3
                    || ("bad".equals(type) || "3".equals(type)) && J.i(e, "ms_lev") <= 2
                    || ("img".equals(type) || "4".equals(type)) && !J.str(e, "pic").isEmpty()));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : evs) {
                out.add(evalOut(e));
            }
            // a page of reviews (PageData); the offline shop page (supplyid) reads the shop's scores
            // and the same page as eva_product too (BaseOfflineShopCommandBean)
            JsonObject page = J.page(out, r.page(), r.limit(10));
            List<JsonObject> all = st.t("evaluations").where(e -> sh != null && J.str(e, "supply_id").equals(J.str(sh, "id")));
            page.add("eva_supply", J.obj("eva", String.format("%.1f", avgLev(all, "ms_lev")), "zl_lev", avgLev(all, "ms_lev"),
                    "fw_lev", avgLev(all, "fw_lev"), "ws_lev", avgLev(all, "ws_lev")));
            page.add("product_eva_sum", J.obj("sum", String.valueOf(evs.size())));
            page.add("eva_product", J.obj("data", page.get("data").deepCopy()));
            return page;
        });
        s.on("buyer/evaluate/GetEvaluation", r -> {
            JsonObject o = myOrder(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement it : o.getAsJsonArray("items")) {
                JsonObject x = it.getAsJsonObject();
                JsonObject e = st.t("evaluations").get(J.str(x, "eval_id"));
                JsonObject row = J.obj("oeid", J.str(x, "id"), "product_id", J.str(x, "product_id"),
                        "product_name", J.str(x, "product_name"), "image", J.str(x, "image"), "spec_name", J.str(x, "spec_name"));
                if (e != null) {
                    row.add("eva", evalOut(e));
                }
                out.add(row);
            }
            return out;
        });
        s.on("buyer/evaluate/AddEvaluation", r -> {
            JsonObject o = myOrder(r);
            if (J.i(o, "status") != 3) {
                throw new Resp.Fail("订单未完成，不能评价");
            }
            List<JsonObject> evs = evaluationsSent(r, o);
            if (evs.isEmpty()) {
                throw new Resp.Fail("请填写评价");
            }
            for (JsonObject e : evs) {
                JsonObject item = null;
                for (JsonElement it : o.getAsJsonArray("items")) {
                    if (J.str(it.getAsJsonObject(), "id").equals(J.str(e, "oeid"))) {
                        item = it.getAsJsonObject();
                    }
                }
                if (item == null) {
                    item = o.getAsJsonArray("items").get(0).getAsJsonObject();
                }
                if (!J.str(item, "eval_id").isEmpty()) {
                    continue;
                }
                JsonObject ev = st.t("evaluations").add(J.obj("order_id", J.i(o, "id"), "oeid", J.str(item, "id"),
                        "product_id", J.i(item, "product_id"), "supply_id", J.str(o, "supply_id"),
                        "user_id", J.i(o, "user_id"), "comments", J.str(e, "comments"),
                        "ms_lev", Math.max(1, Math.min(5, J.toInt(J.str(e, "ms_lev"), 5))),
                        "wl_lev", J.toInt(J.str(e, "wl_lev"), 5), "fh_lev", J.toInt(J.str(e, "fh_lev"), 5),
                        "fw_lev", J.toInt(J.str(e, "fw_lev"), 5), "is_private", J.toInt(J.str(e, "is_private"), 0),
                        "pic", e.has("img") && e.get("img").isJsonArray() ? join(e.getAsJsonArray("img")) : J.str(e, "img"),
                        "reply", "", "w_time", J.now()));
                item.addProperty("eval_id", J.str(ev, "id"));
            }
            boolean all = true;
            for (JsonElement it : o.getAsJsonArray("items")) {
                all &= !J.str(it.getAsJsonObject(), "eval_id").isEmpty();
            }
            o.addProperty("is_eval", all ? 1 : 0);
            return true;
        });
        H zhui = r -> {
            int uid = UserApi.uid(r);
            List<JsonObject> sent = new ArrayList<>();
            if (r.has("data") || r.has("list")) {
                for (JsonElement x : J.parse(r.any("data", "list")).getAsJsonArray()) {
                    sent.add(x.getAsJsonObject());
                }
            } else {
                JsonObject one = new JsonObject();
                for (Map.Entry<String, String> en : r.p.entrySet()) {
                    one.addProperty(en.getKey(), en.getValue());
                }
                sent.add(one);
            }
            int n = 0;
            for (JsonObject x : sent) {
                String key = J.str(x, "eval_id").isEmpty() ? J.str(x, "id") : J.str(x, "eval_id");
                String oeid = J.str(x, "oeid");
                JsonObject e = st.t("evaluations").first(v -> J.i(v, "user_id") == uid
                        && (J.str(v, "id").equals(key) || J.str(v, "oeid").equals(oeid) && !oeid.isEmpty()));
                if (e == null) {
                    continue;
                }
                e.addProperty("zhui_content", J.str(x, "comments").isEmpty() ? J.str(x, "content") : J.str(x, "comments"));
                e.addProperty("zhui_img", J.str(x, "img"));
                e.addProperty("zhui_time", J.now());
                n++;
            }
            if (n == 0) {
                throw new Resp.Fail("评价不存在");
            }
            return true;
        };
        s.on("buyer/evaluate/ZhuiEvaluation", zhui);
        s.on("buyer/evaluate/ZhuiEvaluations", zhui);

        // -- favourites and history --
        s.on("user/favorite/SetFavorite", r -> {
            int uid = UserApi.uid(r);
            String type = r.has("favType") ? r.s("favType") : "0";
            // one id, or several joined by commas (the cart's 收藏 of its ticked products)
            for (String id : r.any("favId", "id").split(",")) {
                if ("0".equals(type)) {
                    product(id);
                } else if (shop(st, id) == null) {
                    throw new Resp.Fail("店铺不存在");
                }
                if (!isFav(uid, type, id)) {
                    st.t("favorites").add(J.obj("user_id", uid, "favType", type, "favId", id, "w_time", J.now()));
                }
            }
            return true;
        });
        s.on("user/favorite/Delete", r -> {
            int uid = UserApi.uid(r);
            String type = r.has("favType") ? r.s("favType") : "0";
            List<String> ids = java.util.Arrays.asList(r.any("favId", "id", "ids").split(","));
            int n = st.t("favorites").removeWhere(f -> J.i(f, "user_id") == uid && J.str(f, "favType").equals(type)
                    && ids.contains(J.str(f, "favId")));
            if (n == 0) {
                throw new Resp.Fail("未收藏");
            }
            return true;
        });
        s.on("user/favorite/GetFavoriteList", r -> {
            int uid = UserApi.uid(r);
            String type = r.has("favType") ? r.s("favType") : "0";
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st.t("favorites").whereDesc(x -> J.i(x, "user_id") == uid && J.str(x, "favType").equals(type))) {
                if ("0".equals(type)) {
                    JsonObject p = st.t("products").get(J.str(f, "favId"));
                    if (p != null) {
                        JsonObject e = entity(st, p);
                        e.addProperty("w_time", J.date(J.i(f, "w_time")));
                        out.add(e);
                    }
                } else {
                    JsonObject sh = shop(st, J.str(f, "favId"));
                    if (sh != null) {
                        out.add(J.obj("user_id", J.str(sh, "user_id"), "id", J.str(sh, "id"), "name", J.str(sh, "name"),
                                "logo", J.str(sh, "logo"), "eva", String.valueOf(Math.round(J.toMoney(J.str(sh, "eva")).doubleValue())), "address", J.str(sh, "address")));
                    }
                }
            }
            return J.page(out, r.page(), r.limit(10));
        });
        s.on("user/history/getHistoryList", r -> {
            int uid = UserApi.uid(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : st.t("history").whereDesc(x -> J.i(x, "user_id") == uid)) {
                JsonObject p = st.t("products").get(J.str(h, "data_id"));
                if (p == null) {
                    continue;
                }
                JsonObject sh = shopOf(st, p);
                out.add(J.obj("id", J.str(h, "id"), "type", J.str(h, "type"), "data_id", J.str(p, "id"),
                        "active", J.str(p, "active"), "product_name", J.str(p, "product_name"),
                        "product_image", J.str(p, "image"), "product_price", J.str(p, "sell_price"),
                        "product_market_price", J.str(p, "market_price"), "product_supply_name", J.str(sh, "name"),
                        "supply_id", J.str(sh, "user_id"), "supply_name", J.str(sh, "name"), "supply_logo", J.str(sh, "logo"),
                        "w_time", J.date(J.i(h, "w_time"))));
            }
            return J.obj("list", J.page(out, r.page(), r.limit(10)));
        });
        s.on("user/history/DelHistory", r -> {
            int uid = UserApi.uid(r);
            String ids = r.any("ids", "id");
            List<String> l = java.util.Arrays.asList(ids.split(","));
            st.t("history").removeWhere(h -> J.i(h, "user_id") == uid && ("all".equals(ids) || l.contains(J.str(h, "id"))));
            return true;
        });

        // -- sign-in --
        s.on("user/sign/Getsign", r -> {
            int uid = UserApi.uid(r);
            int year = r.i("year", 0);
            int month = r.i("month", 0);
            Calendar c = Calendar.getInstance();
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> mine = st.t("signs").where(x -> J.i(x, "user_id") == uid);
            for (JsonObject x : mine) {
                c.setTimeInMillis(J.i(x, "sign_time") * 1000L);
                if ((year == 0 || c.get(Calendar.YEAR) == year) && (month == 0 || c.get(Calendar.MONTH) + 1 == month)) {
                    list.add(J.obj("sign_time", J.i(x, "sign_time"), "sign", 1, "plan", 0));
                }
            }
            return J.obj("numall", mine.size(), "days", streak(uid), "today_wallet", WalletApi.typeName(WalletApi.WALLETS, "score"),
                    "today_bonus", "1", "msg", signedToday(st, uid) ? "今日已签到" : "今日未签到", "listnew", list);
        });
        s.on("user/sign/Sign", r -> {
            JsonObject u = UserApi.me(r);
            int uid = J.i(u, "id");
            if (signedToday(st, uid)) {
                throw new Resp.Fail("今日已签到");
            }
            st.t("signs").add(J.obj("user_id", uid, "sign_time", J.now()));
            WalletApi.move(st, u, "score", BigDecimal.ONE, "sign", "签到");
            return J.obj("days", streak(uid), "bonus", "1", "wallet", WalletApi.typeName(WalletApi.WALLETS, "score"));
        });

        // -- cart --
        s.on("buyer/cart/Add", r -> {
            int uid = UserApi.uid(r);
            JsonObject p = product(r.any("pid", "product_id"));
            String extId = r.any("ext_id", "product_ext_id", "peid");
            JsonObject e = extId.isEmpty() ? exts(st, J.i(p, "id")).get(0) : st.t("product_ext").get(extId);
            if (e == null || J.i(e, "product_id") != J.i(p, "id")) {
                throw new Resp.Fail("请选择商品规格");
            }
            int n = Math.max(1, r.i("num", 1));
            JsonObject c = st.t("carts").first(x -> J.i(x, "user_id") == uid && J.str(x, "product_ext_id").equals(J.str(e, "id")));
            int total = n + (c == null ? 0 : J.i(c, "num"));
            if (total > J.i(e, "stock")) {
                throw new Resp.Fail("库存不足");
            }
            if (c == null) {
                st.t("carts").add(J.obj("user_id", uid, "product_id", J.i(p, "id"), "product_ext_id", J.str(e, "id"),
                        "num", total, "sell_type", J.i(p, "sell_type"), "w_time", J.now()));
            } else {
                c.addProperty("num", total);
            }
            return true;
        });
        s.on("buyer/cart/GetNums", r -> {
            // one tab per sell type in the cart (ShopCarClassBean.type is the product_type of buyer/cart/lists)
            Map<Integer, Integer> byType = new LinkedHashMap<>();
            for (JsonObject x : cart(UserApi.uid(r))) {
                JsonObject p = st.t("products").get(J.str(x, "product_id"));
                byType.merge(p == null ? 1 : J.i(p, "sell_type"), J.i(x, "num"), Integer::sum);
            }
            if (byType.isEmpty()) {
                byType.put(1, 0);
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> en : byType.entrySet()) {
                out.add(J.obj("name", (en.getKey() == 1 ? "购物车" : "批发") + "(" + en.getValue() + ")", "type", en.getKey(),
                        "num", en.getValue()));
            }
            return out;
        });
        s.on("buyer/cart/lists", r -> {
            String type = r.s("product_type");
            List<JsonObject[]> items = new ArrayList<>();
            for (JsonObject c : cart(UserApi.uid(r))) {
                JsonObject p = st.t("products").get(J.str(c, "product_id"));
                JsonObject e = st.t("product_ext").get(J.str(c, "product_ext_id"));
                if (p != null && e != null && (type.isEmpty() || String.valueOf(J.i(p, "sell_type")).equals(type))) {
                    items.add(new JsonObject[]{p, e, c});
                }
            }
            return grouped(items, false);
        });
        s.on("buyer/cart/Edit", r -> {
            int uid = UserApi.uid(r);
            String id = r.s("id");
            JsonObject c = st.t("carts").first(x -> J.i(x, "user_id") == uid && J.str(x, "product_ext_id").equals(id));
            if (c == null) {
                throw new Resp.Fail("购物车中没有该商品");
            }
            String newPeid = r.s("new_peid");
            if (!newPeid.isEmpty() && !newPeid.equals(id)) {
                JsonObject e = st.t("product_ext").get(newPeid);
                if (e == null || J.i(e, "product_id") != J.i(c, "product_id")) {
                    throw new Resp.Fail("商品规格不存在");
                }
                JsonObject other = st.t("carts").first(x -> J.i(x, "user_id") == uid && J.str(x, "product_ext_id").equals(newPeid));
                if (other != null) {
                    st.t("carts").remove(J.i(other, "id"));
                }
                c.addProperty("product_ext_id", newPeid);
            }
            if (r.has("num")) {
                int n = r.i("num", 1);
                if (n < 1) {
                    throw new Resp.Fail("数量不能小于1");
                }
                JsonObject e = st.t("product_ext").get(J.str(c, "product_ext_id"));
                if (n > J.i(e, "stock")) {
                    throw new Resp.Fail("库存不足");
                }
                c.addProperty("num", n);
            }
            JsonObject e = st.t("product_ext").get(J.str(c, "product_ext_id"));
            List<JsonObject> out = new ArrayList<>();
            out.add(J.obj("sell_price", J.str(e, "sell_price"), "num", J.i(c, "num"), "product_ext_id", J.str(e, "id")));
            return out;
        });
        s.on("buyer/cart/Delete", r -> {
            int uid = UserApi.uid(r);
            List<String> ids = java.util.Arrays.asList(r.any("id", "ids").split(","));
            int n = st.t("carts").removeWhere(x -> J.i(x, "user_id") == uid && ids.contains(J.str(x, "product_ext_id")));
            if (n == 0) {
                throw new Resp.Fail("购物车中没有该商品");
            }
            return true;
        });

        // -- checkout --
        s.on("buyer/order/Preview", r -> {
            int uid = UserApi.uid(r);
            List<JsonObject[]> items = picked(r.any("ext_ids", "op_ids"), r.any("nums", "num"));
            JsonObject a = st.t("addresses").first(x -> J.i(x, "user_id") == uid
                    && (r.has("address_id") ? J.str(x, "id").equals(r.s("address_id")) : J.i(x, "is_default") == 1));
            JsonObject list = grouped(items, true);
            return J.obj("address_id", a == null ? "" : J.str(a, "id"), "is_can_invoice", 1, "list", list);
        });
        s.on("buyer/order/GetValidDelivery", r -> {
            List<JsonObject> out = new ArrayList<>();
            JsonObject sh = shop(st, r.any("suid", "duid"));
            if (sh != null && "1".equals(J.str(sh, "is_pickup"))) {
                out.add(J.obj("user_id", J.str(sh, "user_id"), "name", J.str(sh, "name"), "mobile", J.str(sh, "tel"),
                        "province", J.str(sh, "province"), "city", J.str(sh, "city"), "county", J.str(sh, "county"),
                        "town", J.str(sh, "town"), "address", J.str(sh, "address")));
            }
            return out;
        });
        s.on("user/deductioncoupon/GetValidDeductionCouponList", r -> {
            int uid = UserApi.uid(r);
            BigDecimal amount = J.toMoney(r.s("pay_amount"));
            return J.copies(st.t("coupons").where(c -> J.i(c, "user_id") == uid && J.i(c, "used") == 0
                    && J.money(c, "min_amount").compareTo(amount) <= 0));
        });
        s.on("buyer/order/Create", r -> {
            JsonObject u = UserApi.me(r);
            int uid = J.i(u, "id");
            List<JsonObject[]> items = picked(r.any("op_ids", "ext_ids"), r.any("num", "nums"));
            JsonObject a = address(uid, r.s("address_id"));
            Map<String, List<JsonObject[]>> byShop = new LinkedHashMap<>();
            for (JsonObject[] it : items) {
                byShop.computeIfAbsent(J.str(it[0], "supply_id"), k -> new ArrayList<>()).add(it);
            }
            List<String> ids = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject[]>> en : byShop.entrySet()) {
                JsonObject sh = st.t("shops").get(en.getKey());
                JsonArray lines = new JsonArray();
                BigDecimal total = BigDecimal.ZERO;
                BigDecimal freight = BigDecimal.ZERO;
                int num = 0;
                for (JsonObject[] it : en.getValue()) {
                    JsonObject p = it[0];
                    JsonObject e = it[1];
                    int n = J.i(it[2], "num");
                    e.addProperty("stock", J.i(e, "stock") - n);
                    BigDecimal line = J.money(e, "sell_price").multiply(BigDecimal.valueOf(n));
                    total = total.add(line);
                    freight = freight.max(J.money(p, "yunfei"));
                    num += n;
                    lines.add(J.obj("id", String.valueOf(lines.size() + 1), "product_id", J.str(p, "id"),
                            "product_ext_id", J.str(e, "id"), "product_name", J.str(p, "product_name"),
                            "product_num", String.valueOf(n), "spec_name", J.str(e, "spec_name"),
                            "image", J.str(e, "image").isEmpty() ? J.str(p, "image") : J.str(e, "image"),
                            "sell_price", J.str(e, "sell_price"), "market_price", J.str(e, "market_price"),
                            "supply_price", J.str(e, "supply_price"), "sell_price_total", J.m(line),
                            "score", "0", "score_total", "0", "product_no", J.str(e, "product_no"), "sell_type", J.str(p, "sell_type"),
                            "active", J.str(p, "active"), "user_id", String.valueOf(uid), "supply_id", J.str(sh, "id"),
                            "eval_id", "", "logistics_type", "1", "is_cod", "0", "yunfei", J.str(p, "yunfei")));
                    st.t("carts").removeWhere(c -> J.i(c, "user_id") == uid && J.str(c, "product_ext_id").equals(J.str(e, "id")));
                }
                BigDecimal pay = total.add(freight);
                JsonObject o = J.obj("order_no", "D" + J.now() + (st.t("orders").nextId), "user_id", String.valueOf(uid),
                        "username", J.str(u, "username"), "supply_id", J.str(sh, "id"), "supply_user_id", J.str(sh, "user_id"),
                        "supply_name", J.str(sh, "name"), "supply_tel", J.str(sh, "tel"), "number_total", String.valueOf(num),
                        "sell_price_total", J.m(pay), "product_price_total", J.m(total), "yunfei", J.m(freight),
                        "score_total", "0", "desc", descFor(r, J.str(sh, "id")), "is_eval", 0, "is_remind", 0,
                        "is_open_invoice", "1".equals(r.s("is_invoice")) ? 1 : 0, "w_time", J.now(), "pay_time", 0,
                        "transmit_time", 0, "confirm_time", 0, "app_time", 0, "return_time", 0,
                        "fill_price_difference_status", 0, "items", lines, "address", J.copy(a));
                setStatus(o, 0);
                for (JsonElement it : lines) {
                    it.getAsJsonObject().addProperty("order_id", String.valueOf(st.t("orders").nextId));
                }
                st.t("orders").add(o);
                if ("1".equals(r.s("is_invoice"))) {
                    st.t("invoices").add(J.obj("user_id", uid, "order_id", J.str(o, "id"), "order_no", J.str(o, "order_no"),
                            "type", r.s("type"), "header", r.s("header"), "tax_no", r.s("tax_no"),
                            "bank_name", r.s("bank_name"), "bank_account", r.s("bank_account"),
                            "license_address", r.s("license_address"), "company_phone", r.s("company_phone"),
                            "money", J.m(pay), "status", 0, "w_time", J.now()));
                }
                WalletApi.payable(st, "orders", J.str(o, "id"), uid, pay, "订单" + J.str(o, "order_no"));
                ids.add(J.str(o, "id"));
            }
            return String.join(",", ids);
        });

        // -- orders --
        s.on("buyer/order/GetOrderList", r -> {
            int uid = UserApi.uid(r);
            String key = r.s("orderStatus");
            List<JsonObject> mine = st.t("orders").whereDesc(o -> J.i(o, "user_id") == uid);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : J.filter(mine, o -> statusMatch(o, key))) {
                rows.add(orderOut(st, o));
            }
            List<Integer> count = new ArrayList<>();
            for (String k : new String[]{"waitPay", "waitSend", "waitConfirm", "waitRate", "refund"}) {
                count.add(J.filter(mine, o -> statusMatch(o, k)).size());
            }
            return J.obj("list", J.page(rows, r.page(), r.limit(10)), "count", count, "kefuinfo", new JsonArray());
        });
        s.on("buyer/order/GetStatusCount", r -> {
            int uid = UserApi.uid(r);
            List<JsonObject> mine = st.t("orders").where(o -> J.i(o, "user_id") == uid);
            String statuses = r.has("status") ? r.s("status") : "0,1,2,3";
            List<Integer> out = new ArrayList<>();
            for (String k : statuses.split(",")) {
                int want = J.toInt(k, -99);
                out.add(J.filter(mine, o -> J.i(o, "status") == want && (want != 3 || J.i(o, "is_eval") == 0)).size());
            }
            return out;
        });
        s.on("buyer/order/GetOrderNum", r -> {
            int uid = UserApi.uid(r);
            List<JsonObject> mine = st.t("orders").where(o -> J.i(o, "user_id") == uid);
            JsonObject out = new JsonObject();
            for (String k : new String[]{"waitPay", "waitSend", "waitConfirm", "waitRate", "refund"}) {
                out.addProperty(k, J.filter(mine, o -> statusMatch(o, k)).size());
            }
            return out;
        });
        s.on("buyer/order/View", r -> {
            int uid = UserApi.uid(r);
            JsonObject o = st.t("orders").get(r.any("id", "order_id"));
            JsonObject sh = o == null ? null : st.t("shops").get(J.str(o, "supply_id"));
            if (o == null || (J.i(o, "user_id") != uid && !J.str(sh, "user_id").equals(String.valueOf(uid)))) {
                throw new Resp.Fail("订单不存在");
            }
            JsonObject info = orderOut(st, o);
            // the goods' total, as the seller's view sends it: OrderDetailActivity adds the shipping
            info.addProperty("sell_price_total", J.str(o, "product_price_total"));
            return J.obj("order", info, "logistics", logistics(o),
                    "supply", J.obj("name", J.str(sh, "name"), "tel", J.str(sh, "tel"), "addr", J.str(sh, "address"),
                            "truename", J.str(sh, "name"), "province", J.str(sh, "province"), "city", J.str(sh, "city"),
                            "county", J.str(sh, "county"), "town", J.str(sh, "town"), "address", J.str(sh, "address")),
                    "orderStatus", J.str(o, "statusname"), "order_list", info.get("ext"));
        });
        s.on("buyer/order/CloseOrder", r -> {
            JsonObject o = myOrder(r);
            if (J.i(o, "status") != 0) {
                throw new Resp.Fail("只能取消未付款的订单");
            }
            setStatus(o, 4);
            o.addProperty("close_time", J.now());
            releaseStock(o);
            st.t("payables").removeWhere(p -> "orders".equals(J.str(p, "tname")) && J.str(p, "ref").equals(J.str(o, "id"))
                    && J.i(p, "paid") == 0);
            return true;
        });
        s.on("buyer/order/RemindOrderSend", r -> {
            JsonObject o = myOrder(r);
            if (J.i(o, "status") != 1) {
                throw new Resp.Fail("该订单不需要提醒发货");
            }
            if (J.i(o, "is_remind") == 1) {
                throw new Resp.Fail("已提醒过卖家");
            }
            o.addProperty("is_remind", 1);
            return true;
        });
        s.on("buyer/order/Receipt", r -> {
            JsonObject o = myOrder(r);
            if (J.i(o, "status") != 2) {
                throw new Resp.Fail("订单未发货");
            }
            if (r.has("pay_pwd")) {
                UserApi.checkPayPwd(s, UserApi.me(r), r.s("pay_pwd"));
            }
            receive(s, o);
            return true;
        });
        s.on("buyer/order/Express", r -> express(myOrder(r)));
        s.on("buyer/order/ExpressCur", r -> {
            int uid = UserApi.uid(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.t("orders").whereDesc(x -> J.i(x, "user_id") == uid && J.i(x, "status") == 2)) {
                JsonObject l = o.getAsJsonObject("logistics");
                out.add(J.obj("order_id", J.str(o, "id"), "order_no", J.str(o, "order_no"),
                        "logistics_info", "卖家已发货，" + J.str(l, "com_name") + " " + J.str(l, "com_no"),
                        "logistics_time", J.date(J.i(o, "transmit_time")),
                        "product_image", J.str(o.getAsJsonArray("items").get(0).getAsJsonObject(), "image")));
            }
            return out;
        });
        s.on("buyer/order/GetRefundReasonConf", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String[] x : REFUND_REASONS) {
                out.add(J.obj("flag", x[0], "name", x[1]));
            }
            return out;
        });
        // Refund (OrdersFragment, an order to send: id only) and Reject (OrderRejectActivity: id, reason
        // flag, remark, money); goods sent or received go back to the shop.
        H refund = r -> {
            JsonObject o = myOrder(r);
            int status = J.i(o, "status");
            JsonObject old = MerchantApi.refundOf(st, o);
            boolean reopen = old != null && ("refuseApply".equals(MerchantApi.refundState(old))
                    || "refuseConfirm".equals(MerchantApi.refundState(old)));
            if (old != null && MerchantApi.refundOpen(old)) {
                throw new Resp.Fail("退款申请处理中");
            }
            if (!reopen && !canRefund(st, o)) {
                throw new Resp.Fail("success".equals(MerchantApi.refundState(old)) ? "该订单已退款" : "该订单不能申请退款");
            }
            BigDecimal money = r.has("money") ? J.toMoney(r.s("money")) : J.money(o, "sell_price_total");
            if (money.signum() <= 0 || money.compareTo(J.money(o, "sell_price_total")) > 0) {
                throw new Resp.Fail("退款金额错误");
            }
            String reason = r.has("reason") ? WalletApi.typeName(REFUND_REASONS, r.s("reason")) : "不想要了";
            JsonObject rf = reopen ? old : st.t("refunds").add(J.obj("order_id", J.str(o, "id"), "order_no", J.str(o, "order_no"),
                    "user_id", J.str(o, "user_id"), "supply_id", J.str(o, "supply_id"), "need_return", status == 1 ? 0 : 1,
                    "pre_status", status, "cs_status", "cs_not_need", "close_reason", "", "w_time", J.now(),
                    "logs", new JsonArray()));
            if (!reopen) {
                rf.addProperty("refund_no", String.format("%s%04d", new java.text.SimpleDateFormat("yyyyMMddHHmmss")
                        .format(new java.util.Date(J.now() * 1000L)), J.i(rf, "id")));
            }
            rf.addProperty("money", J.m(money));
            rf.addProperty("reason", reason);
            rf.addProperty("remark", r.s("remark"));
            rf.addProperty("img", r.any("img", "imgs"));
            MerchantApi.refundLog(rf, "buyer", (reopen ? "买家修改了退款申请：" : "买家申请" + MerchantApi.refundTypeCn(rf) + "：")
                    + reason + "，金额¥" + J.m(money) + (r.s("remark").isEmpty() ? "" : "，" + r.s("remark")), null);
            o.add("refund", J.obj("id", J.str(rf, "id")));
            MerchantApi.refundTo(st, rf, "waitAgree");
            return true;
        };
        s.on("buyer/order/Reject", refund);
        s.on("buyer/order/Refund", refund);

        // -- invoices --
        s.on("user/invoice/HeaderLast", r -> {
            int uid = UserApi.uid(r);
            List<JsonObject> l = st.t("invoices").whereDesc(x -> J.i(x, "user_id") == uid);
            return l.isEmpty() ? null : J.copy(l.get(0));
        });
        s.on("user/invoice/InvoiceApply", r -> {
            int uid = UserApi.uid(r);
            String no = r.any("orderno", "order_no");
            JsonObject o = st.t("orders").first(x -> J.str(x, "order_no").equals(no) && J.i(x, "user_id") == uid);
            if (o == null) {
                throw new Resp.Fail("订单不存在");
            }
            if (r.s("header").isEmpty()) {
                throw new Resp.Fail("请填写发票抬头");
            }
            st.t("invoices").removeWhere(x -> J.str(x, "order_no").equals(no));
            st.t("invoices").add(J.obj("user_id", uid, "order_id", J.str(o, "id"), "order_no", no, "type", r.s("type"),
                    "header", r.s("header"), "tax_no", r.s("tax_no"), "bank_name", r.s("bank_name"),
                    "bank_account", r.s("bank_account"), "license_address", r.s("license_address"),
                    "company_phone", r.s("company_phone"), "money", J.str(o, "sell_price_total"), "status", 0,
                    "w_time", J.now()));
            o.addProperty("is_open_invoice", 1);
            return true;
        });
        s.on("user/invoice/InvoiceApplyView", r -> {
            int uid = UserApi.uid(r);
            String no = r.any("orderno", "order_no");
            JsonObject i = st.t("invoices").first(x -> J.str(x, "order_no").equals(no) && J.i(x, "user_id") == uid);
            if (i == null) {
                throw new Resp.Fail("未申请发票");
            }
            return J.copy(i);
        });

        // -- shops --
        s.on("supply/supply/Lists", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sh : findShops(r)) {
                out.add(shopOut(sh, r));
            }
            return J.obj("list", J.page(out, r.page(), r.limit(10)));
        });
        s.on("supply/supply/GuessYouLikeLists", r -> {
            // BusinessAdapter shows "distance" in km, from the user_position the app sends
            JsonObject pos = r.s("user_position").startsWith("{") ? J.parse(r.s("user_position")).getAsJsonObject() : null;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sh : findShops(r)) {
                JsonObject o = shopOut(sh, r);
                if (pos != null) {
                    o.addProperty("distance", Math.round(dist(Double.parseDouble(J.str(pos, "latitude")),
                            Double.parseDouble(J.str(pos, "longitude")), sh) / 10) / 100.0);
                }
                out.add(o);
            }
            return J.obj("list", J.page(out, r.page(), r.limit(10)));
        });
        // ScreenBean: the "nearby" distances (metres), the unlimited one (0) first, as CityPopWindow takes its
        // first row, and the sort orders findShops knows
        s.on("supply/supply/GetListsFileterConditions", r -> {
            List<JsonObject> distance = new ArrayList<>();
            distance.add(J.obj("name", "不限", "value", 0, "ischoose", 1));
            for (int[] d : new int[][]{{1000, 0}, {3000, 0}, {5000, 0}, {10000, 0}}) {
                distance.add(J.obj("name", d[0] / 1000 + "km", "value", d[0], "ischoose", d[1]));
            }
            List<JsonObject> sorter = new ArrayList<>();
            String[] names = {"智能排序", "距离最近", "销量最高", "评分最高"};
            for (int i = 0; i < names.length; i++) {
                sorter.add(J.obj("name", names[i], "value", i, "ischoose", i == 0 ? 1 : 0));
            }
            return J.obj("distance", distance, "sorter", sorter);
        });
        s.on("supply/supply/GetSupplyIndex", r -> {
            JsonObject sh = shop(st, r.any("uid", "supply_id", "id"));
            if (sh == null) {
                throw new Resp.Fail("店铺不存在");
            }
            List<JsonObject> ps = st.t("products").where(p -> J.str(p, "supply_id").equals(J.str(sh, "id")) && J.i(p, "is_on") == 1);
            return J.obj("supplyInfo", shopOut(sh, r), "is_fav", r.user != null && (isFav(UserApi.uid(r), "1", J.str(sh, "user_id"))
                            || isFav(UserApi.uid(r), "1", J.str(sh, "id"))) ? 1 : 0,
                    "supplyProduct", productGroups(sh, ps), "supplyAdvert", J.copies(st.t("adverts").where(a ->
                            J.str(a, "supply_id").equals(J.str(sh, "id")))));
        });
        s.on("supply/supply/Index", r -> J.page(entities(st, findProducts(r)), r.page(), r.limit(10)));
        s.on("supply/supply/GetSupplyInfo", r -> {
            String key = r.any("uid", "supply_id", "id", "user_id");
            JsonObject sh = key.isEmpty() && r.user != null ? shop(st, J.str(r.user, "id")) : shop(st, key);
            if (sh == null) {
                throw new Resp.Fail("店铺不存在");
            }
            return shopOut(sh, r);
        });
        s.on("supply/album/GetSupplyAlbumImageCount", r -> {
            JsonObject sh = shop(st, r.any("uid", "supply_id"));
            // StoreDetailsPresenter reads data as a number
            return sh != null && sh.has("album") ? sh.getAsJsonArray("album").size() : 0;
        });
        s.on("supply/electvoucher/GetSupplyBonusInfo", r -> {
            throw new Resp.Fail("电子提货券未开启");
        });
        s.on("supply/electvoucher/GetSupplyOrderList", r -> J.page(new ArrayList<>(), r.page(), r.limit(10)));
        s.on("buyer/groupbuy/Lists", r -> J.page(entities(st, st.t("products").where(p -> "groupbuy".equals(J.str(p, "active"))
                && J.i(p, "is_on") == 1)), r.page(), r.limit(10)));
        s.on("supply/shareorder/Lists", r -> J.page(entities(st, st.t("products").where(p -> "shareorder".equals(J.str(p, "active"))
                && J.i(p, "is_on") == 1)), r.page(), r.limit(10)));
        // the store application's industries (IndustryBean): a page of the top industries
        s.on("basic/industry/Lists", r -> J.page(st.t("industries").where(i -> J.i(i, "parent_id") == 0), r.page(), r.limit(10)));
        // the offline shop list (AllIndustryBean): top industries, each with its sub-industries as category_list
        s.on("supply/industry/Lists", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : st.t("industries").where(i -> J.i(i, "parent_id") == 0)) {
                JsonObject o = J.copy(i);
                o.addProperty("image", J.str(i, "logo"));
                o.add("category_list", J.arr(industryCategories(J.str(i, "id"))));
                out.add(o);
            }
            return out;
        });
        s.on("supply/industry/SubLists", r -> industryCategories(r.any("industry", "id", "industry_id", "parent_id")));
        s.on("atds/index/GetTopGgs", r -> J.copies(st.t("adverts").where(a -> "offline_top".equals(J.str(a, "flag")))));
        s.on("atds/index/GetMiddleGgs", r -> J.copies(st.t("adverts").where(a -> "offline_middle".equals(J.str(a, "flag")))));
        s.on("atds/industry/GetTopGgs", r -> J.copies(st.t("adverts").where(a -> "offline_industry".equals(J.str(a, "flag")))));

        // -- quick pay --
        s.on("buyer/quickorder/CreateQuickOrder", r -> {
            JsonObject u = UserApi.me(r);
            // CashierActivity and PersonalReceiptActivity name the payee by supply_name, its username
            JsonObject seller = st.findUser(r.s("supply_name"));
            String to = seller != null ? J.str(seller, "id") : r.any("uid", "supply_id", "user_id", "to_uid");
            if (seller == null) {
                seller = st.user(to);
            }
            JsonObject sh = seller != null ? st.t("shops").first(x -> J.str(x, "user_id").equals(to)) : shop(st, to);
            if (seller == null && sh != null) {
                seller = st.user(J.str(sh, "user_id"));
            }
            if (seller == null) {
                throw new Resp.Fail("收款方不存在");
            }
            if (seller == u) {
                throw new Resp.Fail("不能向自己付款");
            }
            BigDecimal total = J.toMoney(r.any("pay_total", "money"));
            if (total.signum() <= 0) {
                throw new Resp.Fail("请输入金额");
            }
            JsonObject q = st.t("quick_orders").add(J.obj("user_id", J.i(u, "id"), "username", J.str(u, "username"),
                    "to_user_id", J.i(seller, "id"), "supply_name", sh != null ? J.str(sh, "name") : J.str(seller, "nickname"),
                    "pay_total", J.m(total), "price_fixed", J.m(J.toMoney(r.s("price_fixed"))), "type", r.s("type"),
                    "remark", r.s("remark"), "status", 0,
                    "tname", "quick_order", "w_time", J.now()));
            WalletApi.payable(st, "quick_order", J.str(q, "id"), J.i(u, "id"), total, "付款给" + J.str(q, "supply_name"));
            return J.obj("order_id", J.str(q, "id"), "table_name", "quick_order");
        });
        s.on("user/quickorder/GetQuickOrderList", r -> {
            int uid = UserApi.uid(r);
            List<JsonObject> out = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject q : st.t("quick_orders").whereDesc(x -> J.i(x, "user_id") == uid || J.i(x, "to_user_id") == uid)) {
                boolean mine = J.i(q, "user_id") == uid;
                JsonObject other = st.user(mine ? J.i(q, "to_user_id") : J.i(q, "user_id"));
                if (J.i(q, "status") == 1) {
                    sum = sum.add(J.money(q, "pay_total"));
                }
                out.add(J.obj("id", J.str(q, "id"), "name", mine ? J.str(q, "supply_name") : J.str(other, "nickname"),
                        "logo", J.str(other, "logo"), "tname", "quick_order", "pay_no", J.str(q, "id"),
                        "pay_time", J.i(q, "pay_time"), "status", J.i(q, "status"), "price_total", J.str(q, "pay_total"),
                        "price_pay", J.str(q, "pay_total"), "price_discount", "0.00"));
            }
            return J.obj("pay_sum", J.m(sum), "list", J.page(out, r.page(), r.limit(10)));
        });
        H qrcode = r -> {
            JsonObject u = UserApi.me(r);
            // ReceiptCodeActivity draws the answer (a plain string); QrCodeUtils reads qrtype, id (the payee),
            // total, fixed and remark from it
            StringBuilder link = new StringBuilder(UserApi.payLink(s, u, r.route.startsWith("supply")));
            for (String k : new String[]{"total", "fixed", "remark"}) {
                if (!r.s(k).isEmpty()) {
                    link.append('&').append(k).append('=').append(r.s(k));
                }
            }
            return link.toString();
        };
        s.on("user/quickorder/CreateQrcode", qrcode);
        s.on("supply/quickorder/CreateQrcode", qrcode);

        // -- areas --
        // MainActivity.loadCityList/insertCity: provinces, each with its cities, each with its districts
        // (every level has "child", [] when none)
        s.on("basic/area/GetAllArea", r -> areaTree("0", 1));
        s.on("basic/area/GetChildArea", r -> {
            String code = r.any("code", "id", "parent_id");
            String parent = code.isEmpty() ? "0" : code;
            return J.copies(st.t("areas").where(a -> J.str(a, "pcode").equals(parent) || J.str(a, "parent_id").equals(parent)));
        });
        s.on("basic/area/GetHotArea", r -> J.copies(st.t("areas").where(a -> J.i(a, "hot") == 1)));
    }

    private JsonArray areaTree(String parent, int level) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.t("areas").where(a -> J.str(a, "pcode").equals(parent))) {
            JsonObject o = J.copy(a);
            o.add("child", level < 3 ? areaTree(J.str(a, "code"), level + 1) : new JsonArray());
            out.add(o);
        }
        return out;
    }

    private String descFor(Req r, String supplyId) {
        String d = r.s("desc[" + supplyId + "]");
        if (d.isEmpty() && r.has("desc")) {
            String all = r.s("desc");
            try {
                JsonElement e = J.parse(all);
                if (e.isJsonObject()) {
                    return J.str(e.getAsJsonObject(), supplyId);
                }
            } catch (RuntimeException ignored) {
                // plain text
            }
            return all.startsWith("{") ? "" : all;
        }
        return d;
    }

    static String join(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) {
            l.add(e.getAsString());
        }
        return String.join(",", l);
    }

    /** Reviews sent as "eva" (JSON array, or eva[0][comments] style fields). */
    private List<JsonObject> evaluationsSent(Req r, JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        String eva = r.s("eva");
        if (!eva.isEmpty()) {
            JsonElement e = J.parse(eva);
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    out.add(x.getAsJsonObject());
                }
                return out;
            }
        }
        Map<String, JsonObject> byIdx = new LinkedHashMap<>();
        for (Map.Entry<String, String> en : r.p.entrySet()) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("eva\\[(\\d+)\\]\\[(\\w+)\\](\\[\\d*\\])?").matcher(en.getKey());
            if (m.matches()) {
                JsonObject x = byIdx.computeIfAbsent(m.group(1), k -> new JsonObject());
                if (m.group(3) != null) {
                    String prev = J.str(x, m.group(2));
                    x.addProperty(m.group(2), prev.isEmpty() ? en.getValue() : prev + "," + en.getValue());
                } else {
                    x.addProperty(m.group(2), en.getValue());
                }
            }
        }
        out.addAll(byIdx.values());
        if (out.isEmpty() && r.has("comments")) {
            JsonObject one = new JsonObject();
            for (Map.Entry<String, String> en : r.p.entrySet()) {
                one.addProperty(en.getKey(), en.getValue());
            }
            out.add(one);
        }
        return out;
    }

    /** Buyer received the goods: the order completes and the shop owner is paid. */
    static void receive(AppServer s, JsonObject o) {
        setStatus(o, 3);
        o.addProperty("confirm_time", J.now());
        JsonObject sh = s.store.t("shops").get(J.str(o, "supply_id"));
        JsonObject owner = sh == null ? null : s.store.user(J.str(sh, "user_id"));
        if (owner != null) {
            WalletApi.move(s.store, owner, "money", J.money(o, "sell_price_total"), "income", "订单" + J.str(o, "order_no"));
        }
    }

    private int streak(int uid) {
        long day = J.now() / 86400;
        int n = 0;
        while (true) {
            long d = day - n;
            if (st.t("signs").first(x -> J.i(x, "user_id") == uid && J.i(x, "sign_time") / 86400 == d) == null) {
                if (n == 0) {
                    day--;
                    long d1 = day;
                    if (st.t("signs").first(x -> J.i(x, "user_id") == uid && J.i(x, "sign_time") / 86400 == d1) == null) {
                        return 0;
                    }
                    continue;
                }
                return n;
            }
            n++;
        }
    }

    private JsonArray tree(String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.t("categories").where(c -> J.str(c, "parent_id").equals(parent))) {
            out.add(J.obj("category_id", J.str(c, "id"), "category_name", J.str(c, "name"), "logo", J.str(c, "logo"),
                    "subdata", tree(J.str(c, "id"))));
        }
        return out;
    }

    /** True when the industry is the wanted one or lies under it. */
    private boolean inIndustry(String id, String wanted) {
        for (int depth = 0; !id.isEmpty() && !"0".equals(id) && depth < 10; depth++) {
            if (id.equals(wanted)) {
                return true;
            }
            id = J.str(st.t("industries").get(id), "parent_id");
        }
        return false;
    }

    /** The sub-industries of an industry as the offline list's categories (IndustryBean). */
    private List<JsonObject> industryCategories(String parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.t("industries").where(i -> J.str(i, "parent_id").equals(parent))) {
            out.add(J.obj("id", J.str(c, "id"), "name", J.str(c, "name"), "category_id", J.str(c, "id"),
                    "category_name", J.str(c, "name"), "industry_id", parent, "logo", J.str(c, "logo")));
        }
        return out;
    }

    /** The average of a review score (5 with no reviews). */
    private static double avgLev(List<JsonObject> evs, String key) {
        if (evs.isEmpty()) {
            return 5.0;
        }
        double sum = 0;
        for (JsonObject e : evs) {
            sum += J.toInt(J.str(e, key), J.i(e, "ms_lev"));
        }
        return Math.round(sum / evs.size() * 10) / 10.0;
    }

    private List<JsonObject> findShops(Req r) {
        String kw = r.any("name", "supplyName", "keyword");
        String type = r.any("type", "supply_type");
        String industry = r.any("industry_id", "industry");
        String city = r.any("city_id", "city_code", "city");
        // the offline shop list: filter = {category:{id} ("0": any), area:{promote (county code), second_promote (town
        // code; in a municipality the two levels below the province: its city and a district), local (metres)},
        // sorter:{sort}} and user_position = {latitude, longitude}
        JsonObject f = r.s("filter").startsWith("{") ? J.parse(r.s("filter")).getAsJsonObject() : new JsonObject();
        String category = J.str(f.getAsJsonObject("category"), "id");
        String county = J.str(f.getAsJsonObject("area"), "promote");
        String town = J.str(f.getAsJsonObject("area"), "second_promote");
        int within = J.toInt(J.str(f.getAsJsonObject("area"), "local"), 0);
        int sort = J.toInt(J.str(f.getAsJsonObject("sorter"), "sort"), 0);
        JsonObject pos = r.s("user_position").startsWith("{") ? J.parse(r.s("user_position")).getAsJsonObject() : null;
        double lat = r.has("lat") || r.has("latitude") ? Double.parseDouble(r.any("lat", "latitude"))
                : pos != null ? J.toMoney(J.str(pos, "latitude")).doubleValue() : Double.NaN;
        double lng = r.has("lat") || r.has("latitude") ? Double.parseDouble(r.any("lng", "longitude", "lon"))
                : pos != null ? J.toMoney(J.str(pos, "longitude")).doubleValue() : Double.NaN;
        boolean located = !Double.isNaN(lat) && (lat != 0 || lng != 0);
        List<JsonObject> l = st.t("shops").where(sh -> J.i(sh, "status") >= 0
                && (kw.isEmpty() || J.str(sh, "name").contains(kw))
                && (type.isEmpty() || J.str(sh, "type").equals(type))
                && (industry.isEmpty() || inIndustry(J.str(sh, "industry_id"), industry))
                && (category.isEmpty() || "0".equals(category) || inIndustry(J.str(sh, "industry_id"), category))
                && (county.isEmpty() || inArea(sh, county))
                && (town.isEmpty() || inArea(sh, town))
                && (within <= 0 || located && dist(lat, lng, sh) <= within)
                // a city by its code or its name, which the app sends without the suffix 市 (北京 for 北京市)
                && (city.isEmpty() || J.str(sh, "city_code").equals(city) || J.str(sh, "city").startsWith(city)));
        if (sort == 2) {
            l.sort(Comparator.comparingInt((JsonObject sh) -> J.toInt(J.str(shopOut(sh, r), "sell_num"), 0)).reversed());
        } else if (sort == 3) {
            l.sort(Comparator.comparingDouble((JsonObject sh) -> J.toMoney(J.str(sh, "eva")).doubleValue()).reversed());
        } else if (located) {
            l.sort(Comparator.comparingDouble(sh -> dist(lat, lng, sh)));
        }
        return l;
    }

    /** True when the area code is the shop's city, county or town. */
    private static boolean inArea(JsonObject sh, String code) {
        return code.equals(J.str(sh, "city_code")) || code.equals(J.str(sh, "county_code")) || code.equals(J.str(sh, "town_code"));
    }

    static double dist(double lat, double lng, JsonObject sh) {
        double la = Double.parseDouble(J.str(sh, "latitude").isEmpty() ? "0" : J.str(sh, "latitude"));
        double lo = Double.parseDouble(J.str(sh, "longitude").isEmpty() ? "0" : J.str(sh, "longitude"));
        double dLat = Math.toRadians(la - lat);
        double dLng = Math.toRadians(lo - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(la))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A shop's products grouped by its own categories (SupplyProductBean). */
    private JsonArray productGroups(JsonObject sh, List<JsonObject> ps) {
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject p : ps) {
            by.computeIfAbsent(J.str(p, "scategory_id"), k -> new ArrayList<>()).add(p);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> en : by.entrySet()) {
            JsonObject c = en.getKey().isEmpty() ? null : st.t("scategories").get(en.getKey());
            out.add(J.obj("id", en.getKey().isEmpty() ? "0" : en.getKey(), "name", c == null ? "全部商品" : J.str(c, "name"),
                    "product_arr", J.arr(entities(st, en.getValue()))));
        }
        return out;
    }

    /** A shop as lists and pages show it (with computed counts). */
    JsonObject shopOut(JsonObject sh, Req r) {
        JsonObject o = J.copy(sh);
        List<JsonObject> ps = st.t("products").where(p -> J.str(p, "supply_id").equals(J.str(sh, "id")) && J.i(p, "is_on") == 1);
        int sold = 0;
        for (JsonObject p : ps) {
            sold += J.i(p, "sell_num");
        }
        o.addProperty("product_num", String.valueOf(ps.size()));
        o.addProperty("sell_num", String.valueOf(sold));
        o.addProperty("buy_count", String.valueOf(sold));
        o.addProperty("fav_num", String.valueOf(st.t("favorites").where(f -> "1".equals(J.str(f, "favType"))
                && (J.str(f, "favId").equals(J.str(sh, "user_id")) || J.str(f, "favId").equals(J.str(sh, "id")))).size()));
        o.add("products", J.arr(entities(st, J.slice(ps, 1, 4))));
        o.addProperty("supply_id", J.str(sh, "id"));
        o.addProperty("iname", J.str(st.t("industries").get(J.str(sh, "industry_id")), "name"));
        if (r.has("lat") || r.has("latitude")) {
            o.addProperty("distance", String.valueOf(Math.round(dist(Double.parseDouble(r.any("lat", "latitude")),
                    Double.parseDouble(r.any("lng", "longitude", "lon")), sh))));
        }
        return o;
    }
}
