package common.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import common.app.AppApplication;
import common.app.R;

import java.io.File;
import java.util.List;

public class AndroidShare {
    /**
     * Used to start every share activity and to show the not-installed toast.
     */
    private Context context;
    /**
     * Compared with the type argument; any other value leaves the intent with no MIME type and no
     * stream.
     */
    public static int TEXT = 0;//分享方式为文本
    public static int DRAWABLE = 1;//分享方式为图片
    public AndroidShare(Context context) {
        this.context = context;
    }

    /**
     * Goes straight to a fixed package and component, with no chooser, after the install check in
     * shareMsg.
     */
    public void shareQQFriend(String title, String content, int type, String path) {
        shareMsg("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", "QQ", title, content, type, path);
    }

    public void shareQQZone(String title, String content, int type, String path) {
        shareToutiao(title, content, type, path);
    }

    public void shareToutiao(String title, String content, int type, String path) {
        shareMsg("com.ss.android.article.news", "com.toutiao.sdk.action.SHARE_POST", "今日头条", title, content, type, path);
    }

    public void shareWeChatFriend(String title, String content, int type, String path) {
        shareMsg("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "微信", title, content, type, path);
    }

    /**
     * Passes no package, so the user picks the receiving app in the chooser.
     */
    public void shareWeChatFriendCircle(String title, String content, String path) {
        shareSingleImage(title, content, path);
    }

    public void shareSingleImage(String title, String content, String path) {
        // path must not be null, because new File(null) throws NullPointerException; the URI is
        // built with the application context, not the stored one.
        Uri uri = UriUtil.getFileUri(AppApplication.getContext(),new File(path));
        Log.d("share","uri:" + uri);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra("Kdescription",content);
        intent.putExtra("Kdescription"+System.currentTimeMillis(),content);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * Routing example: with an empty packageName the install check is skipped and a chooser titled
     * msgTitle opens. With a package and an empty activityName, setPackage lets the system pick a
     * matching activity in that package. With both set, the exact component is launched.
     */
    private void shareMsg(String packageName, String activityName, String appName, String msgTitle, String msgText, int type, String path) {
        // The install check runs only for a non-empty packageName.
        if (!packageName.isEmpty())
            if (!isAvilible(context, packageName)) {
                Toast.makeText(context, "请先安装" + appName, Toast.LENGTH_SHORT).show();
                return;
            }
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (type == AndroidShare.TEXT) {
            intent.setType("text/plain");
        } else if (type == AndroidShare.DRAWABLE) {
            intent.setType("image/*");
            // path is read only for DRAWABLE, so TEXT callers may pass null.
            intent.putExtra(Intent.EXTRA_STREAM, UriUtil.getFileUri(AppApplication.getContext(),new File(path)));
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        // The joined title and text are copied under several extra keys beside the standard
        // subject and text.
        intent.putExtra("concern_screen_name", msgTitle + msgText);
        intent.putExtra("edit_post", msgTitle + msgText);
        intent.putExtra("from_where", "share");
        intent.putExtra("Kdescription", msgTitle + msgText);
        // setFlags replaces any earlier flags; NEW_TASK lets startActivity work from a
        // non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );

        if (!packageName.isEmpty()) {
            if (TextUtils.isEmpty(activityName))
                intent.setPackage(packageName);
            else {
                ComponentName cn = new ComponentName(packageName, activityName);
                intent.setComponent(cn);
            }

            // If the named component does not exist in the installed package, startActivity throws
            // ActivityNotFoundException.
            context.startActivity(intent);
        } else {
            context.startActivity(Intent.createChooser(intent, msgTitle));
        }
    }

    /**
     * Same payload as the private overload, but with no install check, and it always opens the
     * chooser.
     */
    public void shareMsg(String msgTitle, String msgText, int type, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (type == AndroidShare.TEXT) {
            intent.setType("text/plain");
        } else if (type == AndroidShare.DRAWABLE) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, UriUtil.getFileUri(AppApplication.getContext(),new File(path)));
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        intent.putExtra("concern_screen_name", msgTitle + msgText);
        intent.putExtra("edit_post", msgTitle + msgText);
        intent.putExtra("from_where", "share");
        intent.putExtra("Kdescription", msgTitle + msgText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
        context.startActivity(Intent.createChooser(intent, msgTitle));
    }


    /**
     * Scans every installed package and compares names case-insensitively; an empty list gives
     * false.
     */
    public boolean isAvilible(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Flags 0 ask for no extra package details, since only packageName is read.
        @SuppressLint("WrongConstant") List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    public void sharedQQ(Activity activity, Bitmap bitmap) {
        Bitmap bitmap1 = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
        // insertImage returns null when the insert fails, and Uri.parse would then throw.
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap1, null, null);
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // setPackage with no install check, so a missing package makes startActivity throw
        // ActivityNotFoundException.
        intent.setPackage("com.tencent.mobileqq");
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, "您的好友邀请您进入天好圈");
        intent.putExtra(Intent.EXTRA_TITLE, "天好圈");
        activity.startActivity(intent);
    }

}
