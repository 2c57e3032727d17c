/*
 * Shows a confirm dialog 80% of the screen wide with a message and yes and no buttons. The layout
 * is inflated in the constructor, so the text and visibility setters work before show. Taps only
 * call the Onclick set through setonclick and never close the dialog, so the callback must call
 * dismiss.
 */
package common.app.my.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

import common.app.R;
import common.app.databinding.MyalertdialogBinding;

/**
 * 确认对话框：标题、内容、取消/确定。按钮点击交给 Onclick，由调用方决定是否关闭。
 */
public class MyAlertDialog extends Dialog {

    public interface Onclick {
        void Yes();

        void No();
    }

    private final MyalertdialogBinding mBinding;
    private Onclick mOnclick;

    public MyAlertDialog(Context context, String msg) {
        super(context, R.style.CommonDialog);
        // Inflated here instead of in onCreate, so the setters can reach the views before the
        // dialog is shown.
        mBinding = MyalertdialogBinding.inflate(LayoutInflater.from(context));
        mBinding.descTextView.setText(msg);
        // If no Onclick is set, a tap does nothing at all, not even close the dialog.
        mBinding.yes.setOnClickListener(v -> {
            if (mOnclick != null) mOnclick.Yes();
        });
        mBinding.no.setOnClickListener(v -> {
            if (mOnclick != null) mOnclick.No();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // For example, a 1080 px wide screen gives an 864 px dialog. The height wraps the
            // content.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setonclick(Onclick onclick) {
        mOnclick = onclick;
    }

    public void setYesText(String text) {
        mBinding.yes.setText(text);
    }

    public void setNoText(String text) {
        mBinding.no.setText(text);
    }

    /** 确定按钮文字颜色 */
    public void setYesTextColor(int colorRes) {
        mBinding.yes.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Also hides noView, the same view that setYesBtnGone hides.
     */
    public void setNoBtnGone() {
        mBinding.no.setVisibility(View.GONE);
        mBinding.noView.setVisibility(View.GONE);
    }

    public void setYesBtnGone() {
        mBinding.yes.setVisibility(View.GONE);
        mBinding.noView.setVisibility(View.GONE);
    }

    public void setTitleGone() {
        mBinding.title.setVisibility(View.GONE);
    }

    /** 修改内容 */
    public void setDesc(String msg) {
        mBinding.descTextView.setText(msg);
    }

    /** 修改内容 */
    public void setMessage(String msg) {
        mBinding.descTextView.setText(msg);
    }
}
