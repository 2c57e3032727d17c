/*
 * Displays a QR code and lets the user save it or share it as an image. getData either loads the
 * image at the path passed under KEY_QR_PATH or, when no path is given, generates the signed-in
 * user's code from innerAccount, and keeps the bitmap in mQRBitmap. The save and share buttons,
 * and the same actions in a bottom popup opened from the title bar's right button, first request
 * write-storage permission. Saving goes through FileUtils, while sharing writes a JPEG through
 * doSave and forwards its path to a chat forward screen.
 */
package com.app.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.R;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.base.PermissionListener;
import common.app.base.share.qr.QrCodeUtils;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;
import common.app.utils.FileUtils;
import common.app.utils.GlideUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyQR extends BaseActivity implements View.OnClickListener {
    public static final String KEY_QR_PATH = "qrPath";
    private Intent intent;
    private ImageView mHeadImg;
    /**
     * Null until getData produces or receives an image; saveQr and doSave both stop while it is
     * null.
     */
    private Bitmap mQRBitmap;
    private String mQrPath;
    private Button mSaveBtn;
    private Button mShareBtn;
    /**
     * The permission that both save and share request before writing to storage.
     */
    private String[] MUST_PERMISSION = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    private TextView name;
    private View popView;
    private PopupWindow popupWindow;
    private TextView qrSuggest;
    private ImageView qrcode;
    private TitleBarView titleBarView;

    @Override
    protected void initView() {
        super.initView();
        this.mQrPath = getIntent().getStringExtra(KEY_QR_PATH);
        this.titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        this.qrcode = (ImageView) findViewById(R.id.qrcode);
        this.name = (TextView) findViewById(R.id.name);
        this.qrSuggest = (TextView) findViewById(R.id.qr_suggest);
        this.mHeadImg = (ImageView) findViewById(R.id.head);
        this.mSaveBtn = (Button) findViewById(R.id.saveBtn);
        this.mShareBtn = (Button) findViewById(R.id.shareBtn);
    }

    @Override
    protected void initData() {
        super.initData();
        this.titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override 
            public void leftClick() {
                MyQR.this.finish();
            }

            @Override 
            public void rightClick() {
                MyQR.this.pop();
            }
        });
        getData();
        Account account = AppApplication.getInstance().getAccount();
        if (account != null) {
            GlideUtil.showImg(this, account.ico, this.mHeadImg);
        }
        // The buttons and the popup rows lead to the same saveThisQr and sendQrToFriends paths.
        this.mSaveBtn.setOnClickListener(view -> saveThisQr());
        this.mShareBtn.setOnClickListener(view -> sendQrToFriends());
    }

    @Override 
    public void onClick(View v) {
        int id = v.getId();
        // Handles the popup rows only; each of these ids belongs to myqr_pop, which pop inflates.
        if (id == R.id.btn_cancel) {
            this.popupWindow.dismiss();
        } else if (id == R.id.save) {
            saveThisQr();
        } else if (id == R.id.send) {
            sendQrToFriends();
        }
    }

    private void saveThisQr() {
        requestRuntimePermisssions(this.MUST_PERMISSION, new PermissionListener() {
            @Override 
            public void onDenied(List<String> deniedPermissions) {
            }
            
            @Override 
            public void onGranted() {
                MyQR.this.saveQr();
            }
        });
    }
    
    private void sendQrToFriends() {
        requestRuntimePermisssions(this.MUST_PERMISSION, new PermissionListener() {
            @Override
            public void onDenied(List<String> deniedPermissions) {
            }

            @Override 
            public void onGranted() {
                MyQR.this.sendToFriends();
            }
        });
    }

    private void sendToFriends() {
        // Sharing goes ahead only after a successful write. Write failures have already shown a
        // message inside doSave; the null-bitmap case is silent.
        doSave(new FileSaveResult() {
            @Override
            public void onSave(boolean success, String path, String account) {
                if (success) {
                    ArrayList<String> args = new ArrayList<>();
                    // The forward screen receives a type tag followed by the file path, in that
                    // order, and ActivityRouter starts it by class name.
                    args.add("SHARETYPE_IMG");
                    args.add(path);
                    ActivityRouter.startArrayStrContentActivity(MyQR.this, "messager.app.im.ui.fragment.conversion.forward.ForwardFragment", args);
                }
            }
        });
    }

    private void saveQr() {
        if (this.mQRBitmap == null) {
            return;
        }
        // The message is the success text followed by whatever FileUtils.fileSaveToPublic returns
        // for the bitmap.
        showResult(getString(R.string.person_qr_save_success) + FileUtils.fileSaveToPublic(this.mQRBitmap));
    }

    private void doSave(FileSaveResult callback) {
        if (this.mQRBitmap == null) {
            callback.onSave(false, null, null);
            return;
        }
        // Writes to the public DCIM directory as innerAccount plus ".jpg", deleting any existing
        // file first, so each share replaces that user's single file.
        String parentPath = Environment.getExternalStoragePublicDirectory("DCIM").getAbsolutePath();
        String account = AppApplication.getInstance().getAccount().getInnerAccount();
        try {
            File file = new File(parentPath, account + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; the stream is flushed and closed before the
            // callback reports the path.
            this.mQRBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            callback.onSave(true, file.getAbsolutePath(), account);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showResult(getString(R.string.person_qr_save_fail));
            callback.onSave(false, null, null);
        } catch (IOException e2) {
            e2.printStackTrace();
            showResult(getString(R.string.person_qr_save_fail));
            callback.onSave(false, null, null);
        }
    }

    private void getData() {
        // A passed path takes priority over the user's own code. The bitmap arrives only through
        // this callback, so until it fires mQRBitmap stays null and saving or sharing does
        // nothing.
        if (!TextUtils.isEmpty(this.mQrPath)) {
            // keep the loaded bitmap so it can be saved or shared later
            GlideUtil.showImg(this, this.mQrPath, this.qrcode, bitmap -> this.mQRBitmap = bitmap);
            this.qrSuggest.setText(getString(R.string.person_qr_other));
            return;
        }
        Account account = AppApplication.getInstance().getAccount();
        if (account != null) {
            this.mQRBitmap = QrCodeUtils.createInstance(this).getUserQrCode(account.innerAccount);
            // If generation returns null, the image, name and hint are left unchanged.
            if (this.mQRBitmap != null) {
                this.qrcode.setImageBitmap(this.mQRBitmap);
                this.name.setText(account.getNickName());
                this.qrSuggest.setText(getString(R.string.person_qr_suggest));
            }
        }
    }

    /**
     * Dims or restores the whole window: 0.5 while the popup shows and 1.0 once it is dismissed.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * The popup and its view are built once and reused; later calls only dim the window and show
     * the popup again.
     */
    private void pop() {
        if (this.popupWindow == null) {
            if (this.popView == null) {
                this.popView = LayoutInflater.from(this).inflate(R.layout.myqr_pop, null);
                this.popView.findViewById(R.id.save).setOnClickListener(this);
                this.popView.findViewById(R.id.send).setOnClickListener(this);
                this.popView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            }
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and the final true makes
            // the popup focusable.
            this.popupWindow = new PopupWindow(this.popView, -1, -2, true);
            this.popupWindow.setAnimationStyle(R.style.dialogAnim);
            this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            backgroundAlpha(0.5f);
            // Gravity value 80 is Gravity.BOTTOM, so the popup sits at the bottom of the window.
            this.popupWindow.showAtLocation(this.popView, 80, 0, 0);
            this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    MyQR.this.backgroundAlpha(1.0f);
                }
            });
            return;
        }
        backgroundAlpha(0.5f);
        this.popupWindow.showAtLocation(this.popView, 80, 0, 0);
    }

    @Override 
    public int setView() {
        return R.layout.activity_myqr;
    }

    /**
     * Callback doSave uses to report whether the JPEG was written, along with its path and the
     * account used in the file name; both are null on failure.
     */
    private interface FileSaveResult {
        void onSave(boolean success, String path, String account);
    }
}
