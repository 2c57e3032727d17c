/*
 * Styles itself in code as a centered white 30sp label on a translucent black rounded box. It
 * starts invisible, so callers show it only while an index letter is active.
 */
package messager.app.im.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 联系人列表中间显示当前索引字母的提示框（配合 RightIndexView 使用）
 */
public class CenterTipView extends AppCompatTextView {

    public CenterTipView(Context context) {
        this(context, null);
    }

    public CenterTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        // The 8dp radius is converted to pixels; at density 3 that is 24 px.
        bg.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        setBackground(bg);
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        setVisibility(INVISIBLE);
    }
}
