/*
 * Lets a merchant write a reply on a refund, attach up to three pictures and post it. initData
 * reads the refund id from the intent and finishes at once if it is missing; otherwise it wires
 * the picture grid and creates the HTTP client that send relies on. Pictures arrive through
 * onActivityResult into checkedItems, which the grid adapter shares. submit either posts at once
 * or first uploads the pictures and posts their URLs as a JSON array. A reply with what 1 closes
 * the screen with RESULT_OK, and onDestroy detaches the response listener.
 */
package com.shop.app.merchants.merchants.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.gson.GsonBuilder;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.databinding.ActivityStaywordBinding;
import com.shop.app.merchants.merchants.adapter.PublishGridAdapter;

import common.app.ActivityRouter;
import common.app.base.base.PermissionListener;
import common.app.im.utils.ImagePicker;
import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.localalbum.bean.LocalFile;
import common.app.ui.view.TitleBarView;
import common.app.utils.FileUtils;
import common.app.utils.oss.FileUploadCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 退款协商中商家留言：写留言、最多附三张图片，图片上传后提交 supply/refund/SellerSay（refund_id、pics、remark）
 */
public class StayWord extends BaseActivity<ActivityStaywordBinding> implements BusinessResponse {
    /**
     * Cap on attached pictures, used for the picker request, the adapter's max and the counter
     * text.
     */
    private static final int MAX_IMG = 3;
    /**
     * Longest remark kept. The text watcher trims anything beyond it.
     */
    private static final int MAX_TEXT = 200;
    /**
     * Request codes that onActivityResult uses to tell a picker result from a gallery result.
     */
    private static final int TAKE_PICTURES = 2;
    private static final int PHOTO = 6;
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The pictures chosen so far. The same list object is handed to the grid adapter, so it is
     * only changed in place (add, clear, addAll) and then redrawn through updateImgNum.
     */
    private final List<LocalFile> checkedItems = new ArrayList<>();
    private PublishGridAdapter adapter;
    private OkHttps httpclient;
    /**
     * Refund id from the intent extra refundid, sent as refund_id with every submission.
     */
    private String refundid;

    @Override
    protected void initView() {
        super.initView();
        mBinding.titleBar.setText(getString(R.string.shop_stayword_title));
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        mBinding.shuomingEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps typed or pasted text at 200 characters: pasting 205 leaves 200 and the
                // counter reads 200/200. Deleting inside afterTextChanged runs the watcher again,
                // which then finds 200 and only updates the counter.
                if (s.length() > MAX_TEXT) {
                    s.delete(MAX_TEXT, s.length());
                }
                mBinding.contentNum.setText(s.length() + "/" + MAX_TEXT);
            }
        });
        // Sets the counter before any typing, since the watcher only runs on a change.
        mBinding.contentNum.setText("0/" + MAX_TEXT);
        mBinding.tijiaoButton.setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        super.initData();
        refundid = getIntent().getStringExtra("refundid");
        // Without a refund id nothing can be sent, so the screen closes before the adapter and
        // HTTP client are created.
        if (TextUtils.isEmpty(refundid)) {
            finish();
            return;
        }
        adapter = new PublishGridAdapter(this, checkedItems);
        adapter.setMax(MAX_IMG);
        mBinding.gridviewimg.setAdapter(adapter);
        mBinding.gridviewimg.setOnItemClickListener((parent, view, position, id) -> {
            // A tap one past the last picture is treated as the add cell. With one picture chosen,
            // position 1 opens the picker for at most 3 - 1 = 2 more. A tap on a real picture
            // opens the gallery with the whole list and that position; the list it returns later
            // replaces checkedItems.
            if (position == checkedItems.size()) {
                // Storage permission is requested on every tap of the add cell. If it is refused,
                // nothing happens.
                requestRuntimePermisssions(PERMISSIONS, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        ImagePicker.from(StayWord.this).getMatisseLocal(TAKE_PICTURES, MAX_IMG - checkedItems.size());
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                    }
                });
            } else {
                Intent gallery = ActivityRouter.getIntent(StayWord.this, "common.app.my.GalleryActivity");
                gallery.putExtra("position", "1");
                gallery.putExtra("ID", position);
                Bundle bundle = new Bundle();
                // checkedItems is an ArrayList, which is Serializable, so this cast holds.
                bundle.putSerializable("list", (Serializable) checkedItems);
                gallery.putExtras(bundle);
                startActivityForResult(gallery, PHOTO);
            }
        });
        // Shows 0/3 and draws the grid before any picture is chosen.
        updateImgNum();
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);
    }

    private void updateImgNum() {
        mBinding.imgNum.setText(checkedItems.size() + "/" + MAX_IMG);
        adapter.notifyDataSetChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the current pictures untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == TAKE_PICTURES) {
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            // Stops at three even if the picker returns more: with two chosen and two picked, only
            // the first new one is added. The original path is resolved through
            // ImagePicker.getPicAddress, while the compressed path becomes the thumbnail.
            for (int i = 0; i < result.size() && checkedItems.size() < MAX_IMG; i++) {
                LocalFile item = new LocalFile();
                item.setOriginalUri(ImagePicker.getPicAddress(result.get(i).getPath()));
                item.setThumbnailUri(result.get(i).getCompressPath());
                checkedItems.add(item);
            }
            updateImgNum();
        } else if (requestCode == PHOTO) {
            // The gallery returns the full list, so it replaces the current one instead of being
            // merged. Clearing and refilling keeps the object the adapter holds.
            checkedItems.clear();
            checkedItems.addAll((List<LocalFile>) data.getExtras().get("list"));
            updateImgNum();
        }
    }

    private void submit() {
        // The text is trimmed, so a remark of only spaces counts as empty and is refused.
        String remark = mBinding.shuomingEditText.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            toast(getString(R.string.shop_stayword_empty));
            return;
        }
        // Uploads use each picture's original path, not the thumbnail.
        List<String> paths = new ArrayList<>();
        for (LocalFile file : checkedItems) {
            paths.add(file.getOriginalUri());
        }
        if (paths.isEmpty()) {
            // With no pictures, the reply is posted at once with an empty pics value.
            send(remark, "");
        } else {
            // With pictures, posting waits for the upload, and the returned URLs go out as a JSON
            // array string such as ["a.jpg","b.jpg"]. If the callback receives null or an empty
            // list, nothing is posted.
            FileUtils.fileUpload(this, "reject", paths, new FileUploadCallBack() {
                @Override
                public void success(List<String> urls) {
                    if (urls != null && urls.size() > 0) {
                        send(remark, new GsonBuilder().create().toJson(urls));
                    }
                }
            });
        }
    }

    private void send(String remark, String pics) {
        // key and values are paired by index, so their order must stay aligned.
        String[] key = {"refund_id", "pics", "remark"};
        String[] values = {refundid, pics, remark};
        // The final 1 is the what value that OnMessageResponse checks for.
        httpclient.httppost(Common.SELLERSAY, httpclient.getCanshuPaixu(key, values), true, 1);
    }

    @Override
    public void OnMessageResponse(int what, String jo) {
        // Any non-null reply to request 1 counts as success: the caller receives RESULT_OK and the
        // screen closes.
        if (what == 1 && jo != null) {
            toast(getString(R.string.shop_stayword_done));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // httpclient stays null when initData finished early for a missing refund id, hence the
        // check.
        if (httpclient != null) {
            httpclient.removeResponseListener(this);
        }
        super.onDestroy();
    }
}
