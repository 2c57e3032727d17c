/*
 * Shows a paged feed of social-circle posts for one user, under a header with that user's avatar,
 * nickname and background image. The activity sends requests through its view model and handles
 * each result in a LiveData observer registered in initEvent. Each observer edits the shared
 * alldata list in place and then notifies the adapter. Adapter callbacks record the tapped row in
 * selPosition (and selChildPosition) before each request, and the matching observer applies the
 * change to that row when the result arrives. With no username extra the page is the signed-in
 * user's own, and it also lets them change the background, publish a post or record a video.
 */
package com.app.my.dynamic;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;

import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityMydynamicBinding;
import com.app.databinding.FriendcircleFootLayoutBinding;
import com.app.databinding.MydynamicHeadBinding;
import com.app.my.adapter.FriendCircleAdapter;
import com.app.my.dynamic.viewmodel.MyDynamicViewModel;
import com.app.my.publishdynamic.Publish;
import com.app.my.recording.RecordVideo;

import common.app.AppApplication;
import common.app.base.base.PermissionListener;
import common.app.im.pojo.UserInfo;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.beans.FriendCircleBean;
import common.app.my.beans.FriendCircleChatBean;
import common.app.my.beans.FriendCircleZanBean;
import common.app.my.player.JCVideoPlayer;
import common.app.my.view.AllDialog;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;
import common.app.utils.CropImageUtil;
import common.app.utils.FileUtils;
import common.app.utils.GlideUtil;
import common.app.utils.UriUtil;
import common.app.utils.oss.FileUploadCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyDynamic extends BaseActivity<MyDynamicViewModel, ActivityMydynamicBinding> implements View.OnLayoutChangeListener, View.OnClickListener {
    /**
     * Static, so one value is shared by every instance. onResume consumes it by starting a refresh
     * and clearing it, and onDestroy sets it again.
     */
    public static boolean isRefresh = false;
    private FriendCircleAdapter adapter;
    /**
     * Backing list handed to the adapter. Every observer edits this same object and then calls
     * notifyDataSetChanged, so it must not be swapped for a new list.
     */
    private List<FriendCircleBean> alldata = new ArrayList<>();
    private MydynamicHeadBinding heandview;
    private FriendcircleFootLayoutBinding footview;
    /**
     * Last page number requested. A refresh resets it to 0 so the next getdata asks for page 1,
     * and the list observer treats page 1 as a fresh load.
     */
    private int page = 0;
    /**
     * Lets only one list request be in flight. getdata proceeds only while this is true and then
     * clears it, and the list observer sets it back on every result, whether data or null.
     */
    private boolean pd = true;
    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    private String fileName;
    /**
     * Set by cutImage when the crop starts and read by setImageToView after the crop returns, so
     * the crop result must come back to this same instance.
     */
    Uri cropImageUri;
    private int keyHeight = 0; // 软件盘弹起后所占高度 阀值
    private int screenHeight = 0;// 屏幕高度
    /**
     * Requested both before changing the background and before recording a video.
     */
    private String[] VIDEO_PERMISSION = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Request codes for startActivityForResult. onActivityResult dispatches on these values, so
     * each must stay distinct.
     */
    private final int TAKE_PICTURE = 1;
    private final int CHOOSE_PICTURE = 2;
    private final int CROP_SMALL_PICTURE = 3;
    private final int VOIDE = 4;
    private String myuid, myusername;
    /**
     * Row index, and reply index within it, of the last adapter action; -1 until a callback fires.
     * Observers read these when the result arrives, not when the request is sent, so they refer to
     * whichever row was tapped last.
     */
    private int selPosition = -1, selChildPosition = -1;

    @Override
    public void initParam() {
        super.initParam();
        intent = getIntent();
        // uid is sent with every page request. username decides in getTopBg whether this is
        // another user's page.
        myuid = intent.getStringExtra("uid");
        myusername = intent.getStringExtra("username");

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        inflater = LayoutInflater.from(this);
        // Header and footer bindings are inflated once and reused; the footer is removed and
        // re-added as the empty-list marker.
        heandview = MydynamicHeadBinding.inflate(inflater);
        footview = FriendcircleFootLayoutBinding.inflate(inflater);
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // Example: on a screen 1920 pixels high keyHeight is 640, so onLayoutChange reacts only
        // when the bottom edge moves by more than 640 pixels.
        keyHeight = screenHeight / 3;// 阀值设置为屏幕高度的1/3
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                publishDialog();
            }
        });

        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting to 0 makes getdata request page 1, which tells the list observer to
                // drop the old rows.
                page = 0;
                getdata();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more leaves page as it is, so getdata advances it to the next page.
                getdata();
            }
        });
        mBinding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int state) {
                // Any playing inline video is stopped once scrolling comes to rest.
                if (state == SCROLL_STATE_IDLE) {
                    JCVideoPlayer.releaseAllVideos();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        // The header is added before setAdapter, so it is part of the list from the start.
        mBinding.listView.addHeaderView(heandview.getRoot());
        mBinding.listView.setHeaderDividersEnabled(false);
        adapter = new FriendCircleAdapter(this, alldata);
        mBinding.listView.setAdapter(adapter);
        adapter.setOnFriendClick(new FriendCircleAdapter.OnFriendCircleLisense() {
            @Override
            public void onZanClick(Map map, int position) {
                // Each callback stores the row index first and then sends the request; the
                // matching observer in initEvent uses the stored index.
                selPosition = position;
                viewModel.circleZan(map);
            }

            @Override
            public void onCloseZan(Map map, int position) {
                selPosition = position;
                viewModel.closeCircleZan(map);
            }

            @Override
            public void onDeleteCircle(Map map, int position) {
                selPosition = position;
                viewModel.deleteMyCircle(map);
            }

            @Override
            public void replyCircle(Map map, int position) {
                selPosition = position;
                viewModel.replyCircle(map);
            }

            @Override
            public void onDeleteMyReplay(Map map, int mposition, int position) {
                // Deleting a reply needs both the post index and the reply's index within that
                // post's reply list.
                selPosition = mposition;
                selChildPosition = position;
                viewModel.deleteCircleReply(map);
            }
        });
        // getTopBg must run after the adapter exists, because setEdit calls into it.
        getTopBg();
        mBinding.refreshView.autoRefresh();
    }

    public void setSelection(int position) {
        mBinding.listView.setSelection(position);
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0, 0);

    }


    @Override
    public void initData() {
        super.initData();
        initEvent();
    }

    //设置背景内容
    private void getTopBg() {
        // A non-empty username means another user's page: header data comes from getOtherUserInfo
        // and editing is off. Otherwise the signed-in account's data is loaded and editing is on.
        if (!TextUtils.isEmpty(myusername)) {
            viewModel.getOtherUserInfo(myusername);
            setEdit(false);
        } else {
            viewModel.getUserInfo();
            setEdit(true);
            // Tapping your own avatar opens a new instance with your uid and username as extras,
            // so that instance takes the read-only branch above.
            heandview.userimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyDynamic.this, MyDynamic.class);
                    intent.putExtra("uid", AppApplication.getInstance().getAccount().getInnerAccount());
                    intent.putExtra("username", AppApplication.getInstance().getAccount().getUserName());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Registers one observer per view-model result; it is called from initData.
     */
    public void initEvent() {
        viewModel.observe(viewModel.getOtherUserInfoLiveData, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                showTopInfo(userInfo);
            }
        });
        viewModel.observe(viewModel.getUserInfoLiveData, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                showTopInfo(userInfo);
            }
        });
        viewModel.observe(viewModel.getFensiBgLiveData, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    getTopBg();
                }
            }
        });
        viewModel.observe(viewModel.dynamicListLiveData, new Observer<List<FriendCircleBean>>() {
            @Override
            public void onChanged(List<FriendCircleBean> tempdata) {
                // Reopened on every result so that the next pull or scroll can send a request
                // again.
                pd = true;
                if (tempdata == null) {
                    // A null result counts as a failed load. The page counter steps back so the
                    // same page is requested next time, and both refresh and load-more indicators
                    // finish with status 1.
                    page--;
                    mBinding.refreshView.refreshFinish(1);
                    mBinding.refreshView.loadmoreFinish(1);
                } else {
                    // Page 1 is a fresh load, so old rows are dropped; later pages are appended.
                    // Example: refresh sets page to 0, getdata makes it 1, and this branch clears
                    // alldata before the new rows are added.
                    if (page == 1) {
                        mBinding.refreshView.refreshFinish(0);
                        alldata.clear();
                    } else {
                        mBinding.refreshView.loadmoreFinish(0);
                    }
                    if (tempdata.size() > 0) {
                        alldata.addAll(tempdata);
                        adapter.notifyDataSetChanged();
                    }
                    // The footer is removed first and re-added only when no rows remain, so it
                    // appears at most once and serves as the empty marker.
                    mBinding.listView.removeFooterView(footview.getRoot());
                    if (alldata.size() == 0) {
                        mBinding.listView.addFooterView(footview.getRoot());
                    }
                }
            }
        });

        viewModel.observe(viewModel.replyCircleLiveData, new Observer<FriendCircleChatBean>() {
            @Override
            public void onChanged(FriendCircleChatBean friendCircleChatBean) {
                // Appends the new reply to the post that was selected when replyCircle was called.
                alldata.get(selPosition).getReply().add(friendCircleChatBean);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.observe(viewModel.deleteMyCircleLiveData, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Removes the deleted post by its stored index; the Boolean value is not checked.
                alldata.remove(selPosition);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.observe(viewModel.deleteCircleReplyLiveData, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                alldata.get(selPosition).getReply().remove(selChildPosition);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.observe(viewModel.closeZanLiveData, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Removes the current user's like from the stored post. The entry removed is the
                // first whose name equals the account nickname, or the username when the nickname
                // is empty. This matches how the circleZan observer names the entry it adds.
                List<FriendCircleZanBean> list = alldata.get(selPosition).getThumbs_up_users();
                int size = list.size();
                for (int p = 0; p < size; p++) {
                    if ((!TextUtils.isEmpty(AppApplication.getInstance().getAccount().getNickName()) && AppApplication.getInstance().getAccount().getNickName().equals(list.get(p).getNikename())) ||
                            (TextUtils.isEmpty(AppApplication.getInstance().getAccount().getNickName()) && AppApplication.getInstance().getAccount().getUserName().equals(list.get(p).getNikename()))
                    ) {
                        alldata.get(selPosition).getThumbs_up_users().remove(p);
                        break;
                    }
                }
                // The flag is cleared even when no matching entry was found.
                alldata.get(selPosition).setIs_thumbs_up("0");
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.observe(viewModel.circleZanLiveData, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Adds a local like entry instead of reloading the list. The entry is named by the
                // nickname, or by the username when the nickname is empty.
                FriendCircleZanBean zan = new FriendCircleZanBean();
                String nickname = AppApplication.getInstance().getAccount().getNickName();
                if (!TextUtils.isEmpty(nickname)) {
                    zan.setNikename(nickname);
                } else {
                    zan.setNikename(AppApplication.getInstance().getAccount().getUserName());
                }
                alldata.get(selPosition).getThumbs_up_users().add(zan);
                alldata.get(selPosition).setIs_thumbs_up("1");
                adapter.notifyDataSetChanged();
            }
        });
    }

    //设置顶部信息
    private void showTopInfo(UserInfo userInfo) {
        // Null user info leaves the header unchanged.
        if (userInfo == null) {
            return;
        }
        GlideUtil.showImg(MyDynamic.this, userInfo.getLogo(), heandview.userimg);
        heandview.username.setText(userInfo.getNickname());
        // The background image is replaced only when a URL is present, so an empty value keeps the
        // current image.
        if (!TextUtils.isEmpty(userInfo.getLogo_fandom_bg())) {
            GlideUtil.showImg(MyDynamic.this, userInfo.getLogo_fandom_bg(), heandview.topbg);
        }
    }

    private void setEdit(boolean edit) {
        // Only edit mode makes the background clickable, which leads through onClick to the
        // photo-source popup. Read-only mode hides the title bar's right button, which would
        // otherwise open publishDialog.
        if (edit) {
            heandview.topbg.setOnClickListener(this);
            mBinding.titleBar.setText(getString(R.string.app_string_406));
            adapter.setEdit(true);
        } else {
            mBinding.titleBar.setText(getString(R.string.app_string_407));
            mBinding.titleBar.setRightImgVisable(false);
            adapter.setEdit(false);
        }
    }


    /**
     * Increments page before sending, then blocks further calls until the list observer resets pd.
     * Example: with page 2 loaded, load-more sends "3", and a second swipe before the answer does
     * nothing.
     */
    private void getdata() {
        if (pd) {
            page++;
            viewModel.getDynamicList("" + page, myuid);
            pd = false;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after the refresh starts, so one flag triggers one reload.
        if (isRefresh) {
            mBinding.refreshView.autoRefresh();
            isRefresh = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks for a refresh the next time any instance resumes.
        isRefresh = true;
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * A layout change counts as the soft keyboard closing when both bottoms are non-zero and the
     * bottom edge grew by more than keyHeight; the adapter then clears its chat popup. Example:
     * keyHeight 640, oldBottom 1100, bottom 1800 gives 700 > 640.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 软键盘收起
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            adapter.setClearChatPop();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1://拍照
                // The capture target is a new file under FileUtils.SDPATH named by the current
                // time in milliseconds. fileName is kept so the TAKE_PICTURE result can read the
                // photo back.
                fileName = FileUtils.SDPATH
                        + String.valueOf(System.currentTimeMillis()) + ".jpg";
                Uri mUri = UriUtil.getFileUri(this, new File(fileName));
                popupWindow.dismiss();
                Intent openCameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The flag gives the camera app access to the target URI.
                openCameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        mUri);
                startActivityForResult(openCameraIntent,
                        TAKE_PICTURE);
                break;
            case R.id.btn2://相册
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, CHOOSE_PICTURE);
                popupWindow.dismiss();
                break;
            case R.id.btn_cancel://取消
                popupWindow.dismiss();
                break;
            case R.id.topbg://更换背景
                // Changing the background first requests the camera, audio and storage
                // permissions. The popup is shown from onGranted, and onDenied does nothing.
                requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        pop();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results go to cropping first, and the crop result is uploaded as the
        // background. A recorded video's path is handed on to Publish.
        switch (requestCode) {
            case VOIDE:
                if (resultCode == RESULT_OK) {
                    intent = new Intent(MyDynamic.this, Publish.class);
                    intent.putExtra("path", data.getStringExtra("path"));
                    startActivity(intent);
                }
                break;
            case TAKE_PICTURE:
                // The photo is read back from the stored fileName, because the
                // camera result carries no data here.
                if (resultCode == RESULT_OK) {
                    cutImage(UriUtil.getFileUri(this,
                            new File(fileName)), true);
                }
                break;
            case CHOOSE_PICTURE:
                if (resultCode == RESULT_OK) {
                    // A gallery pick passes false as cutImage's last argument; a camera shot
                    // passes true.
                    cutImage(data.getData(), false);
                }
                break;
            case CROP_SMALL_PICTURE:
                if (resultCode == RESULT_OK) {
                    setImageToView(data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更换图片
     */
    protected void setImageToView(Intent picdata) {
        if (picdata != null) {
            // Below Android 10 the crop URI's path is used as the file path. From Android 10 on,
            // FileUtils.getCropFile resolves the crop URI to a file instead.
            String path = cropImageUri.getPath();
            String uriPath = path;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File file = FileUtils.getCropFile(this, cropImageUri);
                uriPath = file.toString();
            }
            // The URL returned by the upload is saved through setFenSiBg. Its LiveData result
            // makes the observer call getTopBg, which reloads the header with the new background.
            FileUtils.fileUpload(this, "background", uriPath, new FileUploadCallBack() {
                @Override
                public void success(String headurl) {
                    viewModel.setFenSiBg(headurl);
                }
            });
        }
    }

    /**
     * 裁剪图片
     */
    protected void cutImage(Uri uri, boolean ischeme) {
        // The returned URI is kept for setImageToView; 600, 400 and 3 are passed through
        // unchanged.
        cropImageUri = CropImageUtil.cropImageUri(this, uri, 600, 400,
                3, ischeme);
    }

    /**
     * 弹出相册界面
     */
    private void pop() {
        // A new popup is built on each call and replaces the field, and onClick later dismisses
        // it.
        View view = inflater.inflate(R.layout.personaldata_pop, null);
        view.findViewById(R.id.btn1).setOnClickListener(this);
        view.findViewById(R.id.btn2).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // The window is dimmed to half opacity while the popup shows and restored to full opacity
        // on dismiss.
        AllUtils.backgroundAlpha(0.5f, getWindow());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AllUtils.backgroundAlpha(1.0f, getWindow());
            }
        });
    }

    /**
     * 发布弹框
     */
    private void publishDialog() {
        View dialogview = inflater.inflate(R.layout.header_nav_layout, null);
        final AllDialog dialog = new AllDialog(this, dialogview, "");
        dialogview.findViewById(R.id.fabiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(MyDynamic.this, Publish.class);
                intent.putExtra("path", "");
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                dialog.dismiss();
            }
        });
        dialogview.findViewById(R.id.shipin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0x500000 is 5 × 1024 × 1024 = 5,242,880. Below that the toast is shown and
                // recording does not start.
                if (AllUtils.getFreeSpace() < 0x500000) {// 剩余空间不足5M，给出提示
                    ToastUtil.showToast("剩余空间不够充足！");
                } else {
                    // The recorder is started with request code VOIDE, and onActivityResult passes
                    // its returned path on to Publish.
                    requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            dialog.dismiss();
                            intent = new Intent(MyDynamic.this, RecordVideo.class);
                            startActivityForResult(intent, VOIDE);
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions) {

                        }
                    });
                }
            }
        });
        dialog.show();
    }
}
