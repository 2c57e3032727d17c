/*
 * Builds banner pages from AdvertEntity items. Items with a video become JCVideoPlayer pages whose
 * state changes go to PlayStatus; the rest become image pages that open the Photo viewer. The
 * constructor wires this adapter to an ImageVideoBannerView: it turns off auto paging when any
 * video exists, and stops playback when an image page is selected. stop is the shared way to end
 * playback and tell the listener.
 */
package common.app.base.view.bannervew.mybanner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.Jzvd;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.view.bannervew.ImageVideoBannerView;
import common.app.my.Photo;
import common.app.my.player.JCVideoPlayer;
import common.app.utils.GlideUtil;

/**
 * 商品详情顶部轮播的页面：有视频的项放视频播放器，其余是图片，点图片打开大图浏览。
 * 播放状态通过 PlayStatus 告诉商品页（用于悬浮小窗）；翻走时停止视频。
 */
public class VideoImageBanner extends PlayerPagerAdapter {

    public interface PlayStatus {
        void playing();

        void stop();

        void push();

        void setProgress(int progress);
    }

    private final Context mContext;
    private final List<AdvertEntity> mItems;
    private final ArrayList<String> mImages;
    private PlayStatus mPlayStatus;

    /**
     * @param bannerView   放这些页面的轮播
     * @param bannerList   页面数据，视频项的 getVideo() 不为空
     * @param bannerImages 全部图片地址（点图片时大图浏览用）
     * @param list         每页的地址（视频或图片）
     */
    public VideoImageBanner(Context context, ImageVideoBannerView bannerView, List<AdvertEntity> bannerList,
                            String[] bannerImages, List<String> list) {
        mContext = context;
        // The list is kept by reference; null becomes an empty list, so getCount is 0.
        mItems = bannerList == null ? new ArrayList<>() : bannerList;
        // Image URLs are copied into a new list for the Photo viewer; null gives an empty one.
        mImages = new ArrayList<>(Arrays.asList(bannerImages == null ? new String[0] : bannerImages));
        for (AdvertEntity e : mItems) {
            if (!TextUtils.isEmpty(e.getVideo())) {
                // 有视频时不自动翻页，免得播放中被翻走
                bannerView.nomove();
                break;
            }
        }
        bannerView.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The bounds check guards positions beyond the item list. Selecting a video page
                // leaves playback alone.
                if (position < mItems.size() && TextUtils.isEmpty(mItems.get(position).getVideo())) {
                    stop();
                }
            }
        });
    }

    /**
     * Stores the listener used by all player pages and by stop. With none set, state changes are
     * not reported.
     */
    public void getPlayStatus(PlayStatus playStatus) {
        mPlayStatus = playStatus;
    }

    /** 停止播放 */
    public void stop() {
        // releaseAllVideos is static, so it stops every Jzvd player, not only this banner's.
        Jzvd.releaseAllVideos();
        if (mPlayStatus != null) {
            mPlayStatus.stop();
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AdvertEntity item = mItems.get(position);
        View page;
        if (!TextUtils.isEmpty(item.getVideo())) {
            // The anonymous subclass forwards playing, pause, completion and progress to
            // mPlayStatus. It reads the field at callback time, so a listener set after the page
            // was built still receives them. Pause and completion both report stop.
            JCVideoPlayer player = new JCVideoPlayer(mContext) {
                @Override
                public void onStatePlaying() {
                    super.onStatePlaying();
                    if (mPlayStatus != null) mPlayStatus.playing();
                }

                @Override
                public void onStatePause() {
                    super.onStatePause();
                    if (mPlayStatus != null) mPlayStatus.stop();
                }

                @Override
                public void onStateAutoComplete() {
                    super.onStateAutoComplete();
                    if (mPlayStatus != null) mPlayStatus.stop();
                }

                @Override
                public void onProgress(int progress, long position, long duration) {
                    super.onProgress(progress, position, duration);
                    if (mPlayStatus != null) mPlayStatus.setProgress(progress);
                }
            };
            // The first image URL is the poster, or null when there are no images.
            player.setUp(item.getVideo(), mImages.isEmpty() ? null : mImages.get(0), item.getName(), false);
            page = player;
        } else {
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.showImg(mContext, item.getImage(), image);
            // The viewer receives all image URLs together with this item's image.
            image.setOnClickListener(v -> mContext.startActivity(Photo.getIntent(mContext, mImages, item.getImage())));
            page = image;
        }
        return addPage(container, page);
    }
}
