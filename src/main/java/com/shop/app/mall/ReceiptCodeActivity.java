/*
 * Shows a receipt QR code for a shop (type 1) or a consumer (type 0, the default), chosen by the
 * launching Intent. initView draws the code from the cached account through init, then refreshes
 * that account from the user-info request and redraws. The title bar's right button opens
 * ReceiptCodeSettingActivity for an amount and a note. onActivityResult displays them and asks the
 * server for an amount-specific code string, whose bitmap replaces the current one on success.
 * Save snapshots the download view and, after write permission, stores it in public storage. Rx
 * subscriptions are collected in mDisposable and cleared in onDestroy.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.google.gson.Gson;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.databinding.ActivityReceiptCodeBinding;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.base.PermissionListener;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.bean.Result;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.share.qr.QrCodeUtils;
import common.app.base.them.Eyes;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.model.CommonDataRepository;
import common.app.my.Web;
import common.app.ui.view.TitleBarView;
import common.app.utils.FileUtils;
import common.app.utils.LocationUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReceiptCodeActivity extends common.app.mall.BaseActivity<ActivityReceiptCodeBinding> implements View.OnClickListener {
    private MallApi mApi= new MallApi();
    private Intent intent;
    private Gson gson = new Gson();
    /**
     * Shared by three writers: init and both server responses set the bare QR, and getCreatePoster
     * replaces it with a snapshot of downView before saving.
     */
    private Bitmap mQRBitmap;//二维码
    /**
     * Both values come only from the settings screen result. nojoin is sent as "remark" for
     * consumers and as "fixed" for shops.
     */
    private String xiaofei = "";//消费金额
    private String nojoin = "";//备注
    private int type = 0;
    private String[] MUST_PERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Captured when the activity is constructed. getQrInfo updates this same object. init and
     * onClick read it without a null check, so the screen needs a signed-in account.
     */
    private Account account = AppApplication.getInstance().getAccount();
    /**
     * Passed as wallet_type when the balance record screen is opened.
     */
    private String KEY_MONEY="money";
    private CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void initView() {
        super.initView();
        // On every version except 5.1, the status bar is made translucent and the top view is
        // padded by its height so content starts below it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            Eyes.setTranslucent(this);
            mBinding.top.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        }
        // Read before init because init chooses the code and title by it.
        type = getIntent().getIntExtra("type", 0);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                intent = new Intent(ReceiptCodeActivity.this, ReceiptCodeSettingActivity.class);
                intent.putExtra("type", type);
                // Request code 1000 is not checked in onActivityResult, which only requires
                // RESULT_OK and non-null data.
                startActivityForResult(intent, 1000);
            }
        });

        mBinding.saveQrcode.setOnClickListener(this);
        mBinding.receiptJieshao.setOnClickListener(this);
        mBinding.receiptHistory.setOnClickListener(this);
        // init draws immediately from the cached account; getQrInfo redraws once fresh user info
        // arrives.
        init();
        getQrInfo();
    }

    //初始化二维码
    private void init(){
        // Type 1 encodes account.getQrcode with the shop title, and any other type encodes
        // getQrcode_user. Each run hides both setting panels and restores the account code,
        // replacing any amount-specific code.
        String qrcodetype;
        if(type == 1){//商家
            qrcodetype = account.getQrcode();
            mBinding.titleBar.setText(getString(R.string.mall_176));
        }else {
            qrcodetype = account.getQrcode_user();
            mBinding.titleBar.setText(getString(R.string.mall_178));
        }
        mBinding.userSetting.setVisibility(View.GONE);
        mBinding.businessSetting.setVisibility(View.GONE);
        mBinding.userName.setText(account.nickName);
        mQRBitmap = QrCodeUtils.creatQRCodeImg(qrcodetype);
        mBinding.downImg.setImageBitmap(mQRBitmap);
        mBinding.qrcode.setImageBitmap(mQRBitmap);
    }

    private void getQrInfo(){
        // Only a successful result with non-null data copies is_shop, qrcode and quick_pay into
        // the shared account and redraws. qrcode_user is not refreshed, so the consumer code is
        // redrawn from the cached value.
        CommonDataRepository.getInstance().getUserInfo(null,null, new Consumer<Result<UserInfo>>() {
            @Override
            public void accept(Result<UserInfo> userInfoEntity) throws Exception {
                if(userInfoEntity != null && userInfoEntity.isSuccess()){
                    UserInfo info = userInfoEntity.getData();
                    if(info != null){
                        account.setIs_shop(info.getIs_shop());
                        account.setQrcode(info.getQrcode());
                        account.setQuick_pay(info.getQuick_pay());
                        init();
                    }
                }
            }
        });
    }

    /**
     * The TreeMap keeps parameter keys sorted. Example: consumer, amount 20, note lunch sends
     * {remark=lunch, total=20} to the user endpoint. Any type other than 0 sends {fixed=...,
     * total=...} to the business endpoint.
     */
    private void getdata(){
        Map<String, Object> tree = new TreeMap<>();
        tree.put("total", xiaofei);
        if(type == 0){//消费者
            tree.put("remark", nojoin);
            getPersonQrcode(tree);
        }else {//商家
            tree.put("fixed", nojoin);
            getBusinessQrcode(tree);
        }
    }

    //商家二维码
    private void getBusinessQrcode(Map<String, Object> tree){
        // The dialog shown here is dismissed in onNexts. Passing mDisposable lets onDestroy cancel
        // the request. Status 1 means success, and the returned data is read as a string and
        // encoded.
        myProgressDialog.show();
        mApi.getBusinessQrcode(tree)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(ReceiptCodeActivity.this,mDisposable){
                    @Override
                    public void onNexts(BaseEntity baseEntity) {
                        myProgressDialog.dismiss();
                        if (baseEntity.getStatus() == 1) {
                            Bitmap bitmap = QrCodeUtils.creatQRCodeImg(baseEntity.getData().getAsString());
                            // A string that fails to encode keeps the previous code on screen.
                            if (bitmap == null) {
                                return;
                            }
                            mQRBitmap = bitmap;
                            mBinding.downImg.setImageBitmap(mQRBitmap);
                            mBinding.qrcode.setImageBitmap(mQRBitmap);
                        } else {
                            ToastUtil.showToast(baseEntity.getInfo());
                        }
                    }
                });
    }
    //消费者二维码
    private void getPersonQrcode(Map<String, Object> tree){
        // Same flow as the business request, against the user endpoint.
        myProgressDialog.show();
        mApi.getUserQrcode(tree)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(ReceiptCodeActivity.this,mDisposable){
                    @Override
                    public void onNexts(BaseEntity baseEntity) {
                        myProgressDialog.dismiss();
                        if (baseEntity.getStatus() == 1) {
                            Bitmap bitmap = QrCodeUtils.creatQRCodeImg(baseEntity.getData().getAsString());
                            if (bitmap == null) {
                                return;
                            }
                            mQRBitmap = bitmap;
                            mBinding.downImg.setImageBitmap(mQRBitmap);
                            mBinding.qrcode.setImageBitmap(mQRBitmap);
                        } else {
                            ToastUtil.showToast(baseEntity.getInfo());
                        }
                    }
                });
    }

    //保存图片,下载二维码
    private void getCreatePoster() {
        // The snapshot replaces mQRBitmap before permission is asked, so it stays in place even if
        // permission is denied. The bare QR only returns when init or a server response runs
        // again.
        mQRBitmap = LocationUtil.getViewBitmap(mBinding.downView);
        requestRuntimePermisssions(MUST_PERMISSION, new PermissionListener() {
            @Override
            public void onGranted() {
                saveQr();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.save_qrcode) {
            getCreatePoster();
        } else if (id == R.id.receipt_jieshao) {
            Web.startWebActivity(ReceiptCodeActivity.this, HttpMethods.BASE_SITE+"wap/#/user/receivables/intro",getString(R.string.mall_181), null);
        } else if (id == R.id.receipt_history) { //收钱记录
            // "offline" in either the qrcode type or is_shop opens the quick-pay record screen;
            // otherwise the balance record opens with the money wallet type and balance title.
            // Both screens are resolved by class-name strings.
            if("offline".equals(account.getQrcode_type()) || "offline".equals(account.getIs_shop())){
                intent = ActivityRouter.getIntent(ReceiptCodeActivity.this, "com.app.my.quickpayrecord.QuikPayRecordActivity");
                startActivity(intent);
            }else {
                intent= ActivityRouter.getIntent(this,"com.app.my.Consumption");
                intent.putExtra("wallet_type",KEY_MONEY);
                intent.putExtra("wallet_title",getString(R.string.lbl_balance));
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            xiaofei = data.getStringExtra("xiaofei");
            nojoin = data.getStringExtra("nojoin");
            if(type == 0){//消费者
                mBinding.userSetting.setVisibility(View.VISIBLE);
                // The consumer panel shows the amount with a yuan sign plus the note. The shop
                // panel shows the raw amount and the not-joined amount.
                mBinding.xiaofeiPrice2.setText("¥"+xiaofei);
                mBinding.remarks.setText(nojoin);
            }else {//商家
                mBinding.businessSetting.setVisibility(View.VISIBLE);
                mBinding.xiaofeiPrice.setText(xiaofei);
                mBinding.notJoinMoney.setText(nojoin);
            }
            // Asks the server for a code that carries the values just entered.
            getdata();
        }
    }

    private void saveQr() {
        if (mQRBitmap == null) {
            ToastUtil.showToast(getString(R.string.mall_183));
            return;
        }

        try {
            // Any failure while writing is swallowed with no message.
            String path = FileUtils.fileSaveToPublic(mQRBitmap);
            showResult(getString(R.string.person_qr_save_success)+path);
        }catch (Exception e){

        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // clear disposes pending subscriptions so their callbacks no longer reach views after
        // destroy.
        if (mDisposable != null)
            mDisposable.clear();
    }
}
