/*
 * Profile screen that shows the logged-in account and edits it one field at a time. getPerson
 * copies the account held by AppApplication into the views. Each edit (nickname, gender, detail
 * address, birthday, area, avatar) builds a new Account carrying only the changed fields and
 * passes it to update(), which sends it through DataRepository.updateUserInfo and refreshes the
 * views on success. Changing the avatar is a chain: a permission request, then a popup offering
 * camera or gallery, then onActivityResult sends either image to the cropper, and the crop result
 * is uploaded before its URL is saved as the new icon. takePicUri and cropImageUri carry file
 * locations between these separate activity results.
 */
package com.app.my;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.R;
import com.app.model.DataRepository;
import com.app.my.view.SettingDialog;
import com.app.utils.EmojiUtil;

import common.app.AppApplication;
import common.app.base.base.PermissionListener;
import common.app.base.model.http.bean.Result;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.my.AreaSelectActivity;
import common.app.my.GalleryActivity;
import common.app.my.localalbum.bean.LocalFile;
import common.app.my.view.CircularImage;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;
import common.app.utils.CropImageUtil;
import common.app.utils.FileUtils;
import common.app.utils.GlideUtil;
import common.app.utils.UriUtil;
import common.app.utils.oss.FileUploadCallBack;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalData extends BaseActivity implements View.OnClickListener {

    private TitleBarView titleBarView;
    private CircularImage head;
    private TextView nick, mobile, birthdaynum, userno, addressdetil, select_address;
    private RadioGroup sex_rg;
    private Intent intent;
    private MyProgressDialog mLoading;

    /**
     * Created lazily by pop() and reused afterwards; the camera, gallery and cancel buttons each
     * dismiss it.
     */
    PopupWindow popupWindow;
    private View popView;
    /**
     * Camera and gallery results both lead to a crop request under CROP_SMALL_PICTURE, whose
     * result triggers the upload.
     */
    private final int TAKE_PICTURE = 1, CHOOSE_PICTURE = 2, CROP_SMALL_PICTURE = 3;
    /**
     * Gender codes stored in Account: getPerson maps them to the radio buttons and setGender
     * writes them back.
     */
    private final String MAN_VALUE = "0";
    private final String WOWAN_VALUE = "1";
    /**
     * takePicUri is chosen before the camera starts so its result handler knows where the photo
     * was written; cropImageUri is set by cropImageUri() and read by setImageToView.
     */
    private Uri takePicUri, cropImageUri;
    private final int REQUEST_CODE_AREA = 100;
    /**
     * Filled from the "addressInfo" extra when a REQUEST_CODE_AREA result arrives.
     */
    private AreaSelectActivity.SelectedArea mSelectedArea = null;
    String areaName;
    /**
     * Requested together before the photo popup opens; pop() runs only when all are granted.
     */
    private String[] VIDEO_PERMISSION = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    //头像
    private final int CROP_IMG_WIDTH = 700;
    /**
     * Both 700 values are passed as the crop output size for the avatar.
     */
    private final int CROP_IMG_HEIGHT = 700;

    @Override
    protected boolean isNeedLogin() {
        return true;
    }

    @Override
    public int setView() {
        return R.layout.activity_personaldata;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and reads the launch intent's data URI. When there is none, the
        // fields keep their earlier values, and String.valueOf logs "null" if they were never set.
        Intent intent1 = this.getIntent();
        // 获取Intent中的Uri
        Uri uri = intent1.getData();
        intent1.getScheme();
        if (uri != null) {
            // 完整的url信息
            host = uri.getHost();
            dataString = intent1.getDataString();
            // The "d" query parameter, if present, is kept in id.
            id = uri.getQueryParameter("d");
            path = uri.getPath();
            path1 = uri.getEncodedPath();
            queryString = uri.getQuery();

            System.out.println("host:" + host);
            System.out.println("dataString:" + dataString);
            System.out.println("id:" + id);
            System.out.println("path:" + path);
            System.out.println("path1:" + path1);
            System.out.println("queryString:" + queryString);

        }
        Log.i("LXY+++", String.valueOf(dataString));
        Log.i("LXY+++", String.valueOf(queryString));

    }

    @Override
    protected void initView() {
        super.initView();
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        findViewById(R.id.gerenziliao).setOnClickListener(this);
        findViewById(R.id.head).setOnClickListener(this);
        findViewById(R.id.nicheng).setOnClickListener(this);
        findViewById(R.id.erweima).setOnClickListener(this);

        addressdetil = (TextView) findViewById(R.id.addressdetil);
        select_address = (TextView) findViewById(R.id.select_address);
        head = (CircularImage) findViewById(R.id.head);
        nick = (TextView) findViewById(R.id.nick);
        sex_rg = (RadioGroup) findViewById(R.id.sex_rg);
        mobile = (TextView) findViewById(R.id.mobile);
        birthdaynum = (TextView) findViewById(R.id.birthdaynum);
        userno = (TextView) findViewById(R.id.userno);

        findViewById(R.id.shouhuodizhi).setOnClickListener(this);
        mLoading = new MyProgressDialog(this, getString(R.string.hold_on));

        addressdetil.setOnClickListener(this);
        birthdaynum.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // The views are filled before the gender listener is registered at the next line, so
        // checking the stored gender on first load does not send an update.
        getPerson();
        sex_rg.setOnCheckedChangeListener((radioGroup, i) -> setGender(i));
    }

    /**
     * Expects a logged-in account with a non-null gender, since both are dereferenced without
     * checks.
     */
    private void getPerson() {
        Account account = AppApplication.getInstance().getAccount();
        GlideUtil.showImg(this, account.getIco(), head);
        nick.setText(account.getNickName());
        String gender = account.getGender();
        // A gender other than "0" or "1" leaves the radio group as it was.
        if (gender.equals(MAN_VALUE)) {
            sex_rg.check(R.id.man_rb);
        } else if (gender.equals(WOWAN_VALUE)) {
            sex_rg.check(R.id.woman_rb);
        }
        mobile.setText(account.getAccount());
        userno.setText(account.getUserName());
        String address = account.getAddress();
        // An empty or null address leaves the current text, so a value shown earlier stays.
        if (address != null && !"".equals(address)) {
            addressdetil.setText(address);
        }
        String province = account.getProvince();
        String city = account.getCity();
        String county = account.getCounty();
        String town = account.getTown();
        // The area is shown only when a province exists, and the other parts are formatted as they
        // are. For example "P", "C", "X", "T" gives "P-C-X-T", and a null part prints as "null".
        if (province != null && !"".equals(province)) {
            String areaName = String.format("%s-%s-%s-%s", province, city, county, town);
            select_address.setText(areaName);
        }
        birthdaynum.setText(account.getBirthday());
    }

    /**
     * The dialog is prefilled with the current nickname. An empty entry just closes it. An entry
     * with emoji shows a warning and returns before dismiss, so the dialog stays open for
     * correction.
     */
    private void setNick() {
        SettingDialog dialog = new SettingDialog(this, "");
        String nickname = nick.getText().toString();
        if (!TextUtils.isEmpty(nickname)) {
            dialog.setMsg(nickname);
        }
        dialog.setPositiveListnner(view -> {
            String msg = dialog.getMsg();
            if (!TextUtils.isEmpty(msg)) {
                if (EmojiUtil.containsEmoji(msg)) {
                    showResult(getString(R.string.nicename_emoji));
                    return;
                }
                // A fresh Account carrying only the nickname, so the request changes that one
                // field.
                Account account = new Account();
                account.setNickName(msg);
                update(account);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Only the two gender buttons cause an update; any other id does nothing.
     */
    private void setGender(int checkedId) {
        Account account = new Account();
        switch (checkedId) {
            case R.id.man_rb:
                account.setGender(MAN_VALUE);
                update(account);
                break;
            case R.id.woman_rb:
                account.setGender(WOWAN_VALUE);
                update(account);
                break;
        }
    }

    /**
     * Ignores picdata and uploads the file behind cropImageUri. From Android Q the path comes from
     * FileUtils.getCropFile; before that it is the URI's own path.
     */
    protected void setImageToView(Intent picdata) {
        Uri uri = cropImageUri;
        String filePath = uri.getPath();

        FileUtils.fileUpload(this, "avatar", Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? FileUtils.getCropFile(this, cropImageUri).toString() : filePath, new FileUploadCallBack() {
            @Override
            public void success(String url) {

                mLoading.dismiss();
                if (!TextUtils.isEmpty(url)) {
                    // The cached account gets the new icon URL right away, before the update
                    // request below returns.
                    AppApplication.getInstance().getAccount().setIco(url);
                    Account account = new Account();
                    account.setIco(url);
                    update(account);
                }
            }
        });
    }

    /**
     * 更新用户信息
     *
     * @param account
     */
    private void update(Account account) {
        // The loading dialog is closed in the callback. On success getPerson re-reads the
        // application's account to refresh every view. A null result only closes the dialog.
        mLoading.show();
        DataRepository.getInstance().updateUserInfo(account, (Consumer<Result>) result -> {
            mLoading.dismiss();
            if (result != null) {
                if (result.isSuccess()) {
                    showResult(getString(R.string.person_info_update_success));
                    getPerson();
                } else {
                    showResult(result.getInfo());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gerenziliao:
                // The photo popup appears only after every permission is granted; a denial does
                // nothing.
                requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        pop();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                    }
                });
                break;
            case R.id.erweima:
                intent = new Intent(this, MyQR.class);
                startActivity(intent);
                break;
            case R.id.nicheng:
                setNick();
                break;
            // Opens a preview only when the account has an icon URL, passing a one-item list
            // marked as remote, position "1" and no delete button.
            case R.id.head: {

                Account account = AppApplication.getInstance().getAccount();
                String ico = account == null ? "" : account.ico;
                if (!TextUtils.isEmpty(ico)) {
                    List<LocalFile> picList = new ArrayList<>();
                    LocalFile file = new LocalFile();
                    file.setIshttp(true);
                    file.setOriginalUri(ico);
                    picList.add(file);

                    Intent galleryIntent = new Intent(this, GalleryActivity.class);
                    galleryIntent.putExtra("position", "1");
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) picList);
                    galleryIntent.putExtras(bundle);
                    galleryIntent.putExtra("showDelBtn", false);
                    startActivity(galleryIntent);
                }
            }
            break;
            case R.id.shouhuodizhi: {
                intent = new Intent(this, Address.class);
                startActivity(intent);
            }
            break;
            case R.id.btn_cancel:
                popupWindow.dismiss();
                break;
            case R.id.btn1: {
                // The camera is given EXTRA_OUTPUT, so it writes to this file, and TAKE_PICTURE
                // handling reads takePicUri instead of the returned intent.
                takePicUri = getSomeUri();
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePicUri);
                startActivityForResult(cameraIntent, TAKE_PICTURE);
                popupWindow.dismiss();
            }
            break;
            case R.id.btn2: {
                // The picked image's URI comes back in the result intent's data and is read under
                // CHOOSE_PICTURE.
                Intent intent1 = new Intent(Intent.ACTION_PICK);
                intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent1, CHOOSE_PICTURE);
                popupWindow.dismiss();
                break;
            }
            // Same checks as the nickname dialog: empty input closes it, emoji keeps it open with
            // a warning, anything else is sent as the detail address.
            case R.id.addressdetil:
                final SettingDialog mDialog = new SettingDialog(PersonalData.this,
                        getString(R.string.detail_addr));
                mDialog.setPositiveListnner(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        String address = mDialog.getMsg();
                        if (!TextUtils.isEmpty(address)) {
                            if (EmojiUtil.containsEmoji(address)) {
                                showResult(getString(R.string.nicename_emoji));
                                return;
                            }
                            final Account account = new Account();
                            account.setAddress(address);
                            update(account);
                        }
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
                break;
            // The birthday is free text; only empty input and emoji are rejected, and there is no
            // date format check.
            case R.id.birthdaynum:// 生日
                final SettingDialog mDialog1 = new SettingDialog(PersonalData.this,
                        getString(R.string.shengri));
                mDialog1.setPositiveListnner(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        String birthday = mDialog1.getMsg();
                        if (!TextUtils.isEmpty(birthday)) {
                            if (EmojiUtil.containsEmoji(birthday)) {
                                showResult(getString(R.string.nicename_emoji));
                                return;
                            }
                            final Account account = new Account();
                            account.setBirthday(birthday);
                            update(account);
                        }
                        mDialog1.dismiss();
                    }
                });
                mDialog1.show();
                break;
            default:
                break;
        }
    }

    /**
     * Set by onResume from the intent's data URI; in the shown code they are only logged.
     */
    private String host, id, path, dataString, path1,
            queryString;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled camera or crop leaves the
        // avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PICTURE:
                    if (takePicUri != null) {
                        cropImageUri(takePicUri, CROP_IMG_WIDTH, CROP_IMG_HEIGHT, CROP_SMALL_PICTURE, true);
                    }
                    break;
                case CHOOSE_PICTURE:
                    // Unlike the camera case, the source image is the URI returned in the result
                    // intent.
                    cropImageUri(data.getData(), CROP_IMG_WIDTH, CROP_IMG_HEIGHT, CROP_SMALL_PICTURE, false);
                    break;
                case CROP_SMALL_PICTURE:
                    // The crop output was written to cropImageUri, which setImageToView uploads.
                    setImageToView(data);

                    break;
                case REQUEST_CODE_AREA: {
                    // Displays "province-city-county-town" and sends all four names with their
                    // codes in one update; the country member supplies the county values.
                    mSelectedArea = data.getParcelableExtra("addressInfo");
                    areaName = String.format("%s-%s-%s-%s", mSelectedArea.province.getName(), mSelectedArea.city.getName(), mSelectedArea.country.getName(), mSelectedArea.town.getName());
                    select_address.setText(areaName);
                    Account account = new Account();
                    account.setProvince(mSelectedArea.province.getName());
                    account.setProvince_code(mSelectedArea.province.getId());
                    account.setCity(mSelectedArea.city.getName());
                    account.setCity_code(mSelectedArea.city.getId());
                    account.setCounty(mSelectedArea.country.getName());
                    account.setCounty_code(mSelectedArea.country.getId());
                    account.setTown(mSelectedArea.town.getName());
                    account.setTown_code(mSelectedArea.town.getId());
                    update(account);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * The first call inflates the popup view, routes its three buttons to onClick and creates a
     * focusable full-width popup. Each show dims the window to 0.5. The dismiss listener,
     * registered once, restores full opacity, so it also covers later calls that reuse the popup.
     */
    private void pop() {

        if (popupWindow == null) {
            if (popView == null) {
                popView = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);

                popView.findViewById(R.id.btn1).setOnClickListener(this);
                popView.findViewById(R.id.btn2).setOnClickListener(this);
                popView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            }
            popupWindow = new PopupWindow(popView, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.dialogAnim);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

            AllUtils.backgroundAlpha(0.5f, getWindow());
            popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                    AllUtils.backgroundAlpha(1f, getWindow());
                }
            });
        } else {
            AllUtils.backgroundAlpha(0.5f, getWindow());
            popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * @param orgUri    原图
     * @param width
     * @param height
     * @param requestCode
     * @param fromCamera
     */
    private void cropImageUri(Uri orgUri, int width, int height, int requestCode, boolean fromCamera) {
        // Stores the URI the crop helper returns, which later tells setImageToView which file to
        // upload.
        cropImageUri = CropImageUtil.cropImageUri(this, orgUri,
                width, height, requestCode, fromCamera);
    }


    /**
     * Builds a camera output path from the current time, for example SDPATH + "123456.jpg". The
     * directory is created if missing, but the file itself is not, and UriUtil turns it into a URI
     * the camera can write to.
     */
    private Uri getSomeUri() {

        File dirsFile;
        String fileName = FileUtils.SDPATH + String.valueOf(System.currentTimeMillis()) + ".jpg";


        dirsFile = new File(FileUtils.SDPATH);
        /// 若目录不存在会自动创建目录
        if (!dirsFile.exists()) {

            dirsFile.mkdirs();
        }
        String filePath = fileName;
        File imageFile = new File(filePath);
        return UriUtil.getFileUri(this, imageFile);
    }
}
