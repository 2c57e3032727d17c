/*
 * Centered confirmation dialog inflated from tuihuo_dialog. The submit button dismisses the dialog
 * and then calls the Click callback set through setOnClick; the close button only dismisses. The
 * back key does not cancel it, but a tap outside does.
 */
package com.shop.app.merchants.merchants.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.shop.app.merchants.R;

public class TuikuanDialog extends Dialog {

    public TuikuanDialog(Context context) {
        super(context);
        initData(context);
    }

    /**
     * The callback is read when submit is tapped, so setOnClick may be called any time before
     * that.
     */
    Click click;

    private void initData(Context context) {
        final Activity activity = (Activity) context;
        View view = getLayoutInflater().inflate(R.layout.tuihuo_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        // The decor background is made transparent so that only the inflated layout's own
        // background shows.
        window.setWindowAnimations(R.style.dialogAnim);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setCancelable(false);//按返回键无效
        getWindow().setGravity(Gravity.CENTER);//显示的位置
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1.0f;//1完全不透明，0完全透明
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);//点击空白处可以取消
        view.findViewById(R.id.submit).setOnClickListener((v) -> {
            dismiss();
            // Without a callback, submit only closes the dialog.
            if (click != null) {
                click.onClick();
            }
        });
        view.findViewById(R.id.dialog_close).setOnClickListener((v) -> {
            dismiss();
        });
    }

    public void setOnClick(Click click){
        this.click = click;
    }

    public interface Click {
        void onClick();
    }

}
