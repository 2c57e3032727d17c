/*
 * Full-screen image viewer. The static factories pack a list of image URLs, plus the one to open
 * first, into an Intent. initParam reads them back, resolves the start index and closes early on
 * an empty list. initData then hands the list to the banner and jumps to that index. A long press
 * on an image asks for storage write permission, then opens a bottom popup that offers to save the
 * bitmap and, when a QR code is found in it, to decode it.
 */
package common.app.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import common.app.R;
import common.app.base.base.PermissionListener;
import common.app.base.share.qr.QrCodeUtils;
import common.app.base.them.Eyes;
import common.app.base.view.bannervew.mybanner.VideoImageZoomBanner;
import common.app.databinding.ActivityPhotoBinding;
import common.app.mvvm.base.BaseActivity;
import common.app.mvvm.base.BaseViewModel;
import common.app.utils.FileUtils;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class Photo extends BaseActivity<BaseViewModel, ActivityPhotoBinding> {

    /**
     * Extra keys shared by the factories and initParam. KEY_POSITION is read but neither factory
     * writes it, so a caller that wants an explicit index must put it in the Intent itself.
     */
    private static final String KEY_IMAGES = "images";
    private static final String KEY_IMG_LOCATION = "locationlist";
    private static final String KEY_POSITION = "position";
    private static final String KEY_FIRST_IMG = "firstShowImg";
    /**
     * Image URLs in display order. initParam replaces this list with the one from the Intent.
     */
    private List<String> mDatas = new ArrayList<>();
    private int size = 0;
    /**
     * Index of the page shown first; -1 means no index has been resolved.
     */
    private int mPosition;
    private String[] SD_PERMISSION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};


    public static Intent getIntent(Context context, ArrayList<String> images , String firstShowImg) {
        Intent intent = new Intent(context, Photo.class);
        intent.putStringArrayListExtra(KEY_IMAGES,images);
        intent.putExtra(KEY_FIRST_IMG, firstShowImg);
        return intent;
    }

    /**
     * Single-image shortcut: the one URL is both the whole list and the first image, so the viewer
     * opens on index 0.
     */
    public static Intent getIntent(Context context, String images) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(images);
        return getIntent(context, urls, images);
    }


    @Override
    public void initParam() {
        // Defaults to -1 so that the firstShowImg lookup below runs only when no explicit index
        // was passed.
        mPosition = getIntent().getIntExtra(KEY_POSITION, -1);
        // The list was stored with putStringArrayListExtra. ArrayList is Serializable, so it can
        // be read back as a serializable extra.
        mDatas = (ArrayList<String>) getIntent().getSerializableExtra(KEY_IMAGES);
        // With nothing to show, the activity toasts and finishes, and the return skips the index
        // lookup.
        if (mDatas == null || mDatas.size() == 0) {
            showToast(R.string.data_check_error);
            finish();
            return;
        }
        size = mDatas.size();
        String firstImg = getIntent().getStringExtra(KEY_FIRST_IMG);
        // Example: list [a, b, c] with firstShowImg "b" and no position gives mPosition 1. If "b"
        // is not in the list, mPosition stays -1. indexOf uses equals, so with duplicates the
        // first match wins.
        if (mPosition == -1 && !TextUtils.isEmpty(firstImg)) {
            int position = mDatas.indexOf(firstImg);
            if (position != -1) {
                mPosition = position;
            }
        }
    }

    @Override
    public void initView(View view) {
        Eyes.setStatusBarLightMode(this, ContextCompat.getColor(this, R.color.black));
        mBinding.viewpage.nomove();
    }

    @Override
    public void initData() {
        super.initData();
        // The banner adapter gets the same list and reports each long press with the image URL and
        // its decoded bitmap, which the save popup needs.
        mBinding.viewpage.setImageResources(mDatas,  new VideoImageZoomBanner(this, mBinding.viewpage, mDatas, new VideoImageZoomBanner.OnImgLongClickListenner() {
            @Override
            public void onLongClick(String imgUrl, Bitmap bitmap) {
                showDownloadDialog(imgUrl, bitmap);
            }
        }), null);
        // Runs after the pages are set, so the index refers to the loaded list.
        mBinding.viewpage.setCurrentItem(mPosition);

    }

    private void showDownloadDialog(String imgUrl, Bitmap bitmap) {
        // Saving writes to public storage, so the popup is built only once write permission is
        // granted. If permission is denied, the long press shows nothing.
        requestRuntimePermisssions(SD_PERMISSION, new PermissionListener() {
            @Override
            public void onGranted() {
                Pop(imgUrl, bitmap);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });
    }

    private void Pop(String imgUrl, Bitmap bitmap) {
        // The popup layout has save, send and divider views. Send and the divider start hidden and
        // are shown only when the bitmap holds a QR code.
        View view = LayoutInflater.from(this).inflate(R.layout.myqr_pop, null);
        // The last argument true makes the popup focusable, so it receives key events such as
        // back.
        PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        final TextView saveView = (TextView) view.findViewById(R.id.save);
        TextView sendView = (TextView) view.findViewById(R.id.send);
        View xianView = view.findViewById(R.id.xianView);
        sendView.setVisibility(View.GONE);
        xianView.setVisibility(View.GONE);
        saveView.setText(getString(R.string.mall_413));
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the displayed bitmap rather than refetching the URL. The media scanner
                // broadcast then makes the returned file path visible to gallery apps.
                String savePath = FileUtils.fileSaveToPublic(bitmap);
                popupWindow.dismiss();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePath)));
                showToast(getString(R.string.person_qr_save_success) + savePath);
            }
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Decodes the bitmap once to decide whether to offer the QR action. Tapping the action
        // decodes it again and passes the text to the QR parser.
        if (QrCodeUtils.haveQrcode(this, bitmap)) {
            sendView.setVisibility(View.VISIBLE);
            xianView.setVisibility(View.VISIBLE);
            sendView.setText("识别图中二维码");
            sendView.setOnClickListener(v -> {
                String qrCodeStr  =    QrCodeUtils.Qrcode(this,bitmap);
                LogUtil.d("zzz",qrCodeStr);
                QrCodeUtils.createInstance(this).parseQrCode(qrCodeStr);
            });
        }
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        // A transparent background means only the inflated layout is visible. PopupWindow needs a
        // background drawable to dismiss on outside touches on older Android versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Shown anchored to the bottom of the window, using the animation style set just above.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

}
