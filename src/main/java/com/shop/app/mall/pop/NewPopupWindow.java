/*
 * Popup window whose drop-down methods position it by hand on API 24 only, measuring the anchor's
 * on-screen position and calling showAtLocation. On every other version both overloads defer
 * unchanged to the parent's showAsDropDown.
 */
package com.shop.app.mall.pop;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.shop.app.offlineshop.businesslist.pop.MyPopupWindow;

public class NewPopupWindow extends MyPopupWindow {

    public NewPopupWindow(Context context) {
        super();
    }

    // On API 24 the popup is placed manually below the anchor instead of using showAsDropDown
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // The y value is the anchor's screen top plus its height. For example, an anchor at
            // y=300 with height 120 puts the popup's top at 420, against the screen's left edge.
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            this.update();
        } else {
            super.showAsDropDown(anchor);
        }

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Here xoff is measured from the screen's left edge and yoff is added below the
            // anchor. For example, with anchor y=300, height 120, xoff 10 and yoff 5, the popup is
            // placed at (10, 425).
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
            this.update();
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
