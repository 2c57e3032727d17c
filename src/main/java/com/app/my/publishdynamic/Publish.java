/*
 * Builds and sends a new post: text plus either picked photos, one video, or a shared link card.
 * Extras read in initParam choose the mode: a non-empty sharestr shows the share card, a non-empty
 * path shows the video cover, and otherwise the photo grid is shown. The title bar's right button
 * sends one of these paths, uploading files first where needed, and each path ends in
 * viewModel.publishDynamic with the visibility, location and remind fields set through
 * onActivityResult. initData watches publishDynamicLiveData to clear isPushing and close the
 * screen on success, and isPushing blocks a second send while one is still running.
 */
package com.app.my.publishdynamic;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityPublishsBinding;
import com.app.my.FriendData;
import com.app.my.Whosee;
import com.app.my.beans.VideoBean;
import com.app.my.dynamic.MyDynamic;
import com.app.my.publishdynamic.viewmodel.PublicDynamicViewModel;
import com.app.my.recording.VideoPreviewActivity;
import com.app.utils.EmojiHandler;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import common.app.base.base.PermissionListener;
import common.app.base.share.qr.QrCodeUtils;
import common.app.im.utils.ImagePicker;
import common.app.mall.MapActivity;
import common.app.mall.util.ToastUtil;
import common.app.model.net.okhttps.Common;
import common.app.mvvm.base.BaseActivity;
import common.app.my.GalleryActivity;
import common.app.my.adapter.PublishGridAdapter;
import common.app.my.localalbum.bean.LocalFile;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;
import common.app.utils.FileUtil;
import common.app.utils.FileUtils;
import common.app.utils.GlideUtil;
import common.app.utils.PictureUtil;
import common.app.utils.oss.FileUploadCallBack;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表动态(文字图片视频)
 */
public class Publish extends BaseActivity<PublicDynamicViewModel, ActivityPublishsBinding> implements View.OnClickListener {
    /**
     * gridview适配器
     */
    private PublishGridAdapter adapter = null;

    /**
     * 从相机返回调用更新
     */
    private final int SHUAXIN = 4;
    /**
     * 从图库返回
     */
    private final int TAKE_PICTURES = 2;
    /**
     * 地图
     */
    private final int MAP = 1;
    /**
     * 提醒谁看
     */
    private final int TIXING = 3;
    /**
     * 谁可以看
     */
    private final int WHO = 5;
    /**
     * 普通的动态到大图模式
     */
    private final int PHOTO = 6;
    /**
     * 视频文件路径
     */
    private String path = "";
    /**
     * Text of a shared item; when non-empty, the screen is in share mode and wins over video and
     * photos when sending.
     */
    private String sharestr = "";
    /**
     * Link of the shared item; it goes into the share JSON and is also parsed as a QR code when
     * the share card is tapped.
     */
    private String shareurl;
    /**
     * Image links passed with a share; setData uses only the first entry.
     */
    private List<String> shareimglist;
    /**
     * Local path of the cover frame saved from the video by initViedeoShow; addVideo uploads it
     * ahead of the video itself.
     */
    private String fengmian = "";
    /**
     * 谁可以看
     */
    private String whostr = "0";
    /**
     * 所在位置
     */
    private String weizhistr = "0";
    /**
     * 提醒谁看
     */
    private String tixingstr = "0";
    /**
     * 提醒谁看和谁可以看的筛选返回的user_id组合
     */
    private String users_ids = "";
    /**
     * 发表动态窗体
     */
    private PopupWindow popupWindow;

    /**
     * Requested before the camera/album popup opens; if they are denied, nothing happens.
     */
    private String[] VIDEO_PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * In share mode this holds the first share image with Common.IMGURl removed; in photo mode
     * addImage rebuilds it from the uploaded URLs.
     */
    private String imglist = "";

    /**
     * The same list object is handed to PublishGridAdapter, so every change here must be followed
     * by adapter.notifyDataSetChanged().
     */
    private List<LocalFile> checkedItems = new ArrayList<>();

    /**
     * Set when a send starts; cleared by a failed upload callback or by any result from
     * publishDynamicLiveData.
     */
    private boolean isPushing = false;

    @Override
    public void initParam() {
        super.initParam();
        intent = getIntent();
        if (intent != null) {
            // A non-empty path starts the screen in video mode with that file.
            path = intent.getExtras().getString("path", "");
            sharestr = intent.getExtras().getString("sharetext", "");
            shareurl = intent.getExtras().getString("shareurl", "");
            // Unlike the other extras, this has no default, so it stays null when the caller sends
            // no image list.
            shareimglist = intent.getStringArrayListExtra("imglist");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mBinding.shuikeyikan.setOnClickListener(this);
        mBinding.suozaiweizhi.setOnClickListener(this);
        mBinding.tixingshuikan.setOnClickListener(this);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                showCancleAlert();
            }

            @Override
            public void rightClick() {
                // Drops taps while an upload or publish is still in flight, which keeps the same
                // post from being sent twice.
                if (isPushing) return;
                isPushing = true;
                // Mode order: share first, then video, then picked photos, then a text-only post.
                if (!"".equals(sharestr)) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("image_url", imglist);
                        object.put("head", sharestr);
                        object.put("url", shareurl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The title and url are passed as empty strings, and the JSON card goes in the
                    // fifth argument of publishDynamic, after the "1" type flag.
                    SharePublish(EmojiHandler.getEmojisText(mBinding.content.getText().toString()), "", "", object.toString());
                } else if (!"".equals(path)) {
                    addVideo();
                } else if (checkedItems.size() > 0) {
                    addImage();
                } else {
                    // Text-only post: the images are empty, and with a null VideoBean both video
                    // fields go to the server as "".
                    Publish(EmojiHandler.getEmojisText(mBinding.content.getText().toString()), "", null);
                }
            }
        });
        // The layout mode is fixed here from the extras: share card, photo grid or video cover.
        if ("".equals(sharestr)) {
            if ("".equals(path)) {
                mBinding.gridviewimg.setVisibility(View.VISIBLE);
                adapter = new PublishGridAdapter(Publish.this, checkedItems);

                mBinding.gridviewimg.setAdapter(adapter);
                mBinding.gridviewimg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The grid has one cell past the last picked photo; tapping it asks for
                        // the camera and storage permissions and then offers camera or album.
                        if (position == checkedItems.size()) {
                            requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
                                @Override
                                public void onGranted() {
                                    pop();
                                }

                                @Override
                                public void onDenied(List<String> deniedPermissions) {
                                }
                            });
                        } else {
                            // Tapping a picked photo opens the gallery on the whole list at that
                            // index; the edited list comes back under PHOTO and replaces
                            // checkedItems.
                            Intent picture = new Intent(Publish.this, GalleryActivity.class);
                            picture.putExtra("position", "1");
                            picture.putExtra("ID", position);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("list", (Serializable) checkedItems);
                            picture.putExtras(bundle);
                            startActivityForResult(picture, PHOTO);
                        }
                    }
                });
            } else {
                initViedeoShow();
            }
        } else {
            mBinding.shareview.setVisibility(View.VISIBLE);
            setData(sharestr, shareimglist);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Any result frees the send button again, but only true shows the toast, raises
        // MyDynamic.isRefresh and closes the screen; on false the user can retry.
        viewModel.observe(viewModel.publishDynamicLiveData, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                isPushing = false;
                if (data) {
                    ToastUtil.showToast("发表成功！");
                    MyDynamic.isRefresh = true;
                    Publish.this.finish();
                }
            }
        });
    }

    /**
     * A frame from the video becomes both the preview image and, saved to a file, the cover that
     * addVideo uploads.
     */
    private void initViedeoShow() {
        if (TextUtils.isEmpty(path)) return;

        mBinding.voidview.setVisibility(View.VISIBLE);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        // getFrameAtTime() with no arguments lets MediaMetadataRetriever pick a representative
        // frame rather than a fixed timestamp.
        Bitmap bitmap = retriever.getFrameAtTime();
        mBinding.imageViewShow.setImageBitmap(bitmap);
        mBinding.imageViewShow.setOnClickListener(this);
        fengmian = FileUtils.saveBitmap(bitmap);
        file = new File(path);
    }

    /**
     * Shows the share card with its text and first image; e.g. Common.IMGURl + "a.jpg" leaves
     * imglist as "a.jpg", so the stored link is sent without that prefix.
     */
    private void setData(String text, List<String> imgs) {
        mBinding.sharetext.setText(text);
        if (imgs.size() > 0) {
            GlideUtil.showImg(this, imgs.get(0), mBinding.shareimg);
            imglist = imgs.get(0);
        }
        // This runs even with no images, so imglist then stays "" after the replace.
        imglist = imglist.replace(Common.IMGURl, "");
        mBinding.shareview.setOnClickListener(this);
    }

    /**
     * 发表帖子
     */
    private void Publish(String content, String images, VideoBean videoBean) {
        // "0" marks a normal post, where SharePublish passes "1"; the cover URL is passed through
        // GlideUtil.getMyUrl, and the video URL is sent as uploaded.
        viewModel.publishDynamic("0", content, images, videoBean == null ? "" : videoBean.getVideo(), videoBean == null ? "" : GlideUtil.getMyUrl(videoBean.getImage()), weizhistr, whostr, users_ids, tixingstr);
    }

    private void SharePublish(String content, String title, String url, String json) {
        viewModel.publishDynamic("1", content, title, url, json, weizhistr, whostr, users_ids, tixingstr);
    }

    /**
     * Uploads the cover and the video in one request; the success callback depends on that order.
     */
    private void addVideo() {
        List<String> list = new ArrayList<>();
        list.add(fengmian);
        list.add(path);
        FileUtils.fileUpload(Publish.this, "product", list, new FileUploadCallBack() {
            @Override
            public void success(List<String> list) {
                VideoBean videoBean = new VideoBean();
                // Index 0 is the cover and index 1 the video, matching the order they were added
                // to the upload list.
                videoBean.setImage(list.get(0));
                videoBean.setVideo(list.get(1));
                // Images are passed as null here, while the text-only path in rightClick passes
                // "".
                Publish(EmojiHandler.getEmojisText(mBinding.content.getText().toString()), null, videoBean);
            }

            @Override
            public void failure() {
                super.failure();
                // Reopens the send button so the user can try the upload again.
                isPushing = false;
            }
        });
    }

    /**
     * Turns every picked photo into a local file path and uploads them, then publishes the
     * comma-joined URLs.
     */
    private void addImage() {
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < checkedItems.size(); i++) {
            LocalFile file = checkedItems.get(i);
            // Files with a numeric size below 2 * 1024 * 1024 = 2,097,152 bytes are uploaded as
            // they are; the rest go through the compression branch.
            if (file != null && !TextUtils.isEmpty(file.getSize()) && Integer.parseInt(file.getSize()) < 2 * 1024 * 1024) {
                imgList.add(file.getOriginalUri());
            } else {
                // The name is the current time with the list index appended, so several photos
                // compressed in one pass get different names, e.g. index 2 gets the time string
                // followed by "2".
                String filename = AllUtils.getTime() + i;
                FileUtils.saveBitmap(PictureUtil.compress(file.getBitmap()), filename);
                // This path matches where FileUtils.saveBitmap writes: SDPATH + filename + ".jpg".
                imgList.add(FileUtils.SDPATH + filename + ".jpg");
            }
        }
        if (imgList.size() > 0) {
            FileUtils.fileUpload(Publish.this, "product", imgList, new FileUploadCallBack() {
                @Override
                public void success(List<String> list) {
                    imglist = "";
                    for (int i = 0; i < list.size(); i++) {
                        imglist += list.get(i) + ",";
                    }
                    // The trailing comma added after every uploaded URL is cut off here, so the
                    // server gets "a,b,c". imglist is cleared above, so a retry after a failed
                    // publish does not repeat the earlier upload's URLs.
                    String images = imglist.substring(0, imglist.length() - 1);
                    Publish(EmojiHandler.getEmojisText(mBinding.content.getText().toString()), images, null);
                }

                @Override
                public void failure() {
                    super.failure();
                    // Lets the user tap send again after a failed photo upload.
                    isPushing = false;
                }
            });
        }
    }

    /**
     * ----------------------------------------------选择图片选择视频，返回结果部分-----------------------------------------
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The album picker can return videos as well as images; paths are sorted by suffix
            // into fileList (videos) and tempList (images).
            case TAKE_PICTURES:// (5张以内)相册：图片识别地址
                if (data == null) return;
                List<LocalMedia> selectResult = PictureSelector.obtainSelectorList(data);
                List<LocalFile> tempList = new ArrayList<>();
                List<String> fileList = new ArrayList<>();
                for (int i = 0; i < selectResult.size(); i++) {
                    try {
                        String path = ImagePicker.getPicAddress(selectResult.get(i).getPath());
                        String[] type = {"wmv", "rmvb", "avi", "mp4"};
                        if (FileUtil.checkSuffix(path, type)) {
                            fileList.add(path);
                        } else {
                            LocalFile file = new LocalFile();
                            file.setOriginalUri(path);
                            file.setThumbnailUri(selectResult.get(i).getCompressPath());
                            tempList.add(file);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Rules enforced here: photos and a video are never mixed in one pick or with what
                // is already chosen, only one video is allowed, and it must not exceed 10 MB.
                if (fileList.size() > 0 && tempList.size() > 0) {
                    ToastUtil.showToast("不支持视频和图片同时发布");
                    return;
                } else if (fileList.size() > 0) {
                    if (checkedItems.size() > 0) {
                        ToastUtil.showToast("不支持视频和图片同时发布");
                        return;
                    } else if (fileList.size() != 1) {
                        ToastUtil.showToast("只能选择一个视频");
                        return;
                    }
                    long fileSize = new File(fileList.get(0)).length();
                    // Integer division floors, so 10.9 MB gives 10 and passes, while 11,534,336
                    // bytes gives exactly 11 and is rejected.
                    if (fileSize / 1024 / 1024 > 10) {
                        ToastUtil.showToast("视频文件不能超过10M大小");
                        return;
                    }
                    // Switching to video mode hides the photo grid and builds the cover, so later
                    // sends go through addVideo.
                    path = fileList.get(0);
                    mBinding.gridviewimg.setVisibility(View.GONE);
                    initViedeoShow();
                } else if (tempList.size() > 0) {
                    // Photos are refused once a video path is set, because a send with a video
                    // path never reaches addImage.
                    if (!TextUtils.isEmpty(path)) {
                        ToastUtil.showToast("不支持视频和图片同时发布");
                        return;
                    }
                    // New picks are appended; the album opener limits each pick to 5 minus the
                    // current count.
                    checkedItems.addAll(tempList);
                    adapter.notifyDataSetChanged();
                }
                break;
            case MAP:// 所在位置
                // -1 is Activity.RESULT_OK; any other result resets the location to "0", which is
                // what the server gets when no place is set.
                if (-1 == resultCode && data != null) {
                    weizhistr = data.getStringExtra("address");
                    mBinding.weizhi.setText(weizhistr);
                } else {
                    weizhistr = "0";
                    mBinding.weizhi.setText("");
                }
                break;
            case TIXING:// 提醒谁看
                if (-1 == resultCode) {
                    // USER_ID,USER_ID...
                    if (data != null && data.getStringExtra("data").length() > 0) {
                        String[] uid = data.getStringExtra("data").split(",");
                        mBinding.tixing.setText(getString(R.string.app_string_415) + uid.length + getString(R.string.app_string_416));
                        // An empty list keeps the earlier remind choice; only a cancelled screen
                        // resets it to "0".
                        tixingstr = data.getStringExtra("data");
                    }
                } else {
                    mBinding.tixing.setText("");
                    tixingstr = "0";
                }
                break;
            case SHUAXIN:// 相机拍照返回
                // The camera result is refused once nine photos are picked or when no extras came
                // back.
                if (checkedItems.size() >= 9 || data == null || data.getExtras() == null)
                    return;
                // Because no output file is given to ACTION_IMAGE_CAPTURE, the photo arrives as
                // the small bitmap in the "data" extra.
                Bitmap mphoto = (Bitmap) data.getExtras().get("data");
                String filename = String.valueOf(System.currentTimeMillis());
                FileUtils.saveBitmap(mphoto, filename);
                LocalFile file = new LocalFile();
                file.setOriginalUri(FileUtils.SDPATH + filename + ".jpg");
                file.setIshttp(false);
                // The byte size is stored so addImage can upload files under 2 MB without
                // compressing them again.
                file.setSize(String.valueOf(new File(file.getOriginalUri()).length()));
                checkedItems.add(file);
                adapter.notifyDataSetChanged();
                break;
            case WHO: //谁可以看
                if (-1 == resultCode && data != null) {
                    // pd 1 to 4 are sent as whostr "0" to "3"; only pd 3 and 4 carry a user id
                    // list.
                    int pd = data.getIntExtra("pd", 1);// 1:所有人可见,2:仅自己可见,3:部分人可见,4:不给谁看
                    switch (pd) {
                        // Cases 1 and 2 leave users_ids as it was before.
                        case 1:
                            mBinding.xuanxiang.setText(getString(R.string.app_string_417));
                            mBinding.who.setText(getString(R.string.app_string_418));
                            whostr = "0";
                            break;
                        case 2:
                            mBinding.xuanxiang.setText(getString(R.string.app_string_419));
                            mBinding.who.setText(getString(R.string.app_string_420));
                            whostr = "1";
                            break;
                        case 3:// 2部分可见 USER_ID,USER_ID...
                            whostr = "2";
                            // whostr is changed even when the id list is empty, but the labels and
                            // users_ids then keep their old values.
                            if (data.getStringExtra("data").length() > 0) {
                                String[] uid = data.getStringExtra("data").split(",");
                                mBinding.who.setText(uid.length + getString(R.string.app_string_421));
                                mBinding.xuanxiang.setText(getString(R.string.app_string_422));
                                users_ids = data.getStringExtra("data");
                            }
                            break;
                        case 4:// 3不给谁看 USER_ID,USER_ID...
                            whostr = "3";
                            if (data.getStringExtra("data").length() > 0) {
                                String[] uid = data.getStringExtra("data").split(",");
                                mBinding.who.setText(uid.length + getString(R.string.app_string_423));
                                mBinding.xuanxiang.setText(getString(R.string.app_string_424));
                                users_ids = data.getStringExtra("data");
                            }
                            break;
                    }
                } else {
                    // Cancelling only resets the label; whostr and users_ids keep their earlier
                    // values.
                    mBinding.who.setText(getString(R.string.app_string_425));
                }
                break;
            case PHOTO:
                if (-1 == resultCode && data != null) {
                    // The gallery returns the whole edited list, so the old items are cleared
                    // before the returned list is added, which avoids duplicates.
                    checkedItems.clear();
                    checkedItems.addAll((List<LocalFile>) data.getSerializableExtra("list"));
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shuikeyikan:// 谁可以看
                intent = new Intent(this, Whosee.class);
                startActivityForResult(intent, WHO);
                break;
            case R.id.suozaiweizhi:// 所在位置
                intent = new Intent(this, MapActivity.class);
                startActivityForResult(intent, MAP);
                break;
            case R.id.tixingshuikan:// 提醒谁看
                intent = new Intent(this, FriendData.class);
                startActivityForResult(intent, TIXING);
                break;
            case R.id.imageView_show:// 视频播放
                intent = new Intent(Publish.this, VideoPreviewActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);
                break;
            case R.id.btn1:// 拍照
                // The camera result comes back under SHUAXIN.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), SHUAXIN);
                popupWindow.dismiss();
                break;
            case R.id.btn2:// 从相册
                popupWindow.dismiss();
                // The album may return at most 5 minus the number of photos already picked.
                ImagePicker.from(Publish.this).getMatisseLocal(TAKE_PICTURES, 5 - checkedItems.size());
                break;
            case R.id.btn_cancel:// 取消
                popupWindow.dismiss();
                break;
            case R.id.shareview:
                // Tapping the share card parses shareurl as a QR code through QrCodeUtils.
                QrCodeUtils.createInstance(Publish.this)
                        .parseQrCode(shareurl);
                break;
        }
    }

    /**
     * 发表动态拍照和相册窗体
     */
    private void pop() {
        // Bottom sheet with camera, album and cancel; all three buttons route through onClick.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View popupwindow = layoutInflater.inflate(R.layout.personaldata_pop, null);
        popupwindow.findViewById(R.id.btn1).setOnClickListener(this);
        popupwindow.findViewById(R.id.btn2).setOnClickListener(this);
        popupwindow.findViewById(R.id.btn_cancel).setOnClickListener(this);
        popupWindow = new PopupWindow(popupwindow, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // The window is dimmed to half alpha while the popup is open, and the dismiss listener
        // below restores full alpha.
        AllUtils.backgroundAlpha(0.5f, getWindow());
        popupWindow.showAtLocation(popupwindow, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AllUtils.backgroundAlpha(1f, getWindow());
            }
        });
    }

    private File file;

    @Override
    public void onBackPressed() {
        showCancleAlert();
    }

    /**
     * Shared by the back key and the left title button: the screen closes only after the user
     * confirms, so a draft is not lost by accident.
     */
    private void showCancleAlert() {
        final MyAlertDialog dialog = new MyAlertDialog(this,
                getString(R.string.exchange_cancel_alert));
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
