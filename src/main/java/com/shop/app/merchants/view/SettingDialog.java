/*
 * Adapts SettingDialogs for the merchant screens. The negative button only dismisses, getMsg
 * returns getMessge(), and setPositiveListnner passes the handler straight to setOnPositiveClick.
 */
package com.shop.app.merchants.view;

import android.content.Context;
import android.view.View;

import common.app.my.view.SettingDialogs;

/**
 * 商家后台的文字输入对话框（规格名、规格值）：即 SettingDialogs，取消键关闭对话框
 */
public class SettingDialog extends SettingDialogs {

    public SettingDialog(Context context, String title) {
        super(context, title);
        setOnNegativeClick(v -> dismiss());
    }

    public String getMsg() {
        return getMessge();
    }

    public void setPositiveListnner(View.OnClickListener listener) {
        setOnPositiveClick(listener);
    }
}
