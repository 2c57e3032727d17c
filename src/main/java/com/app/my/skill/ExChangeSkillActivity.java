/*
 * Lets the user compose and publish a skill exchange by choosing skills they can offer and skills
 * they want, attaching images and adding an optional note. initData wires the listeners and calls
 * getSkillsData, which fills the two skill lists from the repository. A grid tap either toggles a
 * bean's isHas flag or, on the trailing slot, reveals an input row whose add button appends a new
 * selected skill. Publishing validates the selections, uploads images through uploadImgs, then
 * doPublish submits the form and finishes. Images arrive in onActivityResult from the camera or
 * gallery, which are launched from showPicPop once PicPermissionListener sees the permissions
 * granted.
 */
package com.app.my.skill;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.app.R;
import com.app.databinding.ActivityExchangeSkillBinding;
import com.app.model.DataRepository;
import com.app.my.skill.adapter.SkillAdapter;
import com.app.my.skill.adapter.SkillPulishImgAdapter;
import com.app.my.skill.bean.SkillBean;
import com.app.my.skill.common.SkillTextWatcher;
import com.app.my.skill.model.SkillDataRepository;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import common.app.RxBus;
import common.app.im.utils.ImagePicker;
import common.app.mall.BaseActivity;
import common.app.my.RxNotice;
import common.app.my.localalbum.bean.LocalFile;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;
import common.app.utils.FileUtils;
import common.app.utils.PictureUtil;
import common.app.utils.oss.FileUploadCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExChangeSkillActivity extends BaseActivity<ActivityExchangeSkillBinding> {
    private final String TAG = ExChangeSkillActivity.class.getSimpleName();
    private MyProgressDialog mLoading;
    private SkillAdapter mCanSkillAdapter;
    private SkillAdapter mWantSkillAdapter;
    /**
     * Both lists are shared by reference with their adapters, so they are changed in place and
     * followed by notifyDataSetChanged rather than reassigned.
     */
    private List<SkillBean> mCanSkillBeanList = new ArrayList<>();
    private List<SkillBean> mWantSkillBeanList = new ArrayList<>();
    /**
     * Selectors passed to showInput to choose which add-skill row to toggle.
     */
    private final int TYPE_CAN = 1;
    private final int TYPE_WANT = 2;
    private int mType = 0;
    private SkillPulishImgAdapter mSkillPulishImgAdapter;
    /**
     * Request codes matched in onActivityResult to tell a camera capture from a gallery pick.
     */
    private final int TAKE_CAMERA = 100;
    private final int TAKE_PICTURES = 200;
    /**
     * Upper bound on attached images; also handed to the image adapter and used to size each
     * gallery request in showPicPop.
     */
    private final int MAX_IMG_COUNT = 3;
    private PopupWindow mPicPopWin;
    private SkillDataRepository mRepository = SkillDataRepository.getInstance();
    private DataRepository mUploadRepository = DataRepository.getInstance();
    /**
     * Both permissions are requested before the photo popup opens; PicPermissionListener shows the
     * popup once they are granted.
     */
    private String[] PIC_STORAGE_PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Images chosen for the post; the same list is given to mSkillPulishImgAdapter to render and
     * is read by uploadImgs at publish time.
     */
    private List<LocalFile> tempSelectBitmap = new ArrayList<>();
    /**
     * Binds each grid to an adapter over its backing list and creates the loading dialog used by
     * getSkillsData and publisSkill.
     */
    @Override
    protected void initView() {
        super.initView();
        mCanSkillAdapter = new SkillAdapter(ExChangeSkillActivity.this,mCanSkillBeanList);
        mWantSkillAdapter = new SkillAdapter(ExChangeSkillActivity.this,mWantSkillBeanList);
        mBinding.skillsCanGv.setAdapter(mCanSkillAdapter);
        mBinding.skillsWantGv.setAdapter(mWantSkillAdapter);

        // The remove callback deletes by adapter position, which lines up with tempSelectBitmap
        // because the adapter is given that same list; the add click asks for camera and storage
        // permission first.
        mSkillPulishImgAdapter = new SkillPulishImgAdapter(ExChangeSkillActivity.this, new SkillPulishImgAdapter.RemoveListener() {
            @Override
            public void onRemove(int position) {
                tempSelectBitmap.remove(position);
                mSkillPulishImgAdapter.notifyDataSetChanged();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRuntimePermisssions(PIC_STORAGE_PERMISSION, new PicPermissionListener(ExChangeSkillActivity.this));
            }
        },MAX_IMG_COUNT,tempSelectBitmap);
        mBinding.skillsImgGv.setAdapter(mSkillPulishImgAdapter);

        mBinding.noteEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live character count against 100; typing 12 characters formats
                // skill_exchange_num with "12" and "100".
                mBinding.noteNumTv.setText(String.format(getString(R.string.skill_exchange_num),String.valueOf(s.toString().length()),String.valueOf(100)));
            }
        });
        mLoading = new MyProgressDialog(ExChangeSkillActivity.this,getString(R.string.hold_on));

    }

    /**
     * Wires every interaction, then starts loading both skill lists; both title bar buttons route
     * to the same cancel confirmation.
     */
    @Override
    protected void initData() {
        super.initData();
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                showCancleAlert();
            }

            @Override
            public void rightClick() {
                showCancleAlert();
            }
        });
        // A tap at position == size is the slot after the last skill and toggles the add row; any
        // other tap flips that skill's isHas between 1 and 0, so a skill at 0 becomes 1 and is
        // included at publish.
        mBinding.skillsCanGv.setOnItemClickListener((parent, view, position, id) -> {
            if(position == mCanSkillBeanList.size()){
                showInput(TYPE_CAN);
            }else{
                SkillBean bean = mCanSkillBeanList.get(position);
                // Beans without a name are left untouched, so they can never be selected.
                if(bean != null && !TextUtils.isEmpty(bean.name)){
                    if(bean.isHas == 1){
                        bean.isHas = 0;
                    }else{
                        bean.isHas = 1;
                    }
                    mCanSkillAdapter.notifyDataSetChanged();
                }
            }
        });

        // Same toggle rules as the can grid, applied to the wanted list.
        mBinding.skillsWantGv.setOnItemClickListener((parent, view, position, id) -> {
            if(position == mWantSkillBeanList.size()){
                showInput(TYPE_WANT);
            }else{
                SkillBean bean = mWantSkillBeanList.get(position);
                if(bean != null && !TextUtils.isEmpty(bean.name)){
                    if(bean.isHas == 1){
                        bean.isHas = 0;
                    }else{
                        bean.isHas = 1;
                    }
                    mWantSkillAdapter.notifyDataSetChanged();
                }
            }
        });
        mBinding.addCanSkillBtn.setOnClickListener(v -> addCanSkill());
        mBinding.inputCanSkillEtv.addTextChangedListener(new SkillTextWatcher(ExChangeSkillActivity.this,mBinding.inputCanSkillEtv,mBinding.addCanSkillBtn));
        mBinding.addWantSkillBtn.setOnClickListener(v -> addWantSkill());
        mBinding.inputWantSkillEtv.addTextChangedListener(new SkillTextWatcher(ExChangeSkillActivity.this,mBinding.inputWantSkillEtv,mBinding.addWantSkillBtn));
        mBinding.publishBtn.setOnClickListener(v -> publisSkill());

        getSkillsData();
    }

    /**
     * Toggles the matching add-skill row between VISIBLE and GONE, so a second tap on the trailing
     * slot hides it again; any other type value does nothing.
     */
    private void showInput(int type) {
        switch (type){
            case TYPE_CAN:
                if(mBinding.addCanLy != null && mBinding.addCanLy.getVisibility() == View.VISIBLE){
                    mBinding.addCanLy.setVisibility(View.GONE);
                }else{
                    mBinding.addCanLy.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_WANT:
                if(mBinding.addWantLy != null && mBinding.addWantLy.getVisibility() == View.VISIBLE){
                    mBinding.addWantLy.setVisibility(View.GONE);
                }else{
                    mBinding.addWantLy.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Asks before leaving; only Yes finishes the activity, so the back key and both title bar
     * actions discard the draft only after confirmation.
     */
    private void showCancleAlert() {
        MyAlertDialog dialog = new MyAlertDialog(ExChangeSkillActivity.this,getString(R.string.exchange_cancel_alert));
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

    /**
     * Appends a trimmed, non-empty name to the can list as already selected (isHas 1); an exact,
     * case-sensitive match with an existing name is rejected with the duplicate message. For
     * example, " Java " becomes "Java" and is refused if "Java" is already listed.
     */
    private void addCanSkill() {
        String skillStr = mBinding.inputCanSkillEtv.getText().toString().trim();
        if(TextUtils.isEmpty(skillStr)){
            showResult(getString(R.string.skill_input_hint));
            return;
        }
        boolean hasDF = false;
        for(SkillBean bean:mCanSkillBeanList){
            if(!TextUtils.isEmpty(bean.name) && bean.name.equals(skillStr)){
                hasDF = true;
                break;
            }
        }

        if(!hasDF && mCanSkillBeanList != null){
            SkillBean bean = new SkillBean();
            bean.name = skillStr;
            bean.isHas = 1;
            mCanSkillBeanList.add(bean);
            mCanSkillAdapter.notifyDataSetChanged();
        }else{
            showResult(getString(R.string.skill_add_error_df));
        }
    }

    /**
     * Mirror of addCanSkill for the wanted list, with the same trim, emptiness and duplicate
     * rules.
     */
    private void addWantSkill() {
        String skillStr = mBinding.inputWantSkillEtv.getText().toString().trim();
        if(TextUtils.isEmpty(skillStr)){
            showResult(getString(R.string.skill_input_hint));
            return;
        }
        boolean hasDF = false;
        for(SkillBean bean:mWantSkillBeanList){
            if(!TextUtils.isEmpty(bean.name) && bean.name.equals(skillStr)){
                hasDF = true;
                break;
            }
        }

        if(!hasDF && mWantSkillBeanList != null){
            SkillBean bean = new SkillBean();
            bean.name = skillStr;
            bean.isHas = 1;
            mWantSkillBeanList.add(bean);
            mWantSkillAdapter.notifyDataSetChanged();
        }else{
            showResult(getString(R.string.skill_add_error_df));
        }
    }

    /**
     * Turns each attached image into a local path, uploads all paths in one batch and reports the
     * remote results to cb as one comma-joined string. An empty attachment list short-circuits to
     * success with "", so publishing works without images.
     */
    private void uploadImgs(UpoloadImgCallBack cb){
        List<String> selectedList = new ArrayList<>();
        for(int i=0;i< tempSelectBitmap.size();i++){
            LocalFile file = tempSelectBitmap.get(i);
            // Size holds the byte count as a string; files under 2 MiB (2097152 bytes) are sent as
            // they are, while larger ones are compressed and resaved. For example, size "3000000"
            // takes the compress path.
            if(file != null && !TextUtils.isEmpty(file.getSize())){
                if(Integer.parseInt(file.getSize()) < 2 * 1024 * 1024){
                    selectedList.add(file.getOriginalUri());
                }else{
                    // The loop index is appended to the timestamp so images saved in the same pass
                    // get distinct names.
                    String imgName = AllUtils.getTime() + i;
                    FileUtils.saveBitmap(PictureUtil.compress(file.getBitmap()), imgName);
                    String mSavePicStr = FileUtils.SDPATH + imgName + ".jpg";
                    selectedList.add(mSavePicStr);
                }
            }else{
                String imgName = AllUtils.getTime() + i;
                FileUtils.saveBitmap(PictureUtil.compress(file.getBitmap()), imgName);
                String mSavePicStr = FileUtils.SDPATH + imgName + ".jpg";
                selectedList.add(mSavePicStr);
            }

        }
        if(selectedList.size() > 0){
            // Both branches of this method report true; the joined string carries the actual
            // result.
            FileUtils.fileUpload(ExChangeSkillActivity.this, "article", selectedList, new FileUploadCallBack() {
                @Override
                public void success(List<String> successList) {
                    String picStr = "";
                    // Joins the returned URLs with commas and drops the trailing one, so [a, b]
                    // yields "a,b"; an empty or null list yields "".
                    if(successList != null && successList.size() > 0){
                        for(String s:successList){
                            picStr = picStr + s + ",";
                        }
                    }
                    if(!TextUtils.isEmpty(picStr)){
                        picStr = picStr.substring(0,picStr.length() - 1);
                    }
                    cb.onResult(true,picStr);
                }
            });
        }else{
            cb.onResult(true,"");
        }
    }

    /**
     * Checks the selections before any upload: each list needs at least one selected skill and
     * neither may have more than five. Names are joined with commas and the trailing comma is
     * trimmed, so selected Java and Go give "Java,Go". The loading dialog shown here is dismissed
     * in doPublish's response or when the upload reports failure.
     */
    private void publisSkill() {
        String skill_goodat_str = "";
        String skill_want_str = "";
        int canNum = 0;
        for(SkillBean bean:mCanSkillBeanList){
            if(!TextUtils.isEmpty(bean.name) && bean.isHas == 1){
                skill_goodat_str = skill_goodat_str + bean.name + ",";
                canNum++;
            }
        }

        if(TextUtils.isEmpty(skill_goodat_str)){
            showResult(getString(R.string.exchange_save_can_error));
            return;
        }
        int wantNum = 0;
        for(SkillBean bean:mWantSkillBeanList){
            if(!TextUtils.isEmpty(bean.name) && bean.isHas == 1){
                skill_want_str = skill_want_str + bean.name + ",";
                wantNum++;
            }
        }

        if(TextUtils.isEmpty(skill_want_str)){
            showResult(getString(R.string.exchange_save_want_error));
            return;
        }
        // The limit is checked after both emptiness checks, so an empty list reports its own
        // message first; six selected can-skills trigger skill_num_selecte_limit.
        if(canNum > 5 || wantNum > 5){
            showResult(getString(R.string.skill_num_selecte_limit));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("skill_goodat_str",skill_goodat_str.substring(0,skill_goodat_str.length() - 1));
        map.put("skill_want_str",skill_want_str.substring(0,skill_want_str.length() - 1));
        mLoading.show();
        uploadImgs((success,imgStr) -> {
            if(success){
                doPublish(map,imgStr);
            }else{
                mLoading.dismiss();
            }
        });
    }

    /**
     * Routes the system back action through the same confirmation as the title bar instead of
     * finishing at once.
     */
    @Override
    public void onBackPressed() {
        showCancleAlert();
    }

    /**
     * Adds the uploaded image string and the trimmed note to the form, then submits it. On success
     * it posts an RxNotice on RxBus for other listeners and closes; otherwise it shows the error
     * and stays open so the user can retry.
     */
    private void doPublish(Map<String, String> map,String imgStr) {
        String remark = mBinding.noteEv.getText().toString().trim();

        map.put("img_str",imgStr);
        map.put("remark",remark);
        mRepository.exchangeAdd(map, (baseBean) -> {
            mLoading.dismiss();
            if(baseBean != null && baseBean.isSuccess()){
                showResult(getString(R.string.add_skill_publish_successs));
                RxBus.getInstance().post(new RxNotice(8));
                finish();
            }else{
                showErrorResult(baseBean);
            }
        });
    }

    /**
     * Fires two independent requests, one per list, and clears each list before its request so old
     * and new entries are not mixed. Each callback dismisses the loading dialog, so it closes when
     * the first response arrives.
     */
    private void getSkillsData() {
        mWantSkillBeanList.clear();
        mLoading.show();

        // Wanted skills keep the isHas values from the response.
        mRepository.getSkillLists(null,(baseBean) -> {
            mLoading.dismiss();
            if(baseBean != null && baseBean.isSuccess()){
                if(baseBean.getData() != null && baseBean.getData().size() > 0){
                    mWantSkillBeanList.addAll(baseBean.getData());
                }
                mWantSkillAdapter.notifyDataSetChanged();
            }else{
                showErrorResult(baseBean);
            }
        });

        mCanSkillBeanList.clear();

        mRepository.getCanSkillLists(null, (baseBean) -> {
            mLoading.dismiss();
            if(baseBean != null && baseBean.isSuccess()){
                if(baseBean.getData() != null && baseBean.getData().size() > 0){
                    mCanSkillBeanList.addAll(baseBean.getData());
                    // Every returned can-skill is forced to selected, so the user's existing
                    // skills go into the publish unless tapped off.
                    for (int j=0;j<mCanSkillBeanList.size();j++){
                        mCanSkillBeanList.get(j).isHas = 1;
                    }
                }
                mCanSkillAdapter.notifyDataSetChanged();
            }else{
                showErrorResult(baseBean);
            }
        });

    }

    /**
     * Adds returned images to tempSelectBitmap and refreshes the image grid; other request codes
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case TAKE_CAMERA:
                if(resultCode == Activity.RESULT_OK){
                    // Camera results are dropped once MAX_IMG_COUNT images are attached. The
                    // Bitmap from the intent extras is written under FileUtils.SDPATH with a
                    // millisecond timestamp name, and the saved file's byte length becomes the
                    // size that uploadImgs checks later.
                    if(tempSelectBitmap.size() < MAX_IMG_COUNT){
                        String imgName = String.valueOf(System.currentTimeMillis());
                        FileUtils.saveBitmap(((Bitmap) data.getExtras().get("data")), imgName);
                        String mSavePicStr = FileUtils.SDPATH + imgName + ".jpg";
                        LocalFile imagesBean = new LocalFile();
                        imagesBean.setOriginalUri(mSavePicStr);
                        imagesBean.setIshttp(false);
                        File f = new File(imagesBean.getOriginalUri());
                        imagesBean.setSize(String.valueOf(f.length()));
                        tempSelectBitmap.add(imagesBean);
                        mSkillPulishImgAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case TAKE_PICTURES:
                // Gallery picks are added as returned, since the picker was already limited to the
                // remaining slots in showPicPop; no size is set here, so uploadImgs re-encodes
                // these.
                if(data != null){
                    List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
                    for(int i=0;i < mediaList.size();i++ ){
                        LocalFile imagesBean = new LocalFile();
                        imagesBean.setOriginalUri(ImagePicker.getPicAddress(mediaList.get(i).getPath()));
                        imagesBean.setThumbnailUri(mediaList.get(i).getCompressPath());
                        tempSelectBitmap.add(imagesBean);
                    }
                    mSkillPulishImgAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     *弹出拍照和相册选择窗口
     */
    final void showPicPop() {
        // Inflates a bottom popup with camera, gallery and cancel buttons; it is reached through
        // PicPermissionListener after the permissions are granted.
        View view = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);
        view.findViewById(R.id.btn1).setOnClickListener(v -> {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, TAKE_CAMERA);
            mPicPopWin.dismiss();
        });
        view.findViewById(R.id.btn2).setOnClickListener(v ->{
            mPicPopWin.dismiss();
            // Requests only the remaining slots; with one image attached, the picker allows 3 - 1
            // = 2.
            ImagePicker.from(ExChangeSkillActivity.this).getMatisseLocalImg(TAKE_PICTURES,MAX_IMG_COUNT - tempSelectBitmap.size());
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> mPicPopWin.dismiss());
        // The popup is focusable, so it takes touches and can be dismissed. The window behind is
        // dimmed to half alpha while it shows and restored by the dismiss listener, which runs for
        // every button because each one ends in dismiss.
        mPicPopWin = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPicPopWin.setAnimationStyle(R.style.dialogAnim);
        mPicPopWin.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        AllUtils.backgroundAlpha(0.5f, getWindow());
        mPicPopWin.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPicPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AllUtils.backgroundAlpha(1f, getWindow());
            }
        });
    }

    /**
     * Result of uploadImgs: a success flag and the comma-joined uploaded paths that doPublish
     * sends.
     */
    public interface UpoloadImgCallBack{
        void onResult(boolean isSuccess,String imgStr);
    }
}
