/*
 * Shows a dialog with a title, a hint text and a QR image; long-pressing the image opens a popup
 * menu at the touch point with save and send actions. Both actions go through doSave, which writes
 * the bitmap given to setQr as a JPEG in the DCIM folder and reports the outcome through a
 * FileSaveResult callback. Saving then registers the file with the gallery, while sending passes
 * its path to a forwarding screen. Until setQr supplies a bitmap, doSave reports failure to both
 * actions.
 */
package com.app.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.R;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.my.view.TipItem;
import common.app.my.view.TipView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MyDialog {
    private Context mContext;
    private TextView titleTextView, tishiTextView;
    private ImageView qrImg;
    private Dialog mDialog;

    /**
     * Set by setQr and null until then, in which case doSave reports failure without writing
     * anything.
     */
    private Bitmap mQRBitmap;//保存
    /**
     * Only the first entry is checked in doSave; the whole array is requested with request code
     * 100.
     */
    private String[] MUST_PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * The title argument is not used here; the title is set through setTitleTextView.
     */
    public MyDialog(Context context, String title) {
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.mydialog_layout, null);
        titleTextView = view.findViewById(R.id.titleTextView);
        tishiTextView = view.findViewById(R.id.tishiTextView);
        qrImg = view.findViewById(R.id.qr);
        mDialog = new Dialog(mContext,R.style.dialogDim);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setWindowAnimations(R.style.dialogAnim);

        // One-element arrays let the touch listener store the press position where the long-click
        // lambda can read it later.
        final float[] x = {0}, y = {0};
        qrImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x[0] = event.getX();
                    y[0] = event.getY();
                }
                // Returning false leaves the event unconsumed, so the long-click listener still
                // fires.
                return false;
            }
        });
        qrImg.setOnLongClickListener(v -> {

            // Adding the image's left and top turns touch coordinates inside the image into parent
            // coordinates, e.g. a press at (20, 30) in an image at left 100, top 50 anchors the
            // tip at (120, 80).
            new TipView.Builder(mContext,qrImg,((int) x[0]+ qrImg.getLeft()), ((int)y[0]+qrImg.getTop()))
                    .addItem(new TipItem(mContext.getString(R.string.qr_save)))
                    .addItem(new TipItem(mContext.getString(R.string.qr_send)))
                    .setOnItemClickListener(new TipView.OnItemClickListener() {
                        @Override
                        public void onItemClick(String item, int position) {
                            // Positions follow the order the items were added: 0 is save, 1 is
                            // send.
                            switch (position){
                                case 0:saveQr();break;
                                case 1:sendToFriends();break;
                            }
                        }

                        @Override
                        public void dismiss() {

                        }
                    }).create();
            // Returning true consumes the long click.
            return true;
        });
    }

    private void sendToFriends() {
        doSave((isSuccess, imgPath, name) -> {
            if(isSuccess){
                ArrayList<String> args=new ArrayList<>();
                // The forwarding screen receives the share type first and the image path second.
                args.add("SHARETYPE_IMG");
                args.add(imgPath);
                ActivityRouter.startArrayStrContentActivity(mContext, "messager.app.im.ui.fragment.conversion.forward.ForwardFragment", args);
            }
        });
    }

    private void saveQr() {
        doSave((isSuccess, imgPath, name) -> {
            if(isSuccess){
                try {
                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(), imgPath, name, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // The file URI broadcast asks the media scanner to index the newly written file.
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgPath)));
                showResult(mContext.getString(R.string.person_qr_save_success) + imgPath);
            }
        });


    }

    private void doSave(FileSaveResult result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request is asynchronous, so nothing is written until permission is granted; the
            // user saves again afterwards. The cast requires mContext to be an Activity.
            if (ContextCompat.checkSelfPermission(mContext, MUST_PERMISSION[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) mContext, MUST_PERMISSION, 100);
                result.onSave(false, null, null);
                return;
            }
        }
        if (mQRBitmap == null) {
            result.onSave(false, null, null);
            return;
        }
        String storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        // The file is named after the inner account, so every save for the same account writes to
        // the same file, e.g. account "abc" gives DCIM/abc.jpg.
        String name = AppApplication.getInstance().getAccount().getInnerAccount();
        try {
            File file = new File(storePath, name + ".jpg");
            // Any earlier copy is deleted before the new JPEG is written.
            if(file.exists()){
                file.delete();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            mQRBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            result.onSave(true, file.getAbsolutePath(), name);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showResult(mContext.getString(R.string.person_qr_save_fail));
            result.onSave(false, null, null);
        } catch (IOException e) {
            e.printStackTrace();
            showResult(mContext.getString(R.string.person_qr_save_fail));
            result.onSave(false, null, null);
        }
    }

    public void showResult(String result) {
        Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps the bitmap for saving and also displays it.
     */
    public void setQr(Bitmap bitmap) {
        mQRBitmap = bitmap;
        qrImg.setImageBitmap(bitmap);
    }

    public void setTitleTextView(String title) {
        titleTextView.setText(title);
    }

    public void setTiShiTextView(String tishi) {
        tishiTextView.setText(tishi);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * On failure imgPath and name are null; on success they hold the absolute file path and the
     * account name used for it.
     */
    private interface FileSaveResult{
        void onSave(boolean isSuccess, String imgPath, String name);
    }
}
