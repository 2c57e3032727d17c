/*
 * Loads the signed-in merchant's store profile, shows it in editable fields, and lets the user
 * replace the logo, the background and up to five banner images and pick a map location before
 * saving. initData registers this activity as the HTTP listener and requests the profile with id
 * 1; OnMessageResponse passes the parsed bean to setUI. Picked or captured images come back
 * through onActivityResult, keyed by the request-code fields, and are held as local paths in the
 * string fields and in checkedItems, which the grid adapter shares. Saving validates with isOk,
 * then runs a chain of uploads: background, then logo, then banners. EditShopData posts the
 * profile with id 4, and that response closes the screen.
 */
package com.shop.app.merchants.merchants.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.PublishGridAdapter;
import com.shop.app.merchants.merchants.beans.StoreSettingsBean;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.base.PermissionListener;
import common.app.im.utils.ImagePicker;
import common.app.mall.BaseActivity;
import common.app.mall.MapActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.localalbum.bean.LocalFile;
import common.app.my.view.CircularImage;
import common.app.my.view.GetPhotoPop;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;
import common.app.utils.CropImageUtil;
import common.app.utils.FileUtils;
import common.app.utils.GlideUtil;
import common.app.utils.PictureUtil;
import common.app.utils.UriUtil;
import common.app.utils.oss.FileUploadCallBack;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//店铺设置
public class StoreSettings extends BaseActivity implements View.OnClickListener, BusinessResponse {
    private TitleBarView titleBarView;
    private NoScrollGridView noScrollgridview;
    private PublishGridAdapter adapter = null;
    private Intent intent;
    /**
     * Output URI of the last crop started by cutImage; setImageToView reads it rather than the
     * crop result Intent, so only one crop can be pending at a time.
     */
    private Uri cropImageUri;
    private TextView hangyeTextView, dituTextView, dizhiTextView;
    private CircularImage headCircularImage;
    private ImageView bgStore;
    private EditText nameEditText, phoneEditText, jieshaoEditText;
    /**
     * Created only in pop(); the btn1, btn2 and btn_cancel branches of onClick dismiss it, so
     * those buttons work only after pop has shown it.
     */
    private PopupWindow popupWindow;
    /**
     * Request codes shared by startActivityForResult and onActivityResult; TAKE_PICTURES equals
     * the 1 passed first to ImagePicker.getMatisseLocalImg.
     */
    private final int TAKE_PICTURES = 1;
    private final int SHUAXIN = 2;
    private final int TAKE_PICTURE = 3;
    private final int TAKE_PICTURE_MAIN = 19;
    private final int CHOOSE_PICTURE = 4;
    private final int CHOOSE_PICTURE_MAIN = 20;
    private final int CROP_SMALL_PICTURE = 5;
    private final int CROP_SMALL_PICTURE_MAIN = 21;
    private final int MAP = 6;
    private final int PHOTO = 7;
    /**
     * Camera and storage permissions requested before every camera or album path.
     */
    private String[] VIDEO_PERMISSION = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private OkHttps httpclient;
    /**
     * logo_img and img_store_path hold the server URLs sent on save, seeded by setUI and replaced
     * by upload results; logo_img_sd and img_Store hold local cropped paths, and a non-empty value
     * makes the save upload that image first; shophome_images is rebuilt by addImage as
     * comma-joined banner URLs.
     */
    private String logo_img = "", logo_img_sd = "", img_Store = "", img_store_path = "", shophome_images = "",
            longitude = "", latitude = "";
    /**
     * Banner list shared by reference with the grid adapter; entries marked ishttp are URLs
     * already on the server, and the others are local files still to upload.
     */
    private List<LocalFile> checkedItems = new ArrayList<>();

    @Override
    public int setView() {
        return R.layout.activity_storesettings;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        noScrollgridview = (NoScrollGridView) findViewById(R.id.gridviewimg);
        headCircularImage = (CircularImage) findViewById(R.id.headCircularImage);
        nameEditText = (EditText) findViewById(R.id.nameEditText);
        dizhiTextView = (TextView) findViewById(R.id.dizhiTextView);
        phoneEditText = (EditText) findViewById(R.id.phoneEditText);
        jieshaoEditText = (EditText) findViewById(R.id.jieshaoEditText);
        headCircularImage.setOnClickListener(this);
        dituTextView = (TextView) findViewById(R.id.dituTextView);
        dituTextView.setOnClickListener(this);
        hangyeTextView = (TextView) findViewById(R.id.hangyeTextView);
        bgStore = (ImageView) findViewById(R.id.img_back_main);
        bgStore.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Right click starts a save only if isOk passes; the progress dialog it shows is dismissed
        // by OnMessageResponse or by any upload failure.
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                if (isOk()) {
                    myProgressDialog.show();
                    // The chain starts at the first pending upload. Each success callback moves on
                    // to the next step, so EditShopData runs only after every needed upload has
                    // succeeded.
                    if (!TextUtils.isEmpty(img_Store)) {
                        addBgImage();
                    } else if (!TextUtils.isEmpty(logo_img_sd)) {
                        addHeadImage();
                    } else {
                        addImage();
                    }

                }
            }
        });
        adapter = new PublishGridAdapter(this, checkedItems);
        // Caps the grid at five images, which matches the 5 - checkedItems.size() limit given to
        // the album picker.
        adapter.setMax(5);
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position one past the last image is treated as the add cell: it asks for
                // permissions, then shows the capture/album popup.
                if (position == checkedItems.size()) {
                    requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            pop();

                        }

                        @Override
                        public void onDenied(List<String> permissions) {

                        }
                    });
                } else {
                    // Other cells open the gallery with the whole list and the tapped index. It
                    // returns an edited list under PHOTO, which replaces checkedItems.
                    intent = ActivityRouter.getIntent(StoreSettings.this, "common.app.my.GalleryActivity");
                    intent.putExtra("position", "1");
                    intent.putExtra("ID", position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) checkedItems);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, PHOTO);
                }
            }
        });
        // The listener must be registered before getShopData so that the id 1 response reaches
        // OnMessageResponse.
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);
        getShopData();
    }

    /**
     * Copies the server bean into the fields and views. Keeping the current logo and background
     * URLs means a save with no new images resends them unchanged.
     */
    private void setUI(StoreSettingsBean storeSettingsBean) {
        logo_img = storeSettingsBean.getLogo();
        img_store_path = storeSettingsBean.getBackgroud();
        GlideUtil.showImg(this, storeSettingsBean.getLogo(), headCircularImage);
        GlideUtil.showImg(this, storeSettingsBean.getBackgroud(), bgStore);
        if (!TextUtils.isEmpty(storeSettingsBean.getBanner_wap())) {
            // banner_wap is comma-separated, and empty pieces are skipped, so "a.jpg,,b.jpg,"
            // yields two entries; ishttp marks them so addImage does not upload them again.
            String[] spl = storeSettingsBean.getBanner_wap().split(",");
            for (int i = 0, len = spl.length; i < len; i++) {
                if (spl[i].length() > 0) {
                    LocalFile localFile = new LocalFile();
                    localFile.setIshttp(true);
                    localFile.setOriginalUri(spl[i]);
                    checkedItems.add(localFile);
                }
            }
            adapter.notifyDataSetChanged();
        }
        nameEditText.setText(storeSettingsBean.getName());
        dizhiTextView.setText(
                storeSettingsBean.getProvince() + " " + storeSettingsBean.getCity() + " " + storeSettingsBean.getCounty()
                        + " " + storeSettingsBean.getTown());
        // Prefers tel and falls back to mobile when tel is empty.
        if (TextUtils.isEmpty(storeSettingsBean.getTel())) {
            phoneEditText.setText(storeSettingsBean.getMobile());
        } else {
            phoneEditText.setText(storeSettingsBean.getTel());
        }
        hangyeTextView.setText(storeSettingsBean.getIname());
        jieshaoEditText.setText(storeSettingsBean.getDesc());
        latitude = storeSettingsBean.getLatitude();
        longitude = storeSettingsBean.getLongitude();
        // A stored longitude marks the location as already set, so the map label shows
        // app_string_359 instead of the text isOk rejects.
        if (!TextUtils.isEmpty(longitude)) {
            dituTextView.setText(getString(R.string.app_string_359));
        }

    }

    /**
     * Handles both the popup buttons from pop() and the taps on the main screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn1) {// 拍摄
            // Camera capture without an output file returns only a small bitmap in the extras,
            // which the SHUAXIN branch saves.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, SHUAXIN);
            popupWindow.dismiss();
        } else if (id == R.id.btn2) {// 从相册选取
            popupWindow.dismiss();
            // Asks only for the free slots, e.g. with three banners shown, at most two more can be
            // picked.
            ImagePicker.from(StoreSettings.this).getMatisseLocalImg(1, 5 - checkedItems.size());
        } else if (id == R.id.btn_cancel) {// 取消
            popupWindow.dismiss();
        } else if (id == R.id.headCircularImage) {
            requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
                @Override
                public void onGranted() {
                    showPicDialog();

                }

                @Override
                public void onDenied(List<String> permissions) {

                }
            });

        } else if (id == R.id.dituTextView) {
            intent = new Intent(StoreSettings.this, MapActivity.class);
            startActivityForResult(intent, MAP);
        } else if (id == R.id.img_back_main) {
            requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
                @Override
                public void onGranted() {
                    showMainPicDialog();

                }

                @Override
                public void onDenied(List<String> permissions) {

                }
            });

        }

    }

    /**
     * Background-image variant of showPicDialog. OnClickGallery starts the camera and
     * OnClickPhotoGraph the album picker, and both route to codes that crop at 800x400.
     */
    private void showMainPicDialog() {
        GetPhotoPop pop = new GetPhotoPop(StoreSettings.this, StoreSettings.this.getWindow());
        pop.setOnClickPhoto(new GetPhotoPop.OnClickPhoto() {

            @Override
            public void OnClickGallery() {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, TAKE_PICTURE_MAIN);
            }

            @Override
            public void OnClickPhotoGraph() {
                intent = new Intent(
                        Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, CHOOSE_PICTURE_MAIN);
            }
        });
    }

    /**
     * Routes each result by request code. Camera and album results for the logo or background are
     * first cropped; the crop codes then set the preview and the pending local path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURES://选择本地图片/视频
                if (data != null) {
                    // Entries take the original path from ImagePicker.getPicAddress and the
                    // compressed path as thumbnail. No size is set, so addImage compresses them
                    // from getBitmap before upload.
                    List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                    for (int i = 0, len = list.size(); i < len; i++) {
                        LocalFile localFile = new LocalFile();
                        localFile.setOriginalUri(ImagePicker.getPicAddress(list.get(i).getPath()));
                        localFile.setThumbnailUri(list.get(i).getCompressPath());
                        checkedItems.add(localFile);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case SHUAXIN:
                // The captured thumbnail is saved as FileUtils.SDPATH plus a millisecond timestamp
                // plus ".jpg". Its byte size is recorded so addImage can upload it directly when
                // under 2 MB.
                if (resultCode == RESULT_OK && checkedItems.size() < 9) {
                    if (resultCode == RESULT_OK) {
                        String fileName = String.valueOf(System.currentTimeMillis());
                        FileUtils.saveBitmap((Bitmap) data.getExtras().get("data"), fileName);
                        LocalFile localFile = new LocalFile();
                        localFile.setOriginalUri(FileUtils.SDPATH + fileName + ".jpg");
                        localFile.setSize(String.valueOf(new File(localFile.getOriginalUri()).length()));
                        checkedItems.add(localFile);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case TAKE_PICTURE:
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    String path = FileUtils.saveBitmap(bitmap);
                    if (path != null) {
                        File ff = new File(path);
                        if (ff.exists()) {
                            // The camera file is cropped square at 800x800 for the logo; true
                            // marks a file-based source, while picked content URIs pass false.
                            cutImage(UriUtil.getFileUri(this, ff), CROP_SMALL_PICTURE, 800, 800, true);
                        }
                    }

                }
                break;
            case TAKE_PICTURE_MAIN:
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    String path = FileUtils.saveBitmap(bitmap);
                    if (path != null) {
                        File ff = new File(path);
                        if (ff.exists()) {
                            cutImage(UriUtil.getFileUri(this, ff), CROP_SMALL_PICTURE_MAIN, 800, 400, true);
                        }
                    }

                }
                break;
            case CHOOSE_PICTURE:
                if (resultCode == RESULT_OK) {
                    cutImage(data.getData(), CROP_SMALL_PICTURE, 800, 800, false);
                }
                break;
            case CHOOSE_PICTURE_MAIN:
                if (resultCode == RESULT_OK) {
                    cutImage(data.getData(), CROP_SMALL_PICTURE_MAIN, 800, 400, false);
                }
                break;
            // The crop Intent is passed on, but the image is read from cropImageUri.
            case CROP_SMALL_PICTURE:
                if (resultCode == RESULT_OK) {
                    setImageToView(data, headCircularImage);
                }
                break;
            case CROP_SMALL_PICTURE_MAIN:
                if (resultCode == RESULT_OK) {
                    setImageToView(data, bgStore);
                }
                break;
            case MAP:
                if (resultCode == RESULT_OK) {
                    // A double turned into text is never empty, so the address label is always set
                    // on RESULT_OK, and a missing extra gives "0.0".
                    latitude = data.getDoubleExtra("latitude", 0) + "";
                    longitude = data.getDoubleExtra("longitude", 0) + "";
                    if (!TextUtils.isEmpty(longitude)) {
                        dituTextView.setText(data.getStringExtra("address"));
                    }
                }
                break;
            case PHOTO:
                if (RESULT_OK == resultCode) {
                    // Clearing and refilling keeps the same list instance that the adapter holds,
                    // so notifyDataSetChanged sees the gallery's edits.
                    checkedItems.clear();
                    checkedItems.addAll((List<LocalFile>) data.getSerializableExtra("list"));
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Dismisses the dialog on every response, including a null body, which is otherwise ignored.
     * The value of what matches the id given to httppost: 1 for the profile fetch, 4 for the save.
     */
    @Override
    public void OnMessageResponse(int what, String json) {
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
        if (json != null) {
            switch (what) {
                case 1: {//获取小店信息
                    Gson gson = httpclient.getGson();
                    StoreSettingsBean storeSettingsBean = gson.fromJson(json, new TypeToken<StoreSettingsBean>() {
                    }.getType());
                    setUI(storeSettingsBean);
                }
                break;
                case 4: {//编辑店铺信息
                    finish();
                    toast(getResources().getString(R.string.reset_pwd_success));
                }
                break;
            }
        }
    }

    //获取小店信息
    private void getShopData() {
        String[] keyvaluse = {"uid"};
        String[] keys = {AppApplication.getInstance().getAccount().getInnerAccount()};
        String jsonString = httpclient.getCanshuPaixu(keyvaluse, keys);
        httpclient.httppost(Common.GETSHOPDATA, jsonString, true, 1);

    }

    //编辑店铺信息
    private void EditShopData() {
        String[] keyvalues = {"shop_name", "logo_img", "backgroud", "mobileshophome_images", "longitude", "latitude",
                "tel", "desc"};
        String[] keys = {nameEditText.getText().toString().trim(), logo_img, img_store_path, shophome_images, longitude,
                latitude, phoneEditText.getText().toString().trim(), jieshaoEditText.getText().toString().trim()};
        String jsonString = httpclient.getCanshuPaixu(keyvalues, keys);
        httpclient.httppost(Common.EDITSHOPDATA, jsonString, true, 4);
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops: name, introduction, at
     * least one banner, phone, map label, longitude.
     */
    private boolean isOk() {
        if (TextUtils.isEmpty(nameEditText.getText().toString().trim())) {
            toast(getResources().getString(R.string.storesettings_dianpufeikong));
            return false;
        }
        if (TextUtils.isEmpty(jieshaoEditText.getText().toString().trim())) {
            toast(getResources().getString(R.string.storesettings_dianpujieshaofeikong));
            return false;
        }
        if (checkedItems.size() == 0) {
            toast(getResources().getString(R.string.storesettings_dianpuhuandengpian));
            return false;
        }
        if (TextUtils.isEmpty(phoneEditText.getText().toString().trim())) {
            toast(getResources().getString(R.string.storesettings_dianhuano));
            return false;
        }
        // Rejects the save while the map label still reads the storesettings_jieshaono text.
        if (getResources().getString(R.string.storesettings_jieshaono).equals(dituTextView.getText().toString().trim())) {
            toast(getResources().getString(R.string.storesettings_jieshaono));
            return false;
        }
        if (TextUtils.isEmpty(longitude)) {
            toast(getResources().getString(R.string.storesettings_jieshaono));
            return false;
        }
        return true;
    }

    private void addImage() {
        final List<String> list = new ArrayList<>();
        // Reset so that a repeated save does not append to the URLs from the last attempt.
        shophome_images = "";
        for (int i = 0; i < checkedItems.size(); i++) {
            if (!checkedItems.get(i).ishttp()) {
                LocalFile localFile = checkedItems.get(i);
                // A local file with a recorded size under 2*1024*1024 = 2097152 bytes is uploaded
                // as is. Any other file is compressed from its bitmap and saved as time plus index
                // ".jpg" first.
                if (localFile != null && !TextUtils.isEmpty(localFile.getSize())
                        && Integer.parseInt(localFile.getSize()) < 2 * 1024 * 1024) {
                    list.add(localFile.getOriginalUri());
                } else {
                    if (localFile != null) {
                        String fileName = AllUtils.getTime() + i;
                        FileUtils.saveBitmap(PictureUtil.compress(localFile.getBitmap()), fileName);
                        list.add(FileUtils.SDPATH + fileName + ".jpg");
                    }

                }


            } else {
                // Remote URLs are kept with a trailing comma, so they come before newly uploaded
                // ones in the saved order.
                shophome_images += checkedItems.get(i).getOriginalUri() + ",";
            }
        }

        if (list.size() > 0) {
            // On success the new URLs are appended and the last comma is trimmed, e.g. "u1," plus
            // "u2," gives "u1,u2", and then the profile is posted.
            FileUtils.fileUpload(this, "banner_pc", list, new FileUploadCallBack() {
                @Override
                public void success(List<String> filePaths) {
                    for (int i = 0; i < filePaths.size(); i++) {
                        shophome_images += filePaths.get(i) + ",";
                    }
                    if (shophome_images.length() > 0) {
                        shophome_images = shophome_images.substring(0, shophome_images.length() - 1);
                    }
                    EditShopData();
                }

                @Override
                public void failure() {
                    // A failed upload ends the save without posting, leaving the local entries for
                    // the next attempt.
                    super.failure();
                    if (myProgressDialog != null) {
                        myProgressDialog.dismiss();
                    }
                }
            });
        } else {
            // With nothing to upload, only the trailing comma is trimmed before posting.
            if (shophome_images.length() > 0) {
                shophome_images = shophome_images.substring(0, shophome_images.length() - 1);
            }
            EditShopData();
        }

    }

    /**
     * Uploads the cropped logo, stores its URL in logo_img for EditShopData, then continues with
     * the banners.
     */
    private void addHeadImage() {
        FileUtils.fileUpload(this, "logo", logo_img_sd, new FileUploadCallBack() {
            @Override
            public void success(String filePath) {
                logo_img = filePath;
                addImage();
            }

            @Override
            public void failure() {
                super.failure();
                if (myProgressDialog != null) {
                    myProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * First step of the save chain. It stores the uploaded background URL in img_store_path, then
     * uploads the logo if one is pending, otherwise the banners.
     */
    private void addBgImage() {
        FileUtils.fileUpload(this, "logo", img_Store, new FileUploadCallBack() {
            @Override
            public void success(String filePath) {
                img_store_path = filePath;
                if (!TextUtils.isEmpty(logo_img_sd)) {
                    addHeadImage();
                } else {
                    addImage();
                }
            }

            @Override
            public void failure() {
                super.failure();
                if (myProgressDialog != null) {
                    myProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Logo variant: OnClickGallery starts the camera and OnClickPhotoGraph the album, both leading
     * to an 800x800 crop.
     */
    private void showPicDialog() {
        GetPhotoPop pop = new GetPhotoPop(StoreSettings.this, StoreSettings.this.getWindow());
        pop.setOnClickPhoto(new GetPhotoPop.OnClickPhoto() {

            @Override
            public void OnClickGallery() {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, TAKE_PICTURE);
            }

            @Override
            public void OnClickPhotoGraph() {
                intent = new Intent(
                        Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, CHOOSE_PICTURE);
            }
        });

    }

    /**
     * Starts the crop through CropImageUtil, which returns the output URI to remember; code is the
     * request code the crop result arrives under.
     */
    protected void cutImage(Uri uri, int code, int width, int height, boolean bl) {
        cropImageUri = CropImageUtil.cropImageUri(this, uri, width, height, code, bl);
    }

    /**
     * From Android 10 (Q) onward the path comes from FileUtils.getCropFile instead of the URI
     * path. The target is chosen by identity: bgStore sets img_Store, and any other view sets
     * logo_img_sd.
     */
    protected void setImageToView(Intent data, ImageView imageView) {
        String url = cropImageUri.getPath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            url = FileUtils.getCropFile(this, cropImageUri).toString();
        }
        if (imageView == bgStore) {
            img_Store = url;
            GlideUtil.showImgSD(this, url, imageView);
        } else {
            logo_img_sd = url;
            GlideUtil.showImgSD(this, url, imageView);
        }
    }

    /**
     * Shows the bottom popup whose three buttons are handled in onClick. It dims the window to 0.5
     * alpha, and the dismiss listener restores it to 1.
     */
    private void pop() {
        View view = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);
        view.findViewById(R.id.btn1).setOnClickListener(this);
        view.findViewById(R.id.btn2).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        // A fully transparent background drawable lets the popup close on outside touches and back
        // presses.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        AllUtils.backgroundAlpha(0.5f, this.getWindow());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//关闭时恢复背景透明度
            @Override
            public void onDismiss() {
                AllUtils.backgroundAlpha(1f, StoreSettings.this.getWindow());
            }
        });
    }
}
