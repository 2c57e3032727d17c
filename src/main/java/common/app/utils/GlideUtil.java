/*
 * Static helpers that load images into ImageViews with Glide. Most of them first turn a relative
 * path into a full URL by prefixing HttpMethods.BASE_SITE when it does not start with "http". Each
 * loader except getBitMap checks isValidContext before starting a request, and logs instead when
 * the context is null or its Activity is finishing or destroyed. Shared RequestOptions fix the
 * placeholder, error image, caching and priority. Some methods instead build their own options,
 * send cookies from the HTTP layer's cookie jar, disable caching, or hand the decoded Bitmap to a
 * callback. getBitMap is the only instance method and is reached through getInstance.
 */
package common.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import common.app.R;
import common.app.base.model.http.config.HttpMethods;
import common.app.my.localalbum.utils.StringUtils;

import java.io.File;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Description : 使用glide来加载显示图片
 */

public class GlideUtil {

    /**
     * Created on the first getInstance call; because that method is synchronized, concurrent first
     * calls cannot create two instances.
     */
    private static GlideUtil INSTANCE;

    private GetGlideBitmap getBitmap;
    /**
     * Default options for ordinary images, applied by showImg, showImgSD, showNoCacheAllImg and
     * getBitMap.
     */
    public static RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)//硬盘缓存
            .skipMemoryCache(false)//是否跳过内存缓存（跳过的话就不会走内存缓存）
            .placeholder(R.mipmap.plugin_camera_no_pictures) //加载中显示的图片
            .error(R.drawable.none) //加载失败显示的图片
            .priority(Priority.HIGH); //设置优先级
    /**
     * Same as options except that no placeholder is set; used by showGifImg.
     */
    public static RequestOptions gifoptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)//硬盘缓存
            .skipMemoryCache(false)//是否跳过内存缓存（跳过的话就不会走内存缓存）
            .error(R.drawable.none) //加载失败显示的图片
            .priority(Priority.HIGH); //设置优先级
    /**
     * Avatar options in which the default user logo serves as both the loading and the error
     * image; used by showLogoImg.
     */
    public static RequestOptions mLogooptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)//硬盘缓存
            .skipMemoryCache(false)//是否跳过内存缓存（跳过的话就不会走内存缓存）
            .placeholder(R.drawable.user_logo_defult)//加载中显示的图片
            .error(R.drawable.user_logo_defult) //加载失败显示的图片
            .priority(Priority.HIGH); //设置优先级

    public synchronized static GlideUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GlideUtil();
        }
        return INSTANCE;
    }

    /**
     * Loads a string URL with the shared options; a null or empty url skips the prefixing and is
     * passed to Glide unchanged.
     */
    public static void showImg(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            // Any string beginning with "http" counts as absolute, so both http and https URLs are
            // kept as given, while "/upload/a.png" becomes BASE_SITE + "/upload/a.png".
            if (!url.startsWith("http")) {
                url = HttpMethods.BASE_SITE + url;
            }
        }
        if (isValidContext(context)) {
            SpUtil.getShowImageBigError().booleanValue();
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    public static void showGifImg(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = HttpMethods.BASE_SITE + url;
            }
        }
        if (isValidContext(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(gifoptions)
                    .into(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    public static void showLogoImg(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = HttpMethods.BASE_SITE + url;
            }
        }
        if (isValidContext(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(mLogooptions)
                    .into(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * 显示交易市场用户头像数据
     *
     * @param head_imgs 没有头像时显示用户名首字母的文本
     * @param head_img  头像
     * @param img_head  展示头像的布局
     */
    public static void showTradeHead(Context context, TextView head_imgs, String head_img, ImageView img_head) {
        // The prefix is added before the emptiness test below, so only a null or empty head_img
        // leads to the text fallback.
        if (!TextUtils.isEmpty(head_img)) {
            if (!head_img.startsWith("http")) {
                head_img = HttpMethods.BASE_SITE + head_img;
            }
        }

        // In the fallback the image view becomes INVISIBLE and keeps its layout space. The text
        // view shows the default logo background and the upper-cased first character of its
        // current text, so "alice" becomes "A".
        if (TextUtils.isEmpty(head_img)) {
            head_imgs.setVisibility(View.VISIBLE);
            img_head.setVisibility(View.INVISIBLE);
            head_imgs.setBackgroundResource(R.drawable.user_logo_defult);
            if (!StringUtils.isEmpty(head_imgs.getText().toString())) {
                head_imgs.setText(head_imgs.getText().toString().substring(0, 1).toUpperCase());
            }
        } else {
            // With an image URL the text view is GONE, and the avatar loads without animation,
            // using the default logo while loading and on failure.
            head_imgs.setVisibility(View.GONE);
            img_head.setVisibility(View.VISIBLE);
            if (isValidContext(context)) {
                Glide.with(context).load(head_img).
                        dontAnimate().
                        placeholder(R.drawable.user_logo_defult).
                        error(R.drawable.user_logo_defult).
                        into(img_head);
            } else {
                Log.i("log", "Picture loading failed,context is null");
            }
        }
    }

    public static void showLiveVideoImg(Context context, String url, ImageView imageView) {

        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = HttpMethods.BASE_SITE + url;
            }
        }
        // This local variable shadows the static options, so this method uses the live video image
        // both while loading and on error.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)//硬盘缓存
                .skipMemoryCache(false)//是否跳过内存缓存（跳过的话就不会走内存缓存）
                .placeholder(R.drawable.live_video_none) //加载中显示的图片
                .error(R.drawable.live_video_none) //加载失败显示的图片
                .priority(Priority.HIGH); //设置优先级
        if (isValidContext(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    public static void showCircleImg(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = HttpMethods.BASE_SITE + url;
            }
        }
        // Circle-cropped with disk caching off, so any load not found in the memory cache is
        // fetched again.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.plugin_camera_no_pictures) //加载中显示的图片
                .error(R.drawable.none)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .skipMemoryCache(false);//不跳过内存缓存
        if (isValidContext(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * 加载带圆角的图片
     *
     * @param picUrl 图片地址
     * @param ivPic  展示图片的控件
     * @param dip    图片圆角的半径 单位px。 如50
     */
    public static void showRoundedImg(Context context, String picUrl, ImageView ivPic, int dip) {
        if (!TextUtils.isEmpty(picUrl)) {
            if (!picUrl.startsWith("http")) {
                picUrl = HttpMethods.BASE_SITE + picUrl;
            }
        }
        // bitmapTransform applies only RoundedCorners, with the radius dip in pixels; no caching
        // or priority is set here, so Glide's defaults apply.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(dip))
                .placeholder(R.mipmap.plugin_camera_no_pictures) //加载中显示的图片
                .error(R.drawable.none);

        if (isValidContext(context)) {
            Glide.with(context)
                    .load(picUrl)
                    .apply(options)
                    .into(ivPic);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * 加载带圆角的图片
     *
     * @param picUrl 图片地址
     * @param ivPic  展示图片的控件
     * @param dip    图片圆角的半径 单位px。 如50
     * @param width  期望展示的宽
     * @param height 期望展示的高
     */
    public static void showRoundedZipImg(Context context, String picUrl, ImageView ivPic, int dip, int width, int height) {
        if (!TextUtils.isEmpty(picUrl)) {
            if (!picUrl.startsWith("http")) {
                picUrl = HttpMethods.BASE_SITE + picUrl;
            }
        }
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(dip))
                .override(width, height)//设置图片尺寸
                .placeholder(R.mipmap.plugin_camera_no_pictures) //加载中显示的图片
                .error(R.drawable.none);

        if (isValidContext(context)) {
            Glide.with(context)
                    .load(picUrl)
                    .apply(options)
                    .into(ivPic);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * 加载占位图片
     *
     * @param resource 加载中和加载失败时显示的图片
     */
    public static void showZhanImg(Context context, String url, int resource, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = HttpMethods.BASE_SITE + url;
            }
        }
        if (isValidContext(context)) {
            // The single caller-supplied resource id serves as both the placeholder and the error
            // image, and dontAnimate drops the transition.
            Glide.with(context).load(url).
                    dontAnimate().
                    placeholder(resource).
                    error(resource).
                    into(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * Unlike showImg, the url is passed exactly as given, so a local path is not prefixed with
     * BASE_SITE.
     */
    public static void showImgSD(Context context, String url, ImageView imageView) {
        if (isValidContext(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * Routes by scheme: strings starting with "http" go to showImg, and everything else goes
     * unprefixed to showImgSD, so a relative server path reaching this method is loaded as a local
     * path.
     */
    public static void showAllImg(Context context, String url, ImageView imageView) {
        Log.i("showAllImg", url + "加载的图片地址");
        // A null or empty url goes to showImgSD, where Glide shows the error image.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            showImg(context, url, imageView);
        } else {
            showImgSD(context, url, imageView);
        }
    }

    //不做缓存
    public static void showNoCacheAllImg(Context context, String url, ImageView imageView) {
        if (isValidContext(context)) {

            // The shared options are applied first, so the per-request no-cache settings after them
            // replace their disk strategy and skipMemoryCache(false).
            Glide.with(context).load(url).
                    apply(options).
                    skipMemoryCache(true).
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    into(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * 判断当前展示图片的页面是否还存活
     */
    public static boolean isValidContext(Context context) {
        if (context == null)
            return false;
        // Any non-null context that is not an Activity, such as the application context, is
        // accepted; only an Activity is checked for being destroyed or finishing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 相对地址补全为完整的图片地址
     */
    public static String getMyUrl(String myUrl) {
        // A null myUrl makes startsWith throw a NullPointerException, which is caught, so null is
        // returned. Unlike getHttpUrl, an empty string is prefixed as well.
        try {
            if (!myUrl.startsWith("http")) {
                myUrl = HttpMethods.BASE_SITE + myUrl;
            }
        } catch (Exception e) {

        }
        return myUrl;
    }

    /**
     * Decodes to a Bitmap delivered through a SimpleTarget, so Glide does not manage imageView
     * directly. The placeholder and error drawables go to the target rather than to the view, and
     * imageView may be null.
     */
    public static void showImg(Context context, String imageUrl, ImageView imageView, CbGetImg cbGetImg) {
        if (!TextUtils.isEmpty(imageUrl)) {
            if (!imageUrl.startsWith("http")) {
                imageUrl = HttpMethods.BASE_SITE + imageUrl;
            }
        }
        if (isValidContext(context)) {

            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .placeholder(R.mipmap.plugin_camera_no_pictures) //加载中显示的图片
                    .error(R.drawable.none) //加载失败显示的图片
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            if (imageView != null)
                                imageView.setImageBitmap(resource);
                            // Called only on success; unlike showImg2, a failed load never reaches
                            // cbGetImg.
                            cbGetImg.onGet(resource);
                        }
                    });
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    public interface CbGetImg {
        void onGet(Bitmap bitmap);
    }

    /**
     * Loads the string exactly as given, without BASE_SITE prefixing, and returns at once for null
     * or empty input, touching neither the view nor the callback.
     */
    public static void showAllImg(Context context, String imageUrl, ImageView imageView, CbGetImg cbGetImg) {
        if (TextUtils.isEmpty(imageUrl))
            return;
        if (isValidContext(context)) {
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .placeholder(R.mipmap.plugin_camera_no_pictures) //加载中显示的图片
                    .error(R.drawable.none) //加载失败显示的图片
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (imageView != null)
                                imageView.setImageBitmap(resource);
                            cbGetImg.onGet(resource);
                        }
                    });
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }


    /**
     * Loads a drawable resource id with Glide's default options, without the shared placeholder or
     * error image.
     */
    public static void showImg(Context context, int id, ImageView imageView) {
        if (isValidContext(context)) {
            Glide.with(context)
                    .load(id)
                    .into(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * Loads a local File, also with Glide's default options.
     */
    public static void showImg(Context context, File file, ImageView imageView) {
        if (isValidContext(context)) {
            Glide.with(context)
                    .load(file)
                    .into(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    public static void showImgNoCache(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = HttpMethods.BASE_SITE + url;
            }
        }
        // HttpUrl.parse returns null for strings that are not valid http or https URLs, such as an
        // empty url, and that null is passed to loadForRequest.
        HttpUrl parseUrl = HttpUrl.parse(url);
        List<Cookie> cookies = HttpMethods.getInstance().getCookieJar().loadForRequest(parseUrl);
        //设置请求头
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        // For example, two cookies a=1 and b=2 become the header value "a=1; b=2"; when the jar
        // returns none, no Cookie header is added.
        if (cookies != null && cookies.size() > 0) {
            StringBuilder cookieHeader = new StringBuilder();
            for (int i = 0; i < cookies.size(); i++) {
                Cookie cookie = cookies.get(i);
                // One Cookie header of name=value pairs joined by "; ", in the order the cookie jar
                // returns them.
                if (i > 0) {
                    cookieHeader.append("; ");
                }
                cookieHeader.append(cookie.name()).append('=').append(cookie.value());
            }
            builder.addHeader("Cookie", cookieHeader.toString());
        }
        //带上cookie请求头
        GlideUrl glideUrl = new GlideUrl(url,
                builder.build());

        if (isValidContext(context)) {
            // Memory and disk caches are both skipped, so every call fetches the image again with
            // the cookies current at that moment.
            Glide.with(context)
                    .load(glideUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .placeholder(R.mipmap.plugin_camera_no_pictures) //加载中显示的图片
                    .error(R.drawable.none) //加载失败显示的图片
                    .into(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * The disk clearing on the new thread and the memory clearing posted to the main thread run
     * independently, in no fixed order.
     */
    public static void clearMemory(Context content) {
        // clearDiskCache must run off the main thread and clearMemory on it, so each goes to its own.
        new Thread(() -> Glide.get(content).clearDiskCache()).start();
        new Handler(Looper.getMainLooper()).post(() -> Glide.get(content).clearMemory());
    }

    /**
     * Applies the same prefixing as the loaders but returns the URL instead of loading it; null
     * and empty strings come back unchanged.
     */
    public static String getHttpUrl(String iconUrl) {
        if (!TextUtils.isEmpty(iconUrl)) {
            if (!iconUrl.startsWith("http")) {
                iconUrl = HttpMethods.BASE_SITE + iconUrl;
            }
        }
        return iconUrl;
    }

    /**
     * Like showImg with a callback, except that a failed load also calls cbGetImg with null, so
     * callers receive a null Bitmap on failure.
     */
    public static void showImg2(Context context, String imageUrl, ImageView imageView, CbGetImg cbGetImg) {
        if (!TextUtils.isEmpty(imageUrl)) {
            if (!imageUrl.startsWith("http")) {
                imageUrl = HttpMethods.BASE_SITE + imageUrl;
            }
        }
        if (isValidContext(context)) {

            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .placeholder(R.mipmap.plugin_camera_no_pictures) //加载中显示的图片
                    .error(R.drawable.none) //加载失败显示的图片
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            if (imageView != null)
                                imageView.setImageBitmap(resource);
                            cbGetImg.onGet(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            cbGetImg.onGet(null);
                        }
                    });

        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * Loads the string unprefixed with the shared options and passes the Bitmap to glideBitmap. It
     * passes null when Glide clears the target, which can follow a successful delivery; a failed
     * load sends nothing. No isValidContext check is made here.
     */
    public void getBitMap(Context context, String imageUrl, GetGlideBitmap glideBitmap) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(GlideUtil.options)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        glideBitmap.onGet(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        glideBitmap.onGet(null);
                    }
                });
    }

    public interface GetGlideBitmap {
        void onGet(Bitmap bitmap);
    }

}
