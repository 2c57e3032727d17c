/*
 * Runs a screen for publishing a new product, or editing an existing one when a "data" extra is
 * passed. The screen collects up to five images, a name, a category, a sell type, specs, a
 * description, freight, a store category and an optional video. Picker screens return their values
 * through onActivityResult into string fields, and the ViewModel's LiveData results feed back
 * through the observers set up in initData. On submit, isOK validates the fields, then addImage
 * uploads local images, addVideo uploads a recorded video, and getPeiZhi sends either a release or
 * an edit request depending on whether product_id is empty. The image list checkedItems is shared
 * with the grid adapter, and quyudata, loaded once by getData, must arrive before sell types can
 * be chosen or the product submitted.
 */
package com.shop.app.merchants.merchants.ui.releases;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shop.app.merchants.R;
import com.shop.app.merchants.databinding.ActivityReleasesBinding;
import com.shop.app.merchants.merchants.adapter.LogisticsCostAdapter;
import com.shop.app.merchants.merchants.adapter.PublishGridAdapter;
import com.shop.app.merchants.merchants.adapter.QuYuAdapter;
import com.shop.app.merchants.merchants.beans.CommodityManagementFragmentDataBean;
import com.shop.app.merchants.merchants.beans.LogisticsCostListBean;
import com.shop.app.merchants.merchants.beans.ReleasesPeiZhiBean;
import com.shop.app.merchants.merchants.beans.ReleasesPeiZhiTypeBean;
import com.shop.app.merchants.merchants.beans.SpecAttributeBean;
import com.shop.app.merchants.merchants.ui.Classification;
import com.shop.app.merchants.merchants.ui.ProductCategory;
import com.shop.app.merchants.merchants.ui.Specifications;
import com.shop.app.merchants.merchants.ui.addlogisticscost.AddLogisticsCost;

import common.app.ActivityRouter;
import common.app.RxBus;
import common.app.base.base.PermissionListener;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.config.HttpMethods;
import common.app.im.utils.ImagePicker;
import common.app.mall.RichEditorActivity;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.RxNotice;
import common.app.my.interfaces.NoticeListener;
import common.app.my.localalbum.bean.LocalFile;
import common.app.my.view.AllDialog;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;
import common.app.utils.FileUtils;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;
import common.app.utils.PictureUtil;
import common.app.utils.oss.FileUploadCallBack;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;

public class Releases extends BaseActivity<ReleasesViewModel, ActivityReleasesBinding> implements View.OnClickListener {
    /**
     * Grid of the picked images, built in initView over checkedItems and refreshed by
     * notifyDataSetChanged whenever that list changes.
     */
    private PublishGridAdapter adapter = null;

    /**
     * Request codes for startActivityForResult, each matched by one case in onActivityResult, so
     * their values must stay distinct; TAKE_PICTURES is also the 1 passed to the image picker in
     * onClick.
     */
    private final int TAKE_PICTURES = 1;
    private final int SHUAXIN = 2;
    private final int TAKE_LEIMU = 3;
    private final int TAKE_UIGE = 4;
    private final int TAKE_DESC = 5;
    private final int PHOTO = 6;
    private final int FENLEI = 7;
    private final int VOIDE = 8;
    private String category_id = "";
    /**
     * JSON array of image URLs sent as the "image" parameter; addImage rebuilds it from scratch on
     * every submit.
     */
    private JSONArray imglist = new JSONArray();
    /**
     * Set from the product in edit mode; a new release overwrites it with the first logistics type
     * in quyudata just before sending.
     */
    private String logistics_type;
    private String sell_type = "";
    private String desc = "";
    private String spec_price = "";
    /**
     * Set by setUI in edit mode or by picking a row in the freight dialog; sent as-is with both
     * release and edit requests.
     */
    private String freight_id = "";
    private String category_supply_id = "";
    /**
     * Recreated by every pop() call; the btn1, btn2 and btn_cancel branches of onClick dismiss the
     * most recent one.
     */
    private PopupWindow popupWindow;
    private String product_id = "";
    /**
     * Holds the getProductData response: the sell-type options, the logistics types and, in edit
     * mode, the stored product; isOK refuses to submit while it is still null.
     */
    private ReleasesPeiZhiBean quyudata;
    /**
     * Holds the local path returned by the recorder until addVideo replaces it with the uploaded
     * value; it stays null when no video was recorded and is then sent as null.
     */
    private String voideUrl;

    /**
     * Requested both before opening the image source popup and before starting the video recorder.
     */
    private String[] VIDEO_PERMISSION = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Attaches this activity as the click handler for every field row, so all taps are routed
     * through onClick; the back arrow goes through the same discard check as the system back key.
     */
    @Override
    public void initView(View views) {
        super.initView(views);
        mBinding.leimu.setOnClickListener(this);
        mBinding.dianneifenlei.setOnClickListener(this);
        mBinding.yunfei.setOnClickListener(this);
        mBinding.shangpinmiaoshu.setOnClickListener(this);
        mBinding.guige.setOnClickListener(this);
        mBinding.imgRelativeLayout.setOnClickListener(this);
        mBinding.okButton.setOnClickListener(this);
        mBinding.addvoide.setOnClickListener(this);
        mBinding.quyuTextView.setOnClickListener(this);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                back();
            }

            @Override
            public void rightClick() {

            }
        });

        // The adapter is built over the same checkedItems instance that onActivityResult edits in
        // place, and it is capped at five images.
        adapter = new PublishGridAdapter(this, checkedItems);
        adapter.setMax(5);
        mBinding.gridviewimg.setAdapter(adapter);
        mBinding.gridviewimg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the number of held images falls just past the last image and
                // opens the camera/album popup; any other position opens the gallery route with
                // the whole list and the tapped index.
                if (position == checkedItems.size()) {
                    // The limit check reads the adapter's own count rather than
                    // checkedItems.size(), and shows a toast when the check fails.
                    if (adapter.getCount() <= 5) {
                        requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
                            @Override
                            public void onGranted() {
                                pop();//本地
                            }

                            @Override
                            public void onDenied(List<String> deniedPermissions) {

                            }
                        });
                    } else
                        ToastUtil.showToast(getString(R.string.pic_countall));

                } else {
                    intent = ActivityRouter.getIntent(Releases.this, "common.app.my.GalleryActivity");
                    intent.putExtra("position", "1");
                    intent.putExtra("ID", position);
                    Bundle bundle = new Bundle();
                    //传递一个Activity可序列化的数据集合
                    bundle.putSerializable("list", (Serializable) checkedItems);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, PHOTO);

                }
            }
        });

    }

    /**
     * Registers the LiveData observers first, then, in edit mode, fills the form from the intent
     * and requests the description, and finally requests the product configuration with getData.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.observe(viewModel.yunfei, new Observer<PageData<LogisticsCostListBean>>() {
            @Override
            public void onChanged(PageData<LogisticsCostListBean> logisticsCostListBeanPageData) {
                // Every freight-list response opens a new selection dialog, so each tap on the
                // freight row shows one dialog.
                YunFeiPop(logisticsCostListBeanPageData.getData());
            }
        });

        //发布商品
        viewModel.observe(viewModel.releaseShangPin, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {

                ToastUtil.showToast(R.string.caozuo_success);
                // Posts the same RxNotice code as a successful edit does, and then closes the
                // screen.
                RxBus.getInstance().post(new RxNotice(14));
                finish();
            }
        });
        //编辑商品
        viewModel.observe(viewModel.editShangPin, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                ToastUtil.showToast(R.string.caozuo_success);
                RxBus.getInstance().post(new RxNotice(14));
                // The product list that opened the edit (request code 1) reloads on RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });

        viewModel.observe(viewModel.getProductData, new Observer<ReleasesPeiZhiBean>() {
            @Override
            public void onChanged(ReleasesPeiZhiBean o) {
                // Keeping this response is what enables the sell-type chooser and lets isOK pass;
                // ReleaseShangPin also reads its logistics types.
                quyudata= o;
                // The stored sell type and its preselection are applied only inside this branch,
                // so they are restored only when the stored product has a non-empty description.
                if (!TextUtils.isEmpty(quyudata.getProduct().getDesc())) {
                    desc = quyudata.getProduct().getDesc();
                    mBinding.miaoshuTextView.setVisibility(View.VISIBLE);
                    sell_type = quyudata.getProduct().getSell_type();
                    if (quyudata.getSell_type() != null) {
                        for (int i = 0; i < quyudata.getSell_type().size(); i++) {
                            // Matches the product's sell type id against each option, shows the
                            // matching name, and marks that option as selected so QuYuAdapter
                            // renders it as chosen.
                            if (sell_type.equals(quyudata.getSell_type().get(i).getId())) {
                                mBinding.quyuTextView.setText(quyudata.getSell_type().get(i).getName());
                                quyudata.getSell_type().get(i).setSelect(true);
                            }
                        }
                    }
                }

                // A non-empty edit_spec_price marks the specs as already set and converts them
                // into the list form that the Specifications screen accepts for editing.
                if(!TextUtils.isEmpty(quyudata.getEdit_spec_price())){
                    mBinding.guigeTextView.setText(getString(R.string.app_string_339));
                    mBinding.guigeTextView.setTextColor(getResources().getColor(R.color.red_FC4343));
                    // The server specs are parsed only while the list is empty; in that case
                    // isEdit is set so the Specifications screen is opened in edit mode.
                    if(editSpecListBean.size()<=0) {
                        isEdit=true;
                        // The JSON is an object whose values are spec entries, so only the values
                        // are kept, in the map's iteration order, and the keys are dropped.
                        Map<String, SpecAttributeBean> retMap = gson.fromJson(quyudata.getEdit_spec_price(), new TypeToken<HashMap<String, SpecAttributeBean>>() {
                        }.getType());
                        for (Map.Entry s : retMap.entrySet()) {
                            editSpecListBean.add((SpecAttributeBean) s.getValue());
                        }
                    }
                    // Copies each entry's spec_value into spec_group before re-serializing, so
                    // spec_price carries the group field that a submit sends.
                    for (int i=0;i<editSpecListBean.size();i++){
                        editSpecListBean.get(i).setSpec_group(editSpecListBean.get(i).getSpec_value());
                    }
                    // Re-serializing here gives spec_price a non-empty value, so an unchanged edit
                    // passes the spec check in isOK.
                    spec_price = gson.toJson(editSpecListBean);
                }

                // The following blocks only relabel rows that already hold a stored value; they do
                // not change the field values used for submitting.
                if (!TextUtils.isEmpty(quyudata.getProduct().getCategory_supply_id())) {
                    mBinding.fenleiTextView.setText(getString(R.string.app_string_339));
                    mBinding.fenleiTextView.setTextColor(getResources().getColor(R.color.red_FC4343));
                }

                if(!TextUtils.isEmpty(quyudata.getProduct().getVideo())){
                    mBinding.addvoide.setText(getString(R.string.app_string_339));
                    mBinding.addvoide.setTextColor(getResources().getColor(R.color.red_FC4343));
                }
                if(!TextUtils.isEmpty(quyudata.getProduct().getLogistics_type())){
                    mBinding.yunfeiTextView.setText(getString(R.string.app_string_339));
                    mBinding.yunfeiTextView.setTextColor(getResources().getColor(R.color.red_FC4343));
                }

                if(!TextUtils.isEmpty(quyudata.getProduct().getDesc())){
                    mBinding.miaoshuTextView.setText(getString(R.string.app_string_339));
                    mBinding.miaoshuTextView.setTextColor(getResources().getColor(R.color.red_FC4343));
                }


            }
        });
        viewModel.observe(viewModel.getHtmlData, new Observer<String>() {
            @Override
            public void onChanged(String o) {
                // The fetched description replaces desc, which is both sent on submit and passed
                // to RichEditorActivity as the starting text.
                desc = o;
                mBinding.miaoshuTextView.setVisibility(View.VISIBLE);


            }
        });

        // The "data" extra is present only when an existing product is opened, and it switches the
        // screen into edit mode.
        intent = getIntent();
        CommodityManagementFragmentDataBean data = (CommodityManagementFragmentDataBean) intent.getSerializableExtra("data");
        //点击列表进入编辑状态
        if (data != null) {
            setUI(data);
        }

        // getData runs after setUI so that, in edit mode, product_id is already set; for a new
        // product it sends an empty id.
        getData();
    }

    /**
     * Fills the form from the list item being edited. Setting product_id here is what later makes
     * getPeiZhi choose the edit request over the release request.
     */
    private void setUI(CommodityManagementFragmentDataBean data) {

        //Toolbar
        mBinding.titleBar.setText(getString(R.string.app_string_1282));

        product_id = data.getProduct_id();

        // Requests the stored description separately; the getHtmlData observer stores the result
        // in desc.
        getHtmlData();

        //图片
        if (!TextUtils.isEmpty(data.getImage_list())) {
            // The image list is comma separated, and empty pieces are skipped; for example,
            // "a.jpg,,b.jpg" yields two entries.
            String imgs[] = data.getImage_list().split(",");
            for (int i = 0, length = imgs.length; i < length; i++) {
                if (imgs[i].length() > 0) {
                    LocalFile localFile = new LocalFile();
                    // Marking each entry as remote makes addImage put its URL straight into
                    // imglist instead of uploading it.
                    localFile.setIshttp(true);
                    localFile.setOriginalUri(imgs[i]);
                    checkedItems.add(localFile);
                }
            }
            adapter.notifyDataSetChanged();

            //顶部图片
            GlideUtil.showImg(this, checkedItems.get(0).getOriginalUri(), mBinding.topimgImageView);
        }
        //商品名称
        mBinding.nameEditText.setText(data.getProduct_name());
        //分类
        mBinding.leimuTextView.setText(getString(R.string.app_string_331));
        mBinding.leimuTextView.setTextColor(getResources().getColor(R.color.red_FC4343));
        category_id = data.getCategory_id();


        //快递方式
        logistics_type = data.getLogistics_type();
        //运费方式
        freight_id = data.getFreight_id();
        // Any freight id other than the string "0", including null, relabels the freight row.
        if (!"0".equals(freight_id))
            mBinding.yunfeiTextView.setText(getString(R.string.app_string_332));
        //店内分类
        category_supply_id = data.getCategory_supply_id();
        if (!TextUtils.isEmpty(category_supply_id))
            mBinding.fenleiTextView.setText(getString(R.string.app_string_333));


    }

    /**
     * The images currently chosen, in display order; it is shared with PublishGridAdapter and
     * edited only in place.
     */
    private List<LocalFile> checkedItems = new ArrayList<>();


    /**
     * Each case reads the result for its own request code; apart from TAKE_PICTURES, the cases act
     * only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case TAKE_PICTURES:
                // The picker result is checked only for a non-null intent, not for the result
                // code.
                if (null != intent) {
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(intent);


                    // Appends every picked item; these entries get no size, so addImage sends them
                    // to its bitmap check instead of the 2 MB size check.
                    for (int i = 0, j = selectList.size(); i < j; i++) {
                        LocalFile localFile = new LocalFile();
                        localFile.setOriginalUri(ImagePicker.getPicAddress(selectList.get(i).getPath()));
                        localFile.setThumbnailUri(selectList.get(i).getCompressPath());
                        checkedItems.add(localFile);
                    }
                    // The first image is always shown as the large top image.
                    if (checkedItems.size() > 0) {
                        GlideUtil.showImgSD(this, checkedItems.get(0).getOriginalUri(), mBinding.topimgImageView);
                        adapter.notifyDataSetChanged();
                    } else {
                        mBinding.topimgImageView.setImageDrawable(null);
                    }

                }
                break;
            case SHUAXIN:
                if (resultCode == Activity.RESULT_OK) {
                    // Camera shots are added only while fewer than 5 images are held.
                    if (checkedItems.size() < 5) {
                        // The camera returns a bitmap in the "data" extra; it is saved as SDPATH
                        // plus the current millisecond timestamp plus ".jpg", so each shot gets
                        // its own file name.
                        String name = String.valueOf(System.currentTimeMillis());
                        Bundle bundle = intent.getExtras();
                        // 获取相机返回的数据，并转换为Bitmap图片格式
                        Bitmap bitmap = (Bitmap) bundle.get("data");

                        FileUtils.saveBitmap(bitmap, name);

                        LocalFile localFile = new LocalFile();
                        localFile.setOriginalUri(FileUtils.SDPATH + name + ".jpg");
                        // Recording the saved file's length lets addImage upload the file directly
                        // when it is under 2 MB.
                        localFile.setSize(String.valueOf(new File(localFile.getOriginalUri()).length()));
                        checkedItems.add(localFile);
                        adapter.notifyDataSetChanged();
                        if (checkedItems.size() > 0) {
                            GlideUtil.showImgSD(this, checkedItems.get(0).getOriginalUri(), mBinding.topimgImageView);
                        } else {
                            mBinding.topimgImageView.setImageDrawable(null);
                        }
                    }
                }
                break;
            case TAKE_LEIMU://品类


                if (resultCode == Activity.RESULT_OK) {
                    Bundle b = intent.getExtras();
                    mBinding.leimuTextView.setText(getString(R.string.app_string_334));
                    mBinding.leimuTextView.setTextColor(getResources().getColor(R.color.red_FC4343));
                    // The specs are cleared because they belong to the chosen category, which is
                    // passed to the Specifications screen; isOK then blocks submitting until specs
                    // are picked again.
                    category_id = b.getString("id");

                    mBinding.guigeTextView.setText("");
                    mBinding.guigeTextView.setTextColor(getResources().getColor(R.color.default_text_two_color));
                    spec_price = "";

                }
                break;
            case TAKE_UIGE://规格


                if (resultCode == Activity.RESULT_OK) {
                    Bundle b = intent.getExtras();
                    mBinding.guigeTextView.setText(getString(R.string.app_string_335));
                    mBinding.guigeTextView.setTextColor(getResources().getColor(R.color.red_FC4343));
                    // spec_price receives the serialized specs to send, and editSpecListBean
                    // receives the same specs as a list, which is handed back if the screen is
                    // reopened.
                    spec_price = b.getString("spec_price");

                    editSpecListBean.clear();
                    editSpecListBean = b.getParcelableArrayList("spec_price_value");
                    Log.d("fbx==", editSpecListBean.size()+"==");
                }
                break;
            case TAKE_DESC:
                //商品描述
                if (resultCode == Activity.RESULT_OK) {
                    Bundle b = intent.getExtras();
                    desc = b.getString("html");
                    // An empty description hides the row label, and isOK will then reject the
                    // submit.
                    if (TextUtils.isEmpty(desc)) {
                        mBinding.miaoshuTextView.setVisibility(View.GONE);
                    } else {
                        mBinding.miaoshuTextView.setVisibility(View.VISIBLE);
                        mBinding.miaoshuTextView.setText(getString(R.string.app_string_335));
                    }

                }

                break;
            case PHOTO:

                if (RESULT_OK == resultCode) {
                    // Clearing and refilling keeps the same list object that was handed to the
                    // adapter's constructor, instead of assigning a new list.
                    checkedItems.clear();
                    checkedItems.addAll((List<LocalFile>) intent.getSerializableExtra("list"));
                    adapter.notifyDataSetChanged();
                    // Only an empty result clears the top image; otherwise the top image is left
                    // as it was.
                    if (checkedItems.size() == 0) {
                        mBinding.topimgImageView.setImageDrawable(null);
                    }

                }
                break;
            case FENLEI:


                if (RESULT_OK == resultCode) {
                    Bundle b = intent.getExtras();
                    // The store category is returned under "parent_id" and becomes
                    // category_supply_id.
                    category_supply_id = b.getString("parent_id");
                    mBinding.fenleiTextView.setText(b.getString("name"));

                }
                break;
            case VOIDE:

                if (resultCode == Activity.RESULT_OK) {
                    mBinding.addvoide.setText(getString(R.string.app_string_336));
                    // Only the local recording path is stored here; the upload happens at submit
                    // time in addVideo.
                    voideUrl = intent.getStringExtra("path");
                }

                break;
            default:
                break;
        }


    }


    /**
     * Created on the first back press with unsaved data, then reused for later presses.
     */
    MyAlertDialog myAlertDialog;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.leimu) {

            intent = new Intent(this, ProductCategory.class);
            startActivityForResult(intent, TAKE_LEIMU);
        } else if (id == R.id.dianneifenlei) {

            intent = new Intent(this, Classification.class);
            intent.putExtra("pd", true);
            startActivityForResult(intent, FENLEI);
        } else if (id == R.id.yunfei) {

            getYunFeiData();
        } else if (id == R.id.btn1) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, SHUAXIN);
            popupWindow.dismiss();
        } else if (id == R.id.btn2) {
            popupWindow.dismiss();
            // Asks for as many images as there are free slots out of five; for example, with 3
            // held it passes 2.
            ImagePicker.from(this).getMatisseLocalImg(1, 5 - checkedItems.size());
        } else if (id == R.id.btn_cancel) {
            popupWindow.dismiss();
        } else if (id == R.id.shangpinmiaoshu) {
            intent = new Intent(this, RichEditorActivity.class);
            intent.putExtra("desc", desc);
            startActivityForResult(intent, TAKE_DESC);
        } else if (id == R.id.guige) {

            // Specs depend on both the category and the sell type, so each must be chosen before
            // the Specifications screen opens.
            if (TextUtils.isEmpty(category_id)) {
                ToastUtil.showToast(getString(R.string.choose_leimu));
                return;
            } else if (TextUtils.isEmpty(sell_type)) {
                ToastUtil.showToast(getString(R.string.choose_quyu));
                return;
            }

            intent = new Intent(this, Specifications.class);
            intent.putExtra("id", category_id);
            intent.putExtra("sell_type", sell_type);
            intent.putExtra("isEdit",isEdit);
            intent.putParcelableArrayListExtra("edit_spec_price",editSpecListBean);
            startActivityForResult(intent, TAKE_UIGE);

        } else if (id == R.id.imgRelativeLayout) {
            requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
                @Override
                public void onGranted() {
                    pop();//本地
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {

                }
            });

        } else if (id == R.id.okButton) {

            // Nothing is uploaded unless every required field passes validation.
            if (isOK()) {
                addImage();
            }

        } else if (id == R.id.addvoide) {

            // Recording requires getFreeSpace() to report at least 5 * 1024 * 1024 = 5242880.
            if (AllUtils.getFreeSpace() >= 5 * 1024 * 1024) {
                requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        intent = ActivityRouter.getIntent(Releases.this, "com.app.my.recording.RecordVideo");
                        startActivityForResult(intent, VOIDE);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });

            } else {
                ToastUtil.showToast(getString(R.string.kongjianbuzu));
            }


        } else if (id == R.id.quyuTextView) {
            getQuYuData();
        }
    }

    /**
     * The specs in list form, filled from the server in edit mode or from the Specifications
     * result, and passed back to that screen as edit_spec_price.
     */
    private ArrayList<SpecAttributeBean> editSpecListBean = new ArrayList<>();

    /**
     * Set only when the specs were parsed from the server, and forwarded to the Specifications
     * screen.
     */
    private boolean isEdit = false;

    /**
     * Closes at once when nothing has been entered; otherwise it asks for confirmation, and only
     * confirming closes the screen.
     */
    private void back() {

        if (isBackOk()) {
            finish();
        } else {
            if (myAlertDialog == null) {
                myAlertDialog = new MyAlertDialog(this, "返回将清空所有已填数据");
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

    @Override
    public void onBackPressed() {
        back();
    }


    /**
     * Only images, name, category, sell type, specs and description count as entered data; video,
     * freight and store category do not.
     */
    private boolean isBackOk() {
        if (checkedItems.size() > 0) {
            return false;
        }
        if (!TextUtils.isEmpty(mBinding.nameEditText.getText().toString())) {
            return false;
        }
        if (!TextUtils.isEmpty(category_id)) {
            return false;
        }
        if (!TextUtils.isEmpty(sell_type)) {
            return false;
        }
        if (!TextUtils.isEmpty(spec_price)) {
            return false;
        }

        if (!TextUtils.isEmpty(desc)) {
            return false;
        }

        return true;
    }

    /**
     * Checks fields in a fixed order and shows a toast for the first one that fails; the null
     * check on quyudata matters because ReleaseShangPin reads its logistics types.
     */
    private boolean isOK() {
        if (checkedItems.size() == 0) {
            ToastUtil.showToast(getString(R.string.choose_product_img));
            return false;
        }
        if (TextUtils.isEmpty(mBinding.nameEditText.getText().toString().trim())) {
            ToastUtil.showToast(getString(R.string.choose_product_name));

            return false;
        }
        if (TextUtils.isEmpty(category_id)) {
            ToastUtil.showToast(getString(R.string.choose_product_leimu));

            return false;
        }
        if (TextUtils.isEmpty(sell_type)) {
            ToastUtil.showToast(getString(R.string.choose_quyu));

            return false;
        }
        if (TextUtils.isEmpty(spec_price)) {
            ToastUtil.showToast(getString(R.string.edit_product_guige));

            return false;
        }
        if (TextUtils.isEmpty(desc)) {
            ToastUtil.showToast(getString(R.string.edit_product_miaoshu));
            return false;
        }
        if(quyudata==null) {
            ToastUtil.showToast(getString(R.string.check_emport));
            return false;
        }

        return true;
    }

    /**
     * Builds a new bottom popup for choosing camera or album on each call, dims the window to half
     * opacity, and restores full opacity when the popup is dismissed.
     */
    private void pop() {
        View pop;
        pop = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);
        pop.findViewById(R.id.btn1).setOnClickListener(this);

        pop.findViewById(R.id.btn2).setOnClickListener(this);

        pop.findViewById(R.id.btn_cancel).setOnClickListener(this);

        popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        AllUtils.backgroundAlpha(0.5f, getWindow());
        popupWindow.showAtLocation(pop, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AllUtils.backgroundAlpha(1f, getWindow());
            }
        });
    }

    //选择运费
    private void YunFeiPop(List<LogisticsCostListBean> listdata) {
        Dialog dialog;
        dialog = new Dialog(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View pop = inflater.inflate(R.layout.releasefenlei, null);

        ((TextView) pop.findViewById(R.id.titleTextView)).setText(getString(R.string.app_string_337));

        ((TextView) pop.findViewById(R.id.addTextView)).setText(getString(R.string.app_string_338));
        pop.findViewById(R.id.xinjian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // AddLogisticsCost is started without a request code, so nothing on this screen
                // updates when it returns; a new template is seen only when the freight list is
                // requested again.
                intent = new Intent(Releases.this, AddLogisticsCost.class);
                startActivity(intent);
            }
        });
        ListView listView = (ListView) pop.findViewById(R.id.listview);
        final LogisticsCostAdapter logisticsCostAdapter = new LogisticsCostAdapter(this, listdata);
        logisticsCostAdapter.setNoticeListener(new NoticeListener() {
            @Override
            public void setChecked(int position) {

            }

            @Override
            public void setEdit(int position) {
                // Selecting a row stores its id as freight_id and shows its name, and the dialog
                // closes.
                freight_id = listdata.get(position).getId();
                mBinding.yunfeiTextView.setText(listdata.get(position).getFreight_name());
                dialog.dismiss();
            }

            @Override
            public void setDelete(int position) {

            }
        });
        listView.setAdapter(logisticsCostAdapter);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(pop, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.dialogAnim;
        dialogWindow.setAttributes(lp);
        dialog.show();

        pop.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());


    }

    private Gson gson = new Gson();

    /**
     * Asks for the stored description of product_id; it is called only from setUI, after
     * product_id has been set.
     */
    private void getHtmlData() {
        String[] keys = new String[]{"product_id"};
        String[] values = new String[]{product_id};
        Map<String, String> map = HttpMethods.getInstance().convertToMap(keys, values);
        viewModel.getHtmlData(map);
    }

    /**
     * Requests only the first page of freight templates.
     */
    private void getYunFeiData() {
        String[] keys = new String[]{"page"};
        String[] values = new String[]{"1"};
        Map<String, String> map = HttpMethods.getInstance().convertToMap(keys, values);
        viewModel.getYunFeiData(map);
    }

    /**
     * convertToMap pairs keys and values by index, so the two arrays must stay the same length and
     * in the same order (ten entries each).
     */
    private void ReleaseShangPin() {
        // A new release always sends the first logistics type from the configuration, whatever
        // value logistics_type held before.
        logistics_type = quyudata.getLogistics_type().get(0).getId().toString();
        String[] keys = new String[]{"product_name", "desc", "image", "category_id", "category_supply_id", "sell_type", "logistics_type", "spec_price", "freight_id","video"};
        String[] values = new String[]{mBinding.nameEditText.getText().toString().trim(), desc, imglist.toString(), category_id, category_supply_id, sell_type, logistics_type, spec_price, freight_id,voideUrl};
        Map<String, String> map = HttpMethods.getInstance().convertToMap(keys, values);
        viewModel.releaseShangPin(map);
    }

    /**
     * Same as ReleaseShangPin but with a leading "id" (eleven pairs), and it keeps the
     * logistics_type loaded by setUI instead of reading it from quyudata.
     */
    private void EditShangPin() {
        String[] keys = new String[]{"id", "product_name", "desc", "image", "category_id", "category_supply_id", "sell_type", "logistics_type", "spec_price", "freight_id","video"};
        String[] values = new String[]{product_id, mBinding.nameEditText.getText().toString().trim(), desc, imglist.toString(), category_id, category_supply_id, sell_type, logistics_type, spec_price, freight_id,voideUrl};
        LogUtil.d("xsy",gson.toJson(values));
        Map<String, String> map = HttpMethods.getInstance().convertToMap(keys, values);
        viewModel.editShangPin(map);
    }

    /**
     * Rebuilds imglist and then continues the chain: upload local images, then the video if one is
     * set, then submit. Remote URLs are added during the loop and uploaded URLs afterwards, so
     * [local A, remote B] ends up as [B, uploaded A].
     */
    private void addImage() {
        imglist = new JSONArray();

        List<String> filePath = new ArrayList<>();
        for (int i = 0; i < checkedItems.size(); i++) {

            if (!checkedItems.get(i).ishttp()) {
                LocalFile localFile = checkedItems.get(i);

                // A local file with a recorded size under 2 * 1024 * 1024 = 2097152 is uploaded
                // as-is; a file without a size, or with a larger one, goes to the bitmap check
                // below.
                if (localFile != null && !TextUtils.isEmpty(localFile.getSize()) && (Integer.parseInt(localFile.getSize()) < 2 * 1024 * 1024)) {
                    filePath.add(localFile.getOriginalUri());
                } else {
                    if (localFile.getBitmap() == null) {
                        filePath.add(localFile.getOriginalUri());
                    } else {
                        // A compressed copy is saved under the current time plus the loop index,
                        // which keeps names distinct within one submit.
                        String a = AllUtils.getTime() + i;
                        FileUtils.saveBitmap(PictureUtil.compress(localFile.getBitmap()), a);
                        filePath.add(FileUtils.SDPATH + a + ".jpg");
                    }
                }
            } else {
                imglist.put(checkedItems.get(i).getOriginalUri());
            }
        }
        if (filePath.size() > 0) {
            showLoadingDialog();
            FileUtils.fileUpload(this, "product", filePath, new FileUploadCallBack() {
                @Override
                public void success(List<String> url) {
                    super.success(url);
                    // A null URL list stops the chain, so no request is sent.
                    if (url == null)
                        return;
                    for (int i = 0; i < url.size(); i++) {

                        imglist.put(url.get(i));
                    }
                    // Continues with the video upload when a recording exists; otherwise it
                    // submits directly.
                    if(TextUtils.isEmpty(voideUrl)){
                        getPeiZhi();
                    }else{
                        addVideo();
                    }

                    dismissLoadingDialog();
                }

                @Override
                public void failure() {
                    super.failure();
                    // On a failed upload the loading dialog is dismissed and nothing is submitted,
                    // so the user can tap submit again.
                    dismissLoadingDialog();
                }
            });
        } else {
            if(TextUtils.isEmpty(voideUrl)){
                getPeiZhi();
            }else{
                addVideo();
            }
        }
    }

    /**
     * Uploads the recorded file and replaces voideUrl with the value returned, then submits; on
     * failure nothing is sent.
     */
    private void addVideo(){
        showLoadingDialog();
        FileUtils.fileUpload(this, "v_product", voideUrl, new FileUploadCallBack() {
            @Override
            public void success(String obj) {
                super.success(obj);
                voideUrl=obj;
                getPeiZhi();
                dismissLoadingDialog();
            }

            @Override
            public void failure() {
                super.failure();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * An empty product_id means a new product and sends the release request; any other value sends
     * the edit request.
     */
    private void getPeiZhi() {
        if(TextUtils.isEmpty(product_id))
            ReleaseShangPin();
        else
            EditShangPin();
    }

    /**
     * Requests the configuration, with the product itself in edit mode; the getProductData
     * observer stores the result in quyudata.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("id", product_id);
        viewModel.getProductData(map);
    }

    /**
     * Does nothing until quyudata has loaded, because the sell-type options come from it.
     */
    private void getQuYuData() {
        if(quyudata==null)
            return;
        View inflate = LayoutInflater.from(this).inflate(R.layout.money_hisoty_filter_list, null);
        AllDialog mydialog = new AllDialog(this, inflate, "");
        mydialog.show();
        inflate.findViewById(R.id.title).setOnClickListener(v -> mydialog.dismiss());

        ListView listView = (ListView) inflate.findViewById(R.id.listview);
        listView.setAdapter(new QuYuAdapter(this, quyudata.getSell_type()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mydialog.dismiss();
                // Clears every option's flag before setting the tapped one, so exactly one sell
                // type stays marked.
                int i = quyudata.getSell_type().size();
                for (int j = 0; j < i; j++) {
                    quyudata.getSell_type().get(j).setSelect(false);
                }
                quyudata.getSell_type().get(position).setSelect(true);
                sell_type = quyudata.getSell_type().get(position).getId();
                mBinding.quyuTextView.setText(quyudata.getSell_type().get(position).getName());
                //重置规格
                mBinding.guigeTextView.setText("");
                mBinding.guigeTextView.setTextColor(getResources().getColor(R.color.default_text_two_color));
                spec_price = "";
            }
        });


    }
}
