/*
 * Static helpers that open a contact channel: the system dialer, an in-app conversation screen
 * opened through ActivityRouter, or an external messaging app reached through a custom URI scheme
 * after an install check.
 */
package common.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import common.app.ActivityRouter;
import common.app.R;
import common.app.im.event.Chat;
import common.app.im.pojo.GoodsSend;
import common.app.mall.util.ToastUtil;

public class ContactSellerUtil {
    /**
     * Dials wayType as the number, through toPhone.
     */
    public static void selectChatWay(Context mContext, String wayType, Object chatWay){
        toPhone(mContext,wayType);
    }

    /**
     * Both overloads open the same conversation fragment by class name and differ only in the
     * payload type.
     */
    public static void toChat(Context ctx,GoodsSend chat){
        ActivityRouter.startPContentActivity(ctx,"messager.app.im.ui.fragment.conversion.ConversionFragment",chat);
    }
    public static void toChat(Context ctx,Chat chat){
        ActivityRouter.startPContentActivity(ctx,"messager.app.im.ui.fragment.conversion.ConversionFragment",chat);
    }
    public static void toPhone(Context context,String phone) {
        // ACTION_DIAL only fills in the dialer and places no call, so the CALL_PHONE permission is
        // not needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void toQQ(Context context,String qq) {
        if (checkApkExist(context, "com.tencent.mobileqq")) {
            // An empty id shows a toast instead of opening the chat.
            if(!TextUtils.isEmpty(qq)) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=" + "wpa" + "&uin=" + qq + "&version=1")));
            }else{
                ToastUtil.showToast("卖家没有公开联系方式！");
            }
        } else {
            ToastUtil.showToast(context.getString(R.string.common_3_7_string_68));
        }
    }
    /**
     *
     * @param context 上下文
     * @param packageName  包名
     * @return 是否安装
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // Null or empty names return false without asking the PackageManager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // NameNotFoundException means the package is unknown; GET_UNINSTALLED_PACKAGES also
            // matches apps removed with their data kept.
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
