/*
 * Builds a short-duration toast whose custom view is inflated from ToastViewBinding and shows the
 * given text. Callers construct it, optionally hide the image or set the gravity, then call show,
 * which displays this same Toast object each time.
 */
package common.app.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import common.app.databinding.ToastViewBinding;

/**
 * 带图标的提示（Toast），hideImg 后只显示文字。
 */
public class ToastView {
    private final Toast mToast;
    private final ToastViewBinding mBinding;

    public ToastView(Context context, String text) {
        mBinding = ToastViewBinding.inflate(LayoutInflater.from(context));
        mBinding.toastText.setText(text);
        mToast = new Toast(context.getApplicationContext());
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(mBinding.getRoot());
    }

    public void hideImg() {
        // GONE rather than INVISIBLE, so the image takes no space and the toast shrinks to the
        // text alone.
        mBinding.toastImg.setVisibility(View.GONE);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
    }

    public void show() {
        mToast.show();
    }
}
