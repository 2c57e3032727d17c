/*
 * Shows a video message in the chat list and plays it on tap. onSetUpView picks the thumbnail: the
 * body's thumbnail URL through GlideUtil, a frame taken from the local video file, or a
 * placeholder image. onBubbleClick first sends a read receipt for an unacknowledged received
 * one-to-one message. If the local video file exists, showLocalVideo opens it in an external
 * player through an ACTION_VIEW intent. Otherwise dowLoadVedio registers a status callback on the
 * message and starts the attachment download; progress is drawn on the circle view, and on success
 * the thumbnail is refreshed and the video is played.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import common.app.ui.view.LodingCircleView;
import common.app.utils.GlideUtil;

import java.io.File;

import messager.app.R;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.view.bubble.BubbleLayout;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.XsyImCallBack;
import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

public class ConRowVideo extends BaseConRow {
    private final String TAG = "ConRowVideo";

    /**
     * Body, local path and views are held in fields so the download callback can reach them after
     * onBubbleClick returns.
     */
    private ImageView              mVedioiv;
    private TextView               mSizeView;
    private TextView               mTimeLength;
    private MessageBody            mVideoBody;
    private String                 mLocalFilePath;
    private LodingCircleView       mLoadingView;

    public ConRowVideo(Fragment fragment, XsyMessage message, int position,
                       ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        mInflater.inflate(
                ConversionUtils.isReceive(mEMMessage) ? R.layout.row_received_video : R.layout.row_sent_video, this);
    }

    @Override
    protected void onFindViewById() {
        mVedioiv = (ImageView) findViewById(R.id.chatting_content_iv);
        mSizeView = (TextView) findViewById(R.id.chatting_size_iv);
        mTimeLength = (TextView) findViewById(R.id.chatting_length_iv);
        mBubble = (BubbleLayout) findViewById(R.id.vedio_bubble);
        mLoadingView = (LodingCircleView) findViewById(R.id.download_progress);
    }

    /**
     * Redraws by asking the adapter to refresh its messages instead of changing this row in place.
     */
    @Override
    protected void onUpdateView() {
        mAdapter.refershMessage();
    }

    @Override
    protected void onSetUpView() {
        mVideoBody = mEMMessage.getBody();
        String localThumb = mVideoBody.getLocalThumb();
        mLocalFilePath = mVideoBody.getLocalUrl();
        Log.d(TAG, mVideoBody.toString());
        // A recorded local thumbnail only decides that the body's thumbnail URL is loaded;
        // otherwise a frame is decoded from the local video, or the placeholder is shown when
        // there is no file.
        if (localThumb != null) {
            GlideUtil.showAllImg(mContext, mVideoBody.getThumbnailUrl(), mVedioiv);
        } else {
            if (mLocalFilePath != null && new File(mLocalFilePath).exists()) {
                // createVideoThumbnail can return null when no frame can be decoded, and
                // setImageBitmap(null) then leaves the view empty.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mLocalFilePath, MediaStore.Video.Thumbnails.MINI_KIND);
                mVedioiv.setImageBitmap(bitmap);
            } else {
                GlideUtil.showImg(mContext, R.mipmap.plugin_camera_no_pictures, mVedioiv);
            }
        }
    }

    @Override
    protected void onBubbleClick() {
        // A read receipt goes only for received, not yet acknowledged, single-chat messages; a
        // failure is only printed and does not stop playback.
        if (mEMMessage != null && mEMMessage.direct() == XsyMessage.Direct.RECEIVE && !mEMMessage.isAcked()
                && mEMMessage.getChatType() == XsyMessage.ChatType.Chat) {
            try {
                XsyIMClient.getInstance().chatManager().ackMessageRead(mEMMessage.getFrom(), mEMMessage.getMsgId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The path is read again here because a finished download may have filled it in since
        // onSetUpView ran; mVideoBody itself must already be set by onSetUpView.
        mLocalFilePath = mVideoBody.getLocalUrl();
        final File file = mLocalFilePath == null ? null : new File(mLocalFilePath);

        // The null test comes first, so exists() is never called on a null file.
        if (mLocalFilePath == null || !file.exists()) {
            dowLoadVedio();
            return;
        }


        showLocalVideo(mLocalFilePath);
    }

    private void dowLoadVedio() {
        // The callback is attached before downloadAttachment is called, so the first progress and
        // completion events reach this row. Views are touched only through runOnUiThread.
        mEMMessage.setMessageStatusCallback(new XsyImCallBack() {
            @Override
            public void onSuccess() {
                mActivity.runOnUiThread(() -> {
                    // After success the body holds the downloaded file's path, so it replaces the
                    // one read before the download.
                    mLocalFilePath = mEMMessage.getBody().getLocalUrl();
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mLocalFilePath, MediaStore.Video.Thumbnails.MINI_KIND);
                    mVedioiv.setImageBitmap(bitmap);

                    showLocalVideo(mLocalFilePath);
                });

            }

            @Override
            public void onProgress(final int progress, final String status) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingView != null) {
                            Log.d(TAG, "process=" + progress);
                            mLoadingView.setProgerss(progress, false);
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                // Any file already at the old path is removed on error, so the exists() check in
                // onBubbleClick does not treat a partial download as finished and the next tap
                // downloads again.
                if (mLocalFilePath != null) {
                    File file = new File(mLocalFilePath);
                    if (file.exists())
                        file.delete();
                }
            }
        });


        XsyIMClient.getInstance().chatManager().downloadAttachment(mEMMessage);

    }

    private void showLocalVideo(String localFilePath) {
        Log.d(TAG, "showLocalVideo()" + localFilePath);
        File file;
        Uri fileUri = Uri.parse(localFilePath);
        if (fileUri != null && fileUri.getScheme() != null && fileUri.getScheme().equals("file")) {
            Log.d(TAG,"fileUri.getPath()=" + fileUri.getPath());
            file = new File(fileUri.getPath());
        } else {
            file = new File(localFilePath);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // From Android N, file URIs passed to other apps throw FileUriExposedException, so a
        // FileProvider content URI with a read grant is used. getUriForFile throws
        // IllegalArgumentException if the file lies outside the provider's configured paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(mActivity, "com.zskj.app.fileprovider", file);
            Log.d(TAG, "uri=" + uri);
            intent.setDataAndType(uri, "video/*");
        } else {
            Uri uri = Uri.fromFile(file);
            Log.d(TAG, "uri=" + uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "video/*");
        }
        mActivity.startActivity(intent);
    }

}
