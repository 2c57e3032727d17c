/*
 * Image view that tells the Pullable contract both pull directions are allowed at all times, so
 * code checking Pullable can start either pull on it.
 */
package com.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import common.app.mall.Pullable;

public class PullableImageView extends ImageView implements Pullable {
    public PullableImageView(Context context) {
        super(context);
    }

    public PullableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableImageView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Both checks return true unconditionally, whatever the view's content.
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
