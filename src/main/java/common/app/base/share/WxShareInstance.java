/*
 * Sends text, image and web-page messages to WeChat through the Open SDK API created in the
 * constructor, and passes share outcomes back to the app. Each share method builds a
 * WXMediaMessage around a matching media object and hands it to sendMessage, which picks the scene
 * and tags the request with a transaction id. Outcomes come in through static entry points:
 * notifyShareResult forwards a result code to the listener stored by shareWeb, and show fires a
 * one-shot callback set by getShareStatu. Because both are static, all instances share them and
 * the latest registration replaces the earlier one.
 */
package common.app.base.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.app.R;
import common.app.mall.util.ImageUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WxShareInstance {
    public static final int SHARE_SUCCESS = 0;
    public static final int SHARE_CANCEL = -2;
    public static final int SHARE_FAIL = -4;
    /**
     * Static so the static show() can reach a callback stored through any instance; holds at most
     * one pending callback.
     */
    private static shareStatu mShareStatu;
    /**
     * Set only by shareWeb and not cleared after a result, so it stays until the next shareWeb
     * call replaces it.
     */
    private static ShareListener mShareListener;

    public WxShareInstance(Context context,String appId){
        mIWXAPI = WXAPIFactory.createWXAPI(context, appId,false);
        // Registers the appId with WeChat before any sendReq goes out on this API object.
        mIWXAPI.registerApp(appId);
    }
    public void getShareStatu(shareStatu statu){
        mShareStatu =statu;
    }

    public static void show(){
        // Runs the pending callback once and clears it, so later show() calls do nothing until
        // getShareStatu stores a new one.
        if(mShareStatu!=null){
            mShareStatu.getStatu();
            mShareStatu =null;
        }
    }
    public static void notifyShareResult(@ShareResult int result) {
        // Results that arrive with no listener are dropped, and codes other than the three
        // constants reach default and are ignored.
        if (mShareListener == null) {
            return;
        }
        switch (result) {
            case SHARE_SUCCESS:
                mShareListener.shareSuccess();
                break;
            case SHARE_CANCEL:
                mShareListener.shareCancel();
                break;
            case SHARE_FAIL:
                mShareListener.shareFailure(
                        null
                );
                break;
            default:
                break;
        }
    }
    /**
     * Source-retention marker with no members, so nothing enforces which ints are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareResult {

    }

    public interface shareStatu {
        void getStatu();
    }

    /**
     * 微信缩略图尺寸
     */
    private static final int WX_THUMB_SIZE = 120;

    private IWXAPI mIWXAPI; //微信分享接口

    public void shareText(int type,String textcontent, Context context) {
        final WXTextObject wxTextObject = new WXTextObject();
        wxTextObject.text = textcontent;

        final WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxTextObject;
        wxMediaMessage.description = textcontent;

        sendMessage(type, wxMediaMessage, buildTransaction("text"));
    }

    public void shareImage(int type,ShareImageObject shareImageObject,Context context) {
    }

    public void shareImg(int type, String title, String desc, String url, Bitmap thumb, Context context,ShareListener listener) {
        // A null bitmap means nothing is sent and no result is reported.
        if (thumb != null) {
            WXImageObject wxImageObject = new WXImageObject(thumb);

            final WXMediaMessage wxMediaMessage = new WXMediaMessage();
            wxMediaMessage.mediaObject = wxImageObject;

            // The same bitmap serves as the full image and the thumbnail; scaling ignores aspect
            // ratio, so a 400x200 image becomes 120x120.
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(thumb, WX_THUMB_SIZE, WX_THUMB_SIZE, true);
            wxMediaMessage.thumbData = ImageUtil.bitmap2Bytes(thumbBitmap);
            sendMessage(type, wxMediaMessage, buildTransaction("webpage"));
        }
    }
    public void shareWeb(int type, String title, String desc, String url, Bitmap thumb, Context context, ShareListener mlistener) {
        mShareListener=mlistener;
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = url;

        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.title = title;
        wxMediaMessage.description = desc;
        Bitmap bitmap = thumb;
        // Falls back to the launcher icon, so a web share always carries thumbData.
        if(thumb==null){
            bitmap=BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
        }

        wxMediaMessage.thumbData = ImageUtil.bitmap2Bytes(Bitmap.createScaledBitmap(bitmap,WX_THUMB_SIZE,WX_THUMB_SIZE,true));

        sendMessage(type, wxMediaMessage, buildTransaction("webpage"));
    }

    public void shareMedia(int type,String mediaPath,String title,String description,ShareImageObject shareImageObject,Context context) {

    }

    /**
     * 分享信息到微信
     *
     * @param type
     * @param wxMediaMessage
     * @param transaction
     */
    private void sendMessage(int type, WXMediaMessage wxMediaMessage, String transaction) {
        final SendMessageToWX.Req wxReq = new SendMessageToWX.Req();
        wxReq.transaction = transaction;
        wxReq.message = wxMediaMessage;


        // Only type 4 goes to the timeline; any other value, such as 1, goes to a chat session.
        wxReq.scene = type == 4 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mIWXAPI.sendReq(wxReq);
    }

    private String buildTransaction(final String type) {

        // Millisecond time plus the suffix, e.g. 12345 and "text" give "12345text".
        return String.valueOf(System.currentTimeMillis()) + type;
    }
}
