/*
 * Builds share QR bitmaps for users, groups, apps, products and shops, reads QR and DataMatrix
 * content from bitmaps or image files with HMS Scan Kit, and routes scanned text to the matching
 * screen. The create methods append query parameters such as qrtype, id and intro to site URLs
 * under HttpMethods.BASE_SITE. parseQrCode runs scanned text through doParse, which recovers those
 * parameters only when the text starts with the base site or with yfshop, then switches on the
 * type and starts an activity through ActivityRouter. Text with no type opens as a web page, goes
 * to the registered saomagou callback, or is shown raw in QrResultActivity. parseScheme separately
 * splits payment-style scheme URIs into scheme, address, amount and token.
 */
package common.app.base.share.qr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.R;
import common.app.base.fragment.mall.api.CommonMallApi;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;
import common.app.im.event.Chat;
import common.app.mall.bean.BusinessDetailBean;
import common.app.pojo.SchemeBean;
import common.app.utils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class QrCodeUtils {
    private static final String TAG = "QrCodeUtils";
    /**
     * Query key holding the routing type; parseQrCode prefers it over KEY_TYPE2 and falls back
     * only when it is absent or empty.
     */
    private static final String KEY_TYPE = "qrtype";
    private static final String KEY_TYPE2 = "type";
    /**
     * Carries the query key intro; app, product and supply codes put their user_id argument under
     * it, while quickpay and userquickpay read it as their second value.
     */
    private static final String KEY_USER_ID = "intro";
    private static final String KEY_ID = "id";
    /**
     * Group codes add this key with the creation time in milliseconds, and the group branch of
     * parseQrCode parses it as a long.
     */
    private static final String TIME = "TIME";

    /**
     * Amount, fixed and remark keys are read only by the quickpay and userquickpay branches.
     */
    private static final String KEY_TOTAL = "total";
    private static final String KEY_FIXED = "fixed";
    private static final String KEY_REMARK = "remark";

    /**
     * Every share URL begins with BASE_SITE, which is what lets doParse recognise codes made here
     * when they are scanned back.
     */
    private static final String URL_BASE = HttpMethods.BASE_SITE + "wap/#/download/share?";

    /**
     * User and app codes reuse the download share page, so they differ only in their qrtype value
     * and in whether the id goes under id or intro.
     */
    private static final String URL_USER = URL_BASE;

    private static final String URL_APP = URL_USER;

    private static final String URL_PRODUCT = HttpMethods.BASE_SITE + "wap/#/product/detail?";

    private static final String URL_SUPPLY = HttpMethods.BASE_SITE + "wap/#/supply/index?";

    private static final String URL_USER_PAY = HttpMethods.BASE_SITE + "wap/#/user/receivables/pay?";
    private static final String URL_OFFLINE = HttpMethods.BASE_SITE + "/wap/#/center/offlineorder/useticket/ticket_no/";

    private static final String URL_OFFLINE_BUSINESS_DETASIL = HttpMethods.BASE_SITE + "/wap/#/offline/supplydetail/";

    /**
     * Context used for every activity start, toast and string lookup in the instance methods.
     */
    private Context mContext;
    private CommonMallApi mApi = new CommonMallApi();
    private Gson gson = new Gson();
    /**
     * Wallet screen title; set by the two-argument parseQrCode and kept for later calls on the
     * same instance, since nothing resets it.
     */
    private String mTitle = "";

    private QrCodeUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Each call builds a fresh instance despite the lock, so the title and the saomagou callback
     * never carry from one instance to another.
     */
    public static synchronized QrCodeUtils createInstance(Context context) {
        return new QrCodeUtils(context);
    }

    /**
     * Renders content as a QR code of the given size with a margin of 2, black on white; a
     * WriterException is printed and null is returned, so callers of every create method must
     * handle null.
     */
    private static Bitmap createQrBitmapByHw(String content, int width, int height) {
        Bitmap bitmap = null;
        int qrcodeType = HmsScan.QRCODE_SCAN_TYPE;
        try {
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapMargin(2).setBitmapColor(Color.BLACK).setBitmapBackgroundColor(Color.WHITE).create();
            bitmap = ScanUtil.buildBitmap(content, qrcodeType, width, height, options);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Decodes the image file at the path and returns the first scan result's text, or an empty
     * string when decoding finds nothing or any exception is thrown.
     */
    public static String analyzeImgFileQr(String url) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                    .setPhotoMode(true)
                    .create();
            HmsScan[] results = ScanUtil.decodeWithBitmap(AppApplication.getInstance().getApplicationContext(), bitmap, options);
            // Only the first result is used; a missing result or an empty original value counts as
            // no code.
            if (results != null && results.length > 0 && results[0] != null && !TextUtils.isEmpty(results[0].getOriginalValue())) {
                return results[0].getOriginalValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns null for a null bitmap but an empty string when no code is found or decoding throws,
     * so callers can tell the two cases apart.
     */
    public static String analyzeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            // 解析二维码/条码.
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                    .setPhotoMode(true)
                    .create();
            HmsScan[] results = ScanUtil.decodeWithBitmap(AppApplication.getInstance().getApplicationContext(), bitmap, options);
            if (results != null && results.length > 0 && results[0] != null && !TextUtils.isEmpty(results[0].getOriginalValue())) {
                return results[0].getOriginalValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Both overloads forward to the HMS renderer; the one-argument form and getQrCode fix the size
     * at 280 by 280.
     */
    private static Bitmap createQrBitmap(String content, int width, int height) {
        return createQrBitmapByHw(content, width, height);
    }

    private static Bitmap createQrBitmap(String content) {
        return createQrBitmapByHw(content, 280, 280);
    }

    public static Bitmap getQrCode(String content) {
        return createQrBitmap(content, 280, 280);
    }

    /**
     * For user_id 42 the content is URL_USER followed by qrtype=user&id=42, which parseQrCode
     * later routes to the user branch.
     */
    public Bitmap getUserQrCode(String user_id) {
        return createQrBitmap(URL_USER + KEY_TYPE + "=user&" + KEY_ID + "=" + user_id, 280, 280);
    }

    /**
     * Returns the URL text rather than a bitmap; the TIME parameter makes each call's content
     * differ and supplies the value the group branch parses as a long.
     */
    public static String getGroupQrCode(String user_id) {
        return URL_BASE + KEY_TYPE + "=TYPE_NORMAL_GROUP&" + KEY_ID + "=" + user_id + "&" + TIME + "=" + System.currentTimeMillis();
    }

    /**
     * App codes put the id under intro rather than id; scanning one back only shows a success
     * toast.
     */
    public Bitmap getAppQrCode(String user_id) {
        return createQrBitmap(URL_APP + KEY_TYPE + "=app&" + KEY_USER_ID + "=" + user_id);
    }

    /**
     * Static, unlike its siblings, because it needs no instance state; the product page URL with
     * qrtype=product routes to the product detail screen when scanned.
     */
    public static Bitmap getProductQrCode(String prod_id, String user_id) {
        return createQrBitmap(URL_PRODUCT + KEY_TYPE + "=product&" + KEY_ID + "=" + prod_id + "&" + KEY_USER_ID + "=" + user_id);
    }

    /**
     * Uses qrtype=product on the supply page URL, so parseQrCode routes the scanned code through
     * the product branch with prod_id.
     */
    public Bitmap getSupplyQrCode(String prod_id, String user_id) {
        return createQrBitmap(URL_SUPPLY + KEY_TYPE + "=product&" + KEY_ID + "=" + prod_id + "&" + KEY_USER_ID + "=" + user_id);
    }

    public Bitmap getOfflineSupplyQrCode(String prod_id, String user_id) {
        return createQrBitmap(URL_OFFLINE_BUSINESS_DETASIL + KEY_TYPE + "=offline_supply&" + KEY_ID + "=" + prod_id + "&" + KEY_USER_ID + "=" + user_id);
    }

    /**
     * Reports whether scanned text carries a qrtype this class recognises; empty text is rejected
     * before parsing. The list is narrower than parseQrCode's switch, which also handles agent,
     * offline_supply, live rooms and others, and only qrtype is checked, not type.
     */
    public static boolean isSupportType(String data) {
        if (TextUtils.isEmpty(data)) return false;
        Map<String, String> map = doParse(data);
        // doParse never returns null and never stores null values, so the switch cannot receive
        // null once the key is present.
        if (map != null && map.containsKey(KEY_TYPE)) {
            String type = map.get(KEY_TYPE);
            switch (type) {
                case "TYPE_NORMAL_GROUP":
                case "user":
                case "app":
                case "order":
                case "product":
                case "supply":
                case "wallet":
                case "chat":
                case "quickpay":
                case "userquickpay":
                    return true;
                default:
                    return false;

            }

        } else {
            return false;
        }
    }

    /**
     * Stores the title before routing; only the wallet branch reads it.
     */
    public void parseQrCode(String data, String title) {
        mTitle = title;
        parseQrCode(data);
    }

    /**
     * Parameters come from doParse, so text not on the base site or yfshop yields an empty map and
     * falls through to the URL or raw-content branches at the end.
     */
    public void parseQrCode(String qr) {
        LogUtil.i(TAG, qr);

        Map<String, String> map = doParse(qr);
        LogUtil.d(TAG, gson.toJson(map) + "数据解析");
        if (map.containsKey(KEY_TYPE) || map.containsKey(KEY_TYPE2)) {
            String type = map.get(KEY_TYPE);
            // An empty qrtype falls back to the type key, so codes that use either key route the
            // same way.
            if (TextUtils.isEmpty(type)) type = map.get(KEY_TYPE2);
            LogUtil.i(TAG, type);
            String id;
            switch (type) {
                // Wallet codes pass their id as the wallet type together with the stored title.
                case "wallet":
                    id = map.get(KEY_ID);
                    Intent intent = ActivityRouter.getIntent(mContext, "com.app.my.Consumption");
                    intent.putExtra("wallet_type", id);
                    intent.putExtra("wallet_title", mTitle);
                    mContext.startActivity(intent);
                    break;
                // Builds an ordered list of intro, agent_type and agent_type_text; any missing key
                // adds null at its position.
                case "agent":
                    //获取跳转参数
                    ArrayList param_list = new ArrayList();
                    param_list.add(map.get(KEY_USER_ID));//ID
                    param_list.add(map.get("agent_type"));
                    param_list.add(map.get("agent_type_text"));
                    LogUtil.i(TAG, param_list + "");
                    mContext.startActivity(ActivityRouter.getArrayStrContentActivity(mContext, "common.app.agent.ui.regitser.AgentRegisterFragment", param_list));
                    break;
                case "order":
                    id = map.get(KEY_ID);
                    Intent orderdetail = ActivityRouter.getIntent(mContext, "com.shop.app.my.OrderDetailActivity");
                    orderdetail.putExtra("orderId", id);
                    mContext.startActivity(orderdetail);
                    break;
                // Group codes come from getGroupQrCode, which always supplies both id and TIME, so
                // both parse here.
                case "TYPE_NORMAL_GROUP":
                    if (map.containsKey(KEY_ID)) {
                        id = map.get(KEY_ID);
                        getQrInfo(id, Long.parseLong(map.get(TIME)));
                    }

                    break;
                // startUserDetailsPage decides between the own profile and another user's detail
                // page.
                case "user":
                    if (map.containsKey(KEY_ID)) {
                        id = map.get(KEY_ID);
                        if (!TextUtils.isEmpty(id))
                            startUserDetailsPage(id);
                    }
                    break;
                // id is the merchant uid and must be non-empty; intro, total and fixed are
                // optional and default to empty strings before the supply lookup in startQuickPay.
                case "quickpay":
                    String to_uid = "";
                    String to_supply_id = "";
                    String amount = "";
                    String percent = "";
                    if (map.containsKey(KEY_ID)) {
                        to_uid = map.get(KEY_ID);
                    }
                    if (map.containsKey(KEY_USER_ID)) {
                        to_supply_id = map.get(KEY_USER_ID);
                    }
                    if (map.containsKey(KEY_TOTAL)) {
                        amount = map.get(KEY_TOTAL);
                    }
                    if (map.containsKey(KEY_FIXED)) {
                        percent = map.get(KEY_FIXED);
                    }
                    if (!TextUtils.isEmpty(to_uid)) {
                        startQuickPay(to_uid, to_supply_id, amount, percent);
                    }
                    break;
                // Like quickpay, but opens the personal receipt screen directly without a network
                // call; intro, total and remark default to empty.
                case "userquickpay":
                    String to_id = "";
                    String id1 = "";
                    String total = "";
                    String remark = "";
                    if (map.containsKey(KEY_ID)) {
                        to_id = map.get(KEY_ID);
                    }
                    if (map.containsKey(KEY_USER_ID)) {
                        id1 = map.get(KEY_USER_ID);
                    }
                    if (map.containsKey(KEY_TOTAL)) {
                        total = map.get(KEY_TOTAL);
                    }

                    if (map.containsKey(KEY_REMARK)) {
                        remark = map.get(KEY_REMARK);
                    }

                    if (!TextUtils.isEmpty(to_id)) {
                        startQuickUserPay(to_id, id1, total, remark);
                    }
                    break;
                // App share codes need no navigation; the scanner only confirms with a toast.
                case "app":
                    Context context = mContext;
                    Toast.makeText(context, context.getString(R.string.share_app_success), Toast.LENGTH_SHORT).show();
                    break;
                case "product":
                    id = map.get(KEY_ID);
                    if (!TextUtils.isEmpty(id))
                        startProductDetailPage(id);
                    break;
                case "supply":
                    id = map.get(KEY_ID);
                    if (!TextUtils.isEmpty(id))
                        startSupplyPage(id);
                    break;
                case "offline_supply":
                    id = map.get(KEY_ID);
                    if (!TextUtils.isEmpty(id))
                        startOfflineBusinessDetail(id);
                    break;
                case "userapprove":
                    ActivityRouter.startActivity(mContext, "com.app.my.authentication.AuthenticationMVVM");
                    break;
                case "supplyapprove":
                    ActivityRouter.startActivity(mContext, "com.shop.app.merchants.merchants.ui.home.BusinessActivity");
                    break;
                // Live room codes open the player with an empty background url and the room id; an
                // empty id does nothing.
                case "live_video_rooms":
                    id = map.get(KEY_ID);
                    if (!TextUtils.isEmpty(id)) {
                        Intent live = ActivityRouter.getIntent(mContext, "com.live.app.ui.activity.txlive.liveplayer.LivePlayerActivity");
                        live.putExtra("bgurl", "");
                        live.putExtra("roomId", id);
                        mContext.startActivity(live);
                    }
                    break;
                // This branch does not check the id, so a chat code without one still opens a
                // conversation.
                case "chat":
                    ActivityRouter.startPContentActivity(mContext, "messager.app.im.ui.fragment.conversion.ConversionFragment", new Chat(0, map.get(KEY_ID), ""));
                    break;
                // The ticket screen opens even when id is absent, receiving an empty ticket_no.
                case "offline_no":
                    String no = "";
                    if (map.containsKey(KEY_ID)) {
                        no = map.get(KEY_ID);
                    }
                    Intent intent_offline = ActivityRouter.getIntent(mContext, "com.app.my.checkquanma.QuanMaInfoActivity");
                    intent_offline.putExtra("ticket_no", no);
                    mContext.startActivity(intent_offline);
                    break;
                // Unrecognised types open the full scanned text in the web view rather than being
                // ignored.
                default:
                    startNewWebPage(qr);
                    break;
            }
        } else if (qr.startsWith("http://") || qr.startsWith("https://")) {
            startNewWebPage(qr);
        } else {
            if (smg != null) {
                smg.addcar(qr);
            } else {
                startContentPage(qr);
            }
        }

    }

    /**
     * Optional callback set through setSaomagou; while non-null it receives every scanned text
     * that is neither a typed code nor a web link, in place of the raw result screen.
     */
    private saomagou smg;

    public interface saomagou {
        void addcar(String b);
    }

    public void setSaomagou(saomagou saomagou) {
        smg = saomagou;
    }

    /**
     * Opens the shared web screen with a generic title and changeTitle set, unlike startWebPage,
     * which omits that flag.
     */
    private void startNewWebPage(String url) {
        Intent webWinterface = ActivityRouter.getIntent(mContext, "common.app.my.Web");
        webWinterface.putExtra("url", url);
        webWinterface.putExtra("title", mContext.getString(R.string.unknow_web_content_title));
        webWinterface.putExtra("changeTitle", true);
        mContext.startActivity(webWinterface);
    }

    /**
     * Turns recognised text into a key-value map; text must start with BASE_SITE minus its final
     * character, or with yfshop, otherwise the map is empty. For BASE_SITE followed by
     * wap/#/download/share?qrtype=user&id=42, the part after the single ? becomes {qrtype=user,
     * id=42}.
     */
    private static Map<String, String> doParse(String data) {
        Map<String, String> map = new HashMap<>();
        // A scanned http link is upgraded to https when the site uses https, so codes produced
        // under either scheme still pass the prefix test below.
        if (HttpMethods.BASE_SITE.startsWith("https") && !data.startsWith("https") && data.startsWith("http")) {
            data = data.replaceFirst("http", "https");
        } else if (HttpMethods.BASE_SITE.startsWith("http") && data.startsWith("https")) {
            data = data.replaceFirst("https", "https");
        }
        // Dropping BASE_SITE's last character loosens the prefix test by one character, so text
        // that differs from it only at that final position still matches.
        if (data.startsWith(HttpMethods.BASE_SITE.substring(0, HttpMethods.BASE_SITE.length() - 1)) || data.startsWith("yfshop")) {
            if (data.contains("?")) {
                String array[] = data.split("\\?");
                // Text with more than one ? splits into more than two parts and leaves the map
                // empty.
                if (array != null && array.length == 2) {
                    data = array[1];
                    if (data.contains("&")) {
                        String array1[] = data.split("\\&");
                        for (int j = 0; j < array1.length; j++) {
                            // Limit 2 keeps any further = inside the value, so a=b=c maps a to
                            // b=c; a bare key maps to an empty string, and a repeated key keeps
                            // its last value.
                            String array2[] = array1[j].split("\\=", 2);
                            map.put(array2[0], array2.length > 1 ? array2[1] : "");
                        }
                    } else {
                        String array2[] = data.split("\\=", 2);
                        map.put(array2[0], array2.length > 1 ? array2[1] : "");
                    }
                }
            } else if (data.startsWith("yfshop") || data.contains("xsyhost")) {
                //去掉前9个字符（"yfshop://"）
                data = data.substring(9, data.length());
                LogUtil.d(TAG, data);
                // The first nine characters have already been cut off above; the remainder is
                // split into pairs the same way as a query string.
                if (data.contains("&")) {
                    String datas[] = data.split("&");
                    for (int i = 0; i < datas.length; i++) {
                        String temp[] = datas[i].split("=", 2);
                        map.put(temp[0], temp.length > 1 ? temp[1] : "");
                    }
                } else {
                    String temp[] = data.split("=", 2);
                    map.put(temp[0], temp.length > 1 ? temp[1] : "");
                }

            }
        }
        return map;
    }

    //解析非二维码数据（比如地址）
    public SchemeBean parseScheme(String qr) {
        // Splits a payment URI of the form scheme:address?key=value into a SchemeBean. For
        // ethereum:0xabc?value=1500000000000000000&decimal=18 the scheme is ethereum, the address
        // 0xabc and the amount 1.5. Any parsing exception, such as a missing colon, is caught and
        // yields the whole text as address with empty amount and token.
        SchemeBean schemeBean = new SchemeBean();
        try {
            String toAddressStr = "";
            String amountStr = "";
            String scheme = "";
            String tokenName = "";
            String[] datas = qr.split("\\?");
            // Text without exactly one ? is treated as a bare address in the else branch, with no
            // scheme set.
            if (datas.length == 2) {
                String firstHalf = datas[0];
                scheme = firstHalf.substring(0, firstHalf.indexOf(":"));
                // Only these four prefixes are stripped; any other scheme stays at the front of
                // the address.
                toAddressStr = firstHalf.replace("ethereum:", "")
                        .replace("bitcoin:", "")
                        .replace("ripple:", "")
                        .replace("tron:", "");

                String secondHalf = datas[1];
                Map<String, String> dataMap = new HashMap<>();
                // Defaults to zero decimal places when the query is empty or omits decimal.
                String decimal = "0";
                if (!TextUtils.isEmpty(secondHalf)) {
                    String array1[] = secondHalf.split("\\&");
                    for (int j = 0; j < array1.length; j++) {
                        // A pair without = throws here because index 1 is read directly, ending in
                        // the catch fallback.
                        String array2[] = array1[j].split("\\=");
                        dataMap.put(array2[0], array2[1]);
                    }
                    amountStr = dataMap.get("value");
                    decimal = dataMap.get("decimal");
                    // The contract address, uppercased, becomes the token name; it stays empty
                    // when absent.
                    if (dataMap.get("contractAddress") != null) {
                        tokenName = dataMap.get("contractAddress").toUpperCase();
                    }
                }

                // Bitcoin URIs carry the amount under the amount key and it is taken as is, with
                // no scaling.
                if (qr.startsWith("bitcoin")) {//比特币不用处理
                    amountStr = dataMap.get("amount");
                } else if (qr.startsWith("ripple")) {
                    if (TextUtils.isEmpty(decimal)) {
                        decimal = "0";
                    }
                    // value is an integer in the smallest unit; moving the point left by decimal
                    // places and stripping zeros gives the plain amount, so value=2500000 with
                    // decimal=6 becomes 2.5.
                    int decimalPoint = Integer.parseInt(decimal);
                    if (!TextUtils.isEmpty(amountStr)) {
                        amountStr = new BigDecimal(amountStr).movePointLeft(decimalPoint).stripTrailingZeros().toPlainString();
                    }
                } else if (qr.startsWith("tron")) {
                    if (TextUtils.isEmpty(decimal)) {
                        decimal = "0";
                    }
                    // Tron amounts use the same value and decimal scaling.
                    int decimalPoint = Integer.parseInt(decimal);
                    if (!TextUtils.isEmpty(amountStr)) {
                        amountStr = new BigDecimal(amountStr).movePointLeft(decimalPoint).stripTrailingZeros().toPlainString();
                    }
                } else {//以太坊及其他
                    if (TextUtils.isEmpty(decimal)) {
                        decimal = "0";
                    }
                    // Any scheme not matched above, ethereum included, takes the same value and
                    // decimal scaling.
                    int decimalPoint = Integer.parseInt(decimal);
                    if (!TextUtils.isEmpty(amountStr)) {
                        amountStr = new BigDecimal(amountStr).movePointLeft(decimalPoint).stripTrailingZeros().toPlainString();
                    }
                }

                LogUtil.d("logN", "数据解析完成" + scheme + "        " + amountStr + "          " + toAddressStr + "          " + tokenName);
                schemeBean.setScheme(scheme);
                schemeBean.setAmountStr(amountStr);
                schemeBean.setToAddress(toAddressStr);
                schemeBean.setTokenName(tokenName);
            } else {
                LogUtil.d("logN", "这是怎么了啊");
                schemeBean.setAmountStr(amountStr);
                schemeBean.setToAddress(qr);
                schemeBean.setTokenName(tokenName);
            }
            return schemeBean;
        } catch (Exception e) {
            LogUtil.d("logN", e.toString());
            schemeBean.setAmountStr("");
            schemeBean.setToAddress(qr);
            schemeBean.setTokenName("");
            return schemeBean;
        }
    }

    /**
     * Fallback for plain text: hands the raw content to QrResultActivity under its content key.
     */
    private void startContentPage(String qr) {

        Intent webWinterface = new Intent(mContext, QrResultActivity.class);
        webWinterface.putExtra(QrResultActivity.KEY_QR_CONTENT, qr);
        mContext.startActivity(webWinterface);
    }

    /**
     * Public variant for callers that already hold a URL; it uses a different title string and
     * does not set changeTitle.
     */
    public void startWebPage(String url) {
        Intent webWinterface = ActivityRouter.getIntent(mContext, "common.app.my.Web");
        webWinterface.putExtra("url", url);
        webWinterface.putExtra("title", mContext.getString(R.string.unknow_web_title));
        mContext.startActivity(webWinterface);
    }

    private void startUserDetailsPage(String id) {
        // Compares the scanned id with the logged-in account's innerAccount; a match opens the own
        // profile, while no account or a different id opens the single chat detail page.
        if (AppApplication.getInstance().getAccount() != null && TextUtils.equals(AppApplication.getInstance().getAccount().innerAccount, id)) {
            ActivityRouter.startActivity(mContext, "com.app.my.personal_info.PersonalInfoActivity");
        } else {
            ActivityRouter.startPContentActivity(mContext, "messager.app.im.ui.fragment.detial.single.DetailFragment", new Chat(0, id, ""));
        }
    }

    /**
     * Supply and offline shop ids both travel under the shopId extra, to different screens.
     */
    private void startSupplyPage(String id) {
        Intent intent = ActivityRouter.getIntent(mContext, "com.shop.app.mall.StoreDetails");
        intent.putExtra("shopId", id);
        mContext.startActivity(intent);
    }

    private void startOfflineBusinessDetail(String id) {
        Intent intent = ActivityRouter.getIntent(mContext, "com.shop.app.offlineshop.buinessdetail.OffLineShopDetails");
        intent.putExtra("shopId", id);
        mContext.startActivity(intent);
    }

    /**
     * Forwards the four scanned values under extras named userid, intro, total and remark.
     */
    private void startQuickUserPay(String id, String user_id, String to_red_amount, String to_red_remark) {
        Intent intent = ActivityRouter.getIntent(mContext, "com.shop.app.mall.personalreceipt.PersonalReceiptActivity");
        intent.putExtra("userid", id);
        intent.putExtra("intro", user_id);
        intent.putExtra("total", to_red_amount);
        intent.putExtra("remark", to_red_remark);
        mContext.startActivity(intent);
    }

    /**
     * Looks up the merchant by uid first, so the cashier opens only after a successful response
     * observed on the main thread.
     */
    private void startQuickPay(String to_uid, String to_supply_id, String to_red_amount, String to_red_remark) {
        Map<String, Object> map = new TreeMap<>();
        map.put("uid", to_uid);
        mApi.getSupplyInfo(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(mContext, null) {
            @Override
            public void onNexts(BaseEntity entity) {
                if (entity.getStatus() == 1) {
                    // Round-trips the untyped data through JSON to map it onto BusinessDetailBean.
                    BusinessDetailBean bussiness = gson.fromJson(gson.toJson(entity.getData()), BusinessDetailBean.class);
                    if (bussiness != null) {
                        // Login is checked only after the lookup succeeds; a logged-out user goes
                        // to the login screen and no cashier opens.
                        if (AppApplication.getInstance().getAccount() == null) {
                            ActivityRouter.startEmptyContentActivity(mContext, "com.app.lg4e.ui.fragment.login.LoginFragment");
                            return;
                        }
                        // The bean is passed on again as JSON together with the scanned total and
                        // the fourth argument as remark.
                        if (bussiness.getIs_enable_quickpay() == 1) {//开启了才能跳转
                            Intent intent = ActivityRouter.getIntent(mContext, "com.shop.app.mall.CashierActivity");
                            intent.putExtra("shopId", bussiness.getUsername());
                            intent.putExtra("data", gson.toJson(bussiness));
                            intent.putExtra("total", to_red_amount);
                            intent.putExtra("remark", to_red_remark);
                            intent.putExtra("quick_percent_pay", bussiness.getQuick_pay());
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.shop_noopenpay), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Any status other than 1 shows the server's info text, or a generic message
                    // when that text is empty.
                    if (entity != null && !TextUtils.isEmpty(entity.getInfo())) {
                        Toast.makeText(mContext, entity.getInfo(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.common_string_13), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    private void startProductDetailPage(String id) {
        Intent intent = ActivityRouter.getIntent(mContext, "com.shop.app.mall.CommodityDetails");
        intent.putExtra("productId", id);
        mContext.startActivity(intent);
    }

    /**
     * 打开群详情
     *
     * @param qrGid groupId
     * @param time  time
     */
    public void getQrInfo(String qrGid, Long time) {
        // Group detail pages build the Chat with 1 as its first argument, where the single-user
        // pages use 0.
        Chat chat = new Chat(1, qrGid, "");
        ActivityRouter.startPContentActivity(mContext, "messager.app.im.ui.fragment.detial.group.GDetialFragment", chat);
    }

    /**
     * Renders url at the default 280 by 280 size; the result is null on encoding failure.
     */
    public static Bitmap creatQRCodeImg(String url) {
        return createQrBitmap(url);
    }

    public static Bitmap creatQRCodeImg(String url, Bitmap bitmap) {
        return createQrBitmap(url);
    }

    /**
     * Same rendering with a caller-chosen size in pixels.
     */
    public static Bitmap creatQRCodeImg(String url, int QR_WIDTH, int QR_HEIGHT) {
        return createQrBitmap(url, QR_WIDTH, QR_HEIGHT);
    }

    /**
     * Detects only QR and DataMatrix codes, unlike analyzeBitmap, which leaves the scan types
     * unset; any exception counts as no code.
     */
    public static boolean haveQrcode(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        } else {
            try {
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                        .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
                        .setPhotoMode(true)
                        .create();
                HmsScan[] results = ScanUtil.decodeWithBitmap(context, bitmap, options);
                if (results != null && results.length > 0 && results[0] != null && !TextUtils.isEmpty(results[0].getOriginalValue())) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Runs the same scan as haveQrcode but returns the first result's text, or an empty string
     * when nothing is found or decoding throws.
     */
    public static String Qrcode(Context context, Bitmap bitmap) {

        String result = "";
        try {
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                    .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
                    .setPhotoMode(true)
                    .create();
            HmsScan[] results = ScanUtil.decodeWithBitmap(context, bitmap, options);
            if (results != null && results.length > 0 && results[0] != null && !TextUtils.isEmpty(results[0].getOriginalValue())) {
                return results[0].getOriginalValue();
            } else {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }
}
