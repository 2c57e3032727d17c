package appserver;

import appserver.AppServer.H;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The merchant back office: store application (no review desk here: a complete application is
 * approved when sent), store settings, the shop's categories, spec templates, products (publish,
 * edit, shelve, delete), freight templates, the shop's orders (send, close), refunds and the
 * report.
 */
final class MerchantApi {
    private final AppServer s;
    private final Store st;

    MerchantApi(AppServer s) {
        this.s = s;
        this.st = s.store;
    }

    /** The logged-in user's shop, or a refusal. */
    JsonObject myShop(Req r) {
        JsonObject u = UserApi.me(r);
        JsonObject sh = st.t("shops").first(x -> J.str(x, "user_id").equals(J.str(u, "id")));
        if (sh == null || J.i(sh, "approve") != 1) {
            throw new Resp.Fail("您还没有开通店铺");
        }
        return sh;
    }

    private JsonObject myProduct(Req r, String id) {
        JsonObject sh = myShop(r);
        JsonObject p = st.t("products").get(id);
        if (p == null || !J.str(p, "supply_id").equals(J.str(sh, "id"))) {
            throw new Resp.Fail("商品不存在");
        }
        return p;
    }

    static void enterPaid(AppServer s, String ref) {
        JsonObject sh = s.store.t("shops").get(ref);
        if (sh != null) {
            sh.addProperty("enter_paid", 1);
        }
    }

    private JsonObject productRow(JsonObject p) {
        List<JsonObject> ex = ShopApi.exts(st, J.i(p, "id"));
        JsonObject first = ex.isEmpty() ? new JsonObject() : ex.get(0);
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (JsonObject e : ex) {
            names.add(J.str(e, "spec_name"));
            values.add(J.str(e, "spec_value"));
        }
        return J.obj("product_id", J.str(p, "id"), "product_name", J.str(p, "product_name"), "status", J.str(p, "status"),
                "is_show", J.str(p, "is_on"), "is_del", "0", "user_id", J.str(st.t("shops").get(J.str(p, "supply_id")), "user_id"),
                "brand_id", J.str(p, "brand_id"), "category_id", J.str(p, "category_id"),
                "category_supply_id", J.str(p, "scategory_id"), "sell_type", J.str(p, "sell_type"), "image", J.str(p, "image"),
                "image_list", ShopApi.imageList(p), "image_thumb", J.str(p, "image"),
                "w_time", J.str(p, "created"), "u_time", J.str(p, "u_time"), "freight_id", J.str(p, "freight_id"),
                "logistics_type", J.str(p, "logistics_type"), "look_num", J.str(p, "look_num"), "sell_num", J.str(p, "sell_num"),
                "product_ext_id", J.str(first, "id"), "spec_names", String.join("|", names),
                "spec_values", String.join("|", values), "product_no", J.str(first, "product_no"),
                "supply_price", J.str(p, "supply_price"), "market_price", J.str(p, "market_price"),
                "sell_price", J.str(p, "sell_price"), "stock_num", String.valueOf(ShopApi.stockOf(st, p)),
                "fav_num", String.valueOf(st.t("favorites").where(f -> "0".equals(J.str(f, "favType"))
                        && J.str(f, "favId").equals(J.str(p, "id"))).size()), "delivery_price", J.str(p, "yunfei"));
    }

    /** Publishes or edits a product from the release screen's fields. */
    private Object saveProduct(Req r, boolean edit) {
        JsonObject sh = myShop(r);
        JsonObject p = edit ? myProduct(r, r.any("id", "product_id")) : new JsonObject();
        if (r.s("product_name").isEmpty()) {
            throw new Resp.Fail("请输入商品名称");
        }
        if (!r.has("category_id") && !edit) {
            throw new Resp.Fail("请选择商品类目");
        }
        JsonArray images = new JsonArray();
        if (r.has("image")) {
            String img = r.s("image");
            if (img.startsWith("[")) {
                images = J.parse(img).getAsJsonArray();
            } else {
                for (String x : img.split(",")) {
                    if (!x.isEmpty()) {
                        images.add(x);
                    }
                }
            }
        }
        p.addProperty("product_name", r.s("product_name"));
        if (r.p.containsKey("desc")) {
            p.addProperty("desc", r.s("desc"));
        }
        if (images.size() > 0 || !edit) {
            p.add("images", images);
            p.addProperty("image", images.size() > 0 ? images.get(0).getAsString() : "");
        }
        for (String k : new String[]{"category_id", "sell_type", "logistics_type", "freight_id", "video"}) {
            if (r.p.containsKey(k)) {
                p.addProperty(k, r.s(k));
            }
        }
        if (r.p.containsKey("category_supply_id")) {
            p.addProperty("scategory_id", r.s("category_supply_id"));
        }
        p.addProperty("supply_id", J.str(sh, "id"));
        p.addProperty("u_time", J.now());
        // spec_price: spec key -> {sell_price, market_price, stock, product_no, spec_name, ...}
        List<JsonObject> exts = new ArrayList<>();
        if (r.has("spec_price")) {
            JsonElement sp = J.parse(r.s("spec_price"));
            if (sp.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : sp.getAsJsonObject().entrySet()) {
                    JsonObject e = en.getValue().getAsJsonObject();
                    if (J.str(e, "spec_value").isEmpty()) {
                        e.addProperty("spec_value", en.getKey());
                    }
                    exts.add(e);
                }
            } else if (sp.isJsonArray()) {
                for (JsonElement e : sp.getAsJsonArray()) {
                    JsonObject x = e.getAsJsonObject();
                    if (J.str(x, "spec_value").isEmpty()) {
                        x.addProperty("spec_value", J.str(x, "spec_group"));
                    }
                    if (J.str(x, "spec_name").isEmpty()) {
                        x.addProperty("spec_name", J.str(x, "spec_group_name"));
                    }
                    exts.add(x);
                }
            }
        }
        if (exts.isEmpty() && !edit) {
            if (!r.has("sell_price")) {
                throw new Resp.Fail("请设置商品价格");
            }
            exts.add(J.obj("spec_value", "", "sell_price", r.s("sell_price"), "market_price", r.s("market_price"),
                    "stock", r.s("stock")));
        }
        BigDecimal min = null;
        for (JsonObject e : exts) {
            BigDecimal price = J.money(e, "sell_price");
            if (price.signum() <= 0) {
                throw new Resp.Fail("商品价格必须大于0");
            }
            min = min == null ? price : min.min(price);
        }
        if (!exts.isEmpty()) {
            p.addProperty("sell_price", J.m(min));
            p.addProperty("market_price", J.str(exts.get(0), "market_price"));
            p.addProperty("supply_price", J.str(exts.get(0), "supply_price"));
        }
        if (!edit) {
            p.addProperty("status", 1);
            p.addProperty("is_on", 1);
            p.addProperty("created", J.now());
            st.t("products").add(p);
        }
        JsonArray specs = specsOf(sh, exts);
        if (!exts.isEmpty()) {
            p.add("specs", specs);
            List<JsonObject> old = ShopApi.exts(st, J.i(p, "id"));
            List<Integer> keep = new ArrayList<>();
            for (JsonObject e : exts) {
                JsonObject x = null;
                for (JsonObject o : old) {
                    if (J.str(o, "id").equals(J.str(e, "product_ext_id")) || J.str(o, "spec_value").equals(J.str(e, "spec_value"))) {
                        x = o;
                    }
                }
                if (x == null) {
                    x = ShopApi.addExt(st, p, J.obj("spec", J.str(e, "spec_value")));
                }
                x.addProperty("spec_value", J.str(e, "spec_value"));
                x.addProperty("spec_name", J.str(e, "spec_name").isEmpty() ? ShopApi.specName(p, J.str(e, "spec_value"))
                        : J.str(e, "spec_name"));
                x.addProperty("sell_price", J.m(J.money(e, "sell_price")));
                x.addProperty("market_price", J.m(J.money(e, "market_price")));
                x.addProperty("supply_price", J.m(J.money(e, "supply_price")));
                x.addProperty("stock", J.toInt(J.str(e, "stock"), 0));
                x.addProperty("product_no", J.str(e, "product_no"));
                keep.add(J.i(x, "id"));
            }
            for (JsonObject o : old) {
                if (!keep.contains(J.i(o, "id"))) {
                    st.t("product_ext").remove(J.i(o, "id"));
                }
            }
        }
        ShopApi.normalize(st, p);
        return J.obj("product_id", J.str(p, "id"));
    }

    /** The product's spec tree from the spec keys used ("specId:valueId;..."), named from the shop's templates. */
    private JsonArray specsOf(JsonObject sh, List<JsonObject> exts) {
        Map<String, JsonObject> byId = new java.util.LinkedHashMap<>();
        for (JsonObject e : exts) {
            for (String pair : J.str(e, "spec_value").split(";")) {
                String[] kv = pair.split(":");
                if (kv.length < 2) {
                    continue;
                }
                JsonObject tpl = st.t("specs").get(kv[0]);
                JsonObject spec = byId.computeIfAbsent(kv[0], k -> J.obj("spec_id", k, "spec_name", J.str(tpl, "name"),
                        "values", new JsonArray()));
                boolean have = false;
                for (JsonElement v : spec.getAsJsonArray("values")) {
                    have |= J.str(v.getAsJsonObject(), "id").equals(kv[1]);
                }
                if (!have) {
                    String name = kv[1];
                    if (tpl != null) {
                        for (JsonElement v : tpl.getAsJsonArray("child")) {
                            if (J.str(v.getAsJsonObject(), "id").equals(kv[1])) {
                                name = J.str(v.getAsJsonObject(), "name");
                            }
                        }
                    }
                    spec.getAsJsonArray("values").add(J.obj("id", kv[1], "name", name));
                }
            }
        }
        JsonArray out = new JsonArray();
        byId.values().forEach(out::add);
        return out;
    }

    private JsonObject sellerOrder(Req r) {
        JsonObject sh = myShop(r);
        JsonObject o = st.t("orders").get(r.any("id", "order_id"));
        if (o == null || !J.str(o, "supply_id").equals(J.str(sh, "id"))) {
            throw new Resp.Fail("订单不存在");
        }
        return o;
    }

    // ---- refunds ----
    // A refund's state is refund_status_en as the shop's screens (Auditing, RetreatList) read it:
    // waitAgree (the shop decides), waitBack (return agreed: the buyer sends the goods back),
    // waitConfirm (sent back: the shop checks them), refuseApply / refuseConfirm (the shop refused
    // the refund / the returned goods), success (money back), closed (close_reason_en says why).
    // cs_status_en stays cs_not_need: nothing in the app asks for customer service.
    static final String[][] REFUND_STATES = {{"waitAgree", "待商家处理"}, {"waitBack", "待买家退货"},
            {"waitConfirm", "待商家收货"}, {"refuseApply", "商家拒绝退款"}, {"refuseConfirm", "商家拒绝收货"},
            {"success", "退款成功"}, {"closed", "退款关闭"}};
    /** Days the other side has to answer a refund before it would time out. */
    static final int REFUND_DAYS = 7;
    static final String[][] REFUSE_REASONS = {{"1", "商品已发出"}, {"2", "买家未退货"}, {"3", "退回商品影响二次销售"},
            {"4", "其他"}};

    static String refundState(JsonObject rf) {
        return J.str(rf, "state");
    }

    static String refundStateCn(JsonObject rf) {
        return WalletApi.typeName(REFUND_STATES, refundState(rf));
    }

    /** The order's last refund, or null. */
    static JsonObject refundOf(Store st, JsonObject o) {
        return o.has("refund") ? st.t("refunds").get(J.str(o.getAsJsonObject("refund"), "id")) : null;
    }

    /** True while the refund waits for the shop or the buyer. */
    static boolean refundOpen(JsonObject rf) {
        String s = refundState(rf);
        return "waitAgree".equals(s) || "waitBack".equals(s) || "waitConfirm".equals(s);
    }

    /**
     * Moves a refund to a state; the order shows it: 6 refund asked, 7 goods going back, 8 refunded;
     * a refusal gives the order its status from before the refund.
     */
    static void refundTo(Store st, JsonObject rf, String state) {
        rf.addProperty("state", state);
        rf.addProperty("state_time", J.now());
        JsonObject o = st.t("orders").get(J.str(rf, "order_id"));
        switch (state) {
            case "waitAgree":
                ShopApi.setStatus(o, 6);
                break;
            case "waitBack":
            case "waitConfirm":
                ShopApi.setStatus(o, 7);
                break;
            case "success":
                ShopApi.setStatus(o, 8);
                break;
            default:
                ShopApi.setStatus(o, J.i(rf, "pre_status"));
        }
    }

    /** Closes an open or refused refund (close_reason_en: closed_by_send, ...); the caller sets the order. */
    static void refundClose(JsonObject rf, String reason, String who, String text) {
        rf.addProperty("state", "closed");
        rf.addProperty("state_time", J.now());
        rf.addProperty("close_reason", reason);
        rf.addProperty("close_time", J.now());
        refundLog(rf, who, text, null);
    }

    static void refundLog(JsonObject rf, String who, String content, JsonArray pics) {
        rf.getAsJsonArray("logs").add(J.obj("who", who, "content", content, "pics", pics == null ? new JsonArray() : pics,
                "w_time", J.now()));
    }

    /** Image URLs sent as a JSON array text or as a comma list. */
    static JsonArray pics(String sent) {
        JsonArray out = new JsonArray();
        String s = sent == null ? "" : sent.trim();
        if (s.startsWith("[")) {
            for (JsonElement e : J.parse(s).getAsJsonArray()) {
                if (!e.isJsonNull() && !e.getAsString().isEmpty()) {
                    out.add(e.getAsString());
                }
            }
        } else {
            for (String p : s.split(",")) {
                if (!p.trim().isEmpty()) {
                    out.add(p.trim());
                }
            }
        }
        return out;
    }

    /** Seconds left for the next step of the refund (0 when nothing waits). */
    static long refundRemain(JsonObject rf) {
        String s = refundState(rf);
        if (!refundOpen(rf) && !"refuseApply".equals(s) && !"refuseConfirm".equals(s)) {
            return 0;
        }
        return Math.max(0, J.i(rf, "state_time") + REFUND_DAYS * 86400L - J.now());
    }

    static String remainText(long sec) {
        if (sec <= 0) {
            return "";
        }
        return sec / 86400 + "天" + sec % 86400 / 3600 + "时" + sec % 3600 / 60 + "分";
    }

    static String refundTypeCn(JsonObject rf) {
        return J.i(rf, "need_return") == 1 ? "退货退款" : "仅退款";
    }

    private JsonObject refund(Req r, boolean seller) {
        // the screens pass the refund number (RetreatList, the order list's refund_info) as refund_id
        String key = r.any("refund_id", "id", "refund_no");
        JsonObject rf = st.t("refunds").first(x -> !key.isEmpty() && J.str(x, "refund_no").equals(key));
        if (rf == null && key.length() < 10) {
            rf = st.t("refunds").get(key);
        }
        if (rf == null) {
            throw new Resp.Fail("退款单不存在");
        }
        if (seller) {
            JsonObject sh = myShop(r);
            if (!J.str(rf, "supply_id").equals(J.str(sh, "id"))) {
                throw new Resp.Fail("退款单不存在");
            }
        } else if (!J.str(rf, "user_id").equals(String.valueOf(UserApi.uid(r)))
                && !J.str(st.t("shops").get(J.str(rf, "supply_id")), "user_id").equals(String.valueOf(UserApi.uid(r)))) {
            throw new Resp.Fail("退款单不存在");
        }
        return rf;
    }

    /** Refuses unless the refund is in one of the states. */
    private static void need(JsonObject rf, String... states) {
        if (!Arrays.asList(states).contains(refundState(rf))) {
            throw new Resp.Fail("退款单状态已变化");
        }
    }

    /** Refund done: the buyer gets the money back (from the balance it was paid from). */
    private void refunded(JsonObject rf) {
        JsonObject o = st.t("orders").get(J.str(rf, "order_id"));
        JsonObject buyer = st.user(J.str(rf, "user_id"));
        if (J.i(rf, "pre_status") == 3) {
            // the order was completed, so its money went to the shop owner: the refund comes from there
            JsonObject owner = st.user(J.str(st.t("shops").get(J.str(rf, "supply_id")), "user_id"));
            if (owner != null) {
                WalletApi.move(st, owner, "money", J.money(rf, "money").negate(), "refund", "订单" + J.str(o, "order_no") + "退款");
            }
        }
        WalletApi.move(st, buyer, "money", J.money(rf, "money"), "refund", "订单" + J.str(o, "order_no") + "退款");
        rf.addProperty("money_return_time", J.now());
        refundTo(st, rf, "success");
    }

    /** What RetreatList's filter keys (_search_status) select. */
    private static boolean refundMatch(JsonObject rf, String key) {
        String s = refundState(rf);
        switch (key) {
            case "":
                return true;
            case "waitDeal":
                return "waitAgree".equals(s) || "waitConfirm".equals(s);
            case "waitSend":
                return "waitBack".equals(s);
            case "confirmRefused":
                return "refuseConfirm".equals(s);
            case "refundRefused":
                return "refuseApply".equals(s);
            case "waitSay":
                return "cs_wait_seller_say".equals(J.str(rf, "cs_status"));
            case "waitCs":
                return !"cs_not_need".equals(J.str(rf, "cs_status"));
            case "completed":
                return "success".equals(s) || "closed".equals(s);
            default:
                return key.equals(s);
        }
    }

    private JsonObject refundOut(JsonObject rf) {
        JsonObject o = st.t("orders").get(J.str(rf, "order_id"));
        JsonObject buyer = st.user(J.str(rf, "user_id"));
        JsonObject sh = st.t("shops").get(J.str(rf, "supply_id"));
        JsonObject item = o.getAsJsonArray("items").get(0).getAsJsonObject();
        int pre = J.i(rf, "pre_status");
        long remain = refundRemain(rf);
        return J.obj("id", J.str(rf, "id"), "refund_id", J.str(rf, "id"), "refund_no", J.str(rf, "refund_no"),
                "has_goods_return", J.i(rf, "need_return") == 1, "buyer_id", J.str(rf, "user_id"),
                "seller_id", J.str(sh, "user_id"), "buyer_tel", J.str(buyer, "mobile"), "order_id", J.str(o, "id"),
                "order_no", J.str(o, "order_no"), "w_time", J.date(J.i(rf, "w_time")), "pay_time", J.date(J.i(o, "pay_time")),
                "goods_return_time", J.i(rf, "goods_return_time") > 0 ? J.date(J.i(rf, "goods_return_time")) : "",
                "money_return_time", J.i(rf, "money_return_time") > 0 ? J.date(J.i(rf, "money_return_time")) : "",
                "close_time", J.i(rf, "close_time") > 0 ? J.date(J.i(rf, "close_time")) : "",
                "order_status_en", pre == 1 ? "waitSend" : pre == 2 ? "waitConfirm" : "success",
                "goods_status_cn", pre == 1 ? "未发货" : pre == 2 ? "已发货" : "已收货",
                "product_id", J.str(item, "product_id"), "product_name", J.str(item, "product_name"),
                "product_num", J.str(o, "number_total"), "spec_name", J.str(item, "spec_name"), "image", J.str(item, "image"),
                "sell_price", J.str(item, "sell_price"), "sell_price_total", J.str(o, "sell_price_total"),
                "money", J.str(rf, "money"), "refund_status_en", refundState(rf), "refund_status_cn", refundStateCn(rf),
                "cs_status_en", J.str(rf, "cs_status"), "close_reason_en", J.str(rf, "close_reason"),
                "refund_reason_cn", J.str(rf, "reason"), "refund_reason_desc", J.str(rf, "remark"),
                "refund_type", refundTypeCn(rf), "buyer_name", J.str(buyer, "nickname"), "buyer_username", J.str(buyer, "username"),
                "buyer_avatar", J.str(buyer, "logo"), "seller_name", J.str(sh, "name"), "seller_avatar", J.str(sh, "logo"),
                "seller_tel", J.str(sh, "tel"), "can_guestbook", "1", "can_close_refund", refundOpen(rf) ? "1" : "0",
                "remain_time", String.valueOf(remain), "format_remain_time", remainText(remain),
                "refund_fee", J.arr(Collections.singletonList(J.obj("wallet_name", "余额", "amount", J.str(rf, "money")))),
                "logistics", J.obj("address", J.str(rf, "return_address"), "name", J.str(rf, "return_name"),
                        "mobile", J.str(rf, "return_mobile"), "seller_remark", J.str(rf, "seller_remark"),
                        "logistics_com", J.str(rf, "logistics_com"), "com_tel", "", "logistics_no", J.str(rf, "logistics_no"),
                        "buyer_remark", J.str(rf, "remark")));
    }

    private static final String[][] COMPANIES = {{"1", "顺丰速运"}, {"2", "中通快递"}, {"3", "圆通速递"}, {"4", "韵达快递"},
            {"5", "邮政EMS"}};

    void routes() {
        // -- store application --
        H enterInfo = r -> {
            JsonObject u = UserApi.me(r);
            JsonObject sh = st.t("shops").first(x -> J.str(x, "user_id").equals(J.str(u, "id")));
            JsonArray inds = new JsonArray();
            for (JsonObject i : st.t("industries").where(x -> J.i(x, "parent_id") == 0)) {
                inds.add(J.obj("iid", J.str(i, "id"), "iname", J.str(i, "name")));
            }
            JsonObject o = sh == null ? new JsonObject() : J.copy(sh.has("application") ? sh.getAsJsonObject("application") : sh);
            o.addProperty("approve_supply", sh == null ? "-1" : String.valueOf(J.i(sh, "approve")));
            o.addProperty("offline_approve_supply", sh != null && "offline".equals(J.str(sh, "type"))
                    ? String.valueOf(J.i(sh, "approve")) : "-1");
            o.addProperty("nickname", sh == null ? J.str(u, "nickname") : J.str(sh, "name"));
            o.addProperty("logo", sh == null ? J.str(u, "logo") : J.str(sh, "logo"));
            o.addProperty("sname", sh == null ? "" : J.str(sh, "name"));
            o.add("industry", inds);
            o.addProperty("is_enter_pay", "false");
            o.addProperty("enter_pay_number", "0");
            o.addProperty("comment", "");
            return o;
        };
        s.on("user/register/EnterInfo", enterInfo);
        s.on("user/register/Enter", r -> {
            JsonObject u = UserApi.me(r);
            if (!"1".equals(r.s("agreement"))) {
                throw new Resp.Fail("请同意入驻协议");
            }
            for (String k : new String[]{"name", "truename", "card_no"}) {
                if (r.s(k).isEmpty()) {
                    throw new Resp.Fail("请完整填写入驻资料");
                }
            }
            if (st.t("shops").first(x -> J.str(x, "name").equals(r.s("name")) && !J.str(x, "user_id").equals(J.str(u, "id"))) != null) {
                throw new Resp.Fail("店铺名称已存在");
            }
            JsonObject sh = st.t("shops").first(x -> J.str(x, "user_id").equals(J.str(u, "id")));
            if (sh == null) {
                // quick pay is on for a new shop, as for the seed shops (QrCodeUtils opens the cashier only then)
                sh = st.t("shops").add(J.obj("user_id", J.str(u, "id"), "username", J.str(u, "username"), "created", J.now(),
                        "is_enable_quickpay", "1"));
            }
            JsonObject app = new JsonObject();
            for (Map.Entry<String, String> e : r.p.entrySet()) {
                app.addProperty(e.getKey(), e.getValue());
            }
            JsonArray cards = new JsonArray();
            for (String c : r.s("img_card").split(",")) {
                if (!c.isEmpty()) {
                    cards.add(c);
                }
            }
            app.add("img_card", cards);
            sh.add("application", app);
            for (String k : new String[]{"name", "logo", "industry_id", "province", "city", "county", "town", "province_code",
                    "city_code", "county_code", "town_code"}) {
                sh.addProperty(k, r.s(k));
            }
            sh.addProperty("address", r.any("detail", "address"));
            sh.addProperty("tel", J.str(u, "mobile"));
            sh.addProperty("mobile", J.str(u, "mobile"));
            sh.addProperty("type", r.fullPath.contains("/v1/") ? "offline" : "online");
            sh.addProperty("approve", 1);
            sh.addProperty("status", 1);
            u.addProperty("is_shop", J.str(sh, "type"));
            return true;
        });
        s.on("user/register/CreateEnterOrder", r -> {
            JsonObject u = UserApi.me(r);
            JsonObject sh = st.t("shops").first(x -> J.str(x, "user_id").equals(J.str(u, "id")));
            if (sh == null) {
                throw new Resp.Fail("请先提交入驻申请");
            }
            throw new Resp.Fail("入驻无需缴费");
        });

        // -- store settings and report --
        s.on("supply/supply/SetSupplyInfo", r -> {
            JsonObject sh = myShop(r);
            for (String k : new String[]{"name", "logo", "backgroud", "banner_wap", "desc", "tel", "mobile", "province",
                    "city", "county", "town", "latitude", "longitude", "address", "is_pickup", "is_enable_quickpay"}) {
                if (r.p.containsKey(k)) {
                    sh.addProperty(k, r.s(k));
                }
            }
            // StoreSettings sends the name, the logo and the banners under these names
            for (String[] k : new String[][]{{"shop_name", "name"}, {"logo_img", "logo"}, {"mobileshophome_images", "banner_wap"}}) {
                if (r.p.containsKey(k[0])) {
                    sh.addProperty(k[1], r.s(k[0]));
                }
            }
            return true;
        });
        s.on("supply/report/GetSupplyReport", r -> {
            JsonObject sh = myShop(r);
            long day = J.now() - J.now() % 86400;
            BigDecimal today = BigDecimal.ZERO;
            BigDecimal yesterday = BigDecimal.ZERO;
            int ordersToday = 0;
            JsonObject week = new JsonObject();
            List<JsonObject> orders = st.t("orders").where(o -> J.str(o, "supply_id").equals(J.str(sh, "id")));
            for (int i = 6; i >= 0; i--) {
                long from = day - i * 86400L;
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject o : orders) {
                    if (J.i(o, "pay_time") >= from && J.i(o, "pay_time") < from + 86400) {
                        sum = sum.add(J.money(o, "sell_price_total"));
                    }
                }
                week.addProperty(J.date(from).substring(5, 10), J.m(sum));
            }
            for (JsonObject o : orders) {
                long t = J.i(o, "pay_time");
                if (t >= day) {
                    today = today.add(J.money(o, "sell_price_total"));
                    ordersToday++;
                } else if (t >= day - 86400) {
                    yesterday = yesterday.add(J.money(o, "sell_price_total"));
                }
            }
            // views of the shop's products today by logged-in users (their browsing history), and who they were
            List<JsonObject> views = st.t("history").where(h -> "0".equals(J.str(h, "type")) && J.i(h, "w_time") >= day
                    && J.str(st.t("products").get(J.str(h, "data_id")), "supply_id").equals(J.str(sh, "id")));
            long visitors = views.stream().map(h -> J.str(h, "user_id")).distinct().count();
            return J.obj("income_today", today.floatValue(), "income_yestoday", yesterday.floatValue(),
                    "order_today", ordersToday, "wait_pay", J.filter(orders, o -> J.i(o, "status") == 0).size(),
                    "wait_send", J.filter(orders, o -> J.i(o, "status") == 1).size(), "browse_product_today", views.size(),
                    "favorite_today", st.t("favorites").where(f -> J.i(f, "w_time") >= day && ("1".equals(J.str(f, "favType"))
                            && J.str(f, "favId").equals(J.str(sh, "user_id")))).size(), "browse_supply_today", visitors,
                    "cart_today", st.t("carts").where(c -> J.i(c, "w_time") >= day
                            && J.str(st.t("products").get(J.str(c, "product_id")), "supply_id").equals(J.str(sh, "id"))).size(),
                    "income_week", week);
        });

        // -- shop categories --
        s.on("supply/category/Lists", r -> {
            String uid = r.any("uid", "supply_id");
            JsonObject sh = uid.isEmpty() ? myShop(r) : ShopApi.shop(st, uid);
            if (sh == null) {
                throw new Resp.Fail("店铺不存在");
            }
            String parent = r.has("parent_id") ? r.s("parent_id") : "0";
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.t("scategories").where(c -> J.str(c, "supply_id").equals(J.str(sh, "id"))
                    && ("no".equals(r.s("tree")) ? J.str(c, "parent_id").equals(parent) : true))) {
                out.add(J.obj("category_id", J.str(c, "id"), "category_name", J.str(c, "name"), "ceng",
                        "0".equals(J.str(c, "parent_id")) ? 1 : 2, "parent_id", J.str(c, "parent_id")));
            }
            return J.obj("data", out);
        });
        s.on("supply/category/Insert", r -> {
            JsonObject sh = myShop(r);
            if (r.s("category_name").isEmpty()) {
                throw new Resp.Fail("请输入分类名称");
            }
            st.t("scategories").add(J.obj("supply_id", J.str(sh, "id"), "name", r.s("category_name"),
                    "parent_id", r.has("parent_id") ? r.s("parent_id") : "0"));
            // Classification reloads its list only on the answer "true"
            return true;
        });
        s.on("supply/category/Update", r -> {
            JsonObject sh = myShop(r);
            JsonObject c = st.t("scategories").get(r.s("id"));
            if (c == null || !J.str(c, "supply_id").equals(J.str(sh, "id"))) {
                throw new Resp.Fail("分类不存在");
            }
            c.addProperty("name", r.s("category_name"));
            return true;
        });
        s.on("supply/category/Delete", r -> {
            JsonObject sh = myShop(r);
            JsonObject c = st.t("scategories").get(r.s("id"));
            if (c == null || !J.str(c, "supply_id").equals(J.str(sh, "id"))) {
                throw new Resp.Fail("分类不存在");
            }
            st.t("scategories").removeWhere(x -> J.str(x, "id").equals(r.s("id")) || J.str(x, "parent_id").equals(r.s("id")));
            for (JsonObject p : st.t("products").where(p -> J.str(p, "scategory_id").equals(r.s("id")))) {
                p.addProperty("scategory_id", "");
            }
            return true;
        });

        // -- spec templates --
        s.on("supply/product/GetSpecBySupply", r -> {
            JsonObject sh = myShop(r);
            return J.copies(st.t("specs").where(x -> J.str(x, "supply_id").equals(J.str(sh, "id"))));
        });
        s.on("supply/product/GetSpecByCategory", r -> {
            JsonObject sh = myShop(r);
            return J.copies(st.t("specs").where(x -> J.str(x, "supply_id").equals(J.str(sh, "id"))));
        });
        s.on("supply/product/GetSpecByCloudbuy", r -> new JsonArray());
        s.on("supply/product/InsertSpecAndSpecValue", r -> {
            JsonObject sh = myShop(r);
            if (r.s("spec_name").isEmpty()) {
                throw new Resp.Fail("请输入规格名称");
            }
            JsonArray child = new JsonArray();
            JsonObject spec = st.t("specs").add(J.obj("supply_id", J.str(sh, "id"), "name", r.s("spec_name"),
                    "cid", r.s("cid"), "child", child));
            for (String v : r.s("spec_value_data").split("[,，]")) {
                if (!v.trim().isEmpty()) {
                    child.add(J.obj("id", J.str(spec, "id") + "0" + (child.size() + 1), "name", v.trim()));
                }
            }
            return J.obj("id", J.str(spec, "id"));
        });
        s.on("supply/product/UpdateSpecName", r -> {
            JsonObject spec = mySpec(r);
            spec.addProperty("name", r.s("spec_name"));
            return true;
        });
        s.on("supply/product/DeleteSpecAndSpecValue", r -> {
            JsonObject spec = mySpec(r);
            st.t("specs").remove(J.i(spec, "id"));
            return true;
        });
        s.on("supply/product/InsertSpecValue", r -> {
            JsonObject spec = mySpec(r);
            JsonArray child = spec.getAsJsonArray("child");
            int next = 1;
            for (JsonElement c : child) {
                String id = J.str(c.getAsJsonObject(), "id");
                next = Math.max(next, J.toInt(id.substring(J.str(spec, "id").length() + 1), 0) + 1);
            }
            if (r.s("spec_value_name").isEmpty()) {
                throw new Resp.Fail("请输入规格值");
            }
            child.add(J.obj("id", J.str(spec, "id") + "0" + next, "name", r.s("spec_value_name")));
            return true;
        });
        s.on("supply/product/DeleteSpecValue", r -> {
            JsonObject spec = mySpec(r);
            JsonArray child = spec.getAsJsonArray("child");
            for (int i = child.size() - 1; i >= 0; i--) {
                if (J.str(child.get(i).getAsJsonObject(), "id").equals(r.s("spec_value_id"))) {
                    child.remove(i);
                }
            }
            return true;
        });
        s.on("supply/product/GetPriceField", r -> J.obj("field", J.arr(Arrays.asList(
                J.obj("name", "销售价", "field", "sell_price", "value", "", "edit", "1", "require", "1"),
                J.obj("name", "市场价", "field", "market_price", "value", "", "edit", "1", "require", "0"),
                J.obj("name", "库存", "field", "stock", "value", "", "edit", "1", "require", "1"),
                J.obj("name", "商品编号", "field", "product_no", "value", "", "edit", "1", "require", "0")))));

        // -- products --
        s.on("supply/product/Add", r -> {
            JsonObject sh = myShop(r);
            JsonObject out = J.obj("sell_type", J.arr(Arrays.asList(J.obj("id", "1", "name", "普通商品", "select", true))),
                    "logistics_type", J.arr(Arrays.asList(J.obj("id", "1", "name", "快递", "select", true),
                            J.obj("id", "4", "name", "无需物流", "select", false))), "edit_spec", "", "edit_spec_price", "",
                    "product", new JsonObject());
            String id = r.any("id", "product_id");
            if (!id.isEmpty()) {
                JsonObject p = myProduct(r, id);
                JsonObject prices = new JsonObject();
                for (JsonObject e : ShopApi.exts(st, J.i(p, "id"))) {
                    prices.add(J.str(e, "spec_value"), J.obj("spec_value", J.str(e, "spec_value"), "spec_name",
                            J.str(e, "spec_name"), "product_ext_id", J.str(e, "id"), "product_no", J.str(e, "product_no"),
                            "supply_price", J.str(e, "supply_price"), "sell_price", J.str(e, "sell_price"),
                            "market_price", J.str(e, "market_price"), "stock", J.str(e, "stock")));
                }
                out.addProperty("edit_spec", p.get("specs").toString());
                out.addProperty("edit_spec_price", prices.toString());
                out.add("product", J.obj("product_name", J.str(p, "product_name"), "category_supply_id",
                        J.str(p, "scategory_id"), "logistics_type", J.str(p, "logistics_type"), "source", "0",
                        "sell_type", J.str(p, "sell_type"), "video", J.str(p, "video"), "desc", J.str(p, "desc")));
            }
            out.addProperty("supply_id", J.str(sh, "id"));
            return out;
        });
        s.on("supply/product/Insert", r -> saveProduct(r, false));
        s.on("supply/product/Update", r -> saveProduct(r, true));
        s.on("supply/product/Lists", r -> {
            JsonObject sh = myShop(r);
            String show = r.s("is_show");
            String status = r.s("status");
            String kw = r.any("keyword", "product_name");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.t("products").whereDesc(p -> J.str(p, "supply_id").equals(J.str(sh, "id"))
                    && (show.isEmpty() || J.str(p, "is_on").equals(show))
                    && (status.isEmpty() || J.str(p, "status").equals(status))
                    && (kw.isEmpty() || J.str(p, "product_name").contains(kw)))) {
                rows.add(productRow(p));
            }
            JsonObject page = J.page(rows, r.page(), r.limit(10));
            page.addProperty("total", String.valueOf(rows.size()));
            return page;
        });
        s.on("supply/product/Delete", r -> {
            for (String id : r.any("id", "id_str").split(",")) {
                JsonObject p = myProduct(r, id);
                st.t("products").remove(J.i(p, "id"));
                st.t("product_ext").removeWhere(e -> J.i(e, "product_id") == J.i(p, "id"));
                st.t("carts").removeWhere(c -> J.i(c, "product_id") == J.i(p, "id"));
            }
            return true;
        });
        s.on("supply/product/OnOff", r -> {
            for (String id : r.any("id_str", "id").split(",")) {
                myProduct(r, id).addProperty("is_on", r.i("is_show", 0) == 1 ? 1 : 0);
            }
            return true;
        });
        s.on("supply/product/UpdateScategory", r -> {
            for (String id : r.any("id_str", "id").split(",")) {
                myProduct(r, id).addProperty("scategory_id", r.s("scategory_id"));
            }
            return true;
        });
        s.on("supply/product/GetCategoryLower", r -> {
            String q = r.any("cname", "keyword");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.t("categories").all()) {
                boolean leaf = st.t("categories").first(x -> J.str(x, "parent_id").equals(J.str(c, "id"))) == null;
                if (leaf && (q.isEmpty() || J.str(c, "name").contains(q))) {
                    out.add(J.obj("cid", J.str(c, "id"), "cname", J.str(c, "name")));
                }
            }
            return out;
        });

        // -- freight templates --
        // the titles of a template row's four inputs (AddLogisticsCostAdapter): first, first_price, last, last_price
        s.on("supply/freight/FreightConfig", r -> J.obj("freight_type", J.arr(Arrays.asList(
                J.obj("code", "1", "name", "按件数", "list", titles("首件(件)", "首费(元)", "续件(件)", "续费(元)")),
                J.obj("code", "2", "name", "按重量", "list", titles("首重(kg)", "首费(元)", "续重(kg)", "续费(元)"))))));
        s.on("supply/freight/FreightRegion", r -> J.copies(st.t("areas").where(a -> J.i(a, "level") == 1)));
        s.on("supply/freight/FreightList", r -> {
            JsonObject sh = myShop(r);
            return J.page(st.t("freights").whereDesc(f -> J.str(f, "supply_id").equals(J.str(sh, "id"))), r.page(), r.limit(10));
        });
        s.on("supply/freight/FreightInfo", r -> J.copy(myFreight(r)));
        H saveFreight = r -> {
            JsonObject sh = myShop(r);
            boolean edit = r.has("id");
            JsonObject f = edit ? myFreight(r) : new JsonObject();
            if (r.s("freight_name").isEmpty()) {
                throw new Resp.Fail("请输入模板名称");
            }
            f.addProperty("supply_id", J.str(sh, "id"));
            f.addProperty("freight_name", r.s("freight_name"));
            f.addProperty("freight_type", r.i("freight_type", 1));
            f.addProperty("freight_type_hint", r.i("freight_type", 1) == 2 ? "按重量" : "按件数");
            JsonArray ext = r.has("freight_ext") ? J.parse(r.s("freight_ext")).getAsJsonArray() : new JsonArray();
            int n = 1;
            for (JsonElement e : ext) {
                JsonObject x = e.getAsJsonObject();
                x.remove("edit");
                if (J.str(x, "id").isEmpty()) {
                    x.addProperty("id", J.str(f, "id") + "-" + n);
                }
                n++;
            }
            f.add("ext_list", ext);
            f.addProperty("u_time", J.date(J.now()));
            if (!edit) {
                st.t("freights").add(f);
            }
            // MerchantsApiRepository reads a Boolean
            return true;
        };
        s.on("supply/freight/FreightInsert", saveFreight);
        s.on("supply/freight/FreightUpdate", saveFreight);
        s.on("supply/freight/FreightDelete", r -> {
            JsonObject f = myFreight(r);
            st.t("freights").remove(J.i(f, "id"));
            return true;
        });
        s.on("supply/freight/Delete", r -> {
            JsonObject sh = myShop(r);
            String id = r.s("id");
            for (JsonObject f : st.t("freights").where(x -> J.str(x, "supply_id").equals(J.str(sh, "id")))) {
                JsonArray ext = f.getAsJsonArray("ext_list");
                for (int i = ext.size() - 1; i >= 0; i--) {
                    if (J.str(ext.get(i).getAsJsonObject(), "id").equals(id)) {
                        ext.remove(i);
                    }
                }
            }
            return true;
        });

        // -- the shop's orders --
        s.on("supply/sorder/Lists", r -> {
            JsonObject sh = myShop(r);
            String key = r.any("_search_aal_status", "status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.t("orders").whereDesc(o -> J.str(o, "supply_id").equals(J.str(sh, "id"))
                    && (key.isEmpty() || "-1".equals(key) || "all".equals(key) || Arrays.asList(key.split(",")).contains(J.str(o, "status"))
                    || "refund".equals(key) && J.i(o, "status") >= 6))) {
                JsonArray products = new JsonArray();
                for (JsonElement it : o.getAsJsonArray("items")) {
                    JsonObject x = it.getAsJsonObject();
                    products.add(J.obj("image", J.str(x, "image"), "product_name", J.str(x, "product_name"),
                            "spec_name", J.str(x, "spec_name"), "sell_price", J.str(x, "sell_price"),
                            "product_num", J.str(x, "product_num")));
                }
                JsonObject rf = refundOf(st, o);
                rows.add(J.obj("id", J.str(o, "id"), "store_name", J.str(o, "supply_name"), "order_no", J.str(o, "order_no"),
                        "status_str", J.str(o, "statusname"), "number_total", J.str(o, "number_total"),
                        "sell_price_total", J.str(o, "product_price_total"), "yunfei", J.str(o, "yunfei"),
                        "status", J.i(o, "status"), "product_list", products,
                        "refund_info", rf == null ? null : J.obj("is_refund", 1, "refund_no", J.str(rf, "refund_no"),
                                "refund_retype_cn", refundTypeCn(rf) + "：" + refundStateCn(rf), "refund_code", refundState(rf))));
            }
            return J.obj("list", J.page(rows, r.page(), r.limit(10)));
        });
        s.on("supply/sorder/GetStatusCount", r -> {
            JsonObject sh = myShop(r);
            List<JsonObject> mine = st.t("orders").where(o -> J.str(o, "supply_id").equals(J.str(sh, "id")));
            JsonObject out = new JsonObject();
            for (int i = 0; i <= 4; i++) {
                int k = i;
                out.addProperty(String.valueOf(i), J.filter(mine, o -> J.i(o, "status") == k).size());
            }
            out.addProperty("refund", J.filter(mine, o -> J.i(o, "status") >= 6).size());
            return out;
        });
        s.on("supply/sorder/Send", r -> {
            JsonObject o = sellerOrder(r);
            // the shop may send an order whose refund it has not agreed to (Auditing's 拒绝退款 leads
            // here): the refund closes (closed_by_send)
            JsonObject rf = refundOf(st, o);
            boolean asked = rf != null && ("waitAgree".equals(refundState(rf)) || "refuseApply".equals(refundState(rf)))
                    && J.i(rf, "pre_status") == 1;
            if (J.i(o, "status") != 1 && !asked) {
                throw new Resp.Fail("该订单不能发货");
            }
            if (asked) {
                refundClose(rf, "closed_by_send", "seller", "卖家已发货，退款申请关闭");
            }
            String com = r.any("com_id", "company_id", "logistics_id");
            String name = com;
            for (String[] c : COMPANIES) {
                if (c[0].equals(com)) {
                    name = c[1];
                }
            }
            o.add("logistics", J.obj("com_id", com, "com_name", r.has("com_name") ? r.s("com_name") : name,
                    "com_no", r.any("com_no", "logistics_no", "express_no"), "com_code", com));
            o.addProperty("transmit_time", J.now());
            ShopApi.setStatus(o, 2);
            return true;
        });
        s.on("supply/sorder/CloseOrder", r -> {
            JsonObject o = sellerOrder(r);
            if (J.i(o, "status") != 0) {
                throw new Resp.Fail("只能关闭未付款的订单");
            }
            ShopApi.setStatus(o, 4);
            st.t("payables").removeWhere(p -> "orders".equals(J.str(p, "tname")) && J.str(p, "ref").equals(J.str(o, "id"))
                    && J.i(p, "paid") == 0);
            return true;
        });
        // buyer/order/view with supply=1: the seller's view of an order, with the couriers to send by
        H buyerView = s.routes.get("buyer/order/view");
        s.on("buyer/order/view", r -> {
            if (!"1".equals(r.s("supply"))) {
                return buyerView.handle(r);
            }
            JsonObject o = sellerOrder(r);
            JsonObject out = (JsonObject) buyerView.handle(r);
            JsonArray companies = new JsonArray();
            for (String[] c : COMPANIES) {
                companies.add(J.obj("id", c[0], "com_name", c[1], "com_logo", "", "select", false));
            }
            out.add("log_companies", companies);
            JsonObject ord = out.getAsJsonObject("order");
            ord.addProperty("supply_username", J.str(st.t("shops").get(J.str(o, "supply_id")), "username"));
            ord.addProperty("logistics_type", 1);
            ord.addProperty("sell_price_total", J.str(o, "product_price_total"));
            return out;
        });

        // -- coupon codes: the buyer shows the order's ticket_no, the shop checks it off --
        s.on("supply/order/GetTicketInfo", r -> {
            JsonObject o = ticketOrder(r);
            JsonObject item = o.getAsJsonArray("items").get(0).getAsJsonObject();
            return J.obj("order", J.obj("order_no", J.str(o, "order_no"), "username", J.str(o, "username"),
                    "w_time", J.i(o, "w_time"), "sell_price_total", J.str(o, "sell_price_total")),
                    "product", J.obj("image", J.str(item, "image"), "product_name", J.str(item, "product_name"),
                            "sell_price", J.str(item, "sell_price")), "orderStatus", J.str(o, "statusname"));
        });
        s.on("supply/order/UseTicket", r -> {
            JsonObject o = ticketOrder(r);
            if (J.i(o, "status") != 1 && J.i(o, "status") != 2) {
                throw new Resp.Fail("该券码已使用或不可用");
            }
            ShopApi.receive(s, o);
            o.addProperty("ticket_used", J.now());
            return true;
        });

        // -- refunds --
        s.on("supply/refund/Info", r -> {
            JsonObject sh = myShop(r);
            List<JsonObject> mine = st.t("refunds").whereDesc(x -> J.str(x, "supply_id").equals(J.str(sh, "id")));
            JsonObject last = mine.isEmpty() ? null : mine.get(0);
            return J.obj("wait_deal_num", String.valueOf(J.filter(mine, x -> refundMatch(x, "waitDeal")).size()),
                    "last_refund", last == null ? null : J.obj("refund_no", J.str(last, "refund_no"),
                            "format_time", J.date(J.i(last, "w_time")), "refund_type", refundTypeCn(last)));
        });
        s.on("basic/refund/Lists", r -> {
            int me = UserApi.uid(r);
            boolean seller = "seller".equals(r.any("role", "type"));
            JsonObject sh = seller ? myShop(r) : null;
            String status = r.any("_search_status", "search_status", "status");
            String no = r.s("_search_refund_no");
            String orderNo = r.s("_search_order_no");
            String buyer = r.s("_search_buyer_username");
            String from = r.s("_search_w_time__start_date");
            String to = r.s("_search_w_time__end_date");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rf : st.t("refunds").whereDesc(x -> seller ? J.str(x, "supply_id").equals(J.str(sh, "id"))
                    : J.str(x, "user_id").equals(String.valueOf(me)))) {
                JsonObject b = st.user(J.str(rf, "user_id"));
                String day = J.date(J.i(rf, "w_time")).substring(0, 10);
                if (refundMatch(rf, status) && J.str(rf, "refund_no").contains(no) && J.str(rf, "order_no").contains(orderNo)
                        && (buyer.isEmpty() || J.str(b, "username").contains(buyer) || J.str(b, "nickname").contains(buyer)
                        || J.str(b, "mobile").contains(buyer))
                        && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                    rows.add(refundOut(rf));
                }
            }
            return J.obj("list", J.page(rows, r.page(), r.limit(10)));
        });
        s.on("basic/refund/View", r -> refundOut(refund(r, false)));
        s.on("basic/refund/Logs", r -> {
            JsonObject rf = refund(r, false);
            List<JsonObject> out = new ArrayList<>();
            JsonArray logs = rf.getAsJsonArray("logs");
            for (int i = logs.size() - 1; i >= 0; i--) {
                JsonObject l = logs.get(i).getAsJsonObject();
                boolean byBuyer = "buyer".equals(J.str(l, "who"));
                JsonObject sh = st.t("shops").get(J.str(rf, "supply_id"));
                JsonObject who = byBuyer ? st.user(J.str(rf, "user_id")) : null;
                out.add(J.obj("content", J.str(l, "content"), "w_time", J.date(J.i(l, "w_time")), "role", J.str(l, "who"),
                        "nickname", byBuyer ? J.str(who, "nickname") : J.str(sh, "name"),
                        "logo", byBuyer ? J.str(who, "logo") : J.str(sh, "logo"),
                        "pics", l.has("pics") ? l.get("pics") : new JsonArray()));
            }
            return out;
        });
        s.on("supply/refund/GetRefuseReason", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String[] x : REFUSE_REASONS) {
                out.add(J.obj("id", x[0], "item", x[1]));
            }
            return out;
        });
        s.on("supply/refund/AgreeOnlyRefund", r -> {
            JsonObject rf = refund(r, true);
            need(rf, "waitAgree", "refuseApply");
            if (J.i(rf, "need_return") == 1 && J.i(rf, "pre_status") != 1) {
                throw new Resp.Fail("该退款需买家退货，请同意退货");
            }
            refundLog(rf, "seller", "卖家同意退款", null);
            refunded(rf);
            return true;
        });
        s.on("supply/refund/AgreeReturnRefund", r -> {
            JsonObject rf = refund(r, true);
            need(rf, "waitAgree", "refuseApply");
            if (r.s("name").isEmpty() || r.s("mobile").isEmpty() || r.s("address").isEmpty()) {
                throw new Resp.Fail("请填写退货地址");
            }
            rf.addProperty("return_name", r.s("name"));
            rf.addProperty("return_mobile", r.s("mobile"));
            rf.addProperty("return_address", r.s("address"));
            rf.addProperty("seller_remark", r.s("remark"));
            refundTo(st, rf, "waitBack");
            refundLog(rf, "seller", "卖家同意退货，退货地址：" + r.s("name") + " " + r.s("mobile") + " " + r.s("address")
                    + (r.s("remark").isEmpty() ? "" : "，" + r.s("remark")), null);
            return true;
        });
        s.on("supply/refund/Confirm", r -> {
            JsonObject rf = refund(r, true);
            need(rf, "waitBack", "waitConfirm", "refuseConfirm");
            rf.addProperty("goods_return_time", J.now());
            refundLog(rf, "seller", "卖家确认收货并退款", null);
            refunded(rf);
            return true;
        });
        H refuse = r -> {
            JsonObject rf = refund(r, true);
            boolean goods = r.route.endsWith("refuseconfirm");
            if (goods) {
                need(rf, "waitBack", "waitConfirm");
            } else {
                need(rf, "waitAgree");
            }
            if (r.s("remark").isEmpty()) {
                throw new Resp.Fail("说明不能为空！");
            }
            String reason = WalletApi.typeName(REFUSE_REASONS, r.s("reason"));
            rf.addProperty("refuse_reason", reason);
            refundTo(st, rf, goods ? "refuseConfirm" : "refuseApply");
            refundLog(rf, "seller", (goods ? "卖家拒绝收货：" : "卖家拒绝退款：") + reason + "，" + r.s("remark"), pics(r.s("pics")));
            return true;
        };
        s.on("supply/refund/RefuseRefund", refuse);
        s.on("supply/refund/RefuseConfirm", refuse);
        s.on("supply/refund/SellerSay", r -> {
            JsonObject rf = refund(r, true);
            JsonArray pics = pics(r.s("pics"));
            if (r.s("remark").isEmpty() && pics.size() == 0) {
                throw new Resp.Fail("请填写留言");
            }
            refundLog(rf, "seller", r.s("remark"), pics);
            if ("cs_wait_seller_say".equals(J.str(rf, "cs_status"))) {
                rf.addProperty("cs_status", "cs_wait_judge");
            }
            return true;
        });
        s.on("supply/refund/Guestbook", r -> {
            JsonObject rf = refund(r, false);
            boolean seller = !J.str(rf, "user_id").equals(String.valueOf(UserApi.uid(r)));
            refundLog(rf, seller ? "seller" : "buyer", r.any("content", "remark"), pics(r.s("pics")));
            return true;
        });
    }

    private JsonObject ticketOrder(Req r) {
        JsonObject sh = myShop(r);
        String no = r.any("ticket_no", "code");
        JsonObject o = st.t("orders").first(x -> !no.isEmpty() && J.str(x, "ticket_no").equals(no));
        if (o == null || !J.str(o, "supply_id").equals(J.str(sh, "id"))) {
            throw new Resp.Fail("券码无效");
        }
        return o;
    }

    private static JsonArray titles(String... names) {
        JsonArray out = new JsonArray();
        for (String n : names) {
            out.add(J.obj("title", n));
        }
        return out;
    }

    private JsonObject mySpec(Req r) {
        JsonObject sh = myShop(r);
        JsonObject spec = st.t("specs").get(r.s("spec_id"));
        if (spec == null || !J.str(spec, "supply_id").equals(J.str(sh, "id"))) {
            throw new Resp.Fail("规格不存在");
        }
        return spec;
    }

    private JsonObject myFreight(Req r) {
        JsonObject sh = myShop(r);
        JsonObject f = st.t("freights").get(r.s("id"));
        if (f == null || !J.str(f, "supply_id").equals(J.str(sh, "id"))) {
            throw new Resp.Fail("运费模板不存在");
        }
        return f;
    }
}
