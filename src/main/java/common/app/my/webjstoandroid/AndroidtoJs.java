/*
 * Bridges JavaScript running in a WebView to native screens. Each @JavascriptInterface method
 * takes string arguments from the page, parses any JSON among them with the shared Gson instance,
 * and starts an Activity through mContext. The chat, navigation, dialing and payment calls build
 * Intents directly. The share calls first go through getShareData, which returns silently when the
 * JSON does not parse, and then use either a ShareDialog or the system chooser. The image share
 * loads the logo, saves it to a file and turns that path into a media content URI with
 * getImageContentUri before it opens the chooser.
 */
package common.app.my.webjstoandroid;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import common.app.ActivityRouter;
import common.app.base.share.bean.ShareData;
import common.app.im.event.Chat;
import common.app.im.pojo.GoodsSend;
import common.app.mall.PaymentOptions;
import common.app.my.Web;
import common.app.my.view.ShareDialog;
import common.app.utils.FileUtils;
import common.app.utils.GlideUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class AndroidtoJs {
    public static final String METHOD_NAME = "androidapp";
    private Bitmap bitmap = null;
    /**
     * Shared by toChat, toApp and getShareData to parse JSON arguments coming from the page.
     */
    private Gson gson =new GsonBuilder().disableHtmlEscaping().create();

    /**
     * js 调用APP的接口
     */
    Context mContext;
    /**
     * Caller tag given at construction; toPay forwards it as fromPage and also uses it to decide
     * whether to close the Web screen.
     */
    private String from;

    public AndroidtoJs(Context context, String from) {
        mContext = context;
        this.from = from;
    }

    /**
     * 点击抛出来的几个选项
     * Chat 联系卖家
     */
    //联系卖家
    @JavascriptInterface
    public void toChat(String account, String nickName) {
        Object bean = new Chat(0, account, nickName, true);
        // Opens the conversation fragment by class name with a plain Chat bean; the three-argument
        // overload falls back to this when the goods JSON cannot be used.
        ActivityRouter.startPContentActivity(mContext, "messager.app.im.ui.fragment.conversion.ConversionFragment", bean);
    }

    @JavascriptInterface
    public void toChat(String account, String nickName, String goodsJson) {
        GoodsSend goodsbean = null;
        // Any failure is swallowed and leaves goodsbean null, so the call degrades to a plain
        // chat. This includes the NullPointerException raised when fromJson yields null for null
        // or empty JSON.
        try {
            goodsbean = gson.fromJson(goodsJson, GoodsSend.class);
            // The caller's account and nickname override whatever the goods JSON carried.
            goodsbean.nickName = nickName;
            goodsbean.account = account;
        }catch (Exception e) {
        }
        if (goodsbean == null) {
            toChat(account, nickName);
        }else {
            ActivityRouter.startPContentActivity(mContext, "messager.app.im.ui.fragment.conversion.ConversionFragment", goodsbean);
        }
    }

    //电话联系卖家
    @JavascriptInterface
    public void toCall(String phone) {
        // ACTION_DIAL only fills the dialer with the number; the user still places the call.
        Intent intent =
                new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phone));
        mContext.startActivity(intent);
    }

    //跳APP首页
    @JavascriptInterface
    public void toApp(String tag){
        // Only the exact tag "Index" opens the main screen. Every tag, null included, then
        // finishes the current screen, which assumes mContext is an Activity.
        if("Index".equals(tag)){
            mContext.startActivity(ActivityRouter.getMainActivityIntent(mContext));
        }
        ((Activity) mContext).finish();
    }

    //跳APP各个页面
    @JavascriptInterface
    public void toApp(String tag, String params){
        // A null or empty tag returns before anything else, so the page stays open.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if("Index".equals(tag)){
             mContext.startActivity(ActivityRouter.getMainActivityIntent(mContext));
        }else if ("ProductDetail".equals(tag)) {
            try {
                // params must be a JSON object of string values; for example {"id":"88"} gives
                // productId "88". When the id key is missing, nothing opens but the page is still
                // finished below.
                Map<String, String> map = gson.fromJson(params, new TypeToken<Map<String, String>>() { }.getType());
                if (map != null && map.containsKey("id")) {
                    String productId = map.get("id");
                    Intent intent = ActivityRouter.getIntent(mContext, "com.shop.app.mall.CommodityDetails");
                    intent.putExtra("productId", productId);
                    mContext.startActivity(intent);
                }
            }catch (Exception e) {
                e.printStackTrace();
                // A parse failure returns here and skips the finish, so the WebView stays on
                // screen.
                return;
            }
        }
        // Tags other than Index and ProductDetail come straight here and only close the page. The
        // instanceof check avoids a ClassCastException when the context is not an Activity.
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    //支付
    @JavascriptInterface
    public void toPay(String order_no, String type) {
        Intent intent = new Intent(mContext, PaymentOptions.class);
        intent.putExtra("id", order_no);
        intent.putExtra("orderType", type);
        // The money extra is sent as an empty string; only the order number and type identify the
        // payment.
        intent.putExtra("money", "");
        intent.putExtra("fromPage", from);
        // The Web screen is finished only when it hosts this bridge and the caller tag is one of
        // the two listed pages. The payment screen is then started with the same context.
        if (mContext instanceof Web) {
            if ("zhongchouPage".equals(from) || "quickPage".equals(from)) {
                ((Web) mContext).finish();
            }
        }
        mContext.startActivity(intent);
    }

    /**
     * 分享
     */
    private ShareData getShareData(String shareDataJson) {
        Log.d("log", "shareDataJson=" + shareDataJson);
        ShareData data = null;
        // Returns null for malformed JSON, after logging the exception, and also when Gson yields
        // null for null or empty input. Every share entry point treats null as "do nothing".
        try {
            data = gson.fromJson(shareDataJson, ShareData.class);
        } catch (Exception el) {
            el.printStackTrace();
        }
        return data;
    }

    @JavascriptInterface
    public void shareToWx(String value) {
        // The parsed data goes to a ShareDialog without showing it; the numeric argument picks the
        // target named in the trailing comment.
        ShareData shareData = getShareData(value);
        if (shareData == null)
            return;
        ShareDialog shareDialog = new ShareDialog(mContext, shareData);
        shareDialog.share2WX(3);//分享到微信好友
    }

    @JavascriptInterface
    public void shareToWxCircle(String value) {
        ShareData shareData = getShareData(value);
        if (shareData == null)
            return;
        ShareDialog shareDialog = new ShareDialog(mContext, shareData);
        shareDialog.share2WX(4);//分享到朋友圈
    }

    @JavascriptInterface
    public void shareToQQ(String value) {
        ShareData shareData = getShareData(value);
        if (shareData == null)
            return;
        ShareDialog shareDialog = new ShareDialog(mContext, shareData);
        shareDialog.share2QQ(1);//分享到QQ好友
    }

    @JavascriptInterface
    public void shareToQZONE(String value) {
        ShareData shareData = getShareData(value);
        if (shareData == null)
            return;
        ShareDialog shareDialog = new ShareDialog(mContext, shareData);
        shareDialog.share2QQ(2);//分享到QQ空间
    }

    //调起系统分享
    @JavascriptInterface
    public void shareToSystem(String value) {
        Log.d("lcb", "shareToSystem: "+value);
        ShareData shareData = getShareData(value);
        if (shareData == null)
            return;
        final String title = shareData.title;
        final String content = shareData.content;
        final String link = shareData.getLink();
        final String logo = shareData.logo;

        final Intent intent = new Intent(Intent.ACTION_SEND);
        // Unless both a link and a logo are present, this falls back to a text share of content
        // followed directly by link. For example, content "Hi " and link "x" give "Hi x". The
        // title becomes the chooser header.
        if (TextUtils.isEmpty(link) || TextUtils.isEmpty(logo)) {
            intent.setType("text/plain"); // 纯文本
            intent.putExtra(Intent.EXTRA_TEXT, content + link);
            mContext.startActivity(Intent.createChooser(intent, title));
        } else {
            // JavascriptInterface methods run on a WebView background thread, so the image load
            // and chooser launch are moved to the main thread through this one-item Observable.
            Observable.just(true).doOnNext(ok -> {
                GlideUtil.showImg(mContext, logo, null, bitmap -> {
                    // A null bitmap ends the share silently.
                    if (bitmap != null) {
                        // The bitmap is written to a file so its path can be turned into a content
                        // URI for EXTRA_STREAM. This branch attaches only the image, not content
                        // or link.
                        String path = FileUtils.saveBitmap(bitmap);
                        Uri uri = getImageContentUri(mContext, path);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setType("image/*");
                        mContext.startActivity(Intent.createChooser(intent, title));
                    }
                });
            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * Gets the content:// URI from the given corresponding path to a file
     *
     * @param context
     * @param imageFile
     * @return content Uri
     */
    public static Uri getImageContentUri(Context context, String imageFile) {
        String filePath = imageFile;
        // Looks up an existing MediaStore image row whose DATA column equals the exact path.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        Uri uri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                uri = Uri.withAppendedPath(baseUri, "" + id);
            }
            // The cursor is closed whether or not a row matched.
            cursor.close();
        }
        // When no row exists, a new entry pointing at the file is inserted, and the URI returned
        // by the resolver is passed back unchanged.
        if (uri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            uri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return uri;
    }
}
