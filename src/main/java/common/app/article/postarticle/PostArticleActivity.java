/*
 * Lets the user create or edit an article made of a cover image, a title and an HTML body.
 * initView reads the optional "id" and "groupId" extras, and initData loads the existing article
 * when an id is present. The cover goes from camera or gallery through onActivityResult to a crop
 * step, then to setImageToView, which uploads the crop and keeps the returned URL in mPicPath. The
 * body comes back from a separate rich editor screen into desc. Submitting checks the cover, title
 * and body, then picks one of four API calls depending on whether id and groupId are set.
 */
package common.app.article.postarticle;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import common.app.ActivityRouter;
import common.app.Injection;
import common.app.R;
import common.app.article.ArticleApi;
import common.app.base.base.PermissionListener;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.databinding.ActivityPostArticleBinding;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.my.view.GetPhotoPop;
import common.app.pojo.PostArticleListBean;
import common.app.utils.CropImageUtil;
import common.app.utils.FileUtils;
import common.app.utils.GlideUtil;
import common.app.utils.oss.FileUploadCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 发布文章
 */
public class PostArticleActivity extends BaseActivity<ActivityPostArticleBinding>
        implements View.OnClickListener {
    //裁剪请求码
    private final int CROP_SMALL_PICTURE = 3;
    //拍照
    private static final int CODE_CAMERA = 4098;
    //本地图片
    private static final int CODE_FROM_LOCAL = 4097;
    //编辑内容
    private static final int CODE_EDIT_CONTENT = 4100;
    /**
     * Reused by both content click targets to launch the rich editor.
     */
    private Intent intent;
    /**
     * A non-empty id_2 means edit mode. A non-empty groupId switches to the group API calls and
     * adds "group_id" to the request.
     */
    private String id_2, groupId;
    GetPhotoPop photo;
    /**
     * File URI the camera writes into. It is read back in onActivityResult for CODE_CAMERA.
     */
    private Uri takePicUri;
    /**
     * Set by cropImageUri and read by setImageToView, so a crop must finish before the upload
     * runs.
     */
    private Uri cropImageUri;
    /**
     * Cover URL sent to the server; null or empty blocks submitting.
     */
    private String mPicPath;
    /**
     * HTML body of the article; empty blocks submitting.
     */
    private String desc = "";


    //图片宽度
    private final int CROP_IMG_WIDTH = 500;
    //图片高度
    private final int CROP_IMG_HEIGHT = 360;

    private Gson gson = new Gson();
    private ArticleApi mApi = new ArticleApi();
    private PostArticleListBean mBean;
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Prevents double submission. It is cleared before a request and set back only on failure,
     * because success finishes the activity.
     */
    private boolean canpush = true;

    @Override
    public void initView() {
        id_2 = getIntent().getStringExtra("id");
        groupId = getIntent().getStringExtra("groupId");

        mBinding.tvTitle.setText(getString(R.string.post_article));
        mBinding.tvAction.setText(getString(R.string.submit));
        mBinding.tvAction.setTextColor(0xFF4E569C);
        mBinding.tvAction.setVisibility(View.VISIBLE);

        // The WebView only displays the body HTML; editing happens in the rich editor screen.
        WebSettings ws = mBinding.content.getSettings();
        ws.setJavaScriptEnabled(false);
        mBinding.content.setWebChromeClient(new WebChromeClient());
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setUseWideViewPort(false);
        //设置支持访问文件
        ws.setAllowFileAccess(true);
        //关闭内置缩放控件
        ws.setBuiltInZoomControls(false);
        //允许加载网络图片
        ws.setBlockNetworkImage(false);
        //允许网络加载
        ws.setBlockNetworkLoads(false);
        //开启本地DOM存储
        ws.setDomStorageEnabled(true);
        //以概览模式加载页面
        ws.setLoadWithOverviewMode(true);

        // In edit mode the placeholder view is hidden and the WebView shown, since initData will
        // load the body into it.
        if (id_2 != null && !TextUtils.isEmpty(id_2)) {
            mBinding.tvTitle.setText(getString(R.string.edit_article));
            mBinding.articleContent.setVisibility(View.GONE);
            mBinding.content.setVisibility(View.VISIBLE);

        }

        mBinding.tvBack.setOnClickListener(this);
        mBinding.articleLogo.setOnClickListener(this);
        mBinding.articleContent.setOnClickListener(this);
        mBinding.delImg.setOnClickListener(this);
        mBinding.tvAction.setOnClickListener(this);
        mBinding.contentView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Only edit mode fetches the stored article.
        if (id_2 != null && !TextUtils.isEmpty(id_2)) {
            Map<String, Object> map = new TreeMap<>();
            map.put("id", id_2);
            mApi.getPostArticleDetail(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {

                        @Override
                        public void onNexts(BaseEntity cls) {
                            if (cls.getStatus() == 1) {
                                // getData() gives an untyped object, so it is serialized back to
                                // JSON and parsed as PostArticleListBean.
                                mBean = gson.fromJson(gson.toJson(cls.getData()),
                                        PostArticleListBean.class);
                                mBinding.articleTitle.setText(mBean.getTitle());
                                GlideUtil.showImg(PostArticleActivity.this, mBean.getCover(),
                                        mBinding.articleLogo);
                                // The stored cover URL counts as a cover, so an edit can be
                                // submitted without picking a new image.
                                mPicPath = mBean.getCover();
                                desc = mBean.getContent();
                                mBinding.content.loadDataWithBaseURL("",
                                        desc, "text/html", "UTF-8", null);
                                mBinding.delImg.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtil.showToast(cls.getInfo());
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.article_logo) {
            showPicDialog();
        } else if (id == R.id.tv_action) {
            // Checks run in order (cover, title, body), and the first failure shows its own
            // message and stops.
            if (mPicPath == null || TextUtils.isEmpty(mPicPath)) {
                ToastUtil.showToast(R.string.please_add_a_cover);
                return;
            }
            String title = mBinding.articleTitle.getText().toString();
            if (title == null || TextUtils.isEmpty(title)) {
                ToastUtil.showToast(R.string.please_enter_title);
                return;
            }
            if (desc == null || TextUtils.isEmpty(desc)) {
                ToastUtil.showToast(R.string.please_enter_the_body_of_the_article);
                return;
            }
            // A request is already in flight; the tap is ignored.
            if (!canpush) {
                return;
            }
            canpush = false;
            if (id_2 != null && !TextUtils.isEmpty(id_2)) {
                //编辑
                if (!TextUtils.isEmpty(groupId)) {
                    //编辑部落
                    editGroupData(title);
                } else {
                    //编辑头条
                    editData(title);
                }

            } else {
                //发布
                if (!TextUtils.isEmpty(groupId)) {
                    //发布部落文章
                    pushGroupData(title);
                } else {
                    //发布头条文章
                    pushData(title);
                }
            }
        } else if (id == R.id.del_img) {
            // Clearing the cover empties mPicPath, so submitting is refused until a new cover is
            // uploaded.
            mBinding.delImg.setVisibility(View.GONE);
            mBinding.articleLogo.setImageResource(0);
            mPicPath = "";
        } else if (id == R.id.article_content) {
            try {
                // The editor is resolved by class name. Any exception while resolving or starting
                // it is ignored, and the screen stays as it is.
                intent = ActivityRouter.getIntent(PostArticleActivity.this,
                        "common.app.mall.RichEditorActivity");
                // The current body is passed wrapped in a paragraph tag. The edited HTML returns
                // in the "html" extra under CODE_EDIT_CONTENT.
                intent.putExtra("desc", "<p>" + desc + "</p>");
                intent.putExtra("type", 2);
                startActivityForResult(intent, CODE_EDIT_CONTENT);
            } catch (Exception e) {
                //跳转失败时忽略
            }

        } else if (id == R.id.content_view) {
            // Tapping the WebView area opens the same editor as the placeholder.
            try {
                intent = ActivityRouter.getIntent(PostArticleActivity.this,
                        "common.app.mall.RichEditorActivity");
                intent.putExtra("desc", "<p>" + desc + "</p>");
                intent.putExtra("type", 2);
                startActivityForResult(intent, CODE_EDIT_CONTENT);
            } catch (Exception e) {
                //跳转失败时忽略
            }

        }
    }

    /*
     * 选择封面图片（拍照或相册）
     */
    private void showPicDialog() {
        photo = new GetPhotoPop(this, getWindow());
        photo.setOnClickPhoto(new GetPhotoPop.OnClickPhoto() {
            @Override
            public void OnClickGallery() {
                // This callback starts camera capture and asks for the camera and storage
                // permissions first.
                requestRuntimePermisssions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // A new file is created for each capture, so earlier photos are not
                        // overwritten.
                        takePicUri = getSomeUri();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Lets the camera app write to the content URI returned by FileProvider.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, takePicUri);
                        startActivityForResult(intent, CODE_CAMERA);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        ToastUtil.showToast(R.string.permission_deny);
                    }
                });
            }

            @Override
            public void OnClickPhotoGraph() {
                // This callback opens the gallery picker for images.
                requestRuntimePermisssions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, CODE_FROM_LOCAL);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        ToastUtil.showToast(R.string.permission_deny);
                    }
                });
            }
        });
    }

    /**
     * Publishes a new article that has no group. The TreeMap keeps the request keys sorted.
     */
    private void pushData(String title) {
        Map<String, Object> map = new TreeMap<>();
        map.put("cover", mPicPath);
        map.put("title", title);
        map.put("content", desc);
        mApi.addPostArticle(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity cls) {
                        // Status 1 means success. RESULT_OK tells the calling screen that
                        // something changed.
                        if (cls.getStatus() == 1) {
                            ToastUtil.showToast(R.string.caozuo_success);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showToast(cls.getInfo());
                            // Re-enabled so the user can retry after the server rejects the
                            // request.
                            canpush = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base class's error handling, then allows a retry.
                        super.onError(e);
                        canpush = true;
                    }
                });
    }


    /**
     * Same as pushData, but sends "id" so the server updates the existing article.
     */
    private void editData(String title) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", id_2);
        map.put("cover", mPicPath);
        map.put("title", title);
        map.put("content", desc);
        mApi.editPostArticle(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {

                    @Override
                    public void onNexts(BaseEntity cls) {
                        if (cls.getStatus() == 1) {
                            ToastUtil.showToast(R.string.caozuo_success);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showToast(cls.getInfo());
                            canpush = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        canpush = true;
                    }
                });
    }

    /**
     * Publishes into a group, adding "group_id" to the pushData fields.
     */
    private void pushGroupData(String title) {
        Map<String, Object> map = new TreeMap<>();
        map.put("cover", mPicPath);
        map.put("title", title);
        map.put("content", desc);
        map.put("group_id", groupId);
        mApi.addPostGroupArticle(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity cls) {
                        if (cls.getStatus() == 1) {
                            ToastUtil.showToast(R.string.caozuo_success);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showToast(cls.getInfo());
                            canpush = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        canpush = true;
                    }
                });
    }

    /**
     * Updates a group article, sending both "id" and "group_id".
     */
    private void editGroupData(String title) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", id_2);
        map.put("cover", mPicPath);
        map.put("title", title);
        map.put("content", desc);
        map.put("group_id", groupId);
        mApi.editPostGroupArticle(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity cls) {
                        if (cls.getStatus() == 1) {
                            ToastUtil.showToast(R.string.caozuo_success);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showToast(cls.getInfo());
                            canpush = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        canpush = true;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so an aborted crop or edit keeps the previous cover or
        // body.
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_CAMERA) {
                if (takePicUri != null) {
                    // Camera photos are cropped from takePicUri, with isCapture true.
                    cropImageUri(takePicUri, CROP_IMG_WIDTH, CROP_IMG_HEIGHT, CROP_SMALL_PICTURE, true);
                }
            } else if (requestCode == CODE_FROM_LOCAL) {
                if (data != null) {
                    Uri data1 = data.getData();
                    // Gallery picks are cropped from the URI the picker returned.
                    cropImageUri(data1, CROP_IMG_WIDTH, CROP_IMG_HEIGHT, CROP_SMALL_PICTURE, false);
                }

            } else if (requestCode == CROP_SMALL_PICTURE) {
                // The crop output is read from cropImageUri, not from data.
                setImageToView(data);

            } else if (requestCode == CODE_EDIT_CONTENT) {
                // An empty body from the editor brings back the placeholder and hides the WebView.
                desc = data.getExtras().getString("html");
                if (TextUtils.isEmpty(desc)) {
                    mBinding.articleContent.setVisibility(View.VISIBLE);
                    mBinding.content.setVisibility(View.GONE);
                } else {
                    mBinding.articleContent.setVisibility(View.GONE);
                    mBinding.content.setVisibility(View.VISIBLE);
                    mBinding.content.loadDataWithBaseURL("",
                            desc, "text/html", "UTF-8", null);
                }
            }
        }

    }

    private Uri getSomeUri() {
        String folderName = "/Photo_LJ/";
        File uniqueOutFile = new File(this.getExternalFilesDir(null), folderName);
        //在该文件夹路径下创建新文件用来保存照片
        File file = new File(uniqueOutFile, System.currentTimeMillis() + ".jpg");
        //创建父目录
        file.getParentFile().mkdirs();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        } else {
            //如果SDK版本>=24,即：Build.VERSION.SDK_INT >= 24,使用FileProvider兼容> 7.0的文件共享
            return FileProvider.getUriForFile(Injection.provideContext(), "com.zskj.app.fileprovider", file);
        }
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri        srcUri
     * @param outWidth   裁剪的宽度
     * @param outHeight  裁剪的高度
     * @param requestCode CROP_SMALL_PICTURE = 3
     * @param isCapture  true（相机）或false（相册）
     */
    private void cropImageUri(Uri uri, int outWidth, int outHeight, int requestCode,
                              boolean isCapture) {
        // Keeps the crop output URI for setImageToView.
        cropImageUri = CropImageUtil.cropImageUri(this, uri, outWidth, outHeight,
                requestCode, isCapture);
    }

    /**
     * 上传裁剪之后的图片并显示为封面
     */
    protected void setImageToView(Intent data) {
        //获得Uri的路径
        final String imgPath = cropImageUri.getPath();
        // On Android 10 and later the upload path comes from FileUtils.getCropFile; on older
        // versions the URI's raw path is used.
        String sdcardPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File cropFile = FileUtils.getCropFile(this, cropImageUri);
            sdcardPath = cropFile.toString();
        } else {
            sdcardPath = imgPath;
        }
        // The dialog is dismissed only in the success callback.
        myProgressDialog.show();
        FileUtils.fileUpload(this, "article", sdcardPath, new FileUploadCallBack() {
            @Override
            public void success(String url) {
                myProgressDialog.dismiss();
                // The remote URL replaces any earlier cover and is what gets submitted.
                mPicPath = url;
                GlideUtil.showImg(PostArticleActivity.this, mPicPath,
                        mBinding.articleLogo);
                mBinding.delImg.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending subscriptions so their callbacks don't touch views after the activity is
        // destroyed.
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }
}
