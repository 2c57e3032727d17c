package appserver;

import appserver.AppServer.H;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The rest: the start config (config.json, shop config), the batch call execAll, uploads (chat
 * files, OSS form posts, video) stored under the server's folder and served back by URL,
 * agreements, version, share data, feedback and the log/crash reports, the distance matrix, and
 * the web pages the fixed https names lead to (shop, article, pay pages).
 */
final class MiscApi {
    private final AppServer s;
    private final Store st;

    MiscApi(AppServer s) {
        this.s = s;
        this.st = s.store;
    }

    /** The config the app fetches at start, pointing at this machine. */
    JsonObject config() {
        return J.obj("im_addr", s.xmpp.addr, "im_appid", s.xmpp.domain, "im_addr_web", "",
                "im_addr_upload", s.baseSite() + "im/file/Upload", "is_enable_im", 1, "is_enable_sign", 1,
                "is_enable_app", 1, "app_disable_msg", "", "is_enable_offlinesupply", 1, "is_enable_mmverify", 0,
                "elect_voucher", 0, "is_open_collect", 1, "is_open_invoice", 1, "quick_order", 1, "shop_order_receive", 0,
                "shop_order_receive_day", 0, "app_login_qq", 2, "app_login_wx", 2, "app_login_dy", 2, "open", "1",
                "pwd_level", 0, "pwd_level_str", "", "user_data_report", 0, "phone_number", 0, "area_version",
                st.t("areas").size(), "cdn_domain", s.baseSite(), "logo_mobile", "", "logo_mobile_abort_logo", "",
                "web_name", "商城", "web_address", s.baseSite(), "copyright", "", "domain", s.baseSite(),
                "wx_open_appid", "", "qq_open_appid", "", "qq_open_appid_android", "", "baidu_map_ak", "",
                "baidu_map_ak_android", "", "short_video_time_min", 3, "short_video_time_max", 15,
                "intro", 1, "friend", 1, "skill", 0, "help", 0, "tuiguang", 0, "share_order", 0, "wm", 0, "livevideo", 0,
                "playback", 0, "is_open_appupload", 0, "exchanges", new JsonArray());
    }

    static Object share(AppServer s, Req r) {
        Store st = s.store;
        String type = r.any("type", "data_table");
        String target = r.any("target", "id", "data_id");
        String title;
        String content;
        String logo = "";
        String link;
        switch (type) {
            case "product": {
                JsonObject p = st.t("products").get(target);
                if (p == null) {
                    throw new Resp.Fail("商品不存在");
                }
                title = J.str(p, "product_name");
                content = "¥" + J.str(p, "sell_price");
                logo = J.str(p, "image");
                link = "https://shop.example/wap/#/product/detail/" + target;
                break;
            }
            case "article": {
                JsonObject a = st.t("articles").get(target);
                if (a == null) {
                    throw new Resp.Fail("文章不存在");
                }
                title = J.str(a, "title");
                content = J.str(a, "content").replaceAll("<[^>]*>", "");
                logo = J.str(a, "cover");
                link = "https://articles.example/home/article/info/appid/" + s.xmpp.domain + "/id/" + target;
                break;
            }
            case "supply": {
                JsonObject sh = ShopApi.shop(st, target);
                if (sh == null) {
                    throw new Resp.Fail("店铺不存在");
                }
                title = J.str(sh, "name");
                content = J.str(sh, "address");
                logo = J.str(sh, "logo");
                link = "https://shop.example/wap/#/supply/index/" + target;
                break;
            }
            case "group": {
                JsonObject g = ImApi.group(st, target);
                if (g == null) {
                    throw new Resp.Fail("群组不存在");
                }
                title = J.str(g, "name");
                content = J.str(g, "desc");
                logo = J.str(g, "avatar");
                link = s.baseSite() + "wap/#/group/" + target;
                break;
            }
            default: {
                JsonObject u = r.user;
                title = "邀请你加入";
                content = u == null ? "" : J.str(u, "nickname") + "邀请你注册";
                logo = u == null ? "" : J.str(u, "logo");
                link = s.baseSite() + "wap/#/register" + (u == null ? "" : "?intro=" + J.str(u, "username"));
            }
        }
        return J.obj("title", title, "content", content, "logo", logo, "url", link, "link", link, "type", 0,
                "bg_app_share", "", "qrcode", link, "data_table", type, "data_id", target);
    }

    /** Stores an upload and returns the URL it is served at. */
    String store(String folder, String name, byte[] data) throws IOException {
        String safe = name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (safe.isEmpty()) {
            safe = "file";
        }
        String rel = (folder == null || folder.isEmpty() ? "up" : folder.replaceAll("[^A-Za-z0-9_-]", "_")) + "/"
                + UUID.randomUUID().toString().replace("-", "").substring(0, 12) + "_" + safe;
        Path p = s.dir.resolve("files").resolve(rel);
        Files.createDirectories(p.getParent());
        Files.write(p, data);
        return s.baseSite() + "files/" + rel;
    }

    /** GET <site>files/<path>: an uploaded file. */
    static Resp file(AppServer s, String rel) throws IOException {
        Path base = s.dir.resolve("files").normalize();
        Path p = base.resolve(java.net.URLDecoder.decode(rel, "UTF-8")).normalize();
        if (!p.startsWith(base) || !Files.isRegularFile(p)) {
            return Resp.raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        String ct = Files.probeContentType(p);
        return Resp.raw(200, ct == null ? "application/octet-stream" : ct, Files.readAllBytes(p));
    }

    /** Web pages behind the fixed https names and BASE_SITE (no route matched). */
    static Resp page(AppServer s, Req r, String path) throws IOException {
        Store st = s.store;
        if (path.startsWith("img/") && path.endsWith(".png")) {
            return Resp.raw(200, "image/png", placeholder(path));
        }
        if (path.startsWith("oss/upload/")) {
            return file(s, "oss/" + path.substring("oss/upload/".length()));
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(".*article/info/appid/[^/]+/id/(\\d+).*").matcher(path);
        if (m.matches()) {
            JsonObject a;
            synchronized (st) {
                a = st.t("articles").get(m.group(1));
            }
            if (a == null) {
                return Resp.raw(404, "text/html; charset=utf-8", "<html><body>文章不存在</body></html>".getBytes(StandardCharsets.UTF_8));
            }
            return Resp.html("<html><head><meta charset=\"utf-8\"><title>" + esc(J.str(a, "title")) + "</title></head><body><h1>"
                    + esc(J.str(a, "title")) + "</h1>" + J.str(a, "content") + "</body></html>");
        }
        if (path.startsWith("pay/web/")) {
            String no = path.substring("pay/web/".length());
            BigDecimalHolder total = new BigDecimalHolder();
            boolean paid = true;
            synchronized (st) {
                for (JsonObject p : st.t("payables").where(x -> J.str(x, "pay_no").equals(no))) {
                    total.v = total.v.add(J.money(p, "amount"));
                    paid &= J.i(p, "paid") == 1;
                }
            }
            return Resp.html("<html><head><meta charset=\"utf-8\"><title>支付</title></head><body><p>支付单 " + esc(no)
                    + "</p><p>金额 ¥" + J.m(total.v) + "</p><p>" + (paid ? "已支付" : "等待支付") + "</p></body></html>");
        }
        if (path.isEmpty() || path.startsWith("wap") || path.equals("account-cancel") || path.startsWith("home")) {
            return Resp.html("<html><head><meta charset=\"utf-8\"><title>商城</title></head><body><div id=\"app\"></div>"
                    + "<script>document.getElementById('app').innerText=location.hash;</script></body></html>");
        }
        return null;
    }

    /** The seed data's pictures: a small PNG in a colour taken from the name. */
    static byte[] placeholder(String name) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static final class BigDecimalHolder {
        java.math.BigDecimal v = java.math.BigDecimal.ZERO;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    void routes() {
        // WelcomActivity reads it with toGetApi, as the data of the usual envelope
        s.on("static/common/config.json", r -> config());
        s.on("basic/config/GetShopConfig", r -> config());
        s.on("execAll", r -> {
            JsonObject out = new JsonObject();
            JsonElement payload = J.parse(r.s("payload").isEmpty() ? "{}" : r.s("payload"));
            for (Map.Entry<String, JsonElement> en : payload.getAsJsonObject().entrySet()) {
                JsonObject call = en.getValue().getAsJsonObject();
                String url = J.str(call, "url").toLowerCase();
                H h = s.routes.get(url.startsWith("/") ? url.substring(1) : url);
                Req sub = r.sub(url, call.has("params") && call.get("params").isJsonObject()
                        ? call.getAsJsonObject("params") : new JsonObject());
                JsonObject res;
                try {
                    if (h == null) {
                        throw new Resp.Fail("接口不存在");
                    }
                    Object o = h.handle(sub);
                    res = o instanceof Resp ? J.parse(new String(((Resp) o).bytes, StandardCharsets.UTF_8)).getAsJsonObject()
                            : J.obj("status", 1, "info", "", "data", o);
                } catch (Resp.Fail f) {
                    res = J.obj("status", f.status, "info", f.getMessage(), "data", null);
                }
                out.add(en.getKey(), res);
            }
            return out;
        });

        // -- uploads --
        H upload = r -> {
            if (r.files.isEmpty()) {
                throw new Resp.Fail("请选择文件");
            }
            List<String> urls = new ArrayList<>();
            for (Req.Part f : r.files) {
                urls.add(store(r.s("type"), f.fileName, f.data));
            }
            if (r.files.size() == 1 && !r.files.get(0).field.endsWith("[]")) {
                return J.obj("url", urls.get(0), "path", urls.get(0), "name", r.files.get(0).fileName);
            }
            return urls;
        };
        // chat files (FileUploaderTask) and DownUploadService.uploadImFile read data as the URL
        s.on("file/Upload", r -> {
            if (r.files.isEmpty()) {
                throw new Resp.Fail("请选择文件");
            }
            return store(r.s("type"), r.files.get(0).fileName, r.files.get(0).data);
        });
        s.on("file/Uploads", r -> {
            List<String> urls = new ArrayList<>();
            for (Req.Part f : r.files) {
                urls.add(store(r.s("type"), f.fileName, f.data));
            }
            return urls;
        });
        s.on("assist/up/fileUpload", upload);
        s.on("user/file/UploadVideo", upload);
        s.on("user/oss/GetOssUploadConf", r -> {
            UserApi.me(r);
            String name = r.has("file_name") ? r.s("file_name") : "file";
            String key = "uploads/" + UUID.randomUUID().toString().replace("-", "").substring(0, 12) + "_"
                    + name.replaceAll("[^A-Za-z0-9._-]", "_");
            return J.obj("oss_type", "xsyoss", "oss_data", J.obj("host", s.baseSite() + "oss/upload", "key", key,
                    "policy", "", "signature", "", "OSSAccessKeyId", "", "AWSAccessKeyId", ""));
        });
        s.on("oss/upload", r -> {
            String key = r.s("key");
            if (key.isEmpty() || key.contains("..") || r.files.isEmpty()) {
                throw new Resp.Fail("上传参数错误");
            }
            Path p = s.dir.resolve("files").resolve("oss").resolve(key).normalize();
            Files.createDirectories(p.getParent());
            Files.write(p, r.files.get(0).data);
            return J.obj("url", s.baseSite() + "oss/upload/" + key);
        });
        s.on("user/oss/GetAliOssStsInfo", r -> {
            throw new Resp.Fail("未开通阿里云OSS");
        });

        // -- texts, versions, sharing --
        s.on("user/user/GetAgreement", r -> {
            String type = r.has("type") ? r.s("type") : "register";
            JsonObject a = st.t("agreements").first(x -> J.str(x, "type").equals(type));
            if (a == null) {
                throw new Resp.Fail("暂无协议");
            }
            return J.str(a, "content");
        });
        s.on("basic/version/GetVersion", r -> {
            // the newest version published for the platform; with none, the caller's own (nothing newer)
            String type = r.has("type") ? r.s("type") : "android";
            List<JsonObject> l = st.t("versions").whereDesc(x -> J.str(x, "type").equals(type));
            if (l.isEmpty()) {
                return J.obj("version", r.s("version"), "version_code", 0, "url", "", "content", "", "is_force", 0);
            }
            return J.copy(l.get(0));
        });
        s.on("user/share/GetShareData", r -> share(s, r));
        s.on("basic/qrcode/CreatePoster", r -> J.obj("url", J.str((JsonObject) share(s, r), "link")));
        s.on("basic/geetest/GetConfig", r -> J.obj("is_open", 0, "gt", "", "challenge", "", "success", 0));
        // CustomerService: the platform's service accounts (seed), {id (chat user), nickname, logo, mobile}
        s.on("user/user/Myservice", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sv : st.t("services").all()) {
                JsonObject u = st.user(J.str(sv, "user_id"));
                if (u != null) {
                    out.add(J.obj("id", J.str(u, "id"), "nickname", J.str(u, "nickname"), "logo", J.str(u, "logo"),
                            "mobile", J.str(u, "mobile")));
                }
            }
            return out;
        });
        H feedback = r -> {
            JsonObject f = new JsonObject();
            for (Map.Entry<String, String> e : r.p.entrySet()) {
                f.addProperty(e.getKey(), e.getValue());
            }
            f.addProperty("user_id", r.user == null ? 0 : J.i(r.user, "id"));
            f.addProperty("w_time", J.now());
            if (!r.files.isEmpty()) {
                JsonArray imgs = new JsonArray();
                for (Req.Part p : r.files) {
                    imgs.add(store("feedback", p.fileName, p.data));
                }
                f.add("imgs", imgs);
            }
            st.t("feedback").add(f);
            return true;
        };
        s.on("user/feedback/Add", feedback);
        s.on("basic/feedback/Add", feedback);
        s.on("public/crash", feedback);
        s.on("public/index", feedback);
        s.on("netcheck/netstatesend", feedback);
        s.on("monitor/saveEfList", feedback);
        s.on("feed/saveFeed", feedback);
        s.on("app/report/Report", feedback);
        s.on("basic/log/CheckLogUpload", r -> J.obj("is_upload", 0, "level", ""));
        s.on("api/msgPush/setToken", r -> {
            JsonObject u = UserApi.me(r);
            u.addProperty("push_token", r.any("token", "device_token", "reg_id"));
            return true;
        });
        s.on("livevideo/rooms/BiuAuth", r -> {
            throw new Resp.Fail("直播未开通");
        });
        s.on("user/im/CheckImReg", r -> {
            JsonObject u = UserApi.me(r);
            if (!s.xmpp.register(J.str(u, "id"))) {
                throw new Resp.Fail("聊天账号注册失败");
            }
            return true;
        });
        // Imitates the Baidu Map route matrix driving call but does less than it: the ak key and
        // any other parameters are never checked, and only a single origin "lat,lng" is read.
        // Several origins joined by "|" split into more than two parts, so the result is empty,
        // while Baidu answers for every origin and destination pair. Duration comes from distance
        // alone: 5000 m gives text "10分钟" and value 602 s, with distance text "5.0公里".
        s.on("routematrix/v2/driving", r -> {
            String[] o = r.s("origins").split(",");
            JsonArray res = new JsonArray();
            if (o.length == 2) {
                double lat = Double.parseDouble(o[0]);
                double lng = Double.parseDouble(o[1]);
                for (String d : r.s("destinations").split("\\|")) {
                    String[] ll = d.split(",");
                    if (ll.length != 2) {
                        continue;
                    }
                    JsonObject fake = J.obj("latitude", ll[0], "longitude", ll[1]);
                    double m = ShopApi.dist(lat, lng, fake);
                    res.add(J.obj("distance", J.obj("text", m >= 1000 ? String.format("%.1f公里", m / 1000) : Math.round(m) + "米",
                            "value", Math.round(m)), "duration", J.obj("text", Math.round(m / 500) + "分钟", "value", Math.round(m / 8.3))));
                }
            }
            return Resp.json(J.obj("status", 0, "message", "成功", "result", res));
        });
    }
}
