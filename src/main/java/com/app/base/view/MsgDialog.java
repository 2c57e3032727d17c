/*
 * Shows a modal message box with a title, a message and two tappable text buttons. It is built
 * from the dialog_info layout inside a Dialog that uses the dialogDim style and the dialogAnim
 * window animations. The constructor does all the setup. After that, callers may relabel or hide
 * either button, register the confirm callback, and call show() and dismiss(). Confirm is
 * forwarded to the registered OnClick, while cancel simply closes the dialog.
 */
package com.app.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.R;

/*** 对话框管理类
 */

public class MsgDialog {
    private TextView mInfoTitle; //标题
    private TextView mInfoMessage; //消息内容
    private TextView mInfoOk; //确定
    private TextView mInfoCancel; //取消
    private Dialog mDialog;
    /**
     * Read each time confirm is tapped rather than captured when the listener is attached, so a
     * callback set after construction still takes effect.
     */
    private OnClick mOnClick;

    //对话框回调
    public interface OnClick {
        void onConfirm();
    }

    public void setOnClick(OnClick onClick) {
        this.mOnClick = onClick;
    }

    /**
     * Title and message are written once here, and no method changes them later.
     */
    public MsgDialog(Context context, String title, String msg) {
        //获得dialog的view:
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_info, null);
        //获得自定义布局中的控件：
        mInfoTitle = contentView.findViewById(R.id.info_title);
        mInfoMessage = contentView.findViewById(R.id.info_message);
        mInfoOk = contentView.findViewById(R.id.info_ok);
        mInfoCancel = contentView.findViewById(R.id.info_cancel);
        //添加提示内容
        mInfoTitle.setText(title);
        mInfoMessage.setText(msg);
        // 创建自定义样式dialog
        mDialog = new Dialog(context, R.style.dialogDim);
        mDialog.setContentView(contentView);// 设置布局
        mDialog.setCanceledOnTouchOutside(true);// 点击外部可消失
        //设置出入动画
        mDialog.getWindow().setWindowAnimations(R.style.dialogAnim);
        //确定按钮点击事件
        mInfoOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//回调
                // The dialog stays open after confirm; closing it is left to the callback, for
                // example by calling dismiss().
                mOnClick.onConfirm();
            }
        });
        //取消按钮点击事件
        mInfoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //设置确认按钮字样
    public void setOKText(String text) {
        mInfoOk.setText(text);
    }

    //设置取消按钮字样
    public void setCancelText(String text) {
        mInfoCancel.setText(text);
    }

    //启动Dialog
    public void show() {
        if (null != mDialog) {
            mDialog.show();
        }
    }

    //关闭Dialog
    public void dismiss() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    //设置取消按钮不可见
    public void setCancelBtnGone() {
        // GONE also releases the button's space in the layout, unlike INVISIBLE.
        mInfoCancel.setVisibility(View.GONE);
    }

    //设置确认按钮不可见
    public void setOKBtnGone() {
        mInfoOk.setVisibility(View.GONE);
    }
}
