/*
 * Dialog that shows one wallet address as text and as a QR code, with a close button and a button
 * that copies the address to the clipboard.
 */
package com.app.my.wallet.walletdetail;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.app.R;
import com.app.databinding.DialogWalletQrcodeBinding;

import common.app.base.share.qr.QrCodeUtils;

public class WalletQrDialog extends Dialog {
    private Context mContext;
    private String address;
    DialogWalletQrcodeBinding mBinding;

    public WalletQrDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Stores the context and address that onCreate needs to inflate the layout and fill its views,
     * using the CommonDialog style.
     */
    public WalletQrDialog(Context context, String address){
        super(context, R.style.CommonDialog);
        this.mContext = context;
        this.address = address;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogWalletQrcodeBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());

        // Back press and outside taps do not close the dialog; the close button calls dismiss.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 1.0f;
        getWindow().setAttributes(attributes);

        mBinding.walletQrClose.setOnClickListener(v -> dismiss());
        mBinding.walletAddress.setText(address);
        mBinding.walletAddressQrcode.setImageBitmap(QrCodeUtils.creatQRCodeImg(address));
        mBinding.walletCopyAddress.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the address as plain text under the clipboard label "Label"; the text view
            // and the QR image are built from the same string.
            ClipData clipData = ClipData.newPlainText("Label", address);
            clipboardManager.setPrimaryClip(clipData);
        });
    }
}
