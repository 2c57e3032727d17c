/*
 * Builds a PopupWindow that shows a BubbleLayout. The window wraps its content, can be dismissed
 * by touches outside it, animates like a dialog and is drawn over a transparent background.
 */
package messager.app.im.ui.view.bubble;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import messager.app.R;

public class BubblePopupHelper {

    /**
     * Returns the window without showing it, so the caller positions and displays it; the bubble
     * view becomes its content.
     */
    public static PopupWindow create(final Context context, final BubbleLayout bubbleView) {
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setContentView(bubbleView);
        // 设置window范围外可点击
        popupWindow.setOutsideTouchable(true);
        // 宽高包裹内容
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_window_transparent));
        return popupWindow;
    }
}
