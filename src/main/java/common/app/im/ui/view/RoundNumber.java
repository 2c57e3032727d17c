package common.app.im.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 红底白字的未读数角标；超过 99 显示 "99+"。
 */
public class RoundNumber extends AppCompatTextView {
    public RoundNumber(Context context) {
        this(context, null);
    }

    public RoundNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.rgb(0xFC, 0x43, 0x43));
        bg.setCornerRadius(9 * d);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (18 * d));
        setMinHeight((int) (18 * d));
        setPadding((int) (4 * d), 0, (int) (4 * d), 0);
        setIncludeFontPadding(false);
    }

    public void setMessage(String number) {
        String text = number == null ? "" : number;
        try {
            if (Integer.parseInt(text.trim()) > 99) {
                text = "99+";
            }
        } catch (NumberFormatException ignored) {
        }
        setText(text);
    }
}
