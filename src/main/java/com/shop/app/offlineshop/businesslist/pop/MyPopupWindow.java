package com.shop.app.offlineshop.businesslist.pop;

import android.widget.PopupWindow;

/**
 * 列表页筛选弹窗的基类：子类在构造中设置内容、尺寸与动画
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow() {
        super();
    }
}
