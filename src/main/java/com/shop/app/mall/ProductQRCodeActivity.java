/*
 * Shows a product's QR card and lets the user save the code to the gallery or send it to a
 * contact. setView reads the logo, name, price or points, seller name and the string to encode
 * from the launching Intent, initView binds the views, and initData fills them and generates the
 * QR bitmap. The title bar's right button opens a bottom popup whose save and send buttons first
 * request write-storage permission. Both then go through doSave, which writes the bitmap as a JPEG
 * into the public DCIM folder and reports back through FileSaveResult. The popup halves the window
 * alpha while it is shown and restores it on dismiss.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.shop.app.R;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.base.PermissionListener;
import common.app.base.share.qr.QrCodeUtils;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;
import common.app.utils.GlideUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品二维码
 */

public class ProductQRCodeActivity extends BaseActivity implements View.OnClickListener {

    TitleBarView titleBar;

    ImageView productLogoImg;

    TextView productNameText;

    TextView productPriceYext;

    TextView productSuuperNameText;

    ImageView qrcodeImg;

    /**
     * These strings start empty, but setView overwrites them with getStringExtra, which returns
     * null for a missing extra.
     */
    private String logoUrl = "";
    private String qrcodeUrl = "";
    private String productName = "";
    private String productPrice = "";
    private String businessName = "";
    /**
     * sell_type picks the price label in initData: 2 shows the points in score, and any other
     * value (0 when the extra is absent) shows productPrice with a yuan sign.
     */
    int sell_type;
    String score;
    private PopupWindow popupWindow;
    private View popView;




    private final String CAMERA_PATH = "/Camera";
    /**
     * Generated once in initData and read by doSave; if generation returned null, both save and
     * send end with saved=false and no toast.
     */
    private Bitmap mQRBitmap;
    /**
     * Only external-storage write is requested, and it is requested before both save and send.
     */
    private String[] MUST_PERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};


    /**
     * Reads every extra and returns the layout id; the empty catch means a failing read still lets
     * the layout inflate with whatever fields were already assigned.
     */
    @Override
    public int setView() {
        try {
            logoUrl = getIntent().getStringExtra("logoUrl");
            sell_type = getIntent().getIntExtra("sell_type",0);
            score = getIntent().getStringExtra("score");
            qrcodeUrl = getIntent().getStringExtra("qrcodeUrl");
            productName = getIntent().getStringExtra("productName");
            productPrice = getIntent().getStringExtra("productPrice");
            businessName = getIntent().getStringExtra("businessName");
            Log.d("ProductQRCodeActivity", "logoUrl="+logoUrl+",qrcodeUrl="+qrcodeUrl);
        }catch (Exception e){

        }
        return R.layout.activity_qr_code;
    }



    @Override
    protected void initView() {
        super.initView();
        titleBar = (TitleBarView) findViewById(R.id.title_bar);
        productLogoImg = (ImageView) findViewById(R.id.product_logo);
        productNameText = (TextView) findViewById(R.id.product_name);
        productPriceYext = (TextView) findViewById(R.id.product_price);
        productSuuperNameText = (TextView) findViewById(R.id.product_suuper_name);
        qrcodeImg = (ImageView) findViewById(R.id.qrcode);
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                pop();
            }
        });
        titleBar.setRightImgVisable(true);
        GlideUtil.showImg(this, logoUrl, productLogoImg);


        // The QR encodes qrcodeUrl; a null bitmap leaves the image empty and makes every later
        // save or send report failure.
        mQRBitmap = QrCodeUtils.creatQRCodeImg(qrcodeUrl);
        qrcodeImg.setImageBitmap(mQRBitmap);

        productNameText.setText(productName);
        // Example: sell_type 2 with score "150" shows the mall_sorce text, a colon and 150;
        // sell_type 0 with productPrice "9.90" shows ¥9.90.
        if(sell_type==2){
            productPriceYext.setText(getString(R.string.mall_sorce)+":"+score);
        }else{
            productPriceYext.setText("¥"+productPrice);
        }

        productSuuperNameText.setText(businessName);
    }

    /**
     * Clicks arrive only from the three popup buttons registered in pop(), so popupWindow already
     * exists when btn_cancel is handled.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.save) {
            requestRuntimePermisssions(MUST_PERMISSION, new PermissionListener() {
                @Override
                public void onGranted() {
                    saveQr();
                }

                // A denial does nothing, so the popup stays open and nothing is written.
                @Override
                public void onDenied(List<String> deniedPermission) {
                }
            });
        } else if (id == R.id.send) {
            requestRuntimePermisssions(MUST_PERMISSION, new PermissionListener() {
                @Override
                public void onGranted() {
                    sendToFriends();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                }
            });
        } else if (id == R.id.btn_cancel) {
            popupWindow.dismiss();
        }
    }

    /**
     * On a successful write, opens the forward screen by class name with a two-item list: a
     * share-type marker followed by the absolute file path.
     */
    private void sendToFriends() {
        doSave((saved, path, fileName) -> {
            if (saved) {
                ArrayList<String> objects = new ArrayList<>();
                objects.add("SHARETYPE_IMG");
                objects.add(path);
                ActivityRouter.startArrayStrContentActivity(ProductQRCodeActivity.this, "messager.app.im.ui.fragment.conversion.forward.ForwardFragment", objects);
            }
        });
    }

    /**
     * Copies the written DCIM file into the media store under the account name as title, then asks
     * the scanner to index the path.
     */
    private void saveQr() {
        doSave((saved, path, fileName) -> {
            if (saved) {
                try {
                    //保存至图库
                    MediaStore.Images.Media.insertImage(getContentResolver(), path, fileName, null);
                } catch (FileNotFoundException e) {
                    // A failed media-store insert is only logged; the scan broadcast and success
                    // message still follow.
                    e.printStackTrace();
                }
                //通知图库更新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                showResult(getString(R.string.person_qr_save_success) + path);
            }

        });
    }


    /**
     * The file is named after the account's inner account, or "xsy" when no account exists, so
     * each save replaces the previous file for that account; e.g. inner account u1001 gives
     * DCIM/u1001.jpg and fileName u1001.
     */
    private void doSave(FileSaveResult result) {
        if (mQRBitmap == null) {
            //初始化图片失败
            result.onSave(false, null, null);
            return;
        }

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        Account account = AppApplication.getInstance().getAccount();
        String accountName;
        if (account != null) {
            accountName = account.getInnerAccount();
        } else {
            accountName = "xsy";
        }
        try {
            File file = new File(path, accountName + ".jpg");
            // The old file is deleted first so the new JPEG fully replaces it.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 100, the highest the compress call accepts.
            mQRBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            // The callback gets the absolute path and the bare account name, which saveQr uses as
            // the gallery title.
            result.onSave(true, file.getAbsolutePath(), accountName);
        } catch (FileNotFoundException e) {
            // Both failure branches show the save-failed toast and report false, so the callers do
            // nothing further.
            e.printStackTrace();
            showResult(getString(R.string.person_qr_save_fail));
            result.onSave(false, null, null);
        } catch (IOException e) {
            e.printStackTrace();
            showResult(getString(R.string.person_qr_save_fail));
            result.onSave(false, null, null);
        }

    }


    /**
     * filePath and fileName are null whenever saved is false.
     */
    private interface FileSaveResult {
        public void onSave(boolean saved, String filePath, String fileName);
    }


    /**
     * Builds the popup view and window lazily on the first tap and reuses them afterwards, so the
     * button listeners and the dismiss listener are installed only once; the transparent
     * background drawable is set before showing.
     */
    private void pop() {
        if (popupWindow == null) {
            if (popView == null) {
                popView = LayoutInflater.from(this).inflate(R.layout.myqr_pop,
                        null);
                popView.findViewById(R.id.save).setOnClickListener(this);
                popView.findViewById(R.id.send).setOnClickListener(this);
                popView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            }
            popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.dialogAnim);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            backgroundAlpha(0.5f);
            popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

            // The dismiss listener undoes the 0.5 dimming for this and every later showing.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1.0f);
                }
            });
        } else {
            backgroundAlpha(0.5f);
            popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        }

    }


    /**
     * Sets the alpha of the whole activity window: 0.5 while the popup is up, 1.0 after it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


}
