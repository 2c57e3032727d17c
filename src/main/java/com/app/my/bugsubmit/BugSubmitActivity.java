/*
 * Screen where a user writes a problem report of at least ten characters, attaches an image from
 * the camera or gallery, and submits it. Attached images collect in checkedItems, a list the grid
 * adapter shares and shows; onActivityResult adds to it and the adapter's delete callback removes
 * from it. On submit the first image's path is uploaded and the returned URL goes to
 * BugSubmitModel.addFeedBack. The activity closes when addFeedBackResult posts a non-null value.
 * Leaving through the title bar's left button or the back key first asks for confirmation.
 */
package com.app.my.bugsubmit;

import android.Manifest;
import android.app.Activity;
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
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityBugSubmitBinding;
import com.app.my.adapter.BugSubmitImgAdapter;
import com.app.my.bugsubmit.viewmodel.BugSubmitModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import common.app.AppApplication;
import common.app.base.base.PermissionListener;
import common.app.im.utils.ImagePicker;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.localalbum.bean.LocalFile;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;
import common.app.utils.FileUtils;
import common.app.utils.PictureUtil;
import common.app.utils.oss.FileUploadCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BugSubmitActivity extends BaseActivity<BugSubmitModel, ActivityBugSubmitBinding> {
    /**
     * Request codes passed to startActivityForResult and the image picker; onActivityResult
     * switches on them to tell a camera shot from a gallery pick.
     */
    private final int TAKE_CAMERA = 100;
    private final int TAKE_PICTURES = 200;
    /**
     * Cap on attached images, handed to the adapter and shown in the count text. The gallery
     * picker is asked for MAX_IMG_COUNT minus the images already held, so with one image attached
     * the request is for 0.
     */
    private final int MAX_IMG_COUNT = 1;
    private BugSubmitImgAdapter mImgAdapter;
    private PopupWindow mPicPopWin;

    /**
     * Requested together before the photo source popup opens; the popup appears only from
     * onGranted.
     */
    private String[] PIC_STORAGE_PERMISSION = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * This one list is shared by reference with the adapter, so every add or remove here must be
     * followed by notifyDataSetChanged for the grid to match.
     */
    private List<LocalFile> checkedItems = new ArrayList<>();
    /**
     * Read once when the activity is created; AddFeedBack sends its account field as the contact
     * value.
     */
    private Account mLoginAccount=AppApplication.getInstance().getAccount();
    /**
     * Set by submitQuestion and read later by AddFeedBack, which may run inside an upload
     * callback, so it carries the trimmed text across that callback.
     */
    private String question="";
    @Override
    public void initView(View v) {
        super.initView(v);
        // The left title button goes through the same confirmation as the back key; the right
        // button does nothing.
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                showCancleAlert();
            }

            @Override
            public void rightClick() {
            }
        });
        mBinding.btnSubmit.setOnClickListener(v1 -> submitQuestion());
        mBinding.noteEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100 after each edit. For example, typing
                // "crash" passes "5" and "100" to the format string; the length is taken before
                // trimming.
                mBinding.noteNumTv.setText(String.format(getString(R.string.skill_exchange_num), String.valueOf(s.toString().length()), String.valueOf(100)));

            }
        });
        // The first callback removes the tapped position from the shared list, then refreshes the
        // grid and the count. The second asks for camera and storage permissions and opens the
        // photo source popup only when they are granted; a denial does nothing.
        mImgAdapter = new BugSubmitImgAdapter(this, position -> {
            checkedItems.remove(position);
            mImgAdapter.notifyDataSetChanged();
            updateImgCount();
        }, v12 -> {
            requestRuntimePermisssions(PIC_STORAGE_PERMISSION, new PermissionListener() {
                @Override
                public void onGranted() {
                    showPicPop();

                }

                @Override
                public void onDenied(List<String> deniedPermission) {

                }
            });

        }, MAX_IMG_COUNT, checkedItems);
        mBinding.imgGv.setAdapter(mImgAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        addSubscription(subscribeEvents());
        // initEvent starts observing addFeedBackResult, so a successful submission shows a toast
        // and closes the screen.
        initEvent();
    }

    public void initEvent() {
        viewModel.observe(viewModel.addFeedBackResult, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
            // Any non-null value counts as success: it shows the success toast and finishes the
            // activity.
            if (o!=null){
                ToastUtil.showToast(getString(R.string.fankui_success));
                finish();
            }
            }
        });
    }
    private void updateImgCount() {
        if (checkedItems != null) {
            int curCount = checkedItems.size();
            // Writes the current count and the maximum into the note counter view. For example,
            // one attached image passes "1" and "1".
            mBinding.noteNumTv.setText(String.format(getString(R.string.bug_submit_img_count), "" + curCount, "" + MAX_IMG_COUNT));
        }
    }
    /**
     * 提交信息
     */
    private void submitQuestion() {
        // The trimmed text is kept in the field so AddFeedBack can send it after any upload
        // finishes.
        question=mBinding.noteEv.getText().toString().trim();
        if (TextUtils.isEmpty(question)){
            ToastUtil.showToast(getString(R.string.question_no_null));
            return;
        }
        // Length is measured after trimming, so nine characters surrounded by spaces still fail
        // this check.
        if (question.length()<10){
            ToastUtil.showToast(getString(R.string.question_length_low));
            return;
        }
        // Only the first attached image is sent. Without one, the user is told to upload an image
        // and nothing is submitted.
        if (checkedItems.size()> 0){
            LocalFile localFile=checkedItems.get(0);
            String path="";
            // A file whose recorded size parses below 2*1024*1024 = 2097152 bytes is sent from its
            // original path. Anything else goes through compression, including an item whose size
            // is empty, as gallery picks here never set it.
            if (localFile!=null&&!TextUtils.isEmpty(localFile.getSize())&&Integer.parseInt(localFile.getSize())<(2*1024*1024)){
                path=localFile.getOriginalUri();
            }else{
                // The bitmap is compressed and saved under AllUtils.getTime() plus "0", then
                // addressed as FileUtils.SDPATH + name + ".jpg", the same path scheme used for
                // camera shots.
                Bitmap braccy = PictureUtil.compress(localFile.getBitmap());
                String fuleName = AllUtils.getTime()+"0";
                FileUtils.saveBitmap(braccy, fuleName);
                path= FileUtils.SDPATH+fuleName+".jpg";
            }
            // A non-empty path is uploaded with the tag "feedback" and the returned URL becomes
            // the file field; an empty path submits with no file.
            if (!TextUtils.isEmpty(path)){
                FileUtils.fileUpload(BugSubmitActivity.this, "feedback", path, new FileUploadCallBack() {
                    @Override
                    public void success(String url) {
                        AddFeedBack(url);
                    }
                });
            }else{
                AddFeedBack("");
            }
        }else{
            ToastUtil.showToast(getString(R.string.upload_img));
        }
    }


    /**
     * 取消弹窗
     */
    private void showCancleAlert() {
        // Confirming dismisses the dialog and finishes the activity, discarding the draft;
        // declining only dismisses the dialog.
        MyAlertDialog myAlertDialog = new MyAlertDialog(this, getString(R.string.exchange_cancel_alert));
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
        myAlertDialog.show();
    }

    /**
     * The back key goes through the confirmation dialog instead of closing directly.
     */
    @Override
    public void onBackPressed() {
        showCancleAlert();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LocalFile dataModel;
        switch (requestCode) {
            case TAKE_CAMERA:
                // A cancelled camera shot returns here and skips the count update at the end;
                // every other path reaches it.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // Camera shots are added only while no image is attached, which keeps the list
                // within MAX_IMG_COUNT of 1.
                if (checkedItems.size() < 1) {
                    Bundle extras = data.getExtras();
                    String fuleName = String.valueOf(System.currentTimeMillis());
                    // The capture intent was started without an output location, so the result
                    // carries a bitmap in the "data" extra. That bitmap is saved to SDPATH under
                    // the current millisecond time.
                    Bitmap braccy = (Bitmap) extras.get("data");
                    FileUtils.saveBitmap(braccy, fuleName);
                    dataModel = new LocalFile();
                    String uri = FileUtils.SDPATH + fuleName + ".jpg";
                    dataModel.setOriginalUri(uri);
                    dataModel.setIshttp(false);
                    File file = new File(dataModel.getOriginalUri());
                    // The size is read from the saved file so that submitQuestion can decide
                    // whether to compress it.
                    dataModel.setSize(String.valueOf(file.length()));
                    checkedItems.add(dataModel);
                    mImgAdapter.notifyDataSetChanged();
                }
                break;
            case TAKE_PICTURES:
                // Gallery results are appended with no size set; the picker was already limited to
                // the free slots when it opened.
                if (data != null){
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalFile imageItem = new LocalFile();
                        imageItem.setOriginalUri(ImagePicker.getPicAddress(selectList.get(i).getPath()));
                        imageItem.setThumbnailUri(selectList.get(i).getCompressPath());
                        checkedItems.add(imageItem);
                    }
                    mImgAdapter.notifyDataSetChanged();//选择图片后更新数据
                }
                break;
        }
        updateImgCount();
    }

    /**
     * 拍照弹窗
     */
    final void showPicPop() {
        // Builds a bottom popup with camera, gallery and cancel buttons, each of which dismisses
        // it. The window is dimmed to 0.5 alpha while the popup is showing.
        View picView = LayoutInflater.from(this).inflate(
                R.layout.personaldata_pop, null);
        picView.findViewById(R.id.btn1).setOnClickListener((View v) -> {
            //打开照相机
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(takePictureIntent, TAKE_CAMERA);
            mPicPopWin.dismiss();

        });
        picView.findViewById(R.id.btn2).setOnClickListener(v -> {

            // 打开 image selector
            mPicPopWin.dismiss();
            // Asks for MAX_IMG_COUNT minus the attached images; for example, 1 - 0 = 1 on the
            // first pick.
            ImagePicker.from(BugSubmitActivity.this).getMatisseLocalImg(TAKE_PICTURES, MAX_IMG_COUNT - checkedItems.size());

        });

        picView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            mPicPopWin.dismiss();
        });
        // Full width, content height and focusable, with a transparent background drawable.
        mPicPopWin = new PopupWindow(picView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPicPopWin.setAnimationStyle(R.style.dialogAnim);
        mPicPopWin.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        AllUtils.backgroundAlpha(0.5f, getWindow());
        mPicPopWin.showAtLocation(picView, Gravity.BOTTOM, 0, 0);
        // Every dismissal, including the button handlers above, restores the window to full alpha
        // through this listener.
        mPicPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AllUtils.backgroundAlpha(1f, getWindow());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (checkedItems != null && checkedItems.size() > 0) {
            checkedItems.clear();
        }

    }

    /**
     * Sends the stored question and the uploaded URL, or an empty string when there is no file.
     * The contact is the account name, or an empty string when that is null. The true flag is
     * passed on to the network callback.
     */
    private void AddFeedBack(String file){
        String account = "";
        if ( mLoginAccount.account != null) {
            account = mLoginAccount.account;
        }
        viewModel.addFeedBack(question,account,file,true);


    }
}
