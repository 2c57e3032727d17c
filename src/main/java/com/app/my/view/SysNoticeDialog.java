/*
 * Dialog that renders the notice's HTML content in a WebView and closes only through its close
 * button. That button dismisses the dialog, then calls the listener set with setOnClick.
 */
package com.app.my.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.app.R;
import com.app.databinding.DialogSysNoticeBinding;
import com.app.my.beans.SysNoticeBean;

/**
 * 系统公告（basic/notice/Record）：网页显示公告内容；点“关闭”时关闭并通知使用方（由它记为已读、取下一条）
 */
public class SysNoticeDialog extends Dialog {

    private DialogInterface.OnClickListener mOnClick;

    public SysNoticeDialog(Context context, SysNoticeBean bean) {
        super(context, R.style.dialogDim);
        DialogSysNoticeBinding binding = DialogSysNoticeBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Back presses and outside taps do nothing, so every close goes through the handler below.
        setCancelable(false);
        // A null base URL gives the content no origin, so relative links and images in it do not
        // resolve. bean and getData() must be non-null.
        binding.webview.loadDataWithBaseURL(null, bean.getData().getContent(), "text/html", "utf-8", null);
        binding.closeDialog.setOnClickListener(v -> {
            dismiss();
            if (mOnClick != null) {
                // Runs after dismiss, and the which argument is always BUTTON_POSITIVE.
                mOnClick.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    public void setOnClick(DialogInterface.OnClickListener onClick) {
        mOnClick = onClick;
    }
}
