/*
 * Runs an application form. On start it asks the server for any earlier application and, when the
 * returned state is 2, fills the fields back in from it. The user types the text fields, picks an
 * industry, an area and then a town, and fills five image slots from the camera or the gallery;
 * slot 0 is cropped to 700×700 and the other slots are compressed. On submit, isOK validates the
 * form in a fixed order, addImg uploads only the slots that still hold local paths, and Enter
 * posts every field. Server replies arrive in OnMessageResponse keyed by request code, and picker
 * results arrive in onActivityResult keyed by the constants below; imgurl, imgId, hangyeID and the
 * two SelectedArea fields are the state these paths share.
 */
package com.shop.app.merchants.merchants.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.beans.EnterInfoBean;
import com.shop.app.merchants.merchants.beans.IndustryDataBean;
import com.shop.app.merchants.merchants.beans.QuickOrderEntity;
import com.shop.app.merchants.view.BusinessJoinDialog;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import common.app.ActivityRouter;
import common.app.base.base.PermissionListener;
import common.app.mall.BaseActivity;
import common.app.mall.db.City;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.AreaSelectActivity;
import common.app.my.localalbum.utils.LocalImageHelper;
import common.app.my.view.CircularImage;
import common.app.my.view.GetPhotoPop;
import common.app.ui.view.TitleBarView;
import common.app.utils.CropImageUtil;
import common.app.utils.FileUtils;
import common.app.utils.GlideUtil;
import common.app.utils.IdCardUtils;
import common.app.utils.PictureUtil;
import common.app.utils.UriUtil;
import common.app.utils.oss.FileUploadCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the click listener for every tappable view wired in initView, and as the
 * BusinessResponse listener that OkHttps calls back with server replies.
 */
public class RequestOffLineStoreActivity extends BaseActivity implements View.OnClickListener, BusinessResponse {
    private TitleBarView titleBarView;
    private EditText shangjiamingchengEditText, xingmingEditText, shenfenzhengEditText, fuzerenText, fuzerenPhoneEditText, gongsiEditText,
            farenEditText, farenphoneEditText, zhucehaoEditText, addressEditText;
    private TextView xieyiTextView;
    private TextView hangyeTextView;
    private ImageView shenfenzhengImg;
    private ImageView shenfenzhengsImg;
    private ImageView yingyezhizhaoImg;
    private ImageView yingyezhizhaosImg;
    private CircularImage shopicon;
    private LinearLayout feiyongLinearLayout;
    private TextView moneyTextView, townTextView;
    private CheckBox okCheckBox;
    private Button approve;
    /**
     * Reused for each outgoing navigation. initData first points it at the launching intent, and
     * later clicks overwrite it, so code that needs the launch extras calls getIntent() again
     * instead.
     */
    private Intent intent;
    private OkHttps httpclient;
    /**
     * Asked for together each time a picture is requested; the photo dialog opens only after both
     * are granted.
     */
    private String[] VIDEO_PERMISSION = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set by the area picker or by setState, and required non-null by isOK before Enter reads
     * province, city and country from it.
     */
    private AreaSelectActivity.SelectedArea mSelectedArea = null;
    /**
     * Holds only the town part of a selection. Choosing a new area resets it to null, because a
     * town belongs to the county picked before it.
     */
    private AreaSelectActivity.SelectedArea mSelectedTown = null;
    /**
     * Written by setImageToView, first with the source path and then with the compressed output.
     */
    String front;
    /**
     * Target file handed to the camera through EXTRA_OUTPUT. The TAKE_PICTURE result reads the
     * photo from here, not from the returned intent.
     */
    private Uri takePicUri;
    /**
     * Slot index 0–4 into imgurl for the picture now being chosen. It is set just before
     * showPicDialog and read when the camera, gallery, crop or compression result comes back.
     */
    private int imgId;//选择图片的ID
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so each value
     * must stay distinct.
     */
    private final int TAKE_PICTURE = 1;
    private final int CHOOSE_PICTURE = 2;
    private final int CROP_SMALL_PICTURE = 3;
    private final int HANGYE = 4;
    private final int REQUEST_CODE_AREA = 5;
    private final int REQUEST_CODE_TOWN = 6;
    private final int REQUST_CODE_PAY = 7;
    private TextView cityTextView;
    /**
     * Output Uri returned by CropImageUtil when the icon is cropped; setIconView later turns it
     * into the file path for slot 0.
     */
    private Uri cropImageUri;
    /**
     * Empty until an industry is chosen or restored; isOK rejects submission while it is empty.
     */
    private String hangyeID = "";
    /**
     * Five image slots: 0 shopicon, 1 shenfenzhengImg, 2 shenfenzhengsImg, 3 yingyezhizhaoImg, 4
     * yingyezhizhaosImg. Each entry is empty, a local file path, or a server URL starting with
     * "http", and addImg uses that prefix to decide what still needs uploading.
     */
    private List<String> imgurl = new ArrayList<>(Arrays.asList("", "", "", "", ""));
    /**
     * Size in pixels of the cropped icon for slot 0.
     */
    private final int CROP_IMG_WIDTH = 700;
    private final int CROP_IMG_HEIGHT = 700;

    @Override
    public int setView() {
        return R.layout.activity_request_offline;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        findViewById(R.id.hangye).setOnClickListener(this);
        findViewById(R.id.dizhi).setOnClickListener(this);
        shopicon = (CircularImage) findViewById(R.id.shopicon);
        shopicon.setOnClickListener(this);
        approve = (Button) findViewById(R.id.approve);
        approve.setOnClickListener(this);
        shangjiamingchengEditText = (EditText) findViewById(R.id.shangjiamingcheng);
        hangyeTextView = (TextView) findViewById(R.id.hangyeTextView);
        xieyiTextView = (TextView) findViewById(R.id.xieyiTextView);
        xieyiTextView.setText(getString(R.string.register_rules_end, getString(R.string.app_name)));
        xingmingEditText = (EditText) findViewById(R.id.xingmingEditText);
        shenfenzhengEditText = (EditText) findViewById(R.id.shenfenzhengEditText);
        fuzerenText = (EditText) findViewById(R.id.wangzhanfuzeren);
        fuzerenPhoneEditText = (EditText) findViewById(R.id.lianxidianhua);
        gongsiEditText = (EditText) findViewById(R.id.gongsimingcheng);
        farenEditText = (EditText) findViewById(R.id.qiyefaren);
        farenphoneEditText = (EditText) findViewById(R.id.farenphone);
        zhucehaoEditText = (EditText) findViewById(R.id.zhucehao);
        shenfenzhengImg = (ImageView) findViewById(R.id.shenfenzhengImg);
        shenfenzhengImg.setOnClickListener(this);
        shenfenzhengsImg = (ImageView) findViewById(R.id.shenfenzhengsImg);
        shenfenzhengsImg.setOnClickListener(this);
        cityTextView = (TextView) findViewById(R.id.cityTextView);
        addressEditText = (EditText) findViewById(R.id.addressEditText);
        yingyezhizhaoImg = (ImageView) findViewById(R.id.yingyezhizhaoImg);
        yingyezhizhaoImg.setOnClickListener(this);
        yingyezhizhaosImg = (ImageView) findViewById(R.id.yingyezhizhaosImg);
        yingyezhizhaosImg.setOnClickListener(this);
        xieyiTextView.setOnClickListener(this);
        feiyongLinearLayout = (LinearLayout) findViewById(R.id.feiyongLinearLayout);
        moneyTextView = (TextView) findViewById(R.id.moneyTextView);
        okCheckBox = (CheckBox) findViewById(R.id.okCheckBox);
        townTextView = (TextView) findViewById(R.id.townTextView);
        townTextView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        intent = getIntent();
        // The fee row appears only when the launcher sets is_enter_pay; the amount text is shown
        // exactly as passed in enter_pay_number.
        if (intent.getBooleanExtra("is_enter_pay", false)) {
            feiyongLinearLayout.setVisibility(View.VISIBLE);
            moneyTextView.setText(intent.getStringExtra("enter_pay_number"));
        }
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // The listener must be registered before getData posts, so that the request-4 reply
        // reaches OnMessageResponse.
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);
        getData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.hangye) {
            //选择行业
            intent = new Intent(this, IndustryActivity.class);
            intent.putExtra("name", hangyeTextView.getText().toString().trim());
            startActivityForResult(intent, HANGYE);
        } else if (id == R.id.xieyiTextView) {
            intent = ActivityRouter.getIntent(this, "common.app.my.agreement.AgreementWeb");
            intent.putExtra("title", getString(R.string.app_string_254));
            intent.putExtra("type", "supply");
            startActivity(intent);
        } else if (id == R.id.dizhi) {
            intent = new Intent(this, AreaSelectActivity.class);
            startActivityForResult(intent, REQUEST_CODE_AREA);
        } else if (id == R.id.townTextView) {
            // The town picker is filtered by the chosen county's id, so a town can be chosen only
            // after an area. If that id is empty, the tap does nothing and shows no message.
            if (mSelectedArea != null) {
                String country_id = mSelectedArea.country.getId();
                if (!TextUtils.isEmpty(country_id)) {
                    intent = new Intent(this, AreaSelectActivity.class);
                    intent.putExtra("countryId", country_id);
                    startActivityForResult(intent, REQUEST_CODE_TOWN);
                }
            } else {
                showResult(getString(R.string.addr_set_town_suggest));
            }
        } else if (id == R.id.shopicon) {
            // Slot 0 is the icon. Its picture is cropped in onActivityResult instead of being
            // compressed.
            imgId = 0;
            showPicDialog();
        } else if (id == R.id.shenfenzhengImg) {
            imgId = 1;
            showPicDialog();
        } else if (id == R.id.shenfenzhengsImg) {
            imgId = 2;
            showPicDialog();
        } else if (id == R.id.yingyezhizhaoImg) {
            imgId = 3;
            showPicDialog();
        } else if (id == R.id.yingyezhizhaosImg) {
            imgId = 4;
            showPicDialog();
        } else if (id == R.id.approve) {
            // Validation stops at the first missing or invalid field, so submission goes ahead
            // only when every check passes.
            if (isOK()) {
                addImg();
            }
        }
    }

    @Override
    public void OnMessageResponse(int requestCode, String responseInfo) {
        // A null reply is ignored for every request code, which leaves the progress dialog as it
        // was.
        if (responseInfo != null) {
            switch (requestCode) {
                case 1:
                    List<String> imgList = httpclient.getGson().fromJson(responseInfo, new TypeToken<List<String>>() {
                    }.getType());
                    // Rebuilds the slot list by replacing each local path, in slot order, with the
                    // next URL from the reply. For example, slots [local, http URL, local, "", ""]
                    // with reply [u1, u2] become [u1, http URL, u2, "", ""].
                    List<String> temp = new ArrayList<>(Arrays.asList("", "", "", "", "", ""));
                    int size = imgurl.size();
                    int index = 0;
                    for (int i = 0; i < size; i++) {
                        if (!TextUtils.isEmpty(imgurl.get(i)) && !imgurl.get(i).startsWith("http")) {
                            temp.set(i, imgList.get(index));
                            index++;
                        } else {
                            temp.set(i, imgurl.get(i));
                        }
                    }
                    Enter(temp);
                    break;
                // Reply to the Enter post. The progress dialog is closed first, and the join
                // dialog opens only when the body is exactly the string "true".
                case 2:
                    myProgressDialog.dismiss();
                    if ("true".equals(responseInfo)) {
                        new BusinessJoinDialog(this).show();
                    }
                    break;
                // Reply to getData on start; setState decides from it whether the form is filled
                // in.
                case 4:
                    EnterInfoBean infoBean = httpclient.getGson().fromJson(responseInfo, new TypeToken<EnterInfoBean>() {
                    }.getType());
                    setState(infoBean);
                    break;
                // Opens the payment screen for the returned order, using the amount from the
                // launch intent; its result returns as REQUST_CODE_PAY.
                case 3:
                    if (responseInfo != null) {
                        QuickOrderEntity quickOrderEntity = httpclient.getGson().fromJson(responseInfo, new TypeToken<QuickOrderEntity>() {
                        }.getType());
                        intent = ActivityRouter.getIntent(this, "common.app.mall.PaymentOptions");
                        intent.putExtra("id", quickOrderEntity.getOrder_id());
                        intent.putExtra("orderType", quickOrderEntity.getTable_name());
                        intent.putExtra("fromPage", "ordersPage");
                        intent.putExtra("money", getIntent().getStringExtra("enter_pay_number"));
                        startActivityForResult(intent, REQUST_CODE_PAY);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a slot or selection keeps its earlier value.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PICTURE:
                    // The icon from the camera goes through cropping, with isCamera true; the crop
                    // result arrives later as CROP_SMALL_PICTURE.
                    if (imgId == 0) {
                        if (takePicUri != null) {
                            cropImageUri(takePicUri, CROP_IMG_WIDTH, CROP_IMG_HEIGHT, CROP_SMALL_PICTURE, true);
                        }
                    } else {
                        try {
                            // Decodes the captured photo and saves a copy. The copy is used only
                            // if the save returned a path that exists as a file, and an
                            // IOException just leaves the slot unchanged.
                            String path = FileUtils.saveBitmap(MediaStore.Images.Media.getBitmap
                                    (getContentResolver(), takePicUri));
                            if (path != null && new File(path).exists()) {
                                setImageToView(path);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case CHOOSE_PICTURE:
                    if (imgId == 0) {
                        // Gallery icons are cropped like camera ones, but with isCamera false,
                        // starting from the Uri the picker returned.
                        cropImageUri(data.getData(), CROP_IMG_WIDTH, CROP_IMG_HEIGHT, CROP_SMALL_PICTURE, false);
                    } else {
                        Uri uri = data.getData();
                        // Reads the file path and its size in bytes from MediaStore, so large
                        // images can be shrunk before the usual compression.
                        String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
                        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                        cursor.moveToFirst();
                        String imagePath = cursor.getString(cursor.getColumnIndex(proj[0]));
                        // The limit below is 2 × 1024 × 1024 bytes. If shrinking throws, imagePath
                        // keeps the original file, which is still passed on.
                        long imageSize = cursor.getInt(cursor.getColumnIndex(proj[1]));
                        // 超过 2MB 的图片先压缩
                        if (imageSize > 2097152) {
                            try {
                                Bitmap bitmap = LocalImageHelper.revitionImageSize(imagePath);
                                Bitmap ret = PictureUtil.compress(bitmap);
                                imagePath = FileUtils.saveBitmap(ret);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The cursor is closed only after both columns have been read.
                        cursor.close();
                        setImageToView(imagePath);
                    }
                    break;
                case CROP_SMALL_PICTURE:
                    // Slot 0 is filled from cropImageUri, which cropImageUri() saved before the
                    // crop screen opened.
                    setIconView(data);
                    break;
                case HANGYE:
                    // IndustryActivity returns the chosen industry's name for display and its id
                    // for the request.
                    Bundle extras = data.getExtras();
                    String abc = extras.getString("name");
                    hangyeTextView.setText(abc);
                    hangyeID = extras.getString("id");
                    break;
                case REQUEST_CODE_AREA:
                    if (data != null) {
                        // The area string is built as province-city-county, for example "P-C-X".
                        // The town is then cleared, so the user must pick it again for the new
                        // county.
                        mSelectedArea = data.getParcelableExtra("addressInfo");
                        String format = "%s-%s-%s";
                        String area = String.format(format,
                                mSelectedArea.province.getName(),
                                mSelectedArea.city.getName(),
                                mSelectedArea.country.getName());
                        cityTextView.setText(area);
                        mSelectedTown = null;
                        townTextView.setText(R.string.addr_content_hint_town);
                    }
                    break;
                case REQUEST_CODE_TOWN:
                    if (data != null) {
                        // The town picker returns a SelectedArea whose town field alone is used.
                        mSelectedTown = data.getParcelableExtra("addressInfo");
                        String format = "%s";
                        String area = String.format(format,
                                mSelectedTown.town.getName());
                        townTextView.setText(area);
                    }
                    break;
                case REQUST_CODE_PAY:
                    // A finished payment closes this screen with RESULT_OK, which ends the whole
                    // flow for the caller.
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * Fills the form from a stored application, but only when the parsed state is 2; states 0, 1
     * and any other value leave the form empty. Integer.parseInt throws NumberFormatException if
     * the trimmed value is not a plain integer.
     */
    private void setState(EnterInfoBean infoBean) {
        int state = Integer.parseInt(infoBean.getOffline_approve_supply().trim());
        switch (state) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                GlideUtil.showImg(this, infoBean.getLogo(), shopicon);
                // Server URLs start with "http", so slots restored here are skipped by the upload
                // in addImg unless the user replaces them.
                imgurl.set(0, infoBean.getLogo());
                shangjiamingchengEditText.setText(infoBean.getSname());
                int l = infoBean.getIndustry().size();
                String ename = "";
                // Searches the returned industry list for the stored industry_id; the last match
                // sets both the label and hangyeID. With no match the label is empty and hangyeID
                // keeps its earlier value.
                for (int i = 0; i < l; i++) {
                    if (infoBean.getIndustry_id().equals(infoBean.getIndustry().get(i).getIid())) {
                        ename = infoBean.getIndustry().get(i).getIname();
                        hangyeID = infoBean.getIndustry().get(i).getIid();
                    }
                }
                hangyeTextView.setText(ename);
                xingmingEditText.setText(infoBean.getTruename());
                shenfenzhengEditText.setText(infoBean.getCard_no());
                fuzerenText.setText(infoBean.getFuzeren_name());
                fuzerenPhoneEditText.setText(infoBean.getFuzeren_mobile());
                gongsiEditText.setText(infoBean.getBusiness_name());
                farenEditText.setText(infoBean.getBusiness_entity());
                farenphoneEditText.setText(infoBean.getBusiness_entity_mobile());
                zhucehaoEditText.setText(infoBean.getBusiness_licence_no());
                // The card image list must hold at least two entries, because indexes 0 and 1 are
                // read directly; slot 4 is never restored.
                GlideUtil.showImg(this, infoBean.getImg_card().get(0), shenfenzhengImg);
                imgurl.set(1, infoBean.getImg_card().get(0));
                GlideUtil.showImg(this, infoBean.getImg_card().get(1), shenfenzhengsImg);
                imgurl.set(2, infoBean.getImg_card().get(1));
                // Rebuilds the two SelectedArea objects from the stored names and codes, so Enter
                // and the town picker work without the user choosing again.
                mSelectedArea = new AreaSelectActivity.SelectedArea();
                mSelectedTown = new AreaSelectActivity.SelectedArea();
                City province = new City();
                province.setName(infoBean.getProvince());
                province.setId(infoBean.getProvince_code());
                mSelectedArea.province = province;
                City city = new City();
                city.setName(infoBean.getCity());
                city.setId(infoBean.getCity_code());
                mSelectedArea.city = city;
                City country = new City();
                country.setName(infoBean.getCounty());
                country.setId(infoBean.getCounty_code());
                mSelectedArea.country = country;
                City town = new City();
                town.setName(infoBean.getTown());
                town.setId(infoBean.getTown_code());
                mSelectedTown.town = town;
                String format = "%s-%s-%s";
                String area = String.format(format,
                        mSelectedArea.province.getName(),
                        mSelectedArea.city.getName(),
                        mSelectedArea.country.getName());
                cityTextView.setText(area);
                String format2 = "%s";
                String area2 = String.format(format2,
                        mSelectedTown.town.getName());
                townTextView.setText(area2);
                addressEditText.setText(infoBean.getAddress_detail());
                GlideUtil.showImg(this, infoBean.getBusiness_licence_img(), yingyezhizhaoImg);
                imgurl.set(3, infoBean.getBusiness_licence_img());
                break;
        }
    }

    /**
     * Collects only the slots that hold local paths. With none, the form is posted at once with
     * the current slots; otherwise Enter runs only after the upload succeeds.
     */
    private void addImg() {
        List<String> lists = new ArrayList<>();
        int l = imgurl.size();
        for (int i = 0; i < l; i++) {//上传新图片
            if (!TextUtils.isEmpty(imgurl.get(i)) && !imgurl.get(i).startsWith("http")) {
                lists.add(imgurl.get(i));
            }
        }
        if (lists.size() > 0) {
            if (myProgressDialog != null) {
                myProgressDialog.show();
            }
            // The uploaded URLs are mapped back to slots in the same order as lists was built, so
            // the loop in success must use the same skip rule as the loop above.
            FileUtils.fileUpload(this, "product", lists, new FileUploadCallBack() {
                @Override
                public void success(List<String> urls) {
                    // Example: imgurl [local A, http X, local B, "", ""] with urls [uA, uB] gives
                    // temp [uA, http X, uB, "", ""]. Saving temp into imgurl makes a later
                    // resubmit skip the upload.
                    List<String> temp = new ArrayList<>(Arrays.asList("", "", "", "", "", ""));
                    int size = RequestOffLineStoreActivity.this.imgurl.size();
                    int index = 0;
                    for (int i = 0; i < size; i++) {
                        if (!TextUtils.isEmpty(imgurl.get(i)) && !imgurl.get(i).startsWith("http")) {
                            temp.set(i, urls.get(index));
                            index++;
                        } else {
                            temp.set(i, imgurl.get(i));
                        }
                    }
                    imgurl = temp;
                    Enter(temp);
                    if (myProgressDialog != null) {
                        myProgressDialog.dismiss();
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
        } else {
            Enter(imgurl);
        }
    }

    /**
     * Posts the form with request code 2, handled in OnMessageResponse. The key and value arrays
     * are paired by index (23 each), so a field added to one array must be added at the same
     * position in the other.
     */
    private void Enter(List<String> urls) {
        String[] requestParams = {"agreement", "name", "industry_id",
                "logo", "truename", "card_no", "img_card", "business_licence_img"
                , "province", "city", "county", "town"
                , "province_code", "city_code", "county_code", "town_code"
                , "address_detail", "fuzeren_name", "fuzeren_mobile"
                , "business_name", "business_entity", "business_entity_mobile", "business_licence_no"};
        // Values include agreement fixed to "1", the industry id, and slots 1 and 2 joined with a
        // comma as img_card. Area names and codes come from the two SelectedArea objects, which
        // isOK requires to be non-null.
        String[] requestValues = {"1", shangjiamingchengEditText.getText().toString().trim(),
                hangyeID, urls.get(0), xingmingEditText.getText().toString().trim(),
                shenfenzhengEditText.getText().toString().trim(), urls.get(1) + "," + urls.get(2), urls.get(3),
                mSelectedArea.province.getName(), mSelectedArea.city.getName(), mSelectedArea.country.getName(),
                mSelectedTown.town.getName(), mSelectedArea.province.getId(), mSelectedArea.city.getId(), mSelectedArea.country.getId(),
                mSelectedTown.town.getId(), addressEditText.getText().toString().trim(), fuzerenText.getText().toString().trim(),
                fuzerenPhoneEditText.getText().toString().trim(), gongsiEditText.getText().toString().trim(),
                farenEditText.getText().toString().trim(), farenphoneEditText.getText().toString().trim(),
                zhucehaoEditText.getText().toString().trim()};
        httpclient.httppost(Common.SHANGJIARUZHU_OFFLINE,
                httpclient.getCanshuPaixu(requestParams, requestValues), true, 2);
    }

    /**
     * Asks for the stored application state; the reply comes back under request code 4 and goes to
     * setState.
     */
    private void getData() {
        httpclient.httppost(Common.YANZHENGSHANGJIA_OFFLINE,
                httpclient.getCanshuPaixu(), true, 4);
    }

    /**
     * Checks in a fixed order: icon slot, text fields, ID number, card image slots, area, town,
     * address, licence slot 3, and the agreement box. Each failure shows one message and returns
     * false at once; slot 4 is not required.
     */
    private boolean isOK() {
        if (TextUtils.isEmpty(imgurl.get(0))) {
            toast(getString(R.string.bussiness_touxiang));
            return false;
        }
        if (TextUtils.isEmpty(shangjiamingchengEditText.getText().toString().trim())) {
            toast(getString(R.string.app_string_1124) + "！");
            return false;
        }
        if (TextUtils.isEmpty(hangyeID)) {
            toast(getString(R.string.app_string_1167) + "！");
            return false;
        }
        if (TextUtils.isEmpty(xingmingEditText.getText().toString().trim())) {
            toast(getString(R.string.bussiness_name));
            return false;
        }
        if (TextUtils.isEmpty(fuzerenText.getText().toString().trim())) {
            toast(getString(R.string.storesettings_qingshuru) + getString(R.string.wangzhanfuzeren));
            return false;
        }
        if (TextUtils.isEmpty(fuzerenPhoneEditText.getText().toString().trim())) {
            toast(getString(R.string.storesettings_qingshuru) + getString(R.string.wzlianxidianhua));
            return false;
        }
        if (TextUtils.isEmpty(gongsiEditText.getText().toString().trim())) {
            toast(getString(R.string.storesettings_qingshuru) + getString(R.string.gongsimingcheng));
            return false;
        }
        if (TextUtils.isEmpty(farenEditText.getText().toString().trim())) {
            toast(getString(R.string.storesettings_qingshuru) + getString(R.string.qiyefaren));
            return false;
        }
        if (TextUtils.isEmpty(farenphoneEditText.getText().toString().trim())) {
            toast(getString(R.string.storesettings_qingshuru) + getString(R.string.farenphone));
            return false;
        }
        if (TextUtils.isEmpty(zhucehaoEditText.getText().toString().trim())) {
            toast(getString(R.string.storesettings_qingshuru) + getString(R.string.qiyezhuce));
            return false;
        }
        String sIdCard = shenfenzhengEditText.getText().toString().trim();
        // The pattern allows 15 characters (14 digits then a digit or letter) or 18 (17 digits
        // then a digit or letter); for example, 17 digits followed by "X" passes. A match must
        // also pass IdCardUtils.isValidatedAllIdcard.
        Pattern p = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
        Matcher m = p.matcher(sIdCard);
        if (!m.matches()) {
            showResult(getString(R.string.user_approve_check_idcard));
            return false;
        } else {
            if (!IdCardUtils.isValidatedAllIdcard(sIdCard)) {
                showResult(getString(R.string.user_approve_check_idcard));
                return false;
            }
        }
        if (TextUtils.isEmpty(imgurl.get(1))) {
            toast(getString(R.string.bussiness_card1));
            return false;
        }
        if (TextUtils.isEmpty(imgurl.get(2))) {
            toast(getString(R.string.bussiness_card2));
            return false;
        }
        // Tapping the town view without an area is already blocked, but a town restored by
        // setState or a reset area still makes these two null checks necessary.
        if (mSelectedArea == null) {
            toast(getString(R.string.bussiness_choosecity));
            return false;
        }
        if (mSelectedTown == null) {
            toast(getString(R.string.bussiness_towntishi));
            return false;
        }
        if (TextUtils.isEmpty(addressEditText.getText().toString().trim())) {
            toast(getString(R.string.bussiness_detailadd));
            return false;
        }
        if (TextUtils.isEmpty(imgurl.get(3))) {
            toast(getString(R.string.bussiness_zhizhao));
            return false;
        }
        // The agreement box is checked last, so every other field is reported first.
        if (!okCheckBox.isChecked()) {
            toast(getString(R.string.bussiness_xieyi));
            return false;
        }
        return true;
    }

    /**
     * 压缩所选图片并显示到对应位置
     */
    protected void setImageToView(String uri) {
        // Only local paths are compressed; an empty path or an "http" URL leaves the slot
        // untouched. It is only called for slots 1–4, because slot 0 goes through cropping.
        if (!TextUtils.isEmpty(uri) && !TextUtils.isEmpty(uri) && !uri.startsWith("http")) {
            front = uri;
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            options.config = Bitmap.Config.ARGB_8888;
            // Tiny compresses asynchronously. On failure or an empty output path the slot keeps
            // its previous value.
            Tiny.getInstance().source(uri).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    //return the compressed file path
                    if (isSuccess) {
                        if (!TextUtils.isEmpty(outfile)) {
                            front = outfile;
                            // The slot comes from imgId as it stands when the callback runs, and
                            // the compressed file replaces the source path stored for that slot.
                            imgurl.set(imgId, front);
                            switch (imgId) {
                                case 1:
                                    GlideUtil.showImgSD(RequestOffLineStoreActivity.this, imgurl.get(1), shenfenzhengImg);
                                    break;
                                case 2:
                                    GlideUtil.showImgSD(RequestOffLineStoreActivity.this, imgurl.get(2), shenfenzhengsImg);
                                    break;
                                case 3:
                                    GlideUtil.showImgSD(RequestOffLineStoreActivity.this, imgurl.get(3), yingyezhizhaoImg);
                                    break;
                                case 4:
                                    GlideUtil.showImgSD(RequestOffLineStoreActivity.this, imgurl.get(4), yingyezhizhaosImg);
                                    break;
                            }
                        }
                    }
                }

            });
        }
    }

    /**
     * 设置icon
     *
     * @param data
     */
    protected void setIconView(Intent data) {
        // Before Android Q the crop Uri's own path is used; from Q onward FileUtils.getCropFile
        // resolves it to the file that is stored.
        String path = cropImageUri.getPath();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            path = FileUtils.getCropFile(this, cropImageUri).toString();
        }
        imgurl.set(0, path);
        GlideUtil.showImgSD(this, imgurl.get(0), shopicon);
    }

    /**
     * 裁剪图片
     *
     * @param uri
     * @param outputX     图片长
     * @param outputY     图片宽
     * @param requestCode
     */
    private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode, boolean isCamera) {
        // Keeps the returned output Uri, because setIconView reads it when the CROP_SMALL_PICTURE
        // result comes back.
        cropImageUri = CropImageUtil.cropImageUri(this, uri, outputX, outputY, requestCode, isCamera);
    }

    /**
     * 封装请求Dialog
     */
    private void showPicDialog() {
        // If either permission is denied, no dialog opens and nothing else happens.
        requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
            @Override
            public void onGranted() {
                GetPhotoPop mGetPhotoPop = new GetPhotoPop(RequestOffLineStoreActivity.this, getWindow());
                mGetPhotoPop.setOnClickPhoto(new GetPhotoPop.OnClickPhoto() {
                    @Override
                    public void OnClickGallery() {
                        // This callback starts the camera; a fresh target Uri is made for every
                        // capture so that the result can be read from takePicUri.
                        takePicUri = getSomeUri();
                        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        takePicture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        takePicture.putExtra(MediaStore.EXTRA_OUTPUT, takePicUri);
                        startActivityForResult(takePicture, TAKE_PICTURE);
                    }

                    @Override
                    public void OnClickPhotoGraph() {
                        // This callback opens the system image picker on external images; its
                        // result comes back as CHOOSE_PICTURE.
                        intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(intent, CHOOSE_PICTURE);
                    }
                });
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addResponseListener call in initData, so OkHttps replies stop calling into
        // this activity after it is destroyed.
        httpclient.removeResponseListener(this);
    }

    /**
     * 获取来源于拍照的URI
     */
    private Uri getSomeUri() {
        // Uses the current time in milliseconds as the file name under FileUtils.SDPATH, and
        // creates the folder if needed. The file itself is left for the camera to write.
        String filename = FileUtils.SDPATH + String.valueOf(System.currentTimeMillis()) + ".jpg";
        String storePath = FileUtils.SDPATH;
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File file = new File(filename);
        return UriUtil.getFileUri(RequestOffLineStoreActivity.this, file);
    }

}
