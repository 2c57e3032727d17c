package appserver;

import appserver.AppServer.H;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/** Accounts: register, log in (password or SMS), codes, profile, passwords, security questions,
 *  addresses, bank cards, bindings and real-name verification. */
final class UserApi {
    static final SecureRandom RND = new SecureRandom();
    private final AppServer s;
    private final Store st;

    UserApi(AppServer s) {
        this.s = s;
        this.st = s.store;
        if (st.t("users").nextId < 10001) {
            st.t("users").nextId = 10001;
        }
        // the seed file's accounts (named in AppServer's header) get the fields a registration gives
        for (JsonObject u : st.t("users").all()) {
            defaults(u);
            WalletApi.wallet(u);
        }
    }

    // ---- session ----

    /** Finds the user of the request from its session_id cookie (or a token header/field). */
    static void identify(AppServer s, Req r) {
        String tok = r.cookie("session_id");
        if (tok == null || !s.store.sessions.containsKey(tok)) {
            tok = r.header("token");
        }
        if (tok == null || !s.store.sessions.containsKey(tok)) {
            tok = r.any("access_token", "token", "guid");
        }
        Integer uid = tok == null ? null : s.store.sessions.get(tok);
        if (uid != null) {
            r.user = s.store.user(uid);
            r.token = tok;
        }
    }

    /** The logged-in user, or the refusal the client turns into "log in again". */
    static JsonObject me(Req r) {
        if (r.user == null) {
            throw new Resp.Fail("请登录");
        }
        return r.user;
    }

    static int uid(Req r) {
        return J.i(me(r), "id");
    }

    static String hash(String plain) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("appserver:" + plain).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String token() {
        byte[] b = new byte[16];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** Checks a login password (sent RSA-encrypted) against the user's. */
    static boolean loginPwdOk(AppServer s, JsonObject u, String sent) {
        return !sent.isEmpty() && hash(s.rsa.plain(sent)).equals(J.str(u, "password"));
    }

    /** Checks a pay password (sent RSA-encrypted or plain); refuses when none is set. */
    static void checkPayPwd(AppServer s, JsonObject u, String sent) {
        if (J.str(u, "pay_password").isEmpty()) {
            throw new Resp.Fail("请先设置支付密码");
        }
        if (sent == null || sent.isEmpty()) {
            throw new Resp.Fail("请输入支付密码");
        }
        if (!hash(s.rsa.plain(sent)).equals(J.str(u, "pay_password"))) {
            throw new Resp.Fail("支付密码错误");
        }
    }

    // ---- codes ----

    private String issue(String kind, String to) {
        if (to.isEmpty()) {
            throw new Resp.Fail("kind".equals(kind) ? "" : ("email".equals(kind) ? "请输入邮箱" : "请输入手机号"));
        }
        String code = String.format("%06d", RND.nextInt(1000000));
        st.codes.put(kind + ":" + to, code);
        // Unlike a real SMS or mail service, nothing is delivered here: the six-digit code is only
        // written to the server log and kept in Store.codes, where the checks below read it.
        AppServer.LOG.info(("email".equals(kind) ? "mail" : "SMS") + " code for " + to + ": " + code);
        return code;
    }

    private boolean codeOk(String kind, String to, String code) {
        String c = st.codes.get(kind + ":" + to);
        return c != null && !code.isEmpty() && c.equals(code);
    }

    private void checkCode(String kind, String to, String code) {
        if (!codeOk(kind, to, code)) {
            throw new Resp.Fail("验证码错误");
        }
    }

    // ---- answers ----

    /** The profile (UserInfo) of a user, as its owner sees it. */
    JsonObject info(JsonObject u) {
        JsonObject o = J.without(u, "password", "pay_password", "questions", "wallet", "binds", "approve");
        o.addProperty("pay_password", J.str(u, "pay_password").isEmpty() ? "" : "1");
        o.addProperty("is_set_question", u.has("questions") ? "1" : "0");
        int id = J.i(u, "id");
        o.addProperty("uid", String.valueOf(id));
        o.addProperty("user_id", String.valueOf(id));
        o.addProperty("isSign", ShopApi.signedToday(st, id) ? "1" : "0");
        o.addProperty("fav_product_num", String.valueOf(st.t("favorites").where(f -> J.i(f, "user_id") == id
                && "0".equals(J.str(f, "favType"))).size()));
        o.addProperty("fav_supply_num", String.valueOf(st.t("favorites").where(f -> J.i(f, "user_id") == id
                && "1".equals(J.str(f, "favType"))).size()));
        o.addProperty("history_num", String.valueOf(st.t("history").where(h -> J.i(h, "user_id") == id).size()));
        payCodes(o, u);
        return o;
    }

    /**
     * The receipt codes ReceiptCodeActivity draws: qrcode_user (pay this user) always, qrcode (pay this
     * user's shop) once the user has a shop. Made at answer time: the site is known once the server listens.
     */
    private void payCodes(JsonObject o, JsonObject u) {
        o.addProperty("qrcode_user", payLink(s, u, false));
        boolean shop = st.t("shops").first(x -> J.str(x, "user_id").equals(J.str(u, "id"))) != null;
        o.addProperty("qrcode", shop ? payLink(s, u, true) : "");
    }

    /**
     * A quick-pay link as QrCodeUtils.parseQrCode reads it: qrtype quickpay (the shop: GetSupplyInfo by
     * id, then CashierActivity) or userquickpay (PersonalReceiptActivity, which names the payee by
     * "intro", its username).
     */
    static String payLink(AppServer s, JsonObject u, boolean shop) {
        return s.baseSite() + "wap/#/user/receivables/pay?qrtype=" + (shop ? "quickpay" : "userquickpay")
                + "&id=" + J.str(u, "id") + (shop ? "" : "&intro=" + J.str(u, "username"));
    }

    /** What others see of a user. */
    static JsonObject pub(JsonObject u) {
        JsonObject o = J.obj("id", J.str(u, "id"), "uid", J.str(u, "id"), "user_id", J.str(u, "id"),
                "username", J.str(u, "username"), "nickname", J.str(u, "nickname"), "logo", J.str(u, "logo"),
                "avatar", J.str(u, "logo"), "sex", J.i(u, "sex"), "mobile", J.str(u, "mobile"),
                "province", J.str(u, "province"), "city", J.str(u, "city"), "synopsis", J.str(u, "synopsis"),
                "logo_fandom_bg", J.str(u, "logo_fandom_bg"), "is_shop", J.str(u, "is_shop"),
                "approve_user", J.i(u, "approve_user"), "star", J.i(u, "star"));
        return o;
    }

    /** The logged-in account (Account): a new session whose token is sent as cookie and as guid. */
    Resp login(JsonObject u, String loginName) {
        return login(u, loginName, new JsonObject());
    }

    /** The same, with the fields of extra added to the account. */
    Resp login(JsonObject u, String loginName, JsonObject extra) {
        String tok = token();
        st.sessions.put(tok, J.i(u, "id"));
        JsonObject a = new JsonObject();
        a.addProperty("innerAccount", J.str(u, "id"));
        a.addProperty("account", J.str(u, "mobile").isEmpty() ? J.str(u, "username") : J.str(u, "mobile"));
        a.addProperty("accessToken", tok);
        a.addProperty("guid", tok);
        a.addProperty("nickName", J.str(u, "nickname"));
        a.addProperty("userName", J.str(u, "username"));
        a.addProperty("loginUser", loginName);
        a.addProperty("ico", J.str(u, "logo"));
        a.addProperty("gender", J.str(u, "sex"));
        for (String k : new String[]{"birthday", "email", "mobile", "province", "province_code", "city", "city_code",
                "county", "county_code", "town", "town_code", "address", "synopsis", "robot", "is_shop", "qrcode",
                "qrcode_user", "quick_pay"}) {
            a.addProperty(k, J.str(u, k));
        }
        payCodes(a, u);
        a.addProperty("name", J.str(u, "truename"));
        a.addProperty("is_set_question", u.has("questions") ? "1" : "0");
        a.addProperty("approve_user", J.str(u, "approve_user"));
        a.addProperty("is_weak_pwd", 0);
        for (java.util.Map.Entry<String, JsonElement> e : extra.entrySet()) {
            a.add(e.getKey(), e.getValue());
        }
        Resp r = Resp.ok(a, "登录成功");
        r.setCookie = "session_id=" + tok + "; Path=/";
        return r;
    }

    private JsonObject newUser(String username, String mobile, String plainPwd) {
        JsonObject u = new JsonObject();
        u.addProperty("username", username);
        u.addProperty("mobile", mobile);
        u.addProperty("email", "");
        u.addProperty("password", hash(plainPwd));
        u.addProperty("pay_password", "");
        u.addProperty("nickname", username);
        defaults(u);
        st.t("users").add(u);
        WalletApi.wallet(u);
        return u;
    }

    /** The fields of a new account that are not given (a registration's, or a seed account's). */
    private static void defaults(JsonObject u) {
        for (String k : new String[]{"username", "mobile", "email", "pay_password", "nickname", "logo", "logo_fandom_bg",
                "backgroud", "truename", "name", "birthday", "province", "province_code", "city", "city_code", "county",
                "county_code", "town", "town_code", "address", "is_shop", "qrcode", "qrcode_user", "quick_pay", "synopsis",
                "robot", "intro"}) {
            if (!u.has(k)) {
                u.addProperty(k, "");
            }
        }
        for (String k : new String[]{"sex", "approve_user", "star", "vip", "director", "agent_type"}) {
            if (!u.has(k)) {
                u.addProperty(k, "approve_user".equals(k) ? -1 : 0);
            }
        }
        if (!u.has("created")) {
            u.addProperty("created", J.now());
        }
    }

    void routes() {
        // -- login --
        s.on("user/login/Login", r -> {
            String name = r.any("name", "account", "username", "mobile");
            JsonObject u = st.findUser(name);
            if (u == null) {
                throw new Resp.Fail("账号不存在");
            }
            if (!loginPwdOk(s, u, r.any("passwd", "password", "pwd"))) {
                throw new Resp.Fail("用户名或密码错误");
            }
            return login(u, name);
        });
        s.on("user/login/LoginBySms", r -> {
            String name = r.any("name", "mobile", "account");
            JsonObject u = st.findUser(name);
            if (u == null) {
                throw new Resp.Fail("该手机号未注册");
            }
            checkCode("mobile", J.str(u, "mobile"), r.any("verify", "code"));
            return login(u, name);
        });
        s.on("user/phonenumber/Login", r -> {
            // One-key login by the device's own number always fails in this stub. It does not
            // answer with an account as the real service would, so the client has to use another
            // way to log in.
            throw new Resp.Fail("本机号码一键登录不可用");
        });
        s.on("user/phonenumber/GetAuthInfo", r -> {
            throw new Resp.Fail("本机号码一键登录不可用");
        });
        s.on("user/login/AutoLogin", r -> {
            me(r);
            return r.token;
        });
        s.on("user/login/Logout", r -> {
            if (r.token != null) {
                st.sessions.remove(r.token);
            }
            Resp out = Resp.ok(true, "退出成功");
            out.setCookie = "session_id=; Path=/; Max-Age=0";
            return out;
        });

        // -- codes --
        s.on("user/verify/GetMobileVerify", r -> {
            String m = r.any("mobile", "account");
            // RetrievePwdFragment/RetrievePayPwdFragment send no number while logged in: the account's own mobile
            if (m.isEmpty() && r.user != null) {
                m = J.str(r.user, "mobile");
                if (m.isEmpty()) {
                    throw new Resp.Fail("请先绑定手机号");
                }
            }
            if (!m.matches("\\d{5,15}")) {
                throw new Resp.Fail("请输入正确的手机号");
            }
            JsonObject u = st.findUser(m);
            if ("1".equals(r.s("is_new")) && u != null) {
                throw new Resp.Fail("该手机号已注册");
            }
            issue("mobile", m);
            return true;
        });
        s.on("user/verify/GetSmsCode", r -> {
            JsonObject u = me(r);
            issue("mobile", J.str(u, "mobile"));
            return true;
        });
        s.on("user/verify/GetEmailVerify", r -> {
            String m = r.any("email", "account");
            if (!m.contains("@")) {
                throw new Resp.Fail("请输入正确的邮箱");
            }
            if ("1".equals(r.s("is_new")) && st.findUser(m) != null) {
                throw new Resp.Fail("该邮箱已注册");
            }
            issue("email", m);
            return true;
        });
        s.on("user/verify/CheckMobileVerify", r -> {
            checkCode("mobile", r.any("mobile", "account"), r.any("verify", "code"));
            return true;
        });
        s.on("user/verify/CheckSmsVerifyValid", r -> {
            checkCode("mobile", r.any("mobile", "account"), r.any("verify", "code"));
            return true;
        });
        s.on("user/verify/CheckEmailVerify", r -> {
            checkCode("email", r.any("email", "account"), r.any("verify", "code"));
            return true;
        });
        s.on("user/user/CheckMobileExist", r -> st.findUser(r.any("mobile", "account")) != null);

        // -- register --
        s.on("user/register/GetRegisterInfo", r -> J.obj("introducer", J.arr(new ArrayList<>()),
                "require", J.arr(java.util.Arrays.asList("mobile")),
                "show", J.arr(java.util.Arrays.asList("mobile", "nickname", "paypwd", "intro")),
                "intro", "", "intro_by_area", 0, "is_show_agreement", 1, "edit_intro", 1,
                "new_username", "", "edit_username", 1));
        s.on("user/user/GetIntroducer", r -> {
            List<String> names = new ArrayList<>();
            for (JsonObject u : st.t("users").all()) {
                if (J.str(u, "province").equals(r.s("province")) && (r.s("city").isEmpty()
                        || J.str(u, "city").equals(r.s("city")))) {
                    names.add(J.str(u, "username"));
                }
            }
            return names;
        });
        s.on("user/register/RegisterCheck", r -> {
            checkFree(r);
            return true;
        });
        H register = r -> {
            checkFree(r);
            String mobile = r.s("mobile");
            if (mobile.isEmpty()) {
                throw new Resp.Fail("请输入手机号");
            }
            checkCode("mobile", mobile, r.any("verify_sms", "verify", "code"));
            String p1 = s.rsa.plain(r.any("passwd_one", "password", "passwd"));
            String p2 = r.has("passwd_two") ? s.rsa.plain(r.s("passwd_two")) : p1;
            if (p1 == null || p1.length() < 6) {
                throw new Resp.Fail("密码长度至少6位");
            }
            if (!p1.equals(p2)) {
                throw new Resp.Fail("两次密码不一致");
            }
            String intro = r.s("intro");
            if (!intro.isEmpty() && st.findUser(intro) == null) {
                throw new Resp.Fail("推荐人不存在");
            }
            String username = r.has("username") ? r.s("username") : mobile;
            JsonObject u = newUser(username, mobile, p1);
            if (r.has("nickname")) {
                u.addProperty("nickname", r.s("nickname"));
            }
            if (r.has("pay_password")) {
                u.addProperty("pay_password", hash(s.rsa.plain(r.s("pay_password"))));
            }
            u.addProperty("intro", intro);
            J.putAll(u, r.p, "province", "province_code", "city", "city_code", "county", "county_code", "town",
                    "town_code", "address");
            return J.obj("username", username, "uid", J.str(u, "id"));
        };
        s.on("user/register/Register", register);
        s.on("user/register/RegisterApp", register);
        // This answers a fixed image path under the site. No captcha is made, and the register
        // handler never checks one.
        s.on("user/register/CaptchaSrc", r -> s.baseSite() + "img/captcha.png");

        // -- profile --
        H getInfo = r -> {
            String name = r.s("username");
            JsonObject u = me(r);
            if (!name.isEmpty() && !name.equals(J.str(u, "username"))) {
                JsonObject o = st.findUser(name);
                if (o == null) {
                    throw new Resp.Fail("用户不存在");
                }
                return pub(o);
            }
            return info(u);
        };
        s.on("user/user/GetUserInfo", getInfo);
        s.on("user/user/GetOtherInfo", r -> {
            JsonObject o = st.findUser(r.any("uid", "username", "user_id", "id", "account"));
            if (o == null) {
                throw new Resp.Fail("用户不存在");
            }
            JsonObject p = pub(o);
            if (r.user != null) {
                int me = J.i(r.user, "id");
                p.addProperty("is_follow", ImApi.follows(st, me, J.i(o, "id")) ? 1 : 0);
            }
            return p;
        });
        s.on("user/user/SetUserInfo", r -> {
            JsonObject u = me(r);
            if (r.p.containsKey("avatar")) {
                u.addProperty("logo", r.s("avatar"));
            }
            if (r.p.containsKey("sex")) {
                u.addProperty("sex", r.i("sex", 0));
            }
            for (String k : new String[]{"nickname", "birthday", "province", "city", "county", "town", "province_code",
                    "city_code", "county_code", "town_code", "address", "synopsis", "logo_fandom_bg", "backgroud", "logo"}) {
                if (r.p.containsKey(k)) {
                    u.addProperty(k, r.s(k));
                }
            }
            return true;
        });
        s.on("user/robot/Name", r -> {
            me(r).addProperty("robot", r.s("robot_name"));
            return true;
        });

        // -- passwords --
        s.on("user/password/editPwd", r -> {
            JsonObject u = me(r);
            boolean pay = "pay".equals(r.s("type")) || "2".equals(r.s("type"));
            String np = s.rsa.plain(r.s("newPwd"));
            if (np == null || np.length() < 6) {
                throw new Resp.Fail("密码长度至少6位");
            }
            if (!np.equals(s.rsa.plain(r.s("rePwd")))) {
                throw new Resp.Fail("两次密码不一致");
            }
            String field = pay ? "pay_password" : "password";
            boolean set = !J.str(u, field).isEmpty();
            String old = r.s("oldPwd");
            boolean byOld = set && !old.isEmpty() && !s.rsa.plain(old).isEmpty()
                    && hash(s.rsa.plain(old)).equals(J.str(u, field));
            boolean bySms = r.has("verify_sms") && codeOk("mobile", J.str(u, "mobile"), r.s("verify_sms"));
            if (set && !byOld && !bySms) {
                throw new Resp.Fail(r.has("verify_sms") ? "验证码错误" : "原密码错误");
            }
            u.addProperty(field, hash(np));
            if (pay) {
                return J.obj("guid", "");
            }
            // A new login password ends the other sessions: the caller keeps the new token.
            st.sessions.values().removeIf(id -> id == J.i(u, "id"));
            String tok = token();
            st.sessions.put(tok, J.i(u, "id"));
            Resp out = Resp.ok(J.obj("guid", tok), "修改成功");
            out.setCookie = "session_id=" + tok + "; Path=/";
            return out;
        });
        s.on("user/password/CheckPwd", r -> {
            JsonObject u = me(r);
            String sent = r.any("password", "pwd", "pay_password", "paypwd");
            boolean pay = "pay".equals(r.s("type")) || "2".equals(r.s("type")) || r.has("pay_password") || r.has("paypwd");
            if (pay) {
                checkPayPwd(s, u, sent);
            } else if (!loginPwdOk(s, u, sent)) {
                throw new Resp.Fail("密码错误");
            }
            return true;
        });
        s.on("user/password/FindPwd", r -> {
            String mode = r.s("mode");
            JsonObject u = st.findUser(r.any("mobile", "account", "username"));
            if (u == null) {
                throw new Resp.Fail("账号不存在");
            }
            if ("1".equals(mode)) {
                checkCode("mobile", J.str(u, "mobile"), r.s("verify"));
            } else if ("2".equals(mode)) {
                checkCode("email", r.s("account"), r.s("verify"));
            } else {
                String code = r.s("code");
                boolean ok = code.equals(J.str(u, "reset_code")) && !code.isEmpty();
                if (!ok && !J.str(u, "pay_password").isEmpty() && !code.isEmpty()) {
                    ok = hash(s.rsa.plain(code)).equals(J.str(u, "pay_password"));
                }
                if (!ok) {
                    throw new Resp.Fail("验证失败");
                }
                u.remove("reset_code");
            }
            String np = s.rsa.plain(r.s("password"));
            if (np == null || np.length() < 6) {
                throw new Resp.Fail("密码长度至少6位");
            }
            if (r.has("repwd") && !np.equals(s.rsa.plain(r.s("repwd")))) {
                throw new Resp.Fail("两次密码不一致");
            }
            u.addProperty("2".equals(r.s("type")) ? "pay_password" : "password", hash(np));
            return true;
        });
        s.on("user/password/GetPwdQuestionDefault", r -> java.util.Arrays.asList("您母亲的姓名是？",
                "您父亲的姓名是？", "您的出生地是？", "您小学的名称是？", "您最喜欢的颜色是？", "您配偶的生日是？"));
        s.on("user/password/CheckSet", r -> {
            JsonObject u = me(r);
            if (!loginPwdOk(s, u, r.s("password"))) {
                throw new Resp.Fail("登录密码错误");
            }
            checkCode("mobile", J.str(u, "mobile"), r.s("verify"));
            String code = token();
            u.addProperty("question_code", code);
            return J.obj("code", code);
        });
        s.on("user/password/SetPwdQuestion", r -> {
            JsonObject u = me(r);
            if (!r.s("code").equals(J.str(u, "question_code")) || r.s("code").isEmpty()) {
                throw new Resp.Fail("验证已失效，请重新验证");
            }
            JsonArray qs = J.parse(r.s("question")).getAsJsonArray();
            if (qs.size() < 3) {
                throw new Resp.Fail("请设置三个密保问题");
            }
            u.add("questions", qs);
            u.remove("question_code");
            return true;
        });
        s.on("user/password/GetPwdQuestion", r -> {
            JsonObject u = st.findUser(r.any("account", "username"));
            if (u == null) {
                throw new Resp.Fail("账号不存在");
            }
            List<String> qs = new ArrayList<>();
            if (u.has("questions")) {
                for (JsonElement q : u.getAsJsonArray("questions")) {
                    qs.add(J.str(q.getAsJsonObject(), "question"));
                }
            }
            return qs;
        });
        s.on("user/password/CheckPwdQuestion", r -> {
            JsonObject u = st.findUser(r.any("username", "account"));
            if (u == null || !u.has("questions")) {
                throw new Resp.Fail("未设置密保问题");
            }
            JsonArray sent = J.parse(r.s("question")).getAsJsonArray();
            JsonArray mine = u.getAsJsonArray("questions");
            for (JsonElement m : mine) {
                String q = J.str(m.getAsJsonObject(), "question");
                boolean ok = false;
                for (JsonElement a : sent) {
                    if (q.equals(J.str(a.getAsJsonObject(), "question"))) {
                        ok = J.str(m.getAsJsonObject(), "answer").equals(J.str(a.getAsJsonObject(), "answer"));
                    }
                }
                if (!ok) {
                    throw new Resp.Fail("密保答案错误");
                }
            }
            String code = token();
            u.addProperty("reset_code", code);
            return J.obj("code", code);
        });

        // -- bind mobile / e-mail / social --
        s.on("user/login/MobileBind", r -> {
            JsonObject u = me(r);
            String m = r.any("mobile", "account");
            checkCode("mobile", m, r.any("verify", "code", "token"));
            JsonObject other = st.findUser(m);
            if (other != null && other != u) {
                throw new Resp.Fail("该手机号已被绑定");
            }
            u.addProperty("mobile", m);
            return true;
        });
        s.on("user/login/EmailBind", r -> {
            JsonObject u = me(r);
            String m = r.any("email", "account");
            checkCode("email", m, r.any("verify", "code", "token"));
            u.addProperty("email", m);
            return true;
        });
        s.on("user/login/GetSocialBindList", r -> {
            JsonObject u = me(r);
            JsonObject binds = u.has("binds") ? u.getAsJsonObject("binds") : new JsonObject();
            List<JsonObject> out = new ArrayList<>();
            for (String[] t : new String[][]{{"mobile", "手机"}, {"weixin", "微信"}, {"qq", "QQ"}, {"email", "邮箱"}}) {
                // the mobile and e-mail rows show the account's own; weixin and qq its social bindings
                String target = t[0].equals("mobile") || t[0].equals("email") ? J.str(u, t[0]) : J.str(binds, t[0]);
                out.add(J.obj("type", t[0], "name", t[1], "status", target.isEmpty() ? 0 : 1, "target", target));
            }
            return out;
        });
        s.on("user/login/UnbindUser", r -> {
            JsonObject u = me(r);
            if (u.has("binds")) {
                u.getAsJsonObject("binds").remove(r.s("type"));
            }
            return true;
        });
        H bindSocial = r -> {
            String openid = r.any("openid", "unionid");
            String type = r.s("type");
            if (openid.isEmpty()) {
                throw new Resp.Fail("缺少第三方账号信息");
            }
            JsonObject u = r.user;
            String name = r.any("name", "account", "username", "mobile");
            // BindExsitAccountFragment and NewAccountFragment send the password (RSA) as "pass"
            String pwd = r.any("pass", "passwd", "password", "pwd");
            if (u == null && "1".equals(r.s("iscreate"))) {
                // NewAccountFragment: a new account for the mobile (SMS code checked), then the binding
                if (!name.matches("\\d{5,15}")) {
                    throw new Resp.Fail("请输入正确的手机号");
                }
                if (st.findUser(name) != null) {
                    throw new Resp.Fail("该手机号已注册");
                }
                checkCode("mobile", name, r.any("verify", "verify_sms", "code"));
                String plain = s.rsa.plain(pwd);
                if (plain == null || plain.length() < 6) {
                    throw new Resp.Fail("密码长度至少6位");
                }
                String intro = r.s("intro");
                if (!intro.isEmpty() && st.findUser(intro) == null) {
                    throw new Resp.Fail("推荐人不存在");
                }
                u = newUser(name, name, plain);
                if (!r.s("nickname").isEmpty()) {
                    u.addProperty("nickname", r.s("nickname"));
                }
                u.addProperty("logo", r.s("logo"));
                u.addProperty("sex", r.i("sex", 0));
                u.addProperty("intro", intro);
            } else if (u == null) {
                u = st.findUser(name);
                if (u == null || !loginPwdOk(s, u, pwd)) {
                    throw new Resp.Fail("用户名或密码错误");
                }
            }
            if (!u.has("binds")) {
                u.add("binds", new JsonObject());
            }
            u.getAsJsonObject("binds").addProperty(type, openid);
            // BindUserBySocialDoBind (LoginRegister.threeBind) reads the logged-in Account; the other
            // callers (BindPresenter, BindAccountViewModel) read a Boolean and log in apart
            return r.route.endsWith("dobind") ? login(u, J.str(u, "username")) : true;
        };
        s.on("user/login/BindUserBySocial", bindSocial);
        s.on("user/login/BindUserBySocialDoBind", bindSocial);
        s.on("user/login/BindUserBySocialPreCheck", r -> {
            JsonObject u = st.findUser(r.any("mobile", "account"));
            return J.obj("is_exist", u != null ? 1 : 0, "username", u == null ? "" : J.str(u, "username"));
        });
        s.on("user/login/GetBindOrSocialInfo", r -> {
            String openid = r.any("openid", "unionid");
            String type = r.s("type");
            for (JsonObject u : st.t("users").all()) {
                if (u.has("binds") && openid.equals(J.str(u.getAsJsonObject("binds"), type)) && !openid.isEmpty()) {
                    // LoginPresenter: status 1 = bound, logged in; 0 = to the binding screens
                    return login(u, J.str(u, "username"), J.obj("status", 1));
                }
            }
            return J.obj("status", 0, "openid", openid, "type", type);
        });

        // -- real-name verification --
        s.on("user/approve/GetApproveInfo", r -> {
            JsonObject u = me(r);
            JsonObject a = u.has("approve") ? u.getAsJsonObject("approve").deepCopy() : J.obj("status", "-1");
            a.addProperty("username", J.str(u, "username"));
            a.addProperty("user_id", J.str(u, "id"));
            a.add("card_types", J.arr(java.util.Arrays.asList(J.obj("card_name", "身份证", "card_id", "1"))));
            return a;
        });
        s.on("user/user/UserApprove", r -> {
            JsonObject u = me(r);
            if (r.s("truename").isEmpty() || r.s("card_no").isEmpty()) {
                throw new Resp.Fail("请填写真实姓名和证件号");
            }
            JsonObject a = new JsonObject();
            for (java.util.Map.Entry<String, String> e : r.p.entrySet()) {
                a.addProperty(e.getKey(), e.getValue());
            }
            JsonArray imgs = new JsonArray();
            for (String img : r.s("img_card").split(",")) {
                if (!img.isEmpty()) {
                    imgs.add(img);
                }
            }
            a.add("img_card", imgs);
            // Reviewed at once: a verification with name and number passes.
            a.addProperty("status", "1");
            u.add("approve", a);
            u.addProperty("approve_user", 1);
            u.addProperty("truename", r.s("truename"));
            return true;
        });

        // -- addresses --
        s.on("user/address/lists", r -> {
            int id = uid(r);
            return J.copies(addresses(id));
        });
        s.on("user/address/insert", r -> {
            int id = uid(r);
            JsonObject a = new JsonObject();
            a.addProperty("user_id", id);
            fillAddress(a, r);
            if (addresses(id).isEmpty()) {
                a.addProperty("is_default", 1);
            }
            st.t("addresses").add(a);
            if (J.i(a, "is_default") == 1) {
                setDefault(id, J.i(a, "id"));
            }
            return J.obj("id", J.str(a, "id"));
        });
        s.on("user/address/update", r -> {
            JsonObject a = myAddress(r);
            fillAddress(a, r);
            if (J.i(a, "is_default") == 1) {
                setDefault(uid(r), J.i(a, "id"));
            }
            return true;
        });
        s.on("user/address/delete", r -> {
            JsonObject a = myAddress(r);
            st.t("addresses").remove(J.i(a, "id"));
            return true;
        });
        s.on("user/address/setDefault", r -> {
            JsonObject a = myAddress(r);
            setDefault(uid(r), J.i(a, "id"));
            return true;
        });
        s.on("user/address/Info", r -> J.copy(myAddress(r)));
        s.on("user/address/DefaultAddress", r -> {
            int id = uid(r);
            for (JsonObject a : addresses(id)) {
                if (J.i(a, "is_default") == 1) {
                    return J.copy(a);
                }
            }
            List<JsonObject> all = addresses(id);
            if (all.isEmpty()) {
                throw new Resp.Fail("请添加收货地址");
            }
            return J.copy(all.get(0));
        });

        // -- bank cards --
        s.on("user/bank/GetBankConf", r -> J.copies(st.t("banks").all()));
        s.on("user/bank/Lists", r -> {
            int id = uid(r);
            return J.obj("is_add", 1, "list", J.copies(st.t("bankcards").where(c -> J.i(c, "user_id") == id)));
        });
        H addCard = r -> {
            JsonObject u = me(r);
            if (r.has("paypwd") || r.has("pay_password")) {
                checkPayPwd(s, u, r.any("paypwd", "pay_password"));
            }
            String no = r.any("bankcard", "bank_no", "card_no", "card_id");
            if (no.isEmpty()) {
                throw new Resp.Fail("请输入银行卡号");
            }
            JsonObject old = r.has("id") ? st.t("bankcards").get(r.s("id")) : null;
            if (old != null && J.i(old, "user_id") != J.i(u, "id")) {
                throw new Resp.Fail("银行卡不存在");
            }
            JsonObject c = old != null ? old : new JsonObject();
            for (java.util.Map.Entry<String, String> e : r.p.entrySet()) {
                if (!e.getKey().equals("paypwd") && !e.getKey().equals("pay_password")) {
                    c.addProperty(e.getKey(), e.getValue());
                }
            }
            if (old != null) {
                c.addProperty("id", J.i(old, "id"));
            } else {
                c.remove("id");
            }
            c.addProperty("user_id", J.i(u, "id"));
            c.addProperty("bankcard", no);
            JsonObject bank = st.t("banks").first(b -> J.str(b, "id").equals(r.any("bank_id", "bank", "bank_code")));
            if (bank != null && r.s("bankname").isEmpty()) {
                c.addProperty("bankname", J.str(bank, "name"));
                c.addProperty("bank_id", J.str(bank, "id"));
            }
            // NewAddBankCard (user/hfuserinfo/Insert) reads its card back as bankuser (holder),
            // bankaddress (shown in its ID number field) and bankname
            if (r.has("card_id")) {
                c.addProperty("bankuser", r.s("card_name"));
                c.addProperty("bankaddress", r.s("cert_id"));
                if (r.has("bank_name")) {
                    c.addProperty("bankname", r.s("bank_name"));
                }
            }
            // the card pickers (YinHangKaAdapter/YinHangKaAdapters) show Card.getName() as the bank
            c.addProperty("name", J.str(c, "bankname"));
            if (J.str(c, "truename").isEmpty()) {
                c.addProperty("truename", J.str(u, "truename"));
            }
            if (old == null) {
                int mine = st.t("bankcards").where(x -> J.i(x, "user_id") == J.i(u, "id")).size();
                c.addProperty("is_default", mine == 0 ? 1 : 0);
                st.t("bankcards").add(c);
            }
            // AppApiRepository.addBankCard/addNewBankCard read a Boolean
            return true;
        };
        s.on("user/bank/Insert", addCard);
        s.on("user/hfuserinfo/Insert", addCard);
        H delCard = r -> {
            int id = uid(r);
            JsonObject c = st.t("bankcards").get(r.s("id"));
            if (c == null || J.i(c, "user_id") != id) {
                throw new Resp.Fail("银行卡不存在");
            }
            st.t("bankcards").remove(r.s("id"));
            return true;
        };
        s.on("user/bank/Delete", delCard);
        s.on("user/hfuserinfo/Delete", delCard);
        s.on("user/bank/SetDefault", r -> {
            int id = uid(r);
            JsonObject c = st.t("bankcards").get(r.s("id"));
            if (c == null || J.i(c, "user_id") != id) {
                throw new Resp.Fail("银行卡不存在");
            }
            for (JsonObject x : st.t("bankcards").where(x -> J.i(x, "user_id") == id)) {
                x.addProperty("is_default", x == c ? 1 : 0);
            }
            return true;
        });
        // NewAddBankCard's pickers (BankBean {title, value}): the banks; the provinces, or with code a
        // province's cities
        s.on("pay/adapay/BankCodes", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : st.t("banks").all()) {
                out.add(J.obj("title", J.str(b, "name"), "value", J.str(b, "id")));
            }
            return out;
        });
        s.on("pay/adapay/Area", r -> {
            String parent = r.has("code") ? r.s("code") : "0";
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.t("areas").where(a -> J.str(a, "pcode").equals(parent) && J.i(a, "level") <= 2)) {
                out.add(J.obj("title", J.str(a, "name"), "value", J.str(a, "code")));
            }
            return out;
        });
    }

    private void checkFree(Req r) {
        if (r.has("username") && st.findUser(r.s("username")) != null) {
            throw new Resp.Fail("用户名已存在");
        }
        if (r.has("mobile") && st.findUser(r.s("mobile")) != null) {
            throw new Resp.Fail("该手机号已注册");
        }
    }

    private List<JsonObject> addresses(int uid) {
        return st.t("addresses").where(a -> J.i(a, "user_id") == uid);
    }

    private JsonObject myAddress(Req r) {
        int id = uid(r);
        JsonObject a = st.t("addresses").get(r.any("id", "address_id", "aid"));
        if (a == null || J.i(a, "user_id") != id) {
            throw new Resp.Fail("地址不存在");
        }
        return a;
    }

    private void setDefault(int uid, int id) {
        for (JsonObject a : addresses(uid)) {
            a.addProperty("is_default", J.i(a, "id") == id ? 1 : 0);
        }
    }

    private static void fillAddress(JsonObject a, Req r) {
        J.putAll(a, r.p, "province", "city", "county", "town", "province_code", "city_code", "county_code",
                "town_code", "address", "contact", "tel", "zipcode");
        if (r.p.containsKey("is_default")) {
            a.addProperty("is_default", r.i("is_default", 0));
        }
        if (!a.has("is_default")) {
            a.addProperty("is_default", 0);
        }
        a.addProperty("mobile", J.str(a, "tel"));
        a.addProperty("name", J.str(a, "contact"));
        a.addProperty("detail", J.str(a, "address"));
    }
}
