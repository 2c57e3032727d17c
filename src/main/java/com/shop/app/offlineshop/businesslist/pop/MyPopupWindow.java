package com.shop.app.offlineshop.businesslist.pop;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 列表页筛选弹窗的基类：子类在构造中设置内容、尺寸与动画
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow() {
        super();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // A window as high as the screen does not fit below its anchor and is moved up over the
        // title bar and the tabs: it takes the room below the anchor instead.
        if (getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            int[] below = new int[2];
            anchor.getLocationOnScreen(below);
            Rect frame = new Rect();
            anchor.getWindowVisibleDisplayFrame(frame);
            int room = frame.bottom - below[1] - anchor.getHeight();
            if (room > 0) {
                setHeight(room);
            }
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The same for a window placed at y on the screen (below an anchor from API 24 on): a
        // screen-high one is moved up over the tabs, so it takes the room below y instead.
        if (getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect frame = new Rect();
            parent.getWindowVisibleDisplayFrame(frame);
            int room = frame.bottom - y;
            if (room > 0) {
                setHeight(room);
            }
        }
        super.showAtLocation(parent, gravity, x, y);
    }
}
