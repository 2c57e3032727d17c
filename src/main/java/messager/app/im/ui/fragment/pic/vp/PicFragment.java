/*
 * Shows one picture full screen, taken from a URL or from a list that marks it as a logo. Glide
 * loads the picture, and a successful load makes the image zoomable. A single tap closes the
 * activity. A long press opens an options dialog and asks the presenter for a local file path;
 * showPath then decodes any QR code in that file and adds a scan option. The save option hands the
 * same URL to the presenter.
 */
package messager.app.im.ui.fragment.pic.vp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import common.app.base.base.BaseFragment;
import common.app.base.share.qr.QrCodeUtils;
import common.app.im.utils.Logo;
import common.app.utils.LogUtil;

import java.util.ArrayList;

import messager.app.R;
import messager.app.databinding.FragmentPicBinding;
import messager.app.im.ui.dialog.pic.PicDialog;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PicFragment extends BaseFragment<PicContract.Presenter, FragmentPicBinding> implements PicContract.View {
    private static final String TAG = "PicFragment";
    private String mPicUrl;
    private PhotoViewAttacher mPhotoViewAttacher;
    private PicDialog mDialog;
    private ArrayList<String> mList;
    private String mScanContent;
    private static final String PARAM_LOGO_IMG = "PARAM_LOGO_IMG";
    private boolean mIsLogo;
    private String mGid;

    /**
     * Two entries, the URL and then the marker. getBundleData reads any two-entry list as a single
     * logo and checks only the size, not the marker.
     */
    public static ArrayList<String> getSingleLogoData(String picUrl) {
        ArrayList<String> logo = new ArrayList<>();
        logo.add(picUrl);
        logo.add(PARAM_LOGO_IMG);
        return logo;
    }

    /**
     * Three entries: URL, marker, and group id at index 2. getBundleData stores the id, and
     * initView then asks the presenter for the group avatar.
     */
    public static ArrayList<String> getGroupLogoData(String mGid, String mGroupPicUrl) {
        ArrayList<String> logo = new ArrayList<>();
        logo.add(mGroupPicUrl);
        logo.add(PARAM_LOGO_IMG);
        logo.add(mGid);
        return logo;
    }

    public static PicFragment getInstance(String picUrl) {
        PicFragment fragment = new PicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_DATA", picUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Intent getPicIntent(Context context, String picUrl) {
        return getStrIntent(context, picUrl, PicFragment.class.getName());
    }

    public static final String TRANSIT_PIC = "picture";

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // The instance is not kept here. The PicPresenter constructor hands itself to this view
        // through setPresenter, and the lines below use it as mPresenter.
        new PicPresenter(this);
        // mGid is set only from a three-entry list. A group avatar that arrives later through
        // showGroupAvatar replaces mPicUrl and reloads the image.
        if (mGid != null) {
            mPresenter.getGroupAvatar(mGid);
        }
        if (!TextUtils.isEmpty(mPicUrl)) {
            showImg();
        }

        // The dialog starts with only the save option. showPath can add the scan option
        // afterwards, in this same list.
        mList = new ArrayList<>();
        mList.add(getString(R.string.save_img));
        mDialog = PicDialog.newInstance(mList);
        mDialog.setOnClick(new PicDialog.PicItemClick() {
            @Override
            public void save(View view) {
                // The file name is the current time in milliseconds, so each save gets a new name.
                // The presenter adds ".jpg" to it.
                mPresenter.saveImg(mIsLogo ? Logo.getLogo(mPicUrl) : mPicUrl, String.valueOf(System.currentTimeMillis()));
                mDialog.dismiss();
            }

            @Override
            public void scan(View view) {
                // mScanContent is set in the same showPath call that adds the scan option, so this
                // item only exists once a decoded result is stored.
                QrCodeUtils.createInstance(mActivity).parseQrCode(mScanContent);
                mDialog.dismiss();
            }
        });
    }

    private void showImg() {
        // Logo URLs go through Logo.getLogo here, in the same way as in save and in the long-press
        // path lookup, so all three use the same image.
        Glide.with(mActivity)
                .load(mIsLogo ? Logo.getLogo(mPicUrl) : mPicUrl)
                .placeholder(R.drawable.load_pic_err)
                .fitCenter()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (mBinding.conBigPic != null) {
                            // The zoom handling is attached only after a successful load. Each
                            // later successful load, such as a group avatar reload, builds a new
                            // attacher.
                            initPhotoView();
                        }
                        return false;
                    }
                })
                .error(R.drawable.load_pic_err)
                .into(mBinding.conBigPic);
    }

    private void initPhotoView() {
        // Resets the view to the identity matrix before the attacher takes over.
        mBinding.conBigPic.setDisplayMatrix(new Matrix());
        mPhotoViewAttacher = new PhotoViewAttacher(mBinding.conBigPic);
        mPhotoViewAttacher.setZoomable(true);
        mPhotoViewAttacher.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mBinding.conBigPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        mPhotoViewAttacher.setOnViewTapListener((view, v, v1) -> mActivity.finish());

        mPhotoViewAttacher.setOnLongClickListener(v -> {
            // The path lookup runs asynchronously while the dialog shows at once, so the scan
            // option may appear while the dialog is already open.
            mPresenter.getImagPath(mIsLogo ? Logo.getLogo(mPicUrl) : mPicUrl);
            mDialog.show(getChildFragmentManager(), mDialog.getClass().getSimpleName());
            // Returning true consumes the long press.
            return true;
        });
    }

    @Override
    protected void getBundleData(boolean ignoreParamData) {
        // Always passes false, whatever value the caller gave.
        super.getBundleData(false);
        // A String is a plain URL and leaves mIsLogo false. A list of size 2 is a logo, and size 3
        // is a logo plus a group id. Any other size leaves mPicUrl null, so initView loads
        // nothing.
        if (mParamData instanceof String) {
            mPicUrl = (String) mParamData;
        } else {
            if (mIsArrayString) {
                ArrayList<String> strings = (ArrayList<String>) mParamData;
                if (strings.size() == 2) {
                    mPicUrl = strings.get(0);
                    mIsLogo = true;
                } else if (strings.size() == 3) {
                    mPicUrl = strings.get(0);
                    mIsLogo = true;
                    mGid = strings.get(2);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The attacher exists only after an image has loaded.
        if (mPhotoViewAttacher != null) {
            mPhotoViewAttacher.cleanup();
        }
    }

    @Override
    public void showPath(String path) {
        try {
            // On failure the presenter sends an empty path. Any exception from decoding is
            // printed, and the dialog stays as it is.
            String decodeResult = QrCodeUtils.analyzeImgFileQr(path);
            if (!TextUtils.isEmpty(decodeResult)) {
                String scanQrcode = getString(R.string.scan_qrcode);
                // Once the scan option is present, a later long press returns here, so
                // mScanContent keeps the first decoded result.
                if (!mList.contains(scanQrcode)) {
                    mList.add(scanQrcode);
                } else {
                    return;
                }
                mDialog.notifyDataSetChanged();
                mScanContent = decodeResult;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGroupAvatar(String mPicUrl) {
        LogUtil.i(TAG, mPicUrl);
        // The parameter hides the field, so this assigns the field before reloading.
        this.mPicUrl = mPicUrl;
        showImg();
    }
}
