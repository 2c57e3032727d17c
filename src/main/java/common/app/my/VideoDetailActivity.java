/*
 * Full-screen looping video player. initParam reads the video and poster URLs from the Intent.
 * initView sets up the player, loads the poster through Glide and starts playback. The lifecycle
 * callbacks pass resume, pause, back and destroy to static JzvdStdTikTok methods, so playback
 * follows the activity.
 */
package common.app.my;

import android.view.View;

import cn.jzvd.JZDataSource;

import com.bumptech.glide.Glide;

import common.app.databinding.ActivityVideoDetailBinding;
import common.app.mvvm.base.BaseActivity;
import common.app.mvvm.base.BaseViewModel;
import common.app.my.view.JzvdStdTikTok;

public class VideoDetailActivity extends BaseActivity<BaseViewModel, ActivityVideoDetailBinding> {
    public static final String TAG = "VideoDetailActivity";
    private String videoUrl;
    private String imageUrl;

    @Override
    public void initParam() {
        super.initParam();
        // Either extra may be absent and then stays null; nothing here checks for that.
        videoUrl = getIntent().getStringExtra("videoUrl");
        imageUrl = getIntent().getStringExtra("imageUrl");
    }

    @Override
    public void initView(View view) {
        mBinding.backImg.setOnClickListener(v -> finish());
        JZDataSource dataSource = new JZDataSource(videoUrl, "");
        // Restarts the clip from the beginning each time it ends.
        dataSource.looping = true;
        // screen mode 0: normal (non-fullscreen) playback
        mBinding.videoItemPlayer.setUp(dataSource, 0);
        Glide.with(this).load(imageUrl).into(mBinding.videoItemPlayer.posterImageView);
        mBinding.videoItemPlayer.startVideoAfterPreloading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JzvdStdTikTok.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStdTikTok.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        // A true result means the player consumed the back press, so the activity stays open.
        if (JzvdStdTikTok.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players once the activity is destroyed.
        JzvdStdTikTok.releaseAllVideos();
    }
}
