/*
 * Modal loading dialog whose content view comes from a binding inflated in the constructor. The
 * message and spinner are reachable before onCreate attaches them. show starts a long spin
 * animation on the spinner, and dismiss cancels it.
 */
package common.app.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import common.app.R;
import common.app.databinding.ProgressViewBinding;

/**
 * 加载中对话框（转圈加提示文字），点外面不消失。
 */
public class MyProgressDialog extends Dialog {
    private final ProgressViewBinding mBinding;

    public MyProgressDialog(Context context, String msg) {
        super(context, R.style.dialog);
        // Inflating here instead of in onCreate lets the constructor call setMsg before the dialog
        // window exists.
        mBinding = ProgressViewBinding.inflate(LayoutInflater.from(context));
        setMsg(msg);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mBinding.getRoot());
    }

    public void setMsg(String msg) {
        mBinding.progressMessagess.setText(msg);
        // A null or empty message removes the text view from the layout entirely, leaving only the
        // spinner.
        mBinding.progressMessagess.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        Context c = getContext();
        // When the owning Activity is already finishing, nothing is shown and no animation starts.
        if (c instanceof Activity && ((Activity) c).isFinishing()) {
            return;
        }
        super.show();
        // 360 × 100 degrees over 100 × 1000 ms is one full turn per second, kept up for 100
        // seconds.
        mBinding.progressView.animate().rotationBy(360 * 100).setDuration(1000L * 100).start();
    }

    @Override
    public void dismiss() {
        // The guard makes repeated dismiss calls harmless; the animation is cancelled only for a
        // dialog that is actually showing.
        if (isShowing()) {
            mBinding.progressView.animate().cancel();
            super.dismiss();
        }
    }
}
