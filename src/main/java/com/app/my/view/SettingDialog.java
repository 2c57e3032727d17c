/*
 * Thin wrapper over SettingDialogs that makes the negative button dismiss and renames the
 * accessors: setMsg and getMsg forward to setMessge and getMessge, and setPositiveListnner
 * forwards to setOnPositiveClick.
 */
package com.app.my.view;

import android.content.Context;
import android.view.View;

import common.app.my.view.SettingDialogs;

/**
 * 输入一行文字的对话框（昵称、地址、生日），即 SettingDialogs；取消按钮关闭对话框
 */
public class SettingDialog extends SettingDialogs {

    public SettingDialog(Context context, String title) {
        super(context, title);
        setOnNegativeClick(v -> dismiss());
    }

    public void setMsg(String msg) {
        setMessge(msg);
    }

    public String getMsg() {
        return getMessge();
    }

    public void setPositiveListnner(View.OnClickListener listener) {
        setOnPositiveClick(listener);
    }
}
