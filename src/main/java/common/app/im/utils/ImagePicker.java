package common.app.im.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.PictureFileUtils;

import java.io.File;

import common.app.AppApplication;
import common.app.utils.FileUtils;

/**
 * 选图和拍照。相册打开 PictureSelector 自带的选择界面（forResult 带调用方的请求码），调用方在
 * onActivityResult 里用 PictureSelector.obtainSelectorList 读选中的列表。拍照写到 getCamerResult
 * 返回的文件。
 */
public class ImagePicker {
    private final Activity mActivity;
    private final Fragment mFragment;

    private ImagePicker(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static ImagePicker from(Activity activity) {
        return new ImagePicker(activity, null);
    }

    public static ImagePicker from(Fragment fragment) {
        return new ImagePicker(fragment.getActivity(), fragment);
    }

    private void start(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /** 相册选图，最多 maxCount 张 */
    public void getMatisseLocal(int requestCode, int maxCount) {
        getMatisseLocal(requestCode, maxCount, false);
    }

    /** 相册选图，withVideo 为 true 时图片和视频都可选 */
    public void getMatisseLocal(int requestCode, int maxCount, boolean withVideo) {
        PictureSelector selector = mFragment != null ? PictureSelector.create(mFragment) : PictureSelector.create(mActivity);
        selector.openGallery(withVideo ? SelectMimeType.ofAll() : SelectMimeType.ofImage())
                .setImageEngine(GLIDE)
                .setMaxSelectNum(maxCount)
                .isWithSelectVideoImage(withVideo)
                .forResult(requestCode);
    }

    /** 只选图片 */
    public void getMatisseLocalImg(int requestCode, int maxCount) {
        getMatisseLocal(requestCode, maxCount, false);
    }

    /**
     * 调起系统相机，照片写到返回的文件里。
     */
    public File getCamerResult(int requestCode) {
        FileUtils.CreateFile();
        File file = new File(FileUtils.SDPATH, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileUtils.getUri(mActivity, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, requestCode);
        return file;
    }

    /**
     * 选择结果的路径：content:// 转成文件路径，其它原样返回。
     */
    public static String getPicAddress(String path) {
        if (TextUtils.isEmpty(path) || !PictureMimeType.isContent(path)) {
            return path;
        }
        String real = PictureFileUtils.getPath(AppApplication.getContext(), Uri.parse(path));
        return TextUtils.isEmpty(real) ? path : real;
    }

    /** 选择界面里的缩略图和大图用 Glide 加载 */
    private static final ImageEngine GLIDE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };
}
