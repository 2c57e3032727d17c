/*
 * Text view that tells the Pullable contract both pull directions are allowed at all times, so
 * code checking Pullable can start either pull on it.
 */
package com.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import common.app.mall.Pullable;

public class PullableTextView extends TextView implements Pullable {
    public PullableTextView(Context context) {
        super(context);
    }

    public PullableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableTextView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Both checks return true unconditionally, whatever the text shown.
     */
    @Override
    public boolean canPullDown() {
        return true;
    }

    @Override
    public boolean canPullUp() {
        return true;
    }

}
