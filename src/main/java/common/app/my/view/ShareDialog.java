/*
 * Builds a bottom share sheet for one ShareData item and sends the item to WeChat, QQ, an in-app
 * forward screen, a group-chat screen or a QR code dialog. The constructor fixes up the image URL,
 * fills in a missing title or content with the app name, starts loading a thumbnail, and creates
 * QQ and WeChat share instances only when app ids are stored. show builds a new dialog each time,
 * and onClick dismisses it before handing off to one target. When no app id is stored, the WeChat
 * and QQ paths fall back to AndroidShare. Some fallbacks download images on a pool thread and hand
 * the result back through the activity's UI thread.
 */
package common.app.my.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.R;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.share.QQShareInstance;
import common.app.base.share.ShareListener;
import common.app.base.share.WxShareInstance;
import common.app.base.share.bean.ShareData;
import common.app.base.share.qr.QrCodeUtils;
import common.app.im.pojo.Share2Con;
import common.app.mall.util.ImageUtil;
import common.app.utils.AndroidShare;
import common.app.utils.GlideUtil;
import common.app.utils.SpUtil;
import common.app.utils.ThreadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class ShareDialog implements View.OnClickListener {

    private Context mContext;
    private ShareData data;
    private String content;
    private String title;
    private String url;
    private String imgUrl;
    private String qrCode;
    private String data_table;
    private String data_id;

    private Dialog mDialog;
    private QQShareInstance qqShare;
    private WxShareInstance wxShare;
    /**
     * The thumbnail starts as the launcher icon and is replaced by the loaded image, scaled to
     * 48x48, from the constructor's callback or from share2WX.
     */
    private Bitmap bitmap;
    private ShareListener shareListener;
    private Intent intent;
    private AndroidShare androidShare;
    private final String TAG = "ShareDialog";

    public ShareDialog(Context context, ShareData share_data) {
        mContext = context;
        content = share_data.content;
        url = share_data.getUrl();
        title = share_data.title;
        imgUrl = share_data.logo;
        qrCode = share_data.qrcode;
        data_table = share_data.data_table;
        data_id = share_data.data_id;
        data = share_data;
        androidShare = new AndroidShare(mContext);
        // 补全图片地址，并为空的标题和内容设置默认值
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.startsWith("http") && !imgUrl.startsWith("data:image")) {
            // For example, a relative path like "/upload/a.png" becomes BASE_SITE +
            // "/upload/a.png", while anything starting with "http" (which includes https) or
            // "data:image" is kept as is.
            imgUrl = HttpMethods.BASE_SITE + imgUrl;
        }
        if (TextUtils.isEmpty(title))
            title = context.getString(R.string.app_name);
        if (TextUtils.isEmpty(content))
            content = context.getString(R.string.app_name);
        // The field is always null at this point, so the launcher icon is the fallback until an
        // image loads.
        if (bitmap == null) bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        if (!TextUtils.isEmpty(imgUrl)) {
            // The callback runs later, so a share that starts before it returns still uses the
            // launcher icon. A null result keeps the current bitmap.
            GlideUtil.showImg(context, imgUrl, null, bm -> {
                if (bm != null) bitmap = bm;
                if (bitmap != null && bitmap.getByteCount() > 0)
                    bitmap = ImageUtil.zoomBitmap(bitmap, 48, 48);
            });
        }
        // Runs last because the share instances are built from stored app ids, not from the fields
        // set above.
        reg();
    }

    public void setShareListener(ShareListener listener) {
        this.shareListener = listener;
    }

    @SuppressLint("InflateParams")
    public void show() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);// 布局填充器
        View contentView = inflater.inflate(R.layout.fenxiang3, null);

        contentView.findViewById(R.id.cancle).setOnClickListener(this);

        // Type 1 hides the QR code option; every other type hides both in-app targets.
        if (data.type == 1) {
            contentView.findViewById(R.id.qrcode).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.share_my_friends).setVisibility(View.GONE);
            contentView.findViewById(R.id.share_my_circle).setVisibility(View.GONE);
        }
        contentView.findViewById(R.id.qrcode).setOnClickListener(this);
        contentView.findViewById(R.id.share_qq).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.share_qq_circle).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.share_qq).setOnClickListener(this);
        contentView.findViewById(R.id.share_qq_circle).setOnClickListener(this);
        contentView.findViewById(R.id.share_weixin).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.share_f_circle).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.share_weixin).setOnClickListener(this);
        contentView.findViewById(R.id.share_f_circle).setOnClickListener(this);
        // This hides the in-app friends option whatever the type, so for type 1 only the in-app
        // circle option of the two remains.
        contentView.findViewById(R.id.share_my_friends).setVisibility(View.GONE);
        contentView.findViewById(R.id.share_my_friends).setOnClickListener(this);
        contentView.findViewById(R.id.share_my_circle).setOnClickListener(this);

        // Dialog
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        final Window window = mDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.dialogAnim;
        window.setAttributes(params);
        mDialog.show();
    }

    private void showResult(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share_weixin) {
            mDialog.dismiss();
            // The WeChat buttons pass 3 and 4 and the QQ buttons pass 1 and 2. These values reach
            // the share instances unchanged, and share2WX2 treats 4 as the moments case in its
            // fallback.
            share2WX(3);
        } else if (id == R.id.share_f_circle) {
            mDialog.dismiss();
            share2WX(4);
        } else if (id == R.id.share_qq) {
            mDialog.dismiss();
            share2QQ(1);
        } else if (id == R.id.share_qq_circle) {
            mDialog.dismiss();
            share2QQ(2);
        } else if (id == R.id.share_my_friends) {
            mDialog.dismiss();
            shareMyFriends();
        } else if (id == R.id.share_my_circle) {
            mDialog.dismiss();
            shareMyCircles();
        } else if (id == R.id.qrcode) {
            mDialog.dismiss();
            // The cast needs the dialog to have been built from an Activity.
            new ShareQrCodeDialog((Activity) mContext).show(1, url);
        } else if (id == R.id.cancle) {
            mDialog.dismiss();
        }
    }

    private void reg() {
        // qqShare and wxShare stay null unless a non-empty app id is stored; the share methods
        // then take the AndroidShare fallback.
        if (SpUtil.getShareQQAppid() != null && !TextUtils.isEmpty(SpUtil.getShareQQAppid())) {
            qqShare = new QQShareInstance(mContext, SpUtil.getShareQQAppid());
        }
        if (SpUtil.getShareWXAppid() != null && !TextUtils.isEmpty(SpUtil.getShareWXAppid())) {
            wxShare = new WxShareInstance(mContext, SpUtil.getShareWXAppid());
        }
    }

    public void share2WX(final int type) {
        if (!TextUtils.isEmpty(imgUrl)) {
            // The image is fetched again just before sharing, and share2WX2 runs inside the
            // callback so it gets the fresh 48x48 thumbnail.
            GlideUtil.showImg2(mContext, imgUrl, null, bm -> {
                if (bm != null) bitmap = bm;
                if (bitmap != null && bitmap.getByteCount() > 0)
                    bitmap = ImageUtil.zoomBitmap(bitmap, 48, 48);
                share2WX2(type);
            });
        } else {
            share2WX2(type);
        }
    }

    private void share2WX2(final int type) {
        if (SpUtil.getShareWXAppid() != null && !TextUtils.isEmpty(SpUtil.getShareWXAppid())) {
            // With an app id, the page is shared as a web link through the WeChat instance, with
            // the thumbnail and the defaulted title and content.
            wxShare.shareWeb(type, title, content, url, bitmap, mContext, shareListener);
        } else {
            // In the fallback, type 4 builds a poster and shares it as a local image path. Every
            // other type shares the raw title and content text, the URL and imgUrl.
            if (type == 4) {
                ThreadManager.getDownloadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // With no background image URL the fallback does nothing.
                        if (data.bg_app_share != null) {

                            Bitmap first = getBitMBitmap(data.bg_app_share);
                            // If the background cannot be downloaded or decoded, the share is
                            // dropped without telling the user.
                            if (first == null) return;
                            String logos = "";
                            if (url != null && !TextUtils.isEmpty(url)) {
                                Bitmap second = QrCodeUtils.creatQRCodeImg(url);
                                // The QR code for the share URL is drawn over the middle of the
                                // downloaded background.
                                first = ShareDialog.mergeBitmap(first, second);
                            }
                            // The fixed name "shareapp" means each save overwrites the previous
                            // file.
                            logos = saveBmp2Gallery(first, "shareapp");
                            final String finalLogos = logos;
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    androidShare.shareWeChatFriendCircle(data.title + data.content, url, finalLogos);
                                }
                            });
                        }
                    }
                });
            } else {
                androidShare.shareWeChatFriend(data.title + data.content, url, AndroidShare.TEXT, imgUrl);
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to DCIM/Camera under the app's external files
     * folder. It returns the same path whether or not the write worked, so callers cannot tell a
     * failed save from a good one.
     */
    public static String saveBmp2Gallery(Bitmap bmp, String bmpName) {

        //生成路径
        String root = AppApplication.getContext().getExternalFilesDir(null) + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        //创建目录
        new File(root).mkdirs();
        //生成文件名
        File file = new File(root, bmpName + ".jpg");
        FileOutputStream fos = null;
        try {
            // A null bitmap throws at compress, which the catch below absorbs.
            fos = new FileOutputStream(file.toString());
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            return file.getPath();
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getPath();
    }

    /**
     * Returns a new bitmap the size of the first, with the second drawn centred on it. Both
     * offsets use the second bitmap's width, so a square second image is assumed. For example, on
     * a 1080x1920 background with a 400-wide QR code, left = 340 and top = 760. An overlay larger
     * than the background clamps the offset to 0.
     */
    public static Bitmap mergeBitmap(Bitmap firstBitmap, Bitmap secondBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(firstBitmap.getWidth(), firstBitmap.getHeight(), firstBitmap
                .getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(firstBitmap, new Matrix(), null);
        int w = firstBitmap.getWidth();
        int h = firstBitmap.getHeight();
        int width = secondBitmap.getWidth();
        int left = (w - width) / 2 >= 0 ? (w - width) / 2 : 0;
        int top = (h - width) / 2 >= 0 ? (h - width) / 2 : 0;

        canvas.drawBitmap(secondBitmap, left, top, null);
        return bitmap;
    }

    /**
     * Opens the URL and decodes the stream on the calling thread, so it must run off the main
     * thread. It returns null on an IOException or when the bytes are not an image.
     */
    public static Bitmap getBitMBitmap(String urlpath) {
        Bitmap map = null;
        try {
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in;
            in = conn.getInputStream();
            map = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }

    public void share2QQ(int type) {
        if (SpUtil.getShareQQAppid() != null && !TextUtils.isEmpty(SpUtil.getShareQQAppid())) {
            // With no link to share, the image at imgUrl is downloaded, saved as a local file, and
            // shared as a picture. Otherwise the page is shared as a web link with imgUrl as its
            // picture.
            if (TextUtils.isEmpty(url)) {
                ThreadManager.getDownloadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        String logos = "";
                        // If the download fails, saveBmp2Gallery gets null and still returns the
                        // path, so the share points at a file that may be stale or missing.
                        logos = saveBmp2Gallery(getBitMBitmap(imgUrl), "shareapp");
                        final String finalLogos = logos;
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                qqShare.shareImg(type, finalLogos, title, content, url, mContext, shareListener);
                            }
                        });
                    }
                });
            } else {
                qqShare.shareWeb(type, title, content, url, imgUrl, mContext, shareListener);
            }
        } else {
            // Without a QQ app id, the raw data title and content are shared as text through
            // AndroidShare, not the defaulted fields.
            androidShare.shareQQFriend(data.title + data.content, url, AndroidShare.TEXT, null);
        }
    }

    public void shareMyFriends() {
        // Live-room shares carry the table name and id to the forward screen; every other share
        // instead appends "/inapp" to the URL.
        if (data_table != null && data_table.equals("live_video_rooms")) {
            ActivityRouter.startPContentActivity(mContext, "messager.app.im.ui.fragment.conversion.forward.ForwardFragment", new Share2Con(imgUrl, url, title, content, data_table, data_id));
        } else {
            ActivityRouter.startPContentActivity(mContext, "messager.app.im.ui.fragment.conversion.forward.ForwardFragment", new Share2Con(imgUrl, url + "/inapp", title, content));
        }
    }

    public void shareMyCircles() {
        String shareText = title + " " + content;
        ArrayList<String> imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(imgUrl))
            imgList.add(imgUrl);
        try {
            // The group-chat screen is loaded by class name. If the class is absent or the start
            // fails, the exception is caught and nothing opens.
            Class<?> chatClass = Class.forName("messager.app.im.ui.fragment.new_chat.GroupChat");
            Intent intent = new Intent(mContext, chatClass);
            intent.putExtra("sharetext", shareText.trim());
            // A null url throws here, so the same catch applies and nothing opens.
            intent.putExtra("shareurl", url.trim() + "/inapp");
            intent.putStringArrayListExtra("imglist", imgList);
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
