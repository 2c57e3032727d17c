/*
 * Keeps wallets, the money log, payables, recharges, withdrawals, user transfers and red packets
 * as JSON rows in the store. Balance payments settle at once in pay. Outside-channel payments,
 * both cashier and recharge, stay unpaid until settleOutside marks their pay number paid, since no
 * payment provider ever calls back here.
 */
package appserver;

import appserver.AppServer.H;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wallets and money: balances, the money log, recharge (outside channels: unpaid unless a test
 * sets paid), withdrawal, transfer, the cashier (pay anything payable from the balance with the pay
 * password, or by an outside channel), red packets and chat transfers.
 */
final class WalletApi {
    /** Wallet types: key, name. "money" pays; "score" is earned by signing in. */
    static final String[][] WALLETS = {{"money", "余额"}, {"score", "积分"}};
    /** Money log types: key, name. */
    static final String[][] TRADE_TYPES = {{"recharge", "充值"}, {"takecash", "提现"}, {"takecash_back", "提现撤销"},
            {"transfer_out", "转账转出"}, {"transfer_in", "转账转入"}, {"pay", "消费"}, {"income", "销售收入"},
            {"refund", "退款"}, {"redpacket_send", "发红包"}, {"redpacket_rec", "领红包"}, {"redpacket_back", "红包退回"},
            {"im_transfer_out", "聊天转账"}, {"im_transfer_in", "聊天收款"}, {"im_transfer_back", "转账退回"},
            {"sign", "签到奖励"}};
    /** Outside pay channels offered (the app hands them to its pay SDK stand-ins). */
    static final String[][] CHANNELS = {{"WeiXinApp", "微信支付"}, {"ZhiFuBaoApp", "支付宝支付"}, {"WebPay", "网页支付"}};
    /** A red packet or chat transfer not taken within this many seconds is returned. */
    static final long RED_TTL = 24 * 3600;

    private final AppServer s;
    private final Store st;

    WalletApi(AppServer s) {
        this.s = s;
        this.st = s.store;
    }

    // ---- balances ----

    static JsonObject wallet(JsonObject u) {
        if (!u.has("wallet")) {
            JsonObject w = new JsonObject();
            for (String[] t : WALLETS) {
                w.addProperty(t[0], "0.00");
            }
            u.add("wallet", w);
        }
        return u.getAsJsonObject("wallet");
    }

    static BigDecimal balance(JsonObject u, String type) {
        return J.money(wallet(u), type);
    }

    static String typeName(String[][] table, String key) {
        for (String[] t : table) {
            if (t[0].equals(key)) {
                return t[1];
            }
        }
        return key;
    }

    /** Moves a user's balance and writes the money log; refuses to go below zero. */
    static void move(Store st, JsonObject u, String wallet, BigDecimal delta, String type, String remark) {
        BigDecimal now = balance(u, wallet).add(delta);
        if (now.signum() < 0) {
            throw new Resp.Fail("余额不足");
        }
        wallet(u).addProperty(wallet, J.m(now));
        st.t("money_logs").add(J.obj("user_id", J.i(u, "id"), "username", J.str(u, "username"),
                "wallet_type", wallet, "type", type, "typname", typeName(TRADE_TYPES, type),
                "type_name", typeName(TRADE_TYPES, type), "number", (delta.signum() > 0 ? "+" : "") + J.m(delta),
                "remain", J.m(now), "remark", remark, "w_time", J.now()));
    }

    // ---- payables and the cashier ----

    /** Registers something to pay: tname (orders, redpacket, transfer, recharge, quick_order, enter_order), its id. */
    static JsonObject payable(Store st, String tname, Object ref, int uid, BigDecimal amount, String title) {
        return st.t("payables").add(J.obj("tname", tname, "ref", String.valueOf(ref), "user_id", uid,
                "amount", J.m(amount), "title", title, "paid", 0, "pay_no", "", "created", J.now()));
    }

    private List<JsonObject> payablesOf(Req r, String tname, String ids) {
        int uid = UserApi.uid(r);
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            String ref = id.trim();
            if (ref.isEmpty()) {
                continue;
            }
            JsonObject p = st.t("payables").first(x -> J.str(x, "tname").equals(tname) && J.str(x, "ref").equals(ref));
            if (p == null || J.i(p, "user_id") != uid) {
                throw new Resp.Fail("支付单不存在");
            }
            if (J.i(p, "paid") == 1) {
                throw new Resp.Fail("该单已支付");
            }
            out.add(p);
        }
        if (out.isEmpty()) {
            throw new Resp.Fail("支付单不存在");
        }
        return out;
    }

    private static BigDecimal sum(List<JsonObject> ps) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject p : ps) {
            t = t.add(J.money(p, "amount"));
        }
        return t;
    }

    /** A payable is paid: its owner's side effect runs (order paid, packet sent, ...). */
    static void paid(AppServer s, JsonObject p) {
        p.addProperty("paid", 1);
        p.addProperty("paid_time", J.now());
        String ref = J.str(p, "ref");
        Store st = s.store;
        switch (J.str(p, "tname")) {
            case "orders":
                ShopApi.orderPaid(s, ref);
                break;
            case "redpacket":
            case "transfer": {
                JsonObject rp = st.t("redpackets").get(ref);
                if (rp != null) {
                    rp.addProperty("status", 1);
                    rp.addProperty("w_time", J.now());
                }
                break;
            }
            case "recharge": {
                JsonObject rc = st.t("recharges").get(ref);
                JsonObject u = st.user(J.i(p, "user_id"));
                if (rc != null && u != null) {
                    rc.addProperty("status", 1);
                    move(st, u, J.str(rc, "wallet_type"), J.money(rc, "money"), "recharge", "充值");
                }
                break;
            }
            default:
                ShopApi.otherPaid(s, J.str(p, "tname"), ref);
        }
    }

    /** Billing stand-in: an outside payment is settled only when a test marks its pay number paid. */
    static void settleOutside(AppServer s, String payNo) {
        for (JsonObject p : s.store.t("payables").where(x -> J.str(x, "pay_no").equals(payNo))) {
            if (J.i(p, "paid") == 0) {
                paid(s, p);
            }
        }
    }

    private JsonObject payRule(Req r) {
        String tname = r.any("tname", "payname");
        if (tname.isEmpty()) {
            tname = "orders";
        }
        String ids = r.any("ids", "payids", "id");
        List<JsonObject> ps = payablesOf(r, tname, ids);
        JsonObject u = UserApi.me(r);
        BigDecimal amount = sum(ps);
        JsonArray detail = new JsonArray();
        detail.add(J.obj("wallet_cn", typeName(WALLETS, "money"), "wallet_en", "money", "balance", J.m(balance(u, "money")),
                "logo", "", "limit_min", "0", "limit_max", "0", "ratio", "1", "status", 1, "is_edit", 0));
        JsonArray conf = new JsonArray();
        conf.add(J.obj("number", J.m(amount), "title", "余额支付", "name", "余额支付", "rule_id", "1", "is_deduct", 0,
                "is_elect_voucher", 0, "conf_detail", detail));
        JsonArray methods = new JsonArray();
        for (String[] c : CHANNELS) {
            methods.add(J.obj("key", c[0], "type", c[0], "name", c[1], "pay_type", c[0], "logo", "", "memo", c[1]));
        }
        return J.obj("ids", ids, "tname", tname, "number_all", J.m(amount), "auto_recive_day", "7", "online_only", 0,
                "pay_method", methods, "conf_all", conf, "banklist", new JsonArray());
    }

    private Object pay(Req r) {
        String tname = r.any("payname", "tname");
        if (tname.isEmpty()) {
            tname = "orders";
        }
        List<JsonObject> ps = payablesOf(r, tname, r.any("payids", "ids", "id"));
        JsonObject u = UserApi.me(r);
        BigDecimal amount = sum(ps);
        String wallet = null;
        for (java.util.Map.Entry<String, String> e : r.p.entrySet()) {
            if (e.getKey().startsWith("wallet_") && !e.getKey().contains("_luru_")) {
                wallet = e.getValue();
            }
        }
        String channel = r.s("pay_check");
        if (wallet != null && !wallet.isEmpty()) {
            if (!"money".equals(wallet)) {
                throw new Resp.Fail("该钱包不能支付");
            }
            UserApi.checkPayPwd(s, u, r.any("pay_pwd_set", "pay_password", "pass2"));
            if (balance(u, "money").compareTo(amount) < 0) {
                throw new Resp.Fail("余额不足");
            }
            for (JsonObject p : ps) {
                move(st, u, "money", J.money(p, "amount").negate(), "pay", J.str(p, "title"));
                paid(s, p);
            }
            return Resp.ok(J.obj("out_trade_no", "", "payWayName", "余额支付"), "支付成功");
        }
        if (channel.isEmpty()) {
            throw new Resp.Fail("请选择支付方式");
        }
        String no = "P" + J.now() + UserApi.RND.nextInt(100000);
        for (JsonObject p : ps) {
            p.addProperty("pay_no", no);
            p.addProperty("channel", channel);
        }
        return outsideParams(no, channel, amount);
    }

    private JsonObject outsideParams(String no, String channel, BigDecimal amount) {
        String link = s.baseSite() + "pay/web/" + no;
        // Real WeChat Pay app parameters carry the merchant's appid and partnerid, a prepayid
        // issued by WeChat and a server-computed sign. Here appid, partnerid and sign are empty
        // strings, and prepayid and noncestr are just the local pay number, so these values cannot
        // start a real payment in the pay SDK.
        return J.obj("out_trade_no", no, "payWayName", typeName(CHANNELS, channel), "pay_link", link, "url", link,
                "pay_str", "out_trade_no=" + no + "&total_amount=" + J.m(amount), "appid", "", "partnerid", "",
                "package", "Sign=WXPay", "timestamp", String.valueOf(J.now()), "prepayid", no, "noncestr", no,
                "sign", "", "tn", no, "serverMode", "01", "version", 1);
    }

    // ---- red packets and chat transfers ----

    private JsonObject packet(Req r, String kind) {
        JsonObject rp = st.t("redpackets").get(r.any("id", "rid"));
        if (rp == null || (kind != null && !kind.equals(J.str(rp, "kind")))) {
            throw new Resp.Fail("transfer".equals(kind) ? "转账不存在" : "红包不存在");
        }
        expire(rp);
        return rp;
    }

    /** A packet or transfer past its time is returned to its sender. */
    private void expire(JsonObject rp) {
        if (J.i(rp, "status") != 1 || J.now() - J.i(rp, "w_time") < RED_TTL) {
            return;
        }
        JsonObject sender = st.user(J.i(rp, "user_id"));
        BigDecimal left = J.money(rp, "money").subtract(J.money(rp, "money_rec"));
        if (sender != null && left.signum() > 0) {
            move(st, sender, "money", left, "transfer".equals(J.str(rp, "kind")) ? "im_transfer_back" : "redpacket_back",
                    "退回");
        }
        rp.addProperty("status", 3);
        rp.addProperty("u_time", J.now());
    }

    private boolean canTake(JsonObject rp, int uid) {
        if (J.i(rp, "target") == 2) {
            return ImApi.isMember(st, J.str(rp, "target_id"), uid);
        }
        return J.str(rp, "target_id").equals(String.valueOf(uid));
    }

    private boolean took(JsonObject rp, int uid) {
        for (com.google.gson.JsonElement g : rp.getAsJsonArray("grabs")) {
            if (J.i(g.getAsJsonObject(), "user_id") == uid) {
                return true;
            }
        }
        return false;
    }

    private Object receive(Req r) {
        JsonObject u = UserApi.me(r);
        int uid = J.i(u, "id");
        JsonObject rp = packet(r, null);
        if (!canTake(rp, uid)) {
            throw new Resp.Fail("您不能领取该红包");
        }
        if (J.i(rp, "status") == 2) {
            throw new Resp.Fail("手慢了，红包派完了");
        }
        if (J.i(rp, "status") != 1) {
            throw new Resp.Fail("红包已失效");
        }
        if (took(rp, uid)) {
            throw new Resp.Fail("您已领取过");
        }
        int left = J.i(rp, "count") - rp.getAsJsonArray("grabs").size();
        BigDecimal rest = J.money(rp, "money").subtract(J.money(rp, "money_rec"));
        BigDecimal share;
        if (left <= 1) {
            share = rest;
        } else if (J.i(rp, "type") == 2) {
            // lucky draw: random between 0.01 and twice the mean of what is left, keeping 0.01 for each other
            BigDecimal max = rest.subtract(new BigDecimal("0.01").multiply(BigDecimal.valueOf(left - 1)));
            BigDecimal mean2 = rest.multiply(BigDecimal.valueOf(2)).divide(BigDecimal.valueOf(left), 2, RoundingMode.DOWN);
            BigDecimal top = mean2.min(max).max(new BigDecimal("0.01"));
            share = top.multiply(BigDecimal.valueOf(UserApi.RND.nextDouble())).setScale(2, RoundingMode.DOWN)
                    .max(new BigDecimal("0.01"));
        } else {
            share = J.money(rp, "money").divide(BigDecimal.valueOf(J.i(rp, "count")), 2, RoundingMode.DOWN);
        }
        boolean transfer = "transfer".equals(J.str(rp, "kind"));
        move(st, u, "money", share, transfer ? "im_transfer_in" : "redpacket_rec", J.str(rp, "remark"));
        rp.getAsJsonArray("grabs").add(J.obj("user_id", uid, "money", J.m(share), "date_rec", J.date(J.now())));
        rp.addProperty("money_rec", J.m(J.money(rp, "money_rec").add(share)));
        rp.addProperty("count_rec", rp.getAsJsonArray("grabs").size());
        if (rp.getAsJsonArray("grabs").size() >= J.i(rp, "count")) {
            rp.addProperty("status", 2);
            rp.addProperty("u_time", J.now());
        }
        return true;
    }

    private Object send(Req r, String kind) {
        JsonObject u = UserApi.me(r);
        BigDecimal money = J.toMoney(r.s("money"));
        if (money.signum() <= 0) {
            throw new Resp.Fail("请输入金额");
        }
        int target = "transfer".equals(kind) ? 1 : r.i("target", 1);
        int count = "transfer".equals(kind) ? 1 : Math.max(1, r.i("count", 1));
        String targetId = r.s("target_id");
        if (target == 2) {
            if (ImApi.group(st, targetId) == null) {
                throw new Resp.Fail("群组不存在");
            }
            if (!ImApi.isMember(st, targetId, J.i(u, "id"))) {
                throw new Resp.Fail("您不在该群中");
            }
        } else if (st.user(targetId) == null) {
            throw new Resp.Fail("用户不存在");
        }
        if (money.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(count))) < 0) {
            throw new Resp.Fail("单个红包金额不能少于0.01元");
        }
        JsonObject rp = st.t("redpackets").add(J.obj("kind", kind, "user_id", J.i(u, "id"), "target", target,
                "target_id", targetId, "type", "transfer".equals(kind) ? 1 : r.i("type", 1), "count", count,
                "money", J.m(money), "money_rec", "0.00", "count_rec", 0, "remark", r.s("remark"), "status", 0,
                "grabs", new JsonArray(), "created", J.now(), "w_time", 0, "u_time", 0));
        String tname = "transfer".equals(kind) ? "transfer" : "redpacket";
        payable(st, tname, J.str(rp, "id"), J.i(u, "id"), money, "transfer".equals(kind) ? "转账" : "红包");
        return J.obj("id", J.str(rp, "id"), "tname", tname);
    }

    private JsonObject packetInfo(JsonObject rp, int me) {
        JsonObject sender = st.user(J.i(rp, "user_id"));
        JsonArray list = new JsonArray();
        BigDecimal mine = BigDecimal.ZERO;
        for (com.google.gson.JsonElement g : rp.getAsJsonArray("grabs")) {
            JsonObject go = g.getAsJsonObject();
            JsonObject who = st.user(J.i(go, "user_id"));
            list.add(J.obj("avatar", J.str(who, "logo"), "nickname", J.str(who, "nickname"), "money", J.str(go, "money"),
                    "date_rec", J.str(go, "date_rec")));
            if (J.i(go, "user_id") == me) {
                mine = J.money(go, "money");
            }
        }
        boolean took = took(rp, me);
        return J.obj("status", J.i(rp, "status"), "uid", J.str(rp, "user_id"), "avatar", J.str(sender, "logo"),
                "nickname", J.str(sender, "nickname"), "is_received", took ? 1 : 0, "remark", J.str(rp, "remark"),
                "type", J.i(rp, "type"), "count_rec", J.i(rp, "count_rec"), "count", J.i(rp, "count"),
                "money", J.str(rp, "money"), "money_rec", J.str(rp, "money_rec"),
                "is_can_rec", J.i(rp, "status") == 1 && !took && canTake(rp, me) ? 1 : 0, "target", J.i(rp, "target"),
                "money_me", J.m(mine), "list", list);
    }

    /** The year asked for: timestamp_year is a time in that year, in seconds (the app sends now), or the year itself. */
    private static String year(String timestamp) {
        if (timestamp.length() <= 4) {
            return timestamp;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Long.parseLong(timestamp) * 1000L);
        return String.valueOf(c.get(Calendar.YEAR));
    }

    private static boolean inYear(long t, String year) {
        if (year.isEmpty()) {
            return true;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t * 1000L);
        return String.valueOf(c.get(Calendar.YEAR)).equals(year) || year.equals(String.valueOf(t));
    }

    void routes() {
        s.on("user/money/Wallet", r -> {
            JsonObject u = UserApi.me(r);
            JsonArray wallets = new JsonArray();
            JsonObject conf = new JsonObject();
            JsonObject mine = new JsonObject();
            for (String[] t : WALLETS) {
                wallets.add(J.obj("name", t[1], "logo", "", "field", t[0], "type", 0, "balance", J.m(balance(u, t[0]))));
                conf.addProperty(t[0], t[1]);
                mine.addProperty(t[0], J.m(balance(u, t[0])));
            }
            return J.obj("wallets", wallets, "walletConf", conf, "userWallet", mine);
        });
        s.on("user/money/GetTradeType", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String[] t : TRADE_TYPES) {
                out.add(J.obj("key", t[0], "name", t[1]));
            }
            return out;
        });
        s.on("user/money/Lists", r -> {
            JsonObject u = UserApi.me(r);
            int uid = J.i(u, "id");
            String wallet = r.s("wallet_type");
            String type = r.s("leixing");
            String num = r.s("numtype");
            List<JsonObject> rows = st.t("money_logs").whereDesc(l -> J.i(l, "user_id") == uid
                    && (wallet.isEmpty() || J.str(l, "wallet_type").equals(wallet))
                    && (type.isEmpty() || J.str(l, "type").equals(type))
                    && (num.isEmpty() || (("ru".equals(num) || "1".equals(num)) == !J.str(l, "number").startsWith("-"))));
            BigDecimal in = BigDecimal.ZERO;
            BigDecimal out = BigDecimal.ZERO;
            for (JsonObject l : rows) {
                BigDecimal n = J.money(l, "number");
                if (n.signum() > 0) {
                    in = in.add(n);
                } else {
                    out = out.add(n.negate());
                }
            }
            JsonObject types = new JsonObject();
            for (String[] t : TRADE_TYPES) {
                types.addProperty(t[0], t[1]);
            }
            String w = wallet.isEmpty() ? "money" : wallet;
            return J.obj("trade_type", types, "list", J.page(rows, r.page(), r.limit(10)), "scale", "1",
                    "totalMoney", J.m(balance(u, w)), "total_remain", J.m(balance(u, w)), "is_jiecang", 0,
                    "takecash_open", "1", "recharge_open", "1", "price", "1", "total_in", J.m(in), "total_out", J.m(out));
        });
        s.on("user/money/GetValidWallet", r -> {
            JsonObject u = UserApi.me(r);
            List<JsonObject> out = new ArrayList<>();
            out.add(J.obj("wallet_name", typeName(WALLETS, "money"), "wallet_flag", "money", "balance",
                    J.m(balance(u, "money"))));
            return out;
        });

        // -- recharge --
        s.on("user/recharge/Add", r -> {
            JsonObject conf = new JsonObject();
            conf.addProperty("money", typeName(WALLETS, "money"));
            JsonArray list = new JsonArray();
            for (String[] c : CHANNELS) {
                list.add(J.obj("key", c[0], "name", c[1], "pay_type", c[0], "logo", "", "memo", c[1]));
            }
            return J.obj("wallet", conf, "payList", list);
        });
        s.on("user/recharge/Insert", r -> {
            JsonObject u = UserApi.me(r);
            BigDecimal money = J.toMoney(r.any("number", "money"));
            if (money.signum() <= 0) {
                throw new Resp.Fail("请输入充值金额");
            }
            String channel = r.any("type", "pay_type", "payment");
            if (channel.isEmpty()) {
                throw new Resp.Fail("请选择支付方式");
            }
            String wallet = r.has("wallet_type") ? r.s("wallet_type") : "money";
            JsonObject rc = st.t("recharges").add(J.obj("user_id", J.i(u, "id"), "username", J.str(u, "username"),
                    "money", J.m(money), "wallet_type", wallet, "payment", typeName(CHANNELS, channel), "type", channel,
                    "status", 0, "w_time", J.now()));
            JsonObject p = payable(st, "recharge", J.str(rc, "id"), J.i(u, "id"), money, "充值");
            String no = "R" + J.now() + J.str(rc, "id");
            p.addProperty("pay_no", no);
            p.addProperty("channel", channel);
            rc.addProperty("out_trade_no", no);
            return outsideParams(no, channel, money);
        });
        s.on("user/recharge/Lists", r -> {
            int uid = UserApi.uid(r);
            return J.obj("list", J.page(st.t("recharges").whereDesc(x -> J.i(x, "user_id") == uid), r.page(), r.limit(10)));
        });

        // -- cashier --
        s.on("user/cashier/GetPrePayConf", this::payRule);
        s.on("user/cashier/Pay", this::pay);
        s.on("buyer/order/GetPayStatus", r -> {
            String no = r.any("pay_no", "out_trade_no");
            List<JsonObject> ps = st.t("payables").where(x -> J.str(x, "pay_no").equals(no) && !no.isEmpty());
            if (ps.isEmpty()) {
                throw new Resp.Fail("支付单不存在");
            }
            for (JsonObject p : ps) {
                if (J.i(p, "paid") == 0) {
                    throw new Resp.Fail("订单未支付");
                }
            }
            return true;
        });

        // -- withdraw --
        s.on("user/takecash/Add", r -> {
            JsonObject u = UserApi.me(r);
            String w = r.has("wallet_type") ? r.s("wallet_type") : "money";
            int uid = J.i(u, "id");
            return J.obj("wallet", J.m(balance(u, w)), "is_add", 1,
                    "bank", J.copies(st.t("bankcards").where(c -> J.i(c, "user_id") == uid)),
                    "set", J.obj("minnum", "1", "maxnum", "0", "tax", "0", "taxlow", "0", "taxtop", "0", "taxtype", "1",
                            "hint_num", "最低提现1元", "hint_tax", "提现不收手续费", "pass", "1", "pass2", "1"));
        });
        s.on("user/takecash/Insert", r -> {
            JsonObject u = UserApi.me(r);
            String w = r.has("wallet_type") ? r.s("wallet_type") : "money";
            BigDecimal n = J.toMoney(r.s("number"));
            if (n.compareTo(BigDecimal.ONE) < 0) {
                throw new Resp.Fail("最低提现1元");
            }
            JsonObject card = st.t("bankcards").get(r.s("bankcardid"));
            if (card == null || J.i(card, "user_id") != J.i(u, "id")) {
                throw new Resp.Fail("请选择银行卡");
            }
            UserApi.checkPayPwd(s, u, r.any("pass2", "pay_password"));
            if (r.has("verify") && !r.s("verify").equals(st.codes.get("mobile:" + J.str(u, "mobile")))) {
                throw new Resp.Fail("验证码错误");
            }
            move(st, u, w, n.negate(), "takecash", "提现");
            st.t("takecash").add(J.obj("user_id", J.i(u, "id"), "username", J.str(u, "username"), "number", J.m(n),
                    "wallet_type", w, "wallet_name", typeName(WALLETS, w), "bankcardid", r.s("bankcardid"),
                    "bankcard", J.str(card, "bankcard"), "name", J.str(card, "bankname"), "remark", r.s("remark"),
                    "status", 0, "poundage", "0.00", "receive", J.m(n), "c_remark", "", "c_time", 0, "w_time", J.now()));
            return true;
        });
        s.on("user/takecash/Lists", r -> {
            int uid = UserApi.uid(r);
            String status = r.s("status");
            String w = r.s("wallet_type");
            List<JsonObject> rows = st.t("takecash").whereDesc(x -> J.i(x, "user_id") == uid
                    && (w.isEmpty() || J.str(x, "wallet_type").equals(w))
                    && (status.isEmpty() || "-1".equals(status) || J.str(x, "status").equals(status)));
            return J.obj("list", J.page(rows, r.page(), r.limit(10)));
        });
        s.on("user/takecash/Revoke", r -> {
            JsonObject u = UserApi.me(r);
            JsonObject t = st.t("takecash").get(r.s("id"));
            if (t == null || J.i(t, "user_id") != J.i(u, "id")) {
                throw new Resp.Fail("记录不存在");
            }
            if (J.i(t, "status") != 0) {
                throw new Resp.Fail("该申请不能撤销");
            }
            t.addProperty("status", 2);
            move(st, u, J.str(t, "wallet_type"), J.money(t, "number"), "takecash_back", "提现撤销");
            return true;
        });

        // -- transfer between users --
        s.on("user/transfer/Add", r -> {
            JsonObject u = UserApi.me(r);
            JsonObject wallet = new JsonObject();
            wallet.addProperty("money", J.m(balance(u, "money")));
            JsonArray sets = new JsonArray();
            sets.add(J.obj("id", "1", "minnum", "0.01", "maxnum", "0", "exchange", "1", "tome", "0", "toyou", "1",
                    "bank", "money", "tobank", "money", "tax", "0", "taxlow", "0", "taxtop", "0", "taxtype", "1",
                    "intnum", "0", "hint_tax", "转账不收手续费", "hint_num", "转账金额不限", "bankName", "余额",
                    "tobankName", "余额", "text", "余额转余额", "need_pwd", 1, "balance", J.m(balance(u, "money")),
                    "disabled", "0", "u_time", J.now(), "w_time", J.now(),
                    "transferUsers", J.arr(java.util.Arrays.asList(J.obj("value", "2", "name", "转给他人")))));
            return J.obj("wallet", wallet, "set", sets, "need_audit", 0, "need_pwd", 1);
        });
        s.on("user/transfer/Insert", r -> {
            JsonObject u = UserApi.me(r);
            BigDecimal n = J.toMoney(r.s("number"));
            if (n.signum() <= 0) {
                throw new Resp.Fail("请输入转账金额");
            }
            JsonObject to = "1".equals(r.s("transfer_to")) ? u : st.findUser(r.s("new_userid"));
            if (to == null) {
                throw new Resp.Fail("收款用户不存在");
            }
            if (to == u) {
                throw new Resp.Fail("不能转账给自己");
            }
            UserApi.checkPayPwd(s, u, r.s("pass2"));
            move(st, u, "money", n.negate(), "transfer_out", "转给" + J.str(to, "username"));
            move(st, to, "money", n, "transfer_in", "来自" + J.str(u, "username"));
            st.t("transfers").add(J.obj("user_id", J.i(u, "id"), "username", J.str(u, "username"), "number", J.m(n),
                    "to_user_id", J.i(to, "id"), "to_username", J.str(to, "username"), "to_number", J.m(n),
                    "bank", typeName(WALLETS, "money"), "to_bank", typeName(WALLETS, "money"), "taxtype", "1", "poundage", "0.00", "remark", r.s("remark"),
                    "status", 1, "c_time", J.now(), "w_time", J.now(), "exchange", "1", "c_remark", ""));
            return true;
        });
        s.on("user/transfer/Lists", r -> {
            int uid = UserApi.uid(r);
            return J.obj("list", J.page(st.t("transfers").whereDesc(x -> J.i(x, "user_id") == uid
                    || J.i(x, "to_user_id") == uid), r.page(), r.limit(10)));
        });

        // -- red packets and chat transfers --
        s.on("user/redpacket/Send", r -> send(r, "packet"));
        s.on("user/redpacket/Transfer", r -> send(r, "transfer"));
        s.on("user/redpacket/GetInfo", r -> packetInfo(packet(r, null), UserApi.uid(r)));
        s.on("user/redpacket/Receive", this::receive);
        s.on("user/redpacket/QuickReceive", this::receive);
        s.on("user/redpacket/ConfirmSend", r -> {
            JsonObject rp = packet(r, null);
            if (J.i(rp, "user_id") != UserApi.uid(r)) {
                throw new Resp.Fail("红包不存在");
            }
            if (J.i(rp, "status") == 0) {
                throw new Resp.Fail("红包未支付");
            }
            rp.addProperty("confirmed", 1);
            return true;
        });
        s.on("user/redpacket/ConfirmReceive", r -> {
            JsonObject rp = packet(r, null);
            rp.addProperty("seen_" + r.any("uid", "user_id"), 1);
            return true;
        });
        s.on("user/redpacket/UpdateWallet", r -> {
            UserApi.me(r);
            return true;
        });
        s.on("user/redpacket/ConfirmList", r -> {
            int uid = UserApi.uid(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rp : st.t("redpackets").where(x -> J.i(x, "status") == 1 && canTake(x, uid)
                    && !took(x, uid) && !x.has("seen_" + uid))) {
                JsonObject sender = st.user(J.i(rp, "user_id"));
                out.add(J.obj("flag", 0, "is_transfer", "transfer".equals(J.str(rp, "kind")) ? 1 : 0,
                        "red_packet_id", J.i(rp, "id"), "type", J.i(rp, "type"), "status", J.i(rp, "status"),
                        "user_id", J.str(rp, "user_id"), "nickname", J.str(sender, "nickname"), "logo", J.str(sender, "logo"),
                        "target_id", J.str(rp, "target_id"), "from_uid", J.str(rp, "user_id"),
                        "from_nickname", J.str(sender, "nickname"), "remark", J.str(rp, "remark"),
                        "target", J.i(rp, "target"), "money", J.str(rp, "money")));
            }
            return out;
        });
        s.on("user/redpacket/GetSendList", r -> {
            JsonObject u = UserApi.me(r);
            int uid = J.i(u, "id");
            String year = year(r.s("timestamp_year"));
            List<JsonObject> rows = new ArrayList<>();
            BigDecimal all = BigDecimal.ZERO;
            for (JsonObject rp : st.t("redpackets").whereDesc(x -> J.i(x, "user_id") == uid && J.i(x, "status") > 0
                    && "packet".equals(J.str(x, "kind")) && inYear(J.i(x, "created"), year))) {
                all = all.add(J.money(rp, "money"));
                rows.add(J.obj("money", J.str(rp, "money"), "date_send", J.date(J.i(rp, "created")), "type", J.i(rp, "type"),
                        "count", J.i(rp, "count"), "count_rec", J.i(rp, "count_rec"), "id", J.str(rp, "id")));
            }
            return J.obj("money_all", J.m(all), "count_all", rows.size(), "avatar", J.str(u, "logo"),
                    "nickname", J.str(u, "nickname"), "list", J.page(rows, r.page(), r.limit(10)));
        });
        s.on("user/redpacket/GetReceiveList", r -> {
            JsonObject u = UserApi.me(r);
            int uid = J.i(u, "id");
            String year = year(r.s("timestamp_year"));
            List<JsonObject> rows = new ArrayList<>();
            BigDecimal all = BigDecimal.ZERO;
            int best = 0;
            for (JsonObject rp : st.t("redpackets").whereDesc(x -> "packet".equals(J.str(x, "kind")) && took(x, uid))) {
                BigDecimal top = BigDecimal.ZERO;
                BigDecimal mine = BigDecimal.ZERO;
                String date = "";
                for (com.google.gson.JsonElement g : rp.getAsJsonArray("grabs")) {
                    BigDecimal m = J.money(g.getAsJsonObject(), "money");
                    top = top.max(m);
                    if (J.i(g.getAsJsonObject(), "user_id") == uid) {
                        mine = m;
                        date = J.str(g.getAsJsonObject(), "date_rec");
                    }
                }
                if (!year.isEmpty() && !date.startsWith(year)) {
                    continue;
                }
                if (J.i(rp, "type") == 2 && J.i(rp, "status") == 2 && mine.compareTo(top) == 0) {
                    best++;
                }
                all = all.add(mine);
                rows.add(J.obj("money", J.m(mine), "date_rec", date, "type", J.i(rp, "type"),
                        "nickname", J.str(st.user(J.i(rp, "user_id")), "nickname"), "id", J.str(rp, "id")));
            }
            return J.obj("money_all", J.m(all), "count_all", rows.size(), "count_best", best, "avatar", J.str(u, "logo"),
                    "nickname", J.str(u, "nickname"), "list", J.page(rows, r.page(), r.limit(10)));
        });
        s.on("user/redpacket/GetInfoTransfer", r -> {
            JsonObject rp = packet(r, "transfer");
            int me = UserApi.uid(r);
            if (J.i(rp, "user_id") != me && !J.str(rp, "target_id").equals(String.valueOf(me))) {
                throw new Resp.Fail("转账不存在");
            }
            JsonObject other = st.user(J.i(rp, "user_id") == me ? J.i(rp, "target_id") : J.i(rp, "user_id"));
            return J.obj("status", J.i(rp, "status"), "nickname", J.str(other, "nickname"), "target_id",
                    J.str(rp, "target_id"), "money", J.str(rp, "money"), "send_uid", J.str(rp, "user_id"),
                    "w_time", J.i(rp, "w_time"), "u_time", J.i(rp, "u_time"), "remark", J.str(rp, "remark"));
        });
        s.on("user/redpacket/TransferReturn", r -> {
            JsonObject rp = packet(r, "transfer");
            if (!J.str(rp, "target_id").equals(String.valueOf(UserApi.uid(r)))) {
                throw new Resp.Fail("转账不存在");
            }
            if (J.i(rp, "status") != 1) {
                throw new Resp.Fail("该转账不能退还");
            }
            move(st, st.user(J.i(rp, "user_id")), "money", J.money(rp, "money"), "im_transfer_back", "转账退回");
            rp.addProperty("status", 3);
            rp.addProperty("u_time", J.now());
            return true;
        });
        // the call room's user signature: an HMAC of the user and the time under this run's own key
        byte[] callKey = new byte[32];
        UserApi.RND.nextBytes(callKey);
        s.on("user/im/getTencentSign", r -> {
            String uid = r.has("user_id") ? r.s("user_id") : J.str(UserApi.me(r), "id");
            UserApi.me(r);
            // Tencent's real UserSig is made by its SDK from the app's SDKAppID, an expiry and the
            // app's secret key. This one is only an HMAC-SHA256 of "uid:time" under a key drawn
            // fresh on each run and kept in this method, so nothing outside this server can check
            // it.
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(callKey, "HmacSHA256"));
            String sig = java.util.Base64.getEncoder().encodeToString(mac.doFinal((uid + ":" + J.now())
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return J.obj("uid", uid, "sign", sig);
        });

        // -- electronic vouchers: switched off in the config (elect_voucher 0) --
        H noVoucher = r -> {
            throw new Resp.Fail("电子提货券未开启");
        };
        s.on("user/electvoucher/UserGetRechargeInfo", noVoucher);
        s.on("user/electvoucher/UserWithDraw", noVoucher);
        s.on("user/electvoucher/UserOutLogs", r -> J.page(new ArrayList<>(), r.page(), r.limit(10)));
        s.on("yifeng/redscore/Insert", noVoucher);
    }
}
