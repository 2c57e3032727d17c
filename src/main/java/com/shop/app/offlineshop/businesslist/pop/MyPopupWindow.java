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
        int[] below = new int[2];
        anchor.getLocationOnScreen(below);
        fitBelow(anchor, below[1] + anchor.getHeight());
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // From API 24 on the filter popups are placed at y, just below their anchor.
        fitBelow(parent, y);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * A window as high as the screen does not fit below y (its anchor's bottom) and is moved up
     * over the title bar and the tabs: it takes the room below y instead.
     */
    private void fitBelow(View view, int y) {
        if (getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect frame = new Rect();
            view.getWindowVisibleDisplayFrame(frame);
            int room = frame.bottom - y;
            if (room > 0) {
                setHeight(room);
            }
        }
    }
}
