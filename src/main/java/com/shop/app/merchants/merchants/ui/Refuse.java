/*
 * Lets a merchant refuse a refund by picking a reason from a server list, writing a remark and
 * attaching up to three images, then submitting. initData reads the refund id and asks for the
 * reasons (task 3); choosing one in the dialog sets company_id. Submitting checks the remark and
 * reason, uploads any images through FileUtils.fileUpload, joins the returned locations with
 * commas and posts them with task id 2, whose reply returns RESULT_OK and closes the screen. The
 * image list checkedItems is shared by the grid adapter and filled from the camera, the library
 * picker and the preview screen through onActivityResult.
 */
package com.shop.app.merchants.merchants.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.PublishGridAdapter;
import com.shop.app.merchants.merchants.adapter.RefuseAdapter;
import com.shop.app.merchants.merchants.beans.RefuseBean;

import common.app.ActivityRouter;
import common.app.base.base.PermissionListener;
import common.app.im.utils.ImagePicker;
import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.localalbum.bean.LocalFile;
import common.app.my.view.AllDialog;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;
import common.app.utils.FileUtils;
import common.app.utils.oss.FileUploadCallBack;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Refuse extends BaseActivity implements View.OnClickListener, BusinessResponse {
    private TitleBarView titleBarView;
    private OkHttps httpclient;
    private TextView yuanyinTextView;
    private EditText shuomingEditText;
    /**
     * Permissions asked for before the add-image popup may open.
     */
    private String[] VIDEO_PERMISSION = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private NoScrollGridView noScrollgridview;
    private Intent intent;
    /**
     * Request codes routed in onActivityResult: SHUAXIN for the camera, TAKE_PICTURES for the
     * library picker, PHOTO for the preview screen.
     */
    private final int SHUAXIN = 4;// 刷新
    private final int TAKE_PICTURES = 2;// 拍照
    private final int PHOTO = 6;// 图片
    private PopupWindow popupWindow;
    private PublishGridAdapter adapter = null;
    /**
     * Chosen images, shared with the grid adapter; the click handlers stop adding once it holds
     * three.
     */
    private List<LocalFile> checkedItems = new ArrayList<>();
    /**
     * Reasons from the server, null until the task 3 reply arrives.
     */
    private List<RefuseBean> desclist;
    private String refundid;
    private boolean has_goods_return;
    /**
     * Id of the chosen reason; it is sent as the reason field, and isOk requires it to be
     * non-empty.
     */
    private String company_id = "";
    @Override
    public int setView() {
        return R.layout.activity_refuse;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarView = findViewById(R.id.title_bar);
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        noScrollgridview = findViewById(R.id.gridviewimg);
        findViewById(R.id.tijiaoButton).setOnClickListener(this);
        yuanyinTextView = findViewById(R.id.yuanyinTextView);
        shuomingEditText = findViewById(R.id.shuomingEditText);
        yuanyinTextView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        intent = getIntent();
        refundid = intent.getStringExtra("refundid");
        has_goods_return = intent.getBooleanExtra("has_goods_return", false);
        // Without a refund id nothing can be submitted, so the screen closes before the adapter
        // and the client are set up.
        if (TextUtils.isEmpty(refundid)) {
            finish();
            return;
        }
        adapter = new PublishGridAdapter(this, checkedItems);
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                // A position equal to the image count is the cell past the last image and starts
                // adding; any smaller position opens that image in the preview screen.
                if (position == checkedItems.size()) {
                    requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {

                        @Override
                        public void onGranted() {
                            // Checked after the grant: with three images already chosen, only a
                            // toast appears.
                            if (checkedItems.size() >= 3) {
                                toast(getString(R.string.merchants_string_5));
                            } else {
                                pop();
                            }
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {

                        }
                    });
                } else {
                    intent = ActivityRouter.getIntent(Refuse.this, "common.app.my.GalleryActivity");
                    intent.putExtra("position", "1");
                    intent.putExtra("ID", position);
                    Bundle bundle = new Bundle();
                    // The whole list is passed, and the preview screen's list comes back under the
                    // same key in the PHOTO case.
                    bundle.putSerializable("list", (Serializable) checkedItems);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, PHOTO);
                }

            }
        });
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);
        getDesc();
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case PHOTO: {
                // -1 is RESULT_OK; the returned list replaces the current selection wholesale.
                if (-1 == resultCode) {
                    checkedItems.clear();
                    checkedItems.addAll((List<LocalFile>) data.getSerializableExtra("list"));
                    adapter.notifyDataSetChanged();
                }
            }
            break;
            case SHUAXIN:
                // With more than three images the camera result is dropped.
                if (checkedItems.size() > 3) {
                } else {
                    if (resultCode == RESULT_OK) {// 当拍照返回时

                        Bundle bundle = data.getExtras(); // 获得拍摄的照片
                        Bitmap bitmap = (Bitmap) bundle.get("data");
                        // The current time in milliseconds names the saved file, and the path
                        // below adds SDPATH and .jpg to the same name, so a name of 123 gives
                        // SDPATH + 123.jpg.
                        String imagePath = String.valueOf(System.currentTimeMillis());
                        FileUtils.saveBitmap(bitmap, imagePath);
                        LocalFile item = new LocalFile();
                        item.setOriginalUri(FileUtils.SDPATH + imagePath + ".jpg");
                        item.setIshttp(false);
                        // The size is the saved file's length in bytes, stored as a string.
                        item.setSize(String.valueOf(new File(item.getOriginalUri()).length()));
                        checkedItems.add(item);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case TAKE_PICTURES:
                // Each picked item adds one entry, holding its resolved path and its compressed
                // copy as thumbnail.
                if (data != null) {
                    List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    for (int i = 0; i < result.size(); i++) {
                        LocalFile item = new LocalFile();
                        item.setOriginalUri(ImagePicker.getPicAddress(result.get(i).getPath()));
                        item.setThumbnailUri(result.get(i).getCompressPath());
                        checkedItems.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn1) {// 拍摄
            if (checkedItems.size() >= 3) {
                toast(getString(R.string.merchants_string_6));
            } else {
                // The camera result comes back under SHUAXIN.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), SHUAXIN);
                popupWindow.dismiss();
            }
        } else if (id == R.id.btn2) {// 从图库选择
            if (checkedItems.size() >= 3) {
                toast(getString(R.string.merchants_string_7));
            } else {
                popupWindow.dismiss();
                // The 2 equals TAKE_PICTURES, the case that reads PictureSelector results; the
                // second argument is the room left under three, e.g. 2 when one image is chosen.
                ImagePicker.from(this)
                        .getMatisseLocal(2, 3 - checkedItems.size());
            }
        } else if (id == R.id.btn_cancel) {// 取消
            popupWindow.dismiss();
        } else if (id == R.id.tijiaoButton) {//提交
            if (isOk()) {
                addImage();
            }
        } else if (id == R.id.yuanyinTextView) {//原因
            // Ignored until the reason list has loaded.
            if (desclist != null) {
                descPop();
            }
        }
    }

    @Override
    public void OnMessageResponse(int taskId, String jo) {
        switch (taskId) {
            case 1:
                // Joins the strings with commas and then cuts the trailing one, so [a, b] gives
                // a,b, and then a,b.
                if (!TextUtils.isEmpty(jo)) {
                    Type type = new TypeToken<List<String>>() {
                    }.getType();
                    List<String> gsonlist = httpclient.getGson().fromJson(jo, type);
                    String img = "";
                    for (int a = 0; a < gsonlist.size(); a++) {
                        img = img + gsonlist.get(a) + ",";
                    }
                    img = img.substring(0, img.length() - 1);
                    setData(img);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(jo)) {
                    // Any non-empty reply counts as success: the caller gets RESULT_OK and this
                    // screen closes.
                    toast("操作成功！");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(jo)) {
                    Type type = new TypeToken<List<RefuseBean>>() {
                    }.getType();
                    desclist = httpclient.getGson().fromJson(jo, type);
                }
                break;
        }
    }

    private boolean isOk() {
        // The remark is checked before the reason, so only the first missing field is reported.
        if (TextUtils.isEmpty(shuomingEditText.getText().toString().trim())) {
            toast("说明不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(company_id)) {
            toast("请选择原因！");
            return false;
        }
        return true;
    }

    /**
     * 上传图片
     */
    private void addImage() {
        List<String> imgestringlist = new ArrayList<>();
        for (int a = 0; a < checkedItems.size(); a++) {
            imgestringlist.add(checkedItems.get(a).getOriginalUri());
        }
        // With no images the upload is skipped and an empty pics value is sent.
        if (imgestringlist.size() > 0) {
            FileUtils.fileUpload(this, "reject", imgestringlist, new FileUploadCallBack() {
                @Override
                public void success(List<String> imgestringlist) {
                    String img = "";
                    for (int a = 0; a < imgestringlist.size(); a++) {
                        img = img + imgestringlist.get(a) + ",";
                    }
                    img = img.substring(0, img.length() - 1);
                    setData(img);
                }
            });
        } else {
            setData("");
        }


    }

    private void setData(String img) {
        String[] parameterName = {"refund_id", "reason", "remark", "pics"};
        String[] value = {refundid, company_id, shuomingEditText.getText().toString(), img};
        // has_goods_return from the launching intent picks the endpoint; both posts use task id 2
        // and the same four fields. The remark is sent untrimmed, even though isOk checked the
        // trimmed text.
        if (has_goods_return) {
            httpclient.httppost(Common.REFUSEREFUND, httpclient.getCanshuPaixu(parameterName, value), true, 2);
        }else {
            httpclient.httppost(Common.REFUSECONFIRM, httpclient.getCanshuPaixu(parameterName, value), true, 2);
        }
    }

    /**
     * 原因
     */
    private void getDesc() {
        // Asks for the refusal reasons of the refuse_refund step; the reply lands in case 3.
        String[] parameterName = {"step"};
        String[] value = {"refuse_refund"};
        httpclient.httppost(Common.GETREFUSEREASON, httpclient.getCanshuPaixu(parameterName, value), true, 3);
    }

    /**
     * 原因
     */
    private void descPop() {

        LayoutInflater inflater = LayoutInflater.from(this);
        View enterPriseView = inflater.inflate(R.layout.money_hisoty_filter_list, null);
        final AllDialog mydialog = new AllDialog(this, enterPriseView, "");
        mydialog.show();
        ListView listview = enterPriseView.findViewById(R.id.listview);
        RefuseAdapter adapter1 = new RefuseAdapter(this, desclist);
        listview.setAdapter(adapter1);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared before the picked one is set, so only one reason is marked
                // when the dialog opens again on the same desclist.
                int size = desclist.size();
                for (int a = 0; a < size; a++) {
                    desclist.get(a).setSelect(false);
                }
                desclist.get(position).setSelect(true);
                yuanyinTextView.setText(desclist.get(position).getItem());
                company_id = desclist.get(position).getId();
                mydialog.dismiss();
            }
        });

    }

    /**
     * 拍照
     */
    private void pop() {
        // The buttons share onClick with the screen, and their branches dismiss the popupWindow
        // created here.
        LayoutInflater inflater = LayoutInflater.from(this);
        View enterPriseView = inflater.inflate(R.layout.personaldata_pop, null);
        enterPriseView.findViewById(R.id.btn1).setOnClickListener(this);
        enterPriseView.findViewById(R.id.btn2).setOnClickListener(this);
        enterPriseView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(enterPriseView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        // 需要设置一下此参数，点击外边可消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // The window is dimmed to half alpha while the popup shows and set back to full on
        // dismiss.
        AllUtils.backgroundAlpha(0.5f, getWindow());
        popupWindow.showAtLocation(enterPriseView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                AllUtils.backgroundAlpha(1.0f, getWindow());
            }
        });
    }
}
