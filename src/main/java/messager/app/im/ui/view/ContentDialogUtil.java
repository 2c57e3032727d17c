/*
 * Wraps a titleless Dialog around a content view supplied by the caller, with a transparent window
 * background and cancel on outside touch. findViewById searches the stored content view, and show,
 * dismiss and isShowing forward to the dialog.
 */
package messager.app.im.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 以给定内容 View 显示的对话框；fromBottom 为 true 时贴在屏幕底部、宽度铺满。
 */
public class ContentDialogUtil {

    private final Dialog mDialog;
    private final View mContentView;

    public ContentDialogUtil(Context context, View contentView, boolean fromBottom) {
        mContentView = contentView;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            // The transparent background lets the content view's own shape and corners show
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (fromBottom) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The attributes are set after setContentView; MATCH_PARENT width together with
                // bottom gravity spans the full screen width along the bottom edge.
                window.setAttributes(lp);
            }
        }
    }

    /**
     * Searches only the content view, so ids outside it return null.
     */
    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
