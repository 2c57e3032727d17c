/*
 * Button whose alpha follows its drawable state, which Android refreshes whenever the enabled or
 * pressed state changes.
 */
package com.shop.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 页面底部的操作按钮：按下时变暗，不可用时半透明
 */
public class ButtonStyle extends AppCompatButton {

    public ButtonStyle(Context context) {
        super(context);
    }

    public ButtonStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Disabled wins over pressed: a disabled button stays at 0.5 even while touched.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (!isEnabled()) {
            setAlpha(0.5f);
        } else {
            setAlpha(isPressed() ? 0.7f : 1f);
        }
    }
}
