/*
 * Inflates the share layout into a new dialog, draws the given text as a QR bitmap into its image
 * view, and makes the close control dismiss it. Each call to show builds a fresh binding and
 * dialog, so nothing is kept between calls.
 */
package common.app.my.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;

import common.app.R;
import common.app.base.share.qr.QrCodeUtils;
import common.app.databinding.ShareSrCodeBinding;

/**
 * 分享二维码：把链接生成二维码显示在对话框里。
 */
public class ShareQrCodeDialog {
    private final Activity mActivity;

    public ShareQrCodeDialog(Activity activity) {
        mActivity = activity;
    }

    /**
     * @param type 分享类型（与 ShareData.type 相同）
     * @param url  二维码内容
     */
    public void show(int type, String url) {
        ShareSrCodeBinding binding = ShareSrCodeBinding.inflate(LayoutInflater.from(mActivity));
        Dialog dialog = new Dialog(mActivity, R.style.CommonDialog);
        dialog.setContentView(binding.getRoot());
        // A null url is encoded as an empty string. If the QR helper returns null, the image view
        // is simply left as the layout defines it.
        Bitmap qr = QrCodeUtils.getQrCode(url == null ? "" : url);
        if (qr != null) {
            binding.qrcode.setImageBitmap(qr);
        }
        binding.dialogClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
