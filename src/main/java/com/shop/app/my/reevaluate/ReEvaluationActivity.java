/*
 * Collects follow-up reviews for the order products passed in the intent and submits them. The
 * adapter gathers text and images per list position; a submit builds one item per `eval_id`,
 * queues a batch for each product with images, and the handler uploads those batches one after
 * another. Each finished upload writes the returned image URLs into its item, and an empty queue
 * triggers the final submit, which sends one item or all items through the presenter. Image
 * picking runs from the adapter callback through a permission request, a bottom popup and
 * `onActivityResult`, which hands the picked paths back to the adapter's listener.
 */
package com.shop.app.my.reevaluate;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.shop.app.R;
import com.shop.app.databinding.ActivityOrderReevaluationBinding;
import com.shop.app.my.reevaluate.adapter.ReEvaluationAdapter;
import com.shop.app.pojo.Order;
import com.shop.app.pojo.ReEvaluationData;

import common.app.base.base.PermissionListener;
import common.app.base.model.http.bean.Result;
import common.app.mall.BaseActivity;
import common.app.my.localalbum.LocalAlbum;
import common.app.my.localalbum.bean.LocalFile;
import common.app.my.localalbum.utils.LocalImageHelper;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;
import common.app.utils.FileUtils;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//追评界面
public class ReEvaluationActivity extends BaseActivity<ActivityOrderReevaluationBinding> implements ReEvaluationContract.View {

    /**
     * Intent extra key for the parcelable list of order products to review.
     */
    public static String KEY_ORDER_PRODUCTS = "orderProducts";
    protected MyProgressDialog mProgressDialog;
    /**
     * Set by each `getImg` call, so picked images always go to the listener of the most recent
     * request.
     */
    ReEvaluationAdapter.OnGetImgsListner mOnGetImgsListner;
    /**
     * Indexed by adapter position when `doSubmit` looks up `eval_id`.
     */
    public List<Order.OrderProduct> mOrderProducts;
    private PopupWindow mPicPopWin;
    private ReEvaluationContract.Presenter mPresenter;
    private ReEvaluationAdapter mReEvaluationAdapter;

    /**
     * Keyed by `eval_id`; two positions with the same `eval_id` leave only the later one, because
     * `put` overwrites.
     */
    private Map<String, ReEvaluationData.ReEvluateItem> mReEvluateItemsMap = new HashMap<>();
    /**
     * Queue of per-product image batches, consumed from the front one batch at a time. It is
     * cleared at the start of each submit, so batches from an earlier attempt are not queued again.
     */
    List<SyneUploadUtils> redayToUpload = new ArrayList<>();


    @Override
    public void initView() {
        // An empty or missing list shows a message and finishes; `mPresenter` then stays null,
        // which makes `initData` return early.
        List<Order.OrderProduct> orderProducts = getIntent().getParcelableArrayListExtra(KEY_ORDER_PRODUCTS);
        mOrderProducts = orderProducts;
        if (orderProducts == null || orderProducts.size() == 0) {
            showResult(getString(R.string.order_info_null));
            finish();
            return;
        }
        mPresenter = new ReEvaluationPresenter(this);
    }

    @Override
    public void initData() {
        if (mPresenter == null) {
            return;
        }
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void rightClick() {
                doSubmit();
            }

            @Override
            public void leftClick() {
                showCancleAlert();
            }
        });

        mReEvaluationAdapter = new ReEvaluationAdapter(this, mOrderProducts);
        mReEvaluationAdapter.setSelectImgCallBack(mSelectImgCallBack);
        mBinding.listview.setAdapter(mReEvaluationAdapter);

    }

    private void doSubmit() {
        if (mReEvaluationAdapter == null) {
            return;
        }
        // Keys are adapter positions and values hold the text and image paths entered there.
        Map<Integer, ReEvaluationAdapter.EvluateContent> map = mReEvaluationAdapter.getEvluateMap();
        if (map == null || map.size() == 0) {
            showResult(getString(R.string.mall_428));
            return;
        }
        // Both collections are rebuilt from scratch on each submit, so a retry after a failed or
        // aborted attempt starts clean.
        mReEvluateItemsMap.clear();
        redayToUpload.clear();
        for (Map.Entry<Integer, ReEvaluationAdapter.EvluateContent> entry : map.entrySet()) {
            Integer position = entry.getKey();
            ReEvaluationAdapter.EvluateContent evluate = entry.getValue();
            // A position with no entry contributes no item.
            if (evluate == null) {
                continue;
            }
            // One empty text aborts the whole submit with a message, even if other positions are
            // filled in.
            if (TextUtils.isEmpty(evluate.content)) {
                showResult(getString(R.string.mall_429));
                return;
            }
            String eval_id = mOrderProducts.get(position).eval_id;
            ReEvaluationData.ReEvluateItem item = new ReEvaluationData.ReEvluateItem();
            item.eval_id = eval_id;
            item.zhui_content = evluate.content;
            mReEvluateItemsMap.put(eval_id, item);
            // Only products that have images get a batch; the rest are submitted with text alone.
            if (evluate.imgs != null && evluate.imgs.size() > 0) {
                redayToUpload.add(new SyneUploadUtils(eval_id, evluate.imgs));
            }
        }

        // With images, the handler drives the uploads and calls `submit` once the queue is empty;
        // without images, the submit happens right away.
        if (redayToUpload != null && redayToUpload.size() > 0) {
            mHandler.sendEmptyMessage(MSG_UPLOAD_NEXTIMG);
        } else {
            submit();
        }
    }

    /**
     * With one item it uses the single-item call; with two or more it sends all items in one
     * batch, and with an empty map it sends nothing.
     */
    private void submit() {
        if (mReEvluateItemsMap.size() > 0) {
            //都要转化成list
            List<ReEvaluationData.ReEvluateItem> list = new ArrayList<>();
            for (Map.Entry<String, ReEvaluationData.ReEvluateItem> entry : mReEvluateItemsMap.entrySet()) {
                ReEvaluationData.ReEvluateItem item = entry.getValue();
                list.add(item);
            }
            if (list.size() == 1) {
                mPresenter.doSubmitOneEvluate(list.get(0));
            } else {
                mPresenter.doSubmitAllEvluates(list);
            }
        }

    }

    @Override
    public void showReEvluateProducts() {
    }

    @Override
    public void submitSuccess() {
        // Shows a success message and returns RESULT_OK to the calling screen before closing.
        showResult(getString(R.string.mall_430));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading(String msg) {
        if (mProgressDialog == null) {
            if (TextUtils.isEmpty(msg)) {
                mProgressDialog = new MyProgressDialog(this, getString(R.string.hold_on));
            } else {
                mProgressDialog = new MyProgressDialog(this, msg);
            }
        } else if (!TextUtils.isEmpty(msg)) {
            mProgressDialog.setMsg(msg);
        }
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showErrorResult(Result result, String msg) {
        if (result != null && !TextUtils.isEmpty(result.getInfo())) {
            showResult(result.getInfo());
        } else if (!TextUtils.isEmpty(msg)) {
            showResult(msg);
        }
    }

    @Override
    public void onBackPressed() {
        showCancleAlert();
    }

    private void showCancleAlert() {
        MyAlertDialog alertDialog = new MyAlertDialog(this, getString(R.string.exchange_cancel_alert));
        alertDialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                alertDialog.dismiss();
                finish();
            }

            @Override
            public void No() {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The camera returns a thumbnail bitmap in the "data" extra; it is saved under the
            // current time in milliseconds, and the path is built as `FileUtils.SDPATH` plus that
            // name plus ".jpg".
            case TAKE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String localImgName = String.valueOf(System.currentTimeMillis());
                        FileUtils.saveBitmap((Bitmap) data.getExtras().get("data"), localImgName);
                        String file = FileUtils.SDPATH + localImgName + ".jpg";
                        List<String> list = new ArrayList<>();
                        list.add(file);
                        if (mOnGetImgsListner != null) {
                            mOnGetImgsListner.onGetImgs(list);
                        }
                    }
                }
                break;
            // The album result is read from `LocalImageHelper`'s checked items; each item's
            // original URI is passed on, and an empty selection delivers nothing.
            case TAKE_PICTURES:
                LogUtil.d("log", "local img:" + LocalImageHelper.getInstance().getCheckedItems().size());
                if (LocalImageHelper.getInstance() != null && LocalImageHelper.getInstance().getCheckedItems() != null) {
                    if (LocalImageHelper.getInstance().getCheckedItems().size() > 0) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < LocalImageHelper.getInstance().getCheckedItems().size(); i++) {
                            LocalFile file = LocalImageHelper.getInstance().getCheckedItems().get(i);
                            String url = file.getOriginalUri();
                            list.add(url);
                        }
                        //用接口回调方式返回获取到的图片
                        if (mOnGetImgsListner != null) {
                            if (list.size() > 0) {
                                mOnGetImgsListner.onGetImgs(list);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    //异步上传图片
    private final int MSG_UPLOAD_NEXTIMG = 100;
    /**
     * Takes the batch at the front of the queue and uploads it; its completion removes that batch
     * and posts the next message. For example, with batches A and B it uploads A, removes it,
     * uploads B, removes it, and then calls `submit` on the now-empty queue.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPLOAD_NEXTIMG:
                    if (redayToUpload != null && redayToUpload.size() > 0) {
                        LogUtil.d("log", "handMSG_UPLOAD_NEXTIMG" + redayToUpload.size());
                        SyneUploadUtils upLoad = redayToUpload.get(0);
                        upLoad.upload(() -> {
                            redayToUpload.remove(0);
                            // Clearing any pending message before posting keeps exactly one
                            // queued, so only one batch is uploaded at a time and none is started
                            // twice.
                            if (mHandler.hasMessages(MSG_UPLOAD_NEXTIMG)) {
                                mHandler.removeMessages(MSG_UPLOAD_NEXTIMG);
                            }
                            mHandler.sendEmptyMessage(MSG_UPLOAD_NEXTIMG);
                        });
                    } else {
                        LogUtil.d("log", "handMSG_UPLOAD_NEXTIMG 0");
                        submit();
                    }
                    break;
            }
        }
    };

    //异步上传图片的一个工具类
    public class SyneUploadUtils {

        /**
         * Links a product's `eval_id` to the local image paths that must be uploaded before its
         * item is submitted.
         */
        public String eval_id;
        public List<String> imgs;
        public int next;

        public SyneUploadUtils(String eval_id, List<String> imgs) {
            this.eval_id = eval_id;
            this.imgs = imgs;
        }

        /**
         * The presenter uploads the paths, and the returned URLs are joined with commas into the
         * item's `zhui_img`; for example ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg". The item is
         * looked up in `mReEvluateItemsMap`, which `doSubmit` fills before queuing.
         */
        public void upload(UploadResult uploadResult) {
            mPresenter.uploadImgs(ReEvaluationActivity.this, imgs, getImgs -> {
                    ReEvaluationData.ReEvluateItem item = mReEvluateItemsMap.get(eval_id);
                    item.zhui_img = TextUtils.join(",", getImgs);
                    uploadResult.onSuccess();
            });
        }
    }

    /**
     * Completion hook that the handler uses to advance the upload queue.
     */
    public interface UploadResult {
        void onSuccess();
    }

    /**
     * Request codes matched in `onActivityResult` to tell camera results from album results.
     */
    private final int TAKE_CAMERA = 100;
    private final int TAKE_PICTURES = 200;
    /**
     * Both camera and storage permissions are requested before the picker popup opens.
     */
    private String[] PIC_STORAGE_PERMISSION = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //获取图片的回调函数--点击加号，弹出window
    public ReEvaluationAdapter.SelectImgCallBack mSelectImgCallBack = new ReEvaluationAdapter.SelectImgCallBack() {
        @Override
        public void getImg(int position, int num, ReEvaluationAdapter.OnGetImgsListner listner) {
            mOnGetImgsListner = listner;
            // The popup opens only after the permissions are granted; a denial does nothing, so no
            // images are returned.
            requestRuntimePermisssions(PIC_STORAGE_PERMISSION, new PermissionListener() {
                @Override
                public void onGranted() {
                    showPicPop(num);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                }
            });
        }
    };

    /**
     * Builds a new popup on every call. The album button clears previously checked items first, so
     * `onActivityResult` reads only the new selection.
     */
    private void showPicPop(int num) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);
        popupView.findViewById(R.id.btn1).setOnClickListener(v -> {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, TAKE_CAMERA);
            mPicPopWin.dismiss();
        });
        popupView.findViewById(R.id.btn2).setOnClickListener(v -> {
            if (LocalImageHelper.getInstance() != null) {
                if (LocalImageHelper.getInstance().getCheckedItems() != null) {
                    LocalImageHelper.getInstance().getCheckedItems().clear();
                }
            }
            Intent intent = new Intent(this, LocalAlbum.class);
            intent.putExtra("num", num);
            startActivityForResult(intent, TAKE_PICTURES);
            mPicPopWin.dismiss();
        });
        popupView.findViewById(R.id.btn_cancel).setOnClickListener(v -> mPicPopWin.dismiss());
        mPicPopWin = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPicPopWin.setAnimationStyle(R.style.dialogAnim);
        mPicPopWin.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Dims the window behind the popup; the dismiss listener below restores full opacity
        // however the popup is closed.
        AllUtils.backgroundAlpha(0.5f, getWindow());//添加黑色半透明背景
        mPicPopWin.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        mPicPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AllUtils.backgroundAlpha(1f, getWindow());//取消黑色半透明背景
            }
        });
    }
}
