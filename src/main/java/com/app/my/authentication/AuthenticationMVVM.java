/*
 * Drives the identity-verification screen: it loads the user's current verification state, lets
 * them photograph or pick the front and back of an ID card, and submits name, card number and both
 * image URLs. The ViewModel's `receiveData` feeds `init()`, which fills the form and enables or
 * locks it according to the status. Picked images arrive through `onActivityResult` into
 * `updateImage()`. The approve button runs `checkInput()` and then `approve()`, which compresses
 * and uploads any new local images. The two upload observers share `frontUrl` and `backUrl` and
 * call `approveInfo()` only once both are non-null, so submission waits for every pending upload.
 */
package com.app.my.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityAuthenticationMvvmBinding;
import com.app.pojo.ApproveInfo;
import com.app.pojo.ApproveState;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import common.app.RxBus;
import common.app.base.base.PermissionListener;
import common.app.im.utils.ImagePicker;
import common.app.mall.db.City;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.AreaSelectActivity;
import common.app.my.RxNotice;
import common.app.my.view.GetPhotoPop;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.GlideUtil;
import common.app.utils.IdCardUtils;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AuthenticationMVVM extends BaseActivity<AuthenticationViewModel, ActivityAuthenticationMvvmBinding>
        implements View.OnClickListener {

    /**
     * Last state received from the server; `init()` reads it and assumes it is non-null, which
     * holds because the ViewModel never posts null.
     */
    private ApproveState mApproveState;
    /**
     * Remote URL of the front image, either from the server state or from a finished upload; it is
     * set to null whenever a new local front image is chosen, so a stale URL is never submitted.
     */
    private String frontUrl;
    private String backUrl;
    /**
     * Numeric values of the server's status string, compared after parsing in `init()`.
     */
    private final int APPROVE_STATE_NO = -1;
    private final int APPROVE_STATE_ING = 0;
    private final int APPROVE_STATE_OVER = 1;
    private final int APPROVE_STATE_FAIL = 2;

    private final int TAKE_PICTURES = 2;//从相册选取图片


    /**
     * Records which card side the current pick is for: true for the front (`zimg`), false for the
     * back (`bimg`). `updateImage()` reads it when the camera or picker result returns.
     */
    private boolean isJust;
    private GetPhotoPop photo;
    /**
     * Local file path of a newly chosen front image waiting to be uploaded; null means no new
     * front image, so the existing `frontUrl` is kept.
     */
    private String front;
    private String back;
    /**
     * Target file handed to the camera capture; the captured image is read from this path when the
     * `TAKE_CAMERA` result comes back.
     */
    private File mCameraFile;
    private final int CARD_NO_MAX_LEN = 18;


    public static final int TAKE_CAMERA = 1;


    private final int REQUEST_CODE_AREA = 100;
    private final int REQUEST_CODE_TOWN = 200;
    /**
     * Area and town selections, restored from the server state or returned by the area picker
     * through `onActivityResult`.
     */
    private AreaSelectActivity.SelectedArea mSelectedArea;
    private AreaSelectActivity.SelectedArea mSelectedTown;

    @Override
    public void initView(View convertView) {
        super.initView(convertView);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mBinding.zimgzhezhao.setText(getString(R.string.only_appname) + getString(R.string.app_name));
        mBinding.bimgzhezhao.setText(getString(R.string.only_appname) + getString(R.string.app_name));
        mBinding.zimg.setOnClickListener(this);
        mBinding.bimg.setOnClickListener(this);
        mBinding.approve.setOnClickListener(this);
        initEvent();
    }

    /**
     * Wires the four LiveData streams; must run before `initData()` triggers the first fetch so
     * the state result is not missed.
     */
    private void initEvent() {
        viewModel.observe(viewModel.receiveData, new Observer<ApproveState>() {
            @Override
            public void onChanged(@Nullable ApproveState info) {
                mApproveState = info;
                init();
            }
        });
        // Front and back uploads finish in either order, so each observer checks the other side's
        // URL. For example, if the back finishes first, `backUrl` is set but nothing is submitted;
        // when the front then finishes, both are non-null and `approveInfo()` runs once.
        viewModel.observe(viewModel.updateFrontImage, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                if (url != null) {
                    frontUrl = url;
                    if (backUrl != null) {
                        approveInfo();
                    }
                }
            }
        });
        viewModel.observe(viewModel.updateBackImage, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                if (url != null) {
                    backUrl = url;
                    if (frontUrl != null) {
                        approveInfo();
                    }
                }
            }
        });
        // Fires only after the server accepts the submission; confirming the dialog closes the
        // screen.
        viewModel.observe(viewModel.updateData, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object data) {
                // Broadcasts an `RxNotice` on the `RxBus` so other subscribers can react to the
                // new submission before this screen closes.
                RxBus.getInstance().post(new RxNotice(4));
                MyAlertDialog dialog = new MyAlertDialog(
                        AuthenticationMVVM.this,
                        "资料提交成功，我们将在2个工作\n日内进行审核，请耐心等待");
                dialog.setNoBtnGone();
                dialog.setTitleGone();
                dialog.setYesTextColor(R.color.default_theme_color);
                dialog.setonclick(new MyAlertDialog.Onclick() {
                    @Override
                    public void Yes() {
                        finish();
                    }

                    @Override
                    public void No() {

                    }
                });

                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * Builds the request from the current text fields and the two remote URLs. The URLs are joined
     * as "front,back", so both must be non-null here, or the literal text "null" would be sent.
     */
    private void approveInfo() {
        ApproveInfo info = new ApproveInfo();
        String name = mBinding.name.getText().toString().trim();
        String carno = mBinding.cardno.getText().toString().trim();
        String cardurl = frontUrl + "," + backUrl;
        info.setTrueName(name);
        info.setCardNo(carno);
        info.setImgCard(cardurl);

        approveUser(info);
    }

    private void approveUser(ApproveInfo info) {
        viewModel.approveUserInfo(info);
    }

    /**
     * Requests the verification state with an empty parameter map; the result comes back through
     * the `receiveData` observer.
     */
    @Override
    public void initData() {
        super.initData();
        Map<String, Object> params = new HashMap<>();
        viewModel.receiveDate(params);
    }

    /**
     * Applies the server state to the UI: the status picks the progress step and whether the form
     * is editable, and any non-empty fields are copied into the inputs.
     */
    private void init() {
        if (!TextUtils.isEmpty(mApproveState.status)) {
            try {
                // `NumberFormat` parses a leading number, so "2" gives 2 and the failed branch,
                // "-1" gives the not-submitted branch, and a non-numeric status throws
                // `ParseException`. In that case the switch is skipped, but the fields below are
                // still filled.
                int state = NumberFormat.getInstance().parse(mApproveState.status).intValue();
                switch (state) {
                    case APPROVE_STATE_NO:
                        mBinding.stepProgressView.initProgress(1);
                        mBinding.approve.setVisibility(View.VISIBLE);
                        enable();
                        break;
                    // Pending and approved both lock the form and hide the submit button; only the
                    // progress step differs (2 versus 3).
                    case APPROVE_STATE_ING:
                        mBinding.stepProgressView.initProgress(2);
                        uneable();
                        mBinding.approve.setVisibility(View.GONE);
                        mBinding.zimgzhezhao.setVisibility(View.VISIBLE);
                        mBinding.bimgzhezhao.setVisibility(View.VISIBLE);
                        break;
                    case APPROVE_STATE_OVER:
                        mBinding.stepProgressView.initProgress(3);
                        mBinding.zimgzhezhao.setVisibility(View.VISIBLE);
                        mBinding.bimgzhezhao.setVisibility(View.VISIBLE);
                        mBinding.approve.setVisibility(View.GONE);
                        uneable();
                        break;
                    // A rejected submission reopens the form for editing, shows progress step 4,
                    // and shows the reviewer's comment only when one is present.
                    case APPROVE_STATE_FAIL:
                        enable();
                        mBinding.approve.setVisibility(View.VISIBLE);
                        mBinding.zimgzhezhao.setVisibility(View.VISIBLE);
                        mBinding.bimgzhezhao.setVisibility(View.VISIBLE);
                        mBinding.stepProgressView.initProgress(4);
                        if (!TextUtils.isEmpty(mApproveState.comment)) {
                            mBinding.comments.setVisibility(View.VISIBLE);
                            mBinding.comments.setText(String.format(getString(R.string.user_approve_comments), mApproveState.comment));
                        } else {
                            mBinding.comments.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(mApproveState.truename)) {
            mBinding.name.setText(mApproveState.truename);
        }
        if (!TextUtils.isEmpty(mApproveState.cardNo)) {
            mBinding.cardno.setText(mApproveState.cardNo);
        }
        // The area text is shown when all three names are present, but `mSelectedArea` is rebuilt
        // only when all three ids are present too. Otherwise it keeps any earlier selection.
        if (!TextUtils.isEmpty(mApproveState.province) && !TextUtils.isEmpty(mApproveState.city) && !TextUtils.isEmpty(mApproveState.county)) {
            mBinding.area.setText(String.format(getString(R.string.user_approve_area_detail), mApproveState.province, mApproveState.city, mApproveState.county));
            if (!TextUtils.isEmpty(mApproveState.provinceId) && !TextUtils.isEmpty(mApproveState.cityId) && !TextUtils.isEmpty(mApproveState.countyId)) {
                mSelectedArea = new AreaSelectActivity.SelectedArea();
                mSelectedArea.province = new City(mApproveState.provinceId, mApproveState.province);
                mSelectedArea.city = new City(mApproveState.cityId, mApproveState.city);
                mSelectedArea.country = new City(mApproveState.countyId, mApproveState.county);
            }
        }
        if (!TextUtils.isEmpty(mApproveState.town)) {
            mBinding.town.setText(mApproveState.town);
            if (!TextUtils.isEmpty(mApproveState.townId)) {
                mSelectedTown = new AreaSelectActivity.SelectedArea();
                mSelectedTown.town = new City(mApproveState.townId, mApproveState.town);
            }
        }
        if (!TextUtils.isEmpty(mApproveState.detail)) {
            mBinding.address.setText(mApproveState.detail);
        }

        // Card images are used only when the server returns exactly two entries, front first.
        // Restoring them into `frontUrl` and `backUrl` lets a resubmission reuse them without new
        // uploads.
        List<String> picture = mApproveState.imgCard;
        if (picture != null && picture.size() == 2) {
            String pictureFront = picture.get(0);
            if (!TextUtils.isEmpty(pictureFront)) {
                frontUrl = pictureFront;
                GlideUtil.showImg(this, pictureFront, mBinding.zimg);
            }
            String pictureBack = picture.get(1);
            if (!TextUtils.isEmpty(pictureBack)) {
                backUrl = pictureBack;
                GlideUtil.showImg(this, pictureBack, mBinding.bimg);
            }
        }
    }

    /**
     * Both card buttons request camera and external-storage permission before the photo menu
     * opens; on denial nothing happens.
     */
    private String[] VIDEO_PERMISSION = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.zimg) {
            requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
                @Override
                public void onGranted() {
                    isJust = true;
                    showPicDialog();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                }
            });
        } else if (view.getId() == R.id.bimg) {
            requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
                @Override
                public void onGranted() {
                    isJust = false;
                    showPicDialog();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                }
            });
        } else if (view.getId() == R.id.approve) {
            if (checkInput()) {
                approve();
            }
        }
    }

    /**
     * Uploads only the sides that have a new local image. The upload observers then trigger
     * submission. When neither side changed and both remote URLs are known, it submits directly
     * instead.
     */
    private void approve() {
        if (front != null) {
            try {
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                options.config = Bitmap.Config.ARGB_8888;
                // Compression runs asynchronously. If it fails or gives no output path, the
                // original file is uploaded instead. For example, with `isSuccess` false, `front`
                // keeps the picked path.
                Tiny.getInstance().source(front).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess && !TextUtils.isEmpty(outfile)) {
                            front = outfile;
                        }
                        viewModel.updateFrontImage("idcard", front);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // If setting up compression throws, the uncompressed image is still uploaded, so
                // the submission is not lost.
                viewModel.updateFrontImage("idcard", front);
            }
        }

        if (back != null) {
            try {
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                options.config = Bitmap.Config.ARGB_8888;
                Tiny.getInstance().source(back).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess && !TextUtils.isEmpty(outfile)) {
                            back = outfile;
                        }
                        viewModel.updateBackImage("idcard", back);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                viewModel.updateBackImage("idcard", back);
            }
        }
        // This covers a resubmission with unchanged images. If either local image exists,
        // submission is instead left to the upload observers, which avoids sending twice.
        if (!TextUtils.isEmpty(frontUrl) && !TextUtils.isEmpty(backUrl) && front == null && back == null) {
            approveInfo();
        }
    }

    /**
     * Builds the two-choice photo menu. `OnClickGallery` starts camera capture under `TAKE_CAMERA`
     * and keeps the target file. `OnClickPhotoGraph` opens the picker for one image under
     * `TAKE_PICTURES`.
     */
    private void showPicDialog() {
        photo = new GetPhotoPop(this, getWindow());
        photo.setOnClickPhoto(new GetPhotoPop.OnClickPhoto() {
            @Override
            public void OnClickGallery() {
                mCameraFile = ImagePicker.from(AuthenticationMVVM.this).getCamerResult(TAKE_CAMERA);
            }

            @Override
            public void OnClickPhotoGraph() {
                ImagePicker.from(AuthenticationMVVM.this).getMatisseLocal(TAKE_PICTURES, 1);
            }
        });
    }

    /**
     * Routes each returned result by request code: camera and picker results become the pending
     * image for the current side, and area or town results replace the stored selection and its
     * label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The camera result carries no data here; the image is read from `mCameraFile`, which
            // was set when the capture started.
            case TAKE_CAMERA:
                if (resultCode == RESULT_OK) {
                    if (mCameraFile != null) {
                        updateImage(mCameraFile.getAbsolutePath());
                    }
                }
                break;
            case TAKE_PICTURES:
                // Only the first selected item is used; its path is converted by
                // `ImagePicker.getPicAddress` before being stored.
                if (resultCode == RESULT_OK && data != null) {
                    List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                    if (list != null && list.size() > 0) {
                        String image = ImagePicker.getPicAddress(list.get(0).getPath());
                        updateImage(image);
                    }
                }
                break;
        }

        // The returned `"addressInfo"` parcel must contain province, city and country, or building
        // the label fails. The label takes the form province-city-county.
        if (requestCode == REQUEST_CODE_AREA && resultCode == Activity.RESULT_OK && data != null) {
            mSelectedArea = data.getParcelableExtra("addressInfo");
            String areaText = String.format("%s-%s-%s",
                    mSelectedArea.province.getName(),
                    mSelectedArea.city.getName(),
                    mSelectedArea.country.getName());
            mBinding.area.setText(areaText);
        }

        if (requestCode == REQUEST_CODE_TOWN && resultCode == Activity.RESULT_OK && data != null) {
            mSelectedTown = data.getParcelableExtra("addressInfo");
            String areaText = String.format("%s", mSelectedTown.town.getName());
            mBinding.town.setText(areaText);
        }
    }

    /**
     * Stores a newly chosen image for the side selected by `isJust` and shows it from local
     * storage.
     */
    private void updateImage(String image) {
        if (isJust) {
            front = image;
            // Clearing the remote URL forces this side to be uploaded again, and it stops an
            // upload observer on the other side from submitting the old URL.
            frontUrl = null;
            GlideUtil.showImgSD(this, image, mBinding.zimg);
        } else {
            back = image;
            backUrl = null;
            GlideUtil.showImgSD(this, image, mBinding.bimg);
        }
    }

    /**
     * Validates the form before any upload starts. Each failure shows a toast and returns false.
     */
    private boolean checkInput() {
        String name = mBinding.name.getText().toString().trim();
        String carno = mBinding.cardno.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(carno)) {
            ToastUtil.showToast(getString(R.string.user_approve_check));
            return false;
        }

        // With no remote URL on either side, both local images are required. Once either side has
        // a URL, each side needs either its URL or a new local file. For example, a server front
        // URL plus a new back file passes.
        if (TextUtils.isEmpty(frontUrl) && TextUtils.isEmpty(backUrl)) {
            if (front == null || back == null) {
                ToastUtil.showToast(getString(R.string.user_approve_check_card));
                return false;
            }
        } else {
            if (TextUtils.isEmpty(frontUrl) && front == null) {
                ToastUtil.showToast(getString(R.string.user_approve_check_card));
                return false;
            }
            if (TextUtils.isEmpty(backUrl) && back == null) {
                ToastUtil.showToast(getString(R.string.user_approve_check_card));
                return false;
            }
        }

        // Accepts 15 characters (14 digits then one letter or digit) or 18 characters (17 digits
        // then one letter or digit); any other length fails before the full check.
        Pattern p = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
        Matcher m = p.matcher(carno);
        if (!m.matches()) {
            ToastUtil.showToast(getString(R.string.user_approve_check_idcard));
            return false;
        }

        // The full card-number check is left to `IdCardUtils`; the number must pass both this
        // check and the pattern above.
        if (!IdCardUtils.isValidatedAllIdcard(carno)) {
            ToastUtil.showToast(getString(R.string.user_approve_check_idcard));
            return false;
        }
        return true;
    }

    /**
     * Makes the submit button, text inputs, area and town fields, and both image views editable or
     * clickable; `uneable()` below is its exact inverse.
     */
    private void enable() {
        mBinding.approve.setEnabled(true);
        mBinding.name.setEnabled(true);
        mBinding.cardno.setEnabled(true);
        mBinding.area.setEnabled(true);
        mBinding.town.setEnabled(true);
        mBinding.address.setEnabled(true);
        mBinding.zimg.setEnabled(true);
        mBinding.bimg.setEnabled(true);
    }

    private void uneable() {
        mBinding.approve.setEnabled(false);
        mBinding.name.setEnabled(false);
        mBinding.cardno.setEnabled(false);
        mBinding.area.setEnabled(false);
        mBinding.town.setEnabled(false);
        mBinding.address.setEnabled(false);
        mBinding.zimg.setEnabled(false);
        mBinding.bimg.setEnabled(false);
    }
}
