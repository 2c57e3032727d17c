/*
 * Collects a merchant application: an avatar, shop name, selected industry, personal name, ID
 * number with two card photos, province-city-county and town, a street address and license images.
 * initData posts the id-4 request, and when the stored application has status 2, setState fills
 * the form from that response. The shared imgurl list holds one slot per image: remote values from
 * that prefill, or local compressed paths from the camera, gallery or crop flows. Approve runs
 * isOK, uploads only local paths in addImg, then posts the form in Enter with id 2. A "true" reply
 * either creates a paid order (id 3) and opens payment, or shows BusinessJoinDialog directly.
 */
package com.shop.app.merchants.merchants.ui;

import android.Manifest;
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
import common.app.my.view.MyAlertDialog;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class ApplicationStoreActivity extends BaseActivity implements View.OnClickListener, BusinessResponse {
    private TitleBarView titleBarView;
    private Button approve;
    private Intent intent;
    private EditText shangjiamingchengEditText, xingmingEditText, shenfenzhengEditText, addressEditText;
    private TextView hangyeTextView, xieyiTextView, cityTextView, moneyTextView, townTextView;
    private ImageView shenfenzhengImg, shenfenzhengsImg, yingyezhizhaoImg, yingyezhizhaosImg;
    private CircularImage shopicon;
    /**
     * Set by onClick just before the picture popup opens, then read later in onActivityResult and
     * in the asynchronous compression callback, so each result lands in the slot of the image
     * tapped most recently; it indexes imgurl.
     */
    private int imgId; // 图片id 头像-0  身份证正面-1  身份证背面-2 执照-3 执照-4

    /**
     * Request codes 1 to 7, declared here and below, are all distinct so onActivityResult can tell
     * each returning screen apart; they are separate from the response ids 2, 3 and 4 used by
     * OnMessageResponse.
     */
    private final int TAKE_PICTURE = 0x000001;
    private final int CHOOSE_PICTURE = 0x000002;
    private final int CROP_SMALL_PICTURE = 0x000003;
    private final int HANGYE = 0x000004;
    /**
     * Returned by CropImageUtil when the crop screen is launched, and read back in setIconView
     * once that screen returns.
     */
    private Uri cropImageUri;  //裁剪图片

    /**
     * Empty means no industry is chosen; isOK and isBackOK both test it for emptiness, and it is
     * filled either from the IndustryActivity result or from the prefill in setState.
     */
    private String hangyeID = "";
    private LinearLayout feiyongLinearLayout;
    MyAlertDialog myAlertDialog;

    private CheckBox okCheckBox;
    private OkHttps httpclient;
    private Uri takePicUri;
    /**
     * Requested together before the picture popup is shown; the popup opens only if both are
     * granted.
     */
    private String[] VIDEO_PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Filled by the id-4 response; the id-2 and id-3 branches read its pay flag and amount, so
     * they depend on that fetch having completed first.
     */
    EnterInfoBean ruzhudata;

    /**
     * A null value means nothing has been chosen; isOK rejects null, and picking a town requires
     * the county id held here.
     */
    private AreaSelectActivity.SelectedArea mSelectedArea = null;   //选择的省市区
    private AreaSelectActivity.SelectedArea mSelectedTown = null;   //选择的乡镇

    private final int REQUEST_CODE_AREA = 5;       // 激活时激活省市区请求码
    private final int REQUEST_CODE_TOWN = 6;      //激活时选择乡镇请求码

    private final int REQUST_CODE_PAY = 7;

    private final int CROP_IMG_WIDTH = 700;
    private final int CROP_IMG_HEIGHT = 700;

    @Override
    public int setView() {
        return R.layout.activity_applicationstore;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarView = findViewById(R.id.title_bar);
        findViewById(R.id.hangye).setOnClickListener(this);
        findViewById(R.id.dizhi).setOnClickListener(this);

        shopicon = findViewById(R.id.shopicon);
        shopicon.setOnClickListener(this);

        approve = findViewById(R.id.approve);
        approve.setOnClickListener(this);

        shangjiamingchengEditText = findViewById(R.id.shangjiamingcheng);
        hangyeTextView = findViewById(R.id.hangyeTextView);
        xieyiTextView = findViewById(R.id.xieyiTextView);

        xieyiTextView.setText(getString(R.string.register_rules_end, getString(R.string.app_name)));

        xingmingEditText = findViewById(R.id.xingmingEditText);
        shenfenzhengEditText = findViewById(R.id.shenfenzhengEditText);

        shenfenzhengImg = findViewById(R.id.shenfenzhengImg);
        shenfenzhengImg.setOnClickListener(this);

        shenfenzhengsImg = findViewById(R.id.shenfenzhengsImg);
        shenfenzhengsImg.setOnClickListener(this);

        cityTextView = findViewById(R.id.cityTextView);

        addressEditText = findViewById(R.id.addressEditText);

        yingyezhizhaoImg = findViewById(R.id.yingyezhizhaoImg);
        yingyezhizhaoImg.setOnClickListener(this);

        yingyezhizhaosImg = findViewById(R.id.yingyezhizhaosImg);
        yingyezhizhaosImg.setOnClickListener(this);

        findViewById(R.id.xieyiTextView).setOnClickListener(this);

        feiyongLinearLayout = findViewById(R.id.feiyongLinearLayout);
        moneyTextView = findViewById(R.id.moneyTextView);

        okCheckBox = findViewById(R.id.okCheckBox);

        townTextView = findViewById(R.id.townTextView);
        townTextView.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();

        intent = getIntent();
        // The fee row stays hidden unless the launching intent sets is_enter_pay; the amount shown
        // is the raw string passed in.
        if (intent.getBooleanExtra("is_enter_pay", false)) {
            feiyongLinearLayout.setVisibility(View.VISIBLE);
            moneyTextView.setText(intent.getStringExtra("enter_pay_number"));
        }
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                back();
            }

            @Override
            public void rightClick() {
            }
        });
        // The listener must be registered before getData posts, or the id-4 response would not
        // reach OnMessageResponse; onDestroy removes it again.
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);

        getData();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Closes immediately when the form is untouched; otherwise asks for confirmation, because
     * leaving discards everything entered.
     */
    private void back() {
        if (isBackOK()) {
            finish();
        } else {
            // The dialog is built once and reused on later back presses.
            if (myAlertDialog == null) {
                myAlertDialog = new MyAlertDialog(ApplicationStoreActivity.this, "返回将清空所有已填数据");
                myAlertDialog.setTitleGone();
                myAlertDialog.setonclick(new MyAlertDialog.Onclick() {
                    @Override
                    public void Yes() {
                        myAlertDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void No() {
                        myAlertDialog.dismiss();
                    }
                });
            }
            myAlertDialog.show();
        }
    }

    /**
     * Returns true only when every checked field is blank: image slots 0 to 3, the text fields,
     * the industry id, and both area selections. A prefilled form from setState therefore always
     * asks before closing.
     */
    private boolean isBackOK() {
        if (!TextUtils.isEmpty(imgurl.get(0))) {
            return false;
        }
        if (!TextUtils.isEmpty(shangjiamingchengEditText.getText().toString().trim())) {
            return false;
        }
        if (!TextUtils.isEmpty(hangyeID)) {
            return false;
        }
        if (!TextUtils.isEmpty(xingmingEditText.getText().toString().trim())) {
            return false;
        }
        if (!TextUtils.isEmpty(shenfenzhengEditText.getText().toString().trim())) {
            return false;
        }
        if (!TextUtils.isEmpty(imgurl.get(1))) {
            return false;
        }
        if (!TextUtils.isEmpty(imgurl.get(2))) {
            return false;
        }
        if (mSelectedArea != null) {
            return false;
        }
        if (mSelectedTown != null) {
            return false;
        }
        if (!TextUtils.isEmpty(addressEditText.getText().toString().trim())) {
            return false;
        }
        if (!TextUtils.isEmpty(imgurl.get(3))) {
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.hangye) {//行业
            intent = new Intent(ApplicationStoreActivity.this, IndustryActivity.class);
            intent.putExtra("name", hangyeTextView.getText().toString().trim());
            startActivityForResult(intent, HANGYE);
        } else if (id == R.id.dizhi) {//地址
            intent = new Intent(this, AreaSelectActivity.class);
            startActivityForResult(intent, REQUEST_CODE_AREA);
        } else if (id == R.id.townTextView) {//乡镇
            // A town list can only be requested for a chosen county, so the county id is passed
            // on; with an empty id the tap does nothing.
            if (mSelectedArea != null) {
                String countryId = mSelectedArea.country.getId();
                if (!TextUtils.isEmpty(countryId)) {
                    intent = new Intent(this, AreaSelectActivity.class);
                    intent.putExtra("countryId", countryId);
                    startActivityForResult(intent, REQUEST_CODE_TOWN);
                }
            } else {
                showResult(getString(R.string.addr_set_town_suggest));
            }
        } else if (id == R.id.shopicon) {//头像
            imgId = 0;
            showPicDialog();
        } else if (id == R.id.shenfenzhengImg) {//身份证正面
            imgId = 1;
            showPicDialog();
        } else if (id == R.id.shenfenzhengsImg) {//身份证反面
            imgId = 2;
            showPicDialog();
        } else if (id == R.id.yingyezhizhaoImg) {//营业执照
            imgId = 3;
            showPicDialog();
        } else if (id == R.id.yingyezhizhaosImg) {//营业执照
            imgId = 4;
            showPicDialog();
        } else if (id == R.id.approve) {//下一步
            // Validation stops at the first problem and shows its message; addImg runs only once
            // everything passes.
            if (isOK()) {
                addImg();
            }
        } else if (id == R.id.xieyiTextView) {//协议
            intent = ActivityRouter.getIntent(this, "common.app.my.agreement.AgreementWeb");
            intent.putExtra("title", getString(R.string.app_string_254));
            intent.putExtra("type", "supply");
            startActivity(intent);
        }

    }

    /**
     * The id says which request answered: 4 is the application fetch, 2 the submission and 3 the
     * order creation. A null response is ignored in every case.
     */
    @Override
    public void OnMessageResponse(int id, String jo) {
        if (jo != null) {
            switch (id) {
                case 4:
                    // Parsed as JSON into EnterInfoBean, kept for the payment decision, then used
                    // to prefill the form.
                    ruzhudata = httpclient.getGson().fromJson(jo, new TypeToken<EnterInfoBean>() {
                    }.getType());
                    setState(ruzhudata);
                    break;
                case 2:
                    if ("true".equals(jo)) {
                        // BigDecimal.intValue truncates toward zero, so an amount of "0.50" yields
                        // 0 and skips payment, while "10.00" yields 10 and creates an order. A
                        // non-numeric amount makes the BigDecimal constructor throw
                        // NumberFormatException.
                        if ("true".equals(ruzhudata.getIs_enter_pay()) && new BigDecimal(ruzhudata.getEnter_pay_number()).intValue() > 0) {  // 需要付费缴费
                            KuaiSuMaiDan();
                        } else {
                            new BusinessJoinDialog(this).show();
                        }
                    }
                    break;
                case 3://生成快速订单
                    if (jo != null) {
                        QuickOrderEntity quickOrderEntity = httpclient.getGson().fromJson(jo, new TypeToken<QuickOrderEntity>() {
                        }.getType());
                        // The order id and table name from the parsed QuickOrderEntity, together
                        // with the fetched amount, are handed to the payment screen; its
                        // successful return is handled under REQUST_CODE_PAY.
                        intent = ActivityRouter.getIntent(this, "common.app.mall.PaymentOptions");
                        intent.putExtra("id", quickOrderEntity.getOrder_id());
                        intent.putExtra("orderType", quickOrderEntity.getTable_name());
                        intent.putExtra("fromPage", "ordersPage");
                        intent.putExtra("money", ruzhudata.getEnter_pay_number());
                        startActivityForResult(intent, REQUST_CODE_PAY);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed returns are ignored, so the previous image, industry or area stays
        // as it was.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode) {
                case TAKE_PICTURE: // 拍照
                    // The avatar goes through the 700x700 crop; other images are saved and
                    // compressed without cropping.
                    if (imgId == 0) {
                        if (takePicUri != null) {
                            // The literal 3 equals CROP_SMALL_PICTURE, so the crop result comes
                            // back to that case below.
                            cropImageUri(takePicUri, 700, 700, 3, true);  //裁剪头像
                        }
                    } else  // 除了头像不需要裁剪其余图片
                    {
                        try {
                            // The camera wrote its photo to takePicUri via EXTRA_OUTPUT, so the
                            // image is read from that URI rather than from the returned data; it
                            // is saved to a file before compression.
                            String filePath = FileUtils.saveBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), takePicUri));
                            if (filePath != null && new File(filePath).exists()) {
                                setImageToView(filePath);  //设置图片到view
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case CHOOSE_PICTURE: // 选择本地图片
                    if (imgId == 0) //头像裁剪
                    {
                        Uri uri = intent.getData();
                        // Gallery avatars are cropped too; false tells CropImageUtil that the
                        // source is not the camera file.
                        cropImageUri(uri, 700, 700, 3, false);
                    } else //其余图片不裁剪
                    {
                        Uri uri = intent.getData();
                        String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
                        // Reads the file path and byte size of the picked image from the media
                        // store; the first row is the picked image.
                        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);

                        cursor.moveToFirst();

                        int column_index = cursor.getColumnIndex(proj[0]);
                        String imgPath = cursor.getString(column_index);
                        //大于2MB的图片先压缩
                        int img_size = cursor.getInt(cursor.getColumnIndex(proj[1]));
                        // The limit is 1024 * 1024 * 2 = 2,097,152 bytes, so a 3,000,000-byte
                        // photo is downscaled and recompressed before use. If that fails, the
                        // original path is kept.
                        if (img_size > (1024 * 1024 * 2)) {
                            try {
                                Bitmap bitmap = LocalImageHelper.revitionImageSize(imgPath);
                                imgPath = FileUtils.saveBitmap(PictureUtil.compress(bitmap));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        cursor.close();
                        setImageToView(imgPath);  //设置图片到view
                    }
                    break;
                case CROP_SMALL_PICTURE://裁剪后的图片返回
                    setIconView(intent);//设置裁剪图片到view
                    break;
                // IndustryActivity returns the display name and the id; only the id is sent on
                // submission.
                case HANGYE:  //行业返回
                    Bundle bundle = intent.getExtras();
                    String name = bundle.getString("name");
                    hangyeTextView.setText(name);
                    hangyeID = bundle.getString("id");
                    break;
                case REQUEST_CODE_AREA:
                    if (intent != null) {
                        // A new county invalidates any chosen town, because town choices depend on
                        // the county id.
                        mSelectedArea = intent.getParcelableExtra("addressInfo");
                        String area = String.format("%s-%s-%s",
                                mSelectedArea.province.getName(),
                                mSelectedArea.city.getName(),
                                mSelectedArea.country.getName());
                        cityTextView.setText(area);
                        //选择省市区后重新选择乡镇
                        mSelectedTown = null;
                        townTextView.setText(R.string.addr_content_hint_town);
                    }
                    break;
                case REQUEST_CODE_TOWN:
                    if (intent != null) {
                        // Only the town field of this selection is used later, for both its name
                        // and id.
                        mSelectedTown = intent.getParcelableExtra("addressInfo");
                        String town = String.format("%s",
                                mSelectedTown.town.getName());
                        townTextView.setText(town);
                    }
                    break;
                // Reached after the payment screen returns RESULT_OK; the same dialog is shown
                // when no payment was needed.
                case REQUST_CODE_PAY:
                    new BusinessJoinDialog(this).show();
                    break;
            }
        }
    }

    /**
     * One slot per image: 0 avatar, 1 and 2 the ID card sides, 3 and 4 the license images. An
     * empty string means not chosen, a value starting with "http" is already remote, and anything
     * else is a local file still to upload.
     */
    private List<String> imgurl = new ArrayList<>(Arrays.asList("", "", "", "", ""));

    /**
     * 设置已经提交过的信息
     *
     * @param ruzhudata
     */
    private void setState(EnterInfoBean ruzhudata) {
        // Only status 2 prefills the form; any other number leaves it blank, and a non-numeric
        // status makes parseInt throw NumberFormatException.
        if (Integer.parseInt(ruzhudata.getApprove_supply().trim()) != 2) {
            return;
        }

        GlideUtil.showImg(this, ruzhudata.getLogo(), shopicon);
        imgurl.set(0, ruzhudata.getLogo());
        shangjiamingchengEditText.setText(ruzhudata.getSname());
        String hangye = "";
        int size = ruzhudata.getIndustry().size();
        // Finds the industry whose id matches the stored one; if several match the last wins, and
        // if none match the text becomes empty while hangyeID keeps its value.
        for (int i = 0; i < size; ++i) {
            if (ruzhudata.getIndustry_id().equals(ruzhudata.getIndustry().get(i).getIid())) {
                hangye = ruzhudata.getIndustry().get(i).getIname();
                hangyeID = ruzhudata.getIndustry().get(i).getIid();
            }
        }
        hangyeTextView.setText(hangye);
        xingmingEditText.setText(ruzhudata.getTruename());
        shenfenzhengEditText.setText(ruzhudata.getCard_no());

        // The two stored card images fill slots 1 and 2 in that order, matching the comma-joined
        // img_card value Enter sends.
        GlideUtil.showImg(this, ruzhudata.getImg_card().get(0), shenfenzhengImg);
        imgurl.set(1, ruzhudata.getImg_card().get(0));
        GlideUtil.showImg(this, ruzhudata.getImg_card().get(1), shenfenzhengsImg);
        imgurl.set(2, ruzhudata.getImg_card().get(1));
        // Builds selection objects from the stored names and codes, so isOK and Enter treat a
        // prefill the same as choices made through AreaSelectActivity.
        mSelectedArea = new AreaSelectActivity.SelectedArea();
        mSelectedTown = new AreaSelectActivity.SelectedArea();
        City province = new City();
        province.setName(ruzhudata.getProvince());
        province.setId(ruzhudata.getProvince_code());
        mSelectedArea.province = province;

        City city = new City();
        city.setName(ruzhudata.getCity());
        city.setId(ruzhudata.getCity_code());
        mSelectedArea.city = city;

        City country = new City();
        country.setName(ruzhudata.getCounty());
        country.setId(ruzhudata.getCounty_code());
        mSelectedArea.country = country;

        City town = new City();
        town.setName(ruzhudata.getTown());
        town.setId(ruzhudata.getTown_code());
        mSelectedTown.town = town;

        String area = String.format("%s-%s-%s",
                mSelectedArea.province.getName(),
                mSelectedArea.city.getName(),
                mSelectedArea.country.getName());
        cityTextView.setText(area);
        String townArea = String.format("%s",
                mSelectedTown.town.getName());
        townTextView.setText(townArea);
        addressEditText.setText(ruzhudata.getDetail());

        GlideUtil.showImg(this, ruzhudata.getImg_license(), yingyezhizhaoImg);
        // Stored values are remote, so addImg does not upload them again unless the user replaces
        // them.
        imgurl.set(3, ruzhudata.getImg_license());
    }

    /**
     * 图片上传
     */
    private void addImg() {
        // Only local paths are collected; empty slots and values starting with "http" are left
        // out.
        List<String> img = new ArrayList<>();
        int size = imgurl.size();
        for (int i = 0; i < size; ++i) {
            if (!TextUtils.isEmpty(imgurl.get(i)) && !imgurl.get(i).startsWith("http")) {
                img.add(imgurl.get(i));
            }
        }
        if (img.size() > 0) {
            if (myProgressDialog != null) {
                myProgressDialog.show();
            }
            // Shows the inherited progress dialog while uploading; on failure it is dismissed and
            // nothing is submitted.
            FileUtils.fileUpload(this, "product", img, new FileUploadCallBack() {
                @Override
                public void success(List<String> list) {
                    // Uploaded URLs are matched back by position. For imgurl ["http…a", "/p1.jpg",
                    // "", "/p2.jpg", ""] the upload list is [/p1.jpg, /p2.jpg], so returned u1
                    // goes to slot 1 and u2 to slot 3, while the other slots are copied unchanged.
                    List<String> url = new ArrayList<>(Arrays.asList("", "", "", "", "", ""));
                    int size = imgurl.size();
                    int index = 0;
                    for (int i = 0; i < size; ++i) {
                        if (!TextUtils.isEmpty(imgurl.get(i)) && !imgurl.get(i).startsWith("http")) {
                            url.set(i, list.get(index));
                            ++index;
                        } else {
                            url.set(i, imgurl.get(i));
                        }
                    }
                    // Replacing the list means a later retry finds remote values and skips
                    // uploading them again.
                    imgurl = url;
                    Enter(imgurl);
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
            // With nothing local to upload, the form is submitted straight away.
            Enter(imgurl);
        }
    }

    private void Enter(List<String> url) {
        // Keys and values are parallel arrays, so the position of each key must match its value in
        // result.
        String string[] = {
                "agreement", "name", "industry_id", "logo", "truename", "card_no",
                "img_card", "img_license", "province", "city", "county", "town",
                "province_code", "city_code", "county_code", "town_code", "detail"
        };
        // The agreement value is fixed at "1" because isOK has already required the checkbox.
        String result[] = {
                "1", //协议同意了才能提交
                shangjiamingchengEditText.getText().toString().trim(),
                hangyeID, //行业id
                url.get(0),
                xingmingEditText.getText().toString().trim(),
                shenfenzhengEditText.getText().toString().trim(),
                url.get(1) + "," + url.get(2),
                url.get(3),
                mSelectedArea.province.getName(),
                mSelectedArea.city.getName(),
                mSelectedArea.country.getName(),
                mSelectedTown.town.getName(),
                mSelectedArea.province.getId(),
                mSelectedArea.city.getId(),
                mSelectedArea.country.getId(),
                mSelectedTown.town.getId(),
                addressEditText.getText().toString().trim()
        };

        // The final argument 2 matches the submission branch in OnMessageResponse.
        httpclient.httppost(Common.SHANGJIARUZHU, httpclient.getCanshuPaixu(string, result), true, 2);
    }


    //生成快速订单
    private void KuaiSuMaiDan() {
        // Sends the default parameters only; the reply is handled as id 3.
        httpclient.httppost(Common.HTTPURL + "user/register/CreateEnterOrder", httpclient.getCanshuPaixu(), true, 3);
    }

    /**
     * 获取申请商家信息
     */
    private void getData() {
        // Its reply, handled as id 4, supplies both the prefill data and the payment settings.
        httpclient.httppost(Common.HTTPURL + "user/register/EnterInfo", httpclient.getCanshuPaixu(), true, 4);
    }

    //验证是否有错误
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
        String idCard = shenfenzhengEditText.getText().toString().trim();
        // Accepts 15 characters (14 digits plus a digit or letter) or 18 characters (17 digits
        // plus a digit or letter); "11010519491231002X" passes the pattern, while a 16-character
        // value fails.
        String regex = "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])";
        //如果id内容符合要求，返回为true，否则返回false
        boolean result = Pattern.compile(regex).matcher(idCard).matches();
        if (!result) {
            showResult(getString(R.string.user_approve_check_idcard));
            return false;
        }
        // A string that matches the pattern must also pass IdCardUtils.isValidatedAllIdcard, and
        // either failure shows the same message.
        boolean tag = IdCardUtils.isValidatedAllIdcard(idCard);
        if (!tag) {
            showResult(getString(R.string.user_approve_check_idcard));
            return false;
        }
        if (TextUtils.isEmpty(imgurl.get(1))) {
            toast(getString(R.string.bussiness_card1));
            return false;
        }
        if (TextUtils.isEmpty(imgurl.get(2))) {
            toast(getString(R.string.bussiness_card2));
            return false;
        }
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
        // The checkbox is checked last, after every field and image.
        if (!okCheckBox.isChecked()) {
            toast(getString(R.string.bussiness_xieyi));
            return false;
        }
        return true;
    }

    /**
     * Holds the path being compressed, then the compressed output written by the callback.
     */
    String front;

    /**
     * 加载图片
     */
    protected void setImageToView(String imgPath) {
        // Null or empty paths come from failed saves or media-store lookups and are ignored.
        if (imgPath == null || TextUtils.isEmpty(imgPath)) {
            return;
        }
        // Remote values are never compressed; only local files continue.
        if (TextUtils.isEmpty(imgPath) || imgPath.startsWith("http")) {
            return;
        }
        front = imgPath;
        // The compression runs asynchronously, and imgurl is updated only when the callback
        // succeeds.
        Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
        fileCompressOptions.config = Bitmap.Config.ARGB_8888;
        Tiny.getInstance()
                .source(imgPath)
                .asFile()
                .withOptions(fileCompressOptions)
                .compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        // The slot is chosen by imgId at callback time. On failure, the slot and
                        // the view keep their previous contents.
                        if (isSuccess && !TextUtils.isEmpty(outfile)) {
                            front = outfile;
                            imgurl.set(imgId, front);
                            // Slot 0 has no case because avatars arrive through the crop flow and
                            // setIconView.
                            switch (imgId) {
                                case 1:
                                    GlideUtil.showImgSD(ApplicationStoreActivity.this, imgurl.get(1), shenfenzhengImg);
                                    break;
                                case 2:
                                    GlideUtil.showImgSD(ApplicationStoreActivity.this, imgurl.get(2), shenfenzhengsImg);
                                    break;
                                case 3:
                                    GlideUtil.showImgSD(ApplicationStoreActivity.this, imgurl.get(3), yingyezhizhaoImg);
                                    break;
                                case 4:
                                    GlideUtil.showImgSD(ApplicationStoreActivity.this, imgurl.get(4), yingyezhizhaosImg);
                                    break;
                            }
                        }
                    }
                });
    }


    /**
     * 设置裁剪后的图片
     *
     * @param intent
     */
    protected void setIconView(Intent intent) {
        // Before Android Q, the path of the crop output URI is used directly; from Q on,
        // FileUtils.getCropFile resolves the URI to a file.
        String path = cropImageUri.getPath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = FileUtils.getCropFile(this, cropImageUri).toString();
        }
        imgurl.set(0, path);
        GlideUtil.showImgSD(this, imgurl.get(0), shopicon);
    }

    private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode, boolean camera) {
        // Keeps the crop output URI returned by CropImageUtil so setIconView can read it when the
        // crop screen returns.
        cropImageUri = CropImageUtil.cropImageUri(this, uri, outputX, outputY, requestCode, camera);
    }

    /**
     * 弹出popupwindown--->点击拍照或者选择本地图片
     */
    private void showPicDialog() {
        // If permission is denied, nothing happens and the imgId set by onClick stays in place.
        requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
            @Override
            public void onGranted() {
                new GetPhotoPop(ApplicationStoreActivity.this, getWindow())
                        .setOnClickPhoto(new GetPhotoPop.OnClickPhoto() {//拍照
                            @Override
                            public void OnClickGallery() {//打开相机
                                // The capture URI is stored first, because the TAKE_PICTURE result
                                // reads the photo from it rather than from the returned data.
                                takePicUri = getSomeUri();

                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, takePicUri);
                                // 启动相机程序
                                startActivityForResult(intent, TAKE_PICTURE);
                            }

                            @Override
                            public void OnClickPhotoGraph() {//打开相册
                                // Opens a picker over the shared image store; the chosen item's
                                // URI comes back as the result data under CHOOSE_PICTURE.
                                intent = new Intent(Intent.ACTION_PICK);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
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
        // Stops responses to requests still in flight from reaching this activity after it is
        // destroyed.
        httpclient.removeResponseListener(this);
    }

    private Uri getSomeUri() {
        String photo_path;
        String SD_PATH = FileUtils.SDPATH;
        // Names the file by the current time in milliseconds, so each capture gets a new file in
        // the FileUtils.SDPATH directory.
        photo_path = SD_PATH + String.valueOf(System.currentTimeMillis()) + ".jpg";

        // The directory is created first, so the camera has somewhere to write the photo.
        File vFile = new File(SD_PATH);
        if (!vFile.exists()) {
            vFile.mkdirs();
        }
        return UriUtil.getFileUri(this, new File(photo_path));
    }

}
