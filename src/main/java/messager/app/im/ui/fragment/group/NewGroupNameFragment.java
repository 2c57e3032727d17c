/*
 * Builds a community group from a name, an uploaded avatar and one of three group kinds chosen on
 * screen. The avatar comes from the gallery or the camera and is cropped to 400×400. It is then
 * uploaded, and the returned URL is kept in mPicPath. The title bar's create action checks the
 * name and the avatar before calling the shared GroupNamePresenter, mapping the selected kind in
 * type to createGroup arguments. After creation the group either completes a pending forward or
 * opens its conversation, as in GroupNameFragment.
 */
package messager.app.im.ui.fragment.group;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import common.app.AppApplication;
import common.app.base.base.BaseFragment;
import common.app.base.base.PermissionListener;
import common.app.im.event.Chat;
import common.app.im.event.Notice;
import common.app.im.model.entity.ImGroup;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.ui.view.BottomOperationDialog;
import common.app.utils.CropImageUtil;
import common.app.utils.FileUtils;
import common.app.utils.GlideUtil;
import common.app.utils.oss.FileUploadCallBack;

import java.io.File;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentNewgroupNameBinding;
import messager.app.im.ui.dialog.forward.ForWardDialog;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.conversion.forward.ForwardFragment;

public class NewGroupNameFragment
        extends BaseFragment<GroupNameContract.Presenter, FragmentNewgroupNameBinding>
        implements GroupNameContract.View {

    private static final String TAG = "GroupNameFragment";
    /**
     * Request codes for the gallery pick and the camera capture; together with CROP_SMALL_PICTURE
     * for the crop step, they let onActivityResult tell the three results apart.
     */
    private static final int CODE_FROM_LOCAL = 0X1001;
    private static final int CODE_CAMERA = 0X1002;
    private final int CROP_SMALL_PICTURE = 3;
    private BottomOperationDialog mBuilder;
    /**
     * Where the camera writes its photo; kept here because, when EXTRA_OUTPUT is given, the
     * capture result intent may carry no data.
     */
    private Uri takePicUri;
    /**
     * URL returned by the avatar upload; null until an upload succeeds, and required before the
     * title bar's create action proceeds.
     */
    private String mPicPath ;
    /**
     * Group kind selected by the three option rows: 0, 1 or 2, starting at 0.
     */
    private int type=0;
    @Override
    protected void initView(View root) {
        super.initView(root);
        mBuilder = new BottomOperationDialog(mActivity,
                mActivity.getWindow(),
                getString(R.string.code_from_local),
                getString(R.string.code_camera));
        // Gallery option: once storage permission is granted, the dialog closes and the system
        // picker opens for any image type; a denial shows the permission message.
        mBuilder.setOperation1ClickListerner(v -> {
            mActivity.requestRuntimePermisssions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {

                @Override
                public void onGranted() {
                    mActivity.requestRuntimePermisssions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {

                        @Override
                        public void onGranted() {
                            mBuilder.dismiss();
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent, CODE_FROM_LOCAL);
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions) {
                            showDeny();
                        }
                    });
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    showDeny();
                }
            });
        });

        // Camera option: needs camera and storage permissions, then creates a fresh file URI for
        // the photo and grants read access on it before starting the capture.
        mBuilder.setOperation2ClickListerner(v -> {
            mActivity.requestRuntimePermisssions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {

                @Override
                public void onGranted() {
                    mBuilder.dismiss();
                    takePicUri = getSomeUri();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, takePicUri);
                    startActivityForResult(intent, CODE_CAMERA);
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    showDeny();
                }
            });

        });
        new GroupNamePresenter(this);


        mBinding.groupNameTopBar
                .setLeftTv((v)->mActivity.finish())
                .setRighterTvTextOnclick(R.string.create_group_new, R.color.default_titlebar_right_color, v -> {
                    String gn = mBinding.groupNameEdName.getText().toString().trim();
                    if (TextUtils.isEmpty(gn)){
                        ToastUtil.showToast(R.string.please_set_the_group_name);
                        return;
                    }
                    // The trimmed name must be 2 to 32 characters: "A" (length 1) and any
                    // 33-character name are rejected, while "AB" passes.
                    if (gn.length()<2||gn.length()>32){
                        ToastUtil.showToast(R.string.please_enter_a_community_name);
                        return;
                    }
                    
                    if (mPicPath==null||TextUtils.isEmpty(mPicPath)){
                        ToastUtil.showToast(R.string.please_upload_a_group_avatar);
                        return;
                    }
                    // Kinds map to (auth, chatId) pairs: 0 gives ("0","1"), 1 gives ("1","1") and
                    // 2 gives ("2","0"); the presenter sends the auth value, the name and the
                    // uploaded URL as avatar.
                    if (type==0) {
                        mPresenter.createGroup(gn, "0", "1", mPicPath);
                    }else if (type==1) {
                        mPresenter.createGroup(gn, "1", "1", mPicPath);
                    }else if (type==2) {
                        mPresenter.createGroup(gn, "2", "0", mPicPath);
                    }
                }).setMiddleTv(R.string.xinjianshequn, R.color.default_titlebar_title_color);
        // Shows the user's own nickname, falling back to the user name when the nickname is null
        // or blank.
        Account mSelfAccount = AppApplication.getInstance().getAccount();
        if (mSelfAccount.nickName==null||mSelfAccount.nickName.trim().length()<=0){
            mBinding.groupUserd.setText(mSelfAccount.userName);
        }else{
            mBinding.groupUserd.setText(mSelfAccount.nickName);
        }

        mBinding.groupLogo.setOnClickListener(view -> {
            mBuilder.show();
        });

        // Each row sets type and shows only its own indicator view, so exactly one of the three is
        // visible.
        mBinding.createGroupOneLin.setOnClickListener(view -> {
            type=0;
            mBinding.createGroupOne.setVisibility(View.VISIBLE);
            mBinding.createGroupTwo.setVisibility(View.GONE);
            mBinding.createGroupThree.setVisibility(View.GONE);
        });
        mBinding.createGroupTwoLin.setOnClickListener(view -> {
            type=1;
            mBinding.createGroupOne.setVisibility(View.GONE);
            mBinding.createGroupTwo.setVisibility(View.VISIBLE);
            mBinding.createGroupThree.setVisibility(View.GONE);
        });
        mBinding.createGroupThreeLin.setOnClickListener(view -> {
            type=2;
            mBinding.createGroupOne.setVisibility(View.GONE);
            mBinding.createGroupTwo.setVisibility(View.GONE);
            mBinding.createGroupThree.setVisibility(View.VISIBLE);
        });

        // This button does not check the name or avatar and sends an empty avatar.
        mBinding.groupNameBtCreate.setOnClickListener(
                v -> {
                    String gn = mBinding.groupNameEdName.getText().toString().trim();
                    if (type==0) {
                        mPresenter.createGroup(gn, "0", "1", "");
                    }else if (type==1) {
                        mPresenter.createGroup(gn, "1", "1", "");
                    }else if (type==2) {
                        mPresenter.createGroup(gn, "2", "0", "");
                    }
                });
    }

    private void showDeny() {
        showMsg(R.string.permission_deny);
    }


    @Override
    public void toGroupConversion(ImGroup group) {
        if (ForwardFragment.mForardData!=null){
            ForwardFragment.mForardData.setChatId(group.groupId);
            ForwardFragment.mForardData.setName(group.groupName);
            ForwardFragment.mForardData.setLogo(group.groupLogo);
            ForwardFragment.mForardData.setGroup(true);
            ForWardDialog.newInstance(ForwardFragment.mForardData).show(getChildFragmentManager(), TAG);
        }else{
            Chat chat = new Chat(group.groupId, group.groupName, group.invitePeople, 0);
            targetFragment4P(ConversionFragment.class.getName(), chat);
            mActivity.finish();
        }
    }

    @Override
    public void succeed(Object m) {
        if (m instanceof Notice){
            if (8==((Notice)m).mType){
                mActivity.finish();
            }
        }
    }
    /**
     * Crop output location, set by cropImageUri() and read by setImageToView(), so a crop must
     * have been started before setImageToView runs.
     */
    private Uri cropImageUri;
    /** 裁剪后图像的宽(X)和高(Y),400 X 400的正方形。 */
    private final int CROP_IMG_WIDTH = 400;
    private final int CROP_IMG_HEIGHT = 400;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves the previous avatar in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_CAMERA) {
                if (takePicUri!=null){
                    // The camera path is cropped from the saved takePicUri, and the gallery path
                    // from the URI in the result intent.
                    cropImageUri(takePicUri, CROP_IMG_WIDTH, CROP_IMG_HEIGHT, CROP_SMALL_PICTURE, true);
                }
            } else if (requestCode == CODE_FROM_LOCAL) {
                if (data != null) {
                    Uri uri = data.getData();
                    cropImageUri(uri, CROP_IMG_WIDTH, CROP_IMG_HEIGHT, CROP_SMALL_PICTURE, false);
                }
            } else if (requestCode == CROP_SMALL_PICTURE) {
                // The crop result intent itself is not read; setImageToView uses the cropImageUri
                // saved when the crop was started.
                setImageToView(data);
            }
        }
    }
    /**
     * Starts the crop through CropImageUtil and keeps its output URI for setImageToView.
     */
    private void cropImageUri(Uri orgUri, int outputX,
                              int outputY, int requestCode, boolean isCamera) {
        cropImageUri = CropImageUtil.cropImageUri(mActivity, orgUri, outputX, outputY, requestCode, isCamera);
    }
    public Uri getFileUri(Context ctx, File f) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(ctx, "com.zskj.app.fileprovider", f);
        } else {
            return Uri.fromFile(f);
        }
    }
    /**
     * Names the photo <current millis>.jpg under FileUtils.SDPATH and creates the folder if
     * needed; the file itself is not created here.
     */
    private Uri getSomeUri() {
        String name = System.currentTimeMillis() + ".jpg";
        String file = FileUtils.SDPATH + name;
        String path = FileUtils.SDPATH;

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File dest = new File(file);
        return getFileUri(getActivity(), dest);
    }
    /**
     * On Android Q and later, the crop output is resolved to a file through FileUtils.getCropFile
     * instead of the raw URI path.
     */
    protected void setImageToView(Intent picdata) {
        String avatarUrl = cropImageUri.getPath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            avatarUrl = FileUtils.getCropFile(mActivity,cropImageUri).toString();
        }
        showLoading();
        FileUtils.fileUpload(mActivity,"avatar", avatarUrl, new FileUploadCallBack() {
            @Override
            public void success(String avatar) {
                super.success(avatar);
                hindeLoading();
                mPicPath = avatar;
                GlideUtil.showImg(getActivity(),mPicPath, mBinding.groupLogo);
            }
        });
    }

}
