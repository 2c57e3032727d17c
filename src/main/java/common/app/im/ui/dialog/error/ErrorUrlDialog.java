/*
 * Reuses ErrorDialog's arguments and button handling but shows the message argument as a page in a
 * WebView, with the close button routed to onButton.
 */
package common.app.im.ui.dialog.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.app.databinding.DialogErrorUrlBinding;

/**
 * 账号异常提示的网页版：内容是地址时在对话框里打开这个页面，关闭按钮把错误码交给 IErrorClick。
 */
public class ErrorUrlDialog extends ErrorDialog {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogErrorUrlBinding binding = DialogErrorUrlBinding.inflate(inflater, container, false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.activeImg.setWebViewClient(new WebViewClient());
        String url = arg(KEY_MESSAGE);
        // With no message the WebView stays blank.
        if (url != null) {
            binding.activeImg.loadUrl(url);
        }
        binding.closeDialog.setOnClickListener(v -> onButton());
        return binding.getRoot();
    }
}
