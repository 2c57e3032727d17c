/*
 * Shows scanned QR text that the app could not open itself. initView reads the string extra named
 * by KEY_QR_CONTENT and shows it under a title bar whose left button finishes the activity. A tap
 * on the copy view puts the text on the clipboard.
 */
package common.app.base.share.qr;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import common.app.databinding.ActivityQrResultBinding;
import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

/**
 * 扫码结果不是应用内链接时显示原文，可复制。
 */
public class QrResultActivity extends BaseActivity<ActivityQrResultBinding> {
    /**
     * Callers put the scanned text under this key. If the extra is missing, content is null.
     */
    public static final String KEY_QR_CONTENT = "qr_content";

    @Override
    protected void initView() {
        super.initView();
        String content = getIntent().getStringExtra(KEY_QR_CONTENT);
        mBinding.titleBar.setText("扫描结果");
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        mBinding.qrResult.setText(content);
        mBinding.copyText.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                // A null content is copied as an empty string. No toast appears when the clipboard
                // service is unavailable.
                cm.setPrimaryClip(ClipData.newPlainText("qr", content == null ? "" : content));
                toast("已复制");
            }
        });
    }
}
