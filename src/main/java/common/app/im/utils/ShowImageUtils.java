package common.app.im.utils;

import android.content.Context;
import android.widget.ImageView;

import common.app.utils.GlideUtil;

/**
 * 聊天里的头像加载。
 */
public class ShowImageUtils {
    /** 加载头像，相对地址补全为站点地址 */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        GlideUtil.showImg(context, url, imageView);
    }

    /** 加载头像，加载中和失败时显示 placeholderRes */
    public static void loadAvatar(Context context, int placeholderRes, String url, ImageView imageView) {
        GlideUtil.showZhanImg(context, url, placeholderRes, imageView);
    }
}
