/*
 * Builds viewer pages from a URL list. instantiateItem decides for each URL, by its suffix,
 * between a JCVideoPlayer and a PhotoView, and hands the page to addPage. Image pages close the
 * host activity on tap and report long presses with the shown bitmap.
 */
package common.app.base.view.bannervew.mybanner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import common.app.my.player.JCVideoPlayer;
import common.app.utils.FileUtil;
import common.app.utils.GlideUtil;
import uk.co.senab.photoview.PhotoView;

/**
 * 大图浏览的页面：图片可双指缩放，点一下关闭浏览页，长按把图片交给 OnImgLongClickListenner；视频地址用播放器。
 */
public class VideoImageZoomBanner extends PlayerPagerAdapter {
    /**
     * Matched against the lower-cased path without its query string.
     */
    private static final String[] VIDEO_SUFFIX = {"mp4", "3gp", "mov", "avi", "wmv", "rmvb", "m3u8"};

    public interface OnImgLongClickListenner {
        void onLongClick(String imgUrl, Bitmap bitmap);
    }

    private final Context mContext;
    private final List<String> mUrls;
    private final OnImgLongClickListenner mLongClick;

    public VideoImageZoomBanner(Context context, View bannerView, List<String> urls, OnImgLongClickListenner longClick) {
        mContext = context;
        // Kept by reference; null gives an empty list.
        mUrls = urls == null ? new ArrayList<>() : urls;
        mLongClick = longClick;
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String url = mUrls.get(position);
        View page;
        // Lower-casing and cutting at the question mark make a.MP4?t=1 be checked as a.mp4. A null
        // URL becomes an empty path and gets an image page with nothing loaded.
        String path = url == null ? "" : url.toLowerCase(Locale.ROOT);
        int q = path.indexOf('?');
        if (FileUtil.checkSuffix(q == -1 ? path : path.substring(0, q), VIDEO_SUFFIX)) {
            JCVideoPlayer player = new JCVideoPlayer(mContext);
            player.setUp(url, null, "", false);
            page = player;
        } else {
            PhotoView photo = new PhotoView(mContext);
            if (url != null) {
                GlideUtil.showAllImg(mContext, url, photo);
            }
            photo.setOnViewTapListener((view, x, y) -> {
                // Only an Activity context can be finished; with any other context, a tap does
                // nothing.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            });
            photo.setOnLongClickListener(v -> {
                Drawable d = photo.getDrawable();
                // Only bitmap-backed drawables are reported, and returning true consumes the long
                // press either way.
                if (mLongClick != null && d instanceof BitmapDrawable) {
                    mLongClick.onLongClick(url, ((BitmapDrawable) d).getBitmap());
                }
                return true;
            });
            page = photo;
        }
        return addPage(container, page);
    }
}
