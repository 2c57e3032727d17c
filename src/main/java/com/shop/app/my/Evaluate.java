/*
 * Collects one shared review for every item of an order: a text comment, four star ratings, a
 * private flag and up to nine images, then submits it through MallDataRepository. The launching
 * intent must carry an order id and a non-empty list of item ids, or the screen closes at once.
 * Images gather in tempSelectBitmap from the camera, the multi-picker or GalleryActivity through
 * onActivityResult, and the grid shows that list plus an add tile. The submit button runs
 * checkInput, which builds mEvaluation with one entry per item id; doEvalut then uploads the
 * images and sends the review, closing with RESULT_OK on success.
 */
package com.shop.app.my;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shop.app.R;
import com.shop.app.model.MallDataRepository;
import com.shop.app.my.adapter.EvaluateAdapters;
import com.shop.app.pojo.Evaluation;
import com.shop.app.pojo.Order;

import common.app.base.base.PermissionListener;
import common.app.im.utils.ImagePicker;
import common.app.mall.BaseActivity;
import common.app.my.GalleryActivity;
import common.app.my.adapter.PublishGridAdapter;
import common.app.my.interfaces.NoticeListener;
import common.app.my.localalbum.bean.LocalFile;
import common.app.my.view.AllDialog;
import common.app.my.view.Stars;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;
import common.app.utils.FileUtils;
import common.app.utils.PictureUtil;
import common.app.utils.oss.FileUploadCallBack;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Evaluate extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys; callers pass the order id and an ArrayList of item ids under these names.
     */
    public static String KEY_ORDERID_PARAM = "orderId";
    public static String KEY_PRODUCTES_ID_PARAM = "productIds";
    private TitleBarView titleBarView;
    private Intent intent;
    private ImageView pImg;
    private Stars wlstars1, msstars2, fhstars3, fwstars4;
    private TextView pPrice, title, text;
    private PopupWindow popupWindow;
    private NoScrollGridView noScrollgridview;
    /**
     * Request codes told apart in onActivityResult: TAKE_PICTURE for the camera, TAKE_PICTURES for
     * the multi-picker, PHOTO for edits returned by GalleryActivity.
     */
    private final int TAKE_PICTURE = 1;
    private final int TAKE_PICTURES = 2;
    private final int PHOTO = 6;
    private PublishGridAdapter adapter = null;
    private List<Order.OrderProduct> data = new ArrayList<>();
    private final String IS_SUPPLY = "0";
    private Order.OrderDetail mOrderDetail;
    private String orderId;
    /**
     * Item ids from the intent; each one becomes an EvaluateContent carrying the same comment,
     * ratings, flag and images.
     */
    private List<String> mEvaluationInfos;
    private EditText ganshoutext;
    private CheckBox is_private;
    private MallDataRepository mRepository = MallDataRepository.getInstance();
    private Evaluation mEvaluation;

    @Override
    public int setView() {
        // Reads the extras that initView validates before any view is bound.
        orderId = getIntent().getStringExtra(KEY_ORDERID_PARAM);
        mEvaluationInfos = getIntent().getStringArrayListExtra(KEY_PRODUCTES_ID_PARAM);
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initView() {
        super.initView();

        // With no order id or no items there is nothing to review, so a message is shown and the
        // screen closes. The return leaves the views unbound, and initData detects that through
        // titleBarView being null.
        if (TextUtils.isEmpty(orderId) || mEvaluationInfos == null || mEvaluationInfos.size() == 0) {
            this.showResult(getString(R.string.order_info_null));
            finish();
            return;
        }
        titleBarView = findViewById(R.id.title_bar);
        ganshoutext = findViewById(R.id.ganshoutext);
        text = findViewById(R.id.text);
        noScrollgridview = findViewById(R.id.gridviewimg);
        wlstars1 = findViewById(R.id.stars1);
        msstars2 = findViewById(R.id.stars2);
        fhstars3 = findViewById(R.id.stars3);
        fwstars4 = findViewById(R.id.stars4);
        is_private = findViewById(R.id.is_private);
        findViewById(R.id.evaluatebtn).setOnClickListener(this);
        // Shared by image upload and submission.
        Progress = new MyProgressDialog(this, getResources().getString(R.string.hold_on));
    }

    /**
     * Images chosen so far, in display order. The grid adapter holds this same list, so each
     * change is followed by notifyDataSetChanged, and the add tile sits at index size().
     */
    private List<LocalFile> tempSelectBitmap = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        // Null only when initView closed early, so no listeners are attached to views that were
        // never found.
        if (titleBarView == null) {
            return;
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
        ganshoutext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the characters left against 45; for 12 typed characters it shows 33.
                text.setText(getString(R.string.mall_398) + (45 - s.length()) + getString(R.string.mall_399));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new PublishGridAdapter(this, tempSelectBitmap);
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size is the trailing add tile: with 3 images,
                // position 3 opens the source chooser once camera and storage permissions are
                // granted, and positions 0 to 2 open that image in GalleryActivity.
                if (position == tempSelectBitmap.size()) {
                    //判断权限
                    requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            pop();
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {

                        }
                    });
                } else {
                    Intent intent = new Intent(Evaluate.this, GalleryActivity.class);
                    intent.putExtra("position", "1");
                    intent.putExtra("ID", position);
                    Bundle bundle = new Bundle();
                    // The whole list is passed so GalleryActivity can return an edited list under
                    // "list", which the PHOTO case copies back.
                    bundle.putSerializable("list", (Serializable) tempSelectBitmap);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, PHOTO);
                }
            }
        });
        // All four ratings start at five stars.
        wlstars1.setStarMark(5.0f);
        msstars2.setStarMark(5.0f);
        fhstars3.setStarMark(5.0f);
        fwstars4.setStarMark(5.0f);
        mEvaluateAdapters = new EvaluateAdapters(this, data);
    }

    /**
     * Builds a path for each selected image. A file with a known size under 2 MiB (2,097,152
     * bytes) is sent as is; otherwise a compressed jpg is written under FileUtils.SDPATH when a
     * bitmap is present, else the original path is used. The listener always gets a list, which is
     * empty when nothing was selected or the upload returned nothing.
     */
    private void uploadImgs(final UploadListener listener) {
        List<String> pics = new ArrayList<>();
        if (tempSelectBitmap != null && tempSelectBitmap.size() > 0) {
            for (int i = 0; i < tempSelectBitmap.size(); i++) {
                LocalFile file = tempSelectBitmap.get(i);
                if (file != null && !TextUtils.isEmpty(file.getSize()) && Integer.parseInt(file.getSize()) < 2 * 1024 * 1024) {
                    pics.add(file.getOriginalUri());
                } else {
                    Bitmap bm = file.getBitmap();
                    if (bm == null) {
                        pics.add(file.getOriginalUri());
                        continue;
                    }
                    // Time plus the index keeps names distinct for several images saved in the
                    // same pass.
                    String relName = AllUtils.getTime() + i;
                    FileUtils.saveBitmap(PictureUtil.compress(bm), relName);
                    pics.add(FileUtils.SDPATH + relName + ".jpg");
                }
            }
        }
        final List<String> imgs = new ArrayList<>();
        if (pics.size() > 0) {
            Progress.show();
            // The progress dialog is dismissed here only, since the callback offers only a success
            // method.
            FileUtils.fileUpload(this, "evaluation", pics, new FileUploadCallBack() {
                @Override
                public void success(List<String> backList) {
                    Progress.dismiss();
                    if (null != backList && backList.size() > 0) {
                        imgs.addAll(backList);
                    }
                    listener.onSuccess(imgs);
                }
            });
        } else {
            listener.onSuccess(imgs);
        }
    }

    /**
     * Relies on checkInput having just built mEvaluation. Every entry receives the same uploaded
     * image list before addEvaluation sends it.
     */
    private void doEvalut() {
        uploadImgs(new UploadListener() {
            @Override
            public void onSuccess(List<String> img) {
                if (img != null) {
                    for (Evaluation.EvaluateContent content : mEvaluation.eva) {
                        content.img = img;
                    }
                }
                Progress.show();
                mRepository.addEvaluation(mEvaluation, e -> {
                    Progress.dismiss();
                    if (e != null && e.isSuccess()) {
                        showResult(getString(R.string.evaluate_success));
                        // RESULT_OK tells the launching screen that the order was reviewed.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showErrorResult(e);
                    }
                });
            }
        });
    }

    private MyProgressDialog Progress;

    /**
     * Rejects a comment that is empty after trimming. It rebuilds mEvaluation from the current
     * widgets on every press, so a retry sends fresh values.
     */
    private boolean checkInput() {
        String content = ganshoutext.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showResult(getString(R.string.evaluate_check_null));
            return false;
        }
        if (mEvaluationInfos == null || mEvaluationInfos.size() == 0) {
            showResult(getString(R.string.evaluate_check_order));
            return false;
        }

        mEvaluation = new Evaluation();
        mEvaluation.eva = new ArrayList<>();
        mEvaluation.id = orderId;
        for (String info : mEvaluationInfos) {
            Evaluation.EvaluateContent evaluateContent = new Evaluation.EvaluateContent();
            evaluateContent.oeid = info;
            evaluateContent.comments = content;
            // Star marks are floats cast to int, so 4.5 is sent as "4".
            evaluateContent.wl_lev = String.valueOf((int) wlstars1.getStarMark());
            evaluateContent.ms_lev = String.valueOf((int) msstars2.getStarMark());
            evaluateContent.fh_lev = String.valueOf((int) fhstars3.getStarMark());
            evaluateContent.fw_lev = String.valueOf((int) fwstars4.getStarMark());
            // "1" marks the review private, "0" public.
            if (is_private.isChecked()) {
                evaluateContent.is_private = "1";
            } else {
                evaluateContent.is_private = "0";
            }
            mEvaluation.eva.add(evaluateContent);
        }
        return true;
    }


    /**
     * Asked for before the chooser opens, since it offers the camera and saves images to storage.
     */
    private String[] VIDEO_PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE:
                // The camera returns a bitmap in the "data" extra; it is saved as a jpg and its
                // file size recorded, so uploadImgs can send it without recompressing when small.
                // Shots taken once nine images are held are dropped.
                if (tempSelectBitmap.size() < 9 && resultCode == RESULT_OK) {
                    String fileName = String.valueOf(System.currentTimeMillis());
                    Bitmap bm = (Bitmap) data.getExtras().get("data");
                    FileUtils.saveBitmap(bm, fileName);
                    LocalFile item = new LocalFile();
                    item.setOriginalUri(FileUtils.SDPATH + fileName + ".jpg");
                    item.setSize(String.valueOf(new File(item.getOriginalUri()).length()));
                    tempSelectBitmap.add(item);
                    adapter.notifyDataSetChanged();
                }
                break;
            case PHOTO:
                if (RESULT_OK == resultCode) {
                    // Replaces the whole list, so removals made in the gallery take effect.
                    tempSelectBitmap.clear();
                    tempSelectBitmap.addAll((List<LocalFile>) data.getSerializableExtra("list"));
                    adapter.notifyDataSetChanged();
                }
                break;
            case TAKE_PICTURES: {
                // Picked images carry no size, so uploadImgs handles them in its second branch.
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalFile item = new LocalFile();
                        item.setOriginalUri(ImagePicker.getPicAddress(selectList.get(i).getPath()));
                        item.setThumbnailUri(selectList.get(i).getCompressPath());
                        tempSelectBitmap.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * Bottom popup with camera, album and cancel buttons, all handled by onClick. The window dims
     * to half while it shows and returns to full on dismiss.
     */
    private void pop() {
        View view = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);
        view.findViewById(R.id.btn1).setOnClickListener(this);
        view.findViewById(R.id.btn2).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        AllUtils.backgroundAlpha(0.5f, getWindow());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AllUtils.backgroundAlpha(1, getWindow());
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn1) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, TAKE_PICTURE);
            popupWindow.dismiss();
        } else if (id == R.id.btn2) {
            popupWindow.dismiss();
            // The picker limit is the room left under nine; with 4 images held it allows 5 more.
            ImagePicker.from(this).getMatisseLocal(TAKE_PICTURES, (9 - tempSelectBitmap.size()));
        } else if (id == R.id.btn_cancel) {
            popupWindow.dismiss();
        } else if (id == R.id.evaluatebtn) {
            if (checkInput()) {
                doEvalut();
            }
        }
    }

    private EvaluateAdapters mEvaluateAdapters;

    /**
     * Lists mEvaluateAdapters in a dialog; choosing a row calls init with its position and closes
     * the dialog.
     */
    private void myDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.yinhangkalist, null);
        AllDialog mDialog = new AllDialog(this, view, "");
        mDialog.show();
        ListView listview = view.findViewById(R.id.listview);
        mEvaluateAdapters.setNotice(new NoticeListener() {
            @Override
            public void setChecked(int position) {
                init(position);
                mDialog.dismiss();
            }

            @Override
            public void setDelete(int position) {

            }

            @Override
            public void setEdit(int position) {

            }
        });
        listview.setAdapter(mEvaluateAdapters);
    }

    private void init(int pos) {
    }

    /**
     * Receives the image addresses returned by uploadImgs.
     */
    private interface UploadListener {
        void onSuccess(List<String> img);
    }
}
